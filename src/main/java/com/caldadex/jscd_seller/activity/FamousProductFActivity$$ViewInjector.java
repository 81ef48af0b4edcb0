/*
 * Binds the views of FamousProductFActivity through the ButterKnife finder. inject looks up seven
 * views in source by resource id, casts each into the matching target field, and sets click
 * listeners on three more views that forward to the target's back, uploadImage and submit methods.
 * reset nulls the seven view fields again.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class FamousProductFActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, and its string names the field or method the view is for.
   * target is final so the anonymous listeners can still call it after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final FamousProductFActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_eText_name, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.product_eText_phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.product_eText_productName, "field 'productName'");
    target.productName = (EditText) view;
    view = finder.findRequiredView(source, R.id.product_eText_price, "field 'price'");
    target.price = (EditText) view;
    view = finder.findRequiredView(source, R.id.product_eText_discription, "field 'description'");
    target.description = (EditText) view;
    view = finder.findRequiredView(source, R.id.product_text_photo, "field 'info'");
    target.info = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.product_layput_img, "method 'uploadImage'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.uploadImage();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.product_text_submit, "method 'submit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      }
    );
  }

  /**
   * Only fields are cleared; the back, image and submit views keep their listeners, and those
   * listeners still reference target.
   */
  public static void reset(FamousProductFActivity target) {
    target.title = null;
    target.name = null;
    target.phone = null;
    target.productName = null;
    target.price = null;
    target.description = null;
    target.info = null;
  }
}

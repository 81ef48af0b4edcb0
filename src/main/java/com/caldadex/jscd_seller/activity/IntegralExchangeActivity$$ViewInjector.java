/*
 * Binds the views of IntegralExchangeActivity. inject fills eleven view fields from source by
 * resource id, casting each to its declared widget type, and attaches three click listeners that
 * forward to the target's submit, back and choseAddress. reset clears the same eleven fields.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class IntegralExchangeActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, and its string names the field or method the view serves.
   * target is final so the anonymous listeners can reach it after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final IntegralExchangeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_eText_remark, "field 'remark'");
    target.remark = (EditText) view;
    // The confirm view's click runs submit. Address picking is bound separately to
    // integral_exchange_layout_changeAddress.
    view = finder.findRequiredView(source, R.id.integral_exchange_text_confirm, "field 'confirm' and method 'submit'");
    target.confirm = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.integral_exchange_text_address, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_text_integal, "field 'integal'");
    target.integal = (TextView) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_text_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_text_phone, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_text_info, "field 'info'");
    // The view under integral_exchange_text_info is cast to LinearLayout, so the layout must
    // declare a LinearLayout with that id or this cast throws ClassCastException.
    target.info = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_text_title, "field 'textTitle'");
    target.textTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_text_score, "field 'score'");
    target.score = (TextView) view;
    view = finder.findRequiredView(source, R.id.integral_exchange_img_logo, "field 'logo'");
    // The logo must be an ImageView, because showScoreShopInfo loads the item image into it.
    target.logo = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.integral_exchange_layout_changeAddress, "method 'choseAddress'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.choseAddress();
        }
      }
    );
  }

  /**
   * Only the fields are nulled; the confirm, back and address views keep their listeners, and
   * those listeners still reference target.
   */
  public static void reset(IntegralExchangeActivity target) {
    target.title = null;
    target.remark = null;
    target.confirm = null;
    target.addressTv = null;
    target.integal = null;
    target.name = null;
    target.phone = null;
    target.info = null;
    target.textTitle = null;
    target.score = null;
    target.logo = null;
  }
}

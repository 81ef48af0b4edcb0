/*
 * Binds the four text inputs of a PurchaseActivity to views found in source by id, and sends
 * clicks on the submit button to its submit method. reset clears only those four fields and leaves
 * the button's listener attached.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class PurchaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.PurchaseActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.purchase_eText_brand, "field 'brand'");
    target.brand = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.purchase_eText_name, "field 'name'");
    target.name = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.purchase_eText_phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.purchase_eText_remark, "field 'remark'");
    target.remark = (android.widget.EditText) view;
    // The button is only wired up and never stored, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.purchase_btn_submit, "method 'submit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }
  public static void reset(com.caldadex.jscd_seller.activity.PurchaseActivity target) {
    target.brand = null;
    target.name = null;
    target.phone = null;
    target.remark = null;
  }
}

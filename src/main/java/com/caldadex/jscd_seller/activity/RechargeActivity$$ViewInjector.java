/*
 * Attaches a RechargeActivity to its views. The toolbar title, the amount input and an amount
 * label are bound to fields. The toolbar back button and the recharge submit button get listeners
 * that call back and submit. reset nulls the three fields but leaves both listeners in place.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class RechargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.RechargeActivity target, Object source) {
    View view;
    // Each lookup fails with its description string when the id is missing, naming the field or
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.recharge_eText_money, "field 'money'");
    target.money = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.recharge_text_amount, "field 'amount'");
    target.amount = (android.widget.TextView) view;
    // target is final so that the anonymous listeners can call into it after inject returns.
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_btn_submit, "method 'submit'");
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
  public static void reset(com.caldadex.jscd_seller.activity.RechargeActivity target) {
    target.title = null;
    target.money = null;
    target.amount = null;
  }
}

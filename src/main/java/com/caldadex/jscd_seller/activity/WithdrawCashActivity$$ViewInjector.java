/*
 * Connects WithdrawCashActivity to its layout: inject looks up each view by resource id, stores it
 * in the matching package-visible field, and sets click listeners that call back() and submit(),
 * while reset nulls the stored fields again. Every lookup goes through findRequiredView, so a
 * source lacking one of these ids makes inject fail instead of leaving a field null.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class WithdrawCashActivity$$ViewInjector {
  /**
   * The source is whatever the finder searches, such as the activity itself; the description
   * string names the field or method, so a failed lookup reports which binding was missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.WithdrawCashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.cash_eText_money, "field 'money'");
    target.money = (EditText) view;
    view = finder.findRequiredView(source, R.id.cash_text_amount, "field 'amount'");
    target.amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.cash_eText_name, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.cash_eText_phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.cash_eText_bank, "field 'bank'");
    target.bank = (EditText) view;
    view = finder.findRequiredView(source, R.id.cash_eText_branch, "field 'branch'");
    target.branch = (EditText) view;
    view = finder.findRequiredView(source, R.id.cash_eText_city, "field 'city'");
    target.city = (EditText) view;
    view = finder.findRequiredView(source, R.id.cash_eText_bank_card, "field 'bankCard'");
    target.bankCard = (EditText) view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    // The anonymous listener captures target, which is why that parameter is declared final; the
    // clicked view p0 is not used.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.cash_btn_submit, "method 'submit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.submit();
        }
      });
  }
  /**
   * Only the nine view fields are cleared; the listeners set on the back and submit buttons stay
   * attached to those views.
   */
  public static void reset(com.caldadex.jscd_seller.activity.WithdrawCashActivity target) {
    target.title = null;
    target.money = null;
    target.amount = null;
    target.name = null;
    target.phone = null;
    target.bank = null;
    target.branch = null;
    target.city = null;
    target.bankCard = null;
  }
}

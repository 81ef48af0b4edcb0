/*
 * Binds LoginMessageFragment's views by resource id and wires clicks to its methods. inject runs
 * from ButterKnife.inject in BaseFragment.onCreateView, and reset runs from ButterKnife.reset in
 * onDestroy.
 */
package com.caldadex.jscd_seller.fragment.login;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class LoginMessageFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can call its methods.
   */
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.fragment.login.LoginMessageFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, naming the field or
    // method given in the description string.
    view = finder.findRequiredView(source, R.id.loginmessage_eText_phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.loginmessage_eText_verifyCode, "field 'verifyCode'");
    target.verifyCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.loginmessage_eText_phoneCode, "field 'phoneCode'");
    target.phoneCode = (android.widget.EditText) view;
    // This view is both stored as a field and made clickable, so a tap reloads the captcha image.
    view = finder.findRequiredView(source, R.id.loginmessage_img_verifyCode, "field 'getVerifyCode' and method 'getVerifyCode'");
    target.getVerifyCode = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getVerifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.loginmessage_text_getPhoneCode, "field 'getPhoneCode' and method 'getPhoneCode'");
    target.getPhoneCode = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getPhoneCode();
        }
      });
    // The login button is only wired for clicks and is never stored in a field.
    view = finder.findRequiredView(source, R.id.loginmessage_btn_login, "method 'login'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
  }
  /**
   * Clears the five fields but leaves the click listeners on the views.
   */
  public static void reset(com.caldadex.jscd_seller.fragment.login.LoginMessageFragment target) {
    target.phone = null;
    target.verifyCode = null;
    target.phoneCode = null;
    target.getVerifyCode = null;
    target.getPhoneCode = null;
  }
}

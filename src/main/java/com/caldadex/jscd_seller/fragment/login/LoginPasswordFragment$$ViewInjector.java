/*
 * Binds LoginPasswordFragment's views by resource id, including the shared toolbar's share icon,
 * title and back button. It connects four clickable views to login, register, forgotPassword and
 * back. inject runs when BaseFragment.onCreateView calls ButterKnife.inject, and reset runs from
 * onDestroy.
 */
package com.caldadex.jscd_seller.fragment.login;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class LoginPasswordFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners can call its methods.
   */
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.fragment.login.LoginPasswordFragment target, Object source) {
    View view;
    // The toolbar ids must exist in the inflated layout, or findRequiredView throws and names the
    // field.
    view = finder.findRequiredView(source, R.id.toolbar_btn_share_icon, "field 'shareIcon'");
    target.shareIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.loginpassword_eText_phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.loginpassword_eText_password, "field 'password'");
    target.password = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.loginpassword_img_verifyCode, "field 'verifyCode'");
    target.verifyCode = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.loginpassword_eText_verifyCode, "field 'eVerifyCode'");
    target.eVerifyCode = (android.widget.EditText) view;
    // The login, register, forgotPassword and back views have listeners but no fields.
    view = finder.findRequiredView(source, R.id.loginpassword_btn_login, "method 'login'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    // register hands a new RegisterFragment to LoginActivity.
    view = finder.findRequiredView(source, R.id.loginpassword_text_register, "method 'register'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.loginpassword_text_forgotPassword, "method 'forgotPassword'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.forgotPassword();
        }
      });
    // The back button belongs to the toolbar and finishes the host activity.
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
  }
  /**
   * Nulls the six bound fields; the listeners stay attached to views that are being destroyed.
   */
  public static void reset(com.caldadex.jscd_seller.fragment.login.LoginPasswordFragment target) {
    target.shareIcon = null;
    target.title = null;
    target.phone = null;
    target.password = null;
    target.verifyCode = null;
    target.eVerifyCode = null;
  }
}

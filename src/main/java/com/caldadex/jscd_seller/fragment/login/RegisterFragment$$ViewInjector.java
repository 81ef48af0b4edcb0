/*
 * Binds RegisterFragment's nine view fields by resource id, including the toolbar share icon and
 * title. It wires four click handlers: captcha reload, SMS request, register and back. inject runs
 * from ButterKnife.inject in BaseFragment.onCreateView, and reset runs from ButterKnife.reset in
 * onDestroy.
 */
package com.caldadex.jscd_seller.fragment.login;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class RegisterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.fragment.login.RegisterFragment target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the inflated layout, naming the field or
    // method in the description.
    view = finder.findRequiredView(source, R.id.toolbar_btn_share_icon, "field 'shareIcon'");
    target.shareIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.register_eText_phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.register_eText_password, "field 'password'");
    target.password = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.register_eText_code, "field 'verifyCode'");
    target.verifyCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.register_eText_messageCode, "field 'messageCode'");
    target.messageCode = (android.widget.EditText) view;
    // Tapping the captcha image calls getverifyCode, which loads a new image into the same view.
    view = finder.findRequiredView(source, R.id.register_img_codes, "field 'verifyCodeImg' and method 'getverifyCode'");
    target.verifyCodeImg = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getverifyCode();
        }
      });
    // This TextView is both the SMS request button and the countdown label updated by doing and
    // timerFinish.
    view = finder.findRequiredView(source, R.id.register_text_getMessageCode, "field 'getMessageCode' and method 'getMessageCode'");
    target.getMessageCode = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getMessageCode();
        }
      });
    // The info text is stored directly, with no click listener.
    target.info = (android.widget.TextView) finder.findRequiredView(source, R.id.register_info, "field 'info'");
    // The register button is click-only and is never stored.
    view = finder.findRequiredView(source, R.id.register_btn_register, "method 'register'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
    // The toolbar back button finishes the host activity.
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
   * Nulls all nine fields; the views keep their listeners.
   */
  public static void reset(com.caldadex.jscd_seller.fragment.login.RegisterFragment target) {
    target.shareIcon = null;
    target.title = null;
    target.phone = null;
    target.password = null;
    target.verifyCode = null;
    target.messageCode = null;
    target.verifyCodeImg = null;
    target.getMessageCode = null;
    target.info = null;
  }
}

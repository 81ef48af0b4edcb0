/*
 * Wires a SetPasswordActivity to its layout. Four text inputs, the code image and the get-code
 * label are bound to fields. Four views get click listeners that call getverifyCode,
 * getMessageCode, back and savePassword. The image and the label are both stored and clickable, so
 * one lookup serves both the field and the handler. reset nulls all six fields.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class SetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.SetPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_eText_phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password_eText_newPassword, "field 'newPassword'");
    target.newPassword = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password_eText_verifyCode, "field 'eVerifyCode'");
    target.eVerifyCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password_eText_messageCode, "field 'messageCode'");
    target.messageCode = (android.widget.EditText) view;
    // The description names both the field and the method, so if the view is missing the failure
    // reports both uses.
    view = finder.findRequiredView(source, R.id.password_img_verifyCode, "field 'iVerifyCode' and method 'getverifyCode'");
    target.iVerifyCode = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getverifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.password_text_getMessageCode, "field 'getMessageCode' and method 'getMessageCode'");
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
    // The back and save buttons are looked up only to attach listeners, and no field keeps them.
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
    view = finder.findRequiredView(source, R.id.password_btn_save, "method 'savePassword'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.savePassword();
        }
      });
  }
  /**
   * The listeners stay attached after reset and still call into target.
   */
  public static void reset(com.caldadex.jscd_seller.activity.SetPasswordActivity target) {
    target.phone = null;
    target.newPassword = null;
    target.eVerifyCode = null;
    target.messageCode = null;
    target.iVerifyCode = null;
    target.getMessageCode = null;
  }
}

/*
 * Binds SettingActivity's four view fields and six click handlers to views looked up in source
 * through the finder, and clears the fields again in reset. For a field, inject looks up the view
 * id with findRequiredView and casts it to the field's type. For a handler, it attaches an
 * anonymous OnClickListener that forwards the click to the matching SettingActivity method. The
 * string passed with each lookup names the field or method the view is for. Only logout and back
 * receive the clicked view; the other four handlers are called with no arguments.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class SettingActivity$$ViewInjector {
  /**
   * target is final because every anonymous listener below captures it and calls into it on each
   * click.
   */
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.setting_img_logo, "field 'logo'");
    target.logo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.setting_text_nickName, "field 'nickName'");
    target.nickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.setting_text_phone, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.setting_layout_logo, "method 'updateLogo'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.updateLogo();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_btn_logout, "method 'logout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.logout(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.back(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_layout_address, "method 'address'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.address();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_layout_password, "method 'setPassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.setPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_layout_about, "method 'about'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.about();
        }
      });
  }
  /**
   * Only the four injected fields are nulled; the click listeners stay attached to their views.
   */
  public static void reset(SettingActivity target) {
    target.title = null;
    target.logo = null;
    target.nickName = null;
    target.phone = null;
  }
}

/*
 * Binds the views of the estimate result screen to fields of an EstimateResultActivity, wires its
 * click handlers, and clears those fields again on reset. inject looks up each id in the source
 * through the ButterKnife finder, casts the view to the field's widget type and stores it on the
 * target. The three tier tabs and the back button all forward to the target's single onClick,
 * which tells them apart by view id, while the financing button calls submit. reset undoes only
 * the stored references, so it assumes inject has already filled them.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class EstimateResultActivity$$ViewInjector {
  /**
   * Every lookup is required: the quoted description names the field or method and is what the
   * finder reports when an id is not found in the source, so a layout missing any of these ids
   * stops injection at that lookup. The casts assume the layout's widget types, and a mismatch
   * fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final EstimateResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_img_logo, "field 'logo'");
    target.logo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_regDate, "field 'regDate'");
    target.regDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_mile, "field 'mile'");
    target.mile = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_city, "field 'city'");
    target.city = (TextView) view;
    // The tier tabs are both stored and clickable, so the same view gets a field and a listener.
    // Each of the three listeners passes the clicked view along so that onClick can switch on its
    // id.
    view = finder.findRequiredView(source, R.id.estimate_normal, "field 'normal' and method 'onClick'");
    target.normal = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estimate_good, "field 'good' and method 'onClick'");
    target.good = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estimate_excellent, "field 'excellent' and method 'onClick'");
    target.excellent = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estimate_result_layout_normal, "field 'layoutNormal'");
    target.layoutNormal = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.estimate_result_layout_good, "field 'layoutGood'");
    target.layoutGood = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.estimate_result_layout_excellent, "field 'layoutExcellent'");
    target.layoutExcellent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_normalPrice, "field 'normalPrice'");
    target.normalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_normalDetails, "field 'normalDetails'");
    target.normalDetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_normalText, "field 'normalText'");
    target.normalText = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_goodPrice, "field 'goodPrice'");
    target.goodPrice = (TextView) view;
    // The name goooDetails matches both the activity field and the layout id exactly, so renaming
    // it means changing the field, the id and this lookup together.
    view = finder.findRequiredView(source, R.id.estimate_result_text_goooDetails, "field 'goooDetails'");
    target.goooDetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_goodText, "field 'goodText'");
    target.goodText = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_excellentPrice, "field 'excellentPrice'");
    target.excellentPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_excellentDetails, "field 'excellentDetails'");
    target.excellentDetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_text_excellentText, "field 'excellentText'");
    target.excellentText = (TextView) view;
    view = finder.findRequiredView(source, R.id.estimate_result_img_step, "field 'step'");
    target.step = (ImageView) view;
    // The back button is not kept in a field; only its listener is attached, and it goes through
    // the same onClick as the tabs.
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The financing button ignores the clicked view and calls submit directly, so submit takes no
    // arguments.
    view = finder.findRequiredView(source, R.id.estimate_result_btn_financing, "method 'submit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Nulls exactly the fields assigned in inject. The back and financing buttons were never stored,
   * so nothing of theirs is cleared here, and the listeners set in inject stay attached to the
   * views.
   */
  public static void reset(EstimateResultActivity target) {
    target.toolBarTitle = null;
    target.logo = null;
    target.title = null;
    target.regDate = null;
    target.mile = null;
    target.city = null;
    target.normal = null;
    target.good = null;
    target.excellent = null;
    target.layoutNormal = null;
    target.layoutGood = null;
    target.layoutExcellent = null;
    target.normalPrice = null;
    target.normalDetails = null;
    target.normalText = null;
    target.goodPrice = null;
    target.goooDetails = null;
    target.goodText = null;
    target.excellentPrice = null;
    target.excellentDetails = null;
    target.excellentText = null;
    target.step = null;
  }
}

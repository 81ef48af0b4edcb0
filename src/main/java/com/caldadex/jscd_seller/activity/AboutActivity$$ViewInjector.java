/*
 * Wires AboutActivity's toolbar views: inject looks up the title text view and back button through
 * the ButterKnife finder, stores the title on the activity and routes back-button clicks to
 * back(); reset later clears the stored title reference.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.AboutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }
  /**
   * Only the field reference is cleared; the click listener set in inject stays on the view.
   */
  public static void reset(com.caldadex.jscd_seller.activity.AboutActivity target) {
    target.title = null;
  }
}

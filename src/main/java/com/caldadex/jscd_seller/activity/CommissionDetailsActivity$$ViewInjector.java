/*
 * Binds CommissionDetailsActivity's annotated fields to views found in source and sends clicks on
 * the back button to target.back(). inject must run before the activity uses title, refreshLayout
 * or listView, and reset nulls those three fields again.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

public class CommissionDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommissionDetailsActivity target, Object source) {
    View view;
    // Each lookup is required: ButterKnife's findRequiredView throws when the id is missing, and
    // the string names the field or method in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_layout_connec, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.connection_list, "field 'listView'");
    target.listView = (PullableListView) view;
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
   * Only the fields are cleared; the listener set on the back button stays attached to that view.
   */
  public static void reset(CommissionDetailsActivity target) {
    target.title = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}

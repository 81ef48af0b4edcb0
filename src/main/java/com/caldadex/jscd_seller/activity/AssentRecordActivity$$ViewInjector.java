/*
 * Wires AssentRecordActivity's views for ButterKnife: inject fetches the title, the
 * pull-to-refresh layout and its list view through the finder, stores them on the activity and
 * sends toolbar back-button clicks to back(); reset nulls the three stored view fields.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class AssentRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.AssentRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    // The layout and the list are separate fields, because the activity listens for pulls on the
    // layout and sets its adapter on the list.
    view = finder.findRequiredView(source, R.id.assent_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (com.caldadex.jscd_seller.widget.PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.assent_refreshListView, "field 'listView'");
    target.listView = (com.caldadex.jscd_seller.widget.PullableListView) view;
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
   * Only field references are cleared; the back-button listener stays attached.
   */
  public static void reset(com.caldadex.jscd_seller.activity.AssentRecordActivity target) {
    target.title = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}

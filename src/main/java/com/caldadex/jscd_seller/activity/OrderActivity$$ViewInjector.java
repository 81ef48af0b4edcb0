/*
 * Binds OrderActivity's views. The two tab labels, the pull-to-refresh layout and its pullable
 * list go into fields, both tabs share the activity's onClick handler, and the back button calls
 * back. Each lookup is required, so a layout missing any of these ids fails during injection.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

public class OrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderActivity target, Object source) {
    View view;
    // Both tabs route to onClick with the clicked view, and the handler switches on that view's
    // id.
    view = finder.findRequiredView(source, R.id.order_text_haspay, "field 'hasPay' and method 'onClick'");
    target.hasPay = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each tab gets its own listener object, but both pass the clicked view through unchanged.
    view = finder.findRequiredView(source, R.id.order_text_hasDone, "field 'hasDone' and method 'onClick'");
    target.hasDone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.order_refreshListView, "field 'listView'");
    target.listView = (PullableListView) view;
    // The back button is bound only as a click target, and no field holds it.
    view = finder.findRequiredView(source, R.id.order_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the four fields are cleared; the listeners set in inject stay attached to their views.
   */
  public static void reset(OrderActivity target) {
    target.hasPay = null;
    target.hasDone = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}

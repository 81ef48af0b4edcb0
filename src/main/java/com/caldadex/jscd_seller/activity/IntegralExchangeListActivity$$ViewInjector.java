/*
 * Binds IntegralExchangeListActivity's title, PullToRefreshLayout and PullableListView by resource
 * id into the target's fields, and sends the back button's click to target.back(). The casts
 * require those exact widget types in the layout.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

public class IntegralExchangeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IntegralExchangeListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.exchangeList_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.exchangeList_refreshListView, "field 'listView'");
    target.listView = (PullableListView) view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      }
    );
  }

  /**
   * Nulls the three view fields; the back view keeps its listener, which still references target.
   */
  public static void reset(IntegralExchangeListActivity target) {
    target.title = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}

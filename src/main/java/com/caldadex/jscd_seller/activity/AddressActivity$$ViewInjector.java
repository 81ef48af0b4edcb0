/*
 * Wires AddressActivity's views for ButterKnife: inject fetches each required view from the source
 * through the finder, casts and stores it on the activity, and attaches listeners that forward
 * back, add-address and list-item events to the activity's methods. reset nulls the stored view
 * fields so the activity drops its references.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class AddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.AddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    // One view serves as both the shareInfo field and the add-address button, so the same lookup
    // is stored and given a click listener.
    view = finder.findRequiredView(source, R.id.toolbar_btn_share_text, "field 'shareInfo' and method 'addAddress'");
    target.shareInfo = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.addAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.address_view_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (com.caldadex.jscd_seller.widget.PullToRefreshLayout) view;
    // All four item-click arguments are passed through unchanged, because selectAddress reads the
    // clicked row's tag.
    view = finder.findRequiredView(source, R.id.address_view_listView, "field 'listView' and method 'selectAddress'");
    target.listView = (com.caldadex.jscd_seller.widget.PullableListView) view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.selectAddress(p0, p1, p2, p3);
        }
      });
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
   * Listeners attached in inject are left in place; only the field references are nulled.
   */
  public static void reset(com.caldadex.jscd_seller.activity.AddressActivity target) {
    target.title = null;
    target.shareInfo = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}

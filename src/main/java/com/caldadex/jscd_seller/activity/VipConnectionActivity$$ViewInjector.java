/*
 * Binds VipConnectionActivity's title, refresh layout and list view from source, and wires the
 * toolbar back button to target.back(). Each field is found with findRequiredView and cast to its
 * type. reset nulls the same three fields.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

public class VipConnectionActivity$$ViewInjector {
  /**
   * target is final so the anonymous back-button listener can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final VipConnectionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.vip_refresLayout, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.vip_listView, "field 'listView'");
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
      });
  }
  /**
   * The back-button listener is not removed; only the fields are cleared.
   */
  public static void reset(VipConnectionActivity target) {
    target.title = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}

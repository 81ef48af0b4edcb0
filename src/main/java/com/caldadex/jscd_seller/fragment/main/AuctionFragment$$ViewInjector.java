/*
 * Looks up the auction fragment's refresh layout and status-bar spacer in the source by resource
 * id, each as a required view, and stores them, cast, in the target's fields.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;

public class AuctionFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.caldadex.jscd_seller.fragment.main.AuctionFragment target, Object source) {
    View view = finder.findRequiredView(source, R.id.auction_refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.layout_seat, "field 'seatLayout'");
    target.seatLayout = (RelativeLayout) view;
  }

  /**
   * Nulls only the two view fields, so the target no longer holds them.
   */
  public static void reset(com.caldadex.jscd_seller.fragment.main.AuctionFragment target) {
    target.pullToRefreshLayout = null;
    target.seatLayout = null;
  }
}

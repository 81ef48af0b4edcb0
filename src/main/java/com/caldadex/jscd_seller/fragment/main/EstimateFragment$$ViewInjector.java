/*
 * Looks up the estimate fragment's status-bar spacer and two tappable layouts in the source by
 * resource id. The spacer is stored in the target, and each layout gets a click listener that
 * calls estimateCar or estimateShechi on the target. reset clears only the spacer field and leaves
 * the listeners set.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class EstimateFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.caldadex.jscd_seller.fragment.main.EstimateFragment target, Object source) {
    View view = finder.findRequiredView(source, R.id.layout_seat, "field 'seatLayout'");
    target.seatLayout = (RelativeLayout) view;
    // The looked-up view is used only to attach its listener and is not stored.
    view = finder.findRequiredView(source, R.id.estimate_layout_car, "method 'estimateCar'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.estimateCar();
        }
      });
    view = finder.findRequiredView(source, R.id.estimate_layout_shechi, "method 'estimateShechi'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.estimateShechi();
        }
      });
  }

  public static void reset(com.caldadex.jscd_seller.fragment.main.EstimateFragment target) {
    target.seatLayout = null;
  }
}

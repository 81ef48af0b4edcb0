/*
 * Screen callback for a successful pledge, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.che300;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface EstimateResultView extends BaseView {
    void showPledgeSuccess();
}

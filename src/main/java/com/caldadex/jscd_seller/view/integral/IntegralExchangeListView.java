/*
 * Screen callback for the list of ScoreOrder entries, plus BaseView's network-failure, no-data and
 * error callbacks.
 */
package com.caldadex.jscd_seller.view.integral;

import com.caldadex.jscd_seller.model.entity.integral.ScoreOrder;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface IntegralExchangeListView extends BaseView {
    void showIntegralExchangeList(List<ScoreOrder> integral_exchange_list);
}

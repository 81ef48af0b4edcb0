/*
 * Screen callback for a loaded list of Profit entries, plus BaseView's failure, empty and error
 * callbacks.
 */
package com.caldadex.jscd_seller.view.assent;

import com.caldadex.jscd_seller.model.entity.assent.Profit;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface ProfitView extends BaseView {
    void showProfit(List<Profit> profit);
}

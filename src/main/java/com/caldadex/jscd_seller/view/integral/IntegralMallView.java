/*
 * Callbacks for the current User's details and for an IntegralGoods list, which one screen
 * implements alongside BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.integral;

import com.caldadex.jscd_seller.model.entity.integral.IntegralGoods;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface IntegralMallView extends BaseView {
    void showUserInfo(User user);
    void showGoodsList(List<IntegralGoods> goodsList);
}

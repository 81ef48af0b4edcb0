/*
 * Screen callback for a single OrderInfo result, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.model.entity.mall.OrderInfo;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface OrderMakerInfoView extends BaseView {
    void showListInfo(OrderInfo info);
}

/*
 * Screen callback for a loaded Order list, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.base;

import com.caldadex.jscd_seller.model.entity.base.Order;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface OrderView extends BaseView {
    void showOrderList(List<Order> orders);
}

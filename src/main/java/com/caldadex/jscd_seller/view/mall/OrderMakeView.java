/*
 * Screen callback that receives a plain info string, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface OrderMakeView extends BaseView {
    void showListInfo(String info);
}

package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface FastbuyView extends BaseView {
    /**
     * The price is passed as a String together with the SKU id.
     */
    void getOrderInfo(String skuId, String price);
}

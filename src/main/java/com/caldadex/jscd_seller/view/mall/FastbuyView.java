package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface FastbuyView extends BaseView {
    /**
     * The server's code and info text are passed as they came.
     */
    void getOrderInfo(String code, String info);
}

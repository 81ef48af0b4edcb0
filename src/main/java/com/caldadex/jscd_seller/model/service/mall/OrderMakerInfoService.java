/*
 * Declares a parameterless fetch of order-maker info, answered via the callback.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface OrderMakerInfoService {
    void getOrderMakerInfo(BaseHttpRequestCallback callback);
}

/*
 * Declares order submission, where every field comes from one OrderMakeBean and the reply goes to
 * the callback.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.OrderMakeBean;

public interface OrderMakeService {
    void postOrder(OrderMakeBean orderMakeBean, BaseHttpRequestCallback baseHttpRequestCallback);
}

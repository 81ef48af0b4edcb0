/*
 * Declares the points requests: paged goods, history and order lists, one item's details, and an
 * exchange submitted with an address id and a note, all answered through callbacks.
 */
package com.caldadex.jscd_seller.model.service.integral;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.Page;

public interface IntegralService {

    void getIntegralGoods(Page page,BaseHttpRequestCallback callback);

    void getIntegralRecord(Page page,BaseHttpRequestCallback callback);

    void scoreExchange(String id,String address_id,String note,BaseHttpRequestCallback callback);

    void getScoreShopInfo(String id,BaseHttpRequestCallback callback);

    void getScoreOrderList(Page page,BaseHttpRequestCallback callback);
}

/*
 * Fetches order-maker info with a GET and no parameters after calling HTTP.connet();
 * MallServiceImpl.getOrderMakeInfo posts to the same endpoint instead.
 */
package com.caldadex.jscd_seller.model.service.mall.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.service.mall.OrderMakerInfoService;

public class OrderMakerInfoServiceImpl implements OrderMakerInfoService {

    @Override
    public void getOrderMakerInfo(BaseHttpRequestCallback callback) {
        HTTP.connet();
        HttpRequest.get("https://api.shop.example/App/userApi/OrderMakerInfo",callback);
    }
}

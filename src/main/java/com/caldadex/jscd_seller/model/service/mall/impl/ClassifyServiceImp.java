/*
 * Sends the category request with the id as the single form field id. HTTP.connet() runs first,
 * and the reply reaches the caller only through the callback.
 */
package com.caldadex.jscd_seller.model.service.mall.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.service.mall.ClassifyService;

public class ClassifyServiceImp implements ClassifyService {

    @Override
    public void getShopClassifyList(int id, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // Because id is an int it is never absent; 0 is sent like any other value.
        params.addFormDataPart("id",id);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/Api/getCategory",params,callback);
    }
}

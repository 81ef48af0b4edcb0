/*
 * Posts a quick purchase of num units of one goods item, after calling HTTP.connet(), with the
 * server's reply delivered to the callback.
 */
package com.caldadex.jscd_seller.model.service.mall.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.service.mall.FastbuyService;

public class FastbuyServiceImpl implements FastbuyService {

    @Override
    public void fastbuy(int id, int num, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // The id parameter travels as goodsid; neither it nor num is range-checked, so 0 or
        // negatives are sent as they are.
        params.addFormDataPart("goodsid",id);
        params.addFormDataPart("num",num);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/userApi/fastbuy",params,callback);
    }
}

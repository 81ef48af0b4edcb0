/*
 * Submits an order by copying seven getters of OrderMakeBean into form fields, calling
 * HTTP.connet(), and posting; the reply reaches the caller only through the callback.
 */
package com.caldadex.jscd_seller.model.service.mall.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.entity.common.OrderMakeBean;
import com.caldadex.jscd_seller.model.service.mall.OrderMakeService;

public class OrderMakeServiceImpl implements OrderMakeService {

    @Override
    public void postOrder(OrderMakeBean orderMakeBean,
                          BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // Unlike the goods list request, no field here is conditional, so whatever the bean holds,
        // defaults included, is sent on every call; the bean must be non-null.
        params.addFormDataPart("paytype",orderMakeBean.getPaytype());
        params.addFormDataPart("vipname",orderMakeBean.getVipname());
        params.addFormDataPart("vipaddress",orderMakeBean.getVipaddress());
        params.addFormDataPart("vipmobile",orderMakeBean.getVipmobile());
        params.addFormDataPart("msg",orderMakeBean.getMsg());
        params.addFormDataPart("score",orderMakeBean.getScore());
        params.addFormDataPart("djqid", orderMakeBean.getDjqid());
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/userApi/appOrderMake",params,callback);
    }
}

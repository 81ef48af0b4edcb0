package com.caldadex.jscd_seller.model.service.che300.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.config.AppConfig;
import com.caldadex.jscd_seller.http.API;
import com.caldadex.jscd_seller.model.service.che300.CarBrandListService;

/**
 * Sends the che300 token only; HTTP.connet() is not called, so the shop token stays out.
 */
public class CarBrandListServiceImpl implements CarBrandListService {

    @Override
    public void getCarBrandList(BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("token", AppConfig.TOKEN_CHE300);
        HttpRequest.post(API.API_CHE300_BRAND_LIST, params, callback);
    }
}

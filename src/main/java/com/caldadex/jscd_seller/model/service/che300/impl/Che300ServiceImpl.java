/*
 * Each method builds a fresh RequestParams, adds token from AppConfig.TOKEN_CHE300 first, adds its
 * own fields and posts straight to one API_CHE300_* endpoint with the caller's callback.
 * getCarBrandList and getAllCity send only the token; the series, model and price calls add int or
 * string keys named after their parameters.
 */
package com.caldadex.jscd_seller.model.service.che300.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.config.AppConfig;
import com.caldadex.jscd_seller.http.API;
import com.caldadex.jscd_seller.model.service.che300.Che300Service;

/**
 * che300 calls carry its own token and not the shop's headers, so HTTP.connet() is not called.
 */
public class Che300ServiceImpl implements Che300Service {

    @Override
    public void getCarBrandList(BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("token", AppConfig.TOKEN_CHE300);
        HttpRequest.post(API.API_CHE300_BRAND_LIST, params, callback);
    }

    @Override
    public void getCarSeriesList(int brandId, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("token", AppConfig.TOKEN_CHE300);
        // brandId is sent as an int form value under the key brandId, next to the token.
        params.addFormDataPart("brandId", brandId);
        HttpRequest.post(API.API_CHE300_SERIES_LIST, params, callback);
    }

    @Override
    public void getCarModelList(int seriesId, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("token", AppConfig.TOKEN_CHE300);
        // seriesId goes the same way, as an int under its own name.
        params.addFormDataPart("seriesId", seriesId);
        HttpRequest.post(API.API_CHE300_MODEL_LIST, params, callback);
    }

    @Override
    public void getAllCity(BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("token", AppConfig.TOKEN_CHE300);
        HttpRequest.post(API.API_CHE300_ALL_CITY, params, callback);
    }

    @Override
    public void getUsedCarPrice(int modelId, String regDate, String mile, int zone, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("token", AppConfig.TOKEN_CHE300);
        params.addFormDataPart("modelId", modelId);
        // regDate and mile are passed on as unchanged strings, so their format is whatever the
        // caller supplies; modelId and zone go as ints.
        params.addFormDataPart("regDate", regDate);
        params.addFormDataPart("mile", mile);
        params.addFormDataPart("zone", zone);
        HttpRequest.post(API.API_CHE300_CAR_PRICE, params, callback);
    }
}

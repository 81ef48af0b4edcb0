/*
 * Implements the points requests. Each builds form fields from its arguments, calls HTTP.connet(),
 * then posts to a fixed endpoint whose reply arrives only through the callback. Paging uses the
 * same two fields everywhere: the page number as page and the page size as len.
 */
package com.caldadex.jscd_seller.model.service.integral.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.service.integral.IntegralService;

public class IntegralServiceImpl implements IntegralService {

    @Override
    public void getIntegralGoods(Page page, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // Unlike the other paged methods here, a null Page is allowed; the request then goes out
        // with no form fields at all.
        if(page!=null){
            params.addFormDataPart("page",page.getPage());
            params.addFormDataPart("len",page.getPageSize());
        }
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/UserApi/scoreShopList",params,callback);
    }

    @Override
    public void getIntegralRecord(Page page, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // Page is dereferenced without a check, so a null here throws NullPointerException before
        // any request is made.
        params.addFormDataPart("page",page.getPage());
        params.addFormDataPart("len",page.getPageSize());
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/UserApi/getScoreLog",params,callback);
    }

    @Override
    public void scoreExchange(String id, String address_id, String note, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // The three strings are passed through as given, with no check for null or empty values.
        params.addFormDataPart("id",id);
        params.addFormDataPart("address_id",address_id);
        params.addFormDataPart("note",note);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/userApi/scoreExchange",params,callback);
    }

    @Override
    public void getScoreShopInfo(String id, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // The id is sent unchanged as the only field.
        params.addFormDataPart("id",id);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/UserApi/scoreShopInfo",params,callback);

    }

    @Override
    public void getScoreOrderList(Page page, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        params.addFormDataPart("page",page.getPage());
        params.addFormDataPart("len",page.getPageSize());
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/UserApi/scoreOrderList",params,callback);
    }


}

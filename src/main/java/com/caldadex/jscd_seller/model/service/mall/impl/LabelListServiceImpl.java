/*
 * Posts the label-list request with a single form field, after calling HTTP.connet(), and returns
 * the result through the callback.
 */
package com.caldadex.jscd_seller.model.service.mall.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.service.mall.LabelListService;

public class LabelListServiceImpl implements LabelListService {

    @Override
    public void getLabelList(int id, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // The id argument is sent under the name c_id, not id as in the category and brand
        // requests.
        params.addFormDataPart("c_id",id);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/Api/labelList",params,callback);
    }
}

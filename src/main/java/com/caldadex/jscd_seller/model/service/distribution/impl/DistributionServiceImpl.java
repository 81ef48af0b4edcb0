/*
 * Implements the distribution requests by building multipart form fields from the arguments and
 * posting them to fixed endpoints on one API host. Each method calls HTTP.connet() just before
 * HttpRequest.post. Every method returns void, so the response reaches the caller only through the
 * callback.
 */
package com.caldadex.jscd_seller.model.service.distribution.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.distribution.Channel;
import com.caldadex.jscd_seller.model.service.distribution.DistributionService;

public class DistributionServiceImpl implements DistributionService {

    @Override
    public void channel(Channel channel, BaseHttpRequestCallback callback) {
        // The channel must be non-null, since its getters are called without a check.
        RequestParams params=new RequestParams();
        params.addFormDataPart("name",channel.getName());
        params.addFormDataPart("company",channel.getCompany());
        params.addFormDataPart("phone",channel.getPhone());
        params.addFormDataPart("business",channel.getBusiness());
        params.addFormDataPart("code",channel.getCode());
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/UserApi/channel",params,callback);
    }

    @Override
    public void getTean(Page page,   int type,BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        // The page must be non-null here; the page number goes out as page, the page size as len,
        // and type is sent unfiltered.
        params.addFormDataPart("page",page.getPage());
        params.addFormDataPart("len",page.getPageSize());
        params.addFormDataPart("type",type);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/UserApi/getTeam",params,callback);
    }

    @Override
    public void getQrCode(BaseHttpRequestCallback callback) {
        HTTP.connet();
        // Uses the post overload without RequestParams, so no form fields are sent.
        HttpRequest.post("https://api.shop.example/App/UserApi/myqrcode",callback);
    }

    @Override
    public void getCircle(Page page, BaseHttpRequestCallback callback) {
        RequestParams params=new RequestParams();
        params.addFormDataPart("page",page.getPage());
        params.addFormDataPart("len",page.getPageSize());
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/UserApi/get_circle",params,callback);
    }
}

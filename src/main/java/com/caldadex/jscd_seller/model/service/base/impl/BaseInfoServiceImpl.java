/*
 * Turns each profile call into a form post: parameters are built, HTTP.connet() runs, and
 * HttpRequest.post sends them to the matching API endpoint with the caller's callback. Paged calls
 * send page and len from the Page object. Two calls can leave out a field: getUserInfo skips id
 * when it is -1, and setAddress skips id when it is null or empty, so one endpoint serves both
 * cases. getMessage posts with no parameters at all.
 */
package com.caldadex.jscd_seller.model.service.base.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.API;
import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.entity.base.Address;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;

public class BaseInfoServiceImpl implements BaseInfoService {

    @Override
    public void getUserInfo(int id, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        // For id 5 the form carries id=5; for -1 it is posted empty. Any other value, including 0,
        // is sent.
        if (id != -1) {
            params.addFormDataPart("id", id);
        }
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_GET_USERINFO, params, callback);
    }

    @Override
    public void setUserHeadImage(String url, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("url", url);
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_SET_HEADIMAGE, params, callback);
    }

    @Override
    public void getAddress(Page page, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page.getPage());
        params.addFormDataPart("len", page.getPageSize());
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_ADDRESS, params, callback);
    }

    @Override
    public void setAddress(Address address, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        // The null check comes first, so isEmpty is never called on null. With no id the form
        // carries only name, mobile and address; otherwise id is sent too.
        if (address.getId() != null && !address.getId().isEmpty()) {
            params.addFormDataPart("id", address.getId());
        }
        params.addFormDataPart("name", address.getName());
        params.addFormDataPart("mobile", address.getMobile());
        params.addFormDataPart("address", address.getAddress());
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_ADDRESS_SET, params, callback);
    }

    @Override
    public void deleteAddress(String id, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_ADDRESS_DELETE, params, callback);
    }

    @Override
    public void assignAddress(String id, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_ADDRESS_ASSIGN, params, callback);
    }

    @Override
    public void getMessage(BaseHttpRequestCallback callback) {
        HTTP.connet();
        // Uses the post overload without RequestParams, so no form fields are sent.
        HttpRequest.post(API.USER_BASE_MESSAGE_LIST, callback);
    }

    @Override
    public void getOrderList(Page page, int type, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page.getPage());
        params.addFormDataPart("len", page.getPageSize());
        // type is added after page and len as a plain int.
        params.addFormDataPart("type", type);
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_ORDER_LIST, params, callback);
    }
}

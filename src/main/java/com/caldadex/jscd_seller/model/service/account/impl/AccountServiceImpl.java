/*
 * Posts the user-info request with no form fields, running HTTP.connet() first.
 */
package com.caldadex.jscd_seller.model.service.account.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.caldadex.jscd_seller.http.API;
import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.service.account.AccountService;

public class AccountServiceImpl implements AccountService {

    @Override
    public void getUserInfo(BaseHttpRequestCallback callback) {
        // HTTP.connet() runs before the post; every call in the shop service classes keeps this
        // same order.
        HTTP.connet();
        HttpRequest.post(API.USER_BASE_GET_USERINFO, callback);
    }
}

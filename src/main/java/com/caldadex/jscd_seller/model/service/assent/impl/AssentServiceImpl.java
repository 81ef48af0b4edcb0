/*
 * Builds a form of request parameters for each asset call, runs HTTP.connet(), then posts to one
 * API endpoint, passing the callback to HttpRequest so the response reaches the caller. The two
 * listing calls send the page number as page and the page size as len; recharge sends one amount,
 * and withdrawal sends seven strings under their own keys. No value is checked, trimmed or
 * converted here, so the amount "0" or an empty beneficiary is posted as given.
 */
package com.caldadex.jscd_seller.model.service.assent.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.API;
import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.service.assent.AssentService;

public class AssentServiceImpl implements AssentService {

    @Override
    public void getAssentRecord(Page page, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        // page and len are read from the Page object, so a null page throws NullPointerException
        // before any request is made.
        params.addFormDataPart("page", page.getPage());
        params.addFormDataPart("len", page.getPageSize());
        HTTP.connet();
        HttpRequest.post(API.USER_ASSENT_FUND, params, callback);
    }

    @Override
    public void getProfit(Page page, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page.getPage());
        params.addFormDataPart("len", page.getPageSize());
        HTTP.connet();
        HttpRequest.post(API.USER_ASSENT_PROFIT, params, callback);
    }

    @Override
    public void recharge(String amount, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("amount", amount);
        HTTP.connet();
        HttpRequest.post(API.USER_ASSENT_RECHARGE, params, callback);
    }

    @Override
    public void withdrawals(String balance, String beneficiary, String phone, String accountName, String bank,
                            String province, String account, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("balance", balance);
        params.addFormDataPart("beneficiary", beneficiary);
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("accountName", accountName);
        params.addFormDataPart("bank", bank);
        params.addFormDataPart("province", province);
        params.addFormDataPart("account", account);
        HTTP.connet();
        HttpRequest.post(API.USER_ASSENT_WITHDRAWALS, params, callback);
    }
}

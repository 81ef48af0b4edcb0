/*
 * Fetches the current account's details through AccountService and turns each reply into one
 * AccountView call: a "SUCCESS" code passes the data object to showUserInfo, any other code passes
 * the info text to showError, and a transport failure calls showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.system;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.service.account.AccountService;
import com.caldadex.jscd_seller.model.service.account.impl.AccountServiceImpl;
import com.caldadex.jscd_seller.view.system.AccountView;

import okhttp3.Headers;

public class AccountPresenter {

    AccountView accountView;
    AccountService accountService;

    public AccountPresenter(AccountView accountView) {
        this.accountView = accountView;
        accountService = new AccountServiceImpl();
    }

    public void getUserInfo() {

        accountService.getUserInfo(new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(Headers headers, JSONObject json) {
                // Putting the constant first means a reply with no code compares false and goes to
                // showError.
                if ("SUCCESS".equals(json.getString("code"))) {
                    accountView.showUserInfo(json.getJSONObject("data"));
                } else {
                    accountView.showError(json.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                accountView.showNetWorkFailure();
            }
        });
    }
}

/*
 * Drives a cash-withdrawal screen with two independent requests. getAssent fetches the user's
 * profile through BaseInfoService so the view can show it, and withdrawCash posts the payout
 * details through AssentService. Neither call depends on the other's result in this class. Each
 * ends in a success view call, in showError with the server's info text, or in showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.assent;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.model.service.assent.AssentService;
import com.caldadex.jscd_seller.model.service.assent.impl.AssentServiceImpl;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;
import com.caldadex.jscd_seller.model.service.base.impl.BaseInfoServiceImpl;
import com.caldadex.jscd_seller.view.assent.WithdrawCashView;

/**
 * 提现
 */
public class WithdrawCashPresenter {
    private final WithdrawCashView view;
    private BaseInfoService baseInfoService;
    private AssentService assentService;


    public WithdrawCashPresenter(WithdrawCashView view) {
        this.view = view;
        baseInfoService = new BaseInfoServiceImpl();
        assentService = new AssentServiceImpl();
    }

    /**
     * 获取用户信息
     */
    public void getAssent() {
        // Passes -1 as the first argument to getUserInfo. The reply is untyped, so its data field
        // is parsed separately below.
        baseInfoService.getUserInfo(-1, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.getString("code"))) {
                    // The data field is read back as a string and converted into a User with
                    // fastjson before it reaches the view.
                    view.showUserInfo(JSON.parseObject(json.getString("data"), User.class));

                } else {
                    view.showError(json.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }


    /**
     * 提现
     *
     * @param Balance
     * @param Beneficiary
     * @param Phone
     * @param AccountName
     * @param Bank
     * @param Province
     * @param Account
     */
    public void withdrawCash(String Balance, String Beneficiary, String Phone, String AccountName, String Bank, String Province, String Account) {
        // The seven strings are forwarded unchanged, in the same order, to withdrawals. Nothing is
        // validated here, so empty or malformed values are left for the service or server to
        // reject.
        assentService.withdrawals(Balance, Beneficiary, Phone, AccountName, Bank, Province, Account, new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if ("SUCCESS".equals(baseEntity.getCode())) {
                    view.showWithdrawCashSuccess();
                } else {
                    view.showError(baseEntity.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

}

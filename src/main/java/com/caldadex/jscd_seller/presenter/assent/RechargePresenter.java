/*
 * Submits a recharge amount through AssentService and reports the result to RechargeView. The
 * reply is read as a raw fastjson JSONObject rather than a typed entity.
 */
package com.caldadex.jscd_seller.presenter.assent;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.service.assent.AssentService;
import com.caldadex.jscd_seller.model.service.assent.impl.AssentServiceImpl;
import com.caldadex.jscd_seller.view.assent.RechargeView;

/**
 * 充值界面
 */
public class RechargePresenter {
    private final RechargeView view;
    private AssentService service;

    public RechargePresenter(RechargeView view) {
        this.view = view;
        service = new AssentServiceImpl();
    }


    /**
     * 充值
     * @param amount
     */
    public void recharge(String amount) {
        service.recharge(amount, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // The whole JSONObject goes to rechargeSuccess, not just its data field, so the
                // view reads whatever keys it needs. Any code other than SUCCESS, including a
                // missing one, shows the info text.
                if ("SUCCESS".equals(jsonObject.getString("code"))) {
                    view.rechargeSuccess(jsonObject);
                } else {
                    view.showError(jsonObject.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }
}

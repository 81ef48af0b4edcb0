/*
 * Submits an order built in an OrderMakeBean and reports the outcome to an OrderMakeView. The
 * reply's info text goes to showListInfo on SUCCESS and to showError for every other code, so the
 * view always receives a message when a reply arrives. Transport failures call showNetWorkFailure
 * instead.
 */
package com.caldadex.jscd_seller.presenter.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.OrderMakeBean;
import com.caldadex.jscd_seller.model.service.mall.OrderMakeService;
import com.caldadex.jscd_seller.model.service.mall.impl.OrderMakeServiceImpl;
import com.caldadex.jscd_seller.view.mall.OrderMakeView;

public class OrderMakePresenter {
    private OrderMakeService service;
    private OrderMakeView view;

    public OrderMakePresenter(OrderMakeView view) {
        this.service = new OrderMakeServiceImpl();
        this.view = view;
    }
    public void getResult(OrderMakeBean orderMakeBean) {
        service.postOrder(orderMakeBean, new BaseHttpRequestCallback<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.get("code"))) {
                    // On success no data field is read; the info string alone is what the view
                    // receives.
                    view.showListInfo(json.getString("info"));
                }else {
                    view.showError(json.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                view.showNetWorkFailure();
            }
        });

    }

}

/*
 * Fetches order-making information from the service and hands it to an OrderMakerInfoView. The
 * service call takes no arguments. On a SUCCESS reply the data object is parsed into one OrderInfo
 * for showListInfo. Any other code produces no view call, and transport failures call
 * showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.mall.OrderInfo;
import com.caldadex.jscd_seller.model.service.mall.OrderMakerInfoService;
import com.caldadex.jscd_seller.model.service.mall.impl.OrderMakerInfoServiceImpl;
import com.caldadex.jscd_seller.view.mall.OrderMakerInfoView;

/**
 * 作用：下单信息接口的封装
 */
public class OrderMakerInfoPresenter {
    private OrderMakerInfoService service;
    private OrderMakerInfoView view;

    public OrderMakerInfoPresenter(OrderMakerInfoView view) {
        this.service = new OrderMakerInfoServiceImpl();
        this.view = view;

    }

    public void getResult() {
        service.getOrderMakerInfo(new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // The whole reply is written to the debug log under the tag "tag" before the code
                // is checked, so even replies that are otherwise ignored appear in the log.
                Log.d("tag", jsonObject.toString());
                if ("SUCCESS".equals(jsonObject.get("code"))) {
                    view.showListInfo(JSONObject.parseObject(jsonObject.getString("data"), OrderInfo.class));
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

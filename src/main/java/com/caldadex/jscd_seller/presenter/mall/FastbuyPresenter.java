/*
 * Sends an immediate purchase request for a product id and quantity and passes the result to a
 * FastbuyView. Only a SUCCESS reply reaches getOrderInfo. Other codes produce no view call, and
 * transport failures call showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.service.mall.FastbuyService;
import com.caldadex.jscd_seller.model.service.mall.impl.FastbuyServiceImpl;
import com.caldadex.jscd_seller.view.mall.FastbuyView;

/**
 * 作用：点击立即购买时接口的封装
 */
public class FastbuyPresenter {
    FastbuyView view;
    FastbuyService service;

    public FastbuyPresenter(FastbuyView view) {
        this.view = view;
        service = new FastbuyServiceImpl();
    }

    public void getResult(int id, int num) {
        service.fastbuy(id, num, new BaseHttpRequestCallback<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.get("code"))) {
                    // Inside this branch the first argument is always the string SUCCESS, followed
                    // by the reply's info text.
                    view.getOrderInfo(json.getString("code"),json.getString("info"));
                    Log.d("tag", "======================="+json.getString("info").toString());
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

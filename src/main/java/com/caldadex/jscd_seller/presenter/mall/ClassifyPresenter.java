/*
 * Fetches the classification list for a given id and hands it to a ClassifyView. The callback
 * parses the data array into ClassifyList items only when the reply code is SUCCESS. Other codes
 * produce no view call, and transport failures go to showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.mall.ClassifyList;
import com.caldadex.jscd_seller.model.service.mall.ClassifyService;
import com.caldadex.jscd_seller.model.service.mall.impl.ClassifyServiceImp;
import com.caldadex.jscd_seller.view.mall.ClassifyView;

/**
 * 作用：分类列表接口的封装
 */
public class ClassifyPresenter {

    private ClassifyView view;
    private ClassifyService service;

    public ClassifyPresenter(ClassifyView view) {
        this.view = view;
        service = new ClassifyServiceImp();
    }

    public void getResult(int id) {

        service.getShopClassifyList(id, new BaseHttpRequestCallback<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject json) {
                // get returns the raw value, so equals matches only when code holds the string
                // SUCCESS.
                if ("SUCCESS".equals(json.get("code"))) {

                    view.showClassifyList(JSONArray.parseArray(json.getString("data"), ClassifyList.class));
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

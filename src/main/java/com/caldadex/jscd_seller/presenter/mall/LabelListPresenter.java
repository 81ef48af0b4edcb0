/*
 * Fetches the label list for a given id and hands it to a LabelListView. The callback parses the
 * data array into LabelList items only when the reply code is SUCCESS. Any other code is dropped
 * without a view call, and transport failures call showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.mall.LabelList;
import com.caldadex.jscd_seller.model.service.mall.LabelListService;
import com.caldadex.jscd_seller.model.service.mall.impl.LabelListServiceImpl;
import com.caldadex.jscd_seller.view.mall.LabelListView;

/**
 * 作用：标签列表接口的封装
 */
public class LabelListPresenter {

    private LabelListView view;
    private LabelListService service;

    public LabelListPresenter(LabelListView view) {
        this.view = view;
        service = new LabelListServiceImpl();
    }

    /**
     * Returns immediately; the parsed list reaches the view later, once the service invokes the
     * callback.
     */
    public void getResult(int id) {

        service.getLabelList(id, new BaseHttpRequestCallback<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.get("code"))) {

                    view.showLabelList(JSONArray.parseArray(json.getString("data"), LabelList.class));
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

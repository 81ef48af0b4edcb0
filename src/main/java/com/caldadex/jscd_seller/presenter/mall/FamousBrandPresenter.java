/*
 * Fetches the famous brand list for a given id and hands it to a FamousBrandView. Only a reply
 * whose code is SUCCESS reaches showFamousBrandList, with its data array parsed into
 * FamousBrandList items. Any other code is ignored, and transport failures call
 * showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.mall.FamousBrandList;
import com.caldadex.jscd_seller.model.service.mall.FamousBrandService;
import com.caldadex.jscd_seller.model.service.mall.impl.FamousBrandServiceImpl;
import com.caldadex.jscd_seller.view.mall.FamousBrandView;

/**
 * 作用：  名牌品牌列表接口的封装
 */
public class FamousBrandPresenter {

    private FamousBrandView view;
    private FamousBrandService service;

    public FamousBrandPresenter(FamousBrandView view) {
        this.view = view;
        service = new FamousBrandServiceImpl();
    }

    /**
     * The id is forwarded unchanged to the service, and the result arrives later through the
     * callback, not as a return value.
     */
    public void getResult(int id) {

        service.getFamousBrandList(id, new BaseHttpRequestCallback<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.get("code"))) {

                    view.showFamousBrandList(JSONArray.parseArray(json.getString("data"), FamousBrandList.class));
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

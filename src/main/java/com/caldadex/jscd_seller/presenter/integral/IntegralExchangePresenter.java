/*
 * Backs the exchange screen for score goods. getScoreShopInfo loads the record for an id as raw
 * JSON, and scoreExchange submits an exchange of a goods id to an address id with a note. Both
 * calls go through IntegralService, and each reply is split on its code into a success callback or
 * the server's info text. Transport failures from either call go to a shared network-failure
 * callback.
 */
package com.caldadex.jscd_seller.presenter.integral;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;
import com.caldadex.jscd_seller.model.service.base.impl.BaseInfoServiceImpl;
import com.caldadex.jscd_seller.model.service.integral.IntegralService;
import com.caldadex.jscd_seller.model.service.integral.impl.IntegralServiceImpl;
import com.caldadex.jscd_seller.model.service.mall.MallService;
import com.caldadex.jscd_seller.model.service.mall.impl.MallServiceImpl;
import com.caldadex.jscd_seller.view.integral.IntegralExchangeView;

public class IntegralExchangePresenter {
    private IntegralExchangeView view;
    private BaseInfoService baseInfoService;
    private IntegralService integralService;
    private MallService mallService;

    public IntegralExchangePresenter(IntegralExchangeView v) {
        view = v;
        baseInfoService = new BaseInfoServiceImpl();
        integralService = new IntegralServiceImpl();
        mallService = new MallServiceImpl();
    }

    public void scoreExchange(String goodsId,String addressId,String note){
        integralService.scoreExchange(goodsId, addressId, note, new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if("SUCCESS".equals(baseEntity.getCode())){
                    // The whole BaseEntity is handed back on success, so the view can read its
                    // code and info itself.
                    view.scoreExchange(baseEntity);
                }else {
                    view.showError(baseEntity.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

    public void getScoreShopInfo(String id){
        // This reply is untyped: code and info are read by key, and data is passed on as a
        // JSONObject without being mapped to an entity class.
        integralService.getScoreShopInfo(id, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // A missing code makes getString return null, and the literal-first comparison
                // then sends it to the error branch.
                if("SUCCESS".equals(jsonObject.getString("code"))){
                    view.showScoreShopInfo(jsonObject.getJSONObject("data"));
                }else {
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

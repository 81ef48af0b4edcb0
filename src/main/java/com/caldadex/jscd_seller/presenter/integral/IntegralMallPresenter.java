/*
 * Feeds the score mall screen from two independent requests: getUserInfo loads user info through
 * BaseInfoService and getIntegralGoods loads a page of goods through IntegralService. Each reply
 * is routed on its code to a data callback or to the server's info text, and for the goods list
 * also to an empty state. Transport failures from either call go to the same network-failure
 * callback, and the two calls may complete in either order.
 */
package com.caldadex.jscd_seller.presenter.integral;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.integral.IntegralGoodsList;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;
import com.caldadex.jscd_seller.model.service.base.impl.BaseInfoServiceImpl;
import com.caldadex.jscd_seller.model.service.integral.IntegralService;
import com.caldadex.jscd_seller.model.service.integral.impl.IntegralServiceImpl;
import com.caldadex.jscd_seller.view.integral.IntegralMallView;

public class IntegralMallPresenter {

    private IntegralService service;
    private BaseInfoService baseInfoService;
    private IntegralMallView view;

    public IntegralMallPresenter(IntegralMallView v){
        service = new IntegralServiceImpl();
        baseInfoService = new BaseInfoServiceImpl();
        view = v;
    }

    public void getUserInfo(){
        baseInfoService.getUserInfo(-1, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if("SUCCESS".equals(jsonObject.getString("code"))){
                    // The data field is read as JSON text and parsed into User, so fields are
                    // matched by name and the view gets a typed object.
                    view.showUserInfo(JSON.parseObject(jsonObject.getString("data"),User.class));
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

    public void getIntegralGoods(Page page){
        service.getIntegralGoods(page, new BaseHttpRequestCallback<IntegralGoodsList>() {
            @Override
            protected void onSuccess(IntegralGoodsList integralGoodsList) {
                if("SUCCESS".equals(integralGoodsList.getCode())){
                    view.showGoodsList(integralGoodsList.getData());
                }else if("NO_DATA".equals(integralGoodsList.getCode())){
                    view.showNoData();
                }else {
                    view.showError(integralGoodsList.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }
}

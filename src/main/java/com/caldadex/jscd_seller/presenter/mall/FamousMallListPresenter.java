/*
 * Loads pages of the famous goods mall list for a FamousMallView. It uses the same
 * MallService.getShopList call as the car mall list, but parses each item as FamousList. A SUCCESS
 * reply passes the parsed items and the total page count to the view. Other codes are ignored, and
 * transport failures call showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.GoodsListBean;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.mall.FamousList;
import com.caldadex.jscd_seller.model.service.mall.MallService;
import com.caldadex.jscd_seller.model.service.mall.impl.MallServiceImpl;
import com.caldadex.jscd_seller.view.mall.FamousMallView;

/**
 * 作用：名品商城列表接口的封装
 */
public class FamousMallListPresenter {
    FamousMallView view;
    MallService service;

    public FamousMallListPresenter(FamousMallView view) {
        this.view = view;
        service = new MallServiceImpl();
    }

    /**
     * The page and filter beans go to the service as given. For a reply holding page.page_count 5,
     * the view receives 5 along with this page's items.
     */
    public void getResult(Page page, GoodsListBean goodsListBean) {
        service.getShopList(page, goodsListBean, new BaseHttpRequestCallback<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                if ("SUCCESS".equals(jsonObject.get("code"))) {
                    view.showListInfo(JSONArray.parseArray(jsonObject.getString("data"), FamousList.class),
                            jsonObject.getJSONObject("page").getInteger("page_count"));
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

/*
 * Loads the paged car mall goods list and single product details for a CarMallView, and forwards
 * each server reply to that view. Both methods build an asynchronous callback that reads the code
 * field of the JSON reply to choose which view method to call. Both report transport failures
 * through showNetWorkFailure. The view and the two service objects are set once in the constructor
 * and shared by every request.
 */
package com.caldadex.jscd_seller.presenter.mall;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.GoodsListBean;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.mall.GoodsList;
import com.caldadex.jscd_seller.model.service.mall.MallService;
import com.caldadex.jscd_seller.model.service.mall.ProductInfoService;
import com.caldadex.jscd_seller.model.service.mall.impl.MallServiceImpl;
import com.caldadex.jscd_seller.model.service.mall.impl.ProductInfoServiceImpl;
import com.caldadex.jscd_seller.view.mall.CarMallView;

/**
 * 作用：汽车商城列表接口的封装
 */
public class CarMallListPresenter {
    CarMallView view;
    /**
     * Used only by getProductInfo; the shop list request goes through service instead.
     */
    private ProductInfoService productInfoService;
    MallService service;

    public CarMallListPresenter(CarMallView view) {
        this.view = view;
        productInfoService = new ProductInfoServiceImpl();
        service = new MallServiceImpl();
    }

    /**
     * Requests one page of goods filtered by goodsListBean. The context is used only for the toast
     * shown when the server answers NO_DATA. Codes other than SUCCESS and NO_DATA leave the view
     * untouched.
     */
    public void getResult(Page page, GoodsListBean goodsListBean, final Context context) {
        service.getShopList(page, goodsListBean, new BaseHttpRequestCallback<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.get("code"))) {
                    // The data array is mapped to GoodsList items and passed together with the
                    // total page count from the nested page object, so a reply whose page object
                    // holds page_count 3 hands the view the value 3 for paging.
                    view.showListInfo(JSONArray.parseArray(json.getString("data"), GoodsList.class),
                            json.getJSONObject("page").getInteger("page_count"));
                }
                // This is checked separately rather than as an else, but the two code values
                // cannot both match, so at most one of these branches runs per reply.
                if ("NO_DATA".equals(json.get("code"))) {
                    Log.d("tag", "没数据了");
                    Toast.makeText(context, "没有更多的了", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                view.showNetWorkFailure();
            }

        });
    }

    /**
     * Fetches one product by id. A SUCCESS reply is parsed into a single GoodsList, and any other
     * code sends the reply's info text to showError.
     */
    public void getProductInfo(int id) {
        productInfoService.getProductInfo(id, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                Log.d("tag", jsonObject.toString());
                if ("SUCCESS".equals(jsonObject.getString("code"))) {
                    view.getProductSuccess(JSON.parseObject(jsonObject.getString("data"), GoodsList.class));
                } else {
                    view.showError(jsonObject.getString("info"));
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

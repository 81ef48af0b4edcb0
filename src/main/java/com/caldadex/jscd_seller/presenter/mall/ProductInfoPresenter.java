/*
 * Loads the details of one product by id for a ProductInfoView and picks one of three view
 * outcomes from the reply code. SUCCESS parses the data object into a ProductInfo, and NO_DATA
 * calls showNoData. Any other code passes the info text to showError, and transport failures call
 * showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.mall.ProductInfo;
import com.caldadex.jscd_seller.model.service.mall.ProductInfoService;
import com.caldadex.jscd_seller.model.service.mall.impl.ProductInfoServiceImpl;
import com.caldadex.jscd_seller.view.mall.ProductInfoView;

public class ProductInfoPresenter {
    private ProductInfoService service ;
    private ProductInfoView view ;


    public ProductInfoPresenter(ProductInfoView view) {
        this.service = new ProductInfoServiceImpl();
        this.view = view;
    }

    public void getResult(int id) {
        service.getProductInfo(id, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // Every reply is logged in full before its code is examined.
                Log.d("tag", jsonObject.toString());
                if ("SUCCESS".equals(jsonObject.getString("code"))) {
                    view.showProductInfo(JSONObject.parseObject(jsonObject.getString("data"), ProductInfo.class));
                }else  if ("NO_DATA".equals(jsonObject.getString("code"))) {
                   view.showNoData();
                }else {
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

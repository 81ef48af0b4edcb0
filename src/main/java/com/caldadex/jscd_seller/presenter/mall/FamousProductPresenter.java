/*
 * Drives the famous product valuation form. An image is uploaded first to obtain its URL, and that
 * URL is then sent with the form fields as an estimate request. Both calls go through one
 * MallService created in the constructor and report to the same FamousProductView. A non-SUCCESS
 * code sends the server info to showError, and a transport failure calls showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.mall.Avatar;
import com.caldadex.jscd_seller.model.service.mall.MallService;
import com.caldadex.jscd_seller.model.service.mall.impl.MallServiceImpl;
import com.caldadex.jscd_seller.view.mall.FamousProductView;

public class FamousProductPresenter {

    private FamousProductView view;
    private MallService mallService;

    public FamousProductPresenter(FamousProductView view) {
        this.view = view;
        mallService = new MallServiceImpl();

    }

    /**
     * 上传图片
     *
     * @param avatar
     */
    public void uploadImage(Avatar avatar) {
        mallService.uploadImage(avatar, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.getString("code"))) {
                    //获取图片的Url地址
                    view.showImageUploadSuccess(json.getJSONArray("data").getString(0));
                } else {
                    view.showError(json.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

    /**
     * 提交估价
     * @param name
     * @param phone
     * @param productName
     * @param imgUrl
     * @param price
     * @param description
     */
    public void estimateFamousProduct(String name, String phone, String productName, String imgUrl,
                                      String price, String description) {

        // Unlike the upload, this callback is typed to BaseEntity, so the code and info fields are
        // read through getters instead of JSON lookups.
        mallService.estimateFamousProduct(name, phone, productName, imgUrl, price,description,new BaseHttpRequestCallback<BaseEntity>() {

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if ("SUCCESS".equals(baseEntity.getCode())) {
                    view.showEstimateSuccess();
                } else {
                    view.showError(baseEntity.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });

    }

}

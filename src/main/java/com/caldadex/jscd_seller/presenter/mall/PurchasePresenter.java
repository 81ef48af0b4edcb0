/*
 * Submits a subscription request with name, phone, car and description to the mall service and
 * reports the result to a PurchaseView. The reply arrives as a BaseEntity, so its code and info
 * are read through getters. SUCCESS calls submitSuccess, any other code passes info to showError,
 * and transport failures call showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.service.mall.MallService;
import com.caldadex.jscd_seller.model.service.mall.impl.MallServiceImpl;
import com.caldadex.jscd_seller.view.mall.PurchaseView;

public class PurchasePresenter {
    private PurchaseView purchaseView;
    /**
     * Created along with the instance, before the constructor body assigns the view.
     */
    private MallService mallService = new MallServiceImpl();

    public PurchasePresenter(PurchaseView purchaseView) {
        this.purchaseView = purchaseView;
    }

    /**
     * 点击申购
     *
     * @param name     姓名
     * @param phone    手机号
     * @param car      汽车名
     * @param describe 描述
     */
    public void subscribe(String name, String phone, String car, String describe) {
        mallService.subscribe(name, phone, car, describe, new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity result) {

                if ("SUCCESS".equals(result.getCode())) {

                    purchaseView.submitSuccess();
                } else {
                    purchaseView.showError(result.getInfo());

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                purchaseView.showNetWorkFailure();

            }
        });


    }


}

/*
 * Submits a pledge built from a name, phone, car and price through MallService and reports the
 * outcome to the result view. A SUCCESS code shows the success state, any other code shows the
 * server's info text, and a failed request shows the network-failure state.
 */
package com.caldadex.jscd_seller.presenter.che300;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.service.mall.MallService;
import com.caldadex.jscd_seller.model.service.mall.impl.MallServiceImpl;
import com.caldadex.jscd_seller.view.che300.EstimateResultView;

public class EstimateResultPresenter {
    private EstimateResultView view;
    private MallService mallService;
    public EstimateResultPresenter(EstimateResultView v){
        view = v;
        mallService = new MallServiceImpl();
    }
    public void pledge(String name,String phone,String car,String price){
        mallService.pledge(name, phone, car, price, new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // Putting the literal first means a null code falls into the error branch instead
                // of throwing.
                if("SUCCESS".equals(baseEntity.getCode())){
                    view.showPledgeSuccess();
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
}

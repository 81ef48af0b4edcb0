/*
 * Loads one page of score records through IntegralService and routes the reply by code. SUCCESS
 * shows the records, NO_DATA shows the empty state, and other codes show the server's info text; a
 * failed request shows the network-failure state instead.
 */
package com.caldadex.jscd_seller.presenter.integral;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.integral.IntegralList;
import com.caldadex.jscd_seller.model.service.integral.IntegralService;
import com.caldadex.jscd_seller.model.service.integral.impl.IntegralServiceImpl;
import com.caldadex.jscd_seller.view.integral.IntegralRecordView;

public class IntegralRecordPresenter {
    private IntegralRecordView view;
    private IntegralService service;

    public IntegralRecordPresenter(IntegralRecordView v){
        view = v;
        service = new IntegralServiceImpl();
    }

    public void getIntegralRecord(Page page){
        service.getIntegralRecord(page, new BaseHttpRequestCallback<IntegralList>() {
            @Override
            protected void onSuccess(IntegralList integralList) {
                // Because the literal comes first, a null code stays out of the SUCCESS and
                // NO_DATA branches and ends in showError rather than throwing.
                if("SUCCESS".equals(integralList.getCode())){
                    view.showRecord(integralList.getData());
                }else if("NO_DATA".equals(integralList.getCode())){
                    view.showNoData();
                }else {
                    view.showError(integralList.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

}

/*
 * Fetches a page of score orders for the exchange list view and routes the reply by code. SUCCESS
 * hands the data to the list, NO_DATA triggers the empty state, and other codes show the server's
 * info text. Transport failures show the network-failure state, with the library's error details
 * dropped.
 */
package com.caldadex.jscd_seller.presenter.integral;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.integral.ScoreOrderList;
import com.caldadex.jscd_seller.model.service.integral.IntegralService;
import com.caldadex.jscd_seller.model.service.integral.impl.IntegralServiceImpl;
import com.caldadex.jscd_seller.view.integral.IntegralExchangeListView;

public class IntegralExchangeListPresenter {
    private final IntegralExchangeListView view;
    private final IntegralService integralService;

    public IntegralExchangeListPresenter(IntegralExchangeListView v) {
        view = v;
        integralService = new IntegralServiceImpl();
    }

    /**
     * Each call sends one independent request for the given Page, and the presenter keeps no
     * record of earlier pages.
     */
    public void getScoreOrderList(Page page){
        integralService.getScoreOrderList(page, new BaseHttpRequestCallback<ScoreOrderList>() {
            @Override
            protected void onSuccess(ScoreOrderList scoreOrderList) {
                // Because the literal comes first, a null code skips both the SUCCESS and NO_DATA
                // branches and ends in showError.
                if("SUCCESS".equals(scoreOrderList.getCode())){
                    view.showIntegralExchangeList(scoreOrderList.getData());
                }else  if("NO_DATA".equals(scoreOrderList.getCode())){
                    view.showNoData();
                }else {
                    view.showError(scoreOrderList.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }
}

/*
 * Loads one page of earnings details through AssentService and routes the outcome to ProfitView.
 * It uses a split of SUCCESS, NO_DATA, any other code and network failure, so each request ends in
 * exactly one view call.
 */
package com.caldadex.jscd_seller.presenter.assent;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.assent.ProfitList;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.service.assent.AssentService;
import com.caldadex.jscd_seller.model.service.assent.impl.AssentServiceImpl;
import com.caldadex.jscd_seller.view.assent.ProfitView;

import okhttp3.Headers;

/**
 * 收益明细
 */
public class ProfitPresenter {
    private final ProfitView profitView;
    private final AssentService assentService;

    public ProfitPresenter(ProfitView profitView) {
        this.profitView = profitView;
        assentService = new AssentServiceImpl();
    }

    /**
     * 获取收益明细
     * @param page
     */
    public void getProfit(Page page) {
        assentService.getProfit(page, new BaseHttpRequestCallback<ProfitList>() {
            // Overrides the onSuccess overload that also receives the response headers. The
            // headers are never read; only the body's code, data and info are used.
            @Override
            protected void onSuccess(Headers headers, ProfitList profitList) {
                if ("SUCCESS".equals(profitList.getCode())) {
                    profitView.showProfit(profitList.getData());
                } else if ("NO_DATA".equals(profitList.getCode())) {
                    profitView.showNoData();
                } else {
                    profitView.showError(profitList.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                profitView.showNetWorkFailure();
            }
        });
    }

}

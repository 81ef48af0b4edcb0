/*
 * Loads one page of the circle list through DistributionService and maps the reply code to the
 * view. SUCCESS shows the data, NO_DATA shows the empty state, any other code shows the info text,
 * and a transport failure shows the network-failure state.
 */
package com.caldadex.jscd_seller.presenter.distribution;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.distribution.VipConnectionResult;
import com.caldadex.jscd_seller.model.service.distribution.DistributionService;
import com.caldadex.jscd_seller.model.service.distribution.impl.DistributionServiceImpl;
import com.caldadex.jscd_seller.view.distribution.VipConnectionView;

public class VipConnectionPresenter {
    /**
     * Both fields are final and set once in the constructor, so the presenter stays tied to one
     * view and one service for its whole life.
     */
    private final VipConnectionView view;
    private final DistributionService service;

    public VipConnectionPresenter(VipConnectionView v) {
        view = v;
        service = new DistributionServiceImpl();
    }

    public void getCircle(Page page){
        service.getCircle(page, new BaseHttpRequestCallback<VipConnectionResult>() {
            @Override
            protected void onSuccess(VipConnectionResult vipConnectionResult) {
                if("SUCCESS".equals(vipConnectionResult.getCode())){
                    // Only the data payload is passed on; the code and info fields go no further
                    // than this callback.
                    view.showVipConnection(vipConnectionResult.getData());
                }else if("NO_DATA".equals(vipConnectionResult.getCode())){
                    view.showNoData();
                }else {
                    view.showError(vipConnectionResult.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });

    }
}

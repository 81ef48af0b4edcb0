/*
 * Fetches one page of team members for an id and sorts the reply into three outcomes for the view:
 * data, an empty result, or a server error message. Transport failures get their own callback, and
 * the library's errorCode and msg are not passed on.
 */
package com.caldadex.jscd_seller.presenter.distribution;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.distribution.TeamList;
import com.caldadex.jscd_seller.model.service.distribution.DistributionService;
import com.caldadex.jscd_seller.model.service.distribution.impl.DistributionServiceImpl;
import com.caldadex.jscd_seller.view.distribution.ConnectionView;

public class ConnectionPresenter {
    private ConnectionView view;
    DistributionService distributionService;

    public ConnectionPresenter(ConnectionView v) {
        view = v;
        distributionService = new DistributionServiceImpl();
    }

    public void getTeamInfo(Page page, int id) {
        // The presenter keeps no paging state, so the Page and id passed by the caller are sent to
        // the service as they are on every call.
        distributionService.getTean(page, id, new BaseHttpRequestCallback<TeamList>() {
            @Override
            protected void onSuccess(TeamList teamList) {
                  if("SUCCESS".equals(teamList.getCode())){
                      view.showTeamInfo(teamList.getData());
                  }else if("NO_DATA".equals(teamList.getCode())){
                      view.showNoData();
                  }else {
                      view.showError(teamList.getInfo());
                  }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });



    }
}

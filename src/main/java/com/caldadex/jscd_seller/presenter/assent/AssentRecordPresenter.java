/*
 * Connects a balance-record screen to AssentService. getAssentRecord sends one page request, and
 * the anonymous callback sorts the reply into exactly one view call: the records, an empty state,
 * a server error message or a network failure.
 */
package com.caldadex.jscd_seller.presenter.assent;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.assent.AssentRecord;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.service.assent.AssentService;
import com.caldadex.jscd_seller.model.service.assent.impl.AssentServiceImpl;
import com.caldadex.jscd_seller.view.assent.AssentRecordView;

/**
 * 余额统计
 *
 */
public class AssentRecordPresenter {

    private AssentRecordView view;
    private AssentService service;

    public AssentRecordPresenter(AssentRecordView view) {
        this.view = view;
        service = new AssentServiceImpl();
    }

    /**
     * 获取余额统计
     * @param page
     */
    public void getAssentRecord(Page page) {
        service.getAssentRecord(page, new BaseHttpRequestCallback<AssentRecord>() {
            @Override
            protected void onSuccess(AssentRecord assentRecord) {
                // Comparing against the literal first means a null code falls through to showError
                // instead of throwing. NO_DATA is kept apart from other codes so the view can show
                // an empty list rather than an error.
                if ("SUCCESS".equals(assentRecord.getCode())) {
                    view.showAssentRecord(assentRecord.getData());
                } else if ("NO_DATA".equals(assentRecord.getCode())) {
                    view.showNoData();
                } else {
                    view.showError(assentRecord.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }
}

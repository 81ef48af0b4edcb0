/*
 * Requests QR code info from DistributionService. It passes the data to the view on a SUCCESS
 * code, the server's info text on any other code, and a plain failure signal when the request
 * itself fails.
 */
package com.caldadex.jscd_seller.presenter.distribution;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.distribution.QrCodeInfo;
import com.caldadex.jscd_seller.model.service.distribution.DistributionService;
import com.caldadex.jscd_seller.model.service.distribution.impl.DistributionServiceImpl;
import com.caldadex.jscd_seller.view.distribution.ExtensionView;

public class ExtensionPresenter {
    private ExtensionView view;
    private DistributionService service;

    public ExtensionPresenter(ExtensionView e) {
        view = e;
        service = new DistributionServiceImpl();
    }

    public void getQrcodeInfo(){
        service.getQrCode(new BaseHttpRequestCallback<QrCodeInfo>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // The errorCode and msg given by the library are not forwarded, so the view only
                // learns that the request failed.
                view.showNetWorkFailure();
            }

            @Override
            protected void onSuccess(QrCodeInfo qrCodeInfo) {
                if("SUCCESS".equals(qrCodeInfo.getCode())){
                    view.showQrCode(qrCodeInfo.getData());
                }else {
                    view.showError(qrCodeInfo.getInfo());
                }
            }
        });
    }
}

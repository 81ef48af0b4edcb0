/*
 * Backs an address-management screen with four BaseInfoService calls: paged listing, add or edit,
 * delete by consignee id, and choosing an address. Listing and saving check the reply code before
 * picking a view method. Delete and select pass the server's info text straight to the view
 * whatever code came back. Every call routes transport failures to showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.base;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.base.Address;
import com.caldadex.jscd_seller.model.entity.base.AddressList;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;
import com.caldadex.jscd_seller.model.service.base.impl.BaseInfoServiceImpl;
import com.caldadex.jscd_seller.view.base.AddressView;

/**
 * 配送地址
 */
public class AddressPresenter {

    private AddressView view;
    private BaseInfoService baseInfoService;

    public AddressPresenter(AddressView view) {
        this.view = view;
        baseInfoService=new BaseInfoServiceImpl();
    }
    /**
     * 获取地址列表
     */
    public void getAddress(Page page) {
        baseInfoService.getAddress(page, new BaseHttpRequestCallback<AddressList>() {
            @Override
            protected void onSuccess(AddressList addressList) {
                // A NO_DATA page goes to showNoData so the screen can render an empty state. Other
                // non-SUCCESS codes surface the server message through showError.
                if ("SUCCESS".equals(addressList.getCode())) {
                    view.showAddress(addressList.getData());
                } else if ("NO_DATA".equals(addressList.getCode())) {
                    view.showNoData();
                } else {
                    view.showError(addressList.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

    /**
     * 添加/编辑地址
     * @param address
     */
    public void addressSet(Address address) {
        // The same setAddress call serves both adding and editing. On SUCCESS the server's info
        // text is handed to showAddressSet as the confirmation message.
        baseInfoService.setAddress(address,new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if ("SUCCESS".equals(baseEntity.getCode())) {
                    view.showAddressSet(baseEntity.getInfo());
                } else  {
                    view.showError(baseEntity.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

    /**
     * 删除配送地址
     * @param consigneeId
     */
    public void removeAddress(String consigneeId) {
        baseInfoService.deleteAddress(consigneeId,new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // The code field is not checked here, so showAddressRemove receives the info text
                // for both accepted and rejected deletions and must interpret it itself.
                view.showAddressRemove(baseEntity.getInfo());
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }


    /**
     * 选择收货地址
     */
    public void seleteAddress(String consigneeId) {
        baseInfoService.assignAddress(consigneeId,new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // As with removal, showAddressSelect gets the info text regardless of code. This
                // request has no separate error path to the view.
                view.showAddressSelect(baseEntity.getInfo());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

}

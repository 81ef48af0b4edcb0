/*
 * Requests one page of orders of a given type through BaseInfoService. It shows the list, an empty
 * state or a network failure on OrderView.
 */
package com.caldadex.jscd_seller.presenter.base;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.base.OrderList;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;
import com.caldadex.jscd_seller.model.service.base.impl.BaseInfoServiceImpl;
import com.caldadex.jscd_seller.view.base.OrderView;

/**
 * 订单列表
 */
public class OrderPresenter {

    private OrderView view;
    private BaseInfoService service;
    public OrderPresenter(OrderView view) {
        this.view = view;
        service=new BaseInfoServiceImpl();
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(Page page,int orderType) {
         // orderType is forwarded untouched alongside the page; its meaning is set by the service,
         // not by this class.
         service.getOrderList(page, orderType, new BaseHttpRequestCallback<OrderList>() {
            @Override
            protected void onSuccess(OrderList orderList) {
                if ("SUCCESS".equals(orderList.getCode())) {
                    view.showOrderList(orderList.getData());
                } else if ("NO_DATA".equals(orderList.getCode())) {
                    view.showNoData();
                } else {
                    view.showNoData();
                }
            }
             @Override
             public void onFailure(int errorCode, String msg) {
                 view.showNetWorkFailure();
             }
         });
    }
}

/*
 * Loads the vehicle brand list for a picker screen. getBrandList makes one asynchronous
 * CarBrandListService call, and the callback gives the view passed to the constructor either the
 * brand entries or a bare network-failure signal.
 */
package com.caldadex.jscd_seller.presenter.che300;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.che300.BrandList;
import com.caldadex.jscd_seller.model.service.che300.CarBrandListService;
import com.caldadex.jscd_seller.model.service.che300.impl.CarBrandListServiceImpl;
import com.caldadex.jscd_seller.view.che300.CarBrandListView;

import okhttp3.Headers;

public class CarBrandListPresenter {
    private CarBrandListView view;
    private CarBrandListService service;

    public CarBrandListPresenter(CarBrandListView view) {
        this.view = view;
        service = new CarBrandListServiceImpl();
    }

    public void getBrandList() {
        service.getCarBrandList(new BaseHttpRequestCallback<BrandList>() {
            @Override
            protected void onSuccess(Headers headers, BrandList brandList) {
                // Only the brand_list part of the reply reaches the view; the rest of BrandList is
                // dropped.
                view.showBrandList(brandList.getBrand_list());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.netWorkFailure();
            }
        });
    }


}

/*
 * Drives a used-car valuation form: it fetches a brand list, a series list and a model list (the
 * last two keyed by an int id), a city list, and a price estimate. Each method makes one
 * asynchronous Che300Service call and sends the result to the matching show method on the view.
 * Every transport failure goes to the single netWorkFailure callback, so the view cannot tell
 * which request failed. No method here depends on another, so any order of calls comes from the
 * screen using this presenter.
 */
package com.caldadex.jscd_seller.presenter.che300;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.che300.BrandList;
import com.caldadex.jscd_seller.model.entity.che300.CarModelList;
import com.caldadex.jscd_seller.model.entity.che300.CarSeriesList;
import com.caldadex.jscd_seller.model.entity.che300.CityList;
import com.caldadex.jscd_seller.model.entity.che300.EstimateCar;
import com.caldadex.jscd_seller.model.service.che300.Che300Service;
import com.caldadex.jscd_seller.model.service.che300.impl.Che300ServiceImpl;
import com.caldadex.jscd_seller.view.che300.EstimateCarView;

import okhttp3.Headers;

public class EstimateCarPresenter {
    private Che300Service service;
    private EstimateCarView view;

    public EstimateCarPresenter(EstimateCarView v) {
        service = new Che300ServiceImpl();
        view = v;
    }

    public void getBrandList() {
        service.getCarBrandList(new BaseHttpRequestCallback<BrandList>() {
            @Override
            protected void onSuccess(Headers headers, BrandList brandList) {
                view.showBrandList(brandList.getBrand_list());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.netWorkFailure();
            }
        });
    }

    /**
     * The id is forwarded unchanged, and only series_list from the reply is shown.
     */
    public void getCarSeriesList(int id) {
        service.getCarSeriesList(id, new BaseHttpRequestCallback<CarSeriesList>() {
            @Override
            protected void onSuccess(Headers headers, CarSeriesList carSeriesList) {
                view.showCarSeriesList(carSeriesList.getSeries_list());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.netWorkFailure();
            }
        });
    }

    /**
     * Works the same way as getCarSeriesList: the id goes straight to the service and only
     * model_list is shown.
     */
    public void getCarModelList(int id) {
        service.getCarModelList(id, new BaseHttpRequestCallback<CarModelList>() {
            @Override
            protected void onSuccess(Headers headers, CarModelList carModelList) {
                view.showCarModelList(carModelList.getModel_list());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.netWorkFailure();
            }
        });
    }

    /**
     * Takes no arguments, and only city_list from the reply reaches the view.
     */
    public void getCityList() {
        service.getAllCity(new BaseHttpRequestCallback<CityList>() {
            @Override
            protected void onSuccess(Headers headers, CityList cityList) {
                view.showAllCity(cityList.getCity_list());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.netWorkFailure();
            }
        });
    }

    /**
     * regdate and mile are forwarded as strings without parsing or checking, along with id and
     * zone, so their accepted format is whatever the service takes.
     */
    public void getUsedCarPrice(int id,String regdate,String mile,int zone){
        service.getUsedCarPrice(id, regdate, mile, zone, new BaseHttpRequestCallback<JSONObject>() {
            // Unlike the other callbacks here, this one receives a raw JSONObject, so the status
            // field is checked by hand before an EstimateCar is built.
            @Override
            protected void onSuccess(JSONObject object) {
                // Only status 1 counts as a valuation. Any other status shows error_msg followed
                // directly by eval_price, if the reply has one.
                if(object.getInteger("status")==1){
                    // The JSONObject is written back out as JSON text and parsed again, which maps
                    // its fields onto EstimateCar by name.
                    view.showUsedCarPrice(JSON.parseObject(object.toJSONString(),EstimateCar.class));
                }else {
                    // For example, a reply with status 0, error_msg "Out of range" and eval_price
                    // 12.5 shows "Out of range12.5". Without eval_price the default empty string
                    // leaves just "Out of range".
                    view.showError(object.getString("error_msg")+object.getOrDefault("eval_price",""));
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.netWorkFailure();
            }
        });
    }
}

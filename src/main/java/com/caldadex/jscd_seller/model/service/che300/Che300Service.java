/*
 * getCarSeriesList takes a brand id, getCarModelList takes a series id, and getUsedCarPrice takes
 * a model id with a registration date, a mileage string and an int zone; every result goes to the
 * callback.
 */
package com.caldadex.jscd_seller.model.service.che300;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

/**
 * 车300 估价: brands, series, models, cities and the used-car price.
 */
public interface Che300Service {

    void getCarBrandList(BaseHttpRequestCallback callback);

    void getCarSeriesList(int brandId, BaseHttpRequestCallback callback);

    void getCarModelList(int seriesId, BaseHttpRequestCallback callback);

    void getAllCity(BaseHttpRequestCallback callback);

    void getUsedCarPrice(int modelId, String regDate, String mile, int zone, BaseHttpRequestCallback callback);
}

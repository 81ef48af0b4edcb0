/*
 * Callbacks for a car estimate screen: lists of Brand, CarSeries, CarModel and City, and the
 * EstimateCar price result.
 */
package com.caldadex.jscd_seller.view.che300;

import com.caldadex.jscd_seller.model.entity.che300.Brand;
import com.caldadex.jscd_seller.model.entity.che300.CarModel;
import com.caldadex.jscd_seller.model.entity.che300.CarSeries;
import com.caldadex.jscd_seller.model.entity.che300.City;
import com.caldadex.jscd_seller.model.entity.che300.EstimateCar;

import java.util.List;

/**
 * 车300 评估界面V
 */
public interface EstimateCarView {
    void showBrandList(List<Brand> brand_list);

    void showCarSeriesList(List<CarSeries> carSeriesList);

    void showCarModelList(List<CarModel> carModelList);

    void showAllCity(List<City> data);

    void showUsedCarPrice(EstimateCar carPrice);

    /**
     * This interface does not extend BaseView, so it declares its own error and network-failure
     * callbacks here.
     */
    void showError(String error);

    void netWorkFailure();
}

/*
 * Holds a Che300Service and the price view but issues no requests, so constructing it only stores
 * the view.
 */
package com.caldadex.jscd_seller.presenter.che300;

import com.caldadex.jscd_seller.model.service.che300.Che300Service;
import com.caldadex.jscd_seller.model.service.che300.impl.Che300ServiceImpl;
import com.caldadex.jscd_seller.view.che300.CarPriceView;

public class CarPricePresenter {
    Che300Service service = new Che300ServiceImpl();
    CarPriceView view;

    public CarPricePresenter(CarPriceView v){
        view = v;
    }
}

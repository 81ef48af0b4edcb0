/*
 * Declares a single brand-list request whose result goes to the given callback.
 */
package com.caldadex.jscd_seller.model.service.che300;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

/**
 * 车300 品牌列表
 */
public interface CarBrandListService {

    void getCarBrandList(BaseHttpRequestCallback callback);
}

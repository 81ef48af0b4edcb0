/*
 * Declares a request for the brand list under a numeric id.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface FamousBrandService {

    void getFamousBrandList(int id, BaseHttpRequestCallback callback);
}

/*
 * Declares a request for one product's details by its numeric id.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface ProductInfoService {

    void getProductInfo(int id, BaseHttpRequestCallback callback);

}

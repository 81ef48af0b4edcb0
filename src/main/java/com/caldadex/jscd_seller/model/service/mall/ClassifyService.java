/*
 * Declares a request for the category list under a numeric id.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface ClassifyService {

    void getShopClassifyList(int id, BaseHttpRequestCallback callback);

}

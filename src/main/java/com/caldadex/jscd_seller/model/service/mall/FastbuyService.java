/*
 * Declares a quick-purchase request for a goods id and a quantity.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface FastbuyService {
    void fastbuy(int id, int num, BaseHttpRequestCallback callback);

}

/*
 * Declares the mall requests: a filtered, paged goods list, order-maker info, subscription, pledge
 * and famous-product estimate forms, and image upload, each returning void and reporting through
 * its callback.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.GoodsListBean;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.mall.Avatar;

public interface MallService {

    void getShopList(Page page, GoodsListBean goodsListBean, BaseHttpRequestCallback callback);

    void getOrderMakeInfo(BaseHttpRequestCallback callback);

    void subscribe(String name, String phone, String car, String describe, BaseHttpRequestCallback callback);

    /**
     * Width and height hints travel inside Avatar; the implementation sends at most one of them.
     */
    void uploadImage(Avatar avatar,BaseHttpRequestCallback callback);

    void pledge(String name, String phone, String car, String price, BaseHttpRequestCallback callback);


    void estimateFamousProduct(String name, String phone, String car, String img, String price, String describe, BaseHttpRequestCallback callback);
}

/*
 * Declares the profile, address, message and order-list requests. List calls take a Page, address
 * edits take a string id, and each result goes to the given callback.
 */
package com.caldadex.jscd_seller.model.service.base;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.base.Address;
import com.caldadex.jscd_seller.model.entity.common.Page;

/**
 * 用户基本信息: profile, addresses, messages and orders.
 */
public interface BaseInfoService {

    /**
     * An id of -1 asks for the signed-in user.
     */
    void getUserInfo(int id, BaseHttpRequestCallback callback);

    /**
     * The head image is sent as a url string, not as a file.
     */
    void setUserHeadImage(String url, BaseHttpRequestCallback callback);

    void getAddress(Page page, BaseHttpRequestCallback callback);

    void setAddress(Address address, BaseHttpRequestCallback callback);

    void deleteAddress(String id, BaseHttpRequestCallback callback);

    void assignAddress(String id, BaseHttpRequestCallback callback);

    void getMessage(BaseHttpRequestCallback callback);

    /**
     * type is an int passed through unchanged; its allowed values are not defined in this
     * interface.
     */
    void getOrderList(Page page, int type, BaseHttpRequestCallback callback);
}

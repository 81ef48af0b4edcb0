/*
 * Declares a request for the label list under a numeric id.
 */
package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface LabelListService {

    void getLabelList(int id, BaseHttpRequestCallback callback);
}

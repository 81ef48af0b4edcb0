package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface LabelListService {

    void getShopList(int id, BaseHttpRequestCallback callback);
}

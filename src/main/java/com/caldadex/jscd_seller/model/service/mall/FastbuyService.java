package com.caldadex.jscd_seller.model.service.mall;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

public interface FastbuyService {
    void getShopList(int id, int pay, BaseHttpRequestCallback callback);

}

/*
 * Declares one user-info request whose result goes to the given callback.
 */
package com.caldadex.jscd_seller.model.service.account;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

/**
 * 账户服务
 */
public interface AccountService {

    void getUserInfo(BaseHttpRequestCallback callback);
}

/*
 * Declares the account operations (login, SMS code request, password setting, registration and
 * token refresh), each handing its server reply to a BaseHttpRequestCallback. The picture-code
 * method instead writes into a supplied ImageView.
 */
package com.caldadex.jscd_seller.model.service.system;

import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.system.UserInfo;

/**
 * 系统服务
 *
 */
public interface SystemService {
    void login(String name, String pwd, BaseHttpRequestCallback callback);
    void getMessageCode(final String phone, final String type, final BaseHttpRequestCallback callback);

    void getverifyCode(int wd, int hd, int num, ImageView imageView);

    void setpassword(final String phone, final String pwd, final String code, final BaseHttpRequestCallback callback);

    void register(final String phone, final String pwd, final String code,final String parentPhone,final BaseHttpRequestCallback callback);

    void refreshToken(String  token, final BaseHttpRequestCallback<UserInfo> callback);
}

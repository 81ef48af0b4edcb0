/*
 * Carries out the account-system calls. Login, message-code request, password update, registration
 * and token refresh each build a form, run HTTP.connet() and post to their API endpoint with the
 * caller's callback. getverifyCode works differently: it does not post through HttpRequest but
 * puts wd, hd and num into a map and passes it, with an ImageView, to
 * ImageLoaderManager.loadImageNoCahe, so the picture code goes into the view and nothing is
 * returned.
 */
package com.caldadex.jscd_seller.model.service.system.impl;

import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.API;
import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.system.UserInfo;
import com.caldadex.jscd_seller.model.service.system.SystemService;

import java.util.LinkedHashMap;
import java.util.Map;

public class SystemServiceImpl implements SystemService {

    @Override
    public void login(String name, String pwd, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("name", name);
        params.addFormDataPart("pwd", pwd);
        HTTP.connet();
        HttpRequest.post(API.USER_SYSTEM_LOGIN, params, callback);
    }

    @Override
    public void getMessageCode(String phone, String type, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("type", type);
        HTTP.connet();
        HttpRequest.post(API.USER_SYSTEM_MESSAGE_VERIFY, params, callback);
    }

    @Override
    public void getverifyCode(int wd, int hd, int num, ImageView imageView) {
        // A LinkedHashMap keeps wd, hd and num in insertion order, so any iteration over the map
        // sees them in that order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("wd", wd);
        params.put("hd", hd);
        params.put("num", num);
        ImageLoaderManager.loadImageNoCahe(API.USER_SYSTEM_PIC_VERIFY, params, imageView);
    }

    @Override
    public void setpassword(String phone, String pwd, String code, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("pwd", pwd);
        params.addFormDataPart("code", code);
        HTTP.connet();
        HttpRequest.post(API.USER_SYSTEM_UPDATEPWD, params, callback);
    }

    @Override
    public void register(String phone, String pwd, String code, String parentPhone, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("pwd", pwd);
        params.addFormDataPart("code", code);
        // parentPhone is added every time, whatever its value, so an empty string is sent as an
        // empty field.
        params.addFormDataPart("parentPhone", parentPhone);
        HTTP.connet();
        HttpRequest.post(API.USER_SYSTEM_REGISTER, params, callback);
    }

    /**
     * This callback is typed as BaseHttpRequestCallback<UserInfo>, unlike the raw callbacks in the
     * other methods, so the caller must pass one for UserInfo.
     */
    @Override
    public void refreshToken(String token, BaseHttpRequestCallback<UserInfo> callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("token", token);
        HTTP.connet();
        HttpRequest.post(API.USER_SYSTEM_REFRESH_TOKEN, params, callback);
    }
}

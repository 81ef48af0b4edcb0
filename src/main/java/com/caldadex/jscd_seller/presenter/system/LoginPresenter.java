/*
 * Sends a phone and password login through SystemService and, on a "SUCCESS" reply, stores the
 * returned user record in ShareUtils after stamping its token with the local time. Other reply
 * codes go to showError with the reply's info text, and transport failures go to
 * showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.system;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.system.AppAuth;
import com.caldadex.jscd_seller.model.entity.system.UserInfo;
import com.caldadex.jscd_seller.model.service.system.SystemService;
import com.caldadex.jscd_seller.model.service.system.impl.SystemServiceImpl;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.view.system.LoginView;

import java.util.Date;

public class LoginPresenter {
    private LoginView loginView;
    private SystemService loginService;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        loginService = new SystemServiceImpl();
    }

    public void login(String phone, String password) {
        loginService.login(phone, password, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject json) {
                //请求成功， 在此处理常规的业务逻辑
                if ("SUCCESS".equals(json.getString("code"))) {
                    // showLoginSuccess is called before the new user info is saved, so during that
                    // call ShareUtils still holds whatever was stored earlier.
                    loginView.showLoginSuccess();
                    UserInfo userInfo = JSON.parseObject(json.getString("data"), UserInfo.class);
                    if (userInfo != null) {
                        AppAuth appAuth = userInfo.getApp_auth();
                        if (appAuth != null) {
                            //记录Token更新时间（秒）
                            appAuth.setToken_last_update_time((new Date().getTime() / 1000));
                        }
                        userInfo.setApp_auth(appAuth);
                    }
                    // If data is absent or parses to null, null is stored, so a later
                    // ShareUtils.getUserInfo returns null and isLogin is false.
                    ShareUtils.saveUserInfo(userInfo);

                } else {
                    //api方面的错误在这里进行拦截
                    loginView.showError(json.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                loginView.showNetWorkFailure();
            }
        });
    }
}

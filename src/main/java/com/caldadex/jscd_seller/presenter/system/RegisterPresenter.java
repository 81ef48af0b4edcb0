/*
 * Drives sign-up for a RegisterView through SystemService: a picture verification code, an SMS
 * code requested with it, and the registration itself. Each server reply is split on a "SUCCESS"
 * code into a success or error view call, and transport failures go to showNetWorkFailure. A
 * successful registration stores the returned user in ShareUtils, with its token time stamped in
 * seconds, the same way login does.
 */
package com.caldadex.jscd_seller.presenter.system;

import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.system.AppAuth;
import com.caldadex.jscd_seller.model.entity.system.UserInfo;
import com.caldadex.jscd_seller.model.service.system.SystemService;
import com.caldadex.jscd_seller.model.service.system.impl.SystemServiceImpl;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.view.system.RegisterView;

import java.util.Date;

import okhttp3.Headers;

public class RegisterPresenter {
    private static final String TAG = RegisterPresenter.class.getSimpleName();
    private RegisterView view;
    private SystemService service;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        service = new SystemServiceImpl();
    }

    /**
     * The ImageView is handed straight to the service; this presenter gets no callback for the
     * picture code.
     */
    public void getverifyCode(int width, int height, int fontSize, ImageView imageView) {
        service.getverifyCode(width, height, fontSize, imageView);
    }

    /**
     * verify_code is the text read from the picture code; on both success and failure the server's
     * info text is passed to the view.
     */
    public void getMessageCode(String phone, String verify_code) {
        service.getMessageCode(phone, verify_code, new BaseHttpRequestCallback<BaseEntity>() {

            @Override
            protected void onSuccess(Headers headers, BaseEntity result) {
                if ("SUCCESS".equals(result.getCode())) {
                    view.showMessageCodeSuccess(result.getInfo());
                } else {
                    view.showMessageCodeErroe(result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

    public void register(String phone, String password, String code, String invite) {
        service.register(phone, password, code, invite, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.getString("code"))) {
                    UserInfo userInfo = JSON.parseObject(json.getString("data"), UserInfo.class);
                    if (userInfo != null) {
                        AppAuth appAuth = userInfo.getApp_auth();
                        if (appAuth != null) {
                            //记录Token更新时间（秒）
                            appAuth.setToken_last_update_time((new Date().getTime() / 1000));
                        }
                        userInfo.setApp_auth(appAuth);
                    }
                    // Saving comes before showRegisterSuccess, so the view can already read the
                    // new token and user through ShareUtils when it is told.
                    ShareUtils.saveUserInfo(userInfo);
                    view.showRegisterSuccess();
                } else {
                    view.showError(json.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

}

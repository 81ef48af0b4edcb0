/*
 * Sets up app-wide state once per process: the ShareUtils preference store, a user-agent string
 * built from the package version, OkHttpFinal with common headers read from that store, the image
 * loader, and then a renewal of the saved login. The order in onCreate matters: the headers need
 * the store and the user agent in place, and the refresh request needs OkHttpFinal configured. The
 * refresh outcome is saved back to ShareUtils, or the stored user is cleared.
 */
package com.caldadex.jscd_seller.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import cn.finalteam.okhttpfinal.Part;

import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.system.AppAuth;
import com.caldadex.jscd_seller.model.entity.system.UserInfo;
import com.caldadex.jscd_seller.model.service.system.SystemService;
import com.caldadex.jscd_seller.model.service.system.impl.SystemServiceImpl;
import com.caldadex.jscd_seller.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class AppApplication extends Application {

    private static final long REQ_TIMEOUT = 35000;
    private SystemService service;

    @Override
    public void onCreate() {
        super.onCreate();
        service=new SystemServiceImpl();
        ShareUtils.build(this);//初始化SharePreferences
        // Stored before initOkHttpFinal, which reads it back as the User-Agent header.
        ShareUtils.put("UserAgent", getAppVersion());

        initOkHttpFinal();

        //初始化imageloader缓存工具
        ImageLoaderManager.init(this);

        refreshToken();

    }

    private static void initOkHttpFinal() {

        ArrayList<Interceptor> interceptorList = new ArrayList<>();

        ArrayList<Part> commomParams = new ArrayList<>();

        // Header values are read from preferences once, when OkHttpFinal is configured. A null
        // value becomes an empty string because OkHttp's Headers.Builder rejects null values.
        Headers commonHeaders = new Headers.Builder()
                .add("User-Agent", ShareUtils.getUserAgent() == null ? "" : ShareUtils.getUserAgent())
                .add("Access-Token", ShareUtils.getToken() == null ? "" : ShareUtils.getToken()).build();

        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder()
                .setCommenParams(commomParams)
                .setCommenHeaders(commonHeaders)
                .setTimeout(REQ_TIMEOUT)
                .setInterceptors(interceptorList)
                .setDebug(true);


        //OkHttpFinal配置
        OkHttpFinal.getInstance().init(builder.build());
    }

    protected String getAppVersion() {
        String version = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            // For a versionName of 1.2 this yields "android app 1.2"; a lookup failure falls back
            // to the unknown-version text below.
            version = "android app " + pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "未知版本";
        }
        return version;
    }

    /**
     * 自动刷新token
     */
    private void refreshToken() {
        //判断refreshToken是否有效
        long currentTime = new Date().getTime() / 1000;
        AppAuth appAuth = ShareUtils.getAppAuth();
        // Times are in seconds, and a refresh is tried only while the refresh token is still
        // valid. With last update 1000, validity 600 and now 1500, 500 < 600, so it refreshes; at
        // now 1700, 700 is not below 600, so the stored user is cleared instead. No saved auth
        // also clears.
        if (appAuth != null && (currentTime - appAuth.getToken_last_update_time() < appAuth.getRefresh_token_valid_time())) {


            service.refreshToken(appAuth.getRefresh_token(), new BaseHttpRequestCallback<UserInfo>() {
                @Override
                protected void onSuccess(UserInfo userInfo) {
                    //刷新时间
                    if (userInfo != null) {
                        AppAuth appAuth = userInfo.getApp_auth();
                        if (appAuth != null) {
                            // Stamps the new token with the current time in seconds, so the next
                            // launch measures validity from this refresh.
                            appAuth.setToken_last_update_time(new Date().getTime() / 1000);
                            userInfo.setApp_auth(appAuth);
                        }

                    }
                    // Also reached when userInfo is null, so what saveUserInfo does with null
                    // decides the stored state.
                    ShareUtils.saveUserInfo(userInfo);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    //清空用户信息
                    ShareUtils.clearUserInfo();
                }
            });
        } else {
            //清空用户信息
            ShareUtils.clearUserInfo();

        }
    }
}

/*
 * Backs a settings screen: it loads the user's profile, uploads a new avatar image, and saves an
 * image URL as the user's head image. The profile and the head-image save use BaseInfoService, and
 * the upload uses MallService. Each reply is split on a "SUCCESS" code into a view success call or
 * into showError with the info text, and transport failures call showNetWorkFailure. Nothing here
 * chains the upload to the save, so the caller must pass the URL to updateUserHeadImage.
 */
package com.caldadex.jscd_seller.presenter.system;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.mall.Avatar;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;
import com.caldadex.jscd_seller.model.service.base.impl.BaseInfoServiceImpl;
import com.caldadex.jscd_seller.model.service.mall.MallService;
import com.caldadex.jscd_seller.model.service.mall.impl.MallServiceImpl;
import com.caldadex.jscd_seller.view.system.SettingView;

public class SettingPresenter {

    private SettingView settingView;

    private BaseInfoService baseInfoService;
    private MallService mallService;

    public SettingPresenter(SettingView settingView) {
        this.settingView = settingView;
        baseInfoService = new BaseInfoServiceImpl();
        mallService = new MallServiceImpl();
    }

    public void getUserInfo() {

        baseInfoService.getUserInfo(-1, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result) {
                if ("SUCCESS".equals(result.getString("code"))) {
                    // The data string is parsed into a User with fastjson before it reaches the
                    // view.
                    settingView.showUserInfo(JSON.parseObject(result.getString("data"), User.class));
                } else {
                    settingView.showError(result.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                settingView.showNetWorkFailure();
            }
        });
    }

    //上传头像
    public void uploadImage(Avatar avatar) {

        // The reply's data is read as a JSON array of strings.
        mallService.uploadImage(avatar, new BaseHttpRequestCallback<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject json) {
                if ("SUCCESS".equals(json.getString("code"))) {
                    // Only the first string of the data array reaches the view; any further
                    // entries are ignored.
                    settingView.showImageUploadSuccess(json.getJSONArray("data").getString(0));
                } else {
                    settingView.showError(json.getString("info"));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                settingView.showNetWorkFailure();
            }
        });
    }

    //保存图片头像
    public void updateUserHeadImage(String url) {
        // The url is sent as given; the server's info text goes to the view on both success and
        // failure.
        baseInfoService.setUserHeadImage(url, new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if ("SUCCESS".equals(baseEntity.getCode())) {
                    settingView.showUpdateHeandSuccess(baseEntity.getInfo());
                } else {
                    settingView.showError(baseEntity.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                settingView.showNetWorkFailure();
            }
        });
    }

}

/*
 * Callbacks for User details, for an image upload that returns its URL, and for a completed Heand
 * update with its URL.
 */
package com.caldadex.jscd_seller.view.system;

import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface SettingView extends BaseView {
    void showUserInfo(User userInfo);

    void showImageUploadSuccess(String url);

    void showUpdateHeandSuccess(String url);

}

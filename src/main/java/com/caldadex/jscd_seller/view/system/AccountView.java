/*
 * Screen callback that is given user details as a raw fastjson object rather than a User.
 */
package com.caldadex.jscd_seller.view.system;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface AccountView extends BaseView {
    void showUserInfo(JSONObject userInfo);
}

/*
 * Screen callback that signals a successful login, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.system;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface LoginView extends BaseView{
    void showLoginSuccess();
}

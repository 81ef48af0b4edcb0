/*
 * Callbacks for registration success and for message-code success or failure, where each
 * message-code callback carries a message string.
 */
package com.caldadex.jscd_seller.view.system;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface RegisterView extends BaseView {
    void showRegisterSuccess();

    void showMessageCodeSuccess(String message);

    void showMessageCodeErroe(String message);
}

/*
 * Callbacks for message success and for password success, neither of which carries a payload.
 */
package com.caldadex.jscd_seller.view.system;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface SetPasswordView extends BaseView {
    void showMessageSuccess();

    void showPasswordSuccess();
}

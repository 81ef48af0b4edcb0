/*
 * Screen callbacks for a completed cash withdrawal and for showing the current User's details.
 */
package com.caldadex.jscd_seller.view.assent;

import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface WithdrawCashView extends BaseView {
    void showWithdrawCashSuccess();

    void showUserInfo(User result);

}

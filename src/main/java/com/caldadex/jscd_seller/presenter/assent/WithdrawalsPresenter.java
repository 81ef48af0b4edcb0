package com.caldadex.jscd_seller.presenter.assent;

/**
 * 提现历史
 */
public class WithdrawalsPresenter {
}

package com.caldadex.jscd_seller.view.common;

/**
 * Every extending view must implement these; the che300 estimate views do not extend it.
 */
public interface BaseView {
    void showNetWorkFailure();

    void showNoData();

    void showError(String error);
}

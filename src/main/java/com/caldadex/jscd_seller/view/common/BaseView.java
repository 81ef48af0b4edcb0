package com.caldadex.jscd_seller.view.common;

/**
 * Every extending view must implement these; of the che300 views only EstimateResultView extends it.
 */
public interface BaseView {
    void showNetWorkFailure();

    void showNoData();

    void showError(String error);
}

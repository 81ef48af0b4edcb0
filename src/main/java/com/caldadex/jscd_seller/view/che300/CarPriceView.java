package com.caldadex.jscd_seller.view.che300;

/**
 * 车300  汽车估价页 View
 */
public interface CarPriceView {
    /**
     * This view does not extend BaseView, so it declares no error or network-failure callbacks.
     */
    void updateListView();
}

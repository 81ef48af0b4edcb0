/*
 * Screen callback that signals a successful submit and carries no payload.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface PurchaseView extends BaseView {
    void submitSuccess();
}

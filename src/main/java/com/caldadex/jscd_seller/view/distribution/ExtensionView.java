/*
 * Screen callback for a single QrCode result, plus BaseView's failure, empty and error callbacks.
 */
package com.caldadex.jscd_seller.view.distribution;

import com.caldadex.jscd_seller.model.entity.distribution.QrCode;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface ExtensionView extends BaseView {
    void showQrCode(QrCode qr);

}

/*
 * Callbacks for an uploaded image's URL and for a completed estimate.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.view.common.BaseView;

public interface FamousProductView extends BaseView {
    void showImageUploadSuccess(String imgUrl);

    void showEstimateSuccess();
}

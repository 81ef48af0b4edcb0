/*
 * Screen callback for one ProductInfo result, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.model.entity.mall.ProductInfo;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface ProductInfoView extends BaseView {
    void showProductInfo(ProductInfo productInfo);
}

/*
 * Screen callback for a loaded FamousBrandList list, plus BaseView's network-failure, no-data and
 * error callbacks.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.model.entity.mall.FamousBrandList;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface FamousBrandView extends BaseView {
    void showFamousBrandList(List<FamousBrandList> info);
}

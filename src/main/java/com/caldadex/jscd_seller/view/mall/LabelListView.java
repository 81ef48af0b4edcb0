/*
 * Screen callback for a loaded LabelList list, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.model.entity.mall.LabelList;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface LabelListView extends BaseView {
    void showLabelList(List<LabelList> info);
}

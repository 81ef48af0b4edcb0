/*
 * Screen callback for a loaded ClassifyList list, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.model.entity.mall.ClassifyList;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface ClassifyView extends BaseView {
    void showClassifyList(List<ClassifyList> info);
}

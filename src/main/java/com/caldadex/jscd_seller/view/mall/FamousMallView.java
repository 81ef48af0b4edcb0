/*
 * Screen callback for one page of FamousList entries, passed together with that page's pageNum.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.model.entity.mall.FamousList;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface FamousMallView extends BaseView {

    void showListInfo(List<FamousList> famousLists, int pageNum);

}

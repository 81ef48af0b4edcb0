/*
 * Callbacks for a page of GoodsList entries, tagged with its pageNum, and for one fetched
 * GoodsList product, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.mall;

import com.caldadex.jscd_seller.model.entity.mall.GoodsList;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

/**
 * 购车商城 View层
 */
public interface CarMallView extends BaseView {
    void showListInfo(List<GoodsList> goodsLists, int pageNum);//上拉加载  下拉刷新

    void getProductSuccess(GoodsList goods);
}

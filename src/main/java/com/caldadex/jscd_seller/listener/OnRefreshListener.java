package com.caldadex.jscd_seller.listener;

import com.caldadex.jscd_seller.widget.PullToRefreshLayout;

/**
 *
 * 类描述：刷新监听器
 */
public interface OnRefreshListener {

    /**
     * 加载操作
     */
    void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

    /**
     * 刷新操作
     */
    void onRefresh(PullToRefreshLayout pullToRefreshLayout);
}

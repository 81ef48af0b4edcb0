/*
 * Two constants matching the listener's onLoadMore and onRefresh callbacks.
 */
package com.caldadex.jscd_seller.model.entity.common;

/**
 *
 * 类描述：刷新类型
 */
public enum RefreshType {

    LOAD,REFRESH;
}

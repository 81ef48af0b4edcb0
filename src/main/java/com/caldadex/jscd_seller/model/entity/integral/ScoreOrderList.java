/*
 * Adds a Page and a List of ScoreOrder to BaseEntity; getData returns null until setData is
 * called, so iterating it before then throws NullPointerException. toString prints both fields,
 * then BaseEntity's own text.
 */
package com.caldadex.jscd_seller.model.entity.integral;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.common.Page;

import java.util.List;

/**
 *         功能描述：积分订单列表
 */

public class ScoreOrderList extends BaseEntity {
    private Page page;
    private List<ScoreOrder> data;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<ScoreOrder> getData() {
        return data;
    }

    public void setData(List<ScoreOrder> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ScoreOrderList{" +
                "page=" + page +
                ", data=" + data +
                "} " + super.toString();
    }
}

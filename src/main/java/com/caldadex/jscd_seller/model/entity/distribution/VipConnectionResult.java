/*
 * Extends BaseEntity with a Page and a list of VipConnection entries. setData keeps the caller's
 * list reference rather than a copy, so later changes to that list show through getData; toString
 * prints page and data, then the superclass text.
 */
package com.caldadex.jscd_seller.model.entity.distribution;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.common.Page;

import java.util.List;

/**
 *         功能描述：绑定用户列表
 */

public class VipConnectionResult extends BaseEntity{

    private Page page;
    private List<VipConnection> data;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<VipConnection> getData() {
        return data;
    }

    public void setData(List<VipConnection> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VipConnectionResult{" +
                "page=" + page +
                ", data=" + data +
                "} " + super.toString();
    }
}

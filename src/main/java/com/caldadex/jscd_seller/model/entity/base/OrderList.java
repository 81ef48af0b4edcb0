/*
 * Response wrapper that adds a list of Order entries to BaseEntity's code and info. toString
 * prints the list and then appends BaseEntity's string.
 */
package com.caldadex.jscd_seller.model.entity.base;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class OrderList extends BaseEntity {

    /**
     * This list is null until setData is called.
     */
    private List<Order> data;

    public List<Order> getData() {
        return data;
    }

    public void setData(List<Order> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderList{" +
                "data=" + data +
                '}' + super.toString();
    }
}

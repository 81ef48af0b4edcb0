/*
 * Response wrapper that adds a list of Address entries to BaseEntity's code and info. toString
 * prints the list and then appends BaseEntity's string.
 */
package com.caldadex.jscd_seller.model.entity.base;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class AddressList extends BaseEntity {

    /**
     * This list is null until setData is called.
     */
    private List<Address> data;

    public List<Address> getData() {
        return data;
    }

    public void setData(List<Address> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AddressList{" +
                "data=" + data +
                '}' + super.toString();
    }
}

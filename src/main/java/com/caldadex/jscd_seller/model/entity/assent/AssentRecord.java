/*
 * Response wrapper that adds a list of Assent records to BaseEntity's code and info. toString
 * prints the list and then appends BaseEntity's own string.
 */
package com.caldadex.jscd_seller.model.entity.assent;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class AssentRecord extends BaseEntity {

    /**
     * This list is null until setData is called.
     */
    private List<Assent> data;

    public List<Assent> getData() {
        return data;
    }

    public void setData(List<Assent> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AssentRecord{" +
                "data=" + data +
                '}' + super.toString();
    }
}

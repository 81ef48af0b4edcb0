/*
 * Response wrapper that adds a list of Profit entries to BaseEntity's code and info. These are the
 * same entries that CommissionDetailsAdapter shows.
 */
package com.caldadex.jscd_seller.model.entity.assent;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class ProfitList extends BaseEntity {

    /**
     * This list is null until setData is called.
     */
    private List<Profit> data;

    public List<Profit> getData() {
        return data;
    }

    public void setData(List<Profit> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProfitList{" +
                "data=" + data +
                '}' + super.toString();
    }
}

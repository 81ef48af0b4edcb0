/*
 * Same shape as IntegralGoodsList but for Integral records: a BaseEntity subclass whose data list
 * is set and read as a whole, with the given list reference stored as it is.
 */
package com.caldadex.jscd_seller.model.entity.integral;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class IntegralList extends BaseEntity {

    private List<Integral> data;

    public List<Integral> getData() {
        return data;
    }

    public void setData(List<Integral> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IntegralList{" +
                "data=" + data +
                '}' + super.toString();
    }
}

/*
 * Pairs BaseEntity's inherited fields with a list of IntegralGoods in data. data stays null until
 * setData is called, and toString then prints data=null before the BaseEntity text.
 */
package com.caldadex.jscd_seller.model.entity.integral;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class IntegralGoodsList extends BaseEntity {

    private List<IntegralGoods> data;

    public List<IntegralGoods> getData() {
        return data;
    }

    public void setData(List<IntegralGoods> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IntegralGoodsList{" +
                "data=" + data +
                '}' + super.toString();
    }
}

/*
 * Extends BaseEntity with an address record, a double money, an int score and a list of cache
 * entries, each behind a plain getter and setter. toString prints these four fields only and,
 * unlike an override that calls super.toString, leaves out BaseEntity's fields.
 */
package com.caldadex.jscd_seller.model.entity.mall;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class OrderInfo extends BaseEntity {

    /**
     * money : 668
     * score : 500
     * cache : [{"goods_id":1,"goods_name":"甘梅花(蓝魔权杖)","goods_price":668,
     * "goods_num":1,"spec_id":"","log":"【商品快照】"}]
     */

    private address address_data;
    private double money;
    private int score;
    /**
     * The field and its element type share the spelling cache; Java resolves the name as a type
     * inside List<> and as this field in expressions.
     */
    private List<cache> cache;

    @Override
    public String toString() {
        return "OrderInfo{" +
                "address_data=" + address_data +
                ", money=" + money +
                ", score=" + score +
                ", cache=" + cache +
                '}';
    }

    public address getAddress_data() {
        return address_data;
    }

    public void setAddress_data(address address_data) {
        this.address_data = address_data;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<cache> getCache() {
        return cache;
    }

    public void setCache(List<cache> cache) {
        this.cache = cache;
    }


}

/*
 * Filter holder with seven int fields and one String price, and a getter and setter for each. No
 * field depends on another, and no combination is checked. Every int reads 0 until set, so a new
 * bean has all of them at 0.
 */
package com.caldadex.jscd_seller.model.entity.common;

/**
 * 商品列表筛选条件
 */
public class GoodsListBean {

    private int id;
    private int p_order;
    /**
     * brand_id and brand are separate fields; setting one leaves the other unchanged.
     */
    private int brand_id;
    /**
     * price is the only text field, so an unset price reads null while every other field reads 0.
     */
    private String price;
    private int bidding;
    /**
     * A brand value of 0 looks the same as one that was never set.
     */
    private int brand;
    private int tag;
    /**
     * fixed_price is an int, unlike price, which is a String.
     */
    private int fixed_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getP_order() {
        return p_order;
    }

    public void setP_order(int p_order) {
        this.p_order = p_order;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBidding() {
        return bidding;
    }

    public void setBidding(int bidding) {
        this.bidding = bidding;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getFixed_price() {
        return fixed_price;
    }

    public void setFixed_price(int fixed_price) {
        this.fixed_price = fixed_price;
    }

    /**
     * toString quotes only price, since it is the one String field.
     */
    @Override
    public String toString() {
        return "GoodsListBean{" +
                "id=" + id +
                ", p_order=" + p_order +
                ", brand_id=" + brand_id +
                ", price='" + price + '\'' +
                ", bidding=" + bidding +
                ", brand=" + brand +
                ", tag=" + tag +
                ", fixed_price=" + fixed_price +
                '}';
    }
}

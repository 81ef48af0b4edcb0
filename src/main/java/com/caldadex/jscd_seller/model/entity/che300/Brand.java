/*
 * Pairs an int brand_id with a brand_name. An unset id reads 0, so 0 cannot be told apart from a
 * missing id.
 */
package com.caldadex.jscd_seller.model.entity.che300;

/**
 * 品牌
 */
public class Brand {

    private int brand_id;
    private String brand_name;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    @Override
    public String toString() {
        return "Brand{" +
                "brand_id=" + brand_id +
                ", brand_name='" + brand_name + '\'' +
                '}';
    }
}

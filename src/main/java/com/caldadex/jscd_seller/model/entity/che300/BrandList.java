/*
 * Wrapper whose only field is a list of Brand entries. Unlike the BaseEntity wrappers, it carries
 * no code or info.
 */
package com.caldadex.jscd_seller.model.entity.che300;

import java.util.List;

public class BrandList {

    private List<Brand> brand_list;

    public List<Brand> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<Brand> brand_list) {
        this.brand_list = brand_list;
    }

    @Override
    public String toString() {
        return "BrandList{" +
                "brand_list=" + brand_list +
                '}';
    }
}

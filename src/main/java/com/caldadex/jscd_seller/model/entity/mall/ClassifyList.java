/*
 * Holds one category name as a string, with a getter, a setter and a toString that quotes it.
 */
package com.caldadex.jscd_seller.model.entity.mall;

/**
 * 商品分类
 */
public class ClassifyList {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ClassifyList{" +
                "name='" + name + '\'' +
                '}';
    }
}

/*
 * Holds one label name string; besides the getter and setter it has only a toString that quotes
 * the name.
 */
package com.caldadex.jscd_seller.model.entity.mall;

/**
 * 标签
 */
public class LabelList {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "LabelList{" +
                "name='" + name + '\'' +
                '}';
    }
}

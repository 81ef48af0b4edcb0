/*
 * Holds one brand entry, an int id and a string name. id is primitive, so an entry built without
 * setId reports id 0 rather than null.
 */
package com.caldadex.jscd_seller.model.entity.mall;

/**
 * 知名品牌
 */
public class FamousBrandList {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FamousBrandList{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}

/*
 * Holds one delivery address for an order: an int id, the receiver's name and mobile, and the
 * address text. id is primitive, so an address never given an id reads 0.
 */
package com.caldadex.jscd_seller.model.entity.mall;

/**
 * 订单收货地址: id 0 means none.
 */
public class address {

    private int id;
    private String name;
    private String mobile;
    /**
     * This field has the same name as the lowercase class; getAddress returns this string, not an
     * address object.
     */
    private String address;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "address{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}

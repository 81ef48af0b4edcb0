/*
 * Serializable delivery address holder with a String id, name, mobile, address text and an int
 * status. Because it is Serializable, it can go into an Intent or Bundle as an extra.
 */
package com.caldadex.jscd_seller.model.entity.base;

import java.io.Serializable;

/**
 * 配送地址: status 1 is the assigned one.
 */
public class Address implements Serializable {

    /**
     * The id is kept as text, not a number.
     */
    private String id;
    private String name;
    private String mobile;
    private String address;
    /**
     * An int defaults to 0, so a newly built Address is not the assigned one until status is set
     * to 1.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * toString prints status without quotes because it is an int.
     */
    @Override
    public String toString() {
        return "Address{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", status=" + status +
                '}';
    }
}

/*
 * Serializable city holder with an int city_id and the city name, province name and initial as
 * Strings, so it can go into a Bundle as an extra.
 */
package com.caldadex.jscd_seller.model.entity.che300;

import java.io.Serializable;

/**
 * 城市: initial is the upper-case first letter.
 */
public class City implements Serializable {

    /**
     * An unset city_id reads 0.
     */
    private int city_id;
    private String city_name;
    private String prov_name;
    /**
     * setInitial stores the value unchanged, so the upper-case rule holds only if whoever sets it
     * supplies an upper-case letter.
     */
    private String initial;

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProv_name() {
        return prov_name;
    }

    public void setProv_name(String prov_name) {
        this.prov_name = prov_name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    @Override
    public String toString() {
        return "City{" +
                "city_id=" + city_id +
                ", city_name='" + city_name + '\'' +
                ", prov_name='" + prov_name + '\'' +
                ", initial='" + initial + '\'' +
                '}';
    }
}

/*
 * Wrapper whose only field is a list of City entries, with no code or info.
 */
package com.caldadex.jscd_seller.model.entity.che300;

import java.util.List;

public class CityList {

    private List<City> city_list;

    public List<City> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<City> city_list) {
        this.city_list = city_list;
    }

    @Override
    public String toString() {
        return "CityList{" +
                "city_list=" + city_list +
                '}';
    }
}

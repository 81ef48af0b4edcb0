/*
 * Wrapper whose only field is a list of CarSeries entries, with no code or info.
 */
package com.caldadex.jscd_seller.model.entity.che300;

import java.util.List;

public class CarSeriesList {

    private List<CarSeries> series_list;

    public List<CarSeries> getSeries_list() {
        return series_list;
    }

    public void setSeries_list(List<CarSeries> series_list) {
        this.series_list = series_list;
    }

    @Override
    public String toString() {
        return "CarSeriesList{" +
                "series_list=" + series_list +
                '}';
    }
}

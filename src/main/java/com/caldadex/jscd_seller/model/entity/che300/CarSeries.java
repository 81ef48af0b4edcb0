/*
 * Pairs an int series_id with a series_name. An unset id reads 0, so 0 cannot be told apart from a
 * missing id.
 */
package com.caldadex.jscd_seller.model.entity.che300;

/**
 * 车系
 */
public class CarSeries {

    private int series_id;
    private String series_name;

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    @Override
    public String toString() {
        return "CarSeries{" +
                "series_id=" + series_id +
                ", series_name='" + series_name + '\'' +
                '}';
    }
}

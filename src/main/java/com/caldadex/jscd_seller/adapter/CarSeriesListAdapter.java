/*
 * Lists car series by name in simple_list_item_1 rows, using each series' id as the row id so that
 * click handlers receive the series id instead of a position.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.model.entity.che300.CarSeries;

import java.util.List;

/**
 * 汽车系列适配器类
 */
public class CarSeriesListAdapter extends BaseAdapter {
    private List<CarSeries> series;
    private LayoutInflater inflater;

    public CarSeriesListAdapter(Context context, List<CarSeries> series) {
        this.series = series;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return series != null ? series.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return series != null ? series.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Checks both the list and the entry before reading the series id; either being null gives
        // -1.
        return series != null&&series.get(position) != null ? series.get(position).getSeries_id() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, so the view can be cast and filled
            // with the series name.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
        }

        CarSeries carSeries = series != null ? series.get(position) : null;
        TextView textView = null;
        if (carSeries != null) {
            textView = (TextView) convertView;
            textView.setText(carSeries.getSeries_name());
        }
        return textView;
    }
}

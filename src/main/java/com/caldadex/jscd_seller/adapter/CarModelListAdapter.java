/*
 * Lists car models by name in simple_list_item_1 rows, using each model's id as the row id so that
 * click handlers receive the model id instead of a position.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.model.entity.che300.CarModel;

import java.util.List;

/**
 * 车型信息适配器类
 */
public class CarModelListAdapter extends BaseAdapter {
    private List<CarModel> models;
    private LayoutInflater inflater;

    public CarModelListAdapter(Context context, List<CarModel> models) {
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return models != null ? models.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Goes through getItem, so both a missing list and a null entry produce -1 instead of an
        // exception.
        CarModel model = (CarModel) getItem(position);
        return model == null ? -1 : model.getModel_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, so the recycled or new view can be
            // cast and given the model name.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
        }
        CarModel model = models != null ? models.get(position) : null;
        TextView textView = null;
        if (model != null) {
            textView = (TextView) convertView;
            textView.setText(model.getModel_name());
        }
        return textView;
    }
}

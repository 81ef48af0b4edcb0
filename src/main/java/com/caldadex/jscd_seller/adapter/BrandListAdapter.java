/*
 * Lists car brands by name using Android's single-line simple_list_item_1 row. Each row's id is
 * the brand's own id, so an item click listener receives the brand id directly.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.model.entity.che300.Brand;

import java.util.List;

/**
 * 品牌列表数据适配器类
 */
public class BrandListAdapter extends BaseAdapter {
    private List<Brand> brands;
    private LayoutInflater inflater;

    public BrandListAdapter(Context context, List<Brand> brands) {
        inflater = LayoutInflater.from(context);
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands != null ? brands.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return brands != null ? brands.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Returns the brand id instead of the position, and -1 only when there is no list.
        return brands != null ? brands.get(position).getBrand_id() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the new or recycled view
            // can be cast and filled directly.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
        }
        Brand brand = (Brand) getItem(position);
        TextView textView = null;
        if (brand != null) {
            textView = (TextView) convertView;
            textView.setText(brand.getBrand_name());
        }
        return textView;
    }
}

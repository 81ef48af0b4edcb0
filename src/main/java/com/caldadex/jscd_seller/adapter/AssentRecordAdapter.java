/*
 * Shows asset records one per row, with the amount, status, remark and time read from Assent
 * getters. Rows are inflated from layout_listview_item6 only when none can be reused, and they are
 * recycled through a ViewHoleder kept in the view's tag, so getView usually only rebinds text.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.model.entity.assent.Assent;

import java.util.List;

/**
 * 资产记录适配器
 */
public class AssentRecordAdapter extends BaseAdapter {
    private List<Assent> assents;
    private LayoutInflater inflater;

    public AssentRecordAdapter(Context context, List<Assent> assents) {
        inflater = LayoutInflater.from(context);
        this.assents = assents;
    }

    @Override
    public int getCount() {
        return assents != null ? assents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return assents != null ? assents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder caches the four TextViews, so recycled rows skip the findViewById lookups.
        ViewHoleder viewHoleder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_listview_item6, null);
            viewHoleder = new ViewHoleder(convertView);
            convertView.setTag(viewHoleder);
        } else {
            viewHoleder = (ViewHoleder) convertView.getTag();
        }

        Assent assent = assents != null ? assents.get(position) : null;
        if (assent != null) {
            // The 元 unit is appended to the amount; for example, money 50 is shown as "50元".
            viewHoleder.money.setText(assent.getMoney() + "元");
            viewHoleder.status.setText(assent.getStatus());
            viewHoleder.remark.setText(assent.getRemark());
            viewHoleder.date.setText(assent.getAddtime());
        }
        return convertView;
    }


    /**
     * Built once per inflated row and reused for as long as that row view is recycled.
     */
    public class ViewHoleder {
        public TextView money;
        public TextView status;
        public TextView remark;
        public TextView date;

        public ViewHoleder(View view) {
            money = (TextView) view.findViewById(R.id.listview_item6_money);
            status = (TextView) view.findViewById(R.id.listview_item6_status);
            remark = (TextView) view.findViewById(R.id.listview_item6_remark);
            date = (TextView) view.findViewById(R.id.listview_item6_date);
        }
    }
}

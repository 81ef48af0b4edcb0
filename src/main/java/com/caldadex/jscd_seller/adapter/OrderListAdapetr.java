/*
 * Shows a list of Order records as rows with a picture, name, price in 万, deposit and payment
 * time. getView reuses recycled row views through a ViewHolder kept as each view's tag. It hands
 * the picture URL and the row's own ImageView to ImageLoaderManager.loadImage, then fills the text
 * fields.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.base.Order;

import java.util.List;

/**
 * 认筹中的房产列表
 */
public class OrderListAdapetr extends BaseAdapter {
    /**
     * May be null; count and item lookup then report an empty list.
     */
    private List<Order> orders;
    private LayoutInflater inflater;

    public OrderListAdapetr(Context context, List<Order> orders) {
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders != null ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows inflate the layout and find their child views; recycled rows take the
        // holder from their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_listview_item8,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stays null when there is no list, which skips binding and returns the row unchanged.
        Order data = null;
        if(orders!=null){
            data = orders.get(position);
        }
        if(data!=null){
            // The image is loaded straight into this row's logo view, unlike the tag-based lookup
            // in the other adapters.
            ImageLoaderManager.loadImage(data.getPic(),holder.logo);
            holder.name.setText(data.getName());
            // Texts are built by concatenation, e.g. a practical price of 120 renders as 价格:120万
            // and a deposit of 5000 as 定金:5000￥.
            holder.practicalPrice.setText("价格:"+data.getPractical_price()+"万");
            holder.totalPrice.setText("定金:"+data.getTotalprice()+"￥");
            holder.paytime.setText("付定时间:"+data.getPaytime());
        }
        return convertView;
    }

    /**
     * logo is public while the text views are private to the holder.
     */
    public class ViewHolder{
        public ImageView logo;
        private TextView name;
        private TextView practicalPrice;
        private TextView totalPrice;
        private TextView paytime;

        public ViewHolder(View view) {
            logo = (ImageView) view.findViewById(R.id.listview_item8_img_logo);
            name = (TextView) view.findViewById(R.id.listview_item8_text_name);
            practicalPrice = (TextView) view.findViewById(R.id.listview_item8_text_practical_price);
            totalPrice = (TextView) view.findViewById(R.id.listview_item8_text_totalprice);
            paytime = (TextView) view.findViewById(R.id.listview_item8_text_paytime);
        }
    }
}

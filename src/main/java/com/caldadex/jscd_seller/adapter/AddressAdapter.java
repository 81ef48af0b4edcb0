/*
 * Lists saved addresses, one row per Address, each showing the name, mobile number, address text
 * and a used or unused badge. Every row has edit and delete buttons, and all of their clicks go to
 * this adapter. onClick finds the row's holder through the view tag and forwards that row's
 * Address to AddressActivity's editAddress or removeAddrress. Rows are recycled, with the holder
 * stored as the row view's tag.
 */
package com.caldadex.jscd_seller.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.AddressActivity;
import com.caldadex.jscd_seller.model.entity.base.Address;

import java.util.List;

/**
 * 地址列表适配器类
 */
public class AddressAdapter extends BaseAdapter implements View.OnClickListener {
    private List<Address> datas;
    private LayoutInflater inflater;
    /**
     * Kept as the concrete AddressActivity rather than a plain Context because onClick calls its
     * edit and remove methods.
     */
    private AddressActivity context;

    public AddressAdapter(AddressActivity context, List<Address> datas) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder viewHolder;
        // A row is inflated and given a holder tag only when there is no view to recycle; a
        // recycled row already carries its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_listview_item8, null);
            viewHolder = new AddressViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }

        Address address = (Address) getItem(position);
        // The holder records the Address currently shown, so a click on a recycled row acts on
        // that address and not on the one first bound to the row.
        viewHolder.addressBean = address;
        if (address != null) {
            viewHolder.name.setText(address.getName());
            viewHolder.phone.setText(address.getMobile());
            viewHolder.address.setText(address.getAddress());
            // Status 1 is shown as a red "已使用" badge with white text; every other value, including
            // 0, gets the gray "未使用" style.
            if (address.getStatus() == 1) {
                viewHolder.status.setBackgroundResource(R.drawable.bg_style_redbg_radius3dp);
                viewHolder.status.setText("已使用");
                viewHolder.status.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder.status.setBackgroundResource(R.drawable.bg_style_graybg_radius3dp);
                viewHolder.status.setText("未使用");
                viewHolder.status.setTextColor(Color.parseColor("#A1A1A1"));
            }

            // The adapter acts as one shared listener for all rows; onClick tells the rows apart
            // through the view hierarchy, not through separate listener objects.
            viewHolder.edit.setOnClickListener(this);
            viewHolder.delete.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Relies on the edit and delete views sitting exactly two levels below the root of the
        // layout_listview_item8 row, since going two parents up must reach the view whose tag is
        // the holder. If no holder is found, a null address is passed to the activity.
        View row = (View) v.getParent().getParent();
        AddressViewHolder viewHolder = row != null ? (AddressViewHolder) row.getTag() : null;
        Address address = viewHolder != null ? viewHolder.addressBean : null;
        switch (v.getId()) {
            case R.id.listview_item8_text_edit:
                //编辑事件
                context.editAddress(address);
                break;
            case R.id.listview_item8_text_delete:
                //删除事件
                context.removeAddrress(address);
                break;
        }
    }


    /**
     * Caches the row's TextViews and the bound Address so that getView and onClick can both reach
     * them.
     */
    public class AddressViewHolder {
        public Address addressBean;//地址 bean
        public TextView name;//人名
        public TextView phone;//手机号码
        public TextView address;//地址
        public TextView status;//使用状态
        public TextView edit;//编辑
        public TextView delete;//删除

        public AddressViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.listview_item8_text_name);
            phone = (TextView) view.findViewById(R.id.listview_item8_text_phone);
            address = (TextView) view.findViewById(R.id.listview_item8_text_address);
            status = (TextView) view.findViewById(R.id.listview_item8_text_status);
            edit = (TextView) view.findViewById(R.id.listview_item8_text_edit);
            delete = (TextView) view.findViewById(R.id.listview_item8_text_delete);
        }
    }
}

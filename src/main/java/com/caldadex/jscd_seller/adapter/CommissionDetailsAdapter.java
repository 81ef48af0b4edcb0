/*
 * Feeds a ListView with Profit rows built from layout_listview_item3. Each new row view gets a
 * ViewHolder stored in its tag, so a recycled view reuses its two TextViews without calling
 * findViewById again. The list is kept by reference, not copied, so a caller that changes it must
 * call notifyDataSetChanged itself.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.model.entity.assent.Profit;

import java.util.List;

/**
 * 佣金明细数据适配器: who the commission came from and how much.
 */
public class CommissionDetailsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Profit> profits;

	public CommissionDetailsAdapter(Context context, List<Profit> profits) {
		super();
		this.profits = profits;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows and getView is never
		// reached.
		return profits != null ? profits.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return profits != null ? profits.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position is the id; no Profit field is used.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row view is inflated only when there is none to reuse; the else branch reads back the
		// holder set here.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listview_item3, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Profit data = profits.get(position);
		// A null entry leaves a recycled row showing the name and amount it last held.
		if (data != null) {
			holder.name.setText(data.getFromname());
			// The amount is shown as text with 元 appended, for example "12.50" becomes "12.50元";
			// it is not parsed.
			holder.money.setText(data.getFxyj() + "元");
		}
		return convertView;
	}

	public class ViewHolder {
		public TextView name;
		public TextView money;

		public ViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.listview_item3_text_name);
			money = (TextView) view.findViewById(R.id.listview_item3_text_money);
		}
	}
}

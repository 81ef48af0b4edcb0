/*
 * Binds Team entries into recycled layout_listview_item4 rows: a round head image through
 * ImageLoaderManager plus three text fields. Each row keeps its ViewHolder in its tag. VipAdapter
 * reuses this class unchanged by passing in a list of VipConnection.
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
import com.caldadex.jscd_seller.model.entity.distribution.Team;

import java.util.List;

/**
 * 人脉数据适配器: head image, nickname, phone and date joined.
 */
public class ConnectionAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The wildcard lets a subclass pass a list of a Team subtype, as VipAdapter does. The adapter
	 * only reads from the list.
	 */
	private List<? extends Team> teams;

	public ConnectionAdapter(Context context, List<? extends Team> teams) {
		super();
		this.teams = teams;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is requested.
		return teams != null ? teams.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return teams != null ? teams.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflation with no parent only happens when there is no view to recycle; the holder
			// is stored in the tag for later binds.
			convertView = inflater.inflate(R.layout.layout_listview_item4, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Team data = teams.get(position);
		// A null entry skips binding, so a recycled row keeps its previous image and text.
		if (data != null) {
			// The holder's ImageView is handed over again on every bind, together with the current
			// entry's url.
			ImageLoaderManager.loadCircleImage(data.getHeadimgurl(), holder.logo);
			holder.name.setText(data.getNickname());
			holder.phone.setText(data.getMobile());
			holder.date.setText(data.getAddtime());
		}
		return convertView;
	}

	public class ViewHolder {
		public ImageView logo;
		public TextView name;
		public TextView phone;
		public TextView date;

		public ViewHolder(View view) {
			// All four view lookups happen once per inflated row, not on each scroll.
			logo = (ImageView) view.findViewById(R.id.listview_item4_img_logo);
			name = (TextView) view.findViewById(R.id.listview_item4_text_name);
			phone = (TextView) view.findViewById(R.id.listview_item4_text_phone);
			date = (TextView) view.findViewById(R.id.listview_item4_text_date);
		}
	}
}

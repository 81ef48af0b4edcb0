/*
 * Binds each Message's title and ctiem into recycled layout_listview_item2 rows. The holder's
 * message field is replaced on every bind, so it always matches the position last bound to that
 * view.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.model.entity.base.Message;

import java.util.List;

/**
 * 消息列表数据适配器. Each row's tag is its ViewHolder, which holds the Message shown.
 */
public class MessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Message> messages;

	public MessageAdapter(Context context, List<Message> messages) {
		super();
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return messages != null ? messages.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A new view is inflated only when none can be reused, and its holder goes into the
			// tag.
			convertView = inflater.inflate(R.layout.layout_listview_item2, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Message data = messages.get(position);
		// This is set before the null check, so a null entry clears the message of a recycled
		// holder. Its text views keep their old text.
		holder.message = data;
		if (data != null) {
			holder.title.setText(data.getTitle());
			holder.date.setText(data.getCtiem());
		}
		return convertView;
	}

	public class ViewHolder {
		/**
		 * This field is the Message last bound to this row, or null when that entry was null.
		 */
		public Message message;
		public TextView title;
		public TextView date;

		public ViewHolder(View view) {
			title = (TextView) view.findViewById(R.id.listview_item2_text_title);
			date = (TextView) view.findViewById(R.id.listview_item2_text_date);
		}
	}
}

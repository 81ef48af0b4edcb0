/*
 * Binds a list of Integral entries to ListView rows showing the score with a 积分 suffix, a remark
 * and the time it was added. getView recycles row views through a ViewHolder stored in each view's
 * tag and only sets text, so no asynchronous work is tied to a row.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.model.entity.integral.Integral;

import java.util.List;

/**
 * 积分记录数据适配器
 */
public class RecordAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	/**
	 * Null is allowed: getCount then returns 0 and getView never reaches the binding step.
	 */
	private List<Integral> integrals;
	
	public RecordAdapter(Context context, List<Integral> integrals) {
		super();
		this.integrals = integrals;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return integrals!=null ? integrals.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return integrals!=null ? integrals.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows inflate the layout and look up the three text views; recycled rows reuse
		// the holder from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listview_item5,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Integral data = null;
		if(integrals!=null){
			data = integrals.get(position);
		}
		if(data!=null){
			// Concatenation shows a score of 20 as 20积分.
			holder.score.setText(data.getScore()+"积分");
			holder.remark.setText(data.getRemark());
			holder.date.setText(data.getAddtime());
		}
		return convertView;
	}
	
	public class ViewHolder{
		public TextView score;
		public TextView remark;
		public TextView date;
		
		public ViewHolder(View view) {
			score = (TextView) view.findViewById(R.id.listview_item5_text_score);
			remark = (TextView) view.findViewById(R.id.listview_item5_text_remark);
			date = (TextView) view.findViewById(R.id.listview_item5_text_date);
		}
	}
}

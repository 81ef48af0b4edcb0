/*
 * Binds a list of ScoreOrder records to ListView rows showing name, total score with a 积分 suffix,
 * status, time and a picture. getView reuses recycled row views through a ViewHolder stored as the
 * view's tag, fills the text fields, then starts an asynchronous image load through the Universal
 * Image Loader singleton. Before the load, the row's logo ImageView is tagged with the picture
 * URL. When loading completes, the callback looks up a view in the ListView by that URL and sets
 * the bitmap only if some row still carries that tag.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.model.entity.integral.ScoreOrder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 积分兑换列表数据适配器
 */
public class ExchangeListAdapter extends BaseAdapter{
	/**
	 * Kept so load callbacks can search the list for the ImageView tagged with the finished URL.
	 */
	private final ListView listView;
	/**
	 * Held weakly, so get() may return null once the Context is collected; that value is passed to
	 * the ImageView built for each load and to the animation loader.
	 */
	private final WeakReference<Context> context;
	private final LayoutInflater inflater;
	private final List<ScoreOrder> datas;

	public ExchangeListAdapter(Context context,ListView listView,List<ScoreOrder> datas) {
		this.context = new WeakReference<>(context);
		this.inflater = LayoutInflater.from(context);
		this.listView = listView;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// A null list is reported as an empty list.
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
		ViewHolder holder;
		// Only new rows inflate the layout and build a holder; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listview_item11,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ScoreOrder data = (ScoreOrder) getItem(position);
		if(data!=null){
			holder.name.setText(data.getName());
			holder.score.setText(data.getTotalscore()+"积分");
			holder.status.setText(data.getStatus());
			holder.date.setText(data.getTime());
			// The URL tag marks which image this row expects; rebinding a recycled row replaces
			// it, so a late callback for the previous URL no longer finds this view.
			holder.logo.setTag(data.getPic());
			// Clears the old picture so a recycled row does not show the previous item's image
			// while loading.
			holder.logo.setImageDrawable(new ColorDrawable());
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
			// The load targets a new ImageView rather than holder.logo, so the visible view is
			// updated only in the callback below.
			ImageLoader.getInstance().displayImage(data.getPic() ,new ImageView(context.get()), options,new ImageLoadingListenerAdapter(){
				public WeakReference<Bitmap> bitmapWeakReference;

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap cacheBitmap) {
					bitmapWeakReference = new WeakReference<Bitmap>(cacheBitmap);
					// findViewWithTag compares tags with equals, so this finds a logo still tagged
					// with this URL, or null if no such row remains.
					ImageView image = (ImageView)listView.findViewWithTag(imageUri);
					if(image!=null) {
						Animation animation = AnimationUtils.loadAnimation(context.get(), R.anim.anim_push_in);
						image.startAnimation(animation);
						image.setImageBitmap(bitmapWeakReference.get());
						// Resetting the tag means later completions for the same URL no longer
						// match this view.
						image.setTag("");
					}
				}
			});
		}
		return convertView;
	}

	public class ViewHolder {
		private final ImageView logo;
		private final TextView name;
		private final TextView score;
		private final TextView status;
		private final TextView date;

		public ViewHolder(View view) {
			logo = (ImageView) view.findViewById(R.id.exchangeList_img_logo);
			name = (TextView) view.findViewById(R.id.exchangeList_text_name);
			score = (TextView) view.findViewById(R.id.exchangeList_text_score);
			status = (TextView) view.findViewById(R.id.exchangeList_text_status);
			date = (TextView) view.findViewById(R.id.exchangeList_text_date);
		}
	}

	/**
	 * Gives every ImageLoadingListener callback an empty body so anonymous subclasses override
	 * only onLoadingComplete.
	 */
	private class ImageLoadingListenerAdapter implements ImageLoadingListener {


		@Override
		public void onLoadingStarted(String imageUri, View view) {

		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}
	}
}

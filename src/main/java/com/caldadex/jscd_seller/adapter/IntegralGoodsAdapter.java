/*
 * Binds IntegralGoods items to ListView rows showing name, score, sum and an asynchronously loaded
 * picture. Rows are recycled through a ViewHolder kept in the view tag, and the holder also
 * records the item currently bound. The logo view is tagged with the image URL before
 * ImageLoader.loadImage fetches the bitmap with disk caching. On completion, the callback searches
 * the ListView for a view still tagged with that URL, animates it in and sets the bitmap, so rows
 * rebound to another item in the meantime are left alone.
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
import com.caldadex.jscd_seller.model.entity.integral.IntegralGoods;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 积分商品数据适配器
 */
public class IntegralGoodsAdapter extends BaseAdapter{
	/**
	 * Weak reference; get() may return null after the Context is collected, and the completion
	 * callback passes that value to the animation loader.
	 */
	private WeakReference<Context> context;
	private LayoutInflater inflater;
	private List<IntegralGoods> datas;
	private ListView listView;
	
	public IntegralGoodsAdapter(Context context, ListView listView, List<IntegralGoods> datas) {
		super();
		this.listView = listView;
		this.datas = datas;
		this.context = new WeakReference<Context>(context);
		// Builds the inflater from the referenced Context, read back right after it was wrapped.
		this.inflater = LayoutInflater.from(this.context.get());
	}
	
	@Override
	public int getCount() {
		// A null list is reported as an empty list.
		return datas!=null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas!=null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows inflate the layout and look up child views; recycled rows take the holder
		// from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listview_item7,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Stays null when no list was given, which skips all binding and returns the row as
		// inflated or recycled.
		IntegralGoods data = null;
		if(datas!=null){
			data = datas.get(position);
		}
		if(data!=null){
			// Records the bound item on the holder, so code holding the row view can read which
			// goods it shows.
			holder.goods = data;
			// The URL tag links this row to the pending load; rebinding a recycled row overwrites
			// it.
			holder.logo.setTag(data.getImgurl());
			// Blanks the logo so a recycled row does not keep the previous item's picture while
			// the new one loads.
			holder.logo.setImageDrawable(new ColorDrawable());
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
			// loadImage takes no target view, so the picture reaches the list only through the tag
			// lookup in the callback.
			ImageLoader.getInstance().loadImage(data.getImgurl(), options, new ImageLoadingListenerAdapter(){

				public WeakReference<Bitmap> bitmapWeakReference;

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap cacheBitmap) {
                    bitmapWeakReference = new WeakReference<Bitmap>(cacheBitmap);
                    // Null when no row in the ListView still carries this URL as its tag, in which
                    // case the bitmap is not shown.
                    ImageView image = (ImageView)listView.findViewWithTag(imageUri);
                    if(image!=null) {
                        Animation animation = AnimationUtils.loadAnimation(context.get(), R.anim.anim_push_in);
                        image.startAnimation(animation);
                        image.setImageBitmap(bitmapWeakReference.get());
                        // Clears the tag so this view no longer matches the URL on a later
                        // completion.
                        image.setTag("");
                    }
                }
			});
			holder.title.setText(data.getName());
			holder.integral.setText(data.getScore());
			// Appending an empty string turns the sum into its text form, e.g. 12 becomes "12".
			holder.count.setText(data.getSum()+"");
		}
		return convertView;
	}
	
	/**
	 * Public fields, including the bound goods, let code holding a row's tag read its views and
	 * item.
	 */
	public class ViewHolder{
		public IntegralGoods goods;
		public ImageView logo;
		public TextView title;
		public TextView integral;
		public TextView count;
		public TextView exchange;
		
		public ViewHolder(View view) {
			logo = (ImageView) view.findViewById(R.id.listview_item7_img_logo);
			title = (TextView) view.findViewById(R.id.listview_item7_text_title);
			integral = (TextView) view.findViewById(R.id.listview_item7_text_integral);
			count = (TextView) view.findViewById(R.id.listview_item7_text_count);
			exchange = (TextView) view.findViewById(R.id.listview_item7_text_exchange);
		}
	}
	/**
	 * Gives every ImageLoadingListener callback an empty body so the anonymous subclass above
	 * overrides only onLoadingComplete.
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

/*
 * Shows a vehicle's pictures using two pagers. One is a non-scrolling pager of five picture
 * fragments, switched by five category tabs; the other is an image carousel of eight drawables
 * that can be swiped in either direction. onCreate styles the status bar and toolbar, then calls
 * initView, viewpager and initData in that order; initData reads imgIdArray, which only viewpager
 * assigns, so that order must hold. The carousel adapter writes the current picture number into
 * num3, and initData writes the total into num4.
 */
package com.caldadex.jscd_seller.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.fragment.picture.PictureStorageFragment1;
import com.caldadex.jscd_seller.fragment.picture.PictureStorageFragment2;
import com.caldadex.jscd_seller.fragment.picture.PictureStorageFragment3;
import com.caldadex.jscd_seller.fragment.picture.PictureStorageFragment4;
import com.caldadex.jscd_seller.fragment.picture.PictureStorageFragment5;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.widget.viewpager.NoScrollViewPager;

public class CarPriceDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private  TextView car_appearance;
    private  TextView car_ben;
    private  TextView car_engine;
    private  TextView car_seat;
    private  TextView car_flaw;
    /**
     * Tabs in the same order as the fragment pages, so index i here is the tab for page i selected
     * in onClick; onClick also walks this array to restyle every tab.
     */
    private  TextView[] tvs;
    /**
     * Fragment pager driven by the category tabs; it is separate from viewPager below, which holds
     * the image carousel.
     */
    private  NoScrollViewPager viewpager;
    private  ViewPager viewPager;
    private  TextView num3;
    private  TextView num4;
    /**
     * Drawable ids for the carousel, eight entries with some repeated; its length is the total
     * shown in num4 and the modulus MyAdapter uses to map positions.
     */
    private int[] imgIdArray;
    /**
     * One ImageView per entry of imgIdArray, at the same index; MyAdapter reuses these views for
     * every position instead of creating new ones.
     */
    private ImageView[] mImageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_carprice_detail);
        StatusBarUtils.setImmersedStatusbar(this, Color.parseColor("#141414"));
        findViewById(R.id.tolbar_relativelayout).setBackgroundColor(Color.parseColor("#141414"));
        TextView titleText = (TextView) findViewById(R.id.toolbar_title_text);
        titleText.setText("车辆图片");
        initView();
        viewpager();
        initData();
    }

    private void initData() {
        // Shows the total number of carousel images, 8 for the current array; imgIdArray is still
        // null until viewpager() has run.
        num4.setText("" + imgIdArray.length);
    }

    private void initView() {
        num3 = (TextView) findViewById(R.id.num3);
        num4 = (TextView) findViewById(R.id.num4);
        findViewById(R.id.toolbar_btn_back).setOnClickListener(this);
        car_appearance = (TextView) findViewById(R.id.car_appearance);
        car_appearance.setOnClickListener(this);
        car_ben = (TextView) findViewById(R.id.car_ben);
        car_ben.setOnClickListener(this);
        car_engine = (TextView) findViewById(R.id.car_engine);
        car_engine.setOnClickListener(this);
        car_seat = (TextView) findViewById(R.id.car_seat);
        car_seat.setOnClickListener(this);
        car_flaw = (TextView) findViewById(R.id.car_flaw);
        car_flaw.setOnClickListener(this);
        tvs = new TextView[]{car_appearance, car_ben, car_engine, car_seat, car_flaw};
        ScrollView sc = (ScrollView) findViewById(R.id.sc);
        sc.smoothScrollTo(0, 20);

        viewpager = (NoScrollViewPager) findViewById(R.id.item_viewPager);
        // The five fragments are created once, together with the adapter, and returned by index;
        // the only positions requested come from onClick, which uses 0 to 4.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            private final Fragment[] fragments = { new PictureStorageFragment1(), new PictureStorageFragment2(),
                    new PictureStorageFragment3(), new PictureStorageFragment4(), new PictureStorageFragment5()} ;
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewpager.setCameraDistance(0);
    }
    private void viewpager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager1);

        // 加载图片资源
        imgIdArray = new int[] {R.drawable.pic1, R.drawable.pic2,
                R.drawable.pic5, R.drawable.pic4, R.drawable.pic1, R.drawable.pic2,
                R.drawable.pic_car, R.drawable.pic4 };
        // 将图片装载到数组中
        mImageViews = new ImageView[imgIdArray.length];

        // Each image becomes the background of its own ImageView, at the same index as its
        // drawable id.
        for (int i = 0; i < mImageViews.length; i++) {
            ImageView imageView = new ImageView(this);
            mImageViews[i] = imageView;
            imageView.setBackgroundResource(imgIdArray[i]);
        }
        viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
        // Starts far from position 0 so the user can swipe left as well as right: 8 * 100 = 800,
        // and 800 % 8 = 0 puts the first image in view.
        viewPager.setCurrentItem(mImageViews.length * 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back:
                finish();
                break;
            case R.id.car_appearance:
                viewpager.setCurrentItem(0);
                break;
            case R.id.car_ben:
                viewpager.setCurrentItem(1);
                break;
            case R.id.car_engine:
                viewpager.setCurrentItem(2);
                break;
            case R.id.car_seat:
                viewpager.setCurrentItem(3);
                break;
            case R.id.car_flaw:
                viewpager.setCurrentItem(4);
                break;
        }
        // Highlights the tab whose id matches the clicked view and resets all the others; a back
        // click matches no tab, so every tab gets the plain style.
        for (TextView tv : tvs) {
            if (v.getId() == tv.getId()) {
                tv.setTextColor(Color.parseColor("#D1171C"));
                tv.setBackgroundResource(R.drawable.bg_style_borderbottom3);
            } else {
                tv.setTextColor(Color.parseColor("#414141"));
                tv.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Carousel adapter that maps its huge virtual position range onto the eight shared ImageViews
     * through position % length.
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages let the carousel be swiped either way without reaching an
            // end in practice; every lookup takes the remainder, so no index goes past the array.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mImageViews[position % mImageViews.length]);
            // The expression parses as (position % length) - 1: a remainder of 1 gives 0 and shows
            // 8, a remainder of 0 gives -1 and shows 7, and position 805 gives 5 - 1 = 4.
            if ((position%mImageViews.length-1)==0){
                num3.setText("" + mImageViews.length);
            } else  if((position%mImageViews.length-1)==-1){
                num3.setText("" + (mImageViews.length-1));
            }else {
                num3.setText("" + ((position%mImageViews.length-1)));
            }

        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mImageViews[position % mImageViews.length], 0);
            if ((position%mImageViews.length)==0){
                num3.setText("" + mImageViews.length);
            } else {
                num3.setText("" + (position%mImageViews.length));
            }
            // The view is returned as the page key that isViewFromObject compares against.
            return mImageViews[position % mImageViews.length];
        }

    }
}

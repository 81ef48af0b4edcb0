/*
 * Shows one vehicle listing. onCreate picks one of two layouts by the "isAuction" extra, binds the
 * views, registers an "OrderMake" receiver and asks ProductInfoPresenter for the product with the
 * "id" extra. The presenter calls back showProductInfo, which fills the text fields, collects the
 * album image URLs and posts arg1 == 1 to handler; handler starts a GetPhoto per URL, wraps each
 * returned bitmap in an ImageView and attaches MyAdapter once every image has arrived. For
 * auctions, a background thread posts to mHandler every second to run a price-drop countdown on
 * the stored bean. Scrolling fades the toolbar over the banner height measured after the first
 * layout, and the purchase button confirms and places a quick-buy order through FastbuyPresenter.
 */
package com.caldadex.jscd_seller.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.http.GetPhoto;
import com.caldadex.jscd_seller.model.entity.mall.ProductInfo;
import com.caldadex.jscd_seller.presenter.mall.FastbuyPresenter;
import com.caldadex.jscd_seller.presenter.mall.ProductInfoPresenter;
import com.caldadex.jscd_seller.utils.AndroidShare;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.utils.URLImageGetter;
import com.caldadex.jscd_seller.view.mall.FastbuyView;
import com.caldadex.jscd_seller.view.mall.ProductInfoView;
import com.caldadex.jscd_seller.widget.CustomDialog;
import com.caldadex.jscd_seller.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

//车源详情
public class CarPriceDetailFirstActivity extends AppCompatActivity implements View.OnClickListener, ProductInfoView, FastbuyView, ObservableScrollView.ScrollViewListener{
    private static final String TAG = CarPriceDetailFirstActivity.class.getSimpleName();
    private ViewPager viewPager;
    // 设置图片轮播
    private List<ImageView> mImageViews = new ArrayList<>();
    private CustomDialog dialog;
    /**
     * Stays null until showProductInfo runs, which is why the share and purchase clicks check it
     * first.
     */
    private ProductInfo bean;
    /**
     * Filled in showProductInfo; its size is the count the adapter-setting thread waits for
     * loadedCount to reach.
     */
    private List<String> imgUrlList = new ArrayList<String>();
    private TextView name_tv;
    private TextView info_tv;
    private TextView price_tv;
    private TextView mile_age_tv;
    private TextView city_name_tv;
    private TextView discharge_standard_tv;
    private TextView gear_type_tv;
    private TextView liter_tv;
    private TextView summary_tv;
    private TextView register_date_tv;
    private TextView content_tv;
    private TextView cash_deposit_tv;
    private TextView imgmax_tv;
    private LinearLayout carprice_bigservice;
    private TextView id_tv;
    private TextView num5;
    private RelativeLayout tolbar_relativelayout1;
    /**
     * Zero until the first global layout, so the scroll listener is attached only after it is
     * measured and onScrollChanged divides by it.
     */
    private int imageHeight;
    private ObservableScrollView scrollView;
    private TextView oprice_tv;
    private TextView d_price_tv;
    private TextView toolbar_title_text;
    TextView depreciate_money;
    TextView drop_time;
    /**
     * 1 selects the auction layout, auction share link, discounted price and countdown; any other
     * value gives the fixed-price page.
     */
    private int isAuction = 0;
    /**
     * Volatile so the countdown thread sees the false written by onDestroy on the main thread and
     * leaves its loop.
     */
    private volatile boolean isThread = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra reads as 0, so the fixed-price layout is the default. initView runs for
        // both layouts, so every view it looks up must exist in each.
        if(intent.getIntExtra("isAuction",0)==1){
            isAuction = 1;
            setContentView(R.layout.activity_auction_car);
        }else{
            setContentView(R.layout.layout_carprice_bigdetail);
        }
        StatusBarUtils.setImmersedStatusbar(this);
        findViewById(R.id.carprice_bigpurchase).setOnClickListener(this);

        carprice_bigservice = (LinearLayout) findViewById(R.id.carprice_bigservice);
        carprice_bigservice.setOnClickListener(this);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        // initView has to run before initListeners, which reads the viewPager it assigns.
        initView();
        initListeners();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("OrderMake");
        // Paired with unregisterReceiver in onDestroy; the receiver finishes this screen on an
        // "OrderMake" broadcast.
        registerReceiver(receiver,intentFilter);
        // presenter is built at field initialization, so it exists here; a missing "id" extra
        // requests product 0.
        presenter.getResult(intent.getIntExtra("id",0));
    }

    private void initListeners() {
        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps this to a single measurement, even though
                // global layouts repeat.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = viewPager.getHeight();
                scrollView.setScrollViewListener(CarPriceDetailFirstActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_btn_back:
                finish();
                break;
            case R.id.toolbar_btn_share_icon:
                // Nothing to share until the product has loaded.
                if(bean==null){
                    break;
                }
                // The shared link uses user id 0 when nobody is logged in and the logged-in user's
                // id otherwise, followed by the product id; isAuction chooses the auction or
                // fixed-price page.
                if(!ShareUtils.isLogin()){
                    if(isAuction==1){
                        new AndroidShare(this,"http://www.carshop.example/App/Shop/jpAuctionInfo/vip_id/0/"+bean.getId(),"").show();
                    }else{
                        new AndroidShare(this,"http://www.carshop.example/App/Shop/fixedPriceInfo/vip_id/0/"+bean.getId(),"").show();
                    }

                }else{
                    if(isAuction==1){
                        new AndroidShare(this,"http://www.carshop.example/App/Shop/jpAuctionInfo/vip_id/"+ShareUtils.getUser().getId() + "/" + bean.getId(),"").show();
                    }else{
                        new AndroidShare(this,"http://www.carshop.example/App/Shop/fixedPriceInfo/vip_id/"+ShareUtils.getUser().getId() + "/" + bean.getId(),"").show();
                    }

                }
                break;
            // Also reached from a tap on any banner image, which forwards the click here; the new
            // screen gets no extras.
            case R.id.carprice_viewpage:
                startActivity(new Intent(this, CarPriceDetailsActivity.class));
                break;
            case R.id.carprice_bigservice:
                //在线客服
                Intent intent = new Intent(CarPriceDetailFirstActivity.this,OnlineCustomerServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.carprice_bigpurchase:
                // Nothing to order until the product has loaded.
                if(bean==null){
                    break;
                }
                // A new dialog per tap; the field keeps it so both button listeners can dismiss
                // it.
                dialog = new CustomDialog(this);
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged in: an order for this product with quantity argument 1 is sent
                        // when the id is set, and the order screen opens either way; the result
                        // comes back through getOrderInfo. Not logged in: a toast, the login
                        // screen, and this screen closes.
                        if (ShareUtils.isLogin()) {
                            FastbuyPresenter fastbuyPresenter = new FastbuyPresenter(CarPriceDetailFirstActivity.this);
                            if(bean.getId()!=0){
                                fastbuyPresenter.getResult(bean.getId(),1);
                            }
                            Intent intent = new Intent(CarPriceDetailFirstActivity.this,OrderMakerInfoActivity.class);
                            startActivity(intent);

                        } else {
                            Toast.makeText(CarPriceDetailFirstActivity.this, "您还未登陆，请先登录！", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(CarPriceDetailFirstActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The deposit is cast to int, so a cash_deposit of 5000.9 reads as 5000.
                dialog.setContent("订车需要支付" + (int)bean.getCash_deposit() + "元定金，成功付款后，会有工作人员及时联系您，确定定车么？");
                dialog.show();
                break;
        }
    }

    private void initView() {
        findViewById(R.id.carprice_viewpage).setOnClickListener(this);
        findViewById(R.id.toolbar_btn_back).setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.financing_viewpager_banner);
        num5 = (TextView) findViewById(R.id.num5);
        tolbar_relativelayout1 = (RelativeLayout) findViewById(R.id.tolbar_relativelayout1);
        id_tv = (TextView) findViewById(R.id.id_tv); // 车源号
        // Alpha 80 out of 255 leaves the id badge's background mostly see-through over the banner.
        id_tv.getBackground().setAlpha(80);
        toolbar_title_text = (TextView) findViewById(R.id.toolbar_title_text);

        content_tv = (TextView) findViewById(R.id.content_tv); // 车源详细详细
        name_tv = (TextView) findViewById(R.id.name_tv); // 车名称
        info_tv = (TextView) findViewById(R.id.info_tv); // 上牌 公里数
        price_tv = (TextView) findViewById(R.id.price_tv); // 价格
        oprice_tv = (TextView) findViewById(R.id.oprice_tv); // 原价
        d_price_tv = (TextView) findViewById(R.id.d_price_tv); // 降价比例
        cash_deposit_tv = (TextView) findViewById(R.id.cash_deposit_tv); // 定金

        mile_age_tv = (TextView) findViewById(R.id.mile_age_tv); // 公里
        register_date_tv = (TextView) findViewById(R.id.register_date_tv); // 时间
        city_name_tv = (TextView) findViewById(R.id.city_name_tv);
        discharge_standard_tv = (TextView) findViewById(R.id.discharge_standard_tv);
        gear_type_tv = (TextView) findViewById(R.id.gear_type_tv);
        liter_tv = (TextView) findViewById(R.id.liter_tv);
        summary_tv = (TextView) findViewById(R.id.summary_tv);
        imgmax_tv = (TextView) findViewById(R.id.imgmax_tv);
        findViewById(R.id.toolbar_btn_share_icon).setOnClickListener(this);
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showNetWorkFailure() {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void showProductInfo(final ProductInfo bean) {
        this.bean = bean;
        // An id of 0 counts as unset and leaves the layout's own text.
        if(bean.getId()!=0){
            id_tv.setText("车源号：" + bean.getId());
        }
        if(bean.getName()!=null){
            name_tv.setText("" + bean.getName());
        }
        if(isAuction==1){
            // price is in units of ten thousand while drop_money is in single units, so price is
            // scaled up before subtracting. Example: price 12.5 and drop_money 3000 give (125000 -
            // 3000) / 10000 = 12.2.
            double price = (bean.getPrice()*10000 - bean.getDrop_money())/10000;
            price_tv.setText(price+"万");
        }else{
            price_tv.setText(bean.getPrice() + "万");
        }
        oprice_tv.setText("原价:" + bean.getOprice() + "万");
        // Discount as a whole percent, truncated toward zero. For example, oprice 20 and price 15
        // give (20 - 15) / 20 * 100 = 25%. Without an original price the layout text stays.
        if(bean.getOprice()!=0){
            d_price_tv.setText((int)(((bean.getOprice()-bean.getPrice())/bean.getOprice())*100)+"%");
        }
        cash_deposit_tv.setText("定金:" + (int)bean.getCash_deposit() + "元");
        // The length check guards substring(0, 4); a date such as "2015-06-01" gives "2015年",
        // while a date of exactly four characters is skipped.
        if(bean.getRegister_date()!=null&&bean.getRegister_date().length()>4){
            if(bean.getMile_age()!=null||bean.getGear_type()!=null){
                info_tv.setText(bean.getRegister_date().substring(0,4) + "年/" + bean.getMile_age() + "万公里/\t" + bean.getGear_type());
            }
        }
        // These fields are written without null checks, unlike info_tv above.
        mile_age_tv.setText(bean.getMile_age() + "万公里");
        register_date_tv.setText(bean.getRegister_date());
        city_name_tv.setText(bean.getCity_name());
        discharge_standard_tv.setText(bean.getDischarge_standard());
        gear_type_tv.setText(bean.getGear_type());
        liter_tv.setText(bean.getLiter() + "");
        summary_tv.setText(bean.getSummary());
        if(isAuction==1){
            toolbar_title_text.setText(bean.getName());
            // These views are looked up only on the auction path, and they back the countdown that
            // mHandler updates.
            depreciate_money = (TextView)findViewById(R.id.depreciate_money);
            depreciate_money.setText(bean.getDepreciate_money()+"");
            drop_time = (TextView) findViewById(R.id.drop_time);
            drop_time.setText(getTimeFromInt(bean.getDrop_time()));
            // Loops until onDestroy clears isThread, sleeping one second and then posting what ==
            // 1; mHandler is created with the activity, so its ticks run on the main thread and
            // may touch the views.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isThread){
                        try {
                            Thread.sleep(1000);
                            Message message = Message.obtain();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }

        if(bean.getAppalbum()!=null){
            imgmax_tv.setText(bean.getAppalbum().size() + ""); // 图片数量
        }
        // URLImageGetter supplies the images embedded in the HTML content, and LinkMovementMethod
        // makes its links respond to taps.
        content_tv.setText(Html.fromHtml(bean.getContent(), new URLImageGetter(this, content_tv), null));
        content_tv.setClickable(true);
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        if(bean.getAppalbum()!=null){
            // Every album entry adds a URL, so duplicates in the album give duplicate banner
            // pages.
            for (int i = 0; i < bean.getAppalbum().size(); i++) { // 收集轮播图地址
                imgUrlList.add(bean.getAppalbum().get(i).getImgurl() + "?imageView2/2/w/500"); //缩小图片

            }
        }
        // Sent only after imgUrlList is complete, so the download loop in handler sees every URL.
        Message msg = new Message();
        msg.arg1 = 1;
        handler.sendMessage(msg);

    }

    /**
     * Ticks once per second from the auction countdown thread. drop_time counts down in seconds.
     * When it reaches zero it restarts at depreciate_time * 60, so depreciate_time is in minutes,
     * drop_money grows by one depreciate_money step, up to depreciate_max_money, and the price
     * text is recomputed as in showProductInfo.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                if(bean.getDrop_time()<=0){
                    // Example: depreciate_time 5 restarts the countdown at 300 seconds; with
                    // drop_money 2000, a step of 1000 and a cap of 2500, drop_money becomes 2500.
                    bean.setDrop_time(bean.getDepreciate_time()*60);
                    bean.setDrop_money(Math.min(bean.getDrop_money() + (int) bean.getDepreciate_money(), bean.getDepreciate_max_money()));
                    double price = (bean.getPrice()*10000 - bean.getDrop_money())/10000;
                    price_tv.setText(price+"万");
                }
                // The decrement also runs on the tick that restarts the countdown, so the text
                // then shows one second less than depreciate_time * 60.
                bean.setDrop_time(bean.getDrop_time()-1);
                bean.setPrice(bean.getPrice()-0.0);
                drop_time.setText(getTimeFromInt(bean.getDrop_time()));
            }
        }
    };

    /**
     * Splits a count of seconds into whole days, hours, minutes and seconds, each taken modulo the
     * next larger unit. Example: 90061 gives 1天1小时1分1秒.
     */
    public String getTimeFromInt(long time){

        long day = 24 * 60 * 60;
        long hour = 60 * 60;
        long minute = 60;
        long second = 1;
        long days = time/day;
        long hours = (time/hour)%24;
        long minutes = (time/minute)%60;
        long seconds = (time/second)%60;
        return days + "天" + hours + "小时" + minutes + "分" + seconds+"秒";
    }

    /**
     * Counts bitmaps received so far. It is also the index of the next ImageView, because
     * mImageViews and loadedCount grow together in the what == 2 branch.
     */
    private volatile int loadedCount = 0;
    /**
     * arg1 == 1 starts the downloads and the wait for them; what == 2 adds one bitmap. Both checks
     * run on every message, and they test different fields.
     */
    private Handler handler = new Handler() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == 1) {

                for (int i = 0; i < imgUrlList.size(); i++) {
                    new GetPhoto(handler, imgUrlList.get(i), 3).start();
                }

                // 等待全部图片下载完成后再设置适配器
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Polls every 100 ms. With no URLs the loop ends at once and the adapter
                        // reports zero pages; otherwise the pager stays empty until every download
                        // has sent its bitmap.
                        while (loadedCount != imgUrlList.size()) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // setAdapter has to run on the UI thread, so the waiting background thread
                        // hands it over here.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                viewPager.setAdapter(new MyAdapter());
                                // The page listener only logs; the page counter num5 is kept by
                                // MyAdapter instead.
                                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        Log.d(TAG, "onPageSelected: --------------------------------------");
                                    }

                                    @Override
                                    public void onPageSelected(int position) {

                                        Log.d(TAG, "onPageSelected: --------------------------------------");
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                        Log.d(TAG, "onPageSelected: --------------------------------------");
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }

            // Each what == 2 message carries one downloaded bitmap in obj. It runs on this
            // handler's thread, so loadedCount and the list are updated together.
            if (msg.what == 2) {


                // The new view is appended, so its index equals loadedCount before the increment
                // below.
                ImageView imageView = new ImageView(getApplicationContext());
                // The pager takes the banner's touches, so a tap on a picture opens the pictures
                // screen as a tap on the banner does; a swipe still turns the pictures.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        findViewById(R.id.carprice_viewpage).performClick();
                    }
                });
                mImageViews.add(imageView);
                mImageViews.get(loadedCount).setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageViews.get(loadedCount).setImageBitmap((Bitmap) msg.obj);
                loadedCount++;
            }

        }
    };


    /**
     * Reports an effectively endless page count so the banner can keep swiping, or no pages when
     * there are no images. Every position is mapped back onto the real images with
     * position % mImageViews.size().
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.isEmpty() ? 0 : Integer.MAX_VALUE;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as instantiateItem returns the view.
            return view == object;
        }

        /**
         * @param position 下标
         * @param object   缓存区容器
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

            // With more than three images each page has its own view, so it is detached here. The
            // counter shows (position % size) - 1, with 0 shown as size and -1 as size - 1; for 5
            // images, destroying position 3 shows 2.
            if (mImageViews.size() > 3) {
                //删除
                ((ViewPager) container).removeView(mImageViews.get(position % mImageViews.size()));
                if (position % mImageViews.size() - 1 == 0) {
                    num5.setText(mImageViews.size() + "");
                } else if (position % mImageViews.size() - 1 == -1) {
                    num5.setText((mImageViews.size() - 1) + "");
                } else {
                    num5.setText((position % mImageViews.size() - 1) + "");
                }
            }

            if (position % mImageViews.size() - 1 == 0) {
                num5.setText(mImageViews.size() + "");
            } else if (position % mImageViews.size() - 1 == -1) {
                num5.setText((mImageViews.size() - 1) + "");
            } else {
                num5.setText((position % mImageViews.size() - 1) + "");
            }

        }

        /**
         * @param container viewPage View
         * @param position  position
         */
        @Override
        public Object instantiateItem(View container, int position) {
            // Shows position % size, with 0 shown as size; for 5 images, positions 0 to 4 read 5,
            // 1, 2, 3, 4.
            if (mImageViews.size() > 3) {
                ((ViewPager) container).addView(mImageViews.get(position % mImageViews.size()), 0);

                if (position % mImageViews.size() == 0) {
                    num5.setText(mImageViews.size() + "");
                } else {
                    num5.setText(position % mImageViews.size() + "");
                }
                return mImageViews.get(position % mImageViews.size());
            } else {
                // With three or fewer images, neighboring pages can map to the same view, and a
                // view can have only one parent, so it is detached before it is added again.
                View view = mImageViews.get(position % mImageViews.size());
                if (view.getParent() != null) {
                    ((ViewPager) container).removeView(view);
                }

                if (position % mImageViews.size() == 0) {
                    num5.setText(mImageViews.size() + "");
                } else {
                    num5.setText(position % mImageViews.size() + "");
                }

                ((ViewPager) container).addView(view);

                return view;
            }

        }
    }

    @Override
    public void getOrderInfo(String order, String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Above the top the bar is fully transparent. Within the banner its alpha grows with
        // scroll: imageHeight 600 and y 150 give 255 * 0.25 = 63.75, cast to 63. Below the banner
        // it is opaque in the same 43, 43, 43 gray.
        if (y <= 0) {   //设置标题的背景颜色
            tolbar_relativelayout1.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            tolbar_relativelayout1.setBackgroundColor(Color.argb((int) alpha, 43, 43, 43));
        } else {    //滑动到banner下面设置普通颜色
            tolbar_relativelayout1.setBackgroundColor(Color.parseColor("#2B2B2B"));
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closing on this broadcast takes the detail screen off the back stack once an order
            // is made.
            if(intent.getAction().equals("OrderMake")){
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the countdown loop within one sleep, and the receiver registered
        // in onCreate is released.
        isThread = false;
        unregisterReceiver(receiver);
    }

    /**
     * Built during construction with this activity as its view, so onCreate can call it straight
     * away.
     */
    private ProductInfoPresenter presenter = new ProductInfoPresenter(this);
}

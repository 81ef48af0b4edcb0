/*
 * Shows one product loaded by the id intent extra, either in a plain layout or, when the isAuction
 * extra is 1, in an auction layout with a falling price and a countdown. onCreate builds the views
 * and asks ProductInfoPresenter for the product. Its showProductInfo callback fills the text,
 * starts the one-second countdown thread for auctions and queues the album download through the
 * handler. A waiter thread sets the image pager adapter only after loadedCount reaches the URL
 * count, and the scroll listener fades the toolbar in over the pager's measured height. Share and
 * purchase do nothing until bean is set, and an OrderMake broadcast closes the screen.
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

public class FamousConvergeDetail extends AppCompatActivity implements View.OnClickListener, ProductInfoView, FastbuyView, ObservableScrollView.ScrollViewListener {

    private static final String TAG = CarPriceDetailFirstActivity.class.getSimpleName();
    /**
     * Product from the presenter; it stays null until showProductInfo runs, which the share and
     * purchase clicks check. The countdown handler changes its drop_time and drop_money in place.
     */
    private ProductInfo bean;
    private TextView d_price_tv;

    private ProductInfoPresenter presenter = new ProductInfoPresenter(this);
    private TextView id_tv;
    private TextView name_tv;
    private TextView price_tv;
    private TextView oprice_tv;
    private TextView summary_tv;
    private TextView content_tv;
    private TextView cash_deposit_tv;
    private ObservableScrollView scrollView;
    private ViewPager viewPager;
    private RelativeLayout tolbar_relativelayout;
    private TextView toolbar_title_text;
    private TextView imgmax_tv;
    private TextView imgIndex;
    /**
     * Downloaded pages in arrival order; the pager reads them by position modulo size, so URL
     * order is not kept.
     */
    private List<ImageView> mImageViews = new ArrayList<>();
    /**
     * Album URLs, each with a fixed query suffix; their count is the number loadedCount must reach
     * before the adapter is set.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Pager height, read after the first layout and zero before it, which is why the scroll
     * listener is attached only in that same callback.
     */
    private int imageHeight;
    /**
     * Set to 1 for the auction layout; it selects the layout, the price formula, the countdown and
     * the share path.
     */
    private int isAuction = 0;
    TextView depreciate_money;
    TextView drop_time;
    /**
     * Loop flag for the countdown thread; it is volatile so the worker sees the false that
     * onDestroy sets on the main thread, and the loop then ends within about one sleep.
     */
    private volatile boolean isThread = true;
    /**
     * Created on the main thread with no Looper argument, so it runs messages there and can update
     * the views that the background countdown thread must not touch.
     */
    private Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            // This runs once per second from the auction thread. When the countdown reaches zero,
            // it restarts at depreciate_time * 60 seconds and the drop so far, drop_money, grows by
            // one depreciate_money step, up to depreciate_max_money.
            if (msg.what == 1) {
                if (bean.getDrop_time() <= 0) {
                    bean.setDrop_time(bean.getDepreciate_time() * 60);
                    bean.setDrop_money(Math.min(bean.getDrop_money() + (int) bean.getDepreciate_money(), bean.getDepreciate_max_money()));
                    // Price is in units of 万 and drop_money is in 元, so it is scaled by 10000.
                    // With price 12.5 and drop_money 3000: (125000 - 3000) / 10000 = 12.2.
                    double price = (bean.getPrice() * 10000 - bean.getDrop_money()) / 10000;
                    price_tv.setText(price + "万");
                }
                // The tick comes after any reset, so with depreciate_time 5 the reset tick shows
                // 299 seconds, not 300.
                bean.setDrop_time(bean.getDrop_time() - 1);
                bean.setPrice(bean.getPrice() - 0.00);
                drop_time.setText(getTimeFromInt(bean.getDrop_time()));
            }
        }
    };



    private CustomDialog dialog;
    /**
     * Number of bitmaps added so far. The what == 2 branch writes it on the main thread and the
     * waiter thread polls it, hence volatile.
     */
    private volatile int loadedCount = 0;
    /**
     * Also runs on the main thread. arg1 == 1 comes from showProductInfo once the URL list is
     * filled, and what == 2 carries a downloaded Bitmap in obj.
     */
    private Handler handler = new Handler() {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                // Starts one GetPhoto thread per URL, each given this handler so its result comes
                // back here.
                for (int i = 0; i < imgUrlList.size(); i++) {
                    new GetPhoto(handler, imgUrlList.get(i), 3).start();
                }
                // Polls every 100 ms off the main thread so the UI does not block. The adapter
                // must wait for every image because getCount and the modulo math use the list
                // size. With an empty URL list the loop ends at once and the adapter reports zero
                // pages.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (loadedCount != imgUrlList.size()) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // setAdapter must run on the main thread, so the waiter hands the work
                        // back to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setAdapter(new MyAdapter());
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
            // Bitmaps arrive in completion order, not URL order. loadedCount equals the list size
            // before the add, so get(loadedCount) is the view just added.
            if (msg.what == 2) {
                mImageViews.add(new ImageView(getApplicationContext()));
                mImageViews.get(loadedCount).setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageViews.get(loadedCount).setImageBitmap((Bitmap) msg.obj);
                loadedCount++;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The layout must be set before initView, whose findViewById calls depend on it, and both
        // layouts must contain those ids.
        if (intent.getIntExtra("isAuction", 0) == 1) {
            isAuction = 1;
            setContentView(R.layout.activity_auction_famous);
        } else {
            setContentView(R.layout.activity_famous_converge_detail);
        }
        StatusBarUtils.setImmersedStatusbar(this);
        initView();
        initListeners();
        // An id of 0 is sent when the extra is missing.
        presenter.getResult(intent.getIntExtra("id", 0));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("OrderMake");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(receiver, intentFilter);
    }


    private void initListeners() {
        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first call so the height is read, and the listener
                        // attached, only once.
                        viewPager.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        imageHeight = viewPager.getHeight();
                        scrollView.setScrollViewListener(FamousConvergeDetail.this);
                    }
                });

    }

    private void initView() {
        findViewById(R.id.toolbar_btn_back).setOnClickListener(this);
        findViewById(R.id.carprice_bigservice).setOnClickListener(this);
        findViewById(R.id.carprice_bigpurchase).setOnClickListener(this);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        viewPager = (ViewPager) findViewById(R.id.financing_viewpager_banner);
        tolbar_relativelayout = (RelativeLayout) findViewById(R.id.tolbar_relativelayout);
        toolbar_title_text = (TextView) findViewById(R.id.toolbar_title_text);
        id_tv = (TextView) findViewById(R.id.id_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        price_tv = (TextView) findViewById(R.id.price_tv);
        oprice_tv = (TextView) findViewById(R.id.oprice_tv);
        d_price_tv = (TextView) findViewById(R.id.d_price_tv);
        cash_deposit_tv = (TextView) findViewById(R.id.cash_deposit_tv);
        summary_tv = (TextView) findViewById(R.id.summary_tv);
        content_tv = (TextView) findViewById(R.id.content_tv);
        imgmax_tv = (TextView) findViewById(R.id.imgmax_tv);
        imgIndex = (TextView) findViewById(R.id.imgIndex);
        findViewById(R.id.toolbar_btn_share_icon).setOnClickListener(this);
    }

    @Override
    public void showProductInfo(ProductInfo bean) {
        // The presenter calls this once the product loads; all view filling happens here, after
        // initView.
        this.bean = bean;
        id_tv.setText("商品编号：" + bean.getId());
        // An alpha of 80 out of 255 leaves the id badge background mostly transparent.
        id_tv.getBackground().setAlpha(80);
        name_tv.setText(bean.getName());
        // For auctions the shown price subtracts the accumulated drop, using the same formula as
        // the countdown handler.
        if (isAuction == 1) {
            double price = (bean.getPrice() * 10000 - bean.getDrop_money()) / 10000;
            price_tv.setText(price + "万");
        } else {
            price_tv.setText(bean.getPrice() + "万");
        }
        oprice_tv.setText("原价：" + bean.getOprice() + "万");
        // This is the discount as a whole percent, truncated. With oprice 20 and price 15, it
        // shows 25%. Without an original price the layout text stays.
        if (bean.getOprice() != 0) {
            d_price_tv.setText((int) ((bean.getOprice() - bean.getPrice()) / bean.getOprice() * 100) + "%");
        }
        // The deposit is truncated to a whole number, so 2000.9 shows as 2000.
        cash_deposit_tv.setText("定金：" + (int) bean.getCash_deposit() + "元");
        summary_tv.setText(bean.getSummary());

        if (isAuction == 1) {
            toolbar_title_text.setText(bean.getName());
            // These views are looked up only for auctions, so they stay null in the plain layout.
            // mHandler writes to drop_time, so it must receive ticks only in auction mode.
            depreciate_money = (TextView) findViewById(R.id.depreciate_money);
            depreciate_money.setText("" + bean.getDepreciate_money());
            drop_time = (TextView) findViewById(R.id.drop_time);
            drop_time.setText(getTimeFromInt(bean.getDrop_time()));
            // Sends mHandler one what == 1 tick per second; the tick then updates bean and the
            // labels on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isThread) {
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
        // Renders the HTML description with URLImageGetter supplying inline images; the
        // LinkMovementMethod set below makes its links respond to taps.
        content_tv.setText(Html.fromHtml(bean.getContent(), new URLImageGetter(this, content_tv), null));
        content_tv.setClickable(true);
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A null album leaves the URL list empty, so the waiter thread sets an adapter with no
        // pages.
        if (bean.getAppalbum() != null) {
            imgmax_tv.setText("" + bean.getAppalbum().size());
            for (int i = 0; i < bean.getAppalbum().size(); i++)
                imgUrlList.add(bean.getAppalbum().get(i).getImgurl() + "?imageView2/2/w/500");
        }
        // Starts the image download through the handler; it has to come after the URL list is
        // filled.
        Message msg = new Message();
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds; 90061 gives 1天1小时1分1秒.
     */
    public String getTimeFromInt(long time) {
        long day = time / (24 * 3600);
        long hour = time / 3600 % 24;
        long minute = time / 60 % 60;
        long second = time % 60;
        return day + "天" + hour + "小时" + minute + "分" + second + "秒";
    }

    /**
     * The failure callbacks leave the layout text in place and bean null, so share and purchase
     * stay inactive.
     */
    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetWorkFailure() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back:
                finish();
                break;
            case R.id.toolbar_btn_share_icon:
                // Nothing to share until the product has loaded.
                if (bean == null) {
                    break;
                }
                // The share link carries the logged-in user's id, or 0 when no one is logged in,
                // and takes the auction or the regular path according to isAuction.
                if (!ShareUtils.isLogin()) {
                    if (isAuction == 1)
                        new AndroidShare(FamousConvergeDetail.this, "http://shop.example/App/Shop/jpAuctionInfo/vip_id/0/" + bean.getId(), "").show();
                    else
                        new AndroidShare(FamousConvergeDetail.this, "http://shop.example/App/Shop/luxuryInfo/vip_id/0/" + bean.getId(), "").show();
                } else {
                    if (isAuction == 1)
                        new AndroidShare(FamousConvergeDetail.this, "http://shop.example/App/Shop/jpAuctionInfo/vip_id/" + ShareUtils.getUser().getId() + "/" + bean.getId(), "").show();
                    else
                        new AndroidShare(FamousConvergeDetail.this, "http://shop.example/App/Shop/luxuryInfo/vip_id/" + ShareUtils.getUser().getId() + "/" + bean.getId(), "").show();
                }
                break;
            case R.id.carprice_bigservice://在线客服
                Intent intent = new Intent(FamousConvergeDetail.this, OnlineCustomerServiceActivity.class);
                startActivity(intent);

                break;
            case R.id.carprice_bigpurchase:
                // Nothing to order until the product has loaded.
                if (bean == null) {
                    break;
                }
                // Builds a new dialog on each tap; the listeners read the field, so they dismiss
                // the dialog shown last.
                dialog = new CustomDialog(FamousConvergeDetail.this);
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When logged in, it requests the fast buy and opens the order screen
                        // right away, without waiting for getOrderInfo; otherwise it sends the
                        // user to login. The dialog closes either way.
                        if (ShareUtils.isLogin()) {
                            FastbuyPresenter fastbuyPresenter = new FastbuyPresenter(FamousConvergeDetail.this);
                            if (bean.getId() != 0) {
                                fastbuyPresenter.getResult(bean.getId(), 1);
                            }
                            Intent intent = new Intent(FamousConvergeDetail.this, OrderMakerInfoActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(FamousConvergeDetail.this, "您还未登陆，请先登录！", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(FamousConvergeDetail.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContent("订车需要支付" + (int) bean.getCash_deposit() + "元定金，成功付款后，会有工作人员及时联系您，确定下订么？");
                dialog.show();

                break;
            default:
                break;
        }
    }

    /**
     * The fast-buy result is ignored here; the order screen is opened right after the request, not
     * from this callback.
     */
    @Override
    public void getOrderInfo(String code, String info) {

    }

    /**
     * Fades the toolbar from transparent to an opaque #2B2B2B as the page scrolls across the
     * pager's height.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            // An alpha of 0 makes the toolbar fully transparent, so its colour channels do not
            // show.
            tolbar_relativelayout.setBackgroundColor(Color.argb(0, 0xe3, 0x1d, 0x1a));
        } else if (y > 0 && y <= imageHeight) {
            // With imageHeight 600 and y 150, scale is 0.25 and alpha is 63.75, which the int cast
            // turns into 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            tolbar_relativelayout.setBackgroundColor(Color.argb((int) alpha, 0x2b, 0x2b, 0x2b));
        } else {
            tolbar_relativelayout.setBackgroundColor(Color.parseColor("#2B2B2B"));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop; without this the thread would keep posting ticks after the
        // activity is gone.
        isThread = false;
        unregisterReceiver(receiver);
    }

    /**
     * Endless pager in which position modulo the image count picks the view, so the same views are
     * reused across positions.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // endless paging needs at least one image
            return mImageViews.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

            // With more than three images and the default offscreen limit of one, the up to three
            // live pages never share a view, so the view is removed here. With three or fewer
            // images it stays attached, and instantiateItem detaches it before reuse.
            if (mImageViews.size() > 3) {
                ((ViewPager) container).removeView(mImageViews.get(position % mImageViews.size()));
                if ((position % mImageViews.size()) - 1 == 0) {
                    imgIndex.setText(mImageViews.size() + "");
                } else if (position % mImageViews.size() - 1 == -1) {
                    imgIndex.setText("" + (mImageViews.size() - 1));
                } else {
                    imgIndex.setText(position % mImageViews.size() - 1 + "");
                }
            }
            // Shows the label instantiateItem gives the previous position. With 5 images,
            // remainder 2 shows 1, remainder 1 shows 5 and remainder 0 shows 4.
            if (position % mImageViews.size() - 1 == 0) {
                imgIndex.setText("" + mImageViews.size());
            } else if (position % mImageViews.size() - 1 == -1) {
                imgIndex.setText("" + (mImageViews.size() - 1));
            } else {
                imgIndex.setText(position % mImageViews.size() - 1 + "");
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The label is the remainder, with a remainder of 0 shown as the image count: with 5
            // images, position 10 shows 5 and position 11 shows 1.
            if (mImageViews.size() > 3) {
                ((ViewPager) container).addView(mImageViews.get(position % mImageViews.size()), 0);
                if (position % mImageViews.size() == 0) {
                    imgIndex.setText(mImageViews.size() + "");
                } else {
                    imgIndex.setText((position % mImageViews.size()) + "");
                }
                return mImageViews.get(position % mImageViews.size());
            } else {
                // With three or fewer images, a view can be requested while it is still attached,
                // and addView throws on a view that already has a parent, so it is detached first.
                View view = mImageViews.get(position % mImageViews.size());
                if (view.getParent() != null) {
                    ((ViewPager) container).removeView(view);
                }
                if (position % mImageViews.size() == 0) {
                    imgIndex.setText(mImageViews.size() + "");
                } else {
                    imgIndex.setText((position % mImageViews.size()) + "");
                }
                ((ViewPager) container).addView(view);
                return view;
            }
        }
    }

    /**
     * Closes this screen when an OrderMake broadcast arrives, so the user does not return to it
     * after ordering.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("OrderMake")) {
                finish();
            }
        }
    };
}

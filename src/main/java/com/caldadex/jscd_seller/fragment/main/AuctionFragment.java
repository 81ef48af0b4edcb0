/*
 * Shows auction goods in a pull-to-refresh list, fetching pages of five through a presenter that
 * reports back through the CarMallView callbacks. Each page is appended to one list that the
 * adapter also reads. After every page a handler message starts, only once, a background thread
 * that posts a tick each second; each tick takes one second off every item's countdown and redraws
 * the list. The adapter shows each item's price less its drop so far, and once ticking it restarts
 * a countdown that has reached zero and raises the drop. Tapping an item needs a login, then
 * fetches the item and opens a detail screen chosen by its auction type, and onDestroy interrupts
 * the thread.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.CarPriceDetailFirstActivity;
import com.caldadex.jscd_seller.activity.FamousConvergeDetail;
import com.caldadex.jscd_seller.activity.LoginActivity;
import com.caldadex.jscd_seller.activity.RechargeActivity;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.common.GoodsListBean;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.mall.GoodsList;
import com.caldadex.jscd_seller.presenter.mall.CarMallListPresenter;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.mall.CarMallView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AuctionFragment extends BaseFragment implements OnRefreshListener,
        AdapterView.OnItemClickListener, CarMallView {

    /**
     * Filled by the view injector; initAllMembersView registers this fragment as its refresh
     * listener.
     */
    @InjectView(R.id.auction_refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    PullableListView pullableListView;
    private AuctionListAdapter adapter;
    /**
     * The same list object the adapter reads, so ticks, appends and clears made here show up after
     * notifyDataSetChanged.
     */
    private List<GoodsList> datas = new ArrayList<>();
    /**
     * True while another page may exist; set by showListInfo and showNoData and read by
     * onLoadMore.
     */
    private boolean loadMore = true;
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * True means getView binds every row in full; the first tick sets it false and onRefresh sets
     * it true again.
     */
    boolean isTime = true;

    List<GoodsList> list;

    /**
     * 1 until the ticking thread is started, then 2, so repeated start messages start at most one
     * thread.
     */
    int isThread=1;
    private Thread ticker;

    /**
     * Runs on the looper of the thread that created the fragment, so the ticking thread only sends
     * messages while list changes and redraws happen here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // what == 1: one-second countdown tick
            if (msg.what == 1) {
                // Once ticks begin, getView stops rebinding image, name and other static fields of
                // a row that still shows the same item, and only refreshes the countdown and price.
                isTime = false;
                for (int i = 0; i < datas.size(); i++) {
                    // Each tick takes one second off every countdown, for example 300 becomes 299;
                    // getView restarts those it draws once they reach zero.
                    datas.get(i).setDrop_time(datas.get(i).getDrop_time() - 1);
                    datas.get(i).setPrice(datas.get(i).getPrice() - 0);
                    adapter.notifyDataSetChanged();
                }
            }

            // what == 2: start the ticking thread once
            if (msg.what == 2) {
                    if(isThread==1) {
                        isThread=2;
                        // The thread sleeps away from the handler's thread, so the one-second wait
                        // never blocks the list; it loops until interrupted.
                        ticker = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                while (true) {
                                    try {
                                        Thread.sleep(1 * 1000L);
                                        Message msg = Message.obtain();
                                        msg.what = 1;
                                        mHandler.sendMessage(msg);
                                    } catch (InterruptedException e) {
                                        // Interrupted in onDestroy: the ticking ends.
                                        return;
                                    }
                                }
                            }
                        });
                        ticker.start();
                    }

            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auction;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ticker stays null when no page has arrived, as message 2 is sent only from showListInfo.
        if (ticker != null) {
            ticker.interrupt();
        }
        timer.cancel();
    }

    private CarMallListPresenter presenter = new CarMallListPresenter(this);
    private Page page = new Page();
    private GoodsListBean bean;

    /**
     * Every request shares this page and filter: it starts at page 1 with five items a page and
     * the bidding flag set to 1.
     */
    public AuctionFragment() {
        page.setPage(1);
        page.setPageSize(5);

        bean = new GoodsListBean();
        bean.setBidding(1);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        pullableListView = (PullableListView) getRoot().findViewById(R.id.auction_content_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        pullableListView.setOnItemClickListener(this);

        // Requests the first page; results come back through showListInfo, or showNoData when
        // there are none.
        presenter.getResult(page, bean, getActivity());
        adapter = new AuctionListAdapter(getActivity(), datas);

        pullableListView.setAdapter(adapter);

        changStatus();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        // Restores full binding so reloaded rows show fresh data; the ticking thread keeps
        // running, as isThread stays 2.
        isTime = true;
        pullToRefreshLayout.refreshFinish(0);
        // Clearing the list and going back to page 1 makes the reply replace the list rather than
        // add to it.
        datas.clear();
        page.setPage(1);
        presenter.getResult(page, bean, getActivity());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The load-more indicator is closed at once; the next page is asked for only while
        // loadMore is true, and showListInfo appends its rows.
        pullToRefreshLayout.loadmoreFinish(0);
        if (loadMore) {
            page.setPage(page.getPage() + 1);
            presenter.getResult(page, bean, getActivity());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Without a login the user is sent to the login screen; with one, the item is fetched and
        // getProductSuccess opens its details.
        if (ShareUtils.isLogin()) {
            presenter.getProductInfo(datas.get(position).getId());
        } else {
            Toast.makeText(getActivity(), "您还未登陆，请先登录！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showListInfo(List<GoodsList> list, int page) {
        this.list = list;

        // More pages can load while the requested page number is below the page count passed in.
        // For example, requested 2 with 3 passed gives true, and requested 3 gives false.
        loadMore = this.page.getPage() < page;
        datas.addAll(list);
        adapter.notifyDataSetChanged();


        // Sent after every page, though only the first one starts the ticking thread.
        Message msg = new Message();
        msg.what = 2;
        mHandler.sendMessage(msg);

    }

    @Override
    public void getProductSuccess(GoodsList goods) {
        Intent intent = new Intent();
        if (goods.getAuction_type() == 1) {
            //跳转到优选车拍汇
            intent.setClass(getActivity(), FamousConvergeDetail.class);

        } else if (goods.getAuction_type() == 0) {
            //跳转到厂价直拍二手车
            intent.setClass(getActivity(), CarPriceDetailFirstActivity.class);
        }
        intent.putExtra("isAuction", 1);
        intent.putExtra("id", goods.getId());
        startActivity(intent);
    }

    @Override
    public void showNoData() {
        // Stops onLoadMore from asking for more pages until a later page result sets the flag
        // again.
        loadMore = false;
    }

    /**
     * Caches a row's views; goods records the item last bound, so getView can tell whether a
     * reused row still shows the same item.
     */
    public class ViewHolder {
        public ImageView logo_iv;
        public TextView name_id;
        public TextView summary_id;
        public TextView oprice_id_tv;
        public TextView depreciate_money_tv;
        public TextView cash_deposit_tv;
        public TextView price_id;
        public TextView auction_nexttime;
        public GoodsList goods;

        public ViewHolder(View view) {
            logo_iv = (ImageView) view.findViewById(R.id.logo_iv);
            name_id = (TextView) view.findViewById(R.id.name_id);
            summary_id = (TextView) view.findViewById(R.id.summary_id);
            oprice_id_tv = (TextView) view.findViewById(R.id.oprice_id_tv);
            depreciate_money_tv = (TextView) view.findViewById(R.id.depreciate_money_tv);
            cash_deposit_tv = (TextView) view.findViewById(R.id.cash_deposit_tv);
            price_id = (TextView) view.findViewById(R.id.price_id);
            auction_nexttime = (TextView) view.findViewById(R.id.auction_nexttime);
        }

    }

    /**
     * Binds items to rows, rebinding a whole row only when needed and, on each tick, refreshing
     * just the countdown and price.
     */
    private class AuctionListAdapter extends BaseAdapter {

        /**
         * While true, getView returns rows as they are, without binding any item.
         */
        private boolean scrollState = false;
        private LayoutInflater inflater;
        private List<GoodsList> datas;

        /**
         * Working fields that each getView call overwrites with the current row's holder and item.
         */
        private ViewHolder viewHolder;
        private GoodsList goods;

        private AuctionListAdapter(Context context, List<GoodsList> datas) {
            inflater = LayoutInflater.from(context);
            this.datas = datas;
        }

        public void setScrollState(boolean scrollState) {
            this.scrollState = scrollState;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            if (view == null) {
                // A new row gets a holder stored as its tag, so recycled rows skip the view
                // lookups.
                view = inflater.inflate(R.layout.fragment_listview_item1, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (!scrollState) {
                goods = datas != null ? datas.get(position) : null;
                if (goods != null) {
                    // isTime true, or a row that showed another item, binds the whole row; else the
                    // rest of the row stays as it is and only the countdown and price are updated.
                    if(isTime || viewHolder.goods != goods) {
                        viewHolder.goods = goods;
                        viewHolder.logo_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoaderManager.loadImageToBackground(goods.getIndexpic(),
                                viewHolder.logo_iv);
                        viewHolder.name_id.setText(goods.getName());
                        viewHolder.summary_id.setText(goods.getSummary());
                        viewHolder.oprice_id_tv.setText(goods.getOprice() + "万");
                        viewHolder.depreciate_money_tv.setText("每次降价" + goods.getDepreciate_money() + "元");
                        viewHolder.cash_deposit_tv.setText("保证金" + (int) goods.getCash_deposit() + "元");
                        float price = goods.getPrice();
                        float jianjia = goods.getDrop_money();
                        // The price is in units of ten thousand and the drop in single units, so
                        // the price is scaled up, reduced and scaled back: 12.5 with a drop of
                        // 3000 gives (125000 - 3000) / 10000 = 12.2.
                        float last_price = (price * 10000 - jianjia) / 10000;
                        BigDecimal b =new BigDecimal(last_price);
                        // Rounds half up to two decimals before the unit sign is appended.
                        viewHolder.price_id.setText(b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万");
                        viewHolder.auction_nexttime.setText(getTimeFromInt(goods.getDrop_time()));
                    }

                        // countdown expired: restart it with the depreciation interval in seconds
                        if(!isTime){
                            if(goods.getDrop_time()<=0){
                                // This writes to the shared list, so the next tick counts down
                                // from the new value. For example, a depreciate_time of 5 gives
                                // 300 seconds. The drop so far grows by one step, up to the most.
                                datas.get(position).setDrop_time(goods.getDepreciate_time()*60);
                                datas.get(position).setDrop_money(Math.min(goods.getDrop_money() + (int) goods.getDepreciate_money(), goods.getDepreciate_max_money()));
                            }
                        }

                        // Runs on every bind, after any restart above, so the countdown and price
                        // show the newest values.
                        viewHolder.auction_nexttime.setText(getTimeFromInt(goods.getDrop_time()));
                        float price = goods.getPrice();
                        float jianjia = goods.getDrop_money();
                        float last_price = (price * 10000 - jianjia) / 10000;
                        BigDecimal b =new BigDecimal(last_price);
                        viewHolder.price_id.setText(b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万");


                }
            }
            return view;
        }


        /**
         * Splits a count of seconds into days, hours, minutes and seconds; for example 90061 gives
         * 1 day, 1 hour, 1 minute and 1 second.
         */
        public String getTimeFromInt(long time) {

            long days = time / (24 * 3600);
            long hours = time / 3600 % 24;
            long minutes = time / 60 % 60;
            long seconds = time / 1 % 60;

            return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
        }
    }

    /**
     * Shows the presenter's message, then opens the recharge screen.
     */
    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        Intent i = new Intent(getActivity(), RechargeActivity.class);
        startActivity(i);
    }



    /**
     * Spacer at the top of the layout, sized by changStatus.
     */
    @InjectView(R.id.layout_seat)
    RelativeLayout seatLayout;

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(getActivity(),"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs seatLayout already injected; sets the spacer's height to the status bar height so
     * content starts below it.
     */
    public void changStatus(){
        ViewGroup.LayoutParams params = seatLayout.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        seatLayout.setLayoutParams(params);
    }

}

/*
 * Shows a paged list of goods fetched through CarMallListPresenter and lets the user narrow it
 * with sort, classify, price, brand and label popups, each choice writing into the shared request
 * bean and the "carmalllist" preferences. Every filter change, refresh or chip tap resets page to
 * 1, clears datas and sends bean again; showListInfo then appends the returned page to datas,
 * which the adapter reads directly. Choosing a classify, price, brand or label turns on a
 * removable chip and clears isResetting, which lets a background wait loop post to the handler and
 * reveal the refresh-all button. Tapping a chip removes that filter by editing or rebuilding bean,
 * while the refresh button clears every filter at once. Brand and label names arrive through their
 * own presenters and fill the popups.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.CarPriceDetailFirstActivity;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.che300.Brand;
import com.caldadex.jscd_seller.model.entity.common.GoodsListBean;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.mall.GoodsList;
import com.caldadex.jscd_seller.model.entity.mall.LabelList;
import com.caldadex.jscd_seller.presenter.che300.CarBrandListPresenter;
import com.caldadex.jscd_seller.presenter.mall.CarMallListPresenter;
import com.caldadex.jscd_seller.presenter.mall.LabelListPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.che300.CarBrandListView;
import com.caldadex.jscd_seller.view.mall.CarMallView;
import com.caldadex.jscd_seller.view.mall.LabelListView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;
import com.caldadex.jscd_seller.widget.popuwindow.CarBrandListPopuwindow;
import com.caldadex.jscd_seller.widget.popuwindow.ClassifyListPopuwindow;
import com.caldadex.jscd_seller.widget.popuwindow.LabelListPopuWindow;
import com.caldadex.jscd_seller.widget.popuwindow.PretermissionListPopuwindow;
import com.caldadex.jscd_seller.widget.popuwindow.PriceListPopuwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters: list results come back through showListInfo, showNoData
 * and the failure callbacks, brands through showBrandList, and labels through showLabelList. It is
 * also the listener for pull refresh, row clicks, and the chip and refresh-button clicks.
 */
public class CarMallFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, CarMallView, CarBrandListView, LabelListView {

    @InjectView(R.id.famous_content_view)
    PullableListView pullableListView;//列表
    @InjectView(R.id.famous_refresh_view)
    PullToRefreshLayout pullToRefreshLayout;//刷新
    private FamousListAdapter adapter;//listview适配器
    /**
     * Filled only by showListInfo and emptied before each new query. onItemClick indexes it by row
     * position.
     */
    private List<GoodsList> datas = new ArrayList<GoodsList>();//商品列表

    /**
     * Set by showListInfo and showNoData. onLoadMore only requests the next page while it is true.
     */
    private boolean loadMore = true;

    /**
     * showBrandList fills CarBrandsList. The brand popup builds its names from this list and maps
     * a chosen position back to a brand id, so names and ids rely on this one list's order.
     */
    private CarBrandListPresenter carBrandListPresenter = new CarBrandListPresenter(this);//声明获取车品牌的presenter
    private List<Brand> CarBrandsList = new ArrayList<Brand>();//声明车品牌类

    /**
     * Written on the main thread and polled by the resettingThread worker, hence volatile. It
     * stays true until a classify, price, brand or label choice clears it, and the refresh button
     * stays hidden until then.
     */
    private volatile boolean isResetting = true;

    @InjectView(R.id.sort_ll)
    LinearLayout sort_ll;
    @InjectView(R.id.brand_ll)
    LinearLayout brand_ll;
    @InjectView(R.id.tag_ll)
    LinearLayout tag_ll;
    @InjectView(R.id.price_ll)
    LinearLayout price_ll;
    @InjectView(R.id.shuaxin_ll)
    LinearLayout shuaxin_ll;

    @InjectView(R.id.sort_tv)
    TextView sort_tv;
    @InjectView(R.id.brand_tv)
    TextView brand_tv;
    @InjectView(R.id.price_tv)
    TextView price_tv;
    @InjectView(R.id.tag_tv)
    TextView tag_tv;

    /**
     * Each flag is true while its chip is hidden and false once its popup has set a filter.
     * onClick checks the other three flags to tell whether the tapped chip is the last active one.
     * isSort belongs to sort_ll, which the classify popup fills, not the sort popup.
     */
    private boolean isSort = true;//排序点击状态
    private boolean isbrand = true;//品牌点击状态
    private boolean isPrice = true;//价格点击状态
    private boolean isTag = true;//标签点击状态

    @InjectView(R.id.layout_seat)
    RelativeLayout seatLayout;

    /**
     * Layout inflated for this fragment; it must contain every id the view injector looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carmall1;
    }

    /**
     * spf and editor keep the current filter choices under the keys p_order, class, price,
     * brand_id and label. The chip handlers in onClick read them back to rebuild bean.
     */
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;
    /**
     * Asked for labels with 9, the same value bean carries as its id.
     */
    private LabelListPresenter labelListPresenter = new LabelListPresenter(this);//声明商城标签栏presenter

    /**
     * Runs in this order: listeners and the first three requests, then the adapter, then the
     * status bar spacer, then the wait thread that reveals the refresh button. All of these steps
     * use injected fields.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initView();
        changeLayout();
        changStatus();
        resettingThread();
    }

    /**
     * Each call starts a new thread that sleeps in 100 ms steps until isResetting is false or the
     * fragment is gone, then sends arg1 = 1 to handler. The view change happens in handler, on the
     * looper handler was created with, not on this worker thread.
     */
    public void resettingThread() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The loop also stops once the fragment is detached. The message is then sent
                // anyway, which is why handleMessage checks isAdded before touching the view.
                while (isResetting && isAdded()) {
                    try {
                        // An interrupt is only logged, and the loop keeps polling.
                        sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Message message = new Message();
                message.arg1 = 1;
                handler.sendMessage(message);
            }
        }.start();
    }//等待选择筛选条件后通知显示刷新按钮

    /**
     * Acts only on arg1 1, and only while the fragment is attached, since shuaxin_ll belongs to
     * the fragment's view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1 && isAdded()) {
                shuaxin_ll.setVisibility(View.VISIBLE);
            }
        }
    };//显示刷新按钮

    /**
     * Label names for the open label popup. The selection listener indexes this array, so it is
     * rebuilt each time that popup opens.
     */
    private String[] lists;
    /**
     * Popup entries. For arr_class and arr_price, each position picks a request value in its popup
     * listener's switch, so adding or reordering entries needs a matching case there.
     */
    private String[] arr_sort = {"默认排序", "价格最高", "价格最低", "车龄最低", "里程最少"};
    private String[] arr_class = {"不限", "现车", "预定车"};
    private String[] arr_price = {"不限", "5万以下", "10-15万", "15-20万", "20-30万", "30-40万", "40-60万", "60-100万", "100-200万", "200万以上"};

    private CarMallListPresenter presenter = new CarMallListPresenter(this);//声明presenter;
    private List<LabelList> labelList = new ArrayList<LabelList>();//声明标签列表;
    /**
     * One Page object shared by every request. Filters, chips and refresh reset it to 1, and
     * onLoadMore increments it.
     */
    private Page page = new Page();//初始化分页类
    /**
     * The request filter object. Popups set fields on it, and chip taps either edit it or replace
     * it with a fresh one carrying id 9.
     */
    private GoodsListBean bean;//声明商城上传工具类

    /**
     * The first request asks for page 1 with 10 items, id 9 and no other filter set.
     */
    public CarMallFragment() {
        page.setPage(1);
        page.setPageSize(10);
        bean = new GoodsListBean();
        bean.setId(9);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        pullToRefreshLayout.setOnRefreshListener(this);//初始化下拉刷新
        pullableListView.setOnItemClickListener(this);//初始化listview监听
        // Starts the first list load with the constructor's page and bean. The brand and label
        // loads only fill the popups later.
        presenter.getResult(page, bean, getActivity());
        carBrandListPresenter.getBrandList();
        labelListPresenter.getResult(9);

        sort_ll.setOnClickListener(this);
        price_ll.setOnClickListener(this);
        brand_ll.setOnClickListener(this);
        shuaxin_ll.setOnClickListener(this);
        tag_ll.setOnClickListener(this);

        // Opens the private preferences file "carmalllist". One editor is kept for the fragment's
        // life, and every change through it is committed right away.
        spf = getActivity().getSharedPreferences("carmalllist", getActivity().MODE_PRIVATE);
        editor = spf.edit();
    }

    /**
     * 布局监听
     *
     * @param view
     */
    @OnClick({R.id.famous_layout_default, R.id.famous_layout_price, R.id.famous_layout_branch, R.id.famous_layout_classify, R.id.famous_layout_label})
    public void showListPopuWindow(View view) {
        // Each case creates a popup for its button and registers a listener that applies the
        // chosen entry to bean and reloads from page 1.
        switch (view.getId()) {
            case R.id.famous_layout_default://排序
                PretermissionListPopuwindow pretermissionListPopuwindow = new PretermissionListPopuwindow(getActivity());
                pretermissionListPopuwindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arr_sort));
                pretermissionListPopuwindow.setOnItemSelectListener(new PretermissionListPopuwindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position in arr_sort is the p_order sent, 0 to 4.
                        page.setPage(1);
                        datas.clear();
                        bean.setP_order(position);
                        presenter.getResult(page, bean, getActivity());
                        adapter.notifyDataSetChanged();
                        // Sorting shows no chip and leaves isResetting alone. The stored p_order
                        // is what the brand and price chips put back into bean when they rebuild
                        // it.
                        editor.putInt("p_order", position);
                        editor.commit();
                    }
                });
                break;
            case R.id.famous_layout_classify://分类
                ClassifyListPopuwindow classifyListPopuwindow = new ClassifyListPopuwindow(getActivity());
                classifyListPopuwindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arr_class));
                classifyListPopuwindow.setOnItemSelectListener(new ClassifyListPopuwindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Maps position to fixed_price: 0 gives 3, 1 gives 0, and 2 gives 1. The
                        // brand and price chips use the same table {3, 0, 1} when restoring a
                        // stored class.
                        switch (position) {
                            case 0:
                                page.setPage(1);
                                datas.clear();
                                bean.setFixed_price(3);
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                page.setPage(1);
                                datas.clear();
                                bean.setFixed_price(0);
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                page.setPage(1);
                                datas.clear();
                                bean.setFixed_price(1);
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        // The classify choice shows in sort_ll, so isSort tracks it. Clearing
                        // isResetting lets the wait thread reveal the refresh button.
                        sort_ll.setVisibility(View.VISIBLE);
                        sort_tv.setText(arr_class[position]);
                        isResetting = false;
                        isSort = false;
                        // Stores the popup position, not the fixed_price value, so any reader must
                        // map it again.
                        editor.putInt("class", position);
                        editor.commit();
                    }
                });
                break;
            case R.id.famous_layout_price://选择价格范围
                PriceListPopuwindow priceListPopuwindow = new PriceListPopuwindow(getActivity());
                priceListPopuwindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arr_price));
                priceListPopuwindow.setOnItemSelectListener(new PriceListPopuwindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        page.setPage(1);
                        // Each position sends its own range string. For example, position 1, shown
                        // as arr_price[1], sends "0-5".
                        switch (position) {
                            case 0:
                                datas.clear();
                                bean.setPrice("0-10000000000000");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                datas.clear();
                                bean.setPrice("0-5");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                datas.clear();
                                bean.setPrice("10-15");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 3:
                                datas.clear();
                                bean.setPrice("15-20");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 4:
                                datas.clear();
                                bean.setPrice("20-30");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 5:
                                datas.clear();
                                bean.setPrice("30-40");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 6:
                                datas.clear();
                                bean.setPrice("40-60");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 7:
                                datas.clear();
                                bean.setPrice("60-100");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 8:
                                datas.clear();
                                bean.setPrice("100-200");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                            case 9:
                                datas.clear();
                                bean.setPrice("200-10000000000000");
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        price_ll.setVisibility(View.VISIBLE);
                        price_tv.setText(arr_price[position]);
                        isResetting = false;
                        isPrice = false;
                        // Saves the range string placed in bean, for example "15-20", which the
                        // brand chip re-sends as price.
                        editor.putString("price", bean.getPrice());
                        editor.commit();
                    }
                });
                break;
            case R.id.famous_layout_branch://选择品牌
                CarBrandListPopuwindow carBrandListPopuwindow = new CarBrandListPopuwindow(getActivity());
                // Names are copied from CarBrandsList when the popup opens. If showBrandList has
                // not delivered yet, the popup is empty.
                String[] Brandslist = new String[CarBrandsList.size()];
                for (int i = 0; i < CarBrandsList.size(); i++) {
                    Brandslist[i] = CarBrandsList.get(i).getBrand_name();
                }
                carBrandListPopuwindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, Brandslist));
                carBrandListPopuwindow.setOnItemSelectListener(new CarBrandListPopuwindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        page.setPage(1);
                        datas.clear();
                        // position indexes CarBrandsList directly, which lines up because
                        // Brandslist was filled from it in the same order.
                        bean.setBrand_id(CarBrandsList.get(position).getBrand_id());
                        presenter.getResult(page, bean, getActivity());
                        adapter.notifyDataSetChanged();
                        brand_ll.setVisibility(View.VISIBLE);
                        brand_tv.setText(CarBrandsList.get(position).getBrand_name());
                        isResetting = false;
                        isbrand = false;
                        // The price chip reads this stored id back when it removes the price
                        // filter.
                        editor.putInt("brand_id", CarBrandsList.get(position).getBrand_id());
                        editor.commit();
                    }
                });
                break;
            case R.id.famous_layout_label://标签
                LabelListPopuWindow labelListPopuWindow = new LabelListPopuWindow(getActivity());
                // Rebuilt from labelList on each open. An empty labelList gives an empty popup.
                lists = new String[labelList.size()];
                for (int i = 0; i < labelList.size(); i++) {
                    lists[i] = labelList.get(i).getName();
                }
                labelListPopuWindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, lists));
                labelListPopuWindow.setOnItemSelectListener(new LabelListPopuWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Only position 0 reloads, with tag 8. Any other position shows its chip
                        // and is stored, but sends no request and leaves bean's tag as it was.
                        switch (position) {
                            case 0:
                                page.setPage(1);
                                datas.clear();
                                bean.setTag(8);
                                presenter.getResult(page, bean, getActivity());
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        tag_ll.setVisibility(View.VISIBLE);
                        tag_tv.setText(lists[position]);
                        isResetting = false;
                        isTag = false;
                        // Stores the position. The brand and price chips restore tag 8 only when
                        // it is 0.
                        editor.putInt("label", position);
                        editor.commit();
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen with the goods id under the extra "id". position indexes datas,
        // the same list the adapter shows, so each row maps to its goods.
        Intent intent = new Intent(getActivity(),
                CarPriceDetailFirstActivity.class);
        intent.putExtra("id", datas.get(position).getId());
        startActivity(intent);
    }


    /**
     * Finishes the refresh indicator with 0 before sending the request, then starts over from page
     * 1 with the current bean, so all active filters stay applied.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作

        pullToRefreshLayout.refreshFinish(0);
        datas.clear();
        page.setPage(1);
        presenter.getResult(page, bean, getActivity());
        adapter.notifyDataSetChanged();


    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        pullToRefreshLayout.loadmoreFinish(0);
        // Example: with total_page 1, the first showListInfo already sets loadMore false, so the
        // first pull up shows the toast instead of asking for page 2.
        if (loadMore) {
            page.setPage(page.getPage() + 1);
            presenter.getResult(page, bean, getActivity());
        } else {
            Toast.makeText(getActivity(), "没有更多的了", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 初始化
     */
    private void changeLayout() {
        // The adapter gets the fragment's own datas list, so later clear and addAll calls show up
        // after notifyDataSetChanged.
        adapter = new FamousListAdapter(getActivity(), datas);
        pullableListView.setAdapter(adapter);
    }

    /**
     * Binds each GoodsList row into a recycled item view through ViewHolder. viewHolder and goods
     * are fields reused across getView calls, so they only hold the row currently being bound.
     */
    private class FamousListAdapter extends BaseAdapter {
        private ViewHolder viewHolder;//声明view
        private Drawable drawable;//声明图片
        private GoodsList goods;//声明工具类
        /**
         * While true, getView skips binding. Only setScrollState changes it.
         */
        private boolean scrollState = false;//声明状态

        private LayoutInflater inflater;//声明
        private List<GoodsList> datas;//声明工具类

        private FamousListAdapter(Context context, List<GoodsList> datas) {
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
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows get a ViewHolder stored as the view tag. Recycled rows first have both
            // images set back to placeholders, which replaces the previous row's pictures until
            // the new loads finish.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_listview_item7, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.famous_img.setBackgroundResource(R.drawable.ic_imglogo);
                viewHolder.famous_img3.setImageResource(R.drawable.ic_jiazai);
            }

            // When scrollState is true, a recycled row keeps its placeholders and the old row's
            // text.
            if (!scrollState) {
                if (datas != null) {
                    goods = datas.get(position);
                } else {
                    goods = null;
                }

                if (goods != null) {
                    viewHolder.famous_type.setText(goods.getName());
                    viewHolder.famous_details.setText(goods.getSummary());
                    // Both prices are shown with the unit suffix 万 appended.
                    viewHolder.famous_money.setText(goods.getPrice() + "万");
                    viewHolder.famous_oldmoney.setText(goods.getOprice() + "万");
                    // Only is_recommend 1 shows the badge. Any other value hides it, which also
                    // clears a badge left on a recycled row.
                    if (goods.getIs_recommend() == 1) {
                        viewHolder.tuijian.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tuijian.setVisibility(View.GONE);
                    }

                    viewHolder.famous_img.setTag(goods.getIndexpic());
                    final String tag = (String) viewHolder.famous_img.getTag();
                    if (tag.equals(goods.getIndexpic())) {
                        // The main picture loads as the view background, while the logo loads as
                        // the image content of famous_img3. Both URLs get the same query suffix.
                        ImageLoaderManager.loadImageToBackground(goods.getIndexpic() + "?imageView2/2/w/450", viewHolder.famous_img);
                    }

                    Log.d("tag", goods.getIs_recommend() + "");

                    ImageLoaderManager.loadImage(goods.getLogo() + "?imageView2/2/w/450", viewHolder.famous_img3);
                }
            }
            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Caches the eight child views of one row, so getView looks them up only once per inflated
     * view.
     */
    public class ViewHolder {
        public TextView famous_type;//标题
        public TextView famous_details;//简介
        public TextView famous_money;//价格
        public TextView famous_oldmoney;//销售价
        public TextView famous_btn;
        public ImageView famous_img3;//logo
        public ImageView famous_img;//主页的大图片
        public ImageView tuijian;//推荐图片

        public ViewHolder(View convertView) {
            famous_type = (TextView) convertView.findViewById(R.id.famous_type);
            famous_details = (TextView) convertView.findViewById(R.id.famous_details);
            famous_money = (TextView) convertView.findViewById(R.id.famous_money);
            famous_oldmoney = (TextView) convertView.findViewById(R.id.famous_oldmoney);
            famous_btn = (TextView) convertView.findViewById(R.id.famous_btn);
            famous_img = (ImageView) convertView.findViewById(R.id.famous_img);
            famous_img3 = (ImageView) convertView.findViewById(R.id.famous_img3);
            tuijian = (ImageView) convertView.findViewById(R.id.tuijian_iv);
        }
    }


    /**
     * loadMore turns false once the requested page reaches total_page. With total_page 3, page 2
     * keeps it true and page 3 clears it. Results are appended, so a fresh query must clear
     * datas first.
     */
    @Override
    public void showListInfo(List<GoodsList> list, int total_page) {
        if (page.getPage() >= total_page)
            loadMore = false;
        else
            loadMore = true;
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getProductSuccess(GoodsList goodsList) {

    }

    @Override
    public void showNoData() {
        // Stops load-more requests until a later showListInfo reports more pages. page keeps
        // whatever value onLoadMore last set.
        loadMore = false;
        Log.d("tag", "没数据了");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(getActivity(), "网络中断，操作失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBrandList(List<Brand> brands) {
        // Appends, so a second delivery would list every brand twice. The brand popup reads this
        // list as it is.
        CarBrandsList.addAll(brands);
    }

    @Override
    public void netWorkFailure() {

    }

    /**
     * Tapping a chip drops its filter. If the tapped chip is the only active one, the whole filter
     * state is reset first: the refresh button is hidden, the waiting thread restarted, bean
     * rebuilt with id 9 and stored choices removed; the chip's own reload below then sends it, once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort_ll://排序
                // sort_ll is the classify chip. This guard holds when the brand, price and label
                // chips are all hidden, meaning classify is the last active filter.
                if (isbrand && isPrice && isTag) {
                    shuaxin_ll.setVisibility(View.GONE);
                    // isResetting goes back to true before the new wait thread starts, so that
                    // thread waits for the next choice instead of showing the button at once.
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(9);
                    datas.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();

                    // This reset leaves "class" in place, and the lines below remove it anyway.
                    editor.remove("p_order");
                    editor.remove("brand_id");
                    editor.remove("price");
                    editor.remove("label");
                    editor.commit();
                }
                // Hides the classify chip, forgets it and reloads with fixed_price unset; the rest
                // of bean is kept.
                sort_ll.setVisibility(View.GONE);
                isSort = true;
                editor.remove("class");
                editor.commit();
                page.setPage(1);
                datas.clear();
                bean.setFixed_price(314159265);
                presenter.getResult(page, bean, getActivity());
                adapter.notifyDataSetChanged();
                break;
            case R.id.brand_ll://品牌
                if (isSort && isPrice && isTag) {
                    shuaxin_ll.setVisibility(View.GONE);
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(9);
                    datas.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();

                    editor.remove("p_order");
                    editor.remove("brand_id");
                    editor.remove("price");
                    editor.remove("label");
                    editor.commit();
                }
                brand_ll.setVisibility(View.GONE);
                isbrand = true;
                editor.remove("brand_id");
                editor.commit();
                // Unlike the classify and label chips, this chip starts from a fresh bean and
                // copies back the other stored choices, so the brand id drops out.
                bean = new GoodsListBean();
                bean.setId(9);
                datas.clear();
                page.setPage(1);
                // With no stored p_order, the default 0 passes the 0 to 4 check, so the rebuilt
                // bean always carries a p_order, 0 when none was chosen.
                if (spf.getInt("p_order", 0) >= 0 && spf.getInt("p_order", 0) <= 4) {
                    bean.setP_order(spf.getInt("p_order", 0));
                }
                // The kept classify and label choices are sent again.
                if (spf.contains("class")) {
                    // Example: a stored class of 2 gives fixed_price 1, the same value the
                    // classify popup sent for position 2.
                    bean.setFixed_price(new int[]{3, 0, 1}[spf.getInt("class", 0)]);
                }
                if (spf.getInt("label", -1) == 0) {
                    bean.setTag(8);
                }
                // An empty string means no price was stored. Otherwise the saved range, such as
                // "30-40", is sent as it is.
                if (spf.getString("price", "").length() != 0) {
                    bean.setPrice(spf.getString("price", ""));
                }
                presenter.getResult(page, bean, getActivity());
                adapter.notifyDataSetChanged();
                break;
            case R.id.price_ll://价格
                // Same reset as the brand chip. The guard holds when the brand, classify and label
                // chips are all hidden.
                if (isbrand && isSort && isTag) {
                    shuaxin_ll.setVisibility(View.GONE);
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(9);
                    datas.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();

                    editor.remove("p_order");
                    editor.remove("brand_id");
                    editor.remove("price");
                    editor.remove("label");
                    editor.commit();
                }
                price_ll.setVisibility(View.GONE);
                isPrice = true;
                editor.remove("price");
                editor.commit();
                bean = new GoodsListBean();
                bean.setId(9);
                datas.clear();
                page.setPage(1);
                if (spf.getInt("p_order", 0) >= 0 && spf.getInt("p_order", 0) <= 4) {
                    bean.setP_order(spf.getInt("p_order", 0));
                }
                // The kept classify and label choices are sent again.
                if (spf.contains("class")) {
                    bean.setFixed_price(new int[]{3, 0, 1}[spf.getInt("class", 0)]);
                }
                if (spf.getInt("label", -1) == 0) {
                    bean.setTag(8);
                }
                // The default 314159265 fails the upper bound, so with no stored brand_id the
                // rebuilt bean gets no brand. A stored id from 0 upward is put back.
                if (spf.getInt("brand_id", 314159265) >= 0 && spf.getInt("brand_id", 314159265) < 314159265) {
                    bean.setBrand_id(spf.getInt("brand_id", 314159265));
                }
                presenter.getResult(page, bean, getActivity());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tag_ll:
                // This reset removes label, class, brand_id and price but keeps p_order, so a
                // chosen sort order stays stored.
                if (isbrand && isSort && isPrice) {
                    shuaxin_ll.setVisibility(View.GONE);
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(9);
                    datas.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();

                    editor.remove("label");
                    editor.remove("class");
                    editor.remove("brand_id");
                    editor.remove("price");
                    editor.commit();
                }
                tag_ll.setVisibility(View.GONE);
                isTag = true;
                editor.remove("label");
                editor.commit();
                page.setPage(1);
                datas.clear();
                // Tag 0 replaces the 8 set by the label popup, and the rest of bean is kept.
                bean.setTag(0);
                presenter.getResult(page, bean, getActivity());
                adapter.notifyDataSetChanged();
                break;
            case R.id.shuaxin_ll:
                // Hides every chip, sets every flag back and removes every stored choice,
                // including the sort popup's p_order. It then reloads page 1 with a fresh bean
                // carrying only id 9.
                sort_ll.setVisibility(View.GONE);
                brand_ll.setVisibility(View.GONE);
                price_ll.setVisibility(View.GONE);
                shuaxin_ll.setVisibility(View.GONE);
                tag_ll.setVisibility(View.GONE);
                // isResetting is set true before resettingThread starts, so the new thread waits
                // instead of showing the button it just hid.
                isResetting = true;
                isSort = true;
                isbrand = true;
                isPrice = true;
                isTag = true;

                editor.remove("p_order");
                editor.remove("brand_id");
                editor.remove("class");
                editor.remove("label");
                editor.remove("price");
                editor.commit();
                resettingThread();

                bean = new GoodsListBean();
                bean.setId(9);
                datas.clear();
                page.setPage(1);
                presenter.getResult(page, bean, getActivity());
                adapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void showLabelList(List<LabelList> list) {
        // Appends like showBrandList. The label popup copies names from this list each time it
        // opens.
        labelList.addAll(list);
    }

    /**
     * Makes seatLayout exactly as tall as the status bar, as StatusBarUtils reports it for this
     * activity. It edits the LayoutParams seatLayout already has, so the view must already be laid
     * out in its parent.
     */
    public void changStatus() {
        ViewGroup.LayoutParams params = seatLayout.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        seatLayout.setLayoutParams(params);
    }
}

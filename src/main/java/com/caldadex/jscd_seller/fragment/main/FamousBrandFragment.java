/*
 * Shows a paged list of cars that can be filtered by category, label, brand and price, and keeps
 * the filter chips, one shared request bean and the stored selections in step. Four presenters
 * feed it: one returns list pages through showListInfo, and the others fill the option lists that
 * the four popups show. Picking a popup item or removing a chip edits bean, sets page to 1, clears
 * datas and asks the list presenter again. The same datas list backs the adapter. The isSort,
 * isbrand, isPrice and isTag flags mark which chips are inactive, and isResetting holds back a
 * background wait that shows the reset chip once a filter is chosen.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.FamousConvergeDetail;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.common.GoodsListBean;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.mall.ClassifyList;
import com.caldadex.jscd_seller.model.entity.mall.FamousBrandList;
import com.caldadex.jscd_seller.model.entity.mall.FamousList;
import com.caldadex.jscd_seller.model.entity.mall.LabelList;
import com.caldadex.jscd_seller.presenter.mall.ClassifyPresenter;
import com.caldadex.jscd_seller.presenter.mall.FamousBrandPresenter;
import com.caldadex.jscd_seller.presenter.mall.FamousMallListPresenter;
import com.caldadex.jscd_seller.presenter.mall.LabelListPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.mall.CarMallView;
import com.caldadex.jscd_seller.view.mall.ClassifyView;
import com.caldadex.jscd_seller.view.mall.FamousBrandView;
import com.caldadex.jscd_seller.view.mall.FamousMallView;
import com.caldadex.jscd_seller.view.mall.LabelListView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;
import com.caldadex.jscd_seller.widget.popuwindow.CarBrandListPopuwindow;
import com.caldadex.jscd_seller.widget.popuwindow.ClassifyListPopuwindow;
import com.caldadex.jscd_seller.widget.popuwindow.LabelListPopuWindow;
import com.caldadex.jscd_seller.widget.popuwindow.PriceListPopuwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 名车推荐
 */
public class FamousBrandFragment extends BaseFragment implements OnRefreshListener, AdapterView.OnItemClickListener, FamousMallView, ClassifyView, FamousBrandView, LabelListView, View.OnClickListener {
    @InjectView(R.id.famous_content_view)
    PullableListView pullableListView;
    @InjectView(R.id.famous_refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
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
    @InjectView(R.id.layout_seat)
    RelativeLayout seatLayout;
    /**
     * Created in changeLayout. showListInfo and every filter handler call notifyDataSetChanged on
     * it, so it must exist before the first result is delivered.
     */
    private FamousListAdapter adapter;
    /**
     * The adapter is given this same list object, so clear and addAll here change what the list
     * shows after the next notifyDataSetChanged.
     */
    private List<FamousList> datas = new ArrayList<>();
    /**
     * Cleared by showNoData, or by showListInfo when the returned page is behind the requested
     * one. onLoadMore asks for the next page only while this is true.
     */
    private boolean loadMore = true;
    /**
     * Positions match the price popup's switch: position 2, "5-10万", sends the range "5-10".
     */
    private String[] arr_price = {"不限", "5万以下", "5-10万", "10-15万", "15-20万", "20-25万", "25-30万", "30万以上"};
    private CarMallView view;
    private List<ClassifyList> classifyLists = new ArrayList<>();
    private List<LabelList> labelList = new ArrayList<>();
    private List<FamousBrandList> CarBrandsList = new ArrayList<>();
    /**
     * Rebuilt each time the classify popup opens, so the selected position indexes the same names
     * the popup showed.
     */
    private String[] classify_arr;
    private String[] lists;
    /**
     * The handler is bound to the looper of the thread that builds the fragment. A message with
     * arg1 1 shows the reset chip, but only while the fragment is still attached.
     */
    private    Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.arg1==1 && isAdded()){                                //显示重置按钮
                shuaxin_ll.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Written on the UI side and polled by the waiting thread, hence volatile. It is true until a
     * filter is picked and is set back to true by every full reset.
     */
    private volatile boolean isResetting = true;
    /**
     * True means the chip is inactive. Each chip's click handler checks the other three flags to
     * tell whether clearing this chip leaves no filter at all.
     */
    private boolean isSort = true;
    private boolean isbrand = true;
    private boolean isPrice = true;
    private boolean isTag = true;
    /**
     * Each presenter is built with this fragment as its view and answers through the matching show
     * callback.
     */
    private FamousMallListPresenter presenter = new FamousMallListPresenter(this);
    private ClassifyPresenter classifyPresenter = new ClassifyPresenter(this);
    private FamousBrandPresenter famousBrandPresenter = new FamousBrandPresenter(this);
    private LabelListPresenter labelListPresenter = new LabelListPresenter(this);
    /**
     * Stores the chosen options under "class" and "label" (popup positions), "brand_id" and
     * "price" (range string). The brand and price chip handlers read them back to rebuild bean.
     */
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;
    private Page page = new Page();
    /**
     * The one request sent with every list call. Full resets and the brand and price chip handlers
     * replace it with a fresh bean whose id is 10.
     */
    private GoodsListBean bean;

    /**
     * Requests pages of 10 starting at page 1, with id 10 as the default category, which every
     * reset restores.
     */
    public FamousBrandFragment() {
        page.setPageSize(10);
        page.setPage(1);
        bean = new GoodsListBean();
        bean.setId(10);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initView needs the injected views and starts the first requests. changeLayout then
        // attaches the adapter, changStatus sizes the seat layout, and resettingThread starts the
        // wait for a first filter.
        initView();
        changeLayout();
        changStatus();
        resettingThread();
    }
    /**
     * Starts a new thread on every call. It checks isResetting every 100 ms and ends only after
     * the flag turns false or the fragment is gone, then posts arg1 = 1 to handler so the reset
     * button is shown on the handler's thread.
     */
    public void resettingThread() {                   //等待选中筛选条件后显示重置按钮
        new Thread(){
            @Override
            public void run() {
                super.run();
                while (isResetting && isAdded()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The message is sent even when the loop ended because the fragment was detached;
                // the isAdded check in the handler then drops it.
                Message message = new Message();
                message.arg1 = 1;
                handler.sendMessage(message);
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famousbrand;
    }

    private void initView() {
        pullToRefreshLayout.setOnRefreshListener(this);
        pullableListView.setOnItemClickListener(this);
        // First page with the default bean. The next three calls load the option lists for the
        // popups, each with the argument 10.
        presenter.getResult(page, bean);
        classifyPresenter.getResult(10);
        famousBrandPresenter.getResult(10);
        labelListPresenter.getResult(10);
        spf = getActivity().getSharedPreferences("carmalllist", getActivity().MODE_PRIVATE);
        editor = spf.edit();
        // The chips and the reset chip all go to this fragment's onClick.
        sort_ll.setOnClickListener(this);
        price_ll.setOnClickListener(this);
        brand_ll.setOnClickListener(this);
        shuaxin_ll.setOnClickListener(this);
        tag_ll.setOnClickListener(this);
    }

    /**
     * Each popup is filled from its option list as it is loaded at that moment. If the matching
     * show callback has not run yet, the list is empty and the popup shows no items.
     */
    @OnClick({R.id.famous_layout_classify, R.id.famous_layout_label, R.id.famous_layout_branch, R.id.famous_layout_price})
    public void showListPopuWindow(View v) {
        switch (v.getId()) {
            case R.id.famous_layout_label:
                LabelListPopuWindow labelListPopuWindow = new LabelListPopuWindow(getActivity());
                lists = new String[labelList.size()];
                for (int i = 0; i < labelList.size(); i++) {
                    lists[i] = labelList.get(i).getName();
                }
                labelListPopuWindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, lists));
                labelListPopuWindow.setOnItemSelectListener(new LabelListPopuWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Only positions 0 and 1 change the request, to tag 6 and tag 7. Any other
                        // position still shows the chip, ends the wait and stores the position.
                        switch (position) {
                            case 0:
                                page.setPage(1);
                                datas.clear();
                                bean.setTag(6);
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                page.setPage(1);
                                datas.clear();
                                bean.setTag(7);
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                        // Setting isResetting to false ends the waiting thread, which then shows
                        // the reset chip. The stored position is turned back into tag 6 or 7 when
                        // the brand or price chip is cleared.
                        tag_ll.setVisibility(View.VISIBLE);
                        tag_tv.setText(lists[position]);
                        isResetting = false;
                        isTag = false;
                        editor.putInt("label", position);
                        editor.commit();
                    }
                });
                break;
            case R.id.famous_layout_classify:
                ClassifyListPopuwindow classifyListPopuwindow = new ClassifyListPopuwindow(getActivity());
                classify_arr = new String[classifyLists.size()];
                for (int i = 0; i < classifyLists.size(); i++) {
                    classify_arr[i] = classifyLists.get(i).getName();
                }
                classifyListPopuwindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, classify_arr));
                classifyListPopuwindow.setOnItemSelectListener(new ClassifyListPopuwindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Positions 0 to 3 map to ids 14 to 17; for example, position 2 sends id
                        // 16. Later positions change no id but still set the chip.
                        switch (position) {
                            case 0:
                                page.setPage(1);
                                datas.clear();
                                bean.setId(14);
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                page.setPage(1);
                                datas.clear();
                                bean.setId(15);
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                page.setPage(1);
                                datas.clear();
                                bean.setId(16);
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 3:
                                page.setPage(1);
                                datas.clear();
                                bean.setId(17);
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        sort_ll.setVisibility(View.VISIBLE);
                        sort_tv.setText(classify_arr[position]);
                        isResetting = false;
                        isSort = false;
                        // The brand and price chip handlers turn this position back into id 14 +
                        // position.
                        editor.putInt("class", position);
                        editor.commit();
                    }
                });
                break;

            case R.id.famous_layout_branch:
                CarBrandListPopuwindow carBrandListPopuwindow = new CarBrandListPopuwindow(getActivity());
                String[] Brandslist = new String[CarBrandsList.size()];
                for (int i = 0; i < CarBrandsList.size(); i++) {
                    Brandslist[i] = CarBrandsList.get(i).getName();
                }
                carBrandListPopuwindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, Brandslist));
                carBrandListPopuwindow.setOnItemSelectListener(new CarBrandListPopuwindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The brand id and name come from the same CarBrandsList entry the popup
                        // row was built from, and the id is kept in bean alongside the other
                        // filters.
                        page.setPage(1);
                        datas.clear();
                        bean.setBrand(CarBrandsList.get(position).getId());
                        presenter.getResult(page, bean);
                        adapter.notifyDataSetChanged();
                        brand_ll.setVisibility(View.VISIBLE);
                        brand_tv.setText(CarBrandsList.get(position).getName());
                        isResetting = false;
                        isbrand = false;
                        // The price chip handler reads this id back to keep the brand when price
                        // is cleared.
                        editor.putInt("brand_id", CarBrandsList.get(position).getId());
                        editor.commit();
                    }
                });
                break;
            case R.id.famous_layout_price:
                PriceListPopuwindow priceListPopuwindow = new PriceListPopuwindow(getActivity());
                priceListPopuwindow.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arr_price));
                priceListPopuwindow.setOnItemSelectListener(new PriceListPopuwindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Set once before the switch, so every position restarts from page 1.
                        page.setPage(1);
                        switch (position) {
                            case 0:
                                datas.clear();
                                // "No limit" and "30万以上" send ranges with the same large upper
                                // bound.
                                bean.setPrice("0-10000000000000");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                datas.clear();
                                bean.setPrice("0-5");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                datas.clear();
                                bean.setPrice("5-10");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 3:
                                datas.clear();
                                bean.setPrice("10-15");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 4:
                                datas.clear();
                                bean.setPrice("15-20");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 5:
                                datas.clear();
                                bean.setPrice("20-25");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 6:
                                datas.clear();
                                bean.setPrice("25-30");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                            case 7:
                                datas.clear();
                                bean.setPrice("30-10000000000000");
                                presenter.getResult(page, bean);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        price_ll.setVisibility(View.VISIBLE);
                        price_tv.setText(arr_price[position]);
                        isResetting = false;
                        isPrice = false;
                        // Stores the range string sent to setPrice, such as "5-10".
                        editor.putString("price", bean.getPrice());
                        editor.commit();
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes datas directly, so the list must show datas unchanged for the id to
        // match the tapped row.
        Intent intent = new Intent(getActivity(), FamousConvergeDetail.class);
        intent.putExtra("id", datas.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The refresh indicator is finished before the request is made. The list is then cleared
        // and page 1 is reloaded with the current bean.
        pullToRefreshLayout.refreshFinish(0);
        datas.clear();
        page.setPage(1);
        presenter.getResult(page, bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The load-more indicator ends at once. The page number moves forward only while loadMore
        // is true, so after the last page the gesture sends nothing.
        pullToRefreshLayout.loadmoreFinish(0);
        if (loadMore) {
            page.setPage(page.getPage() + 1);
            presenter.getResult(page, bean);
        }
    }

    private void changeLayout() {
        adapter = new FamousListAdapter(getActivity(), datas);
        pullableListView.setAdapter(adapter);
    }

    @Override
    public void showNoData() {
        // Stops further load-more requests until loadMore is set true again by showListInfo.
        loadMore = false;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetWorkFailure() {

    }

    @Override
    public void showListInfo(List<FamousList> list, int page) {
        // For example, if page 3 was requested and the result says page 3, loading stays on; if
        // the result says page 2, loadMore turns false.
        loadMore = this.page.getPage() <= page;
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showClassifyList(List<ClassifyList> list) {
        // The whole list is replaced; the next time the classify popup opens, it reads this one.
        classifyLists = list;
    }

    @Override
    public void showFamousBrandList(List<FamousBrandList> list) {
        CarBrandsList = list;
    }

    @Override
    public void showLabelList(List<LabelList> list) {
        labelList = list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort_ll:
                // If this chip was the only active filter, everything is reset first: the reset
                // button is hidden, a new waiting thread is started, the bean is rebuilt and the
                // stored selections are removed. The chip-specific code below still runs
                // afterwards and sends the one reload.
                if (isbrand && isPrice && isTag) {
                    shuaxin_ll.setVisibility(View.GONE);
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(10);
                    datas.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();
                    editor.remove("p_order");
                    editor.remove("brand_id");
                    editor.remove("price");
                    editor.remove("label");
                    editor.commit();
                }
                sort_ll.setVisibility(View.GONE);
                isSort = true;
                editor.remove("class");
                editor.commit();
                // Back to the luxury id 10; the rest of bean is kept, so brand, price and label
                // stay applied.
                page.setPage(1);
                datas.clear();
                bean.setId(10);
                presenter.getResult(page, bean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.brand_ll:
                // Same full reset as the sort chip, taken when brand is the only active chip.
                if (isSort && isPrice && isTag) {
                    shuaxin_ll.setVisibility(View.GONE);
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(10);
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
                // bean is rebuilt from scratch, and each stored choice is applied again, so
                // clearing the brand leaves the other filters in place. For example, stored class
                // 1 and label 0 give id 15 and tag 6.
                bean = new GoodsListBean();
                bean.setId(10);
                datas.clear();
                page.setPage(1);
                // When no "p_order" is stored, getInt returns 0, which passes the 0 to 4 check, so
                // setP_order(0) is applied.
                if (spf.getInt("p_order", 0) >= 0 && spf.getInt("p_order", 0) <= 4) {
                    bean.setP_order(spf.getInt("p_order", 0));
                }
                // The kept classify and label choices are sent again.
                if (spf.getInt("class", -1) >= 0 && spf.getInt("class", -1) <= 3) {
                    bean.setId(14 + spf.getInt("class", -1));
                }
                // Label positions 0 and 1 become tags 6 and 7. The default -1 means nothing was
                // stored, and the tag is skipped.
                if (spf.getInt("label", -1) == 0 || spf.getInt("label", -1) == 1) {
                    bean.setTag(6 + spf.getInt("label", -1));
                }
                // "price" holds the range saved by the price popup. An empty string means no price
                // was stored.
                if (spf.getString("price", "").length() != 0) {
                    bean.setPrice(spf.getString("price", ""));
                }
                presenter.getResult(page, bean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.price_ll:
                // Full reset, taken when price is the only active chip.
                if (isbrand && isSort && isTag) {
                    shuaxin_ll.setVisibility(View.GONE);
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(10);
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
                // Same rebuild as for the brand chip, with the stored brand also applied and the
                // price left out.
                bean = new GoodsListBean();
                bean.setId(10);
                datas.clear();
                page.setPage(1);
                if (spf.getInt("p_order", 0) >= 0 && spf.getInt("p_order", 0) <= 4) {
                    bean.setP_order(spf.getInt("p_order", 0));
                }
                // The kept classify and label choices are sent again.
                if (spf.getInt("class", -1) >= 0 && spf.getInt("class", -1) <= 3) {
                    bean.setId(14 + spf.getInt("class", -1));
                }
                if (spf.getInt("label", -1) == 0 || spf.getInt("label", -1) == 1) {
                    bean.setTag(6 + spf.getInt("label", -1));
                }
                // The default returned when no brand is stored lies outside the accepted range, so
                // only a stored id from 0 up to below that default is applied again.
                if (spf.getInt("brand_id", 314159265) >= 0 && spf.getInt("brand_id", 314159265) < 314159265) {
                    bean.setBrand(spf.getInt("brand_id", 314159265));
                }
                presenter.getResult(page, bean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tag_ll:
                // This reset removes "label", "class", "brand_id" and "price" from storage, and
                // keeps "p_order".
                if (isbrand && isPrice && isSort) {
                    shuaxin_ll.setVisibility(View.GONE);
                    isResetting = true;
                    resettingThread();
                    bean = new GoodsListBean();
                    bean.setId(10);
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
                // Tag 0 replaces the label tag while the rest of bean is kept.
                bean.setTag(0);
                presenter.getResult(page, bean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.shuaxin_ll:
                // Hides every chip, marks all filters inactive, removes every stored key, restarts
                // the wait for a first filter and reloads page 1 with a default bean.
                sort_ll.setVisibility(View.GONE);
                brand_ll.setVisibility(View.GONE);
                price_ll.setVisibility(View.GONE);
                shuaxin_ll.setVisibility(View.GONE);
                tag_ll.setVisibility(View.GONE);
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
                bean.setId(10);
                datas.clear();
                page.setPage(1);
                presenter.getResult(page, bean);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Holds a reference to the fragment's datas list, not a copy, so the fragment's changes show
     * here after notifyDataSetChanged.
     */
    private class FamousListAdapter extends BaseAdapter {
        private List<FamousList> datas;
        private LayoutInflater inflater;

        private FamousListAdapter(Context context, List<FamousList> datas) {
            inflater = LayoutInflater.from(context);
            this.datas = datas;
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
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            FamousList goods = null;
            // A new row is inflated and its holder kept in the view's tag. A recycled row reuses
            // its holder and first resets both images to placeholders, so the earlier row's
            // pictures don't show while the new ones load.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_listview_item7, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.famous_img.setBackgroundResource(R.drawable.ic_imglogo);
                viewHolder.famous_img3.setImageResource(R.drawable.ic_jiazai);
            }

            if (datas != null) {
                goods = datas.get(position);
            }
            if (goods != null) {
                viewHolder.famous_type.setText(goods.getName());
                viewHolder.famous_details.setText(goods.getSummary());
                // The price string is multiplied by 10000 and cut to an int: "12.5" shows as
                // "125000元". The original price is shown as stored, followed by "万".
                viewHolder.famous_money.setText((int) (Double.parseDouble(goods.getPrice()) * 10000) + "元");
                viewHolder.famous_oldmoney.setText(goods.getOprice() + "万");
                // The badge is hidden as well as shown because recycled rows keep the visibility
                // of the row they last showed.
                if (goods.getIs_recommend() == 1) {
                    viewHolder.tuijian.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tuijian.setVisibility(View.GONE);
                }
                viewHolder.famous_img.setTag(goods.getIndexpic());
                String tag = (String) viewHolder.famous_img.getTag();
                if (tag.equals(goods.getIndexpic())) {
                    // The same width query suffix is added to both image addresses. The picture
                    // goes to the background of famous_img, and the logo goes into famous_img3.
                    ImageLoaderManager.loadImageToBackground(goods.getIndexpic() + "?imageView2/2/w/450", viewHolder.famous_img);
                }
                ImageLoaderManager.loadImage(goods.getLogo() + "?imageView2/2/w/450", viewHolder.famous_img3);
            }
            return convertView;
        }
    }

    /**
     * Looks up the row's child views once, so getView can reuse them on recycled rows.
     */
    public class ViewHolder {
        public TextView famous_type;
        public TextView famous_details;
        public TextView famous_money;
        public TextView famous_oldmoney;
        public TextView famous_btn;
        public ImageView famous_img;
        public ImageView famous_img3;
        public ImageView tuijian;


        public ViewHolder(View view) {
            famous_type = (TextView) view.findViewById(R.id.famous_type);
            famous_details = (TextView) view.findViewById(R.id.famous_details);
            famous_money = (TextView) view.findViewById(R.id.famous_money);          //价格
            famous_oldmoney = (TextView) view.findViewById(R.id.famous_oldmoney);    //原价
            famous_btn = (TextView) view.findViewById(R.id.famous_btn);
            famous_img = (ImageView) view.findViewById(R.id.famous_img);
            famous_img3 = (ImageView) view.findViewById(R.id.famous_img3);
            tuijian = (ImageView) view.findViewById(R.id.tuijian_iv);
        }
    }
    /**
     * Gives the seat layout the height of the status bar, as reported by StatusBarUtils for this
     * activity.
     */
    public void  changStatus(){
        ViewGroup.LayoutParams params = seatLayout.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        seatLayout.setLayoutParams(params);
    }
}

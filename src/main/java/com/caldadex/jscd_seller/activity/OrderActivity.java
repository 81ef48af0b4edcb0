package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.OrderListAdapetr;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.base.Order;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.presenter.base.OrderPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.base.OrderView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list with a pending tab and a done tab, pull-to-refresh and paged load-more.
 */
public class OrderActivity extends BaseActivity implements OrderView, OnRefreshListener {

    @InjectView(R.id.order_text_haspay)
    TextView hasPay;

    @InjectView(R.id.order_text_hasDone)
    TextView hasDone;

    @InjectView(R.id.order_refreshLayout)
    PullToRefreshLayout refreshLayout;

    @InjectView(R.id.order_refreshListView)
    PullableListView listView;

    private OrderListAdapetr adapter;
    private RefreshType type;
    private Page page;

    /**
     * Cleared by showNoData. While false, onLoadMore asks for the same page again instead of the
     * next one. A tab switch, or a successful refresh or first load, sets it back to true.
     */
    private boolean loadMore = true;

    /**
     * 1表示请求为全部订单，2 表示为待完成订单，3表示为已完成订单
     */
    private int loadType = 2;

    private List<Order> datas = new ArrayList<>();
    private OrderPresenter presenter = new OrderPresenter(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Paging starts at page 1 with 20 orders per request. Refresh and tab switches return to page
     * 1.
     */
    public OrderActivity() {
        page = new Page();
        page.setPage(1);
        page.setPageSize(20);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        // The first highlight and request both use the pending tab (2), matching the initial
        // loadType.
        changBgStyle(hasPay);
        adapter = new OrderListAdapetr(this, datas);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        presenter.getOrderList(page, 2);
    }

    @OnClick(R.id.order_btn_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.order_text_haspay, R.id.order_text_hasDone})
    public void onClick(View view) {
        // Switching tabs resets to page 1 and empties the list before requesting, so rows from the
        // other tab are not shown meanwhile. As on the first load, type is null.
        type = null;
        page.setPage(1);
        loadMore = true;
        datas.clear();
        adapter.notifyDataSetChanged();
        switch (view.getId()) {
            case R.id.order_text_haspay:
                loadType = 2;
                presenter.getOrderList(page, loadType);
                break;
            case R.id.order_text_hasDone:
                loadType = 3;
                presenter.getOrderList(page, loadType);
                break;
        }
        changBgStyle(view);

    }

    private void changBgStyle(View view) {
        switch (view.getId()) {
            case R.id.order_text_haspay:
                hasPay.setBackgroundResource(R.drawable.bg_style_redbg_radius35_left);
                hasDone.setBackgroundResource(R.drawable.bg_style_blackbg_radius35_right);
                break;
            case R.id.order_text_hasDone:
                hasPay.setBackgroundResource(R.drawable.bg_style_blackbg_radius35_left);
                hasDone.setBackgroundResource(R.drawable.bg_style_redbg_radius35_right);
                break;
        }
    }


    @Override
    public void showOrderList(List<Order> orders) {
        int top = 0;
        // A null type means the first load, which is handled like a refresh: the list is replaced,
        // not appended.
        if (type == null || type == RefreshType.REFRESH) {
            datas.clear();
            datas.addAll(orders);
        } else {
            // top is the row count before appending, and that row is selected. For example, 20 rows
            // loaded plus page 2 gives top = 20.
            top = datas.size();
            datas.addAll(datas.size(), orders);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(top);
        dataFinish(true);

    }

    @Override
    public void showNoData() {
        // Stops page advancement until the next successful refresh or tab switch.
        loadMore = false;
        dataFinish(true);
        Toast.makeText(this, "没有更多数据加载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        dataFinish(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        dataFinish(false);
        Toast.makeText(this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh keeps the current tab's loadType and only rewinds the page.
        type = RefreshType.REFRESH;
        page.setPage(1);
        presenter.getOrderList(page, loadType);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.LOAD;
        if (loadMore) {
            // The page advances only while more data is expected. If page 3 came back empty, later
            // load-mores request page 3 again.
            page.setPage(page.getPage() + 1);
        }
        presenter.getOrderList(page, loadType);

    }

    // 0 marks success, 1 marks failure
    private void dataFinish(boolean isSuccess) {
        // Refresh and load-more have separate finish calls on the layout, chosen by the last
        // action type.
        if (type == null || type == RefreshType.REFRESH) {
            if (isSuccess) {
                loadMore = true;
                refreshLayout.refreshFinish(0);
            } else {
                refreshLayout.refreshFinish(1);
            }
        } else {
            if (isSuccess) {
                refreshLayout.loadmoreFinish(0);
            } else {
                // The failed page is given back, so the next pull asks for it again.
                if (loadMore) {
                    page.setPage(page.getPage() - 1);
                }
                refreshLayout.loadmoreFinish(1);
            }
        }
    }
}

/*
 * Paged list of score exchange orders, ten per page, starting at page 1. The activity is both the
 * refresh listener and the presenter's view. onRefresh and onLoadMore set type and the page number
 * and ask IntegralExchangeListPresenter for that page. The show* callbacks then replace or append
 * rows in datas, which the adapter reads, and dataFinish closes the pull gesture. loadMore turns
 * false when a request returns no data, and it then keeps the page from advancing until a refresh
 * returns rows.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.ExchangeListAdapter;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.model.entity.integral.ScoreOrder;
import com.caldadex.jscd_seller.presenter.integral.IntegralExchangeListPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.integral.IntegralExchangeListView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeListActivity extends BaseActivity implements OnRefreshListener, IntegralExchangeListView {

    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.exchangeList_refreshLayout)
    PullToRefreshLayout refreshLayout;
    @InjectView(R.id.exchangeList_refreshListView)
    PullableListView listView;

    /**
     * While false, onLoadMore asks again for the current page instead of the next one.
     */
    private boolean loadMore = true;
    /**
     * Null only for the first load from initAllMembersView. That load fills the list like a
     * refresh, but dataFinish reports nothing to the layout.
     */
    private RefreshType type;

    private ExchangeListAdapter adapter;
    private Page page = new Page();

    /**
     * The same list is handed to the adapter, so it is changed in place and the adapter is
     * notified.
     */
    private List<ScoreOrder> datas = new ArrayList<>();
    private final IntegralExchangeListPresenter presenter;

    /**
     * The page is set before the presenter exists, so the first request in initAllMembersView asks
     * for page 1 with size 10.
     */
    public IntegralExchangeListActivity() {
        page.setPage(1);
        page.setPageSize(10);
        presenter = new IntegralExchangeListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("兑换记录");

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }

        adapter = new ExchangeListAdapter(this, listView, datas);

        listView.setAdapter(adapter);

        presenter.getScoreOrderList(page);
    }


    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.REFRESH;
        page.setPage(1);
        presenter.getScoreOrderList(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.LOAD;
        if (loadMore) {
            // With loadMore true, page 2 becomes 3 before the request.
            page.setPage(page.getPage() + 1);
        }
        presenter.getScoreOrderList(page);
    }

    @Override
    public void showIntegralExchangeList(List<ScoreOrder> datas) {
        int location = 0;
        if (type == null || type == RefreshType.REFRESH) {
            loadMore = true;
            this.datas.clear();
            this.datas.addAll(datas);
        } else if (type == RefreshType.LOAD) {
            // Rows are appended at the end. With 10 rows shown and 10 more loaded, location is 10,
            // and that row is selected.
            location = this.datas.size();
            this.datas.addAll(location, datas);
        }
        adapter.notifyDataSetChanged();
        // After a refresh, location stays 0 and the list returns to its top.
        listView.setSelection(location);
        dataFinish(true);
    }

    @Override
    public void showNoData() {
        // Also clears loadMore after a refresh, so later pulls ask for the same page until a
        // refresh returns rows.
        loadMore = false;
        // A refresh that finds no records empties the list.
        if (type == RefreshType.REFRESH) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        dataFinish(true);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dataFinish(false);
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();
        dataFinish(false);
    }

    // 0 reports success to the refresh layout, 1 reports failure
    private void dataFinish(boolean success) {
        // A null type reports nothing to the layout.
        if (success) {
            if (type != null && type == RefreshType.REFRESH) {
                refreshLayout.refreshFinish(0);
            } else if (type != null && type == RefreshType.LOAD) {
                refreshLayout.loadmoreFinish(0);
            }
        } else {
            if (type != null && type == RefreshType.REFRESH) {
                refreshLayout.refreshFinish(1);
            } else if (type != null && type == RefreshType.LOAD) {
                // The failed page is given back, so the next pull asks for it again.
                if (loadMore) {
                    page.setPage(page.getPage() - 1);
                }
                refreshLayout.loadmoreFinish(1);
            }
        }
    }
}

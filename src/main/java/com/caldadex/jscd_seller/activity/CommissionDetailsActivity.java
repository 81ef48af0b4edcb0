/*
 * Shows a paged list of Profit records with pull-to-refresh and pull-to-load-more. A pull gesture
 * sets type and the page number, then asks ProfitPresenter for that page. The presenter answers
 * through one of the ProfitView callbacks, and each of them ends in dataFinish, which closes the
 * pull indicator with a result code. The fields type, page and loadMore are shared between the
 * gesture handlers and these callbacks, and datas is the list the adapter displays.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.CommissionDetailsAdapter;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.assent.Profit;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.presenter.assent.ProfitPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.assent.ProfitView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class CommissionDetailsActivity extends BaseActivity implements OnRefreshListener, ProfitView {

    @InjectView(R.id.list_layout_connec)
    PullToRefreshLayout refreshLayout;
    @InjectView(R.id.connection_list)
    PullableListView listView;
    @InjectView(R.id.toolbar_title_text)
    TextView title;

    private RefreshType type;
    private CommissionDetailsAdapter adapter;
    /**
     * Shared with the adapter; it is changed in place and followed by notifyDataSetChanged, never
     * replaced.
     */
    private List<Profit> datas = new ArrayList<>();
    /**
     * Cleared by showNoData and set again by a successful refresh; while it is false, onLoadMore
     * keeps the page number and asks for that same page again.
     */
    private boolean loadMore = true;
    private ProfitPresenter presenter = new ProfitPresenter(this);
    private Page page = new Page();

    /**
     * Requests start at page 1 with 20 rows per page; the first request is sent from
     * initAllMembersView.
     */
    public CommissionDetailsActivity() {
        page.setPage(1);
        page.setPageSize(20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connection;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new CommissionDetailsAdapter(this, datas);
        listView.setAdapter(adapter);
        title.setText("佣金提成");
        // The first load runs with type still null, which showProfit treats like a refresh and
        // dataFinish skips, since no pull indicator is open.
        presenter.getProfit(page);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.REFRESH;
        page.setPage(1);
        presenter.getProfit(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.LOAD;
        if (loadMore) {
            page.setPage(page.getPage() + 1);
        }
        presenter.getProfit(page);
    }

    // 0 = success, 1 = failure
    private void dataFinish(boolean loadSuccess) {
        // Only the indicator that matches type is closed; after the first load, with type null,
        // nothing is closed.
        if (loadSuccess) {
            if (type == RefreshType.REFRESH) {
                refreshLayout.refreshFinish(0);
            }
            if (type == RefreshType.LOAD) {
                refreshLayout.loadmoreFinish(0);
            }
        } else {
            if (type == RefreshType.REFRESH) {
                refreshLayout.refreshFinish(1);
            }
            if (type == RefreshType.LOAD) {
                // A failed load-more gives back the page it advanced, so the next pull asks for it
                // again.
                if (loadMore) {
                    page.setPage(page.getPage() - 1);
                }
                refreshLayout.loadmoreFinish(1);
            }
        }
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }

    @Override
    public void showProfit(List<Profit> profits) {
        int location = 0;
        // A null type means the initial load. A refresh replaces all rows and allows loading more
        // again, and location stays 0, so the list returns to the top.
        if (type == null || type == RefreshType.REFRESH) {
            datas.clear();
            datas.addAll(profits);
            loadMore = true;
        } else {
            // Load results go after the existing rows; location is the old size, e.g. 20 after the
            // first page, and that row is selected.
            location = datas.size();
            datas.addAll(location, profits);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(location);
        dataFinish(true);
    }

    @Override
    public void showNoData() {
        // Stops the page from advancing. On a load, the page already advanced in onLoadMore stays
        // as it is, and the pull still closes with code 0.
        loadMore = false;
        Toast.makeText(this,"没有更多数据",Toast.LENGTH_SHORT).show();
        dataFinish(true);
    }

    @Override
    public void showError(String errMsg) {
        Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();
        // Errors and network failures both close the pull with code 1, which for a load also steps
        // the page back.
        dataFinish(false);
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this,"网络中断，操作失败",Toast.LENGTH_SHORT).show();
        dataFinish(false);
    }
}

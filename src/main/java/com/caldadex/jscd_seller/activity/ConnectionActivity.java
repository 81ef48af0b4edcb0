/*
 * Shows a paged list of Team records, with its title and request type taken from the launching
 * intent. Pull gestures set type and the page number and ask ConnectionPresenter for that page
 * together with requestType. The answer comes back through the ConnectionView callbacks, and each
 * of them ends in dataFinish to close the open pull indicator. The fields type, page and loadMore
 * link the gesture handlers to those callbacks, and datas is the list shown by the adapter.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.ConnectionAdapter;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.model.entity.distribution.Team;
import com.caldadex.jscd_seller.presenter.distribution.ConnectionPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.distribution.ConnectionView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class ConnectionActivity extends BaseActivity implements OnRefreshListener, ConnectionView {

    @InjectView(R.id.list_layout_connec)
    PullToRefreshLayout refreshLayout;
    @InjectView(R.id.connection_list)
    PullableListView listView;
    @InjectView(R.id.toolbar_title_text)
    TextView title;

    private RefreshType type;
    private ConnectionAdapter adapter;
    private List<Team> datas = new ArrayList<>();
    private boolean loadMore = true;
    private ConnectionPresenter presenter = new ConnectionPresenter(this);
    private Page page = new Page();
    /**
     * Read from the intent's "type" extra, -1 when that extra is absent, and sent with every page
     * request.
     */
    private int requestType;

    /**
     * Requests start at page 1 with 20 rows per page; the first one is sent from
     * initAllMembersView.
     */
    public ConnectionActivity() {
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
        if (getIntent() != null) {
            String titleStr = getIntent().getStringExtra("title");
            // A missing title extra leaves the title empty.
            title.setText(titleStr == null ? "" : titleStr);
            requestType = getIntent().getIntExtra("type", -1);
        }
        refreshLayout.setOnRefreshListener(this);
        adapter = new ConnectionAdapter(this, datas);
        listView.setAdapter(adapter);
        // The first load runs with type null, so showTeamInfo treats it like a refresh and
        // dataFinish closes nothing.
        presenter.getTeamInfo(page, requestType);
    }


    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.REFRESH;
        page.setPage(1);
        presenter.getTeamInfo(page, requestType);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.LOAD;
        // Only a page that may still have rows is fetched; otherwise no request is made, and
        // showNoData answers at once and closes the load with code 0.
        if (loadMore) {
            page.setPage(page.getPage() + 1);
            presenter.getTeamInfo(page, requestType);
        } else {
            showNoData();
        }
    }

    // 0 = success, 1 = failure
    private void dataFinish(boolean loadSuccess) {
        // Only the indicator for the pending gesture is closed; with type null, after the first
        // load, neither branch runs.
        if (type == RefreshType.REFRESH) {
            if (loadSuccess)
                refreshLayout.refreshFinish(0);
            else
                refreshLayout.refreshFinish(1);
        } else if (type == RefreshType.LOAD) {
            if (loadSuccess)
                refreshLayout.loadmoreFinish(0);
            else {
                // The failed page is asked for again on the next pull.
                page.setPage(page.getPage() - 1);
                refreshLayout.loadmoreFinish(1);
            }
        }
    }

    @Override
    public void showTeamInfo(List<Team> teams) {
        int location = 0;
        // A null type means the initial load. A refresh replaces every row and allows loading more
        // again, and location stays 0, which scrolls the list to the top.
        if (type == null || type == RefreshType.REFRESH) {
            datas.clear();
            datas.addAll(teams);
            loadMore = true;
        } else {
            // Appended after the existing rows; location is the old size, e.g. 40 after two pages,
            // and that row is selected.
            location = datas.size();
            datas.addAll(location, teams);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(location);
        dataFinish(true);
    }

    @Override
    public void showNoData() {
        // After this, onLoadMore stops requesting pages until a successful refresh sets the flag
        // again.
        loadMore = false;
        Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        dataFinish(true);
    }

    @Override
    public void showError(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        // Errors and network failures both close the pull with code 1, and for a load they also
        // step the page back.
        dataFinish(false);
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();
        dataFinish(false);
    }
}

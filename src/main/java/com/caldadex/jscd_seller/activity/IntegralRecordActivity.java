/*
 * Shows the points record as a paged list with pull-to-refresh and pull-to-load-more. The page
 * object starts at page 1 with 20 rows, and the refresh and load callbacks set the page and the
 * kind of pull. Results arrive through showRecord, showNoData, showError and showNetWorkFailure,
 * which read that kind to decide whether to replace or append rows and which finish call to make
 * on the refresh layout. loadMore turns off when a pull finds no data and back on when a refresh
 * or the first load succeeds; while it is off, a load does not advance the page.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.RecordAdapter;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.model.entity.integral.Integral;
import com.caldadex.jscd_seller.presenter.integral.IntegralRecordPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.integral.IntegralRecordView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class:用于显示积分记录
 *
 */
public class IntegralRecordActivity extends BaseActivity implements OnRefreshListener, IntegralRecordView {
    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.integral_record_refreshLayout)
    PullToRefreshLayout refreshLayout;
    @InjectView(R.id.integral_record_refresListView)
    PullableListView listView;

    private RecordAdapter adapter;
    private IntegralRecordPresenter presenter;
    /**
     * Null until the first pull, so the first load started from initAllMembersView is treated like
     * a refresh.
     */
    private RefreshType type;
    /**
     * Cleared by showNoData and set again by a replacing showRecord; it decides whether a load
     * advances the page and whether a failed load steps it back.
     */
    private boolean loadMore = true;

    /**
     * The adapter holds this same list, so rows are changed here in place and then announced with
     * notifyDataSetChanged.
     */
    private List<Integral> datas;
    private Page page;

    public IntegralRecordActivity() {
        this.presenter = new IntegralRecordPresenter(this);
        this.datas = new ArrayList<>();
        this.page = new Page();
        // Pages count from 1; onRefresh resets to this value.
        page.setPage(1);
        page.setPageSize(20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("积分记录");
        adapter = new RecordAdapter(this, datas);
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        presenter.getIntegralRecord(page);
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {
        // A refresh always starts again from page 1, whatever page the loads had reached.
        page.setPage(1);
        presenter.getIntegralRecord(page);
        type = RefreshType.REFRESH;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshView) {
        // With loadMore on, a load after page 2 asks for page 3. With it off, the page stays put
        // and showNoData finishes the pull, but the same page is still requested.
        if (loadMore) {
            page.setPage(page.getPage() + 1);
        } else {
            showNoData();
        }
        presenter.getIntegralRecord(page);
        type = RefreshType.LOAD;
    }

    @Override
    public void showNoData() {
        Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        loadMore = false;
        if (refreshLayout != null) {
            // Success and no-data pass 0, while showError passes 1. A refresh ends the refresh.
            if (type == RefreshType.REFRESH) {
                refreshLayout.refreshFinish(0);
            } else {
                refreshLayout.loadmoreFinish(0);
            }
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // 首次加载时尚无刷新类型
        if (type != null) {
            switch (type) {
                case REFRESH:
                    refreshLayout.refreshFinish(1);
                    break;
                case LOAD:
                    // The failed page is given back, so the next pull asks for it again.
                    if (loadMore) {
                        page.setPage(page.getPage() - 1);
                    }
                    refreshLayout.loadmoreFinish(1);
                    break;
            }
        }
    }

    @Override
    public void showNetWorkFailure() {
        // Routed through showError so the pull is finished and a failed load gives its page back.
        showError("网络中断，操作失败");
    }

    @Override
    public void showRecord(List<Integral> integrals) {
        // A load selects its first new row: the old row count, taken before new rows are added,
        // e.g. 20 after one full page. A refresh selects row 0.
        int position = type != null && type != RefreshType.REFRESH ? datas.size() : 0;
        if (type != null && type != RefreshType.REFRESH) {
            datas.addAll(integrals);
            refreshLayout.loadmoreFinish(0);
        } else {
            // Refresh and the first load replace the whole list and switch loading more back on.
            datas.clear();
            datas.addAll(integrals);
            loadMore = true;
            refreshLayout.refreshFinish(0);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(position);
    }
}

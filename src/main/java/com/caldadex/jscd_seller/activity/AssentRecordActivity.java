/*
 * Shows the fund records in a pull-to-refresh list that loads 20 rows per page.
 * AssentRecordPresenter does the requests and reports through the AssentRecordView callbacks; the
 * shared type field decides whether results replace or extend the list and which indicator is
 * closed. The first load runs from initAllMembersView with type null, treated as a refresh; pulls
 * set type and page before asking the presenter. On failure, dataFailure steps the page back so a
 * load-more can be retried.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.AssentRecordAdapter;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.assent.Assent;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.presenter.assent.AssentRecordPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.assent.AssentRecordView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金记录
 */
public class AssentRecordActivity extends BaseActivity implements OnRefreshListener, AssentRecordView {

    private AssentRecordPresenter presenter;
    private Page page;

    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.assent_refreshLayout)
    PullToRefreshLayout refreshLayout;
    @InjectView(R.id.assent_refreshListView)
    PullableListView listView;
    /**
     * Null before the first pull; dataSuccess and dataFailure treat null as a refresh, so the
     * first load closes the refresh indicator.
     */
    private RefreshType type;

    private AssentRecordAdapter adapter;
    private List<Assent> datas;
    /**
     * Cleared by showNoData, set again by a refresh result; while false, load-more does not
     * advance the page.
     */
    private boolean loadMore = true;

    /**
     * The presenter and the empty list exist before the views are injected; paging starts at page
     * 1 with 20 rows.
     */
    public AssentRecordActivity() {
        this.presenter = new AssentRecordPresenter(this);
        datas = new ArrayList<>();
        page = new Page();
        page.setPage(1);
        page.setPageSize(20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assent_record;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("资金记录");
        refreshLayout.setOnRefreshListener(this);
        adapter = new AssentRecordAdapter(this, datas);
        listView.setAdapter(adapter);
        presenter.getAssentRecord(page);
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        type = RefreshType.REFRESH;
        page.setPage(1);
        presenter.getAssentRecord(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        type = RefreshType.LOAD;
        // With loadMore false the "no more data" toast shows at once and the same page is still
        // requested: after no data for page 3, the next pull asks for page 3 again.
        if (loadMore) {
            page.setPage(page.getPage() + 1);
        } else {
            showNoData();
        }
        presenter.getAssentRecord(page);
    }

    @Override
    public void showAssentRecord(List<Assent> assents) {

        // A load selects its first appended row, e.g. row 20 after one page; a refresh selects
        // row 0.
        int position = type == RefreshType.LOAD ? datas.size() : 0;
        if (type == null || type == RefreshType.REFRESH) {
            datas.clear();
            datas.addAll(assents);
            loadMore = true;
        } else {
            // Appends after the existing rows, so earlier pages stay in place.
            datas.addAll(datas.size(), assents);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(position);
        dataSuccess();
    }

    @Override
    public void showNoData() {
        // Stops further page advancing until a refresh returns rows.
        loadMore = false;
        Toast.makeText(AssentRecordActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
        dataSuccess();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(AssentRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
        dataFailure();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(AssentRecordActivity.this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();
        dataFailure();
    }

    // 数据完成
    private void dataSuccess() {

        if (type == null || type == RefreshType.REFRESH) {

            refreshLayout.refreshFinish(0);
        } else {

            refreshLayout.loadmoreFinish(0);
        }
    }

    // 数据完成
    private void dataFailure() {

        // Same split as dataSuccess, with 1 marking failure. A failed load-more gives back the page
        // it advanced, so the next pull asks for that page again.
        if (type == null || type == RefreshType.REFRESH) {

            refreshLayout.refreshFinish(1);
        } else {

            // The page is stepped back only while loadMore is true, because only then did
            // onLoadMore advance it: page 2 loaded, a pull asks for 3, it fails, and page returns
            // to 2.
            if (loadMore) {
                page.setPage(page.getPage() - 1);
            }
            refreshLayout.loadmoreFinish(1);
        }
    }
}

/*
 * Shows a paged list of VipConnection entries with pull-to-refresh and load-more. The activity
 * owns datas and hands the same list to VipAdapter, so filling the list and calling
 * notifyDataSetChanged updates the screen. Each request goes through presenter.getCircle(page),
 * and its result arrives in showVipConnection, showNoData, showError or showNetWorkFailure. type
 * records which action started the request: it decides whether a result replaces or appends, and
 * which finish call dataFinish makes. page starts at page 1 with 20 per page; load-more moves it
 * forward, a failed load-more moves it back, and refresh resets it to 1.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.VipAdapter;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.model.entity.distribution.VipConnection;
import com.caldadex.jscd_seller.presenter.distribution.VipConnectionPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.distribution.VipConnectionView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级VIP下线
 */
public class VipConnectionActivity extends BaseActivity implements OnRefreshListener,VipConnectionView{

    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.vip_refresLayout)
    PullToRefreshLayout refreshLayout;
    @InjectView(R.id.vip_listView)
    PullableListView listView;

    private VipAdapter adapter;
    /**
     * null until the first pull; the initial load runs with type null.
     */
    private RefreshType type;
    /**
     * While false, onLoadMore asks for the same page again instead of the next one; onRefresh sets
     * it back to true.
     */
    private boolean loadMore=true;
    private List<VipConnection> datas=new ArrayList<VipConnection>();
    private VipConnectionPresenter presenter = new VipConnectionPresenter(this);
    private Page page= new Page();

    /**
     * Sets page 1 and 20 per page before initAllMembersView makes the first request.
     */
    public VipConnectionActivity(){
        page.setPage(1);
        page.setPageSize(20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_connection;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("超级VIP下线");
        refreshLayout.setOnRefreshListener(this);
        adapter = new VipAdapter(this,datas);
        listView.setAdapter(adapter);
        // The first request runs with type null, so its result replaces the list and dataFinish
        // calls no finish method.
        presenter.getCircle(page);
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page.setPage(1);
        loadMore=true;
        type = RefreshType.REFRESH;
        presenter.getCircle(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        type = RefreshType.LOAD;
        // Example: if page 3 returned no data, loadMore is false and the next pull asks for page 3
        // again.
        if (loadMore)
            page.setPage(page.getPage()+1);
        presenter.getCircle(page);
    }

    @Override
    public void showVipConnection(List<VipConnection> vipConnections) {
        // A null type, from the initial load, is treated like a refresh.
        if (type == null || type == RefreshType.REFRESH){
            datas.clear();
            datas.addAll(vipConnections);
        }else{
            if (type == RefreshType.LOAD){
                int location = datas.size();
                datas.addAll(location,vipConnections);
            }
        }
        adapter.notifyDataSetChanged();
        dataFinish(true);
    }

    @Override
    public void showNoData() {
        // Only a load-more that finds no data stops paging; the page it advanced to is kept, so
        // the next pull repeats it.
        if (type == RefreshType.LOAD){
            loadMore = false;
        }
        Toast.makeText(this,"没有更多数据",Toast.LENGTH_SHORT).show();
        dataFinish(true);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        dataFinish(false);
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this,"网络中断，操作失败",Toast.LENGTH_SHORT).show();
        dataFinish(false);
    }

    // 0 表示成功，1 表示失败
    private void dataFinish(boolean isSuccess){
        // With type null, as on the initial load, neither branch runs.
        if (type == RefreshType.REFRESH && refreshLayout != null){
            if (isSuccess)
                refreshLayout.refreshFinish(0);
            else
                refreshLayout.refreshFinish(1);
        }else if (type == RefreshType.LOAD && refreshLayout != null){
            if (isSuccess)
                refreshLayout.loadmoreFinish(0);
            else{
                // A failed load-more gives back the page it advanced, so the next pull asks for it
                // again.
                if (loadMore)
                    page.setPage(page.getPage()-1);
                refreshLayout.loadmoreFinish(1);
            }
        }
    }
}

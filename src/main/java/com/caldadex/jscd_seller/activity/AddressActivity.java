/*
 * Lists the user's delivery addresses in a pull-to-refresh list and lets them add, edit, select or
 * remove one. Every request goes through AddressPresenter, which reports back through the
 * AddressView callbacks; a successful select, remove or save always reloads page one as a refresh.
 * Adding and editing open AddressEditActivity for a result, and the returned Address is handed to
 * presenter.addressSet. The shared type field decides whether results replace or extend the list
 * and which pull indicator dataFinish closes, while page and loadMore track paging.
 */
package com.caldadex.jscd_seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.AddressAdapter;
import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.model.entity.base.Address;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.common.RefreshType;
import com.caldadex.jscd_seller.presenter.base.AddressPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.base.AddressView;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */
public class AddressActivity extends BaseActivity implements AddressView, OnRefreshListener {

    private static final String TAG = AddressActivity.class.getSimpleName();

    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.toolbar_btn_share_text)
    TextView shareInfo;
    @InjectView(R.id.address_view_refreshLayout)
    PullToRefreshLayout refreshLayout;
    @InjectView(R.id.address_view_listView)
    PullableListView listView;

    /**
     * Set false by showNoData so the next load-more asks for the same page again instead of
     * advancing; a refresh result sets it back to true.
     */
    private boolean loadMore = true;
    /**
     * Null until the first pull: showAddress treats null as a refresh, and dataFinish closes no
     * indicator for it, since the first load starts without one.
     */
    private RefreshType type;
    /**
     * Set right after a removal request; if the reload then finds no data, showNoData clears the
     * rows that would otherwise stay on screen.
     */
    private boolean isRemove = false;

    private AddressAdapter adapter;

    private AddressPresenter presenter;
    private List<Address> datas;
    private Page page;

    /**
     * The presenter is built here, before any view is injected, and paging starts at page 1 with
     * 20 rows per page.
     */
    public AddressActivity() {
        this.presenter = new AddressPresenter(this);
        this.datas = new ArrayList<>();
        page = new Page();
        page.setPage(1);
        page.setPageSize(20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("我的收货地址");
        shareInfo.setText("添加地址");
        shareInfo.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(this);
        adapter = new AddressAdapter(this, datas);
        listView.setAdapter(adapter);
        // The first load runs with type still null, so its rows replace the empty list.
        presenter.getAddress(page);
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {

        // Sends the "updateOrder" action before closing, so any receiver registered for it can
        // refresh.
        Intent intent = new Intent("updateOrder");
        sendBroadcast(intent);
        finish();
    }

    @OnClick(R.id.toolbar_btn_share_text)
    public void addAddress() {

        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("title", "添加地址");
        // Adding and editing both use request code 0; onActivityResult looks only at the result
        // code.
        startActivityForResult(intent, 0);
    }

    @OnItemClick(R.id.address_view_listView)
    public void selectAddress(AdapterView<?> parent, View view, int position, long id) {

        // The row's tag holds the AddressAdapter view holder; a missing holder or a holder without
        // an address skips the selection.
        AddressAdapter.AddressViewHolder vieqHolder = (AddressAdapter.AddressViewHolder) view.getTag();
        Address addressBean = null;
        if (vieqHolder != null) {

            addressBean = vieqHolder.addressBean;
        }

        if (addressBean != null) {
            presenter.seleteAddress(addressBean.getId());
        }
    }

    /**
     * 编辑地址
     */
    public void editAddress(Address address) {

        // Passing the existing address lets the edit screen prefill its fields and send the same
        // object back changed.
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("title", "修改地址");
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled; leaving the edit screen with its back button sets no result,
        // so nothing is saved.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Address address = (Address) data.getSerializableExtra("address");
                presenter.addressSet(address);
                break;
        }
    }

    /**
     * 移除地址
     *
     * @param address
     */
    public void removeAddrress(Address address) {
        // The flag is set after the request is issued; it is read when the reload reports no data.
        presenter.removeAddress(address.getId());
        isRemove = true;
    }

    @Override
    public void showAddress(List<Address> addresses) {

        int position = 0;
        // A refresh replaces the list and re-enables paging. Load-more appends instead: with 20
        // rows loaded, page 2 goes in at position 20, and that row is selected.
        if (type == null || type == RefreshType.REFRESH) {
            datas.clear();
            datas.addAll(addresses);
            loadMore = true;
        } else {
            position = datas.size();
            datas.addAll(position, addresses);
        }
        // For a refresh position stays 0, so the list scrolls back to the top.
        adapter.notifyDataSetChanged();
        listView.setSelection(position);
        dataFinish(true);
    }

    @Override
    public void showAddressSelect(String msg) {
        // The message is not shown; page is reset to 1 and type to REFRESH so the list reloads and
        // shows the new selection.
        page.setPage(1);
        type = RefreshType.REFRESH;
        presenter.getAddress(page);
    }

    @Override
    public void showAddressRemove(String msg) {
        // Same reload as after a selection, so the removed address leaves the list.
        page.setPage(1);
        type = RefreshType.REFRESH;
        presenter.getAddress(page);
    }

    @Override
    public void showAddressSet(String msg) {
        // Same reload, so an added or edited address shows up.
        page.setPage(1);
        type = RefreshType.REFRESH;
        presenter.getAddress(page);
    }

    @Override
    public void showNoData() {
        Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        // Removing the last address makes the reload return no data; without this the removed row
        // would stay visible.
        if (isRemove) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // Stops page advancing: after page 2, a pull asking for page 3 that returns nothing leaves
        // page at 3, and the next pull asks for 3 again.
        loadMore = false;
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

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        type = RefreshType.REFRESH;
        isRemove = false;
        page.setPage(1);
        presenter.getAddress(page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isRemove = false;
        type = RefreshType.LOAD;
        // The page is advanced before the request; nothing moves it back if the request then
        // fails.
        if (loadMore) {
            page.setPage(page.getPage() + 1);
        }
        presenter.getAddress(page);
    }

    // 数据完成
    private void dataFinish(boolean success) {

        if (success) {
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
                refreshLayout.loadmoreFinish(1);
            }
        }
    }
}

/*
 * Shows the points mall: the current user's phone, score and avatar, and a list of goods that can
 * be exchanged for points. The constructor builds a presenter bound to this activity, and
 * initAllMembersView asks it for the goods and the user info. The IntegralMallView callbacks
 * display whatever results arrive. Tapping a goods row opens IntegralExchangeActivity for a
 * result, and a RESULT_OK answer repeats both requests so the list and score reload; the
 * relabelled toolbar share text opens IntegralExchangeListActivity.
 */
package com.caldadex.jscd_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.IntegralGoodsAdapter;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.integral.IntegralGoods;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.presenter.integral.IntegralMallPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.integral.IntegralMallView;
import com.caldadex.jscd_seller.widget.NoScrollListView;

import java.util.List;

/**
 * Class:积分商城,用于兑换商品
 */
public class IntegralMallActivity extends BaseActivity implements IntegralMallView {
    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.toolbar_btn_share_text)
    TextView share;
    @InjectView(R.id.integral_mall_img_logo)
    ImageView logo;
    @InjectView(R.id.integral_mall_text_integral)
    TextView integral;
    @InjectView(R.id.integral_mall_text_phone)
    TextView phone;
    @InjectView(R.id.integral_mall_view_refreshListView)
    NoScrollListView listView;

    /**
     * Rebuilt on every showGoodsList call rather than updated in place.
     */
    private IntegralGoodsAdapter adapter;
    private IntegralMallPresenter presenter;

    /**
     * Request code matched in onActivityResult to recognise the return from an exchange.
     */
    private static final int REQUEST_CODE_EXCHANGE = 100;

    /**
     * The presenter is given the activity itself as its view, before onCreate runs and before any
     * view is bound.
     */
    public IntegralMallActivity() {
        presenter = new IntegralMallPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        // title and share are dereferenced without a check, so both fields must already be bound
        // here.
        title.setText("积分商城");
        share.setText("兑换记录");
        share.setVisibility(View.VISIBLE);
        // The goods request is passed null here and again after a successful exchange.
        presenter.getIntegralGoods(null);
        presenter.getUserInfo();
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }

    /**
     * 显示个人信息
     */
    @Override
    public void showUserInfo(User user) {
        // A null user leaves all three views untouched. Each view is checked separately because
        // reset can set these fields to null.
        if (user != null) {
            if (phone != null) {
                phone.setText(user.getMobile());
            }
            if (integral != null) {
                // Concatenation turns the score into a String so setText shows it as text.
                integral.setText("" + user.getScore());
            }
            if (logo != null) {
                ImageLoaderManager.loadCircleImage(user.getHeadimgurl(), logo);
            }
        }
    }


    /**
     * 查看兑换记录列表
     */
    @OnClick(R.id.toolbar_btn_share_text)
    public void showList() {
        startActivity(new Intent(this, IntegralExchangeListActivity.class));
    }

    @OnItemClick(R.id.integral_mall_view_refreshListView)
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's goods come from the ViewHolder stored as the row view's tag. A row with no
        // holder, or a holder with null goods, shows an error toast instead of opening the
        // exchange.
        IntegralGoodsAdapter.ViewHolder viewHolder = (IntegralGoodsAdapter.ViewHolder) view.getTag();
        IntegralGoods goods = null;
        if (viewHolder != null) {
            goods = viewHolder.goods;
        }
        if (goods == null) {
            Toast.makeText(this, "系统异常，暂时无法进行该操作", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, IntegralExchangeActivity.class);
            intent.putExtra("goods", goods);
            // Started for a result so onActivityResult can reload the list and score once the
            // exchange returns.
            startActivityForResult(intent, REQUEST_CODE_EXCHANGE);
        }
    }

    /**
     * 加载商品列表
     */
    @Override
    public void showGoodsList(List<IntegralGoods> goodses) {
        // The adapter is built even when listView is null, but it is only attached while the view
        // is still bound.
        adapter = new IntegralGoodsAdapter(this, listView, goodses);
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    /**
     * 无数据显示
     */
    @Override
    public void showNoData() {
        // Only a toast; the list keeps whatever it already showed.
        Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the exchange request is handled here, and every request code still reaches super
        // afterwards. Any result other than RESULT_OK, such as a cancelled exchange, leaves the
        // screen as it is.
        switch (requestCode) {
            case REQUEST_CODE_EXCHANGE:                 //兑换商品
                if (resultCode == RESULT_OK) {
                    presenter.getIntegralGoods(null);
                    presenter.getUserInfo();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

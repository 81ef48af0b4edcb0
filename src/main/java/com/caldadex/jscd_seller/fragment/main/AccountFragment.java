/*
 * Shows the signed-in seller's account summary and acts as the hub that opens the related screens.
 * On each resume it asks AccountPresenter for user info, and if no login is recorded it sends the
 * host MainActivity back to page 0. The presenter answers through the AccountView callbacks, and
 * showUserInfo copies values from the returned JSON object into the injected views, revealing the
 * group and VIP rows according to group_id. All clicks on the bound views arrive at onClick, which
 * picks the activity to open by view id. The settings screen is started for a result, so a
 * returned RESULT_OK also switches MainActivity to page 0.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.AssentRecordActivity;
import com.caldadex.jscd_seller.activity.CommissionDetailsActivity;
import com.caldadex.jscd_seller.activity.ConnectionActivity;
import com.caldadex.jscd_seller.activity.ExtensionActivity;
import com.caldadex.jscd_seller.activity.IntegralMallActivity;
import com.caldadex.jscd_seller.activity.IntegralRecordActivity;
import com.caldadex.jscd_seller.activity.MainActivity;
import com.caldadex.jscd_seller.activity.MessageActivity;
import com.caldadex.jscd_seller.activity.OrderActivity;
import com.caldadex.jscd_seller.activity.PurchaseActivity;
import com.caldadex.jscd_seller.activity.RechargeActivity;
import com.caldadex.jscd_seller.activity.SettingActivity;
import com.caldadex.jscd_seller.activity.VipConnectionActivity;
import com.caldadex.jscd_seller.activity.WithdrawCashActivity;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.presenter.system.AccountPresenter;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.system.AccountView;

/**
 * The generated injector assigns these fields directly by name, so they must stay non-private and
 * keep types that match its casts.
 */
public class AccountFragment extends BaseFragment implements AccountView {


    //头像
    @InjectView(R.id.account_img_logo)
    ImageView logo;

    @InjectView(R.id.account_text_groupName)
    TextView groupName;

    //手机号
    @InjectView(R.id.account_text_phone)
    TextView phone;

    //账户余额
    @InjectView(R.id.account_text_amount)
    TextView amount;

    //提现冻结
    @InjectView(R.id.account_text_freezingAmount)
    TextView freezingAmount;

    //一度人数
    @InjectView(R.id.account_text_one)
    TextView one;

    //二度人数
    @InjectView(R.id.account_text_two)
    TextView two;

    //三度人数
    @InjectView(R.id.account_text_three)
    TextView three;

    //vip人数
    @InjectView(R.id.account_layout_vip)
    View layoutVip;

    @InjectView(R.id.account_text_vip)
    TextView vip;

    @InjectView(R.id.account_text_yjtc)
    TextView yjtc;
    @InjectView(R.id.layout_seat)
    RelativeLayout seatLayout;

    /**
     * Shared by most onClick branches; each branch overwrites it before use, so it carries nothing
     * from one click to the next.
     */
    private Intent intent;
    /**
     * Built with this fragment as its view during field initialisation, so the presenter exists
     * before any lifecycle callback and lives as long as this fragment instance.
     */
    private AccountPresenter presenter = new AccountPresenter(this);
    /**
     * Request code linking the settings launch in onClick to the check in onActivityResult; both
     * places must use this same value.
     */
    private static final int USER_LOGOUT_CODE = 0X65;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Needs seatLayout to be injected already, otherwise getLayoutParams is called on null.
        changStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so returning from any screen opened
        // here fetches and redraws the balances and counts again.
        presenter.getUserInfo();
        // The fetch starts before the login check, so it is requested even when the user is then
        // sent to page 0. The cast requires the host activity to be MainActivity.
        if (!ShareUtils.isLogin())
            ((MainActivity) getActivity()).changPage(0);

    }

    @OnClick({R.id.account_text_recharge, R.id.account_text_withdrawals, R.id.account_layout_shop,
            R.id.account_layout_ryg, R.id.account_layout_set, R.id.account_layout_spread, R.id.account_layout_commission,
            R.id.account_layout_one, R.id.account_layout_two, R.id.account_layout_three, R.id.account_layout_vip,
            R.id.account_layout_mark, R.id.account_layout_order, R.id.account_layout_money, R.id.account_layout_message,
            R.id.account_layout_share})
    public void onClick(View view) {
        // Any bound id without a case here falls to default, and the click then does nothing.
        switch (view.getId()) {
            case R.id.account_text_recharge: {//充值余额
                // This branch and the next use local intents instead of the shared field; the
                // effect is the same.
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.account_text_withdrawals://提现
                Intent i = new Intent(getActivity(), WithdrawCashActivity.class);
                startActivity(i);
                break;
            case R.id.account_layout_shop://购物中心
                intent = new Intent(getActivity(), IntegralMallActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_ryg://人人购
                intent = new Intent(getActivity(), PurchaseActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_set://设置
                intent = new Intent(getActivity(), SettingActivity.class);
                // Only this screen is started for a result; its RESULT_OK is read in
                // onActivityResult as the signal to leave this page.
                startActivityForResult(intent, USER_LOGOUT_CODE);
                break;
            case R.id.account_layout_order://购物我的订单
                intent = new Intent(getActivity(), OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_money://提现记录
                intent = new Intent(getActivity(), AssentRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_mark://积分记录
                intent = new Intent(getActivity(), IntegralRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_message://消息记录
                intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_spread://我的推广
                intent = new Intent(getActivity(), ExtensionActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_commission://佣金记录
                intent = new Intent(getActivity(), CommissionDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.account_layout_one://一度人脉
                intent = new Intent(getActivity(), ConnectionActivity.class);
                // ConnectionActivity serves all three levels, and the type extra (1, 2 or 3) plus
                // the title tell it which one, so these three branches differ only in those
                // values.
                intent.putExtra("type", 1);
                intent.putExtra("title", "一度人脉");
                startActivity(intent);
                break;
            case R.id.account_layout_two://二度人脉
                intent = new Intent(getActivity(), ConnectionActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", "二度人脉");
                startActivity(intent);
                break;
            case R.id.account_layout_three://三度人脉
                intent = new Intent(getActivity(), ConnectionActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("title", "三度人脉");
                startActivity(intent);
                break;
            case R.id.account_layout_vip: //VIP人脉
                intent = new Intent(getActivity(), VipConnectionActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("title", "三度人脉");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void changStatus() {
        // Sizes the seat placeholder to the status bar height reported for this activity, so a 72
        // px bar gives seatLayout a height of 72 px. The params are set back so the layout is
        // requested again.
        ViewGroup.LayoutParams params = seatLayout.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        seatLayout.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match; if settings closes any other way, this
        // page stays as it is.
        if (requestCode == USER_LOGOUT_CODE && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).changPage(0);
        }
    }

    @Override
    public void showUserInfo(JSONObject json) {
        // Each view is null-checked because reset may have set the fields to null before a
        // presenter reply arrives.
        if (logo != null)
            ImageLoaderManager.loadCircleImage(json.getString("headimgurl"), logo);
        if (phone != null)
            phone.setText(json.getString("mobile"));
        if (amount != null)
            amount.setText(json.getString("money"));
        if (freezingAmount != null)
            freezingAmount.setText(json.getString("frozen_capital"));
        if (yjtc != null) {
            // Joins two JSON values into one label, so total_xxyj "20" and fxyj "5" show as "20元
            // 今日加5". A missing key makes getString return null, which the concatenation prints as
            // the text null.
            yjtc.setText(json.getString("total_xxyj") + "元 今日加" + json.getString("fxyj"));
        }
        //一度人脉
        if (one != null) {
            // The count and today's additions share one label, so one_count "8" and
            // one_invite_count "2" give "8人 今天加2". The two and three rows follow the same pattern.
            one.setText(json.getString("one_count") + "人 今天加" + json.getString("one_invite_count"));
        }
        //二度人脉
        if (two != null) {
            two.setText(json.getString("two_count") + "人 今天加" + json.getString("two_invite_count"));
        }
        //三度人脉
        if (three != null) {
            three.setText(json.getString("three_count") + "人 今天加" + json.getString("three_invite_count"));
        }
        // 如果不是普通用户
        if (json.getInteger("group_id") != 0) {
            if (groupName != null) {
                groupName.setVisibility(View.VISIBLE);
                groupName.setText(json.getString("group_name"));
            }
            // Only group_id 1 reveals the VIP row, and its count comes from x_sum rather than a
            // key ending in _count.
            if (json.getInteger("group_id") == 1) {//vip人脉
                if (layoutVip != null)
                    layoutVip.setVisibility(View.VISIBLE);
                if (vip != null)
                    vip.setText(json.getString("x_sum") + "人 今天加" + json.getString("vip_invite_count"));

            }
        }


    }

    @Override
    public void showNoData() {
        Toast.makeText(getActivity(), "更多数据", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        // getActivity returns null once the fragment is detached, so a late error callback is
        // dropped instead of building a Toast without a context.
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        // Same detached-fragment guard as showError, used for network failures.
        if (getActivity() != null)
            Toast.makeText(getActivity(), "网络中断，操作失败", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Takes an amount and sends it to the presenter for recharging. On setup it applies the immersed
 * status bar, sets the toolbar title and initialises WXUtils with this activity. The presenter
 * receives this activity as its RechargeView, and every result comes back as a toast through the
 * overridden methods. On success it shows the info field of the returned JSON and leaves the
 * screen open.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.presenter.assent.RechargePresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.assent.RechargeView;
import com.caldadex.jscd_seller.wxapi.utils.WXUtils;

public class RechargeActivity extends BaseActivity implements RechargeView {


    private RechargePresenter presenter=new RechargePresenter(this);

    @InjectView(R.id.toolbar_title_text)TextView title;
    @InjectView(R.id.recharge_eText_money)EditText money;
    @InjectView(R.id.recharge_text_amount)TextView amount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);

        // title must already be bound at this point, because it is dereferenced without a null
        // check.
        title.setText("充值");

        WXUtils.init(this);
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.recharge_btn_submit)
    public void submit(){
        // The only check is for text that is empty after trimming. The untrimmed string is passed
        // on with no numeric check here.
        if(money!=null&&!"".equals(money.getText().toString().trim()))
        presenter.recharge(money.getText().toString());
        else {
            Toast.makeText(this,"金额不能为空",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void rechargeSuccess(JSONObject json) {
        Toast.makeText(this,json.getString("info"),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this,"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }
}

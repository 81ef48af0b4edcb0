/*
 * Order confirmation and payment screen. onCreate builds the views, registers a receiver and asks
 * OrderMakerInfoPresenter for the order; showListInfo(OrderInfo) then fills in the deposit, score,
 * balance, product and address and stores the address in orderMakeBean. The radio group toggles
 * whether score offsets the deposit, the two rows choose balance or WeChat pay, and submit
 * completes the bean and hands it to OrderMakePresenter, whose reply comes back as
 * showListInfo(String). A balance-payment success opens OrderActivity and broadcasts "OrderMake",
 * which also closes this screen through its own receiver.
 */
package com.caldadex.jscd_seller.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.common.OrderMakeBean;
import com.caldadex.jscd_seller.model.entity.mall.OrderInfo;
import com.caldadex.jscd_seller.presenter.mall.OrderMakePresenter;
import com.caldadex.jscd_seller.presenter.mall.OrderMakerInfoPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.mall.OrderMakeView;
import com.caldadex.jscd_seller.view.mall.OrderMakerInfoView;

import java.text.NumberFormat;

public class OrderMakerInfoActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OrderMakerInfoView, OrderMakeView {

    private RadioGroup radioGroup;
    private LinearLayout wxzf;
    private LinearLayout yezf;
    private ImageView wxzf_iv;
    private ImageView yezf_iv;
    private ImageView back;
    private TextView cash_deposit; //定金
    private TextView score;    //积分
    private TextView money;      //余额
    private TextView price_tv;
    private TextView name_tv;
    private TextView price;
    private ImageView pic;
    private RelativeLayout address;
    private TextView noAddress_tv;
    private RelativeLayout address_rl;
    private TextView orderName;
    private TextView orderAddress;
    private TextView orderPhone;
    private TextView score1;
    private Button summit;
    private EditText msg;

    /**
     * Read only at submit, where true becomes paytype "money" and false becomes "wxpay".
     */
    private boolean isPayWay = true;//是否是余额支付
    /**
     * Read by showListInfo and at submit; priceHandler applies a change to the shown price only
     * once info has loaded.
     */
    private boolean isScore = true; //是否用积分抵消定金
    /**
     * Filled in two stages: address fields in showListInfo and payment fields at submit. Fields
     * are only set, never cleared, so a value from an earlier load or submit stays on the bean.
     */
    private OrderMakeBean orderMakeBean = new OrderMakeBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermakerinfo);
        StatusBarUtils.setImmersedStatusbar(this);
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("OrderMake");
        filter.addAction("updateOrder");
        registerReceiver(receiver, filter);
        // presenter is set by a field initializer, so it already exists here even though it is
        // declared further down; the reply arrives in showListInfo(OrderInfo).
        presenter.getResult();
    }

    private void initView(){
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        wxzf = (LinearLayout) findViewById(R.id.weixinzhifu_ll);
        wxzf.setOnClickListener(this);
        yezf = (LinearLayout) findViewById(R.id.yuezhifu_ll);
        yezf.setOnClickListener(this);
        wxzf_iv = (ImageView) findViewById(R.id.weixinzhifu_iv);
        yezf_iv = (ImageView) findViewById(R.id.yuezhifu_iv);
        back = (ImageView) findViewById(R.id.back_iv);
        cash_deposit = (TextView) findViewById(R.id.cash_deposit);
        score = (TextView) findViewById(R.id.score);
        money = (TextView) findViewById(R.id.money);
        price_tv = (TextView) findViewById(R.id.price_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        price = (TextView) findViewById(R.id.price);
        pic = (ImageView) findViewById(R.id.pic);
        address = (RelativeLayout) findViewById(R.id.address);
        address.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back_iv);
        back.setOnClickListener(this);
        noAddress_tv = (TextView) findViewById(R.id.noAddress_tv);
        address_rl = (RelativeLayout) findViewById(R.id.address_rl);
        orderName = (TextView) findViewById(R.id.orderName);
        orderAddress = (TextView) findViewById(R.id.orderAddress);
        orderPhone = (TextView) findViewById(R.id.orderPhone);
        score1 = (TextView) findViewById(R.id.score1);
        summit = (Button) findViewById(R.id.summit);
        summit.setOnClickListener(this);
        msg = (EditText) findViewById(R.id.msg);

    }


    /**
     * arg1 1 shows the deposit minus score1, and arg1 2 shows the full deposit. Both need info
     * from showListInfo; before it arrives the choice is only kept in isScore.
     */
    Handler priceHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A choice made before the order info arrives is dropped here, and showListInfo later
            // reads isScore itself.
            if (info == null){
                return;
            }
            if (msg.arg1 == 1){
                // score1 holds the capped score amount set in showListInfo; for example, a deposit
                // of 5000 with score1 at 50 shows 4950.
                price_tv.setText("支付定金:" + (info.getCache().get(0).getCash_deposit() - Integer.parseInt(score1.getText().toString()) + "¥"));
            }else if (msg.arg1 == 2){
                price_tv.setText("支付定金:" + (info.getCache().get(0).getCash_deposit() + "¥"));
            }

        }
    };

    @Override
    public void onClick(View v) {
        // The two pay rows swap their tick images and set isPayWay; nothing is sent until summit.
        switch (v.getId()) {
            case R.id.yuezhifu_ll:
                wxzf_iv.setBackgroundResource(R.drawable.ic_gray_yuangou);
                yezf_iv.setBackgroundResource(R.drawable.ic_red_yuangou);
                isPayWay = true;
                break;
            case R.id.weixinzhifu_ll:
                yezf_iv.setBackgroundResource(R.drawable.ic_gray_yuangou);
                wxzf_iv.setBackgroundResource(R.drawable.ic_red_yuangou);
                isPayWay = false;
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.address:
                // This screen's address changes only when info is reloaded, as the updateOrder
                // broadcast does.
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.summit:
                if (isPayWay) {
                    orderMakeBean.setPaytype("money");
                } else {
                    orderMakeBean.setPaytype("wxpay");
                }
                // The score goes on the bean only while the score option is checked and the score
                // text is not blank; the value sent is score1, the capped amount, not the full
                // score.
                if (isScore && !"".equals(score.getText().toString().trim())) {
                    orderMakeBean.setScore(Integer.parseInt(score1.getText().toString()));
                }
                // Length is checked without trimming, so text made only of spaces is still sent.
                if (msg.getText().toString().length() > 0) {
                    orderMakeBean.setMsg(msg.getText().toString());
                }
                // The reply comes back to this activity through the OrderMakeView callbacks.
                orderMakePresenter.getResult(orderMakeBean);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
        // main_tab_item1 turns the score offset on and main_tab_item2 turns it off; other ids
        // change nothing.
        switch (checkedId) {
            case R.id.main_tab_item1:
                isScore = true;
                // The price text is updated through priceHandler, keyed by arg1, rather than set
                // directly here.
                Message msg = new Message();
                msg.arg1 = 1;
                priceHandler.sendMessage(msg);
                break;
            case R.id.main_tab_item2:
                isScore = false;
                Message message = new Message();
                message.arg1 = 2;
                priceHandler.sendMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * Created by a field initializer, so it exists before onCreate registers it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This activity sends "OrderMake" itself after a balance payment succeeds, so that
            // broadcast closes it too.
            if (intent.getAction().equals("OrderMake")) {
                finish();
            }
            if (intent.getAction().equals("updateOrder")) {
                // Reloads the order info, which redraws the prices and rewrites the bean's address
                // fields when an address is present.
                presenter.getResult();
            }
        }
    };

    private OrderMakerInfoPresenter presenter = new OrderMakerInfoPresenter(this);

    private OrderMakePresenter orderMakePresenter = new OrderMakePresenter(this);


    /**
     * Null until the first showListInfo(OrderInfo), and priceHandler returns early while it is.
     */
    OrderInfo info;

    @Override
    public void showListInfo(OrderInfo info) {
        this.info = info;
        Log.d("tag", info.toString());
        // Only the first cache entry is read, here and below, so the list must hold at least one
        // entry.
        cash_deposit.setText(info.getCache().get(0).getCash_deposit() + "¥");
        score.setText(info.getScore() + "");
        NumberFormat nf = NumberFormat.getInstance();
        // Without grouping the balance prints with no thousands separator, for example 12345.5
        // rather than 12,345.5.
        nf.setGroupingUsed(false);
        money.setText(nf.format(info.getMoney()) + "¥");
        name_tv.setText(info.getCache().get(0).getName());
        price.setText("价格:" + info.getCache().get(0).getPrice() + "万");
        // score1 is the smaller of deposit/100 and the user's score. With a deposit of 5000 the
        // cap is 50, so a score of 30 gives 30 and a score of 80 gives 50.
        if (info.getCache().get(0).getCash_deposit() / 100 < info.getScore()) {
            score1.setText((info.getCache().get(0).getCash_deposit() / 100) + "");
        } else {
            score1.setText(info.getScore() + "");
        }
        // The score is taken off only while the score option is checked.
        price_tv.setText("支付定金:" + (info.getCache().get(0).getCash_deposit() - (isScore ? Integer.parseInt(score1.getText().toString()) : 0) + "¥"));
        // An id above zero counts as a saved address; otherwise only the no-address hint shows and
        // the bean's address fields are left as they were.
        if (info.getAddress_data().getId() > 0) {
            noAddress_tv.setVisibility(View.GONE);
            address_rl.setVisibility(View.VISIBLE);
            orderMakeBean.setVipmobile(info.getAddress_data().getMobile());
            orderMakeBean.setVipaddress(info.getAddress_data().getAddress());
            orderMakeBean.setVipname(info.getAddress_data().getName());
            orderPhone.setText(info.getAddress_data().getMobile() + "");
            orderAddress.setText(info.getAddress_data().getAddress() + "");
            orderName.setText(info.getAddress_data().getName() + "");
        } else {
            noAddress_tv.setVisibility(View.VISIBLE);
            address_rl.setVisibility(View.GONE);
        }
        ImageLoaderManager.loadImageToBackground(info.getCache().get(0).getPic(), pic);

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // An error also closes the screen.
        finish();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showListInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
        Log.d("tag", "======================" + info);
        // Only this exact success text counts, and any other reply is just shown as a toast.
        if (info.equals("余额付款成功!")) {
            Log.d("tag", "======================" + info);
            startActivity(new Intent(this, OrderActivity.class));
            // The broadcast reaches this activity's own receiver, which finishes it.
            sendBroadcast(new Intent("OrderMake"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, after which the OrderMake and updateOrder
        // broadcasts no longer reach this screen.
        unregisterReceiver(receiver);
    }
}

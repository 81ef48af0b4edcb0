/*
 * Exchanges points for the IntegralGoods item passed in the intent extra "goods". Each onResume
 * asks IntegralExchangePresenter for that item's shop info, so the info and default address are
 * fetched again whenever the screen returns, for example from AddressActivity. showScoreShopInfo
 * fills in the image, name and score, and takes address_id from the response. submit sends the
 * goods id, address_id and remark through scoreExchange. On a SUCCESS code the callback sets
 * RESULT_OK, opens IntegralExchangeListActivity and finishes.
 */
package com.caldadex.jscd_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.base.Address;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.entity.integral.IntegralGoods;
import com.caldadex.jscd_seller.presenter.integral.IntegralExchangePresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.integral.IntegralExchangeView;

public class IntegralExchangeActivity extends BaseActivity implements IntegralExchangeView {
    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.integral_exchange_eText_remark)
    EditText remark;
    @InjectView(R.id.integral_exchange_text_confirm)
    TextView confirm;
    @InjectView(R.id.integral_exchange_text_address)
    TextView addressTv;
    @InjectView(R.id.integral_exchange_text_integal)
    TextView integal;
    @InjectView(R.id.integral_exchange_text_name)
    TextView name;
    @InjectView(R.id.integral_exchange_text_phone)
    TextView phone;
    @InjectView(R.id.integral_exchange_text_info)
    LinearLayout info;
    @InjectView(R.id.integral_exchange_text_title)
    TextView textTitle;
    @InjectView(R.id.integral_exchange_text_score)
    TextView score;
    @InjectView(R.id.integral_exchange_img_logo)
    ImageView logo;

    /**
     * Id of the delivery address. It is null until a shop info response carries one, and submit
     * sends nothing while it is null or empty.
     */
    private String address_id = null;
    private IntegralExchangePresenter presenter = new IntegralExchangePresenter(this);
    /**
     * Read once at setup; when the intent lacks the extra it stays null and no shop info is
     * requested.
     */
    private IntegralGoods goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);

        title.setText("积分兑换");

        goods = getIntent() != null ? (IntegralGoods) getIntent().getSerializableExtra("goods") : null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (goods != null) {
            // Running on every resume, not just once, lets an address picked in AddressActivity
            // show up after returning.
            presenter.getScoreShopInfo(goods.getId());
        }

    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.integral_exchange_layout_changeAddress)
    public void choseAddress() {
        startActivity(new Intent(this, AddressActivity.class));
    }

    @OnClick(R.id.integral_exchange_text_confirm)
    public void submit() {

        if (goods == null) {
            Toast.makeText(this, "商品数据加载失败，请重新加载", Toast.LENGTH_SHORT).show();
        }

        // An address is required before anything is sent. The remark goes out as typed, untrimmed
        // and possibly empty.
        if (address_id == null || "".equals(address_id)) {
            Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (goods != null) {
            presenter.scoreExchange(goods.getId(), address_id, remark.getText().toString());
        } else {
            Toast.makeText(this, "商品数据丢失，请重新加载数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void scoreExchange(BaseEntity result) {
        // The code must equal SUCCESS exactly. Either way the server's info text is shown.
        if ("SUCCESS".equals(result.getCode())) {
            Toast.makeText(this, result.getInfo(), Toast.LENGTH_SHORT).show();

            // setResult comes before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);

            startActivity(new Intent(this, IntegralExchangeListActivity.class));

            finish();
        } else {
            Toast.makeText(this, result.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showScoreShopInfo(JSONObject json) {
        if (goods != null) {
            logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_push_in));
            ImageLoaderManager.loadImage(json.getString("imgurl"), logo);
        }

        if (textTitle != null) {
            textTitle.setText(json.getString("name"));
        }

        if (score != null) {
            // Wrapped in HTML so Html.fromHtml draws the number in the given font colour; a score
            // of 200 shows the label, then 200 in that colour, then the unit.
            String source = "<span>所需积分:<span>" + "<font color=\"#F88B22\">" + goods.getScore() + "</span>" + "分</span>";
            score.setText(Html.fromHtml(source));
        }

        // Null when the response carries no address. The info layout is then shown, and address_id
        // is cleared so that submit asks for an address.
        Address address = JSON.parseObject(json.getString("address"),Address.class);

        // A returned address fills the name, address and phone views and hides the info layout.
        if (address != null) {
            address_id = address.getId();

            if (name != null) {
                name.setText(address.getName());
            }
            if (addressTv != null) {
                addressTv.setText(address.getAddress());
            }
            if (phone != null) {
                phone.setText(address.getMobile());
            }

            if (info != null) {
                info.setVisibility(View.GONE);
            }
        } else {
            address_id = null;
            info.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void showNoData() {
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
}

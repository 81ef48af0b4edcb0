/*
 * Shows a used-car estimate passed in through the launching Intent, lets the user pick one of
 * three condition tiers, and submits a financing pledge for the picked tier. Setup reads the
 * EstimateCar extra, fills the header and the three tier prices, then selects tier 0. changStatus
 * is the one place that switches tiers: it updates the tab backgrounds, which detail block and
 * which short price text are visible, the step image and the price field. submit reads that price
 * and the car and hands them to the presenter, which reports back through the EstimateResultView
 * callbacks at the end of the class.
 */
package com.caldadex.jscd_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.che300.EstimateCar;
import com.caldadex.jscd_seller.presenter.che300.EstimateResultPresenter;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.che300.EstimateResultView;

/**
 * 功 能： 车辆评估结果
 */
public class EstimateResultActivity extends BaseActivity implements EstimateResultView {
    /**
     * Filled by the generated view injector from the ids in these annotations. Each tier's Price
     * and Text views show the same figure in two places, and changStatus decides which of the pair
     * is visible.
     */
    @InjectView(R.id.toolbar_title_text)
    TextView toolBarTitle;
    @InjectView(R.id.estimate_result_img_logo)
    ImageView logo;
    @InjectView(R.id.estimate_result_text_title)
    TextView title;
    @InjectView(R.id.estimate_result_text_regDate)
    TextView regDate;
    @InjectView(R.id.estimate_result_text_mile)
    TextView mile;
    @InjectView(R.id.estimate_result_text_city)
    TextView city;

    @InjectView(R.id.estimate_normal)
    TextView normal;
    @InjectView(R.id.estimate_good)
    TextView good;
    @InjectView(R.id.estimate_excellent)
    TextView excellent;
    @InjectView(R.id.estimate_result_layout_normal)
    LinearLayout layoutNormal;
    @InjectView(R.id.estimate_result_layout_good)
    LinearLayout layoutGood;
    @InjectView(R.id.estimate_result_layout_excellent)
    LinearLayout layoutExcellent;
    @InjectView(R.id.estimate_result_text_normalPrice)
    TextView normalPrice;
    @InjectView(R.id.estimate_result_text_normalDetails)
    TextView normalDetails;
    @InjectView(R.id.estimate_result_text_normalText)
    TextView normalText;
    @InjectView(R.id.estimate_result_text_goodPrice)
    TextView goodPrice;
    @InjectView(R.id.estimate_result_text_goooDetails)
    TextView goooDetails;
    @InjectView(R.id.estimate_result_text_goodText)
    TextView goodText;
    @InjectView(R.id.estimate_result_text_excellentPrice)
    TextView excellentPrice;
    @InjectView(R.id.estimate_result_text_excellentDetails)
    TextView excellentDetails;
    @InjectView(R.id.estimate_result_text_excellentText)
    TextView excellentText;
    @InjectView(R.id.estimate_result_img_step)
    ImageView step;

    /**
     * Estimate received from the Intent. It is null when the extra is missing; the screen then
     * keeps its layout defaults and price stays 0.
     */
    private EstimateCar estimateCar;
    /**
     * Price of the currently selected tier, in the same units as the EstimateCar prices. Only
     * changStatus writes it and submit reads it.
     */
    private double price;
    private EstimateResultPresenter presenter=new EstimateResultPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.layout_estimate_result;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);

        toolBarTitle.setText("评估结果");

        initDatas();
        initVeiws();
    }

    private void initDatas() {
        // Reads the serializable extra stored under the key estimateCar, so a missing extra yields
        // null.
        estimateCar=getIntent()!=null? (EstimateCar) getIntent().getSerializableExtra("estimateCar"):null;
    }

    private void initVeiws() {
        // Each text is set only when a car is present and the view was injected. Price figures get
        // the suffix 万, and mileage gets 万公里 appended to the raw value.
        if (estimateCar != null) {
            if (logo != null) {
                ImageLoaderManager.loadImage(estimateCar.getCar_logo_url(), logo);
            }
            if (title != null) {
                title.setText(estimateCar.getTitle());
            }
            if (regDate != null) {
                regDate.setText("上牌时间:" + estimateCar.getRegDate());
            }
            if (mile != null) {
                mile.setText(estimateCar.getMili() + "万公里");
            }
            if (city != null) {
                // Province and city names are read from the car's city object and joined with a
                // single space.
                city.setText(estimateCar.getCity().getProv_name() + " " + estimateCar.getCity().getCity_name());
            }
            if (normalPrice != null) {
                normalPrice.setText(estimateCar.getLow_price() + "万");
            }
            if (normalText != null) {
                normalText.setText(estimateCar.getLow_price() + "万");
            }
            if (goodPrice != null) {
                goodPrice.setText(estimateCar.getGood_price() + "万");
            }
            if (goodText != null) {
                goodText.setText(estimateCar.getGood_price() + "万");
            }
            if (excellentPrice != null) {
                excellentPrice.setText(estimateCar.getHigh_price() + "万");
            }
            if (excellentText != null) {
                excellentText.setText(estimateCar.getHigh_price() + "万");
            }
        }
        //默认选中一般车况
        changStatus(0);
    }

    /**
     * One handler serves the back button and the three tier tabs. The tabs map to tier indexes 0,
     * 1 and 2, and any other id falls through without effect.
     */
    @OnClick({R.id.estimate_normal, R.id.estimate_good, R.id.estimate_excellent,R.id.toolbar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_btn_back:
                finish();
                break;
            case R.id.estimate_normal:
                changStatus(0);
                break;
            case R.id.estimate_good:
                changStatus(1);
                break;
            case R.id.estimate_excellent:
                changStatus(2);
                break;
        }
    }

    @OnClick(R.id.estimate_result_btn_financing)
    public void submit(){
        // The pledge carries the user id, phone, car and the selected tier's price. Without a
        // login, only the login screen opens. Without a car there is nothing to pledge.
        if (estimateCar == null) {
            return;
        }
        if (ShareUtils.isLogin()) {
            // The user id and the price are turned into strings by concatenation. Because price is
            // a double, a selected price of 12 is sent as 12.0.
            presenter.pledge(""+ShareUtils.getUser().getId(),estimateCar.getPhone(),estimateCar.getCar(), "" + price);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 根据状态改变界面
     *
     * @param position 车况档位：0 一般，1 良好，2 优秀
     */
    public void changStatus(int position) {
        // The three arrays are parallel and indexed by tier, so position must be 0, 1 or 2. Any
        // other value throws ArrayIndexOutOfBoundsException at bs[position], after the loops have
        // already reset every tier.
        TextView[] bs = {normal, good, excellent};
        LinearLayout[] ls = {layoutNormal, layoutGood, layoutExcellent};
        TextView[] ts = {normalText, goodText, excellentText};

        // Every tier is first put into the unselected state: plain tab background, detail block
        // hidden and short price text shown. Only then is the chosen tier switched. For position
        // 1, good gets the selected background, layoutGood appears and goodText is hidden.
        for (TextView button : bs) {
            button.setBackgroundResource(R.drawable.bg_style_borderbottom1);
        }
        for (LinearLayout layout : ls) {
            layout.setVisibility(View.GONE);
        }
        for (TextView textView : ts) {
            textView.setVisibility(View.VISIBLE);
        }
        bs[position].setBackgroundResource(R.drawable.bg_style_borderbottom2);
        ls[position].setVisibility(View.VISIBLE);
        ts[position].setVisibility(View.GONE);
        // price must follow the selected tier, because submit reads it. Without a car it stays 0.
        switch (position) {
            // Each branch also sets the step image, so the image and the stored price always
            // change together for the same tier.
            case 0:
                price = estimateCar != null ? estimateCar.getLow_price() : 0;
                step.setImageResource(R.drawable.normal);
                break;
            case 1:
                price = estimateCar != null ? estimateCar.getGood_price() : 0;
                step.setImageResource(R.drawable.ic_good);
                break;
            case 2:
                price = estimateCar != null ? estimateCar.getHigh_price() : 0;
                step.setImageResource(R.drawable.ic_excellent);
                break;
        }
    }

    @Override
    public void showPledgeSuccess() {
        Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this,"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }
}

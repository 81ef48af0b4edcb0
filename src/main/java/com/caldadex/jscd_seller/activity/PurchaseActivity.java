/*
 * Collects a brand, a name, a phone number and a remark. submit checks brand, name and phone,
 * shows a toast for the first blank one, and otherwise hands all four entries to the presenter.
 * The presenter is built with this activity as its PurchaseView, and the overridden view methods
 * report the outcome. On success it shows a toast and closes the screen. On an error or a network
 * failure it only shows a toast and keeps the form.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.presenter.mall.PurchasePresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.mall.PurchaseView;

public class PurchaseActivity extends BaseActivity implements PurchaseView {

    private PurchasePresenter presenter=new PurchasePresenter(this);


    @InjectView(R.id.purchase_eText_brand)EditText brand;
    @InjectView(R.id.purchase_eText_name)EditText name;
    @InjectView(R.id.purchase_eText_phone)EditText phone;
    @InjectView(R.id.purchase_eText_remark)EditText remark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
    }

    @OnClick(R.id.purchase_btn_submit)
    public void submit(){
        // The checks run in the order brand, name, phone, so with brand and phone both blank only
        // the brand message appears. A field counts as blank when its text is empty after
        // trimming, but the untrimmed text is what gets sent. Remark is never checked, so it may
        // be empty.
        if(brand!=null&&!"".equals(brand.getText().toString().trim())){
            if(name!=null&&!"".equals(name.getText().toString().trim())){
                if(phone!=null&&!"".equals(phone.getText().toString().trim())){
                    presenter.subscribe(name.getText().toString(),phone.getText().toString(),brand.getText().toString(),remark.getText().toString());
                }else {
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this,"姓名不能为空",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this,"品牌不能为空",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submitSuccess() {
        Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
        // The screen closes only after a successful submit, so any failure leaves the entered
        // values in place.
        finish();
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

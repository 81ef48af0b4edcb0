/*
 * Edits a delivery address: the caller passes a title and, when editing, an existing Address that
 * prefills the name, phone and address fields. Saving copies the field texts into that Address, or
 * into a new one when none was passed, and returns it under the "address" extra with RESULT_OK;
 * back closes without setting a result.
 */
package com.caldadex.jscd_seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.model.entity.base.Address;
import com.caldadex.jscd_seller.utils.StatusBarUtils;

/**
 * 收货地址编辑
 */
public class AddressEditActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.address_edit_eText_name)
    EditText name;
    @InjectView(R.id.address_edit_eText_phone)
    EditText phone;
    @InjectView(R.id.address_edit_eText_address)
    EditText address;

    private String titleStr = "";
    private Address addressBean;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_address_edit;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        StatusBarUtils.setImmersedStatusbar(this);
        // The title comes from the caller, "添加地址" or "修改地址" from AddressActivity.
        titleStr = getIntent() != null ? getIntent().getStringExtra("title") : "";
        title.setText(titleStr);

        // A present "address" extra means edit mode; without it the fields stay empty for a new
        // address.
        addressBean = getIntent() != null ? (Address) getIntent().getSerializableExtra("address") : null;
        if(addressBean != null) {
            name.setText(addressBean.getName());
            phone.setText(addressBean.getMobile());
            address.setText(addressBean.getAddress());
        }
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.address_edit_btn_save)
    public void saveAddress() {

        // In edit mode the passed object is updated in place, so fields not on this screen, such
        // as its id, go back unchanged.
        if(addressBean == null) {
            addressBean = new Address();
        }
        addressBean.setAddress(address.getText().toString());
        addressBean.setMobile(phone.getText().toString());
        addressBean.setName(name.getText().toString());

        Intent intent = new Intent();
        intent.putExtra("address", addressBean);
        // AddressActivity acts only on RESULT_OK and reads the object from the "address" extra.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

package com.caldadex.jscd_seller.fragment.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;

/**
 * Views are bound by LoginMessageFragment$$ViewInjector from the annotated fields below.
 */
public class LoginMessageFragment extends BaseFragment{

    @InjectView(R.id.loginmessage_eText_phone)
    EditText phone;
    @InjectView(R.id.loginmessage_eText_verifyCode)
    EditText verifyCode;
    @InjectView(R.id.loginmessage_eText_phoneCode)
    EditText phoneCode;
    @InjectView(R.id.loginmessage_img_verifyCode)
    ImageView getVerifyCode;
    @InjectView(R.id.loginmessage_text_getPhoneCode)
    TextView getPhoneCode;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loginmessage;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    /**
     * The field getVerifyCode and this method share a name, and the injector uses both.
     */
    @OnClick(R.id.loginmessage_img_verifyCode)
    public void getVerifyCode(){

    }

    public void getPhoneCode(){

    }

    @OnClick(R.id.loginmessage_btn_login)
    public void login(){

    }
}

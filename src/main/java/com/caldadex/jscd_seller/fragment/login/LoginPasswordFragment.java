/*
 * Password login screen hosted by LoginActivity. After binding, it hides the toolbar's share icon
 * and sets the title, then validates phone and password before handing them to LoginPresenter;
 * success finishes the activity. Its links switch the host to RegisterFragment or open
 * SetPasswordActivity.
 */
package com.caldadex.jscd_seller.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.LoginActivity;
import com.caldadex.jscd_seller.activity.SetPasswordActivity;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.presenter.system.LoginPresenter;
import com.caldadex.jscd_seller.view.system.LoginView;

public class LoginPasswordFragment extends BaseFragment implements LoginView{

    @InjectView(R.id.toolbar_btn_share_icon)
    ImageView shareIcon;
    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.loginpassword_eText_phone)
    EditText phone;
    @InjectView(R.id.loginpassword_eText_password)
    EditText password;
    @InjectView(R.id.loginpassword_img_verifyCode)
    ImageView verifyCode;
    @InjectView(R.id.loginpassword_eText_verifyCode)
    EditText eVerifyCode;

    /**
     * Receives its results through the LoginView methods below.
     */
    LoginPresenter presenter=new LoginPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loginpassword;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        shareIcon.setVisibility(View.GONE);
        title.setText("帐号登录");
    }

    @OnClick(R.id.loginpassword_btn_login)
    public void login(){
        // Phone is checked before password; the first empty field shows a toast and stops the
        // login. Both values are trimmed before they are sent.
        if (phone==null || "".equals(phone.getText().toString().trim())){
            Toast.makeText(getActivity(),"电话号码不能为空",Toast.LENGTH_SHORT).show();
        }else if (password==null || "".equals(password.getText().toString().trim())){
            Toast.makeText(getActivity(),"密码不能为空",Toast.LENGTH_SHORT).show();
        }else {
            presenter.login(phone.getText().toString().trim(),password.getText().toString().trim());
        }

    }

    @OnClick(R.id.loginpassword_text_register)
    public void register(){
        // The cast requires the host to be LoginActivity; any other host throws ClassCastException
        // here.
        LoginActivity activity= (LoginActivity) getActivity();
        // A fresh RegisterFragment is created on each tap.
        activity.changMenuItem(new RegisterFragment());
    }

    @OnClick(R.id.loginpassword_text_forgotPassword)
    public void forgotPassword(){
        startActivity(new Intent(getActivity(), SetPasswordActivity.class));
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        getActivity().finish();
    }

    @Override
    public void showLoginSuccess() {
        // Closing the host activity ends the login flow once the presenter reports success.
        getActivity().finish();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        // Shows the message supplied by the presenter as it is.
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(getActivity(),"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }
}

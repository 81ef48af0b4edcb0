/*
 * SMS-code login screen. On creation it loads a captcha image; entering phone and captcha requests
 * an SMS code and starts a countdown on the request button, and login then sends phone and SMS
 * code through LoginPresenter. Captcha and SMS results come back through the RegisterView
 * callbacks, login results through LoginView, and countdown ticks through SenderLinstener; a
 * successful login finishes the host activity.
 */
package com.caldadex.jscd_seller.fragment.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.presenter.system.LoginPresenter;
import com.caldadex.jscd_seller.presenter.system.RegisterPresenter;
import com.caldadex.jscd_seller.utils.TimerSender;
import com.caldadex.jscd_seller.view.system.LoginView;
import com.caldadex.jscd_seller.view.system.RegisterView;

public class LoginMessageFragment extends BaseFragment implements LoginView,RegisterView,TimerSender.SenderLinstener{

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

    /**
     * Its doing callback relabels the request button with each tick value as seconds, and
     * timerFinish restores the label.
     */
    TimerSender sender=new TimerSender(this,60,1000);
    // The captcha and the SMS code come as in registration; the SMS code logs in as the password.
    RegisterPresenter registerPresenter=new RegisterPresenter(this);
    /**
     * Both presenters are built at field initialisation, before any view is injected, and report
     * back to this fragment.
     */
    LoginPresenter loginPresenter=new LoginPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loginmessage;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Loads the first captcha as soon as the views are bound.
        getVerifyCode();
    }

    @OnClick(R.id.loginmessage_img_verifyCode)
    public void getVerifyCode(){
        registerPresenter.getverifyCode(300,100,40,getVerifyCode);
    }

    @OnClick(R.id.loginmessage_text_getPhoneCode)
    public void getPhoneCode(){
        // Checks run in the order phone, then captcha; the first empty one shows a toast and no
        // request is sent. Values are trimmed before sending.
        if (phone==null || "".equals(phone.getText().toString().trim())){
            Toast.makeText(getActivity(),"电话号码不能为空",Toast.LENGTH_SHORT).show();
        }else if (verifyCode==null || "".equals(verifyCode.getText().toString().trim())){
            Toast.makeText(getActivity(),"验证码不能为空",Toast.LENGTH_SHORT).show();
        }else if (sender.hasFinish()){
            sender.start();
            registerPresenter.getMessageCode(phone.getText().toString().trim(),verifyCode.getText().toString().trim());
        }
    }

    @OnClick(R.id.loginmessage_btn_login)
    public void login(){
        if (phone==null || "".equals(phone.getText().toString().trim())){
            Toast.makeText(getActivity(),"电话号码不能为空",Toast.LENGTH_SHORT).show();
        }else if (phoneCode==null || "".equals(phoneCode.getText().toString().trim())){
            Toast.makeText(getActivity(),"短信验证码不能为空",Toast.LENGTH_SHORT).show();
        }else {
            // The SMS code goes in the password argument of the same login call that the password
            // screen uses.
            loginPresenter.login(phone.getText().toString().trim(),phoneCode.getText().toString().trim());
        }
    }

    @Override
    public void showLoginSuccess() {
        getActivity().finish();
    }

    @Override
    public void showRegisterSuccess() {

    }

    @Override
    public void showMessageCodeSuccess(String info) {
        Toast.makeText(getActivity(),info,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageCodeErroe(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        // Stops the countdown after a failed SMS request, so the user can ask again without
        // waiting.
        sender.interrupt();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(getActivity(),"网络中断，操作失败",Toast.LENGTH_SHORT).show();
        // Also stops the countdown, whichever request failed.
        sender.interrupt();
    }

    @Override
    public void start() {

    }

    @Override
    public void doing(long time) {
        // The field is null after ButterKnife.reset, so a tick arriving after onDestroy is
        // ignored. For time 42 the label reads 重新获取(42秒).
        if (getPhoneCode!=null) {
            getPhoneCode.setText("重新获取(" + time + "秒)");
        }
    }

    @Override
    public void timerFinish() {
        if (getPhoneCode!=null) {
            getPhoneCode.setText("点击获取");
        }
    }
}

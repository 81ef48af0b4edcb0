/*
 * Quick-registration screen. After binding, it underlines the info text, hides the share icon,
 * titles the toolbar and loads a captcha image. Phone plus captcha request an SMS code through
 * RegisterPresenter and start a countdown on the request button. register then checks phone,
 * password, captcha and SMS code before submitting, and success finishes the host activity.
 * Results come back through the RegisterView callbacks, countdown ticks through SenderLinstener.
 */
package com.caldadex.jscd_seller.fragment.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.presenter.system.RegisterPresenter;
import com.caldadex.jscd_seller.utils.TimerSender;
import com.caldadex.jscd_seller.view.system.RegisterView;

public class RegisterFragment extends BaseFragment implements RegisterView,TimerSender.SenderLinstener{
    @InjectView(R.id.toolbar_btn_share_icon)
    ImageView shareIcon;
    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.register_eText_phone)
    EditText phone;
    @InjectView(R.id.register_eText_password)
    EditText password;
    @InjectView(R.id.register_eText_code)
    EditText verifyCode;
    @InjectView(R.id.register_eText_messageCode)
    EditText messageCode;
    @InjectView(R.id.register_img_codes)
    ImageView verifyCodeImg;
    @InjectView(R.id.register_text_getMessageCode)
    TextView getMessageCode;
    @InjectView(R.id.register_info)
    TextView info;

    /**
     * Ticks update getMessageCode's label. A new SMS request is only allowed once hasFinish
     * reports that the countdown is over.
     */
    TimerSender sender=new TimerSender(this,60,1000);

    private RegisterPresenter presenter;

    /**
     * Keeps the public no-argument constructor the framework needs to recreate fragments, and
     * binds the presenter to this instance.
     */
    public RegisterFragment() {
        presenter = new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // ORs the underline flag into the existing paint flags, so flags already set are kept.
        info.getPaint().setFlags(info.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        shareIcon.setVisibility(View.GONE);
        title.setText("快速注册");
        getverifyCode();
    }

    @OnClick(R.id.register_img_codes)
    public void getverifyCode(){
        presenter.getverifyCode(300,100,40,verifyCodeImg);
    }

    @OnClick(R.id.register_text_getMessageCode)
    public void getMessageCode(){
        if (phone==null || "".equals(phone.getText().toString().trim())){
            Toast.makeText(getActivity(),"电话号码不能为空",Toast.LENGTH_SHORT).show();
        }else if (verifyCode==null || "".equals(verifyCode.getText().toString().trim())){
            Toast.makeText(getActivity(),"验证码不能为空",Toast.LENGTH_SHORT).show();
        }else {
            // A running countdown makes hasFinish false, so repeat taps are ignored until it ends
            // or is interrupted.
            if (sender.hasFinish()){
                sender.start();
                // Unlike the emptiness check, these values are sent untrimmed.
                presenter.getMessageCode(phone.getText().toString(),verifyCode.getText().toString());
            }
        }
    }

    @OnClick(R.id.register_btn_register)
    public void register(){
        // Fields are checked in the order phone, password, captcha, SMS code; the first empty one
        // shows a toast and nothing is submitted.
        if (phone==null || "".equals(phone.getText().toString().trim())){
            Toast.makeText(getActivity(),"手机号不能为空",Toast.LENGTH_SHORT).show();
        }else if (password==null || "".equals(password.getText().toString().trim())) {
            Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
        }else if (verifyCode==null || "".equals(verifyCode.getText().toString().trim())){
            Toast.makeText(getActivity(),"验证码不能为空",Toast.LENGTH_SHORT).show();
        }else if (messageCode==null || "".equals(messageCode.getText().toString().trim())){
            Toast.makeText(getActivity(),"短信验证码不能为空",Toast.LENGTH_SHORT).show();
        }else {
            // Phone, password and SMS code are sent untrimmed, with null as the fourth argument.
            presenter.register(phone.getText().toString(),password.getText().toString(),messageCode.getText().toString(),null);
        }

    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        getActivity().finish();
    }

    @Override
    public void showMessageCodeSuccess(String info) {
        Toast.makeText(getActivity(),info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageCodeErroe(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        // Ends the countdown after a failed SMS request, so the button can be used again.
        sender.interrupt();
    }

    @Override
    public void showRegisterSuccess() {
        getActivity().finish();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        // The countdown is left running on network failure.
        Toast.makeText(getActivity(),"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {

    }

    @Override
    public void doing(long time) {
        // The field is null once ButterKnife.reset runs in onDestroy, so late ticks are skipped.
        // For time 42 the label shows 重新获取(42秒).
        if (getMessageCode!=null) {
            getMessageCode.setText("重新获取(" + time + "秒)");
        }
    }

    @Override
    public void timerFinish() {
        if (getMessageCode!=null) {
            // Restores the label shown before any request.
            getMessageCode.setText("点击获取");
        }
    }
}

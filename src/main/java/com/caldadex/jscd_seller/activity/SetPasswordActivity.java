/*
 * Resets a password in three steps. First, an image code is requested on setup and again on each
 * tap of the image. Next, once phone and image code are filled, a message code is requested for
 * that phone. Finally, savePassword sends the phone, new password and message code to the
 * presenter. A TimerSender countdown blocks repeat message-code requests and updates the label
 * text through doing and timerFinish.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.presenter.system.SetPasswordPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.utils.TimerSender;
import com.caldadex.jscd_seller.view.system.SetPasswordView;

public class SetPasswordActivity extends BaseActivity implements SetPasswordView, TimerSender.SenderLinstener {


    private SetPasswordPresenter presenter=new SetPasswordPresenter(this);

    /**
     * There is one countdown per activity, shared by getMessageCode and the error callbacks, and
     * this activity receives its callbacks.
     */
    TimerSender sender=new TimerSender(this,60L,1000L);


    @InjectView(R.id.password_eText_phone)EditText phone;
    @InjectView(R.id.password_eText_newPassword)EditText newPassword;
    @InjectView(R.id.password_eText_verifyCode)EditText eVerifyCode;
    @InjectView(R.id.password_eText_messageCode)EditText messageCode;
    @InjectView(R.id.password_img_verifyCode)ImageView iVerifyCode;
    @InjectView(R.id.password_text_getMessageCode)TextView getMessageCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);

        // The first image code is requested as soon as the screen is set up, so one is shown
        // before any tap.
        getverifyCode();
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        finish();
    }


    @OnClick(R.id.password_img_verifyCode)
    public void getverifyCode(){
        presenter.getverifyCode(300,100,40,iVerifyCode);
    }

    @OnClick(R.id.password_text_getMessageCode)
    public void getMessageCode(){
        if(phone!=null&&!"".equals(phone.getText().toString()))
            if(eVerifyCode!=null&&!"".equals(eVerifyCode.getText().toString()))
                if(sender.hasFinish()){
                    sender.start();

                    presenter.getMessageCode(phone.getText().toString(),eVerifyCode.getText().toString());
                }else{}
        else
            Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.password_btn_save)
    public void savePassword(){
        // Each else binds to the nearest unmatched if, whatever the indentation suggests. The
        // first else belongs to the message-code check, the second to the password check and the
        // third to the phone check. Adding braces around the inner ifs would change which message
        // shows.
        if(phone!=null&&!"".equals(phone.getText().toString()))
            if(newPassword!=null&&!"".equals(newPassword.getText().toString()))
                if(messageCode!=null&&!"".equals(messageCode.getText().toString()))
                    presenter.updatePwd(phone.getText().toString(),newPassword.getText().toString(),messageCode.getText().toString());
        else
            Toast.makeText(this,"短信验证码不能为空",Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this,"密码码不能为空",Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageSuccess() {
        Toast.makeText(this,"发送成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordSuccess() {
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
        // back finishes without setting a result, so the caller sees RESULT_OK only after a
        // successful change.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        sender.interrupt();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        sender.interrupt();
        Toast.makeText(this,"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {

    }

    @Override
    public void doing(long time) {
        // The label is null-checked because the countdown can still call back after reset has
        // cleared the field.
        if(getMessageCode!=null)
        getMessageCode.setText(time+"秒后重新获取");
    }

    @Override
    public void timerFinish() {
        if(getMessageCode!=null)
        getMessageCode.setText("点击获取验证码");
    }
}

/*
 * Hosts the login screen, whose form is a fragment in a single container that switches between
 * password login and SMS login. LOGIN_MESSAGE starts false, so the call from initAllMembersView
 * shows LoginPasswordFragment first. Each later tap on the type icon or its label flips to the
 * other fragment. The icon and label always show the mode the next tap will switch to.
 */
package com.caldadex.jscd_seller.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.fragment.login.LoginMessageFragment;
import com.caldadex.jscd_seller.fragment.login.LoginPasswordFragment;
import com.caldadex.jscd_seller.fragment.login.RegisterFragment;
import com.caldadex.jscd_seller.utils.StatusBarUtils;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    @InjectView(R.id.login_img_loginType)
    ImageView loginType;
    @InjectView(R.id.login_text_loginTypeInfo)
    TextView loginTypeInfo;
    private boolean LOGIN_MESSAGE = false;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_login;
    }

    /**
     * 设置沉浸式状态栏并初始化登录方式
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        changLoginType();
    }
    /**
     * 片段改变
     */
    public void changMenuItem(Fragment to) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Only RegisterFragment is put on the back stack, so Back leaves it and returns to the
        // previous form. Swaps between the two login forms replace each other without history.
        ft.replace(R.id.login_laout_loginType, to);
        if (to instanceof RegisterFragment) {
            ft.addToBackStack(to.getClass().getSimpleName());
        }
        ft.commit();
    }

    /**
     * 登录方式改变
     */
    @OnClick({R.id.login_img_loginType, R.id.login_text_loginTypeInfo})
    public void changLoginType() {
        if (LOGIN_MESSAGE) {
            changMenuItem(new LoginMessageFragment());
            LOGIN_MESSAGE = false;
            loginType.setImageResource(R.drawable.ic_login_password);
            loginTypeInfo.setText("帐号登录");
        } else {
            changMenuItem(new LoginPasswordFragment());
            LOGIN_MESSAGE = true;
            loginType.setImageResource(R.drawable.ic_login_message);
            loginTypeInfo.setText("短信登录");
        }
    }
}

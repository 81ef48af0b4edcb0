package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

/**
 * Compiler-generated class to use as a relay for injecting views in an Activity.
 *
 * @see ButterKnife
 **/
public class LoginActivity$$ViewInjector
{
    /**
     * Both views are required. A tap on either switches the login type.
     */
    public static void inject(final ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.LoginActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.login_img_loginType, "field 'loginType'");
        target.loginType = (ImageView) view;
        view = finder.findRequiredView(source, R.id.login_text_loginTypeInfo, "field 'loginTypeInfo'");
        target.loginTypeInfo = (TextView) view;
        View.OnClickListener changLoginType = new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.changLoginType();
            }
        };
        target.loginType.setOnClickListener(changLoginType);
        target.loginTypeInfo.setOnClickListener(changLoginType);
    }

    /**
     * Clears both fields.
     */
    public static void reset(com.caldadex.jscd_seller.activity.LoginActivity target)
    {
        target.loginType = null;
        target.loginTypeInfo = null;
    }
}

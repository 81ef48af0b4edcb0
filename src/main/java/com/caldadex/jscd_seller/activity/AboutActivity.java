/*
 * Shows the about screen: the base activity takes its layout from getLayoutId, then
 * initAllMembersView applies the immersive status bar and a fixed title, and the toolbar back
 * button closes the screen.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.utils.StatusBarUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    /**
     * Filled by the generated injector before initAllMembersView uses it.
     */
    @InjectView(R.id.toolbar_title_text)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("关于极速名车");
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        finish();
    }
}

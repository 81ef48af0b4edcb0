package com.caldadex.jscd_seller.activity.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Sets getLayoutId() as the content view, injects views with ButterKnife, then calls
 * initAllMembersView, as BaseFragment does for fragments.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.inject(this);
        initAllMembersView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields.
        ButterKnife.reset(this);
    }

    /**
     * 加载xml资源文件
     *
     * @return 布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化需要初始化的view
     * @param savedInstanceState savedInstanceState
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState);
}

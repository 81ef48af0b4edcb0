/*
 * Base for fragments whose layout comes from getLayoutId. onCreateView inflates it, binds the
 * annotated views with ButterKnife, and then calls initAllMembersView, so subclasses can use their
 * injected fields there; onDestroy unbinds them.
 */
package com.caldadex.jscd_seller.fragment.common;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment{

    private View root;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the XML root are not applied.
        root=inflater.inflate(getLayoutId(),null);
        ButterKnife.inject(this,root);
        initAllMembersView(savedInstanceState);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected fields, which is why subclasses null-check their views in late
        // callbacks.
        ButterKnife.reset(this);
    }

    public View getRoot() {
        return root;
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

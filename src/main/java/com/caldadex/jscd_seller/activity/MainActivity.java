/*
 * Shows the main screen: one content fragment in a container and a five-tab bottom bar. Each tab
 * tap is turned into a position from 0 to 4, and changPage swaps in that position's fragment and
 * marks the matching tab as selected. The fifth tab first checks ShareUtils.isLogin and opens
 * LoginActivity instead when no user is logged in. The screen starts on position 0, and pressing
 * Back twice within one second finishes the activity and ends the process.
 */
package com.caldadex.jscd_seller.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.fragment.main.AccountFragment;
import com.caldadex.jscd_seller.fragment.main.AuctionFragment;
import com.caldadex.jscd_seller.fragment.main.CarMallFragment;
import com.caldadex.jscd_seller.fragment.main.EstimateFragment;
import com.caldadex.jscd_seller.fragment.main.FamousBrandFragment;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.widget.TabItemView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    @InjectView(R.id.main_tab_item1)
    TabItemView itemView1;
    @InjectView(R.id.main_tab_item2)
    TabItemView itemView2;
    @InjectView(R.id.main_tab_item3)
    TabItemView itemView3;
    @InjectView(R.id.main_tab_item4)
    TabItemView itemView4;
    @InjectView(R.id.main_tab_item5)
    TabItemView itemView5;
    /**
     * Set by the first Back press and cleared by a timer 1000 ms later; a second press while it is
     * still set exits.
     */
    private boolean isExit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this, new TextView(this));
        changPage(0);
    }

    @OnClick({R.id.main_tab_item1, R.id.main_tab_item2, R.id.main_tab_item3, R.id.main_tab_item4, R.id.main_tab_item5})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_item1:
                changPage(0);
                break;
            case R.id.main_tab_item2:
                changPage(1);
                break;
            case R.id.main_tab_item3:
                changPage(2);
                break;
            case R.id.main_tab_item4:
                changPage(3);
                break;
            case R.id.main_tab_item5:
                if (!ShareUtils.isLogin()) {                  //未登录时跳转登录
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // A logged-out user gets LoginActivity, and the current page and tab stay as
                    // they were.
                    changPage(4);
                }
                break;
        }
    }

    /**
     * 1秒内连按两次返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!isExit) {
                    isExit = true;
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    Timer exitTimer = new Timer();
                    exitTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, writes the flag and ends that thread.
                            isExit = false;
                            exitTimer.cancel();
                        }
                    }, 1000);
                } else {
                    finish();
                    // finish alone closes only this activity; System.exit(0) then ends the whole
                    // process.
                    System.exit(0);
                }
                break;
        }
        return false;
    }

    /**
     * 切换页面
     */
    public void changPage(int position) {
        // All five fragments are created on every call, but only the one at position is used.
        // position must be 0 to 4 or the array index throws.
        Fragment[] fragments = {new CarMallFragment(), new FamousBrandFragment(), new AuctionFragment(), new EstimateFragment(), new AccountFragment()};
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.main_fragmentGroup, fragments[position]);
        ft.commit();
        // The tab highlight uses the same position, so the fragment array here and the tab array
        // in changTabItem must keep the same order.
        changTabItem(position);
    }

    /**
     * 改变TabItem选中状态
     */
    private void changTabItem(int position) {
        TabItemView[] itemViews = {itemView1, itemView2, itemView3, itemView4, itemView5};
        for (int i = 0; i < itemViews.length; i++) {
            if (position == i) {
                // The selected tab gets reDraw(1f) and every other tab gets reDraw(0f); for
                // example, position 2 gives 0, 0, 1, 0, 0 across the five tabs.
                itemViews[i].reDraw(1f);
            } else {
                itemViews[i].reDraw(0f);
            }
        }
    }
}

package com.caldadex.jscd_seller.widget.popuwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup built from getLayoutId(): the constructor inflates the layout and hands its root to
 * onCreateView before returning, so subclasses may be used right after new.
 */
public abstract class BasePopuWindow extends PopupWindow {

    protected Activity activity;

    public BasePopuWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View rootLayout = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background lets a tap outside the content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setOutsideTouchable(true);
        onCreateView(rootLayout);
    }

    /**
     * Subclasses pass their own root, which is not in a window yet; the activity's window is used
     * in its place.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null || parent.getWindowToken() == null) {
            parent = activity.getWindow().getDecorView();
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    protected abstract int getLayoutId();

    protected abstract void onCreateView(View rootLayout);

    protected abstract void showPopuWindow(View parent);
}

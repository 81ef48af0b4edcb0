package com.caldadex.jscd_seller.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the window draws under a see-through (or coloured) status bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * See-through status bar; the content root keeps clear of it.
     */
    public static void setImmersedStatusbar(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /**
     * See-through status bar with the content drawn under it; statusBarView gets the status bar's
     * height, so it can stand in for the bar inside a layout.
     */
    public static void setImmersedStatusbar(Activity activity, View statusBarView) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            } else {
                params.height = getStatusBarHeight(activity);
            }
            statusBarView.setLayoutParams(params);
        }
    }

    /**
     * Status bar in the given colour; the content root keeps clear of it.
     */
    public static void setImmersedStatusbar(Activity activity, int color) {
        setImmersedStatusbar(activity);
        setStatusBarColor(activity, color);
    }

    private static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color);
        }
    }

    /**
     * @return the status bar height in pixels, 0 if the system does not say
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}

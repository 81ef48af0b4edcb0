/*
 * Reports to PullToRefreshLayout whether the list is scrolled fully to its top or its bottom,
 * judged by its first and last visible rows. An empty list allows both pulls.
 */
package com.caldadex.jscd_seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.caldadex.jscd_seller.widget.interf.Pullable;

/**
 * ListView content for PullToRefreshLayout: it may be pulled down at its top and up at its bottom.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        if (getCount() == 0) {
            return true;
        }
        // Child 0 is the first visible row; a top at or below the list's edge means nothing is
        // scrolled off above.
        View first = getChildAt(0);
        return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        // Children are indexed from the first visible row. With positions 5 to 9 visible, row 9 is
        // child 4.
        View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
        return getLastVisiblePosition() == getCount() - 1 && last != null
                && last.getBottom() <= getMeasuredHeight();
    }
}

/*
 * Moves one Pullable child up or down under a finger drag, keeping the header above it and the
 * footer below it, and calls the OnRefreshListener when the drag is released past the threshold.
 * dispatchTouchEvent adds half of each move to pullDownY or pullUpY. release() then either locks
 * the offset at the threshold and enters REFRESHING or LOADING, or springs back to zero. onLayout
 * places all three views from the summed offset. While the state is not INIT, the offsets stay put
 * and moves pass to the content until the matching finish call.
 */
package com.caldadex.jscd_seller.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldadex.jscd_seller.listener.OnRefreshListener;
import com.caldadex.jscd_seller.widget.interf.Pullable;

/**
 * Holds one Pullable content view. Dragging down at the top past a threshold refreshes, dragging up
 * at the bottom past it loads more; the content moves by half the drag, with a header above it and
 * a footer below it that this layout adds itself. refreshFinish / loadmoreFinish put it back.
 */
public class PullToRefreshLayout extends RelativeLayout {

    /**
     * INIT accepts new pulls; REFRESHING and LOADING hold the content at the threshold until
     * refreshFinish or loadmoreFinish runs.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private int state = INIT;
    private OnRefreshListener mListener;

    private TextView headerView;
    private TextView footerView;
    private View contentView;

    /** Offset of the content while pulling down (>= 0) or up (<= 0). */
    private float pullDownY = 0;
    private float pullUpY = 0;
    private float lastY;
    private boolean pulling = false;
    /**
     * This is 60dp in pixels: the halved drag distance that triggers an action, and also the
     * height of the header and footer. At density 2 it is 120 px, so the finger must travel 240
     * px.
     */
    private final float threshold;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        threshold = 60 * context.getResources().getDisplayMetrics().density;
        headerView = createTextView(context, "下拉刷新");
        footerView = createTextView(context, "上拉加载");
    }

    private TextView createTextView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#414141"));
        tv.setTextSize(14);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is found before the header and footer are added, so it is the first inflated
        // child; the two added views are placed only by onLayout.
        findContent();
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) threshold));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) threshold));
    }

    private View findContent() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends a refresh started by a pull down.
     *
     * @param refreshResult 0 on success, 1 on failure
     */
    public void refreshFinish(int refreshResult) {
        state = INIT;
        pullDownY = 0;
        headerView.setText("下拉刷新");
        requestLayout();
    }

    /**
     * Ends a load started by a pull up.
     *
     * @param refreshResult 0 on success, 1 on failure
     */
    public void loadmoreFinish(int refreshResult) {
        state = INIT;
        pullUpY = 0;
        footerView.setText("上拉加载");
        requestLayout();
    }

    private boolean canPullDown() {
        View content = findContent();
        return content instanceof Pullable && ((Pullable) content).canPullDown();
    }

    private boolean canPullUp() {
        View content = findContent();
        return content instanceof Pullable && ((Pullable) content).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unclaimed, and the down event still reaches the content.
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (state != INIT) {
                    break;
                }
                // An offset that has already started keeps taking the moves, so dragging back
                // reverses it. A new pull down starts only when the finger moves down, no pull up
                // is open and the content is at its top. Example: dy 30 from 0 gives 15; a later
                // dy of -40 gives max(0, 15 - 20) = 0.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy / 2);
                } else if (pullUpY < 0 || (dy < 0 && pullDownY == 0 && canPullUp())) {
                    pullUpY = Math.min(0, pullUpY + dy / 2);
                } else {
                    break;
                }
                if (!pulling) {
                    // The content stops following this gesture once the layout takes it over.
                    pulling = true;
                    // A copy of this move, turned into ACTION_CANCEL, goes through super once so
                    // the children end their own touch handling. From then on, the moves of this
                    // gesture are consumed here.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture this layout claimed is consumed here; otherwise the up or cancel
                // event reaches the content normally.
                if (pulling) {
                    pulling = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (state != INIT) {
            return;
        }
        if (pullDownY >= threshold) {
            // The state is set before the listener runs, so a listener that finishes at once
            // leaves the layout back at rest.
            state = REFRESHING;
            // The offset is clamped to exactly the threshold, so the header shows at its full
            // height while the refresh runs.
            pullDownY = threshold;
            headerView.setText("正在刷新");
            requestLayout();
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (-pullUpY >= threshold) {
            state = LOADING;
            pullUpY = -threshold;
            footerView.setText("正在加载");
            requestLayout();
            if (mListener != null) {
                mListener.onLoadMore(this);
            }
        } else {
            // If the pull falls short of the threshold, both offsets snap back to 0 and no
            // listener is called.
            pullDownY = 0;
            pullUpY = 0;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = findContent();
        if (content == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int width = r - l;
        // The move logic keeps one of the two offsets at 0, so their sum is the signed shift:
        // positive moves everything down, negative moves it up.
        int offset = (int) (pullDownY + pullUpY);
        int contentHeight = content.getMeasuredHeight();
        // The header sits just above the content and the footer just below it, so at offset 0 both
        // lie outside the bounds. With offset 50 and a 120 px header, the header spans -70 to 50.
        headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        content.layout(0, offset, content.getMeasuredWidth(), offset + contentHeight);
        footerView.layout(0, offset + contentHeight, width, offset + contentHeight + footerView.getMeasuredHeight());
    }
}

/*
 * Colors a tab's text and its compound drawables with one shade, mixed between gray and red by a
 * ratio from 0 to 1. The constructor applies ratio 0, so a new tab starts unselected.
 */
package com.caldadex.jscd_seller.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A bottom tab: text with its icon as drawableTop. reDraw(1f) paints the text and icon in the
 * selected red, reDraw(0f) in the unselected gray; values between blend the two.
 */
public class TabItemView extends TextView {

    private static final int COLOR_SELECTED = Color.parseColor("#D1171C");
    private static final int COLOR_NORMAL = Color.parseColor("#414141");

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        reDraw(0f);
    }

    /**
     * @param alpha 1f selected, 0f unselected
     */
    public void reDraw(float alpha) {
        // Values outside 0 to 1 are clamped, so the blend stays between the two colors.
        if (alpha < 0f) alpha = 0f;
        if (alpha > 1f) alpha = 1f;
        int color = blend(COLOR_NORMAL, COLOR_SELECTED, alpha);
        setTextColor(color);
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                // mutate() gives this view its own drawable state, so the filter does not tint
                // other users of the same resource.
                drawables[i] = drawables[i].mutate();
                drawables[i].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        // The mutated drawables are set back on the view; setCompoundDrawables keeps the bounds
        // they already have.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        invalidate();
    }

    private static int blend(int from, int to, float ratio) {
        // Each channel moves linearly between the two colors, and adding 0.5 rounds to the nearest
        // value. For example, red at ratio 0.5 is 65 + (209 - 65) * 0.5 = 137.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio + 0.5f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio + 0.5f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio + 0.5f);
        return Color.rgb(r, g, b);
    }
}

/*
 * Shows a dialog with no title from layout_custom_dialog. The constructor finds the message view
 * and the two button views once; the setters then fill the message and attach click listeners to
 * the buttons.
 */
package com.caldadex.jscd_seller.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;

/**
 * A message with two buttons, 确定 and 取消; each button runs the listener set for it.
 */
public class CustomDialog extends Dialog {

    private TextView content;
    private TextView positive;
    private TextView negative;

    public CustomDialog(Context context) {
        super(context);
        // This call has to come before setContentView, because Android only accepts window
        // features before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_custom_dialog);
        content = (TextView) findViewById(R.id.custom_dialog_content);
        positive = (TextView) findViewById(R.id.custom_dialog_positive);
        negative = (TextView) findViewById(R.id.custom_dialog_negative);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /**
     * Nothing in this class dismisses the dialog on a tap, so a listener that should close it must
     * call dismiss() itself.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positive.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negative.setOnClickListener(listener);
    }
}

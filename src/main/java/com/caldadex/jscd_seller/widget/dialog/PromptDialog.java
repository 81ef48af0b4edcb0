/*
 * Builds a non-cancelable dialog from an inflated layout, about four fifths of the screen wide and
 * centred. The back key dismisses it and, unless that was turned off, also finishes the owning
 * activity. Callers reach views through getRoot or getView to fill the layout before calling
 * builder().
 */
package com.caldadex.jscd_seller.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class PromptDialog extends Dialog {

    public PromptDialog(Context context) {
        super(context);
    }

    public static class Builder{
        private Activity activity;
        private final View root;
        private boolean isCloseParent;

        public Builder(Activity activity,int layoutId){
            // Defaults to finishing the parent activity when back is pressed.
            this(activity,true,layoutId);
        }

        public Builder(Activity activity, boolean closeParentActivity, int layoutId) {
            this.activity = activity;
            root = LayoutInflater.from(activity).inflate(layoutId,null);
            isCloseParent = closeParentActivity;
        }

        public View getRoot(){
            return root;
        }

        /**
         * Searches only inside the inflated root and returns null if the layout has no view with
         * that id.
         */
        public View getView(int id){
            return root.findViewById(id);
        }

        public PromptDialog builder(){
            final PromptDialog dialog = new PromptDialog(activity);
            dialog.setContentView(root);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Reacts only to the key-down of back, so one press leads to one dismiss.
                    // Because the dialog is not cancelable, this listener is what closes it on
                    // back.
                    if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
                        if(isCloseParent){
                            dialog.dismiss();
                            activity.finish();
                        }else{
                            dialog.dismiss();
                        }
                    }
                return false;
                }
            });
            dialog.show();
            // 设置宽度为屏幕的4/5
            DisplayMetrics dm = new DisplayMetrics();
            Display d = dialog.getWindow().getWindowManager()
                    .getDefaultDisplay(); // 获取屏幕
            d.getMetrics(dm);
            Window dialogWindow = dialog.getWindow();
            // Adds ten pixels of padding on every side of the decor view around the content.
            dialogWindow.getDecorView().setPadding(10,10,10,10);

            WindowManager.LayoutParams lParams =dialogWindow.getAttributes();
            // Integer division comes first: a 1080 px wide screen gives 216 * 4 = 864 px.
            lParams.width = dm.widthPixels/5 * 4;
            lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lParams);

            return dialog;
        }
    }
}

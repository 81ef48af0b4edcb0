/*
 * Shows a loading dialog with a spinning image and a text that cycles through one to three
 * trailing dots. The nested Builder creates and shows the dialog and starts the rotation. It also
 * starts a Timer that posts a message to a Handler every 500 ms, and the Handler rewrites the
 * text. The Builder is the dialog's dismiss listener and cancels the timer there.
 */
package com.caldadex.jscd_seller.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressDialog extends Dialog{

    public ProgressDialog(Context context) {
        super(context);
    }

    /**
     * builder() must run before progressInfo and timer exist. The handler and onDismiss both rely
     * on those fields.
     */
    public static class Builder implements DialogInterface.OnDismissListener, DialogInterface.OnKeyListener{
        private Activity activity;
        private View contentView;
        private TextView progressInfo; // 加载项
        private Timer timer;
        /**
         * Built with no looper argument, so it is bound to the looper of the thread that
         * constructs the Builder. The text updates run there, not on the timer thread.
         */
        private Handler handler = new Handler() {

            int dotIndex = 0; //当前代办字符串个数

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // For dotIndex 0, 1 or 2 a message shows one, two or three dots, then the index
                // wraps. The pattern repeats every three messages, which is 1.5 s at the 500 ms
                // period.
                switch (dotIndex) {
                    case 0:
                        progressInfo.setText("加载中.");
                        break;
                    case 1:
                        progressInfo.setText("加载中..");
                        break;
                    case 2:
                        progressInfo.setText("加载中...");
                        break;
                }
                dotIndex++;
                if (dotIndex > 2) {
                    dotIndex = 0;
                }

            }
        };

        public Builder(Activity activity) {
            this.activity = activity;
            // The layout is inflated with a null parent and must contain the progress_dialog_img
            // and progress_dialog_text views that builder() looks up.
            contentView = LayoutInflater.from(activity).inflate(R.layout.layout_progress_dialog,null);
        }

        public Builder(Activity activity,View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public Builder(Activity activity, int layoutId) {
            this.activity = activity;
            contentView = LayoutInflater.from(activity).inflate(layoutId,null);
        }

        public ProgressDialog builder(){
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setContentView(contentView);
            progressDialog.show();
            progressDialog.setOnKeyListener(this);
            progressDialog.setOnDismissListener(this);
            ImageView progressImg = (ImageView) contentView.findViewById(R.id.progress_dialog_img);
            progressImg.startAnimation(getRotateAnimation());
            progressInfo = (TextView) contentView.findViewById(R.id.progress_dialog_text);
            // With zero delay and a 500 ms period, the first update is requested at once and then
            // one every half second until the timer is cancelled.
            timer = new Timer();
            // 设置定时器
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            },0, 500);

            // 设置宽度为屏幕的9/10
            DisplayMetrics dm = new DisplayMetrics();
            Display d = progressDialog.getWindow().getWindowManager()
                    .getDefaultDisplay(); // 获取屏幕
            d.getMetrics(dm);
            Window dialogWindow = progressDialog.getWindow();
            WindowManager.LayoutParams lParams =dialogWindow.getAttributes();
            // Divides before multiplying, so the width is cut to whole tenths first: 1080 px gives
            // 108 * 9 = 972, and 1085 px also gives 972.
            lParams.width = dm.widthPixels/10 * 9;
            lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lParams);
            return progressDialog;
        }

        /**
         * 获取一个旋转动画
         *
         * @return 动画对象
         */
        private RotateAnimation getRotateAnimation() {
            RotateAnimation anim = (RotateAnimation) AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);
            anim.setInterpolator(new LinearInterpolator());
            return anim;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Stops further messages to the handler once the dialog is gone.
            timer.cancel();
            timer = null;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning false leaves keys unhandled, so default handling applies, including back
            // cancelling the dialog, which then reaches onDismiss.
            return false;
        }
    }
}

package com.caldadex.jscd_seller.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a link through the system share sheet.
 */
public class AndroidShare {

    private Context context;
    private String url;

    /**
     * @param url the link to share
     * @param img an image url to go with it; may be empty
     */
    public AndroidShare(Context context, String url, String img) {
        this.context = context;
        this.url = url;
    }

    public void show() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(send, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

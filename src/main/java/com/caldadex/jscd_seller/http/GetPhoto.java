/*
 * A worker thread calls download() repeatedly until a decode succeeds or the tries run out, then
 * posts the result through the Handler. The receiving looper thread therefore gets the bitmap
 * without touching the network. Each try opens its own connection and disconnects it.
 */
package com.caldadex.jscd_seller.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一张图片: tries the url up to n times and then sends exactly one Message, what = 2 and
 * obj = the Bitmap (a blank one when every try failed).
 */
public class GetPhoto extends Thread {

    private final Handler handler;
    private final String url;
    private final int n;

    public GetPhoto(Handler handler, String url, int n) {
        this.handler = handler;
        this.url = url;
        this.n = n;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // Math.max makes an n of 0 or below still give one try. With n = 3, the loop stops at the
        // first bitmap or after three nulls.
        for (int i = 0; i < Math.max(n, 1) && bitmap == null; i++) {
            bitmap = download();
        }
        if (bitmap == null) {
            // A 1×1 ARGB_8888 bitmap stands in for a failure, so the receiver never gets a null
            // obj.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // obtainMessage takes a pooled Message already aimed at this handler; sendMessage delivers
        // it on the handler's looper.
        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = bitmap;
        handler.sendMessage(msg);
    }

    private Bitmap download() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // A stalled server fails the try after 10 s to connect or 10 s per read, rather than
            // blocking the thread indefinitely.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200 counts as a failed try, and the body is not read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                // decodeStream returns null for data it cannot decode, which also counts as a
                // failed try.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

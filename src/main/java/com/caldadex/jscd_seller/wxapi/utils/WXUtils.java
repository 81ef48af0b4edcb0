/*
 * Wraps one static IWXAPI. init creates it and registers the app id; share then builds a web page
 * message with an optional thumbnail and sends it to a chat or to moments. init must run before
 * share, because share uses the field that init sets.
 */
package com.caldadex.jscd_seller.wxapi.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.caldadex.jscd_seller.wxapi.WXModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享: registers the app with WeChat and shares web pages to a chat or to moments.
 */
public final class WXUtils {

    private static final int THUMB_SIZE = 100;

    private static IWXAPI api;

    private WXUtils() {
    }

    public static void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, WXModel.APP_ID, true);
        api.registerApp(WXModel.APP_ID);
    }

    /**
     * @param scene 0 分享到微信好友, 1 分享到朋友圈
     */
    public static void share(int scene, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is squeezed to 100 by 100 whatever its aspect ratio, then compressed
            // to JPEG at quality 80 for thumbData.
            Bitmap small = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = toBytes(small);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes the transaction label differ from one share to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}

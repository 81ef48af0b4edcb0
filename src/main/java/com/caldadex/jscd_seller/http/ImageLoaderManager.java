/*
 * Wraps the Universal Image Loader singleton for the app. init must run first: it stores the
 * Context in a static field and configures the global loader, and getLogoOptions later reads that
 * Context to build the avatar placeholder. The synchronous loadImage variants return a Bitmap
 * directly. The display methods queue an asynchronous load into an ImageView, first passing the
 * URL through builderUrl to append query parameters, then choosing one of three
 * DisplayImageOptions sets that differ in caching, placeholders and displayer.
 */
package com.caldadex.jscd_seller.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.caldadex.jscd_seller.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImageLoaderManager {
    /**
     * Null until init runs; only getLogoOptions reads it, so calling loadCircleImage before init
     * fails when decoding the placeholder.
     */
    private static Context context;

    public static void init(Context context) {
        ImageLoaderManager.context = context;
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.writeDebugLogs();
        // writeDebugLogs turns on the library's debug logging; the built configuration is
        // installed into the shared ImageLoader instance that the other methods use.
        ImageLoader.getInstance().init(config.build());
    }

    private ImageLoaderManager() {
    }

    public static Bitmap loadImage(String uri, int maxWitdh, int maxHeight) {
        ImageSize targetSize = new ImageSize(maxWitdh, maxHeight); // result Bitmap will be fit to this size
        // loadImageSync blocks the calling thread until decoding finishes, so these overloads
        // belong off the UI thread.
        return ImageLoader.getInstance().loadImageSync(uri, targetSize);
    }

    public static Bitmap loadImage(String uri) {
        return ImageLoader.getInstance().loadImageSync(uri);
    }

    //图片显示
    public static void loadImage(String url, ImageView imageView) {
        // Null params make builderUrl return the URL unchanged, so this is a plain cached display.
        loadImage(url, null, imageView);
    }

    public static void loadImageToBackground(String url, ImageView imageView) {
        // Uses the library defaults instead of getListOptions with a BgImageViewAware target, so
        // no ic_loadfail placeholder is configured here.
        ImageLoader.getInstance().displayImage(url, new BgImageViewAware(imageView));
    }

    //拼接参数
    public static void loadImage(String url, Map<String, Object> params, ImageView imageView) {
        String uri = builderUrl(url, params);
        ImageLoader.getInstance().displayImage(uri, imageView, getListOptions());
    }

    //不做图片缓存
    public static void loadImageNoCahe(String url, Map<String, Object> params, ImageView imageView) {
        String uri = builderUrl(url, params);
        ImageLoader.getInstance().displayImage(uri, imageView, getListOptionsNoCache());
    }

    public <T> void loadImage(String url, T t, ImageView imageView) {
        // Round-trips t through fastjson to turn its serialized properties into a query map; for
        // example, an object with id 5 adds ?id=5 to the URL.
        String json = JSON.toJSONString(t);
        Map<String, Object> params = JSON.parseObject(json, Map.class);
        loadImage(url, params, imageView);
    }

    //用于加载头像
    public static void loadCircleImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getLogoOptions());
    }


    //拼接路径参数
    private static String builderUrl(String url, Map<String, Object> params) {
        if (url == null) {
            return null;
        }
        String urlEx = "";
        if (params != null && params.size() > 0){
            // Chooses the separator: "?" when the URL has no query yet, "&" to extend one; a null
            // or empty map leaves the URL untouched.
            urlEx += url.contains("?") ? "&" : "?";
        }
        if (params != null) {
            Set<String> keys = params.keySet();
            for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
                String key = it.next();
                // Each value is joined by string concatenation, so a null value appears as "null";
                // the hasNext check avoids a trailing &. Example: "a/b?x=1" with {id=5} gives
                // "a/b?x=1&id=5".
                urlEx += key + "=" + params.get(key);
                if (it.hasNext()) {
                    urlEx += "&";
                }
            }
        }
        return url + urlEx;
    }

    private static DisplayImageOptions getListOptionsNoCache() {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_loadfail)
                .showImageOnFail(R.drawable.ic_loadfail)
                .cacheInMemory(false)
                .cacheOnDisc(false)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .delayBeforeLoading(100)
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }

    /**
     * Disc cache on, memory cache off; missing or failed images show ic_loadfail and fade in over
     * 100 ms after a 100 ms delay.
     */
    private static DisplayImageOptions getListOptions() {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_loadfail)
                .showImageOnFail(R.drawable.ic_loadfail)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .delayBeforeLoading(100)
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }

    private static DisplayImageOptions getLogoOptions() {
        // Decodes the default avatar on every call and wraps it as a CircleDrawable, shown while
        // loading, for an empty URL and on failure.
        Bitmap bp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_user);
        CircleDrawable drawable = new CircleDrawable(bp);
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .delayBeforeLoading(100)
                .resetViewBeforeLoading(true)
                .displayer(new MyCircleBitmapDisplayer())
                .build();
    }

}

/*
 * Universal Image Loader displayer that wraps each loaded bitmap in a CircleDrawable before
 * handing it to the target. The clipping is therefore applied when the drawable is drawn.
 * loadedFrom is ignored, so memory and network loads look the same.
 */
package com.caldadex.jscd_seller.http;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 圆形头像显示: shows the loaded bitmap as a CircleDrawable.
 */
public class MyCircleBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageDrawable(new CircleDrawable(bitmap));
    }
}

/*
 * Universal Image Loader target that overrides both delivery paths, drawable and bitmap, so a
 * loaded image never reaches the ImageView's image slot.
 */
package com.caldadex.jscd_seller.http;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 将图片设置为 ImageView 的背景 instead of its image.
 */
public class BgImageViewAware extends ImageViewAware {

    public BgImageViewAware(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        view.setBackground(drawable);
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        // The bitmap is wrapped with the view's Resources so the drawable takes the display
        // density.
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}

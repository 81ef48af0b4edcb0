/*
 * Paints a bitmap clipped to a circle by filling that circle with a BitmapShader. onBoundsChange
 * builds the matrix that scales and centres the bitmap for the current bounds, and draw only fills
 * the circle. A null bitmap gives a drawable that paints nothing and reports -1 for its intrinsic
 * size.
 */
package com.caldadex.jscd_seller.http;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 圆形图片: draws the bitmap centre-cropped into the largest circle that fits the bounds.
 */
public class CircleDrawable extends Drawable {

    /**
     * shader is null exactly when bitmap is null; both onBoundsChange and draw check it first.
     */
    private final Bitmap bitmap;
    private final Paint paint;
    private final BitmapShader shader;
    private final Matrix matrix = new Matrix();

    public CircleDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (bitmap != null) {
            // CLAMP repeats edge pixels if any area is left uncovered, though the cover scale
            // normally fills the bounds.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else {
            shader = null;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A zero width or height would give an infinite scale, so the matrix is left unchanged.
        if (shader == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        // The larger ratio makes the bitmap cover both sides. For example, a 100×50 bitmap in
        // 40×40 bounds gives ratios 0.4 and 0.8; the scale is 0.8, so the bitmap becomes 80×40.
        float scale = Math.max((float) bounds.width() / bitmap.getWidth(),
                (float) bounds.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled bitmap. In the example above, x = left + (40 − 80)/2 = left − 20,
        // which trims 20 px on each side, and y = top + 0.
        matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shader == null) {
            return;
        }
        Rect b = getBounds();
        // The radius is half the shorter side. For example, 40×60 bounds give a radius of 20,
        // centred 20 and 30 px from the left and top.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the layout that there is no intrinsic size when no bitmap was given.
        return bitmap != null ? bitmap.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // invalidateSelf asks the host to redraw with the new alpha.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the area outside the circle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Wraps one Bitmap as a Drawable that paints it unscaled at the canvas origin with dithering and
 * filtering on. The bitmap's pixel size, captured once in the constructor, is reported as both
 * intrinsic and minimum size. Alpha and color filter go to the single Paint that draw uses, and a
 * null bitmap gives a 0×0 drawable that draws nothing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class BitmapWrapperDrawable extends Drawable {
    public Bitmap bitmap;
    public int width;
    public int height;
    public Paint paint;

    public BitmapWrapperDrawable(Bitmap mBitmap) {
        this.bitmap = mBitmap;
        if(bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else {
            width = 0;
            height = 0;
        }
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        // A recycled bitmap is skipped so drawBitmap is never handed freed pixels, but the stored
        // width and height stay unchanged.
        if(bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    @Override
    public final int getMinimumHeight() {
        return height;
    }

    @Override
    public final int getMinimumWidth() {
        return width;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}

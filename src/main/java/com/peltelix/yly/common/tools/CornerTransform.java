/*
 * Implements a Glide bitmap transformation. transform draws the source through a shader onto a
 * same-sized bitmap taken from Glide's pool, shaping it with a rounded rectangle, and getId names
 * the settings for Glide's caching. The requested outWidth and outHeight are not used, so the
 * result keeps the source's size.
 */
package com.peltelix.yly.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the picture's corners by radius pixels: all four (ALL) or the top two (TOP).
 */
public class CornerTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    private final float radius;
    private final CornerType cornerType;

    public CornerTransform(Context context, int radius, CornerType cornerType) {
        super(Glide.get(context).getBitmapPool());
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap of this size is reused when one is free; otherwise a new one is made.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP would repeat edge pixels, but the drawn rect equals the bitmap, so each pixel maps
        // onto itself.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The extra rect covers the lowest radius pixels: with height 200 and radius 16 it spans y
        // 184 to 200. Math.max keeps its top at 0 when the radius exceeds the height.
        if (cornerType == CornerType.TOP) {
            // square off the bottom corners again
            canvas.drawRect(0, Math.max(0, height - radius), width, height, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Both radius and type are in the id, so "CornerTransform10.0TOP" and
        // "CornerTransform10.0ALL" are cached apart.
        return "CornerTransform" + radius + cornerType;
    }
}

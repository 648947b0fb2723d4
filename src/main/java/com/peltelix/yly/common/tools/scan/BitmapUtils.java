/*
 * Reads a file in two passes, first only its size and then its pixels at a power-of-two sample
 * size. The path must name a local file.
 */
package com.peltelix.yly.common.tools.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a picture file scaled down so that neither side is much larger than needed for decoding.
 */
public final class BitmapUtils {

    private static final int MAX_SIDE = 800;

    private BitmapUtils() {
    }

    /**
     * Returns null when the path is null or the file is not a picture.
     */
    public static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample doubles while halving again would still leave a long side of at least 800.
        // For 4000 by 3000 this gives 4, i.e. 1000 by 750. An unreadable file reports a width of
        // -1 and keeps a sample of 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}

/*
 * Shrinks photos for storage. compressImage reads the source bounds and picks a size that fits
 * within 960x1280 while keeping the aspect ratio. It decodes with a subsample factor from
 * calculateInSampleSize, draws the result scaled into an RGB_565 bitmap, rotates it by the EXIF
 * orientation and writes it as JPEG at quality 80. Caught failures return false instead of
 * throwing. The other methods read an image's MIME subtype and reset reusable decode options.
 */
package com.peltelix.yly.common.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static String TAG = "ImageUtils";


    /**
     * def: 压缩图片.
     *
     * @param src-- 文件,dst-- 目标文件.
     */
    public static boolean compressImage(String src, File dst) {
        int DESIRED_WIDTH = 960;
        int DESIRED_HEIGHT = 1280;
        int width_tmp, height_tmp;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the out fields are filled and no pixel memory is
        // allocated.
        BitmapFactory.decodeFile(src, options);
        height_tmp = options.outHeight;
        width_tmp = options.outWidth;
        int desiredWidth;
        int desiredHeight;
        float desiredAspect = (float) DESIRED_WIDTH / (float) DESIRED_HEIGHT;
        float srcAspect = (float) width_tmp / (float) height_tmp;
        // For 2000x4000, srcAspect 0.5 is below 0.75, so the height becomes 1280 and the width
        // 2000*0.32 = 640.
        if (height_tmp > DESIRED_HEIGHT || width_tmp > DESIRED_WIDTH) {
            if (srcAspect < desiredAspect) {
                desiredHeight = DESIRED_HEIGHT;
                desiredWidth = (int) (width_tmp * ((float) desiredHeight / height_tmp));
            } else if (srcAspect > desiredAspect) {
                desiredWidth = DESIRED_WIDTH;
                desiredHeight = (int) (height_tmp * ((float) desiredWidth / width_tmp));
            } else {
                desiredHeight = DESIRED_HEIGHT;
                desiredWidth = DESIRED_WIDTH;
            }
        } else {
            // An image already inside the box keeps its size; nothing is enlarged.
            desiredWidth = width_tmp;
            desiredHeight = height_tmp;
        }
        int inSampleSize = ImageUtils.calculateInSampleSize(options, desiredWidth, desiredHeight);
        options.inSampleSize = inSampleSize;
        // The second decode reuses the same options, now reading pixels at the chosen subsample
        // factor.
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        Bitmap tmpBmp;
        Bitmap scaledBmp;

        try {
            tmpBmp = BitmapFactory.decodeFile(src, options);
            scaledBmp = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

        // After the real decode, outWidth and outHeight hold the subsampled size, so these factors
        // map the decoded bitmap exactly onto the target.
        float scaleWidth = ((float) desiredWidth) / options.outWidth;
        float scaleHeight = ((float) desiredHeight) / options.outHeight;
        float px = desiredWidth / 2.0f;
        float py = desiredHeight / 2.0f;
        Matrix matrix = new Matrix();
        // Scaling around the canvas centre and drawing the bitmap centred on that same point makes
        // the scaled image cover the whole target bitmap.
        matrix.setScale(scaleWidth, scaleHeight, px, py);
        Canvas canvas = new Canvas(scaledBmp);
        canvas.setMatrix(matrix);
        float bTopLeftX = px - tmpBmp.getWidth() / 2;
        canvas.drawBitmap(tmpBmp, bTopLeftX, py - tmpBmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        int orientation;
        try {
            ExifInterface ei = new ExifInterface(src);
            // An unreadable EXIF block aborts with false before anything is written.
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        Matrix matrix1 = new Matrix();
        // EXIF values 6, 3 and 8 mean rotated by 90, 180 and 270 degrees; any other value,
        // mirrored ones included, leaves the image unrotated.
        switch (orientation) {
            case 6:
                matrix1.postRotate(90);
                break;
            case 3:
                matrix1.postRotate(180);
                break;
            case 8:
                matrix1.postRotate(270);
                break;
        }

        // For 90 or 270 degrees the width and height swap, so a 960x720 bitmap is written as
        // 720x960.
        Bitmap bm = Bitmap.createBitmap(scaledBmp, 0, 0, scaledBmp.getWidth(), scaledBmp.getHeight(), matrix1, true);

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(dst);
            try {
                // An existing dst is overwritten, and the stream is closed even when compress
                // throws.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * def:根据图片的大小进行采样,以节省内存.
     *
     * @return inSampleSize
     */

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Returns the text after the last slash of the decoded MIME type, such as jpeg for image/jpeg.
     */
    public static String getImageType(String filePath) {
        BitmapFactory.Options options = newOptions();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        String type = options.outMimeType;
        type = type.substring(type.lastIndexOf("/") + 1);
        return type;
    }

    public static BitmapFactory.Options newOptions() {
        return new BitmapFactory.Options();
    }

    /**
     * Clears input and output fields so one Options object can be reused for another decode;
     * inBitmap and inMutable are only touched on API 11 and later, where they exist.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void resetOptions(BitmapFactory.Options options) {
        options.inTempStorage = null;
        options.inDither = false;
        options.inScaled = false;
        options.inSampleSize = 1;
        options.inPreferredConfig = null;
        options.inJustDecodeBounds = false;
        options.inDensity = 0;
        options.inTargetDensity = 0;
        options.outWidth = 0;
        options.outHeight = 0;
        options.outMimeType = null;

        if (11 <= Build.VERSION.SDK_INT) {
            options.inBitmap = null;
            options.inMutable = true;
        }
    }
}

/*
 * Wraps android.hardware.Camera for the scanner. Calls go in this order: openDriver, then
 * startPreview, then requestPreviewFrame once for each frame wanted. stopPreview and closeDriver
 * undo them and do nothing when repeated. openDriver sets cameraResolution, and the frame callback
 * reads it to tell the receiver the frame size. Every method that touches the camera is
 * synchronized on this object.
 */
package com.peltelix.yly.common.tools.scan;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera, shows its preview on the given surface in portrait and hands single
 * preview frames to the decoder.
 */
public final class CameraManager {

    private final Context context;
    /**
     * Null while closed; openDriver sets it and closeDriver clears it.
     */
    private Camera camera;
    /**
     * Preview size as the camera delivers it (landscape: x >= y).
     */
    private Point cameraResolution;
    /**
     * True between startPreview and stopPreview; frames are only requested while it is set.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera, attaches its preview to the holder and picks the supported preview size
     * closest to the screen.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        // An already-open camera is reused, so a second openDriver call only reapplies the holder
        // and the parameters.
        if (theCamera == null) {
            // Opens the first back-facing camera; a null result means none was returned.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // Turns the on-screen preview for a portrait screen; the frame bytes still arrive
        // unrotated.
        theCamera.setDisplayOrientation(90);

        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = findBestPreviewSize(parameters);
        parameters.setPreviewSize(size.width, size.height);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when offered; otherwise the camera keeps its own focus
        // mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        theCamera.setParameters(parameters);
        // Stored only after the parameters are applied, so frames report the size actually set.
        cameraResolution = new Point(size.width, size.height);
    }

    /**
     * The screen is held in portrait while the camera sizes are landscape, so the screen's sides
     * are swapped before comparing aspect ratios.
     */
    private Camera.Size findBestPreviewSize(Camera.Parameters parameters) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        double screenRatio = (double) screenLong / screenShort;
        // The camera's current size is the fallback when no list of sizes is given.
        Camera.Size best = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return best;
        }
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The sides are ordered so that a size listed either way round compares the same.
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            // Aspect ratio first, then nearness to the screen's pixel count.
            double score = Math.abs((double) longSide / shortSide - screenRatio) * 10
                    + Math.abs(longSide * shortSide - screenLong * screenShort) / (double) (screenLong * screenShort);
            // For a 1920x1080 screen, 1280x720 scores 0 + 0.56 = 0.56 and 1440x1080 scores 4.44 +
            // 0.25 = 4.69, so the first wins. On a tie the earlier size is kept.
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return best;
    }

    /**
     * Safe to call when the camera is not open.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview is stopped first, which also drops any pending frame request, and only
            // then is the camera released.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the callback drops a one-shot request that is still waiting.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Asks for one preview frame; it arrives at the handler as a message with the given what, the
     * frame's bytes in obj and its width and height in arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // One-shot: it fires for a single frame and then removes itself, so each further frame
            // needs another call. When the preview isn't running, nothing is requested and no
            // message ever comes.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // Read into a local so that one value supplies both the width and the height.
                    Point resolution = cameraResolution;
                    if (resolution != null && handler != null) {
                        handler.obtainMessage(message, resolution.x, resolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * Uses the torch mode when the camera has one and plain "on" otherwise.
     */
    public synchronized void setTorch(boolean newSetting) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // No list of flash modes means no flash, so nothing changes.
        if (modes == null) {
            return;
        }
        String mode = null;
        if (newSetting) {
            if (modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                mode = Camera.Parameters.FLASH_MODE_TORCH;
            } else if (modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                mode = Camera.Parameters.FLASH_MODE_ON;
            }
        } else if (modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            mode = Camera.Parameters.FLASH_MODE_OFF;
        }
        // When none of the wanted modes is supported, the parameters are left as they were.
        if (mode != null) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}

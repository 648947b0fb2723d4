/*
 * Two handlers pass messages in a loop. This one, on the main thread, asks the camera for a frame
 * addressed to a DecodeHandler on a separate thread. That handler answers with success or failure:
 * failure asks for the next frame at once, and success asks again after two seconds, as long as
 * running is true. The camera must already be open, since the constructor starts its preview.
 */
package com.peltelix.yly.common.tools.scan;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.peltelix.yly.HMessenger.ui.QRCaptureActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the preview, decodes preview frames on its own thread until one holds a code and then
 * reports it to the activity's handleDecode. After a success it waits a moment before reading
 * frames again, so one code is not reported over and over.
 */
public final class ScanHandler extends Handler {

    /**
     * DECODE goes to the decode thread; the other three codes come back to this handler.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int RESTART = 4;
    private static final long RESTART_DELAY_MS = 2000L;

    /**
     * Bits of the decode mode: one-dimensional barcodes and QR codes; 768 asks for both.
     */
    private static final int MODE_BARCODE = 0x100;
    private static final int MODE_QRCODE = 0x200;

    private final QRCaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Cleared by quitSynchronously so that late failure or restart messages stop asking for
     * frames.
     */
    private boolean running;

    public ScanHandler(QRCaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        // Bound to the main looper, so handleDecode runs on the UI thread whichever thread builds
        // this.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, activity, decodeMode);
        running = true;
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                // getData holds the empty Bundle that DecodeHandler attaches.
                activity.handleDecode((Result) message.obj, message.getData());
                sendEmptyMessageDelayed(RESTART, RESTART_DELAY_MS);
                break;
            case DECODE_FAILED:
            case RESTART:
                // No code in that frame, or the pause after a success is over: ask for the next one.
                if (running) {
                    cameraManager.requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
            default:
                break;
        }
    }

    public void quitSynchronously() {
        // Order matters: running is cleared and the preview stopped before the thread quits, so no
        // new frame is requested or delivered.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the decode thread; an interrupt just ends the wait early.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Drops results and any delayed restart that are already queued.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(RESTART);
    }

    /**
     * Runs on the decode thread and decodes one frame at a time, so its reader is used from that
     * thread only.
     */
    private static final class DecodeHandler extends Handler {
        private final Handler resultHandler;
        private final QRCaptureActivity activity;
        private final MultiFormatReader reader = new MultiFormatReader();

        DecodeHandler(Looper looper, Handler resultHandler, QRCaptureActivity activity, int decodeMode) {
            super(looper);
            this.resultHandler = resultHandler;
            this.activity = activity;
            List<BarcodeFormat> formats = new ArrayList<>();
            // decodeMode 0x100 yields the nine one-dimensional formats only, 0x200 yields QR only,
            // and 0x300 yields all ten.
            if ((decodeMode & MODE_BARCODE) != 0) {
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.UPC_E);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.EAN_8);
                formats.add(BarcodeFormat.CODABAR);
                formats.add(BarcodeFormat.CODE_39);
                formats.add(BarcodeFormat.CODE_93);
                formats.add(BarcodeFormat.CODE_128);
                formats.add(BarcodeFormat.ITF);
            }
            if ((decodeMode & MODE_QRCODE) != 0) {
                formats.add(BarcodeFormat.QR_CODE);
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == DECODE) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            }
        }

        /**
         * The frame comes in landscape; it is turned 90° so that it matches the portrait screen the
         * framing rect was measured on, then cut to that rect.
         */
        private void decode(byte[] data, int width, int height) {
            // Only the first width*height bytes are read. In the default NV21 preview format that
            // is the luminance plane, and the colour data after it is ignored.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Source pixel (x, y) moves to row x, column height-1-y, a clockwise turn.
                    // With width 4 and height 2, pixel (3, 0) lands at index 3*2+1 = 7.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int rotatedWidth = height;
            int rotatedHeight = width;

            Rect rect = new Rect(0, 0, rotatedWidth, rotatedHeight);
            Rect framingRect = activity.getFramingRect();
            // Null until the activity has measured the scan window: the whole frame is used.
            if (framingRect != null && !rect.intersect(framingRect)) {
                // intersect clips rect to the framing rect; when the two don't overlap it returns
                // false and the whole frame is used.
                rect.set(0, 0, rotatedWidth, rotatedHeight);
            }

            Result rawResult = null;
            try {
                // The crop window is given in the rotated image's coordinates; false means no
                // horizontal mirroring.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth,
                        rotatedHeight, rect.left, rect.top, rect.width(), rect.height(), false);
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // reset runs after success and failure alike, clearing the state kept by
                // decodeWithState.
                reader.reset();
            }

            // Each frame gets exactly one reply, success or failure, and that reply is what keeps
            // the frame loop going.
            if (rawResult != null) {
                Message message = Message.obtain(resultHandler, DECODE_SUCCEEDED, rawResult);
                message.setData(new Bundle());
                message.sendToTarget();
            } else {
                Message.obtain(resultHandler, DECODE_FAILED).sendToTarget();
            }
        }
    }
}

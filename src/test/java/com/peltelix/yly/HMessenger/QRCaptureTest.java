/*
 * Tests QRCaptureActivity for each scan kind. scan() grants CAMERA, goes through the home grid
 * cell and builds the scan screen from the intent that cell started, keeping its controller in a
 * static field. A code reaches the screen in one of two ways: typed into the 识别码 dialog by type(),
 * or as a made-up NV21 preview frame fed to the shadow camera that openCamera() opens through
 * surfaceCreated. Each code is expected to open the detail screen for its scan kind, and that
 * screen's confirm button shows a toast.
 */
package com.peltelix.yly.HMessenger;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.peltelix.yly.HMessenger.ui.MainHMessengerActivity;
import com.peltelix.yly.HMessenger.ui.QRCaptureActivity;
import com.peltelix.yly.HMessenger.ui.QRGeneDetailActivity;
import com.peltelix.yly.HMessenger.ui.QRRegisterDetailActivity;
import com.peltelix.yly.HMessenger.ui.QRTakeDetailActivity;
import com.peltelix.yly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.peltelix.yly.Ui.*;
import static com.peltelix.yly.HMessenger.HMessengerTest.home;
import static com.peltelix.yly.HMessenger.HMessengerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan screen: typed codes, a camera frame holding a QR code, the torch. */
@RunWith(RobolectricTestRunner.class)
public class QRCaptureTest {

    /**
     * Static so the camera test can pause the same activity after the detail screen opens; each
     * scan() call overwrites it.
     */
    private static ActivityController<QRCaptureActivity> screen;

    private static QRCaptureActivity scan(String function) {
        // Granted before the tap so the home cell starts QRCaptureActivity at once, instead of a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainHMessengerActivity home = home();
        tap(home, R.id.rv_main, function);
        // The home tap only queues an intent; building the activity from that intent keeps the
        // type and title extras the cell set.
        screen = Robolectric.buildActivity(QRCaptureActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        return screen.get();
    }

    /** Types the code into the 识别码 dialog and confirms; returns the dialog. */
    private static AlertDialog type(QRCaptureActivity a, String code) {
        a.findViewById(R.id.btn_input_capture).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_view_dialog_input_scan)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the lookup and any screen start posted to the main looper before the caller
        // checks next() or the toast.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Opens the camera as the surface callback does. */
    private static Camera openCamera(QRCaptureActivity a) {
        // Runs pending main-looper work first, then calls the SurfaceHolder callback directly,
        // since no real surface is ever created; the opened Camera is read from the camera
        // manager's private field camera.
        shadowOf(Looper.getMainLooper()).idle();
        a.surfaceCreated(((SurfaceView) a.findViewById(R.id.capture_preview)).getHolder());
        return ReflectionHelpers.getField(a.getCameraManager(), "camera");
    }

    @Test
    public void registerCodeOpensRegisterDetail() {
        QRCaptureActivity a = scan("挂号扫码");
        assertEquals("识别码", ((TextView) a.findViewById(R.id.btn_input_capture)).getText().toString());
        // 13403190 opens a register detail here and a take detail under 取货扫码, while 13400108 is
        // unknown under 挂号扫码, so the lookup depends on both the code and the scan type.
        type(a, "13403190");
        QRRegisterDetailActivity d = next(QRRegisterDetailActivity.class);
        assertEquals("已付款", ((TextView) d.findViewById(R.id.tv_state_qrregisterdetail)).getText().toString());
        d.findViewById(R.id.btn_register_qrregisterdetail).performClick();
        assertEquals("挂号成功！", toast());
        assertTrue(d.isFinishing());
    }

    @Test
    public void takeCodesOpenTakeDetailWithProducts() {
        QRCaptureActivity a = scan("取货扫码");
        type(a, "13400108");
        QRTakeDetailActivity d = next(QRTakeDetailActivity.class);
        assertEquals("患者已确认收货", ((TextView) d.findViewById(R.id.tv_state_qrtakedetail)).getText().toString());
        android.view.ViewGroup content = d.findViewById(R.id.ll_content_qrtakedetail);
        // The product list is the first child added to ll_content_qrtakedetail, and it holds two
        // items for this order.
        assertEquals(2, ((RecyclerView) content.getChildAt(0)).getAdapter().getItemCount());
        d.findViewById(R.id.btn_take_qrtakedetail).performClick();
        assertEquals("出库成功！", toast());

        type(a, "13403190");
        next(QRTakeDetailActivity.class);
    }

    @Test
    public void geneCodeOpensGeneDetail() {
        QRCaptureActivity a = scan("基因扫码");
        type(a, "13400109");
        QRGeneDetailActivity d = next(QRGeneDetailActivity.class);
        assertEquals(8, list(d, R.id.rv_qrgenedetail).getAdapter().getItemCount());
        d.findViewById(R.id.btn_confirm_qrgenedetail).performClick();
        assertEquals("取样成功", toast());
        assertTrue(d.isFinishing());
    }

    @Test
    public void unknownCodeToastsAndEmptyInputKeepsTheDialog() {
        QRCaptureActivity a = scan("挂号扫码");
        type(a, "13400108");
        assertEquals("未查询到此单的信息，请重新输入", toast());
        // With input of only spaces, the screen shows the 请输入识别码 toast and the dialog stays open
        // instead of being closed by the positive button.
        AlertDialog dialog = type(a, "  ");
        assertEquals("请输入识别码", toast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cameraFrameWithQrCodeOpensRegisterDetail() throws Exception {
        QRCaptureActivity a = scan("挂号扫码");
        Camera camera = openCamera(a);
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame uses the camera's own preview size and the on-screen framing rect, so the QR
        // code lands inside the area the decoder reads.
        shadowOf(camera).invokePreviewCallback(frameWithQr("13403190", size.width, size.height, a.getFramingRect()));
        // Decoding does not finish inside the preview callback, so the test checks up to 100 times
        // at 50 ms (about 5 s), idling the main looper each round, until a started activity
        // appears.
        for (int i = 0; i < 100 && shadowOf(app()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        next(QRRegisterDetailActivity.class);

        // Pausing through the stored controller must release the camera.
        screen.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void torchToggles() {
        QRCaptureActivity a = scan("取货扫码");
        Camera camera = openCamera(a);
        // Each click switches the flash mode between ON and OFF in the open camera's parameters.
        a.findViewById(R.id.tb_light_capture).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
        a.findViewById(R.id.tb_light_capture).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }

    /**
     * A landscape NV21 frame as the camera delivers it; turned to portrait, it shows the QR code in
     * the middle of the scan window.
     */
    private static byte[] frameWithQr(String text, int width, int height, Rect window) throws Exception {
        assertNotNull(window);
        // The QR code is square, so its requested side is the shorter edge of the window; the
        // offsets below use the matrix's own width and height as returned by the writer.
        int side = Math.min(window.width(), window.height());
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int left = window.centerX() - qr.getWidth() / 2;
        int top = window.centerY() - qr.getHeight() / 2;
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane,
        // hence 3/2 bytes per pixel; filling with 128 makes the chroma neutral, and only the first
        // width*height luma bytes are drawn below.
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Portrait column height-1-y, row x.
                int col = height - 1 - y - left;
                int row = x - top;
                boolean black = col >= 0 && row >= 0 && col < qr.getWidth() && row < qr.getHeight() && qr.get(col, row);
                // Black modules get luma 0 and everything else, including the area outside the QR
                // code, gets 255, so the decoder sees full contrast.
                frame[x + y * width] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }
}

/*
 * Tests the launcher MainActivity against a local VersionServer that serves a version answer and
 * an APK file. start() writes a random APK, starts the server, points the yly.versionUrl system
 * property at it and builds the activity; settle() then waits for the start-up version check to
 * finish. The tests tap launcher rows, work the update and storage-permission dialogs, run
 * DownloadApkService by hand, and compare toasts and dialog messages. The @After method stops the
 * server, so each test gets its own.
 */
package com.peltelix.yly;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.ui.activity.MainBaoliandengActivity;
import com.peltelix.yly.DrugManager.ui.MainDrugManagerActivity;
import com.peltelix.yly.GMaster.ui.MainGMasterActivity;
import com.peltelix.yly.HFoodManager.ui.MainHFoodManagerActivity;
import com.peltelix.yly.HMessenger.ui.MainHMessengerActivity;
import com.peltelix.yly.InsManager.ui.MainInsManagerActivity;
import com.peltelix.yly.Marrival.ui.MainMArrivalActivity;
import com.peltelix.yly.SAngel.ui.activity.MainSangelActivity;
import com.peltelix.yly.SShop.ui.activity.MainShopActivity;
import com.peltelix.yly.common.service.DownloadApkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

import versionserver.VersionServer;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric's application, used for the shadows of started activities and services, for
     * permissions and for string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start() and stopped in stopServer(); it stays null when a test never calls start().
     */
    private VersionServer server;
    /**
     * The bytes of the APK the server hands out, kept so the download test can compare the saved
     * file byte for byte.
     */
    private byte[] apk;

    @After
    public void stopServer() {
        // Tests such as the TestActivity one never start a server, hence the null check.
        if (server != null) server.stop();
    }

    private MainActivity start(String serverVersion, int isNeedUpdate) throws Exception {
        // 200000 bytes from a Random seeded with 1 give the same content on every run.
        apk = new byte[200000];
        new Random(1).nextBytes(apk);
        File file = File.createTempFile("new", ".apk");
        Files.write(file.toPath(), apk);
        // The map passes the version string under key 11 as given. In these tests an isNeedUpdate
        // of 0 makes the update dialog appear at start-up, while 1 keeps start-up quiet but a
        // manual check still offers the update.
        server = new VersionServer(0, Collections.singletonMap("11", serverVersion), isNeedUpdate, file).start();
        // Set before the activity is built, so its start-up version request goes to this server.
        System.setProperty("yly.versionUrl", server.getVersionUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version request runs while a ProgressDialog is showing, and settle waits until that
        // dialog is gone.
        settle();
        return activity;
    }

    /** Runs the main looper until the version answer has arrived (the progress dialog is gone). */
    private static void settle() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s; if no ProgressDialog is showing after the first
        // idle, it returns at once.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean waiting = false;
            // Every shown dialog is checked, not only the latest, because the latest may be a
            // different dialog while a progress dialog is still open.
            for (Dialog d : ShadowDialog.getShownDialogs()) waiting |= d instanceof ProgressDialog && d.isShowing();
            if (!waiting) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer from the version server");
    }

    private static void tapRow(MainActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_main);
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null; a 720 by 5000 px area lets every row,
        // including row 9, be laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static AlertDialog shownAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is another type, such as the ProgressDialog, or has
        // been closed, so assertNull means no alert is up.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void launcherRowsOpenEachSubAppHome() throws Exception {
        MainActivity activity = start("1.0", 0);
        assertNull(shownAlert());
        RecyclerView rv = activity.findViewById(R.id.rv_main);
        // Ten rows: the nine sub-app homes at positions 0 to 8 in this order, and the version
        // check at 9.
        assertEquals(10, rv.getAdapter().getItemCount());
        Class<?>[] homes = {MainSangelActivity.class, MainDrugManagerActivity.class, MainInsManagerActivity.class,
                MainGMasterActivity.class, MainHMessengerActivity.class, MainBaoliandengActivity.class,
                MainMArrivalActivity.class, MainHFoodManagerActivity.class, MainShopActivity.class};
        for (int i = 0; i < homes.length; i++) {
            tapRow(activity, i);
            assertEquals(homes[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 9 asks the server again; with server version 1.0 the answer is the already-latest
        // message.
        tapRow(activity, 9);
        settle();
        assertEquals("当前已是最新版本", message(shownAlert()));
    }

    @Test
    public void updateAtStartForcesTheNewVersionAndCancelCloses() throws Exception {
        MainActivity activity = start("1.1", 0);
        AlertDialog dialog = shownAlert();
        assertEquals("当前最新版本为1.1\n是否更新？", message(dialog));
        // Back must not close the update dialog; only its negative button closes it, and that also
        // finishes the launcher.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateAtStartStaysQuietWhenNotForced() throws Exception {
        // With isNeedUpdate 1, a newer version shows nothing at start-up.
        start("1.1", 1);
        assertNull(shownAlert());
    }

    @Test
    public void manualCheckReportsEachAnswer() throws Exception {
        MainActivity activity = start("1.1", 1);
        tapRow(activity, 9);
        settle();
        assertEquals("当前最新版本为1.1\n是否更新？", message(shownAlert()));
        shownAlert().dismiss();
        // The server is switched to a status-0 answer, and its message text is shown as the toast.
        server.answerStatus(0, "版本类型有误");
        tapRow(activity, 9);
        settle();
        assertEquals("版本类型有误", ShadowToast.getTextOfLatestToast());
        String[] texts = {"服务器异常，请稍后再试", "服务器错误，请稍后再试", "服务器数据异常，请稍后再试"};
        // Each HTTP status gets its own toast: 400, 500 and 404 map to the three texts in the same
        // order.
        int[] codes = {400, 500, 404};
        for (int i = 0; i < codes.length; i++) {
            server.answerHttpError(codes[i]);
            tapRow(activity, 9);
            settle();
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
        // A RunningServiceInfo naming DownloadApkService makes the activity see a download in
        // progress, so row 9 shows its toast at once without a version request, which is why there
        // is no settle here.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new android.content.ComponentName(app, DownloadApkService.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        tapRow(activity, 9);
        assertEquals("当前正在下载，请到通知栏中查看进度", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWithStorageGrantedInstallsTheWholeApk() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is mounted on a temporary directory that serves as both the external storage
        // root and the public directory, so the APK lands where the test can read it back.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        java.nio.file.Path storage = Files.createTempDirectory("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        forgetFileProviderRoots();
        start("1.1", 0);
        // Server version 1.1 in mode 0 shows the update dialog at start; with storage already
        // granted, its positive button starts DownloadApkService.
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric does not run started services, so the recorded intent is used to create the
        // service and send one start command (flags 0, startId 1).
        Robolectric.buildService(DownloadApkService.class, service).create().startCommand(0, 1);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "示例应用_1.1.apk");
        Intent install = null;
        // The download finishes later than the start command, so this checks up to 500 times at 10
        // ms for the install intent, idling the main looper each round.
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file saved under Downloads as 示例应用_1.1.apk must hold exactly the bytes the server
        // served.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void storageRationaleProceedsOrCancelsAndRefusalSaysSo() throws Exception {
        MainActivity activity = start("1.1", 0);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage is not granted and the rationale flag is set, so accepting the update shows the
        // rationale dialog first.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog rationale = shownAlert();
        assertEquals(app.getString(R.string.permission_exterstorage_rationale), message(rationale));
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        String denied = app.getString(R.string.permission_exterstorage_denied);
        // The denial is sent by hand with request code 4; with the rationale flag still true this
        // is the plain denied case, and no download service starts.
        activity.onRequestPermissionsResult(4, storage, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(denied, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // Reset so the next toast check cannot pick up the earlier denied toast.
        ShadowToast.reset();
        // showForceUpdateDialog is called directly to reopen the dialog; declining the rationale
        // this time must give the same denied toast.
        activity.showForceUpdateDialog("1.1", "http://127.0.0.1/x.apk");
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        shownAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(denied, ShadowToast.getTextOfLatestToast());

        // A denial with the rationale flag false is treated as never ask again, which gets the
        // longer message pointing to the permission settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        activity.showForceUpdateDialog("1.1", "http://127.0.0.1/x.apk");
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        activity.onRequestPermissionsResult(4, storage, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("当前SD卡权限被拒绝，无法下载APK到SD卡中，请在权限管理中打开此应用的SD卡权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceClosesTheLauncher() throws Exception {
        MainActivity activity = start("1.0", 0);
        // Sent through dispatchKeyEvent rather than onKeyDown, so the key goes through the
        // activity's normal dispatch; the second press comes with no clock advance.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("再按一次退出示例程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testActivityButtonsRunTheirAnimations() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, new Intent(app, TestActivity.class)).setup().get();
        Button animated = activity.findViewById(R.id.btn);
        for (int id : new int[]{R.id.btn_scale, R.id.btn_translate, R.id.btn_rorate, R.id.btn_alpha, R.id.btn_set}) {
            // Cleared first so each assertion sees the animation set by that button, not one left
            // over from the previous button.
            animated.clearAnimation();
            activity.findViewById(id).performClick();
            assertTrue(animated.getAnimation() != null);
        }
        activity.findViewById(R.id.btn_value).performClick();
        activity.findViewById(R.id.btn_property).performClick();
        // The value and property animators run on the main looper clock, and moving it forward 3 s
        // lets them play through.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }
}

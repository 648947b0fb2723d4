/*
 * Drives the HMessenger home screen under Robolectric: each test builds the home through home(),
 * taps grid cells by their displayed name with tap(), and checks the activity, intent, dialog or
 * toast that follows. The camera-gated scan cells are tried three ways: the test sets the granted
 * permissions and the rationale flag on the shadows before the tap, then calls
 * onRequestPermissionsResult by hand. home() and tap() are static so QRCaptureTest can reuse them
 * to reach the scan screen.
 */
package com.peltelix.yly.HMessenger;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.ui.FunctionActivity;
import com.peltelix.yly.HMessenger.ui.MainHMessengerActivity;
import com.peltelix.yly.HMessenger.ui.PersonActivity;
import com.peltelix.yly.HMessenger.ui.QRCaptureActivity;
import com.peltelix.yly.HMessenger.ui.RelativeDownActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.bean.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, "更多", the camera permission flow, personal centre, download and contact. */
@RunWith(RobolectricTestRunner.class)
public class HMessengerTest {

    /** Taps the grid cell with that name. */
    static void tap(Activity a, int listId, String name) {
        // Finds cells by their Function name rather than by position, so a reordered grid still
        // finds the cell; the cast assumes the adapter is a BaseQuickAdapter over Function items.
        List<?> data = ((BaseQuickAdapter) list(a, listId).getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((Function) data.get(i)).getName().equals(name)) {
                click(a, listId, i);
                return;
            }
        }
        // Reached only when no cell has the name, so a renamed or removed cell fails with its name
        // instead of a wrong click.
        throw new AssertionError("no " + name);
    }

    static MainHMessengerActivity home() {
        // The app's launcher screen is an Activity, so the start comes from an Activity context.
        MainHMessengerActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        return next(MainHMessengerActivity.class);
    }

    static FunctionActivity more() {
        MainHMessengerActivity a = home();
        // Goes through the home grid's 更多 cell, so FunctionActivity is reached the way a user gets
        // there, with whatever extras the home screen adds.
        tap(a, R.id.rv_main, "更多");
        return next(FunctionActivity.class);
    }

    @Test
    public void homeShowsWelcomeGridArticlesAndMoreOpensAllFifteen() {
        MainHMessengerActivity a = home();
        assertEquals("***医院  张*", ((TextView) a.findViewById(R.id.tv_name_main)).getText().toString());
        List<?> grid = ((BaseQuickAdapter) list(a, R.id.rv_main).getAdapter()).getData();
        // The home grid has twelve cells and the full list fifteen, so the home shows a subset,
        // with 更多 in the last slot at index 11.
        assertEquals(12, grid.size());
        assertEquals("挂号扫码", ((Function) grid.get(0)).getName());
        assertEquals("更多", ((Function) grid.get(11)).getName());
        assertTrue(list(a, R.id.rv_article_main).getAdapter().getItemCount() > 0);

        tap(a, R.id.rv_main, "更多");
        FunctionActivity f = next(FunctionActivity.class);
        assertEquals(15, list(f, R.id.rv_function).getAdapter().getItemCount());
    }

    @Test
    public void backTwiceExits() {
        MainHMessengerActivity a = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Both presses happen with no clock advance between them, so the second falls inside
        // whatever window the first opened; the first press only warns by toast and leaves the
        // activity running.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出健康使者示例程序", toast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraPermissionAskedThenGrantedOpensScan() {
        MainHMessengerActivity a = home();
        tap(a, R.id.rv_main, "取货扫码");
        // CAMERA is not granted yet, so the tap leads to a permission request, which Robolectric
        // records as a started activity with this action; reading it here also takes it off the
        // queue, so the later getNextStartedActivity returns the scan screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(a).getLastRequestedPermission().requestCode;

        // The permission is granted on the shadow application before the result arrives, in case
        // the activity checks it again while handling the result; the result is then sent by hand
        // with the request code the activity itself used.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(app()).getNextStartedActivity();
        assertEquals(QRCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // 取货扫码 is expected to pass type 1 and its own label as the title; 基因扫码 passes type 2 in a
        // test further down.
        assertEquals(1, scan.getIntExtra("type", -1));
        assertEquals("取货扫码", scan.getStringExtra("title"));
    }

    @Test
    public void cameraPermissionRationaleDeniedAndNeverAsk() {
        MainHMessengerActivity a = home();
        // With the rationale flag set, the tap shows an explanation dialog instead of requesting
        // the permission straight away.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(a, R.id.rv_main, "挂号扫码");
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // The rationale dialog is the support-library AlertDialog; its negative button declines
        // and the permission_camera_denied toast follows.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(a.getString(R.string.permission_camera_denied), toast());

        // Refused with "don't ask again": no rationale any more.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        tap(a, R.id.rv_main, "挂号扫码");
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        // A denial while the rationale flag is false is the never-ask-again case, which gets a
        // different toast, permission_camera_never.
        a.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(a.getString(R.string.permission_camera_never), toast());
    }

    @Test
    public void moreScreenOpensGeneScanDownloadAndContact() {
        // The permission is granted before anything opens, so each scan cell starts the scan
        // screen directly, with no permission request queued ahead of it.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FunctionActivity f = more();
        tap(f, R.id.rv_function, "基因扫码");
        Intent scan = shadowOf(app()).getNextStartedActivity();
        assertEquals(2, scan.getIntExtra("type", -1));

        tap(f, R.id.rv_function, "软件下载");
        RelativeDownActivity d = next(RelativeDownActivity.class);
        // The download screen shows the tapped cell's name as its title.
        assertEquals("软件下载", ((TextView) d.findViewById(R.id.tv_mid_title)).getText().toString());
        tap(f, R.id.rv_function, "联系客服");
        next(ContactUsActivity.class);
    }

    @Test
    public void personalCentre() {
        MainHMessengerActivity a = home();
        a.findViewById(R.id.ll_my_main).performClick();
        PersonActivity p = next(PersonActivity.class);
        p.findViewById(R.id.l_changepwd_person).performClick();
        next(ChangePwdActivity.class);
        p.findViewById(R.id.l_aboutus_person).performClick();
        Intent about = shadowOf(app()).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(R.drawable.logo_hmessenger, about.getIntExtra("logo", 0));
        p.findViewById(R.id.l_logout_person).performClick();
        // Unlike the rationale dialog, the logout dialog is a framework android.app.AlertDialog
        // with a list; casting it to the support class would throw ClassCastException.
        android.app.AlertDialog logout = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the list is the choice that, per the assertions below, finishes both the
        // personal centre and the home screen beneath it.
        logout.getListView().performItemClick(null, 1, 1);
        assertTrue(p.isFinishing());
        assertTrue(a.isFinishing());
    }
}

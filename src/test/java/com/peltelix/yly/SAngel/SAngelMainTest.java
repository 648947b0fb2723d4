/*
 * Robolectric tests of the SAngel main shell and the screens it opens. They cover tab switching
 * and the double back press that exits, the home banner functions and articles, the copy-template
 * flow from the camera permission through manual code entry, help videos played in an outside
 * viewer or in the app, the own page, and the sign-doctor child screens whose results fill the
 * parent's rows. The helpers `main`, `home`, `tapFunction` and `dialogButton` launch the shell,
 * find the home fragment's view, click a named function and press a dialog button. Child screens
 * are built on their own, and their result intents are handed to the parent through
 * `callOnActivityResult` with each screen's request code.
 */
package com.peltelix.yly.SAngel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.peltelix.yly.HMessenger.ui.QRCaptureActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.TempletDetail;
import com.peltelix.yly.SAngel.bean.Video;
import com.peltelix.yly.SAngel.ui.activity.ChangePhoneActivity;
import com.peltelix.yly.SAngel.ui.activity.GrandCodeQRActivity;
import com.peltelix.yly.SAngel.ui.activity.HelpActivity;
import com.peltelix.yly.SAngel.ui.activity.HelpVideoActivity;
import com.peltelix.yly.SAngel.ui.activity.MainSangelActivity;
import com.peltelix.yly.SAngel.ui.activity.RelativeDownActivity;
import com.peltelix.yly.SAngel.ui.activity.SignDoctorActivity;
import com.peltelix.yly.SAngel.ui.activity.SignDoctorIdcardActivity;
import com.peltelix.yly.SAngel.ui.activity.SignDoctorLevelActivity;
import com.peltelix.yly.SAngel.ui.activity.SignDoctorNameActivity;
import com.peltelix.yly.SAngel.ui.activity.SignDoctorQualificationActivity;
import com.peltelix.yly.SAngel.ui.activity.SignOfficeActivity;
import com.peltelix.yly.SAngel.ui.activity.TempletEditActivity;
import com.peltelix.yly.SAngel.ui.activity.UpPersonalPicActivity;
import com.peltelix.yly.SAngel.ui.activity.VideoPlayActivity;
import com.peltelix.yly.SAngel.ui.fragment.IndexFragment;
import com.peltelix.yly.SAngel.ui.fragment.TempletFragment;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.cusview.LeftRightLayout;
import com.peltelix.yly.common.cusview.LeftTextRightTvEt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SAngelMainTest {

    /**
     * Screens show either a framework or a support `AlertDialog`, so the latest dialog is cast to
     * whichever it is before `getButton(which)`. `idle()` afterwards runs any work the click
     * posted.
     */
    static void dialogButton(int which) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                : ((android.support.v7.app.AlertDialog) d).getButton(which)).performClick();
        idle();
    }

    /**
     * The shell is launched from a bare `Activity`, and the test expects `MainSangelActivity` to
     * be what it starts.
     */
    static MainSangelActivity main() {
        // the launcher starts it from its own activity
        MainSangelActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        return next(MainSangelActivity.class);
    }

    /**
     * Looks up the function by name in the home list's data and clicks the row at the same index.
     * This relies on the data order matching the adapter positions. An unknown name throws
     * `AssertionError`, so a missing function fails the test instead of doing nothing.
     */
    static void tapFunction(View home, String name) {
        List<?> functions = data(home, R.id.rv_function_index);
        for (int i = 0; i < functions.size(); i++) {
            if (((Function) functions.get(i)).getName().equals(name)) {
                row(home, R.id.rv_function_index, i).performClick();
                return;
            }
        }
        throw new AssertionError("no function " + name);
    }

    /**
     * The view of the fragment tagged "index". If that fragment has not been added yet,
     * `findFragmentByTag` returns null and this throws.
     */
    static View home(MainSangelActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("index").getView();
    }

    @Test
    public void tabShellSwitchesTabsAndBackTwiceExits() {
        MainSangelActivity a = main();
        // The index tab is visible on launch. Clicking the templet tab shows a `TempletFragment`
        // tagged "templet" and hides the index fragment.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("index").isVisible());
        a.findViewById(R.id.c_templet_main).performClick();
        idle();
        Fragment templet = a.getSupportFragmentManager().findFragmentByTag("templet");
        assertTrue(templet instanceof TempletFragment && templet.isVisible());
        assertFalse(a.getSupportFragmentManager().findFragmentByTag("index").isVisible());

        // The first back press only shows the exit hint toast and leaves the activity open. The
        // second press, sent straight after it, finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出阳光天使示例程序", toast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeShowsBannerFunctionsArticlesAndOpensTheirScreens() {
        MainSangelActivity a = main();
        View home = home(a);
        List<String> names = new ArrayList<>();
        // The function names must match these ten in exactly this order, and exactly one article
        // is listed.
        for (Object f : data(home, R.id.rv_function_index)) names.add(((Function) f).getName());
        assertEquals(Arrays.asList("使用帮助", "药品目录", "耗材目录", "基因目录", "药品模板", "耗材模板", "基因模板",
                "复制模板", "联系客服", "软件下载"), names);
        assertEquals(1, data(home, R.id.rv_article_index).size());

        // The more link and each function are clicked on the same home view. Each one is checked
        // by the title of the screen it starts.
        home.findViewById(R.id.rl_more_index).performClick();
        assertEquals("健康资讯", title(next(ArticleActivity.class)));
        tapFunction(home, "软件下载");
        assertEquals("软件下载", title(next(RelativeDownActivity.class)));
        tapFunction(home, "联系客服");
        assertEquals("联系客服", title(next(ContactUsActivity.class)));
    }

    @Test
    public void copyTemplateAsksForCameraThenScanCodeOpensEditor() {
        MainSangelActivity a = main();
        View home = home(a);
        tapFunction(home, "复制模板");
        // Tapping copy-template first asks for the camera permission instead of opening the
        // scanner.
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not deliver permission results, so the test grants the permission and
        // calls the fragment's callback itself. It passes request code 5 and grant result 0, which
        // is `PERMISSION_GRANTED`.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        IndexFragment index = (IndexFragment) a.getSupportFragmentManager().findFragmentByTag("index");
        index.onRequestPermissionsResult(5, new String[]{Manifest.permission.CAMERA}, new int[]{0});

        // The scanner screen carries the copy-template title. Its manual-input button opens a
        // dialog with a text field.
        QRCaptureActivity scan = next(QRCaptureActivity.class);
        assertEquals("复制模板", title(scan));
        scan.findViewById(R.id.btn_input_capture).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_view_dialog_input_scan);
        // An unknown code is rejected with a not-found toast.
        input.setText("99999999");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("未查询到此模板的信息，请重新输入", toast());

        scan.findViewById(R.id.btn_input_capture).performClick();
        // The `EditText` found in the first dialog is reused. This only works if the scanner shows
        // the same dialog instance again.
        input.setText("12345601");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // A known code starts the template editor in "qradd" mode. The intent carries a
        // `TempletDetail` whose condition code is the typed code, and the editor shows that
        // template's title.
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals("qradd", intent.getStringExtra("type"));
        assertEquals("12345601", ((TempletDetail) intent.getParcelableExtra("bean")).getConditionCode());
        TempletEditActivity editor = next(TempletEditActivity.class);
        assertEquals("儿童感冒及神经衰弱模板", ((LeftTextRightTvEt) editor.findViewById(R.id.ltrte_title_templetadd)).getRightText());
    }

    @Test
    public void helpVideoPlaysInViewerOrFallsBackToInAppPlayer() {
        MainSangelActivity a = main();
        tapFunction(home(a), "使用帮助");
        HelpActivity help = next(HelpActivity.class);
        help.findViewById(R.id.ll_video_help).performClick();
        HelpVideoActivity videos = next(HelpVideoActivity.class);
        assertEquals("操作视频", title(videos));
        // The video list starts empty. One `Video` parsed with Gson is put into the adapter
        // through `setNewData`.
        assertEquals(0, data(videos.getWindow().getDecorView(), R.id.rv_video).size());

        Video video = new Gson().fromJson("{\"name\":\"intro.mp4\",\"size\":\"2M\"}", Video.class);
        RecyclerView rv = list(videos.getWindow().getDecorView(), R.id.rv_video);
        ((BaseQuickAdapter) rv.getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(video)));
        // With Robolectric's default `checkActivities(false)`, the `ACTION_VIEW` intent for the
        // local file is just recorded. Its data path ends with the video's name.
        row(videos.getWindow().getDecorView(), R.id.rv_video, 0).findViewById(R.id.btn_local_item_video).performClick();
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/intro.mp4"));

        // `checkActivities(true)` makes Robolectric throw `ActivityNotFoundException` for intents
        // no activity handles. The same click then falls back to `VideoPlayActivity`, titled with
        // the video name and given type "local".
        shadowOf(app()).checkActivities(true);
        row(videos.getWindow().getDecorView(), R.id.rv_video, 0).findViewById(R.id.btn_local_item_video).performClick();
        VideoPlayActivity player = next(VideoPlayActivity.class);
        assertEquals("intro.mp4", title(player));
        assertEquals("local", player.getIntent().getStringExtra("type"));
    }

    @Test
    public void ownPageShowsUserQrAndItsScreens() {
        MainSangelActivity a = main();
        a.findViewById(R.id.c_own_main).performClick();
        idle();
        View own = a.getSupportFragmentManager().findFragmentByTag("own").getView();
        // The own page shows the sample id and a masked phone number.
        assertEquals("123321", text(own, R.id.tv_id_own));
        assertEquals("156*******1", text(own, R.id.tv_phone_own));

        own.findViewById(R.id.iv_qr_own).performClick();
        GrandCodeQRActivity qr = next(GrandCodeQRActivity.class);
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_grandcodeqr)).getDrawable());

        own.findViewById(R.id.lit_changephone_own).performClick();
        ChangePhoneActivity phone = next(ChangePhoneActivity.class);
        phone.findViewById(R.id.tv_getmessage_changephone).performClick();
        // After the get-message click, the clock is advanced 1.5 s. The button text is then
        // expected to start with "5".
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertTrue(text(phone, R.id.tv_getmessage_changephone).startsWith("5"));
        // Submitting shows a success toast and sets `RESULT_OK` as the result.
        phone.findViewById(R.id.btn_submit_changephone).performClick();
        assertEquals("修改成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());

        own.findViewById(R.id.lit_about_own).performClick();
        // The about screen receives the SAngel logo drawable in its "logo" extra.
        assertEquals(R.drawable.logo_sangel, next(AboutUsActivity.class).getIntent().getIntExtra("logo", 0));
        own.findViewById(R.id.lit_changepwd_own).performClick();
        next(ChangePwdActivity.class);

        own.findViewById(R.id.btn_logout_own).performClick();
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        // The logout dialog lists two items, and clicking the first one finishes the shell.
        assertEquals(2, logout.getListView().getAdapter().getCount());
        shadowOf(logout).clickOnItem(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void signDoctorScreensShowSampleAndChildSaveFillsParentRow() {
        // Built on its own, the sign-doctor screen shows the sample state, masked name and office.
        SignDoctorActivity sign = Robolectric.buildActivity(SignDoctorActivity.class).setup().get();
        assertEquals("已通过", text(sign, R.id.tv_state_signdoctor));
        assertEquals("王*", ((LeftRightLayout) sign.findViewById(R.id.lrl_name_signdoctor)).getRightText());
        assertEquals("内科", ((LeftRightLayout) sign.findViewById(R.id.lrl_office_signdoctor)).getRightText());

        // The name child screen starts with the current name in "bean". After an edit, its title's
        // right button saves. That result is handed back with request code 0, and it replaces the
        // parent's name row.
        SignDoctorNameActivity name = Robolectric.buildActivity(SignDoctorNameActivity.class,
                new Intent(app(), SignDoctorNameActivity.class).putExtra("bean", "王*")).setup().get();
        ((EditText) name.findViewById(R.id.et_name_signdoctorname)).setText("李四");
        name.findViewById(R.id.rl_right_title).performClick();
        Intent result = shadowOf(name).getResultIntent();
        shadowOf(sign).callOnActivityResult(0, Activity.RESULT_OK, result);
        assertEquals("李四", ((LeftRightLayout) sign.findViewById(R.id.lrl_name_signdoctor)).getRightText());

        SignDoctorLevelActivity level = Robolectric.buildActivity(SignDoctorLevelActivity.class).setup().get();
        // The level list has 6 rows. The third row (index 2) returns id "3", and with request code
        // 3 the parent's level row shows that level's name.
        assertEquals(6, data(level.getWindow().getDecorView(), R.id.rv_title).size());
        row(level.getWindow().getDecorView(), R.id.rv_title, 2).performClick();
        assertEquals("3", shadowOf(level).getResultIntent().getStringExtra("id"));
        shadowOf(sign).callOnActivityResult(3, Activity.RESULT_OK, shadowOf(level).getResultIntent());
        assertEquals("主治医师", ((LeftRightLayout) sign.findViewById(R.id.lrl_level_signdoctor)).getRightText());

        // The office screen opens with the preset office in its select row. When the input radio
        // is checked and an office is typed, saving returns id "0". With request code 5 the
        // parent's office row shows the typed name.
        SignOfficeActivity office = Robolectric.buildActivity(SignOfficeActivity.class,
                new Intent(app(), SignOfficeActivity.class).putExtra("name", "内科").putExtra("id", "1")).setup().get();
        assertEquals("内科", ((LeftTextRightTvEt) office.findViewById(R.id.l_select_signoffice)).getRightText());
        ((RadioButton) office.findViewById(R.id.rb_input_signoffice)).setChecked(true);
        ((LeftTextRightTvEt) office.findViewById(R.id.l_input_signoffice)).setRightText("外科");
        office.findViewById(R.id.rl_right_title).performClick();
        assertEquals("0", shadowOf(office).getResultIntent().getStringExtra("id"));
        shadowOf(sign).callOnActivityResult(5, Activity.RESULT_OK, shadowOf(office).getResultIntent());
        assertEquals("外科", ((LeftRightLayout) sign.findViewById(R.id.lrl_office_signdoctor)).getRightText());

        // The id-card screen shows the number passed in "bean".
        SignDoctorIdcardActivity idcard = Robolectric.buildActivity(SignDoctorIdcardActivity.class,
                new Intent(app(), SignDoctorIdcardActivity.class).putExtra("bean", "123456789012345678")).setup().get();
        assertEquals("123456789012345678", text(idcard, R.id.et_idcard_signdoctoridcard));
        // Tapping the qualification picture opens a two-item list dialog. The personal-picture
        // screen starts with a drawable already set.
        Robolectric.buildActivity(SignDoctorQualificationActivity.class).setup().get()
                .findViewById(R.id.iv_pic_signdoctorqualification).performClick();
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());

        UpPersonalPicActivity pic = Robolectric.buildActivity(UpPersonalPicActivity.class).setup().get();
        assertNotNull(((ImageView) pic.findViewById(R.id.iv_pic_uppersonalpic)).getDrawable());
    }
}

/*
 * Robolectric tests that open the Marrival home screen from a bare host activity, tap its tiles
 * and rows, and check the screen that opens next: its texts, which views are visible, and the
 * intent extras it was given. Each test starts again from home(), and each click that starts an
 * activity is followed by next, which picks up that activity by class. Most row positions are
 * fixed by the function grid's order, which the first test pins down. The helpers view and right
 * keep row lookups to one line so assertions stay short.
 */
package com.peltelix.yly.Marrival;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.peltelix.yly.Marrival.ui.CertificationActivity;
import com.peltelix.yly.Marrival.ui.MainMArrivalActivity;
import com.peltelix.yly.Marrival.ui.NoteActivity;
import com.peltelix.yly.Marrival.ui.PersonalActivity;
import com.peltelix.yly.Marrival.ui.PersonalInfoActivity;
import com.peltelix.yly.Marrival.ui.RelativeDownActivity;
import com.peltelix.yly.Marrival.ui.SaleDetailActivity;
import com.peltelix.yly.Marrival.ui.SaleTotalActivity;
import com.peltelix.yly.Marrival.ui.TypeSelectActivity;
import com.peltelix.yly.Marrival.ui.UpPersonalPicActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarrivalTest {

    /**
     * Finds the row's view holder by adapter position, then the child by id.
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so an
     * unknown position fails with a NullPointerException rather than an assertion message.
     */
    static TextView view(Activity a, int listId, int pos, int viewId) {
        return list(a, listId).findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId);
    }

    /** The right-hand text of a LITRTLayout row. */
    static String right(Activity a, int rowId) {
        // The row is found first and the text searched only inside it, because every such row uses
        // the same tv_right_litrt id; a search from the activity root would always hit the first
        // row.
        return ((TextView) a.findViewById(rowId).findViewById(R.id.tv_right_litrt)).getText().toString();
    }

    /**
     * Goes through the activity's own static launch method from a set-up host activity, so the
     * intent launch builds is the one used; next then takes the activity that was started.
     */
    private MainMArrivalActivity home() {
        MainMArrivalActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        return next(MainMArrivalActivity.class);
    }

    @Test
    public void homeShowsHeaderGridArticlesAndExitsOnSecondBack() {
        MainMArrivalActivity a = home();
        // The header shows the masked name of the sample user.
        assertEquals("张*", ((TextView) a.findViewById(R.id.tv_comandname_main)).getText().toString());
        // The grid order is fixed: later tests click by these positions (0 notes, 1 certification,
        // 2 drugs, 4 genes, 5 contact, 6 download), so reordering the tiles breaks them.
        String[] names = {"注意事项", "实名认证", "药品信息", "耗材信息", "基因信息", "联系客服", "软件下载"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(a, R.id.rv_function_main, i, R.id.tv_name_function));
        assertTrue(list(a, R.id.rv_article_main).getAdapter().getItemCount() > 0);

        // One ACTION_DOWN event is reused for both presses, and only onKeyDown is called, never a
        // key-up.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The toast is posted through the main looper, so it must be idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出财神驾到示例程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No clock time passes between the two presses, so the second lands inside any
        // double-press window the activity keeps.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void notesTileOpensTheNotes() {
        click(home(), R.id.rv_function_main, 0);
        assertEquals("注意事项", title(next(NoteActivity.class)));
    }

    @Test
    public void certificationIsReadOnly() {
        click(home(), R.id.rv_function_main, 1);
        CertificationActivity c = next(CertificationActivity.class);
        assertEquals("张*", right(c, R.id.litrt_name_certification));
        View name = c.findViewById(R.id.litrt_name_certification); // with the arrow hidden the value still sits at the right
        // A strictly greater left edge means the value starts after the label ends, so the two do
        // not overlap.
        assertTrue(name.findViewById(R.id.tv_right_litrt).getLeft() > name.findViewById(R.id.tv_left_litrt).getRight());
        assertEquals("152301***********7", right(c, R.id.litrt_idcard_certification));
        assertEquals("天津 天津市", right(c, R.id.litrt_address_certification));
        // The hidden update button is what makes this screen read-only.
        assertEquals(View.GONE, c.findViewById(R.id.btn_update_certification).getVisibility());
    }

    @Test
    public void salesShowTheLicenceForDrugsButNotForGenes() {
        MainMArrivalActivity a = home();
        // Both date fields must default to the day before the run; the test gets it as now minus
        // 86,400,000 ms (24 hours) in the default time zone.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        click(a, R.id.rv_function_main, 2);
        // The same type-select screen serves both links, since nothing finishes it between the two
        // clicks.
        TypeSelectActivity drug = next(TypeSelectActivity.class);
        drug.findViewById(R.id.tv_total_typeselect).performClick();
        SaleTotalActivity total = next(SaleTotalActivity.class);
        assertEquals("销售汇总", title(total));
        assertEquals(yesterday, ((TextView) total.findViewById(R.id.tv_starttime_saletotal)).getText().toString());
        assertEquals(yesterday, ((TextView) total.findViewById(R.id.tv_endtime_saletotal)).getText().toString());
        // The drug sample has two rows; row 0 carries the licence and count labels checked below.
        assertEquals(2, list(total, R.id.rv_saletotal).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(total, R.id.rv_saletotal, 0, R.id.tv_license_item_saletotal).getVisibility());
        assertTrue(text(total, R.id.rv_saletotal, 0, R.id.tv_license_item_saletotal).startsWith("批准文号："));
        assertTrue(text(total, R.id.rv_saletotal, 0, R.id.tv_count_item_saletotal).startsWith("销售数量："));
        drug.findViewById(R.id.tv_detail_typeselect).performClick();
        SaleDetailActivity detail = next(SaleDetailActivity.class);
        // Row 1 of the detail list carries the sample seller ID and, for drugs, a visible licence.
        assertEquals("销售人员ID：123321", text(detail, R.id.rv_saledetail, 1, R.id.tv_peopleid_item_saledetail));
        assertEquals(View.VISIBLE, view(detail, R.id.rv_saledetail, 1, R.id.tv_license_item_saledetail).getVisibility());

        // Position 4 opens the gene type; for genes the licence view is GONE in both the summary
        // and the detail rows.
        click(a, R.id.rv_function_main, 4);
        TypeSelectActivity gene = next(TypeSelectActivity.class);
        gene.findViewById(R.id.tv_total_typeselect).performClick();
        assertEquals(View.GONE, view(next(SaleTotalActivity.class), R.id.rv_saletotal, 0, R.id.tv_license_item_saletotal).getVisibility());
        gene.findViewById(R.id.tv_detail_typeselect).performClick();
        assertEquals(View.GONE, view(next(SaleDetailActivity.class), R.id.rv_saledetail, 0, R.id.tv_license_item_saledetail).getVisibility());
    }

    @Test
    public void personalCentreShowsUserAndOpensItsScreens() {
        // The header area of home opens the personal centre.
        home().findViewById(R.id.ll_top_main).performClick();
        PersonalActivity p = next(PersonalActivity.class);
        assertEquals("156*******1", ((TextView) p.findViewById(R.id.tv_phone_personal)).getText().toString());
        assertEquals("邀请码： 1234", ((TextView) p.findViewById(R.id.tv_invitecode_personal)).getText().toString());
        p.findViewById(R.id.litrt_changepwd_personal).performClick();
        // The shared password screen takes its colour through the "color" extra; the default 0
        // makes a missing extra fail the comparison.
        assertEquals(R.color.maincolor_marrival, next(ChangePwdActivity.class).getIntent().getIntExtra("color", 0));
        p.findViewById(R.id.litrt_aboutus_personal).performClick();
        // The shared about screen takes its logo through the "logo" extra.
        assertEquals(R.drawable.logo_marrival, next(AboutUsActivity.class).getIntent().getIntExtra("logo", 0));
        p.findViewById(R.id.litrt_certification_personal).performClick();
        // Only checks that the certification screen opens from this row.
        next(CertificationActivity.class);
        p.findViewById(R.id.btn_logout_personal).performClick();
        // Logout shows a platform AlertDialog with a list; choosing item 0 must finish the
        // personal screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
        assertTrue(p.isFinishing());
    }

    @Test
    public void personalInfoPicksGenderUploadsAndWarnsOnLeaving() {
        home().findViewById(R.id.ll_top_main).performClick();
        next(PersonalActivity.class).findViewById(R.id.rl_pic_personal).performClick();
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        // The gender row starts with the first option of the chooser.
        assertEquals("男", right(info, R.id.litrtl_sex_personalinfo));
        info.findViewById(R.id.litrtl_sex_personalinfo).performClick();
        // pick(1) chooses the second option, so the row must then show the second value.
        pick(1);
        assertEquals("女", right(info, R.id.litrtl_sex_personalinfo));
        // The left title area acts as back; with changes not yet uploaded it asks before closing.
        info.findViewById(R.id.rl_left_title).performClick();
        // This prompt is a support-library AlertDialog, unlike the logout list dialog, so casting
        // it to the other type would throw ClassCastException.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前页面未进行上传的信息将会丢失\n是否确认关闭此页面？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the page open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(info.isFinishing());

        info.findViewById(R.id.litrtl_photo_personalinfo).performClick();
        UpPersonalPicActivity pic = next(UpPersonalPicActivity.class);
        assertEquals("上传头像", title(pic));
        // The right title button saves: the picture screen sets RESULT_OK and finishes.
        pic.findViewById(R.id.rl_right_title).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pic).getResultCode());
        assertTrue(pic.isFinishing());
        // The visiting-card row reuses the same upload screen and changes only its title.
        info.findViewById(R.id.litrt_visitingcard_personalinfo).performClick();
        assertEquals("上传名片", title(next(UpPersonalPicActivity.class)));

        info.findViewById(R.id.btn_update_personalinfo).performClick();
        // The success toast goes through the main looper and is read only after it has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上传资料成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertTrue(info.isFinishing());
    }

    @Test
    public void downloadAndContactTiles() {
        MainMArrivalActivity a = home();
        // Position 5 opens the shared contact screen with the Marrival colour; position 6 opens
        // the download screen.
        click(a, R.id.rv_function_main, 5);
        assertEquals(R.color.maincolor_marrival, next(ContactUsActivity.class).getIntent().getIntExtra("color", 0));
        click(a, R.id.rv_function_main, 6);
        assertEquals("软件下载", title(next(RelativeDownActivity.class)));
    }
}

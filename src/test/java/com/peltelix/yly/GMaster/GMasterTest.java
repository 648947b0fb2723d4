/*
 * Drives the GMaster screens end to end under Robolectric. Each test opens the home activity
 * through home() and taps a grid tile or view. It then takes the activity that the tap launched
 * with next and checks its list rows, title or intent extras. The Ui helpers list, text, click,
 * rows and title do the view lookups, so each assertion names a RecyclerView id, a row position
 * and, where needed, a child view id. The expected strings and counts are the fixed values these
 * screens show in a fresh run, so changing that data means changing the numbers here.
 */
package com.peltelix.yly.GMaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelix.yly.GMaster.bean.ProjectManageDetail;
import com.peltelix.yly.GMaster.ui.MainGMasterActivity;
import com.peltelix.yly.GMaster.ui.OrderManageActivity;
import com.peltelix.yly.GMaster.ui.OrderManageDetailActivity;
import com.peltelix.yly.GMaster.ui.PersonalActivity;
import com.peltelix.yly.GMaster.ui.ProjectManageActivity;
import com.peltelix.yly.GMaster.ui.RelativeDownActivity;
import com.peltelix.yly.GMaster.ui.SaleCountActivity;
import com.peltelix.yly.GMaster.ui.SaleCountSelectActivity;
import com.peltelix.yly.GMaster.ui.StationManageActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.Activity.GeneProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GMasterTest {

    /**
     * Starts the home screen through its static start entry point, which needs a launching
     * activity, so a bare host Activity is built and set up first; next then hands back the
     * MainGMasterActivity that start opened.
     */
    private MainGMasterActivity home() {
        MainGMasterActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        return next(MainGMasterActivity.class);
    }

    @Test
    public void homeShowsHeaderGridArticlesAndExitsOnSecondBack() {
        MainGMasterActivity a = home();
        assertEquals("天津xxx基因公司  张*", ((TextView) a.findViewById(R.id.tv_comandname_main)).getText().toString());
        String[] names = {"检测项目", "订单管理", "取样地点", "销售统计", "联系客服", "软件下载"};
        // Tile order is part of what is tested: later tests click tiles by positions 0 to 5 in
        // exactly this order, so reordering the grid breaks them as well.
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(a, R.id.rv_function_main, i, R.id.tv_name_function));
        // Only a non-empty article list is required, so the article count can change without
        // touching this test.
        assertTrue(list(a, R.id.rv_article_main).getAdapter().getItemCount() > 0);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Runs pending main-looper work so the toast from the first back press is visible to
        // ShadowToast before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出解码专家示例程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The second press follows the first directly and finishes the activity, while the first
        // press only warned and left it running.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void projectsListTwoAndOpenTheIntroduction() {
        click(home(), R.id.rv_function_main, 0);
        ProjectManageActivity p = next(ProjectManageActivity.class);
        assertEquals("检测项目", title(p));
        // Row 0 shows code 245009 while row 1 is the one opened below, which is why the detail's
        // bean carries 245005 instead.
        assertEquals("245009", text(p, R.id.rv_projectmanage, 0, R.id.tv_number_item_projectmanage));
        assertEquals("心脑血管检测", text(p, R.id.rv_projectmanage, 1, R.id.tv_name_item_projectmanage));
        click(p, R.id.rv_projectmanage, 1);
        GeneProjectDetailActivity d = next(GeneProjectDetailActivity.class);
        // The detail screen gets the clicked row as a Parcelable extra named bean, so its project
        // code is read from the intent rather than from a view.
        assertEquals("245005", ((ProjectManageDetail) d.getIntent().getParcelableExtra("bean")).getProjectCode());
    }

    @Test
    public void ordersFilterByTabAndDetailRowsFollowTheState() {
        click(home(), R.id.rv_function_main, 1);
        OrderManageActivity o = next(OrderManageActivity.class);
        // All four orders show before any tab is chosen.
        assertEquals(4, list(o, R.id.rv_ordermanage).getAdapter().getItemCount());
        assertEquals("13403191", text(o, R.id.rv_ordermanage, 0, R.id.tv_number_item_ordermanage));
        assertEquals("已完成", text(o, R.id.rv_ordermanage, 0, R.id.tv_state_item_ordermanage));
        assertEquals("测序中", text(o, R.id.rv_ordermanage, 1, R.id.tv_state_item_ordermanage));
        // The tabs split the four orders as 0 waiting, 2 in handling and 2 finished, and 0 + 2 + 2
        // = 4 matches the unfiltered count.
        o.findViewById(R.id.ttbv_wait_ordermanage).performClick();
        assertEquals(0, list(o, R.id.rv_ordermanage).getAdapter().getItemCount());
        o.findViewById(R.id.ttbv_handing_ordermanage).performClick();
        assertEquals(2, list(o, R.id.rv_ordermanage).getAdapter().getItemCount());

        // Position 0 now means the first order of the handling tab, because the adapter holds only
        // the filtered orders after the tab click.
        click(o, R.id.rv_ordermanage, 0);
        List<String> handling = rows(next(OrderManageDetailActivity.class), R.id.rv_ordermanagedetail);
        assertTrue(handling.contains("订单状态=测序中"));
        assertTrue(handling.contains("取样时间=2018/5/1 12:00:00"));
        // An order that is still being sequenced has no completion-time row at all, not an empty
        // one.
        assertFalse(handling.toString().contains("完成时间"));
        // The two orders mask the ID number differently, so each check pins its own masked value
        // instead of a shared pattern.
        assertTrue(handling.contains("患者身份证=120**************"));

        // The tabs are clicked on the same OrderManageActivity o, which still exists after it
        // launched the detail screen.
        o.findViewById(R.id.ttbv_finish_ordermanage).performClick();
        assertEquals(2, list(o, R.id.rv_ordermanage).getAdapter().getItemCount());
        click(o, R.id.rv_ordermanage, 1);
        List<String> done = rows(next(OrderManageDetailActivity.class), R.id.rv_ordermanagedetail);
        assertTrue(done.contains("完成时间=2018/5/3 12:00:00"));
        assertTrue(done.contains("患者身份证=12****************"));
    }

    @Test
    public void stationsStartOnTianjinAndThePickerReloads() {
        click(home(), R.id.rv_function_main, 2);
        StationManageActivity s = next(StationManageActivity.class);
        TextView area = s.findViewById(R.id.tv_area_stationmanage);
        // The area label starts on Tianjin, and the four spaces between province and city are part
        // of the shown text.
        assertEquals("天津    天津市", area.getText().toString());
        assertEquals("***医院", text(s, R.id.rv_stationmanage, 0, R.id.tv_name_item_stationmanage));
        assertEquals(2, list(s, R.id.rv_stationmanage).getAdapter().getItemCount());
        s.findViewById(R.id.rl_area_stationmanage).performClick();
        // Wheel indexes 2 and 0 select Hebei and its first city, as the next assertion shows.
        pick(2, 0);
        assertEquals("河北    石家庄市", area.getText().toString());
        // The station list reloads for the new area and again holds two entries.
        assertEquals(2, list(s, R.id.rv_stationmanage).getAdapter().getItemCount());
    }

    @Test
    public void saleCountListsMerchantsAndTheirProjects() {
        click(home(), R.id.rv_function_main, 3);
        SaleCountSelectActivity s = next(SaleCountSelectActivity.class);
        // Three merchants are listed: row 0 is the self-run company and row 1 a test merchant.
        assertEquals(3, list(s, R.id.rv_salecountselect).getAdapter().getItemCount());
        assertEquals("测试商户1", text(s, R.id.rv_salecountselect, 1, R.id.tv_name_item_salecountselect));
        assertEquals("销售数量：2", text(s, R.id.rv_salecountselect, 0, R.id.tv_count_item_salecountselect));
        click(s, R.id.rv_salecountselect, 0);
        SaleCountActivity c = next(SaleCountActivity.class);
        // The name of the clicked merchant, row 0, becomes the title of the per-project count
        // screen.
        assertEquals("***基因有限公司（自营）", title(c));
        // The hint asks for a project keyword here, while the HFoodManager launch of this same
        // class asks for a product keyword, so the class picks its wording by how it was opened.
        assertEquals("请输入项目名称关键字", ((EditText) c.findViewById(R.id.et_keyword_salecount)).getHint().toString());
        assertEquals("重疾I型(男性)", text(c, R.id.rv_salecount, 1, R.id.tv_name_item_salecount));
        assertEquals("销售数量：1", text(c, R.id.rv_salecount, 1, R.id.tv_count_item_salecount));
    }

    @Test
    public void personalCentreOpensPasswordAboutAndLogsOut() {
        // The top header, not a grid tile, opens the personal centre.
        home().findViewById(R.id.ll_top_main).performClick();
        PersonalActivity p = next(PersonalActivity.class);
        p.findViewById(R.id.l_changepwd_personal).performClick();
        // ChangePwdActivity and AboutUsActivity are shared screens that receive GMaster's color
        // and logo resource ids as extras; the default 0 would show up if an extra were missing.
        assertEquals(R.color.maincolor_gmaster, next(ChangePwdActivity.class).getIntent().getIntExtra("color", 0));
        p.findViewById(R.id.l_about_personal).performClick();
        assertEquals(R.drawable.logo_gmaster, next(AboutUsActivity.class).getIntent().getIntExtra("logo", 0));
        p.findViewById(R.id.l_logout_personal).performClick();
        // Logout opens a list dialog whose item 1 is the exit entry, and choosing that entry
        // finishes the personal screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出程序", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        assertTrue(p.isFinishing());
    }

    @Test
    public void downloadAndContactTiles() {
        MainGMasterActivity a = home();
        click(a, R.id.rv_function_main, 4);
        assertEquals("联系客服", next(ContactUsActivity.class).getIntent().getStringExtra("title"));
        // Tile 5 is clicked on the same home instance that already launched the contact screen.
        click(a, R.id.rv_function_main, 5);
        assertEquals("软件下载", title(next(RelativeDownActivity.class)));
    }
}

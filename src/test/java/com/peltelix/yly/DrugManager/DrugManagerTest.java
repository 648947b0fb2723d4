/*
 * Exercises the DrugManager app under Robolectric. It covers the home header, the seven function
 * tiles and the article list, the double-back exit, the personal centre with both exits, and each
 * tile's screen down to its detail, log or respondent list. Every test starts a fresh home with
 * home(), and tile(pos, cls) clicks home tile pos and takes up the screen of class cls, so these
 * tests fix the tile order from 0 (catalogue) to 6 (download). The select screens are also built
 * directly from intents carrying apptype, color and title. Texts and counts are the app's sample
 * data.
 */
package com.peltelix.yly.DrugManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.peltelix.yly.DrugManager.ui.DrugProductActivity;
import com.peltelix.yly.DrugManager.ui.MainDrugManagerActivity;
import com.peltelix.yly.DrugManager.ui.PersonalActivity;
import com.peltelix.yly.DrugManager.ui.QuestionActivity;
import com.peltelix.yly.DrugManager.ui.QuestionDetailActivity;
import com.peltelix.yly.DrugManager.ui.QuestionPersonActivity;
import com.peltelix.yly.DrugManager.ui.RelativeDownActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountHospitalActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountHospitalProductActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountProductActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountProductHospitalActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountTypeActivity;
import com.peltelix.yly.DrugManager.ui.SaleStockActivity;
import com.peltelix.yly.DrugManager.ui.SaleStockLogActivity;
import com.peltelix.yly.DrugManager.ui.SaleStockSelectActivity;
import com.peltelix.yly.DrugManager.ui.StoreStockActivity;
import com.peltelix.yly.DrugManager.ui.StoreStockLogActivity;
import com.peltelix.yly.DrugManager.ui.StoreStockSelectActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.Activity.DrugProductDetailActivity;
import com.peltelix.yly.common.bean.DrugProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrugManagerTest {

    private MainDrugManagerActivity home() {
        // A plain Activity, built and set up by Robolectric, is the context
        // MainDrugManagerActivity is started from.
        MainDrugManagerActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        return next(MainDrugManagerActivity.class);
    }

    private Activity tile(int pos, Class<? extends Activity> cls) {
        // Each call starts a new home screen, so the clicked tile never depends on an earlier test
        // step.
        click(home(), R.id.rv_function_main, pos);
        return next(cls);
    }

    @Test
    public void homeShowsHeaderGridArticlesAndExitsOnSecondBack() {
        MainDrugManagerActivity a = home();
        assertEquals("***医药有限公司    王*", text(a, R.id.tv_comandname_main));
        // The tile names must appear in this order, because tile() and contactAndDownloadTiles
        // address the tiles by position.
        String[] names = {"产品目录", "进货库存", "零售库存", "销售统计", "调查问卷", "联系客服", "软件下载"};
        assertEquals(names.length, count(a, R.id.rv_function_main));
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(a, R.id.rv_function_main, i, R.id.tv_name_function));
        assertEquals(1, count(a, R.id.rv_article_main));
        a.findViewById(R.id.rl_more_main).performClick();
        // The more link opens ArticleActivity, whose title extra must equal the article-type label
        // shown on the home screen.
        assertEquals(text(a, R.id.tv_articletype_main), next(ArticleActivity.class).getIntent().getStringExtra("title"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The main looper is idled before the latest toast is read. The first back press must
        // leave the activity running.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出药品驿站示例程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void personalCentreOpensPasswordAboutAndBothExitsCloseEveryScreen() {
        // which is both the logout dialog item clicked and the loop pass: 0 is 退出登录 and 1 is 退出程序.
        // Either choice must finish the personal screen and the home screen under it, so each pass
        // builds a new home.
        for (int which = 0; which < 2; which++) {
            MainDrugManagerActivity a = home();
            a.findViewById(R.id.ll_top_main).performClick();
            PersonalActivity p = next(PersonalActivity.class);
            p.findViewById(R.id.l_changepwd_personal).performClick();
            // ChangePwdActivity and AboutUsActivity are shared screens themed by extras. Because
            // getIntExtra defaults to 0, a missing color or logo extra fails the comparison.
            assertEquals(R.color.maincolor_drugmanager, next(ChangePwdActivity.class).getIntent().getIntExtra("color", 0));
            p.findViewById(R.id.l_about_personal).performClick();
            assertEquals(R.drawable.logo_drugmanager, next(AboutUsActivity.class).getIntent().getIntExtra("logo", 0));
            p.findViewById(R.id.l_logout_personal).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(which == 0 ? "退出登录" : "退出程序", dialog.getListView().getAdapter().getItem(which));
            shadowOf(dialog).clickOnItem(which);
            assertTrue(p.isFinishing());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void catalogueListsTwoDrugsSearchesAndOpensTheDetail() {
        // In the catalogue, row 0 shows the license prefix and the product code, and row 1 is
        // 小儿感冒散. Tapping search leaves both rows.
        Activity c = tile(0, DrugProductActivity.class);
        assertEquals("产品目录", title(c));
        assertEquals("小儿感冒散", text(c, R.id.rv_drugproduct, 1, R.id.tv_name_item_drugproduct));
        assertTrue(text(c, R.id.rv_drugproduct, 0, R.id.tv_license_item_drugproduct).startsWith("批准文号：国药准字"));
        assertEquals("产品编码：13403190", text(c, R.id.rv_drugproduct, 0, R.id.tv_code_item_drugproduct));
        c.findViewById(R.id.tv_search_drugproduct).performClick();
        assertEquals(2, count(c, R.id.rv_drugproduct));

        // Row 0 opens the detail screen with a DrugProduct in the "bean" extra. The detail must
        // list at least one row.
        click(c, R.id.rv_drugproduct, 0);
        DrugProductDetailActivity d = next(DrugProductDetailActivity.class);
        assertEquals("产品详情", title(d));
        assertEquals("益安宁丸", ((DrugProduct) d.getIntent().getParcelableExtra("bean")).getName());
        assertTrue(count(d, R.id.rv_selfproductdetail) > 0);
    }

    @Test
    public void storeStockListsTwoProductsAndOpensTheLog() {
        // Store stock row 0 holds 10 units and row 1 holds 120. Row 1's log has two entries, the
        // newest showing a change of -180 and a current stock of 120.
        Activity s = tile(1, StoreStockActivity.class);
        assertEquals("益安宁丸", text(s, R.id.rv_storestock, 0, R.id.tv_name_item_storestock));
        assertEquals("库存：10", text(s, R.id.rv_storestock, 0, R.id.tv_count_item_storestock));
        assertEquals("库存：120", text(s, R.id.rv_storestock, 1, R.id.tv_count_item_storestock));
        click(s, R.id.rv_storestock, 1);
        StoreStockLogActivity log = next(StoreStockLogActivity.class);
        assertEquals("库存日志", title(log));
        assertEquals("产品名称：小儿感冒散", text(log, R.id.tv_name_storestocklog));
        assertEquals(2, count(log, R.id.rv_storestocklog));
        assertEquals("变化量：-180", text(log, R.id.rv_storestocklog, 0, R.id.tv_change_item_stockdetail));
        assertEquals("现库存：120", text(log, R.id.rv_storestocklog, 0, R.id.tv_new_item_stockdetail));
        // startsWith checks the date, then a newline, then the time, and ignores anything after.
        assertTrue(text(log, R.id.rv_storestocklog, 0, R.id.tv_time_item_stockdetail).startsWith("2018-04-28\n02:06:37"));
    }

    @Test
    public void saleStockListsFourTerminalsFilterPanelAndLog() {
        Activity s = tile(2, SaleStockActivity.class);
        // Sale stock lists four terminals, and row 1 shows a stock of 0.
        assertEquals(4, count(s, R.id.rv_salestock));
        assertEquals("零售终端：***药房", text(s, R.id.rv_salestock, 0, R.id.tv_station_item_salestock));
        assertEquals("库存：0", text(s, R.id.rv_salestock, 1, R.id.tv_count_item_salestock));
        assertEquals("库存：181", text(s, R.id.rv_salestock, 2, R.id.tv_count_item_salestock));
        assertEquals("库存：170", text(s, R.id.rv_salestock, 3, R.id.tv_count_item_salestock));

        // The filter panel starts hidden. The right title button shows it with an animation
        // attached.
        View panel = s.findViewById(R.id.ll_search);
        assertEquals(View.GONE, panel.getVisibility());
        s.findViewById(R.id.rl_right_title).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(panel.getAnimation());
        // The go button hides the panel again. Idling the main looper for two seconds lets the
        // delayed hide run before visibility is checked.
        s.findViewById(R.id.tv_go_salestock).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, panel.getVisibility());

        click(s, R.id.rv_salestock, 2);
        // Row 2's log names ***医院 and has three entries, the first with an old stock of 186.
        SaleStockLogActivity log = next(SaleStockLogActivity.class);
        assertEquals("零售终端：***医院", text(log, R.id.tv_company_salestocklog));
        assertEquals(3, count(log, R.id.rv_salestocklog));
        assertEquals("原库存：186", text(log, R.id.rv_salestocklog, 0, R.id.tv_old_item_stockdetail));
    }

    @Test
    public void salesByHospitalChecksTheDatesAndListsItsProducts() {
        Activity t = tile(3, SaleCountTypeActivity.class);
        t.findViewById(R.id.rl_hospital_salecounttype).performClick();
        SaleCountHospitalActivity h = next(SaleCountHospitalActivity.class);
        // Both date fields default to yesterday, computed here from the real clock so the
        // expectation follows the current day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        assertEquals(yesterday, text(h, R.id.tv_starttime_salecounthospital));
        assertEquals(yesterday, text(h, R.id.tv_endtime_salecounthospital));

        h.findViewById(R.id.tv_starttime_salecounthospital).performClick();
        // After pick() the start date shows today, and the end date is reset to 点击选择.
        pick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(h, R.id.tv_starttime_salecounthospital));
        assertEquals("点击选择", text(h, R.id.tv_endtime_salecounthospital));
        h.findViewById(R.id.tv_endtime_salecounthospital).performClick();
        // Choosing end date 0 is rejected with a toast, so the end field keeps 点击选择.
        pick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择的结束时间需大于开始时间，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals("点击选择", text(h, R.id.tv_endtime_salecounthospital));

        // The search lists one hospital. Its two products sold 9 and 10 units.
        h.findViewById(R.id.btn_search_salecounthospital).performClick();
        assertEquals(1, count(h, R.id.rv_salecounthospital));
        assertEquals("***医院", text(h, R.id.rv_salecounthospital, 0, R.id.tv_name_item_salecounthospital));
        click(h, R.id.rv_salecounthospital, 0);
        SaleCountHospitalProductActivity p = next(SaleCountHospitalProductActivity.class);
        assertEquals("***医院", title(p));
        assertEquals("益安宁丸", text(p, R.id.rv_salecounthospitalproduct, 0, R.id.tv_name_item_salecounthospitalproduct));
        assertEquals("9", text(p, R.id.rv_salecounthospitalproduct, 0, R.id.tv_count_item_salecounthospitalproduct));
        assertEquals("10", text(p, R.id.rv_salecounthospitalproduct, 1, R.id.tv_count_item_salecounthospitalproduct));
    }

    @Test
    public void salesByProductListsTotalsAndTheirHospitals() {
        Activity t = tile(3, SaleCountTypeActivity.class);
        t.findViewById(R.id.rl_product_salecounttype).performClick();
        SaleCountProductActivity s = next(SaleCountProductActivity.class);
        assertEquals("按产品", title(s));
        // The per-product totals match the per-hospital figures: 益安宁丸 9 and 小儿感冒散 10. 小儿感冒散's
        // hospital list is the single ***医院 with 10.
        assertEquals("9", text(s, R.id.rv_salecountproduct, 0, R.id.tv_count_item_salecountproduct));
        assertEquals("小儿感冒散", text(s, R.id.rv_salecountproduct, 1, R.id.tv_name_item_salecountproduct));
        assertEquals("10", text(s, R.id.rv_salecountproduct, 1, R.id.tv_count_item_salecountproduct));
        click(s, R.id.rv_salecountproduct, 1);
        SaleCountProductHospitalActivity h = next(SaleCountProductHospitalActivity.class);
        assertEquals("小儿感冒散", title(h));
        assertEquals("***医院", text(h, R.id.rv_salecountproducthospital, 0, R.id.tv_name_item_salecountproducthospital));
        assertEquals("10", text(h, R.id.rv_salecountproducthospital, 0, R.id.tv_count_item_salecountproducthospital));
    }

    @Test
    public void questionnaireSharesAndShowsItsRespondents() {
        // The questionnaire list has one entry, whose detail is titled 问卷详情.
        QuestionActivity q = (QuestionActivity) tile(4, QuestionActivity.class);
        assertEquals(1, count(q, R.id.rv_question));
        click(q, R.id.rv_question, 0);
        QuestionDetailActivity d = next(QuestionDetailActivity.class);
        assertEquals("问卷详情", title(d));
        // The right title button opens the share sheet as a fragment tagged ShareBottomDialog,
        // which exists only after the main looper runs.
        d.findViewById(R.id.rl_right_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment share = d.getSupportFragmentManager().findFragmentByTag("ShareBottomDialog");
        assertNotNull(share);

        // The respondents link is a view inside the row, so it is clicked through the holder's
        // itemView instead of through click.
        list(q, R.id.rv_question).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_person_item_question).performClick();
        QuestionPersonActivity p = next(QuestionPersonActivity.class);
        assertEquals("调查结果", title(p));
        assertEquals("答题人    ：测试人员", text(p, R.id.rv_questionperson, 0, R.id.tv_name_item_questionperson));
        assertEquals("所在公司：示例科技集团", text(p, R.id.rv_questionperson, 0, R.id.tv_company_item_questionperson));
        assertEquals("分数：80", text(p, R.id.rv_questionperson, 0, R.id.tv_fraction_item_questionperson));
        // Tapping a respondent opens QuestionDetailActivity, again titled 调查结果.
        click(p, R.id.rv_questionperson, 0);
        assertEquals("调查结果", title(next(QuestionDetailActivity.class)));
    }

    @Test
    public void contactAndDownloadTiles() {
        MainDrugManagerActivity a = home();
        // Tiles 5 and 6 open the contact and download screens, each titled with its tile name.
        click(a, R.id.rv_function_main, 5);
        assertEquals("联系客服", title(next(ContactUsActivity.class)));
        click(a, R.id.rv_function_main, 6);
        assertEquals("软件下载", title(next(RelativeDownActivity.class)));
    }

    @Test
    public void selectScreensByIntentOpenTheirStock() {
        Application app = RuntimeEnvironment.getApplication();
        // The select screens are built directly from intents carrying apptype, color and title.
        // They are not reached through a home tile.
        Intent i = new Intent(app, SaleStockSelectActivity.class).putExtra("apptype", 2)
                .putExtra("color", R.color.maincolor_drugmanager).putExtra("title", "零售终端");
        SaleStockSelectActivity s = Robolectric.buildActivity(SaleStockSelectActivity.class, i).setup().get();
        assertEquals("***药房", text(s, R.id.rv_salestockselect, 1, R.id.tv_name_item_salestockselect));
        // Sale select row 1 opens SaleStockActivity titled with that terminal's name.
        click(s, R.id.rv_salestockselect, 1);
        assertEquals("***药房", title(next(SaleStockActivity.class)));

        i = new Intent(app, StoreStockSelectActivity.class).putExtra("apptype", 2)
                .putExtra("color", R.color.maincolor_drugmanager).putExtra("title", "供应商");
        StoreStockSelectActivity t = Robolectric.buildActivity(StoreStockSelectActivity.class, i).setup().get();
        assertEquals("***医药有限公司", text(t, R.id.rv_storestockselect, 0, R.id.tv_name_item_storestockselect));
        // Store select row 0 opens StoreStockActivity with its two products.
        click(t, R.id.rv_storestockselect, 0);
        assertEquals(2, count(next(StoreStockActivity.class), R.id.rv_storestock));
    }
}

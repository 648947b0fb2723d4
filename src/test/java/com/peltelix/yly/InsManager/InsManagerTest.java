/*
 * Walks the InsManager sub-app from its home screen: the function grid, the catalogue and product
 * detail, the DrugManager stock, sales and questionnaire screens opened from InsManager tiles, the
 * personal centre, and the overtime order list. Every step builds a fresh home with home(), clicks
 * a grid position and takes the resulting screen from next(). tile() also checks that the
 * InsManager theme colour is passed as the color extra. List rows are read by position and view
 * id, and OverTimeActivity is built directly from an intent made in the test.
 */
package com.peltelix.yly.InsManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.peltelix.yly.DrugManager.ui.QuestionActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountHospitalActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountHospitalProductActivity;
import com.peltelix.yly.DrugManager.ui.SaleCountTypeActivity;
import com.peltelix.yly.DrugManager.ui.SaleStockActivity;
import com.peltelix.yly.DrugManager.ui.StoreStockActivity;
import com.peltelix.yly.InsManager.ui.InsProductActivity;
import com.peltelix.yly.InsManager.ui.MainInsManagerActivity;
import com.peltelix.yly.InsManager.ui.OverTimeActivity;
import com.peltelix.yly.InsManager.ui.PersonalActivity;
import com.peltelix.yly.InsManager.ui.RelativeDownActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.Activity.InsProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsManagerTest {

    private MainInsManagerActivity home() {
        // MainInsManagerActivity.start needs an Activity context, so a bare Activity is built and
        // set up only to launch from.
        MainInsManagerActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        return next(MainInsManagerActivity.class);
    }

    private <T extends Activity> T tile(int pos, Class<T> cls) {
        // Each call builds a new home, so tiles opened in one test come from separate home
        // instances; the positions follow the name order checked in the first test.
        click(home(), R.id.rv_function_main, pos);
        T a = next(cls);
        // Screens opened from InsManager, including the DrugManager ones, must receive the
        // InsManager colour as the color extra; 0 is the default when the extra is absent and can
        // never equal a resource id.
        assertEquals(R.color.maincolor_insmanager, a.getIntent().getIntExtra("color", 0));
        return a;
    }

    @Test
    public void homeShowsHeaderGridArticlesAndExitsOnSecondBack() {
        MainInsManagerActivity a = home();
        assertEquals("***耗材有限公司  张*", text(a, R.id.tv_comandname_main));
        String[] names = {"产品目录", "进货库存", "零售库存", "销售统计", "调查问卷", "联系客服", "软件下载"};
        // The grid has exactly these seven tiles in this order; tile() and contactAndDownloadTiles
        // rely on these positions.
        assertEquals(names.length, count(a, R.id.rv_function_main));
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(a, R.id.rv_function_main, i, R.id.tv_name_function));
        assertEquals(1, count(a, R.id.rv_article_main));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The main looper is idled so that any posted toast is shown before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出耗材驿站示例程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second press comes with no clock advance, so it counts as the quick repeat that
        // finishes the home.
        assertTrue(a.isFinishing());
    }

    @Test
    public void catalogueListsTwoConsumablesAndOpensTheDetail() {
        InsProductActivity c = tile(0, InsProductActivity.class);
        assertEquals("产品目录", title(c));
        assertEquals("一杰急先封 消毒喷雾", text(c, R.id.rv_insproduct, 0, R.id.tv_name_item_insproduct));
        assertEquals("产品编码：62700005", text(c, R.id.rv_insproduct, 1, R.id.tv_code_item_insproduct));
        assertEquals("批准文号：粤食药监械（准）字2013第2561149号", text(c, R.id.rv_insproduct, 1, R.id.tv_license_item_insproduct));
        // Row 1 is the second consumable, and its detail screen lists ten rows.
        click(c, R.id.rv_insproduct, 1);
        InsProductDetailActivity d = next(InsProductDetailActivity.class);
        assertEquals("产品详情", title(d));
        assertEquals(10, count(d, R.id.rv_productdetail));
    }

    @Test
    public void drugManagerScreensShowTheConsumables() {
        StoreStockActivity store = tile(1, StoreStockActivity.class);
        assertEquals("一杰急先封 消毒喷雾", text(store, R.id.rv_storestock, 0, R.id.tv_name_item_storestock));
        SaleStockActivity sale = tile(2, SaleStockActivity.class);
        assertEquals(4, count(sale, R.id.rv_salestock));
        // Row 2 of the four retail-stock rows reports 181 in stock.
        assertEquals("库存：181", text(sale, R.id.rv_salestock, 2, R.id.tv_count_item_salestock));
        // Position 4, 调查问卷, opens the DrugManager questionnaire; only the screen type and the
        // colour extra are checked.
        tile(4, QuestionActivity.class);

        // Sales statistics go from type to hospital to that hospital's products; row 0 of the
        // hospital list leads to the counts checked below.
        SaleCountTypeActivity t = tile(3, SaleCountTypeActivity.class);
        t.findViewById(R.id.rl_hospital_salecounttype).performClick();
        SaleCountHospitalActivity h = next(SaleCountHospitalActivity.class);
        click(h, R.id.rv_salecounthospital, 0);
        SaleCountHospitalProductActivity p = next(SaleCountHospitalProductActivity.class);
        assertEquals("一杰急先封 消毒喷雾", text(p, R.id.rv_salecounthospitalproduct, 0, R.id.tv_name_item_salecounthospitalproduct));
        assertEquals("9", text(p, R.id.rv_salecounthospitalproduct, 0, R.id.tv_count_item_salecounthospitalproduct));
        assertTrue(text(p, R.id.rv_salecounthospitalproduct, 1, R.id.tv_name_item_salecounthospitalproduct).startsWith("弹力绷带"));
        assertEquals("10", text(p, R.id.rv_salecounthospitalproduct, 1, R.id.tv_count_item_salecounthospitalproduct));
    }

    @Test
    public void personalCentreOpensPasswordAboutAndExits() {
        MainInsManagerActivity a = home();
        a.findViewById(R.id.ll_top_main).performClick();
        PersonalActivity p = next(PersonalActivity.class);
        p.findViewById(R.id.l_changepwd_personal).performClick();
        assertEquals(R.color.maincolor_insmanager, next(ChangePwdActivity.class).getIntent().getIntExtra("color", 0));
        p.findViewById(R.id.l_about_personal).performClick();
        assertEquals(R.drawable.logo_insmanager, next(AboutUsActivity.class).getIntent().getIntExtra("logo", 0));
        p.findViewById(R.id.l_logout_personal).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertTrue(p.isFinishing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void overTimeOrdersByIntentReloadOnSearchAndAll() {
        // A context from an Activity that was never set up is enough to build the intent; the
        // title extra is checked again from the screen's title below.
        Intent i = new Intent(Robolectric.buildActivity(Activity.class).get(), OverTimeActivity.class)
                .putExtra("title", "超时订单").putExtra("color", R.color.maincolor_insmanager);
        OverTimeActivity o = Robolectric.buildActivity(OverTimeActivity.class, i).setup().get();
        assertEquals("超时订单", title(o));
        assertEquals("订单号：123", text(o, R.id.rv_overtime, 0, R.id.tv_num_item_overtime));
        assertEquals("超时天数：5天", text(o, R.id.rv_overtime, 0, R.id.tv_day_item_overtime));
        TextView search = o.findViewById(R.id.tv_search_overtime);
        EditText keyword = o.findViewById(R.id.et_keyword_overtime);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list(o, R.id.rv_overtime).getAdapter();
        // The 搜索 and 全部 labels both go through the same search view; each click must replace the
        // adapter's data list with a new object, not change it in place, and leave one order row.
        for (String label : new String[]{"搜索", "全部"}) {
            Object before = adapter.getData();
            keyword.setText("12");
            search.setText(label);
            search.performClick();
            assertNotSame(before, adapter.getData());
            assertEquals(1, count(o, R.id.rv_overtime));
        }
        // After the two clicks the keyword field is empty, even though 12 was typed before each
        // one.
        assertEquals("", keyword.getText().toString());
    }

    @Test
    public void contactAndDownloadTiles() {
        assertEquals("联系客服", title(tile(5, ContactUsActivity.class)));
        // Position 6 is not opened through tile(), so its colour extra is not checked; the screen
        // expected is the InsManager RelativeDownActivity.
        click(home(), R.id.rv_function_main, 6);
        assertEquals("软件下载", title(next(RelativeDownActivity.class)));
    }
}

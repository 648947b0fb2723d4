/*
 * Runs the HFoodManager screens under Robolectric in the same pattern as the GMaster tests. home()
 * launches the main activity, a tap on a grid tile or view starts the next screen, and next
 * returns that screen for checks on rows, titles and extras. The GMaster sale-count screens are
 * reached from this app too, and here they list a single merchant with product wording. The
 * HFoodManager SaleCountActivity is instead built directly from an intent to test its date
 * pickers. That test reads the real clock, because yesterday is computed from the current time.
 */
package com.peltelix.yly.HFoodManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelix.yly.GMaster.ui.SaleCountActivity;
import com.peltelix.yly.GMaster.ui.SaleCountSelectActivity;
import com.peltelix.yly.HFoodManager.ui.MainHFoodManagerActivity;
import com.peltelix.yly.HFoodManager.ui.OrderActivity;
import com.peltelix.yly.HFoodManager.ui.OrderDetailActivity;
import com.peltelix.yly.HFoodManager.ui.PersonalActivity;
import com.peltelix.yly.HFoodManager.ui.ProductActivity;
import com.peltelix.yly.HFoodManager.ui.ProductDetailActivity;
import com.peltelix.yly.HFoodManager.ui.StockActivity;
import com.peltelix.yly.HFoodManager.ui.StockLogActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HFoodManagerTest {

    /**
     * The entry point here is launch rather than GMaster's start, and it is given a bare host
     * Activity to launch from.
     */
    private MainHFoodManagerActivity home() {
        MainHFoodManagerActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        return next(MainHFoodManagerActivity.class);
    }

    @Test
    public void homeShowsHeaderGridArticlesAndExitsOnSecondBack() {
        MainHFoodManagerActivity a = home();
        assertEquals("***健康食品有限公司  张*", ((TextView) a.findViewById(R.id.tv_name_main)).getText().toString());
        String[] names = {"产品目录", "库存管理", "订单管理", "销售统计", "联系客服"};
        // Exactly five tiles are expected, so an extra tile would fail here even if the five
        // labels still matched.
        assertEquals(5, list(a, R.id.rv_main).getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(a, R.id.rv_main, i, R.id.tv_name_function));
        assertTrue(list(a, R.id.rv_article_main).getAdapter().getItemCount() > 0);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Drains main-looper work so the toast from the first back press can be read before the
        // second press.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出健示例程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void productsOpenTheirDetail() {
        click(home(), R.id.rv_main, 0);
        ProductActivity p = next(ProductActivity.class);
        assertEquals(2, list(p, R.id.rv_product).getAdapter().getItemCount());
        // The name is taken from the list itself, so the detail title and first row are compared
        // with whatever row 1 holds.
        String name = text(p, R.id.rv_product, 1, R.id.tv_name_item_hfoodmanager);
        assertTrue(text(p, R.id.rv_product, 1, R.id.tv_code_item_hfoodmanager).startsWith("产品编码："));
        click(p, R.id.rv_product, 1);
        ProductDetailActivity d = next(ProductDetailActivity.class);
        assertEquals(name, title(d));
        List<String> rows = rows(d, R.id.rv_productdetail);
        // The detail shows eleven name=value rows that start with the name and end with the
        // indications row, so adding a field changes this count.
        assertEquals(11, rows.size());
        assertEquals("名称=" + name, rows.get(0));
        assertTrue(rows.get(10).startsWith("适应症="));
    }

    @Test
    public void stocksOpenTheirLogNewestFirst() {
        click(home(), R.id.rv_main, 1);
        StockActivity s = next(StockActivity.class);
        assertEquals("销售库存：91", text(s, R.id.rv_stock, 0, R.id.tv_salestock_item_storestock));
        assertEquals("实际库存：190", text(s, R.id.rv_stock, 1, R.id.tv_actstock_item_storestock));
        // Row 0 is opened, so its log must end at the sale stock of 91 shown on that row above.
        click(s, R.id.rv_stock, 0);
        StockLogActivity log = next(StockLogActivity.class);
        assertEquals("销售库存日志", title(log));
        assertEquals(3, list(log, R.id.rv_stocklog).getAdapter().getItemCount());
        // The log lists newest first: entry 0 holds the current 91 and the oldest entry, 2, starts
        // from 0.
        assertEquals("现库存：91", text(log, R.id.rv_stocklog, 0, R.id.tv_new_item_stocklog));
        assertEquals("原库存：0", text(log, R.id.rv_stocklog, 2, R.id.tv_old_item_stocklog));
    }

    @Test
    public void ordersFilterByTabAndOpenTheirDetail() {
        click(home(), R.id.rv_main, 2);
        OrderActivity o = next(OrderActivity.class);
        // Two orders show before any tab is chosen, and both are finished, so the waiting-to-post
        // and waiting-to-receive tabs are empty while the finished tab shows both again.
        assertEquals(2, list(o, R.id.rv_order).getAdapter().getItemCount());
        // Unlike GMaster, the order number carries its label inside the same text view.
        assertEquals("订单编号：13403190", text(o, R.id.rv_order, 0, R.id.tv_num_item_order));
        assertEquals("已完成", text(o, R.id.rv_order, 0, R.id.tv_state_item_order));
        o.findViewById(R.id.c_waitpost_order).performClick();
        assertEquals(0, list(o, R.id.rv_order).getAdapter().getItemCount());
        o.findViewById(R.id.c_waitreceive_order).performClick();
        assertEquals(0, list(o, R.id.rv_order).getAdapter().getItemCount());
        o.findViewById(R.id.c_finish_order).performClick();
        assertEquals(2, list(o, R.id.rv_order).getAdapter().getItemCount());
        // Row 1 of the finished tab is opened; its detail has contact, address and completion-time
        // rows plus a separate product list of two.
        click(o, R.id.rv_order, 1);
        OrderDetailActivity d = next(OrderDetailActivity.class);
        List<String> rows = rows(d, R.id.rv_orderdetail);
        assertTrue(rows.contains("联系人=张*"));
        assertTrue(rows.contains("邮寄地址=天津市**区***"));
        // Dates here use zero-padded months (2018/05/03), unlike the 2018/5/3 form in the GMaster
        // order detail.
        assertTrue(rows.contains("完成时间=2018/05/03 12:00:00"));
        assertEquals(2, list(d, R.id.rv_product_orderdetail).getAdapter().getItemCount());
        assertEquals("数量：5", text(d, R.id.rv_product_orderdetail, 0, R.id.tv_num_item_orderdetail));
    }

    @Test
    public void saleCountListsTheMerchantWithApptype8() {
        click(home(), R.id.rv_main, 3);
        SaleCountSelectActivity s = next(SaleCountSelectActivity.class);
        // From this app the shared selector lists one merchant instead of GMaster's three.
        assertEquals(1, list(s, R.id.rv_salecountselect).getAdapter().getItemCount());
        assertEquals("测试商户1", text(s, R.id.rv_salecountselect, 0, R.id.tv_name_item_salecountselect));
        // The merchant shows a total of 19, while its product row 1 shows 10.
        assertEquals("销售数量：19", text(s, R.id.rv_salecountselect, 0, R.id.tv_count_item_salecountselect));
        click(s, R.id.rv_salecountselect, 0);
        SaleCountActivity c = next(SaleCountActivity.class);
        // The same class shows a product keyword hint here, where the GMaster launch shows a
        // project hint.
        assertEquals("请输入产品名称关键字", ((EditText) c.findViewById(R.id.et_keyword_salecount)).getHint().toString());
        assertEquals("销售数量：10", text(c, R.id.rv_salecount, 1, R.id.tv_count_item_salecount));
    }

    @Test
    public void personalCentreOpensPasswordAboutAndLogsOut() {
        // The my-area view ll_my_main opens the personal centre in this app.
        home().findViewById(R.id.ll_my_main).performClick();
        PersonalActivity p = next(PersonalActivity.class);
        p.findViewById(R.id.l_changepwd_person).performClick();
        assertEquals(R.color.maincolor_hfoodmanager, next(ChangePwdActivity.class).getIntent().getIntExtra("color", 0));
        p.findViewById(R.id.l_aboutus_person).performClick();
        assertEquals(R.drawable.logo_hfood, next(AboutUsActivity.class).getIntent().getIntExtra("logo", 0));
        p.findViewById(R.id.l_logout_person).performClick();
        // Item 1 of the logout list dialog finishes the personal screen, as in GMaster.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(p.isFinishing());
    }

    @Test
    public void ownSaleCountDefaultsToYesterdayChecksDatesAndSearches() {
        // The activity is built directly with a title extra instead of being reached from the home
        // grid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.peltelix.yly.HFoodManager.ui.SaleCountActivity.class);
        intent.putExtra("title", "销售统计");
        Activity a = Robolectric.buildActivity(com.peltelix.yly.HFoodManager.ui.SaleCountActivity.class, intent).setup().get();
        // Yesterday is now minus 86400000 ms (24 hours), formatted yyyy-MM-dd in the default time
        // zone, and both fields must start on it.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        assertEquals(yesterday, ((TextView) a.findViewById(R.id.tv_starttime_salecount)).getText().toString());
        assertEquals(yesterday, ((TextView) a.findViewById(R.id.tv_endtime_salecount)).getText().toString());
        a.findViewById(R.id.tv_starttime_salecount).performClick();
        // Wheel index 20 gives a 2037 start, which is after the old end date, so the end field is
        // cleared back to its click-to-select prompt.
        pick(20);
        assertTrue(((TextView) a.findViewById(R.id.tv_starttime_salecount)).getText().toString().startsWith("2037-"));
        assertEquals("点击选择", ((TextView) a.findViewById(R.id.tv_endtime_salecount)).getText().toString());
        a.findViewById(R.id.tv_endtime_salecount).performClick();
        // Index 0 gives a 2017 end, before the 2037 start, so it is rejected with a toast and the
        // end field stays unset.
        pick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择的结束时间需大于开始时间，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals("点击选择", ((TextView) a.findViewById(R.id.tv_endtime_salecount)).getText().toString());
        // The search still runs with no end date set and lists two rows.
        a.findViewById(R.id.btn_search_salecount).performClick();
        assertEquals(2, list(a, R.id.rv_salecount).getAdapter().getItemCount());
        // This screen shows the bare count 10, where the GMaster screen shows the count after a
        // label.
        assertEquals("10", text(a, R.id.rv_salecount, 1, R.id.tv_count_item_salecount));
    }

    @Test
    public void contactTile() {
        click(home(), R.id.rv_main, 4);
        // The contact screen receives this app's main color as its color extra.
        assertEquals(R.color.maincolor_hfoodmanager, next(ContactUsActivity.class).getIntent().getIntExtra("color", 0));
    }
}

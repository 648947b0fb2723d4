/*
 * Covers the HMessenger statistics, catalogue, stock and order screens, reusing home, more and tap
 * from HMessengerTest to reach each one. fromHome taps a tile on the main grid and fromMore taps
 * one on the FunctionActivity list, in both cases naming the tile by its label text. next then
 * returns the screen of the requested class. Date checks go through pickEarlyEndDate, which
 * requires that a too-early end date is rejected; the tests then search or count while the start
 * date stays at its default.
 */
package com.peltelix.yly.HMessenger;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltelix.yly.HMessenger.ui.DrugOrderActivity;
import com.peltelix.yly.HMessenger.ui.DrugOrderDetailActivity;
import com.peltelix.yly.HMessenger.ui.DrugProductActivity;
import com.peltelix.yly.HMessenger.ui.DrugStockActivity;
import com.peltelix.yly.HMessenger.ui.FunctionActivity;
import com.peltelix.yly.HMessenger.ui.InsOrderManageActivity;
import com.peltelix.yly.HMessenger.ui.InsOrderManageDetailActivity;
import com.peltelix.yly.HMessenger.ui.InsProductActivity;
import com.peltelix.yly.HMessenger.ui.InsSaleCountActivity;
import com.peltelix.yly.HMessenger.ui.InsStockActivity;
import com.peltelix.yly.HMessenger.ui.OutGoingActivity;
import com.peltelix.yly.HMessenger.ui.PostAddActivity;
import com.peltelix.yly.HMessenger.ui.TakeActivity;
import com.peltelix.yly.HMessenger.ui.TakeDetailActivity;
import com.peltelix.yly.HMessenger.ui.TakeManageActivity;
import com.peltelix.yly.HMessenger.ui.TakeManageDetailActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.DrugProductDetailActivity;
import com.peltelix.yly.common.Activity.InsProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.peltelix.yly.Ui.*;
import static com.peltelix.yly.HMessenger.HMessengerTest.home;
import static com.peltelix.yly.HMessenger.HMessengerTest.more;
import static com.peltelix.yly.HMessenger.HMessengerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics, catalogue, stock and order screens. */
@RunWith(RobolectricTestRunner.class)
public class HMessengerListsTest {

    /**
     * Tiles are named by label text here rather than by grid position as in the other apps' tests.
     */
    private static <T extends Activity> T fromHome(String function, Class<T> cls) {
        tap(home(), R.id.rv_main, function);
        return next(cls);
    }

    /**
     * Works like fromHome, but for functions listed on the more screen's rv_function list.
     */
    private static <T extends Activity> T fromMore(String function, Class<T> cls) {
        FunctionActivity f = HMessengerTest.more();
        tap(f, R.id.rv_function, function);
        return next(cls);
    }

    /** Picks an end date in 2017, before the default start (yesterday). */
    private static void pickEarlyEndDate(Activity a, int endId) {
        // Wheel index 0 puts the end date before yesterday's default start, and the picker must
        // answer with this toast instead of accepting it.
        a.findViewById(endId).performClick();
        pick(0);
        assertEquals("选择的结束时间需大于开始时间，请重新选择", toast());
    }

    @Test
    public void takeStatisticsPickerDatesListAndDetail() {
        TakeActivity a = fromMore("取样统计", TakeActivity.class);
        a.findViewById(R.id.rl_company_take).performClick();
        // The company picker offers three entries, and index 2 selects the company checked on the
        // next line.
        assertEquals(3, wheels().get(0).getDisplayedValues().length);
        pick(2);
        assertEquals("***基因有限责任公司", text(a, R.id.tv_company_take));

        // The take screen uses the outgoing ids for its end date, search button and result list.
        pickEarlyEndDate(a, R.id.tv_endtime_outgoing);
        a.findViewById(R.id.btn_search_outgoing).performClick();
        // After the rejected end date the search still lists two rows.
        assertEquals(2, count(a, R.id.rv_outgoing));
        click(a, R.id.rv_outgoing, 0);
        TakeDetailActivity d = next(TakeDetailActivity.class);
        // The company of the clicked row 0 becomes the detail screen's middle title.
        assertEquals("***基因有限公司", text(d, R.id.tv_mid_title));
        assertEquals(2, count(d, R.id.rv_takedetail));
    }

    @Test
    public void takeSummaryTabsAndDetail() {
        TakeManageActivity a = fromMore("取样汇总", TakeManageActivity.class);
        assertEquals(2, count(a, R.id.rv_takehistory));
        assertEquals("2018/5/1 12:00:00", text(a, R.id.rv_takehistory, 0, R.id.tv_time_item_takehistory));
        a.findViewById(R.id.c_wait_takemanage).performClick();
        // No records wait, so the waiting tab is empty, while both records show under the finished
        // tab.
        assertEquals(0, count(a, R.id.rv_takehistory));
        a.findViewById(R.id.c_finished_takemanage).performClick();
        click(a, R.id.rv_takehistory, 1);
        List<String> detail = rows(next(TakeManageDetailActivity.class), R.id.rv_takehistorydetail);
        assertTrue(detail.contains("订单编号=13403191"));
        // The masked ID is split into two literals but compares as one 18-character string: 12
        // followed by 16 asterisks.
        assertTrue(detail.contains("患者身份证=12**************" + "**"));
    }

    @Test
    public void drugAndConsumableCataloguesOpenTheirDetails() {
        DrugProductActivity d = fromHome("药品目录", DrugProductActivity.class);
        assertEquals(2, count(d, R.id.rv_selfproduct));
        click(d, R.id.rv_selfproduct, 0);
        // Only the arrival of the detail screen is asserted, through next.
        next(DrugProductDetailActivity.class);

        InsProductActivity i = fromHome("耗材目录", InsProductActivity.class);
        assertEquals(2, count(i, R.id.rv_product));
        click(i, R.id.rv_product, 1);
        next(InsProductDetailActivity.class);
    }

    @Test
    public void stocksShowRowsAndTheHelpPopUp() {
        DrugStockActivity d = fromHome("药品库存", DrugStockActivity.class);
        assertEquals(2, count(d, R.id.rv_stock));
        d.findViewById(R.id.iv_questionmark_stock).performClick();
        // The help text is a PopupWindow found through the application's shadow, and its first
        // child explains actual stock.
        PopupWindow help = shadowOf(app()).getLatestPopupWindow();
        assertTrue(help.isShowing());
        assertTrue(((TextView) ((ViewGroup) help.getContentView()).getChildAt(0)).getText().toString().startsWith("实际库存："));

        InsStockActivity i = fromHome("耗材库存", InsStockActivity.class);
        assertEquals(2, count(i, R.id.rv_stock));
        i.findViewById(R.id.rl_company_stock).performClick();
        // The consumable stock company picker has two entries, against three on the take screen.
        assertEquals(2, wheels().get(0).getDisplayedValues().length);
    }

    @Test
    public void outgoingStatisticsCheckDatesAndList() {
        OutGoingActivity d = fromHome("药品出库统计", OutGoingActivity.class);
        pickEarlyEndDate(d, R.id.tv_endtime_outgoing);
        d.findViewById(R.id.btn_search_outgoing).performClick();
        assertEquals(2, count(d, R.id.rv_outgoing));

        InsSaleCountActivity i = fromHome("耗材出库统计", InsSaleCountActivity.class);
        // The consumable screen is counted straight after the rejected date, without a search
        // click.
        pickEarlyEndDate(i, R.id.tv_endtime_salecount);
        assertEquals(2, count(i, R.id.rv_salecount));
    }

    @Test
    public void drugOrdersTabsAndDetail() {
        DrugOrderActivity a = fromHome("药品订单", DrugOrderActivity.class);
        assertEquals(2, count(a, R.id.rv_drugorder));
        // The paid tab is empty, and the finished tab holds the two orders, of which row 0 is
        // opened.
        a.findViewById(R.id.ttbv_paid_drugorder).performClick();
        assertEquals(0, count(a, R.id.rv_drugorder));
        a.findViewById(R.id.ttbv_finished_drugorder).performClick();
        click(a, R.id.rv_drugorder, 0);
        DrugOrderDetailActivity d = next(DrugOrderDetailActivity.class);
        assertTrue(rows(d, R.id.rv_drugorderdetail).contains("支付方式=银联支付"));
        // A drug order detail has a payment-method row and a separate product list of two.
        assertEquals(2, count(d, R.id.rv_product_drugorderdetail));
    }

    @Test
    public void consumableOrdersTabsAndFinishedDetail() {
        InsOrderManageActivity a = fromHome("耗材订单", InsOrderManageActivity.class);
        assertEquals(2, count(a, R.id.rv_ordermanage));
        a.findViewById(R.id.ttbv_wait_ordermanage).performClick();
        assertEquals(0, count(a, R.id.rv_ordermanage));
        a.findViewById(R.id.ttbv_finish_ordermanage).performClick();
        click(a, R.id.rv_ordermanage, 0);
        List<String> detail = rows(next(InsOrderManageDetailActivity.class), R.id.rv_ordermanagedetail);
        assertTrue(detail.contains("订单状态=已完成"));
        // Completion time is the last row of a finished consumable order's detail.
        assertTrue(detail.get(detail.size() - 1).startsWith("完成时间="));
    }

    @Test
    public void postEntrySubmitsAndReturns() {
        // A plain host activity starts PostAddActivity for a result, so the result code set on
        // submit can be read from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivityForResult(new Intent(caller, PostAddActivity.class), 1);
        PostAddActivity p = next(PostAddActivity.class);
        // Submitting with nothing entered still succeeds: it shows a success toast, sets RESULT_OK
        // and finishes.
        p.findViewById(R.id.btn_submit_postadd).performClick();
        assertEquals("操作成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
    }
}

/*
 * Tests the shop cart fragment and the order it confirms. The setup opens the shop's main screen,
 * taps the cart tab and keeps the root view of the fragment tagged "shopcar". The cart list's
 * first row is a shop whose inner list holds its 6 goods, which shop() and good(i) reach. Ticks on
 * a good, the shop box and 全选 keep each other in step and drive the count and total labels.
 * Deleting, refreshing and confirming all start from those ticks. The confirm test also
 * round-trips results from the station picker and the address screen into the order confirm screen
 * through Robolectric's activity-result shadows.
 */
package com.peltelix.yly.SShop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.ui.activity.StationSelectActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.Ui;
import com.peltelix.yly.SShop.ui.activity.MainShopActivity;
import com.peltelix.yly.SShop.ui.activity.MyAddressActivity;
import com.peltelix.yly.SShop.ui.activity.OrderConfirmActivity;
import com.peltelix.yly.SShop.ui.fragment.ShopCarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart (one shop, 6 goods) and the order it confirms. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {

    private MainShopActivity home;
    private View cart;

    @Before
    public void setUp() {
        MainShopActivity.start(Ui.host());
        home = Ui.next(MainShopActivity.class);
        Ui.click(home, R.id.c_shopcar_main);
        // The fragment exists only once the cart tab has been tapped, so the click must come
        // first; the tag has to match the one the main screen gives it.
        cart = home.getSupportFragmentManager().findFragmentByTag("shopcar").getView();
    }

    /**
     * Re-reads the row on every call instead of keeping a view, because taps change the adapter
     * and re-laying out may rebind rows.
     */
    private View shop() {
        return Ui.row(cart, R.id.rv_shopcar, 0);
    }

    private View good(int i) {
        return Ui.row(shop(), R.id.rv_shopdetail_shopcar, i);
    }

    /**
     * A row-level click through Ui.click, which runs the main looper afterwards so the labels are
     * updated before they are read.
     */
    private void tap(View row, int id) {
        Ui.click(row, id);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ticksCountsAndTotals() {
        // With nothing ticked, both confirm and the title bar's delete button (rl_right_title)
        // only toast a warning.
        assertEquals(6, Ui.count(shop(), R.id.rv_shopdetail_shopcar));
        Ui.click(cart, R.id.btn_confirm_shopcar);
        assertEquals("请选择商品", Ui.toast());
        Ui.click(cart, R.id.rl_right_title);
        assertEquals("请选择要删除的商品", Ui.toast());

        // One ticked good at a count of 1 gives a total of 300.0; adding one makes the count 2 and
        // the total 600.0, so the total is unit price times count over ticked goods.
        tap(good(0), R.id.cb_isselect_shopcaritem);
        assertEquals("共选择了：1件商品", text(cart, R.id.tv_count_shopcar));
        assertEquals("总价格：300.0", text(cart, R.id.tv_totalprice_shopcar));
        tap(good(0), R.id.btn_add_shopcaritem);
        assertEquals("2", text(good(0), R.id.tv_count_shopcaritem));
        assertEquals("总价格：600.0", text(cart, R.id.tv_totalprice_shopcar));
        // Two reductions from a count of 2 leave a count of 1 and a total of 300.0, so reducing
        // stops at 1.
        tap(good(0), R.id.btn_reduce_shopcaritem);
        tap(good(0), R.id.btn_reduce_shopcaritem);
        assertEquals("1", text(good(0), R.id.tv_count_shopcaritem));
        assertEquals("总价格：300.0", text(cart, R.id.tv_totalprice_shopcar));

        // the shop's box ticks all its goods, which ticks 全选
        tap(shop(), R.id.cb_isselectall_item_shopcar);
        assertEquals("共选择了：6件商品", text(cart, R.id.tv_count_shopcar));
        assertEquals("总价格：1124.0", text(cart, R.id.tv_totalprice_shopcar));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all_shopcar)).isChecked());
        // unticking one good unticks its shop and 全选
        tap(good(5), R.id.cb_isselect_shopcaritem);
        assertFalse(((CheckBox) shop().findViewById(R.id.cb_isselectall_item_shopcar)).isChecked());
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all_shopcar)).isChecked());
        // 全选 on, then off
        Ui.click(cart, R.id.cb_all_shopcar);
        assertEquals("共选择了：6件商品", text(cart, R.id.tv_count_shopcar));
        Ui.click(cart, R.id.cb_all_shopcar);
        assertEquals("共选择了：0件商品", text(cart, R.id.tv_count_shopcar));
        assertEquals("总价格：0.0", text(cart, R.id.tv_totalprice_shopcar));
    }

    @Test
    public void deleteAsksThenRemoves() {
        tap(good(0), R.id.cb_isselect_shopcaritem);
        tap(good(1), R.id.cb_isselect_shopcaritem);
        Ui.click(cart, R.id.rl_right_title);
        // getLatestDialog returns the most recently shown dialog, here the delete confirmation
        // naming the 2 ticked goods.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除选中的2项商品？", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal is applied once the looper runs; afterwards 4 goods remain and the selection
        // count is back to 0.
        Ui.idle();
        assertEquals(4, Ui.count(shop(), R.id.rv_shopdetail_shopcar));
        assertEquals("共选择了：0件商品", text(cart, R.id.tv_count_shopcar));

        // The per-good delete link also asks first; confirming it leaves 3 goods.
        tap(good(0), R.id.tv_delete_shopcaritem);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals(3, Ui.count(shop(), R.id.rv_shopdetail_shopcar));
        // ticking every good left is 全选
        tap(shop(), R.id.cb_isselectall_item_shopcar);
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all_shopcar)).isChecked());
    }

    @Test
    public void refreshDropsTheOldSelection() {
        tap(good(0), R.id.cb_isselect_shopcaritem);
        ((ShopCarFragment) home.getSupportFragmentManager().findFragmentByTag("shopcar")).onRefresh();
        Ui.idle();
        assertEquals("共选择了：0件商品", text(cart, R.id.tv_count_shopcar));
        Ui.click(cart, R.id.btn_confirm_shopcar);
        assertEquals("请选择商品", Ui.toast());
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the TextView AlertDialog shows its message in.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void confirmAsksWhatEachGoodNeedsAndPays() {
        // Ticks all 6 goods before confirming; the confirm screen shows the order price as
        // ￥1132.0.
        Ui.click(cart, R.id.cb_all_shopcar);
        Ui.click(cart, R.id.btn_confirm_shopcar);
        OrderConfirmActivity confirm = Ui.next(OrderConfirmActivity.class);
        assertEquals("￥1132.0", text(confirm.getWindow().getDecorView(), R.id.tv_price_orderconfirm));

        // gene: sampling station; health food: postal address; fruit: 自提 only; calcium: 自提 or 配送
        assertEquals(R.id.c_blood_shopcaritem, shownSection(confirm, 0));
        assertEquals(R.id.rl_post_shopcaritem, shownSection(confirm, 2));
        assertEquals(R.id.c_self_shopcaritem, shownSection(confirm, 4));
        // The calcium good (position 5) shows the shipping-type chooser, set to 自提 at first.
        View calcium = item(confirm, 5);
        assertTrue(calcium.findViewById(R.id.c_type_shopcaritem).isShown());
        assertEquals("自提", text(calcium.findViewById(R.id.c_type_shopcaritem), R.id.tv_right_litrt));

        Ui.click(calcium, R.id.c_type_shopcaritem);
        AlertDialog shipping = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing list position 1 in the shipping dialog switches the good to 配送.
        shipping.getListView().performItemClick(null, 1, 1);
        Ui.idle();
        // The row is fetched again because the change rebinds it. 配送 shows the dispatch section
        // and hides the self-pickup one.
        calcium = item(confirm, 5);
        assertEquals("配送", text(calcium.findViewById(R.id.c_type_shopcaritem), R.id.tv_right_litrt));
        assertTrue(calcium.findViewById(R.id.rl_dispatch_shopcaritem).isShown());
        assertFalse(calcium.findViewById(R.id.c_self_shopcaritem).isShown());

        Ui.click(item(confirm, 0), R.id.c_blood_shopcaritem);
        // The station picker is started for a result. The test answers with RESULT_OK and a "bean"
        // string extra, and the gene row then shows that string.
        ShadowActivity.IntentForResult station = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(StationSelectActivity.class.getName(), station.intent.getComponent().getClassName());
        shadowOf(confirm).receiveResult(station.intent, Activity.RESULT_OK, new Intent().putExtra("bean", "天津采样站"));
        Ui.idle();
        assertEquals("天津采样站", text(item(confirm, 0).findViewById(R.id.c_blood_shopcaritem), R.id.tv_right_litrt));

        Ui.click(item(confirm, 2), R.id.rl_post_shopcaritem);
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        // The address screen is built from the very intent the confirm screen sent. Tapping its
        // first address sets a result and finishes it, and that result code and intent are fed
        // back to the confirm screen.
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, pick.intent).setup().get();
        Ui.row(addresses, R.id.rv_myaddress, 0).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Ui.idle();
        // The postal footer of the health food good then shows the chosen address, checked by the
        // start of its receiver text.
        assertTrue(text(item(confirm, 2), R.id.tv_receiveaddress_post_shopcaritemfooter).startsWith("赵*"));

        // With every section answered, submitting toasts 支付成功 and finishes the confirm screen.
        Ui.click(confirm, R.id.tv_submit_orderconfirm);
        assertEquals("支付成功", Ui.toast());
        assertTrue(confirm.isFinishing());
    }

    private static View item(Activity confirm, int i) {
        // The confirm list's first row is the shop, and its inner list holds the goods, so i is a
        // good's position in the order.
        return Ui.row(Ui.row(confirm, R.id.rv_orderconfirm, 0), R.id.rv_orderconfirmitem, i);
    }

    /**
     * Checks six section ids on a good's row and fails if more than one is visible. It returns the
     * visible id, or 0 when none is. For example, the fruit good at position 4 shows only
     * c_self_shopcaritem, so that id is returned. Every row must contain all six ids, or
     * findViewById returns null and the loop throws.
     */
    private static int shownSection(Activity confirm, int i) {
        View row = item(confirm, i);
        int shown = 0;
        for (int id : new int[]{R.id.c_blood_shopcaritem, R.id.c_contact_shopcaritem, R.id.c_type_shopcaritem,
                R.id.c_self_shopcaritem, R.id.rl_post_shopcaritem, R.id.rl_dispatch_shopcaritem}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                assertEquals("one section only", 0, shown);
                shown = id;
            }
        }
        return shown;
    }
}

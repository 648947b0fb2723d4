/*
 * Walks the shop's order screens the way a user does, starting from the shop's main screen and its
 * 我的 tab. Each test opens one kind of order list and checks how its tabs filter the rows. It then
 * checks that row buttons start the pay or QR screens, that a detail screen's button depends on
 * the order's state, and that confirming shows a toast and finishes the screen. Every screen a
 * click starts is taken from Robolectric's started-activity queue through Ui.next or
 * Ui.nextIntent. Each start must therefore be read once, in the order the clicks made them, or a
 * later read gets the wrong intent.
 */
package com.peltelix.yly.SShop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.ui.activity.PrePayNoteActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.QRActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.Ui;
import com.peltelix.yly.SShop.ui.activity.EvaluateActivity;
import com.peltelix.yly.SShop.ui.activity.GeneOrderActivity;
import com.peltelix.yly.SShop.ui.activity.GeneOrderDetailActivity;
import com.peltelix.yly.SShop.ui.activity.HealthFoodOrderActivity;
import com.peltelix.yly.SShop.ui.activity.HealthFoodOrderDetailActivity;
import com.peltelix.yly.SShop.ui.activity.MainShopActivity;
import com.peltelix.yly.SShop.ui.activity.SelfProductOrderActivity;
import com.peltelix.yly.SShop.ui.activity.SelfProductOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gene, health food and self product orders, opened from 我的. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private MainShopActivity home;

    @Before
    public void setUp() {
        // start only records the intent on the host; Ui.next then checks that intent and builds
        // the screen through its full lifecycle.
        MainShopActivity.start(Ui.host());
        home = Ui.next(MainShopActivity.class);
        // The order entries used by every test are tapped from this tab, so it is opened once
        // here.
        Ui.click(home, R.id.c_own_main);
    }

    @Test
    public void geneOrdersTabsDetailPayAndQr() {
        Ui.click(home, R.id.c_gene_own);
        GeneOrderActivity orders = Ui.next(GeneOrderActivity.class);
        // The all tab lists 4 gene orders and the finished tab lists 1, which shows that the tabs
        // filter the same list.
        assertEquals(4, Ui.count(orders, R.id.rv_geneorder));
        Ui.click(orders, R.id.c_finished_geneorder);
        assertEquals(1, Ui.count(orders, R.id.rv_geneorder));
        // Returns to the all tab so that positions 0 and 1 below are the unpaid order and the
        // order awaiting sampling.
        Ui.click(orders, R.id.c_all_geneorder);

        Ui.click(Ui.row(orders, R.id.rv_geneorder, 0), R.id.tv_topay_item_geneorder);
        // Only the component of the started intent is checked; the intent is taken off the queue
        // without building the screen, so it cannot be read again by a later Ui.next.
        assertEquals(PrePayNoteActivity.class.getName(), Ui.nextIntent().getComponent().getClassName());
        Ui.click(Ui.row(orders, R.id.rv_geneorder, 1), R.id.tv_qr_item_geneorder);
        assertEquals(QRActivity.class.getName(), Ui.nextIntent().getComponent().getClassName());

        // The detail screen's single button changes with the order's state: for the unpaid order
        // it reads 支付, and pressing it toasts and finishes the detail screen.
        Ui.row(orders, R.id.rv_geneorder, 0).performClick();
        GeneOrderDetailActivity notPaid = Ui.next(GeneOrderDetailActivity.class);
        assertEquals("支付", text(notPaid.findViewById(R.id.btn_pay_geneorderdetail)));
        Ui.click(notPaid, R.id.btn_pay_geneorderdetail);
        assertEquals("支付成功", Ui.toast());
        assertTrue(notPaid.isFinishing());

        // The list screen is still usable after the detail screen finished, so the next row can be
        // opened from it.
        Ui.row(orders, R.id.rv_geneorder, 1).performClick();
        GeneOrderDetailActivity waitTake = Ui.next(GeneOrderDetailActivity.class);
        // For the order awaiting sampling, the same button reads 取样二维码 and starts QRActivity
        // instead of paying.
        assertEquals("取样二维码", text(waitTake.findViewById(R.id.btn_pay_geneorderdetail)));
        Ui.click(waitTake, R.id.btn_pay_geneorderdetail);
        Intent qr = Ui.nextIntent();
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());
    }

    @Test
    public void healthFoodOrdersTabsDetailAndConfirmReceipt() {
        Ui.click(home, R.id.c_healthfood_own);
        HealthFoodOrderActivity orders = Ui.next(HealthFoodOrderActivity.class);
        // 3 health food orders in all, and 1 under the wait-receive tab, whose row is labelled
        // 【待收货】.
        assertEquals(3, Ui.count(orders, R.id.rv_healthfoodorder));
        Ui.click(orders, R.id.c_waitreceive_healthfoodorder);
        assertEquals(1, Ui.count(orders, R.id.rv_healthfoodorder));
        View row = Ui.row(orders, R.id.rv_healthfoodorder, 0);
        assertEquals("【待收货】", text(row.findViewById(R.id.tv_statestr_healthfoodorder)));
        // Confirming receipt from the row's own button toasts without leaving the list.
        Ui.click(row, R.id.tv_confirmreceive_healthfoodorder);
        assertEquals("确认收货成功", Ui.toast());

        row.performClick();
        HealthFoodOrderDetailActivity detail = Ui.next(HealthFoodOrderDetailActivity.class);
        // The detail screen shows the order number and one goods row, and its own confirm button
        // toasts and finishes the screen.
        assertEquals("订单编号：13400108", text(detail.findViewById(R.id.tv_num_healthfoodorderdetail)));
        assertEquals(1, Ui.count(detail, R.id.rv_healthfoodorderdetail));
        Ui.click(detail, R.id.btn_confirmreceive_healthfoodorderdetail);
        assertEquals("确认收货成功", Ui.toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void selfProductOrdersDetailMethodAndEvaluate() {
        Ui.click(home, R.id.c_selfproduct_own);
        SelfProductOrderActivity orders = Ui.next(SelfProductOrderActivity.class);
        // 3 self product orders in all; each tab below is chosen before its first row is opened.
        assertEquals(3, Ui.count(orders, R.id.rv_selfproductorder));

        Ui.click(orders, R.id.c_waitpost_selfproductorder);
        Ui.row(orders, R.id.rv_selfproductorder, 0).performClick();
        SelfProductOrderDetailActivity dispatch = Ui.next(SelfProductOrderDetailActivity.class);
        // An order waiting to be posted shows delivery (配送) as its method, and one waiting for
        // pickup shows self pickup (自提).
        assertEquals("配送方式：配送", text(dispatch.findViewById(R.id.tv_method_selfproductorderdetail)));

        Ui.click(orders, R.id.c_waitself_selfproductorder);
        Ui.row(orders, R.id.rv_selfproductorder, 0).performClick();
        SelfProductOrderDetailActivity pickup = Ui.next(SelfProductOrderDetailActivity.class);
        assertEquals("配送方式：自提", text(pickup.findViewById(R.id.tv_method_selfproductorderdetail)));

        Ui.click(orders, R.id.c_finish_selfproductorder);
        // The evaluate button on a finished order opens EvaluateActivity. It lists 2 goods, the
        // first bought 5 times, and submitting toasts and finishes the screen.
        Ui.click(Ui.row(orders, R.id.rv_selfproductorder, 0), R.id.tv_evaluate_selfproductorder);
        EvaluateActivity evaluate = Ui.next(EvaluateActivity.class);
        assertEquals(2, Ui.count(evaluate, R.id.rv_evaluate));
        assertEquals("购买数量：5", text(Ui.row(evaluate, R.id.rv_evaluate, 0).findViewById(R.id.tv_count_item_evaluate)));
        Ui.click(evaluate, R.id.btn_submit_evaluate);
        assertEquals("提交成功", Ui.toast());
        assertTrue(evaluate.isFinishing());
    }

    /**
     * Casts to TextView, so a view id that is not a TextView fails the test with a
     * ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}

/*
 * Walks the three Baoliandeng booking flows (drugs, consumables and gene tests) under Robolectric.
 * Each flow goes from its guide screen through product choice and confirmation to the order list,
 * and the file also checks the station filter and the select-all box. A screen started for a
 * result is built by hand from the recorded intent, a row is tapped, and the picker's result is
 * handed back to the caller through answer. Counts and totals come from the built-in sample
 * products, so each expected total follows from their quantities and unit prices.
 */
package com.peltelix.yly.Baoliandeng;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.ui.activity.MyOrderActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyPatientActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.ShopActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.StationSelectActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreDrugActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreDrugConfirmActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreDrugProductActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreGeneActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreGeneProductActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreInsActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreInsConfirmActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreInsProductActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.InsProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaoliandengBookingTest {

    /** The screen the caller started for a result: tap its row pos and hand the result back. */
    static Activity answer(Activity caller, Class<? extends Activity> cls, int listId, int pos) {
        // Takes the caller's most recent startActivityForResult and checks that it targets cls. It
        // builds cls from that same intent so the picker sees the caller's extras, taps row pos of
        // listId, checks that the picker finished, and only then passes the picker's code and data
        // back.
        ShadowActivity.IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(cls.getName(), r.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(cls, r.intent).setup().get();
        row(root(picker), listId, pos).performClick();
        assertTrue(picker.isFinishing());
        // receiveResult delivers the picker's result to the caller. If it ran before the row tap,
        // no chosen value would reach the caller.
        shadowOf(caller).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** The child view id of the nested product row pos inside the group row groupPos. */
    static View nested(Activity a, int listId, int groupPos, int nestedId, int pos, int viewId) {
        View group = row(root(a), listId, groupPos);
        RecyclerView inner = group.findViewById(nestedId);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so pos must be a bound row of the inner list.
        return inner.findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId);
    }

    @Test
    public void drugBookingFlow() {
        TreDrugActivity.start(host(), "治疗指导");
        TreDrugActivity tre = next(TreDrugActivity.class);
        // The drug guide screen shows eight function tiles and two products.
        assertEquals(8, list(root(tre), R.id.rv_function_tredrug).getAdapter().getItemCount());
        assertEquals(2, list(root(tre), R.id.rv_product_tredrug).getAdapter().getItemCount());
        tre.findViewById(R.id.btn_next_tredrug).performClick();

        TreDrugProductActivity p = next(TreDrugProductActivity.class);
        p.findViewById(R.id.btn_next_tredrugproduct).performClick();
        // Continuing with nothing chosen is refused with a toast.
        assertEquals("请选择商品", toast());
        int rv = R.id.rv_tredrugproduct, inner = R.id.rv_shopdetail_tredrugproduct;
        // Selecting inner row 0 of group 1 selects 5 units. The total of 1750.0 means each unit is
        // 350.
        nested(p, rv, 1, inner, 0, R.id.cb_isselect_tredrugproductitem).performClick();
        assertEquals("共选择了：5件商品", text(p, R.id.tv_count_tredrugproduct));
        assertEquals("总价格：1750.0", text(p, R.id.tv_totalprice_tredrugproduct));
        // Tapping add raises that item to 6 units, and 6 x 350 = 2100.0.
        nested(p, rv, 1, inner, 0, R.id.btn_add_tredrugproductitem).performClick();
        assertEquals("总价格：2100.0", text(p, R.id.tv_totalprice_tredrugproduct));
        p.findViewById(R.id.ll_all).performClick(); // 全选 adds the second drug (4 x 300)
        // The count is 6 + 4 = 10, and the total is 2100 + 1200 = 3300.0.
        assertEquals("共选择了：10件商品", text(p, R.id.tv_count_tredrugproduct));
        assertEquals("总价格：3300.0", text(p, R.id.tv_totalprice_tredrugproduct));
        p.findViewById(R.id.btn_next_tredrugproduct).performClick();

        TreDrugConfirmActivity c = next(TreDrugConfirmActivity.class);
        assertEquals(2, list(root(c), R.id.rv_tredrugconfirm).getAdapter().getItemCount());
        // Confirming without a hospital is refused.
        c.findViewById(R.id.btn_next_tredrugproduct).performClick();
        assertEquals("请选择就诊医院", toast());
        c.findViewById(R.id.rl_patient).performClick();
        // Patient row 0 comes back into the confirm screen as a text starting with 赵* and a
        // newline. Hospital row 0 comes back as ***医院.
        answer(c, MyPatientActivity.class, R.id.rv_mypatient, 0);
        assertTrue(text(c, R.id.tv_patient_tredrugproduct).startsWith("赵*\n"));
        c.findViewById(R.id.rl_hospital).performClick();
        answer(c, StationSelectActivity.class, R.id.rv_stationselect, 0);
        assertEquals("***医院", text(c, R.id.tv_city_tredrugproduct));
        c.findViewById(R.id.btn_next_tredrugproduct).performClick();
        // Placing the order shows a toast and starts MyOrderActivity, and every screen of the flow
        // must be finishing.
        assertEquals("加入订单成功", toast());
        Intent orders = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(tre.isFinishing() && p.isFinishing() && c.isFinishing());
    }

    @Test
    public void consumableBookingFlowAndShop() {
        TreInsActivity.start(host(), "小宝温馨提示");
        TreInsActivity tre = next(TreInsActivity.class);
        assertEquals(2, list(root(tre), R.id.rv_product_treins).getAdapter().getItemCount());
        tre.findViewById(R.id.btn_next_treins).performClick();

        // TreInsActivity starts its product screen for a result, so that screen is built from the
        // recorded intent rather than taken up with next.
        ShadowActivity.IntentForResult r = shadowOf(tre).getNextStartedActivityForResult();
        TreInsProductActivity p = Robolectric.buildActivity(TreInsProductActivity.class, r.intent).setup().get();
        int rv = R.id.rv_treinsproduct, inner = R.id.rv_shopdetail_treinsproduct;

        // The group head opens the shop; its row opens the detail, whose 加入订单 closes the shop.
        row(root(p), rv, 1).findViewById(R.id.rl_head_item_treinsproduct).performClick();
        ShopActivity shop = next(ShopActivity.class);
        row(root(shop), R.id.rv_shop, 0).performClick();
        // The shop opens the product detail for a result. The detail's right title button adds the
        // product to the order, and feeding its result back makes the shop finish.
        ShadowActivity.IntentForResult d = shadowOf(shop).getNextStartedActivityForResult();
        InsProductDetailActivity detail = Robolectric.buildActivity(InsProductDetailActivity.class, d.intent).setup().get();
        detail.findViewById(R.id.rl_right_title).performClick();
        assertEquals("加入订单成功", toast());
        shadowOf(shop).receiveResult(d.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(shop.isFinishing());

        // Continuing with nothing selected is refused here as well.
        p.findViewById(R.id.btn_next_treinsproduct).performClick();
        assertEquals("请选择商品", toast());
        CheckBox all = (CheckBox) p.findViewById(R.id.cb_all_treinsproduct);
        assertEquals("全选", all.getText().toString()); // the text is the box's own, so a tap on it selects all
        // The first tap on 全选 selects 9 units across all groups.
        all.performClick();
        assertEquals("共选择了：9件商品", text(p, R.id.tv_count_treinsproduct));
        // The second tap clears every selection, so the count below comes from the single item
        // alone: 5 units at 350 give 1750.0.
        all.performClick();
        nested(p, rv, 1, inner, 1, R.id.cb_isselect_treinsproductitem).performClick();
        assertEquals("共选择了：5件商品", text(p, R.id.tv_count_treinsproduct));
        assertEquals("总价格：1750.0", text(p, R.id.tv_totalprice_treinsproduct));
        p.findViewById(R.id.btn_next_treinsproduct).performClick();

        TreInsConfirmActivity c = next(TreInsConfirmActivity.class);
        // The consumable confirm screen requires a pickup station. Station row 1 is answered
        // before the order is placed.
        c.findViewById(R.id.btn_next_treinsproduct).performClick();
        assertEquals("请选择取货地点", toast());
        c.findViewById(R.id.rl_station).performClick();
        answer(c, StationSelectActivity.class, R.id.rv_stationselect, 1);
        c.findViewById(R.id.btn_next_treinsproduct).performClick();
        assertEquals("加入订单成功", toast());
        assertEquals(MyOrderActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tre.isFinishing() && p.isFinishing() && c.isFinishing());
    }

    @Test
    public void geneBookingFlow() {
        TreGeneActivity.start(host(), "基因检测");
        TreGeneActivity tre = next(TreGeneActivity.class);
        assertEquals(1, list(root(tre), R.id.rv_product_tregene).getAdapter().getItemCount());
        // The only gene product shows its own select box on the guide screen.
        assertTrue(row(tre, R.id.rv_product_tregene, 0).findViewById(R.id.cb_isselect_item_tregeneproduct).isShown());
        tre.findViewById(R.id.btn_next_tregene).performClick();

        TreGeneProductActivity p = next(TreGeneProductActivity.class);
        p.findViewById(R.id.btn_next_tregeneproduct).performClick();
        // Continuing with no sampling site chosen is refused.
        assertEquals("请选择取样机构", toast());
        ((View) p.findViewById(R.id.tv_patient_tregeneproduct).getParent()).performClick();
        answer(p, MyPatientActivity.class, R.id.rv_mypatient, 1);
        assertTrue(text(p, R.id.tv_patient_tregeneproduct).startsWith("王*"));
        ((View) p.findViewById(R.id.tv_station_tregeneproduct).getParent()).performClick();
        // Station row 2 returns ***门诊部. The gene flow has no confirm screen, so only two screens
        // must finish.
        answer(p, StationSelectActivity.class, R.id.rv_stationselect, 2);
        assertEquals("***门诊部", text(p, R.id.tv_station_tregeneproduct));
        p.findViewById(R.id.btn_next_tregeneproduct).performClick();
        assertEquals("加入订单成功", toast());
        Intent orders = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(tre.isFinishing() && p.isFinishing());
    }

    @Test
    public void stationFiltersNarrowTheListAndATapReturnsTheName() {
        Activity caller = host();
        // The station screen is started for a result from a host and then built from that recorded
        // intent. Unfiltered, it lists three stations.
        StationSelectActivity.start(caller, "就诊医院", 0);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        StationSelectActivity s = Robolectric.buildActivity(StationSelectActivity.class, intent).setup().get();
        int rv = R.id.rv_stationselect;
        assertEquals(3, list(root(s), rv).getAdapter().getItemCount());
        s.findViewById(R.id.rl_area_stationselect).performClick();
        pick(1); // 和平区
        // Area choice 1 narrows the list to two stations. Area choice 3 narrows it to one, named
        // ***医院.
        assertEquals(2, list(root(s), rv).getAdapter().getItemCount());
        s.findViewById(R.id.rl_area_stationselect).performClick();
        pick(3); // 南开区
        assertEquals(1, list(root(s), rv).getAdapter().getItemCount());
        assertEquals("***医院", ((TextView) row(root(s), rv, 0).findViewById(R.id.tv_name_item_stationselect)).getText().toString());
        s.findViewById(R.id.rl_city_stationselect).performClick();
        // Choosing 全部 for the city also resets the area label to 全部 and restores all three
        // stations.
        pick(0); // 全部
        assertEquals("全部", text(s, R.id.tv_area_stationselect));
        assertEquals(3, list(root(s), rv).getAdapter().getItemCount());

        // Tapping a row sets RESULT_OK with the station name in the "bean" extra. That is the
        // value answer hands back to callers.
        row(root(s), rv, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("***药房", shadowOf(s).getResultIntent().getStringExtra("bean"));
    }

    @Test
    public void selectAllBoxFollowsTheItemsOnEveryVisit() {
        // The check runs on two visits, each with a newly built activity. Selection state from the
        // first visit must not leak into the second, so 全选 stays unchecked until both inner items
        // of group 1 are selected each time.
        for (int visit = 0; visit < 2; visit++) {
            TreDrugProductActivity p = Robolectric.buildActivity(TreDrugProductActivity.class).setup().get();
            nested(p, R.id.rv_tredrugproduct, 1, R.id.rv_shopdetail_tredrugproduct, 0, R.id.cb_isselect_tredrugproductitem).performClick();
            assertFalse(((CheckBox) p.findViewById(R.id.cb_all_tredrugproduct)).isChecked());
            nested(p, R.id.rv_tredrugproduct, 1, R.id.rv_shopdetail_tredrugproduct, 1, R.id.cb_isselect_tredrugproductitem).performClick();
            assertTrue(((CheckBox) p.findViewById(R.id.cb_all_tredrugproduct)).isChecked());

            // On the consumable product screen, selecting inner rows 0 and 1 of group 1 must check
            // its all box on both visits.
            TreInsProductActivity i = Robolectric.buildActivity(TreInsProductActivity.class).setup().get();
            for (int k = 0; k < 2; k++) {
                nested(i, R.id.rv_treinsproduct, 1, R.id.rv_shopdetail_treinsproduct, k, R.id.cb_isselect_treinsproductitem).performClick();
            }
            assertTrue(((CheckBox) i.findViewById(R.id.cb_all_treinsproduct)).isChecked());
        }
    }
}

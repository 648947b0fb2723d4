/*
 * Covers the Baoliandeng main screens under Robolectric. It checks tab switching and the
 * double-back exit, the three home tiles, the case-code lookup that sends a code to the drug,
 * consumable or gene flow, the disease drop-down filter, and the two-column homologous grid. Tab
 * contents are checked with isShown, which is false when any ancestor is hidden, so a view of a
 * hidden tab fails the check even though it still exists.
 */
package com.peltelix.yly.Baoliandeng;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.ui.activity.CodeActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.DiseaseSearchActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.HomologousActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MainBaoliandengActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyOrderTypeActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreDrugActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreGeneActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreInsActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.cusview.DropDownMenu.DropDownMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaoliandengMainTest {

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainBaoliandengActivity.start(host());
        MainBaoliandengActivity a = next(MainBaoliandengActivity.class);
        // The banner is shown only on the home tab. Each switch is followed by idle() before its
        // views are checked.
        assertTrue(a.findViewById(R.id.banner).isShown());
        a.findViewById(R.id.c_code).performClick();
        idle();
        assertTrue(a.findViewById(R.id.et_keyword_codefragment).isShown());
        assertFalse(a.findViewById(R.id.banner).isShown());
        a.findViewById(R.id.c_own).performClick();
        idle();
        assertTrue(a.findViewById(R.id.l_patients_own).isShown());
        assertFalse(a.findViewById(R.id.et_keyword_codefragment).isShown());

        // The first back press only shows a toast and keeps the activity. The second press
        // finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出宝莲灯示例程序", toast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        MainBaoliandengActivity.start(host());
        MainBaoliandengActivity a = next(MainBaoliandengActivity.class);
        // The tiles are looked up from the decor view. The first tile is named 病案查询.
        RecyclerView tiles = list(a.getWindow().getDecorView(), R.id.rv_function_indexfragment);
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertEquals("病案查询", ((TextView) tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name_function)).getText().toString());
        Class<?>[] screens = {CodeActivity.class, DiseaseSearchActivity.class, MyOrderTypeActivity.class};
        // Tiles 0, 1 and 2 open CodeActivity, DiseaseSearchActivity and MyOrderTypeActivity in
        // that order.
        for (int i = 0; i < 3; i++) {
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void caseCodeLookup() {
        CodeActivity.start(host());
        CodeActivity a = next(CodeActivity.class);
        idle();
        EditText code = a.findViewById(R.id.et_keyword_codefragment);
        View search = a.findViewById(R.id.btn_search_codefragment);
        // An empty code is refused with a toast. An unknown code gets a different toast and starts
        // nothing.
        search.performClick();
        assertEquals("请输入病案编码", toast());
        code.setText("99999999");
        search.performClick();
        assertEquals("未查询到对应的病案信息，请重新输入", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The padded code still opens the drug screen, so surrounding spaces are ignored by the
        // lookup.
        code.setText(" 12345601 ");
        search.performClick();
        assertEquals("治疗指导", ((TextView) next(TreDrugActivity.class).findViewById(R.id.tv_mid_title)).getText().toString());
        code.setText("12345602");
        // The keyboard search action works like the button. Code 12345602 opens the consumable
        // screen and 12345603 opens the gene screen.
        code.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        next(TreInsActivity.class);
        code.setText("12345603");
        search.performClick();
        next(TreGeneActivity.class);
    }

    @Test
    public void diseaseMenuSetsTabTextAndCloses() {
        DiseaseSearchActivity.start(host());
        DiseaseSearchActivity a = next(DiseaseSearchActivity.class);
        // The filter content list starts with 16 rows.
        assertEquals(16, list(a.getWindow().getDecorView(), R.id.mFilterContentView).getAdapter().getItemCount());
        DropDownMenu menu = a.findViewById(R.id.dropDownMenu);
        // The assertions rely on the DropDownMenu layout: child 0 holds the tab labels, and the
        // second child of child 1 holds one panel per tab.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        ViewGroup panels = (ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(1);

        // 科室: a group on the left, then a child on the right.
        tabs.getChildAt(0).performClick();
        assertTrue(panels.isShown());
        ViewGroup doubleList = (ViewGroup) panels.getChildAt(0);
        ListView left = (ListView) doubleList.getChildAt(0);
        ListView right = (ListView) doubleList.getChildAt(1);
        // Choosing left group 2 fills the right list with three children. Choosing right child 1
        // writes 21 into the first tab's label and closes the panels.
        left.performItemClick(null, 2, 2);
        assertEquals(3, right.getAdapter().getCount());
        right.performItemClick(null, 1, 1);
        assertEquals("21", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertFalse(panels.isShown());

        // 发病部位: a single list.
        tabs.getChildAt(1).performClick();
        // The second tab's panel is a single list. Choosing item 3 writes 4 into its label and
        // closes the panels.
        ListView single = (ListView) panels.getChildAt(1);
        assertTrue(single.isShown());
        single.performItemClick(null, 3, 3);
        assertEquals("4", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertFalse(panels.isShown());
    }

    @Test
    public void homologousShowsThreeCardsInTwoColumns() {
        Intent intent = new Intent(app(), HomologousActivity.class);
        // HomologousActivity is built directly from an explicit intent. It must show three cards
        // in a GridLayoutManager of span 2.
        HomologousActivity a = Robolectric.buildActivity(HomologousActivity.class, intent).setup().get();
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.rv_homologous);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) rv.getLayoutManager()).getSpanCount());
    }
}

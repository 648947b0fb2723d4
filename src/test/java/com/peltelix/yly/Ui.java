/*
 * Static helpers for Robolectric tests, shared by every area. Screens that app code starts are
 * taken from the application's started-activity queue and built through their full lifecycle. List
 * helpers run the main looper and lay a RecyclerView out at a fixed size so that view holders
 * exist before rows are read. Clicks run the looper afterwards, so posted work such as toasts,
 * dialogs and list updates is visible to the next assertion. Picker helpers walk the latest
 * dialog's view tree. All state lives in Robolectric's queue, looper and latest toast and dialog,
 * so each read reflects or consumes the most recent event.
 */
package com.peltelix.yly;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.common.bean.NameInfoItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers shared by every area: start screens the way the app does, reach list rows, read toasts, turn pickers. */
public final class Ui {

    /**
     * nextIntent reads started activities from this application's shadow.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the activity the app just asked to start. */
    public static <T extends Activity> T next(Class<T> cls) {
        // Takes the oldest started intent off the queue, so each start can be read only once. A
        // missing intent or another screen's intent throws an AssertionError naming both.
        Intent intent = nextIntent();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        // setup runs create, start and resume. The looper is run afterwards so that work posted
        // during startup has finished before the test reads the screen.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** An activity to start screens from, as the app's launcher screen does. */
    public static Activity host() {
        // A bare Activity with no layout, used only as something that can start screens.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static Intent nextIntent() {
        // Removes and returns the oldest recorded start, or null when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    public static void idle() {
        // Runs every task already due on the main looper, which is how posted clicks, toasts and
        // adapter updates take effect in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps each authority's roots in a static map, which outlives the test whose storage folders it names. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads the private static field by name, so it throws NoSuchFieldException if
        // FileProvider has no field called sCache. get(null) works because the field is static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static String toast() {
        // Runs the looper first so that a toast posted by the last action is shown. If that action
        // showed none, the text of an earlier toast, or null, comes back.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Lays the list out, so that its rows exist. */
    public static RecyclerView list(View root, int id) {
        // The looper runs before layout so that pending adapter changes are in place. The list is
        // then measured and laid out at exactly 720 by 8000 pixels, and only rows that fall inside
        // that area get holders.
        idle();
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        return rv;
    }

    public static RecyclerView list(Activity a, int id) {
        return list(root(a), id);
    }

    /** The row view at an adapter position. */
    public static View row(View root, int listId, int position) {
        // findViewHolderForAdapterPosition gives null for a position that was not laid out or is
        // past the end, which becomes an AssertionError such as "no row 3".
        RecyclerView.ViewHolder holder = list(root, listId).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    public static View row(Activity a, int listId, int position) {
        return row(root(a), listId, position);
    }

    public static int count(View root, int listId) {
        // Counts the adapter's items, not the rows on screen, so rows outside the laid-out area
        // are included.
        return list(root, listId).getAdapter().getItemCount();
    }

    public static int count(Activity a, int listId) {
        return count(root(a), listId);
    }

    public static List<?> data(View root, int listId) {
        // Works only for BaseQuickAdapter lists; any other adapter fails with a
        // ClassCastException.
        return ((BaseQuickAdapter) list(root, listId).getAdapter()).getData();
    }

    /** The rows of a list of NameInfoItem, as name=info. */
    public static List<String> rows(Activity a, int listId) {
        // Each item must be a NameInfoItem. Name 通用名称 with info 益安宁丸 gives "通用名称=益安宁丸", and a null
        // info reads as "null" through string concatenation.
        List<String> rows = new ArrayList<>();
        for (Object o : data(root(a), listId)) {
            rows.add(((NameInfoItem) o).getName() + "=" + ((NameInfoItem) o).getInfo());
        }
        return rows;
    }

    public static void click(View root, int id) {
        // The looper runs after the click so that its effects are visible to the next line of the
        // test.
        root.findViewById(id).performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(root(a), id);
    }

    /** Taps the row at an adapter position. */
    public static void click(Activity a, int listId, int position) {
        // Unlike click(View, int), this does not run the looper after the tap.
        row(a, listId, position).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(root(a), id);
    }

    public static String text(Activity a, int listId, int position, int viewId) {
        return text(row(a, listId, position), viewId);
    }

    public static String title(Activity a) {
        return text(a, R.id.tv_mid_title);
    }

    /** The shown wheels of the open picker. */
    public static List<NumberPicker> wheels() {
        // Searches the most recent dialog in tree order and keeps only visible NumberPickers, so
        // index i is the i-th wheel the user sees.
        List<View> views = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) wheels.add((NumberPicker) v);
        }
        return wheels;
    }

    /** Sets the open picker's first wheels to these values and presses 确定. */
    public static void pick(int... values) {
        List<NumberPicker> wheels = wheels();
        // values[i] goes to wheel i. Passing more values than there are visible wheels throws
        // IndexOutOfBoundsException before anything is pressed.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        List<View> views = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) {
            // Buttons are TextViews, so the first view in tree order whose text is 确定 is pressed.
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no 确定");
    }

    public static void views(View v, List<View> out) {
        // Pre-order: each view is added before its children, starting with the root itself.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

package com.peltelix.yly.SShop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: start screens the way the app does, reach list rows, read toasts. */
final class Ui {

    /** Builds the activity the app just asked to start. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** An activity to start screens from, as the app's launcher screen does. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and returns the row view at an adapter position. */
    static View row(View root, int recyclerId, int position) {
        RecyclerView rv = root.findViewById(recyclerId);
        return row(rv, position);
    }

    static View row(Activity a, int recyclerId, int position) {
        return row(a.getWindow().getDecorView(), recyclerId, position);
    }

    static int count(Activity a, int recyclerId) {
        return count(a.getWindow().getDecorView(), recyclerId);
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static View row(RecyclerView rv, int position) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static int count(View root, int recyclerId) {
        RecyclerView rv = root.findViewById(recyclerId);
        return rv.getAdapter().getItemCount();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }
}

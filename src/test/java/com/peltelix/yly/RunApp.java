/*
 * Runs the app as a scripted session instead of checking it: a VersionServer is configured from
 * system properties and started, its URL is published as yly.versionUrl, permissions are granted,
 * temporary external storage is mounted, and the launcher activity is opened. The field stack
 * holds the controllers of open activities: open pushes one, and settle pops finished ones, hands
 * their results back and starts whatever the app asked for. Every step is therefore followed by
 * settle, so the next step finds the right screen. At the end the visible texts, the dialog, the
 * latest toast and a PNG of the screen are written out.
 */
package com.peltelix.yly;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import versionserver.VersionServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program, apart from the tests (README: "Start the program"): the version-server stand-in, the setting pointed at it, and the
 * launcher activity of the manifest in Robolectric, playing the system's part (permissions granted, storage mounted, started
 * activities and services run). Steps from -Dsteps, separated by ';': "tap:TEXT", "type:ID_OR_HINT=TEXT", "back".
 * Prints the screen's texts, an open dialog's and the latest toast's, and writes the screen to -Dpng (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class RunApp {
    /**
     * The last element is the screen on top. Activities enter in the order they were started and
     * leave only through settle once they are finishing.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // The server's answers come from server.version (default 1.0), server.isNeedUpdate
        // (default 1) and server.apk (default target/resources.ap_), so a run can change them
        // without editing code.
        VersionServer server = new VersionServer(0, Collections.singletonMap("11", System.getProperty("server.version", "1.0")),
                Integer.parseInt(System.getProperty("server.isNeedUpdate", "1")),
                new File(System.getProperty("server.apk", "target/resources.ap_")));
        if (System.getProperty("server.status") != null) {
            // server.status has the form CODE:TEXT. The split limit of 2 keeps further colons in
            // the text, so "500:busy: later" gives 500 and "busy: later"; with no colon the text
            // is empty.
            String[] status = System.getProperty("server.status").split(":", 2);
            server.answerStatus(Integer.parseInt(status[0]), status.length > 1 ? status[1] : "");
        }
        // server.http defaults to 200. start is chained last, so every answer is configured before
        // the server runs.
        server.answerHttpError(Integer.parseInt(System.getProperty("server.http", "200"))).start();
        // Set before any activity opens, so anything that reads it at start-up sees the running
        // server's URL.
        System.setProperty("yly.versionUrl", server.getVersionUrl());
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // Grants every permission the manifest requests, read through GET_PERMISSIONS, so no step
        // has to answer a permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh temporary directory per run serves as both the external storage root and the
        // public directory, so files written by one run never reach the next.
        java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // The launch intent names the manifest's launcher activity; classOf turns its component
        // into the class to build.
        open(app.getPackageManager().getLaunchIntentForPackage(pkg));
        // Steps are split on ';' and trimmed, and empty entries are skipped, so a trailing ';' or
        // an unset property runs no steps.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            // A showing dialog takes precedence over the activity, so taps and typing reach the
            // dialog's views.
            View root = dialogShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : top().getWindow().getDecorView();
            if (step.equals("back")) {
                // With a dialog open, back only goes to the dialog.
                if (dialogShowing()) ShadowDialog.getLatestDialog().onBackPressed();
                else {
                    // Both down and up are sent: onKeyDown overrides see the down event, and the
                    // platform's default back handling runs on the up event.
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
            } else if (step.startsWith("tap:")) {
                // An exact trimmed match is tried before a contains match, so "tap:OK" prefers a
                // view reading exactly OK over a longer text that contains it.
                View v = find(root, step.substring(4), false);
                if (v == null) v = find(root, step.substring(4), null);
                if (v == null) throw new AssertionError("no view shows " + step.substring(4));
                while (!v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) v = (View) v.getParent();
                // The climb above stops at a clickable view, at a direct child of an AdapterView,
                // or at the top of the tree. List rows are clicked through the list, because the
                // item listener belongs to the AdapterView, not to the row.
                if (v.getParent() instanceof AdapterView) { // a row of a list, e.g. an AlertDialog's items
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else {
                    v.performClick();
                }
            } else if (step.startsWith("type:")) {
                // The key is split off at the first '=' only, so "type:et_note=a=b" enters "a=b".
                String[] f = step.substring(5).split("=", 2);
                // Field mode matches an EditText by its id's entry name or by its hint; any other
                // match, or none, ends the run.
                View v = find(root, f[0], true);
                if (!(v instanceof EditText)) throw new AssertionError("no field " + f[0]);
                ((EditText) v).setText(f[1]);
            } else throw new AssertionError("unknown step " + step);
            // Settling after every step lets started activities join the stack before the next
            // step picks its root view.
            settle();
        }
        // top is null once every activity has finished and been popped.
        Activity top = top();
        System.out.println("== screen: " + (top == null ? "(closed)" : top.getClass().getName()));
        if (top != null) texts(top.getWindow().getDecorView());
        if (dialogShowing()) {
            System.out.println("== dialog");
            texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        if (top != null) picture(top.getWindow().getDecorView(), dialogShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null,
                new File(System.getProperty("png", "target/screen.png")));
        server.stop();
    }

    private void open(Intent intent) {
        // setup runs the activity through create, start and resume, so its first screen exists
        // before settle looks for what it started.
        stack.add(Robolectric.buildActivity(classOf(intent), intent).setup());
        settle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only called with intents that name a component: the launch intent, and those
            // filtered by the check in settle.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class ends the run as an ordinary test failure.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the app is quiet (network answers arrive from other threads), starting what it started. */
    private void settle() {
        Application app = RuntimeEnvironment.getApplication();
        // quiet counts consecutive rounds in which nothing was started. Any start resets it, so
        // settle returns only after 10 quiet rounds of 50 ms, at least 500 ms with nothing new.
        for (int quiet = 0; quiet < 10; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both calls take the entry off Robolectric's queue, so each round handles at most one
            // activity and one service.
            Intent next = shadowOf(app).getNextStartedActivity();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                try {
                    Class<? extends Service> c = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                    // A started service is created and given one start command with flags 0 and
                    // start id 1; it is never stopped here.
                    Robolectric.buildService(c, service).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            // Intents without a component, such as an ACTION_VIEW, are taken off the queue and
            // dropped.
            if (next != null && next.getComponent() != null) open(next);
            if (next == null && service == null) {
                quiet++;
                // The sleep gives network threads time to post their answers to the main looper;
                // an interrupt ends settling at once.
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            } else quiet = 0;
            // Pops top-down in a loop, because the screen uncovered below may be finishing too.
            while (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                if (stack.isEmpty()) break;
                try { // hands the result back to the screen that asked for it
                    // receiveResult matches the request by the finished activity's intent; it
                    // throws when that activity was not started for a result, which the catch
                    // below absorbs.
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // started with startActivity: no result to hand back
                }
                // Restarting and resuming the uncovered controller brings that screen back to the
                // foreground.
                stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private static boolean dialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; only a showing one counts.
        return d != null && d.isShowing();
    }

    /** The view showing the text key (field false; null: a text containing it), or the field with that id name or hint (true). */
    private static View find(View v, String key, Boolean field) {
        // Invisible and gone subtrees are skipped whole, so hidden texts and fields never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // With field null, any text containing the key matches; with true, an id greater than
            // zero (NO_ID is -1) whose entry name equals the key, or an equal hint; with false,
            // text equal to the key after trimming.
            if (field == null ? t.getText().toString().contains(key) : field ? (v.getId() > 0 && key.equals(idName(v))
                    || key.equals(String.valueOf(t.getHint()))) : key.equals(t.getText().toString().trim())) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match wins.
                View f = find(((ViewGroup) v).getChildAt(i), key, field);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            // Runtime-generated ids have no entry name and throw here; the null returned then
            // never equals a key.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Prints non-empty texts of visible views depth-first, the same order in which find
        // searches.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
    }

    /** Draws the screen, and an open dialog over it in the middle, into a PNG. */
    private static void picture(View root, View dialog, File png) throws Exception {
        // The tree is measured and laid out at exactly 720 by 1280 pixels, the size of the bitmap,
        // whatever the window's own size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            // The dialog is 640 pixels wide and at most 1280 tall. Shifting by 40 centres it
            // across ((720 - 640) / 2), and the vertical shift centres its height, e.g. 400 tall
            // gives (1280 - 400) / 2 = 440.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            // A half-opaque black layer (alpha 128 of 255) dims the screen before the dialog is
            // drawn.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate(40, (1280 - dialog.getMeasuredHeight()) / 2f);
            dialog.draw(canvas);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }
}

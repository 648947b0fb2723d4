package com.peltelix.yly.common;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.LargeImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the viewer decodes the downloaded file itself (setImageURI). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LargeImageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LargeImageActivity activity;

    /** Opens the viewer on a picture file and waits until it shows it. */
    @Before
    public void openPicture() throws Exception {
        File picture = new File(app.getCacheDir(), "picture.png");
        try (InputStream in = app.getResources().openRawResource(R.drawable.ic_article);
             FileOutputStream out = new FileOutputStream(picture)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        Intent intent = new Intent(app, LargeImageActivity.class).putExtra("image", picture.getAbsolutePath());
        activity = Robolectric.buildActivity(LargeImageActivity.class, intent).setup().get();
        View save = activity.findViewById(R.id.iv_save);
        for (int i = 0; i < 100 && save.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsThePictureAndSavesItWhenStorageIsGranted() throws Exception {
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_save).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "示例应用");
        String[] saved = dir.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].matches("IMG_\\d+\\.png"));
    }

    @Test
    public void refusedStorageSaysSo() {
        activity.findViewById(R.id.iv_save).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // the user refuses once (the system would still explain next time)
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.permission_exterstorage_denied), ShadowToast.getTextOfLatestToast());
    }
}

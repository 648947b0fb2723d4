/*
 * Full-screen viewer that downloads the image named by the "image" intent extra through Glide,
 * shows it in a zoomable PhotoView, and lets the user save a copy into an app-named subfolder of
 * the public Pictures directory. Tapping the image closes the screen. Tapping save goes through
 * LargePermissions, which calls back into saveImage, showRationale, showPermissionDenied or
 * showNeverAskAgain. loadImage sets imagePath and saveImage reads it later, so saving relies on
 * initData having run. The copy runs on ThreadPool and reports back on the UI thread through
 * showSaveResult.
 */
package com.peltelix.yly.common.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.ThreadPool;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.ImageUtils;
import com.peltelix.yly.common.util.IoUtils;
import com.peltelix.yly.common.util.ScreenUtils;
import com.peltelix.yly.common.cusview.Loading.Loading;

import java.io.File;
import java.util.concurrent.Future;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission annotations tie each callback below to WRITE_EXTERNAL_STORAGE, but the calls in
 * this file go through LargePermissions.
 */
@RuntimePermissions
public class LargeImageActivity extends BaseActivity {

    PhotoView photoView;
    ImageView saveButton;
    Loading loadingView;

    /**
     * Set in loadImage and reused by saveImage, so the saved copy comes from the same source as
     * the displayed one.
     */
    private String imagePath;
    /**
     * Built on the first showRationale call and reused after that, so its button listeners keep
     * the PermissionRequest from that first call.
     */
    private Dialog rationaleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_largeimage;
    }

    @Override
    protected void initView() {
        // Stretches the window to match the parent in both directions so the photo fills the
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView = (PhotoView) findViewById(R.id.imageView);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        loadingView = (Loading) findViewById(R.id.loading);
    }

    @Override
    protected void initData() {
        // Starts the download before the listeners are attached; the save button is made visible
        // only once the download finishes.
        loadImage();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the photo closes the viewer.
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving waits on the permission flow; saveImage runs only once the storage
                // permission is held or has just been granted.
                LargePermissions.requestPermission(LargeImageActivity.this);
            }
        });
    }

    private void loadImage() {
        imagePath = getIntent().getStringExtra("image");
        // downloadOnly yields the cached file instead of a decoded bitmap, so PhotoView can load
        // it by file URI.
        Glide.with(this)
                .load(imagePath)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                        // The callback can arrive after the user has left; touching the views is
                        // skipped then.
                        if (!isFinishing()) {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode fills outWidth and outHeight without allocating
                            // a bitmap.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(resource.getPath(), options);
                            int width = options.outWidth;
                            // Example: a 1080-pixel-wide screen and a 540-pixel-wide image give
                            // 2.0.
                            float widthScale = (float) ScreenUtils.getScreenSize(LargeImageActivity.this)[0]/ width;

                            photoView.setImageURI(Uri.fromFile(resource));
                            saveButton.setVisibility(View.VISIBLE);
                            //收回loading
                            loadingView.stop();
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so LargePermissions can act on results for request code 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LargePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void saveImage() {
        // Saving needs mounted external storage; otherwise only a toast is shown and nothing is
        // downloaded.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // download at original size
            final Future<File> imageFuture = Glide.with(this).load(imagePath).
                    downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

            Thread t =  new Thread(new Runnable(){
                public void run(){
                }
            });
            t.start();

            // imageFuture.get blocks until Glide finishes, so it is called on the pool thread and
            // not on the UI thread.
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = imageFuture.get();
                        // If the file is null or missing, this branch is skipped and no result
                        // toast is shown.
                        if (file != null && file.exists()) {
                            // The extension comes from the downloaded file's content through
                            // ImageUtils, not from the URL.
                            String imageType = ImageUtils.getImageType(file.getAbsolutePath());
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                    + File.separator + getResources().getString(R.string.app_name));
                            // mkdirs is tried only when the folder is absent, and a failed create
                            // is reported as a failed save.
                            if (!dir.exists() && !dir.mkdirs()) {
                                showSaveResult(false, null);
                            } else {
                                // The name follows the pattern IMG_<current millis>.<type>, for
                                // example IMG_<millis>.png when getImageType returns png.
                                File saveFile = new File(dir, String.format("IMG_%s.%s", System.currentTimeMillis(), imageType));
                                boolean result = IoUtils.copyFile(file, saveFile);
                                showSaveResult(result, saveFile);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception, including a failed or interrupted download, ends as a
                        // save-failure toast.
                        showSaveResult(false, null);
                    }
                }
            });
        } else {
            showToast("无可用SD卡，无法保存图片");
        }
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationale(final PermissionRequest request) {
        if (rationaleDialog == null) {
            rationaleDialog = DialogUtils.buildDialog(this, "提示", getResources().getString(R.string.permission_exterstorage_rationale),
                    "确定", "取消", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // proceed asks the system again with request code 1.
                            request.proceed();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // cancel ends in showPermissionDenied through the request object.
                            request.cancel();
                        }
                    }).create();
        }
        rationaleDialog.show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showPermissionDenied() {
        showToast(getResources().getString(R.string.permission_exterstorage_denied));
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskAgain() {
        showToast(getResources().getString(R.string.permission_exterstorage_never));
    }

    private void showSaveResult(final boolean success, final File file) {
        // Called from the pool thread, so the broadcast and the toasts are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    if (!isFinishing()) {
                        // The media-scanner broadcast makes the new file show up in gallery apps;
                        // it is skipped if the activity is closing.
                        Uri localUri = Uri.fromFile(file);
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        showToast("图片保存成功");
                    }
                } else {
                    showToast("图片保存失败");
                }
            }
        });
    }
}

/*
 * Shows a qualification certificate image and lets the user replace it, then hands the chosen path
 * back to the caller. The launching intent may pass a starting image path in the "bean" extra,
 * which is loaded into picView with Glide. Tapping the image opens a two-item chooser dialog.
 * onActivityResult takes request code 1 (source path in photoPath) or 0 (source path resolved from
 * the returned intent) and compresses that image into a new temp file. On success imagePath is
 * switched to the compressed file. The title bar's save action returns imagePath under "bean" with
 * RESULT_OK and finishes.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.ImageUtils;
import com.peltelix.yly.common.util.UriUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 医师资格 选择图片 界面
 */
public class SignDoctorQualificationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows both the incoming image and each newly picked one.
     */
    ImageView picView;
    /**
     * Source path that the request-code-1 branch compresses and displays.
     */
    private String photoPath;
    /**
     * Value returned on save: starts as the incoming extra, and after a successful pick it becomes
     * the compressed file's path.
     */
    private String imagePath;
    /**
     * Gets the original photoPath appended on each successful request-code-1 result.
     */
    private List<String> imagePaths = new ArrayList<>();
    AlertDialog pickDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signdoctorqualification;
    }

    @Override
    protected void initView() {
        // Null when the caller gives no "bean" extra, and then save returns null.
        imagePath = getIntent().getStringExtra("bean");
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("从业资格证").setRightText("保存").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // If no pick succeeded, the caller gets back the same path it passed in.
                intent.putExtra("bean", imagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).build();
        picView = (ImageView) findViewById(R.id.iv_pic_signdoctorqualification);
    }

    @Override
    protected void initData() {
        // Skips loading when no path came in. This relies on picView already being set, so
        // initView must run first.
        if (imagePath != null && !imagePath.equals(""))
            Glide.with(this).load(imagePath).dontAnimate().into(picView);
        picView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic_signdoctorqualification:
                // The dialog is built on the first tap and the same instance is reused on later
                // taps.
                if (pickDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setItems(new String[]{"拍摄", "从相册中选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    pickDialog = builder.create();
                }
                pickDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    File imageFile = createImageFile();
                    // The original photoPath is displayed, but imagePath takes the compressed
                    // copy's path.
                    if (ImageUtils.compressImage(photoPath, imageFile)) {
                        imagePaths.add(photoPath);
                        Glide.with(this).load(photoPath).dontAnimate().into(picView);
                        imagePath = imageFile.getAbsolutePath();
                    } else
                        showToast("图片选择失败");
                } catch (IOException e) {
                    // If the temp file can't be created, imagePath keeps its earlier value and no
                    // toast appears.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                try {
                    String path = UriUtils.getPathFromIntent(this, intent);
                    File imageFile = createImageFile();

                    // Unlike request code 1, this branch displays the compressed file itself.
                    if (ImageUtils.compressImage(path, imageFile)) {
                        Glide.with(this).load(imageFile.getAbsolutePath()).dontAnimate().into(picView);
                        imagePath = imageFile.getAbsolutePath();
                    } else
                        showToast("图片选择失败");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile appends its own unique part after the prefix, so two picks within the
        // same second still get distinct files. The "JPEG_" prefix meets its three-character
        // minimum.
        File image = File.createTempFile(imageFileName, ".jpg", getExternalCacheDir());
        return image;
    }

}

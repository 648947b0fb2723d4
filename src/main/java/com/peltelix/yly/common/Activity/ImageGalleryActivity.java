package com.peltelix.yly.common.Activity;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The large-image viewer whose save asks for storage through ImageGalleryPermissions (request
 * code 0) instead of LargePermissions.
 */
public class ImageGalleryActivity extends LargeImageActivity {

    @Override
    protected void initData() {
        super.initData();
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageGalleryPermissions.requestPermission(ImageGalleryActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImageGalleryPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}

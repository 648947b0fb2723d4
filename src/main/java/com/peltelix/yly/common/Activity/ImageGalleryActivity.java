package com.peltelix.yly.common.Activity;

/**
 * The large-image viewer that ImageGalleryPermissions (request code 0) serves; nothing in the app
 * starts it.
 */
public class ImageGalleryActivity extends LargeImageActivity {
}

/*
 * Decides how a save request from ImageGalleryActivity proceeds with respect to the
 * external-storage write permission. If the permission is already held, saveImage runs at once; if
 * an explanation is due, showRationale gets a request object; otherwise the system is asked with
 * request code 0. onRequestPermissionsResult then picks saveImage, showNeverAskAgain or
 * showPermissionDenied from the answer. The nested request object's proceed reissues the same
 * code-0 request, so the answer comes back to the same branch.
 */
package com.peltelix.yly.common.Activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImageGalleryPermissions {
    /**
     * Single-entry array that the check, the request and the rationale test all use, so they refer
     * to the same permission.
     */
    private static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestPermission(ImageGalleryActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.saveImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
            target.showRationale(new ImageGalleryPermissions.GalleryPermissionRequest(target));
        } else {
            // Request code 0 must match the case in onRequestPermissionsResult and the code used
            // by proceed, or the result is ignored.
            ActivityCompat.requestPermissions(target, storagePermissions, 0);
        }

    }

    static void onRequestPermissionsResult(ImageGalleryActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // If rationale can no longer be shown after a denial, the user has chosen not to
                // be asked again.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.saveImage();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                   target.showNeverAskAgain();
                } else {
                    target.showPermissionDenied();
                }
            default:
        }
    }

    private static final class GalleryPermissionRequest implements PermissionRequest {
        private final WeakReference<ImageGalleryActivity> activityRef;

        private GalleryPermissionRequest(ImageGalleryActivity target) {
            // Held weakly so a pending rationale dialog does not keep a finished activity alive.
            this.activityRef = new WeakReference(target);
        }

        public void proceed() {
            // get returns null once the activity has been collected, and then proceed and cancel
            // do nothing.
            ImageGalleryActivity target = this.activityRef.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, ImageGalleryPermissions.storagePermissions, 0);
            }

        }

        public void cancel() {
            ImageGalleryActivity target = this.activityRef.get();
            if (target != null) {
                target.showPermissionDenied();
            }

        }
    }
}

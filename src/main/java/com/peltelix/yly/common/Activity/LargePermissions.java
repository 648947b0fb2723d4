/*
 * Decides how a save request from LargeImageActivity proceeds with respect to the external-storage
 * write permission. If the permission is already held, saveImage runs at once; if an explanation
 * is due, showRationale gets a request object; otherwise the system is asked with request code 1.
 * onRequestPermissionsResult acts only on code 1 and chooses among saveImage, showNeverAskAgain
 * and showPermissionDenied. The request object's proceed reissues the same code-1 request, so the
 * answer returns to the same branch.
 */
package com.peltelix.yly.common.Activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LargePermissions {
    /**
     * The check, the request and the rationale test all share this single-permission array.
     */
    private static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestPermission(LargeImageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.saveImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
            target.showRationale(new LargeImagePermissionRequest(target));
        } else {
            // Code 1 must match the case below and the code in proceed.
            ActivityCompat.requestPermissions(target, storagePermissions, 1);
        }

    }

    static void onRequestPermissionsResult(LargeImageActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A denial after which no rationale is offered is read as the user choosing not to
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

    private static final class LargeImagePermissionRequest implements PermissionRequest {
        /**
         * Weak, so a rationale dialog holding this request does not keep a finished activity
         * alive; proceed and cancel do nothing once the activity is gone.
         */
        private final WeakReference<LargeImageActivity> activityRef;

        private LargeImagePermissionRequest(LargeImageActivity target) {
            this.activityRef = new WeakReference(target);
        }

        public void proceed() {
            LargeImageActivity target = this.activityRef.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, LargePermissions.storagePermissions, 1);
            }

        }

        public void cancel() {
            LargeImageActivity target = this.activityRef.get();
            if (target != null) {
                target.showPermissionDenied();
            }

        }
    }
}

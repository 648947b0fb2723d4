/*
 * Guards QR capture in MainHMessengerActivity behind the camera permission. requestCamera starts
 * capture directly if the permission is held. Otherwise it keeps a single static pending request
 * with the caller's code and either routes it through the activity's rationale or asks the system.
 * The activity has to pass its permission callback to onRequestResult, which runs the pending
 * grant or reports a denial or a never-ask-again choice. The pending request is then dropped.
 */
package com.peltelix.yly.HMessenger.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainCameraPermissions {
    /**
     * System dialog code checked by onRequestResult; results that carry any other code are ignored
     * by the default branch.
     */
    private static final int REQUEST_CAMERA = 3;

    private static final String[] CAMERA_PERMISSIONS = {android.Manifest.permission.CAMERA};

    /**
     * Shared by all calls; a newer requestCamera overwrites an older request that has not yet been
     * answered, and every answered result resets it to null.
     */
    private static GrantableRequest pendingRequest;

    private static final class MainPendingRequest implements GrantableRequest {
        /**
         * A weak reference, so a pending request outliving its activity does not retain it;
         * proceed, cancel and grant silently skip a collected activity.
         */
        private final WeakReference<MainHMessengerActivity> activityRef;
        /**
         * The caller's own code, which is only passed to startQrCapture and never to the
         * permission dialog.
         */
        private final int requestCode;

        private MainPendingRequest(MainHMessengerActivity target, int requestCode) {
            this.activityRef = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            MainHMessengerActivity target = this.activityRef.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA);
            }
        }

        @Override
        public void cancel() {
            MainHMessengerActivity target = this.activityRef.get();
            if (target != null) {
                target.onCameraDenied();
            }
        }

        @Override
        public void grant() {
            MainHMessengerActivity target = this.activityRef.get();
            if (target != null) {
                target.startQrCapture(requestCode);
            }
        }
    }

    static void requestCamera(MainHMessengerActivity target, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.startQrCapture(requestCode);
        } else {
            pendingRequest = new MainPendingRequest(target, requestCode);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                target.showCameraRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA);
            }
        }
    }

    static void onRequestResult(MainHMessengerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Capture starts only through the stored request, so a grant that arrives with
                    // no pending request opens nothing.
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }
}

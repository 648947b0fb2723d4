/*
 * Asks for the camera permission before a FunctionActivity opens QR capture, and sends the
 * system's answer back to that activity. When the permission is already held, requestCamera opens
 * capture at once. Otherwise it stores one static pending request that carries the caller's code,
 * then either lets the activity show a rationale or asks the system directly. The activity must
 * pass its permission result to onRequestResult, which grants the stored request or reports a
 * denial, and then clears it.
 */
package com.peltelix.yly.HMessenger.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FunctionCameraPermissions {
    /**
     * Request code for the system permission dialog, matched in onRequestResult. It is separate
     * from the caller's requestCode, which is kept in the pending request and only passed on to
     * openQrCapture.
     */
    private static final int REQUEST_CAMERA = 2;

    private static final String[] CAMERA_PERMISSIONS = {android.Manifest.permission.CAMERA};

    /**
     * Only one request is held at a time, so a second requestCamera call made before the result
     * arrives replaces the first.
     */
    private static GrantableRequest pendingRequest;

    private static final class PendingFunctionRequest implements GrantableRequest {
        /**
         * Held weakly so a waiting request does not keep a closed activity alive; each callback
         * below does nothing once the activity has been collected.
         */
        private final WeakReference<FunctionActivity> activityRef;
        private final int requestCode;

        private PendingFunctionRequest(FunctionActivity target, int requestCode) {
            activityRef = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            FunctionActivity target = activityRef.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA);
            }
        }

        @Override
        public void cancel() {
            FunctionActivity target = activityRef.get();
            if (target != null) {
                target.onCameraDenied();
            }
        }

        @Override
        public void grant() {
            FunctionActivity target = activityRef.get();
            if (target != null) {
                target.openQrCapture(requestCode);
            }
        }

    }

    static void requestCamera(FunctionActivity target, int requestCode) {
        // The pending request is only created when the permission is missing, so this fast path
        // leaves pendingRequest untouched.
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.openQrCapture(requestCode);
        } else {
            pendingRequest = new PendingFunctionRequest(target, requestCode);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                target.showCameraRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA);
            }
        }
    }

    static void onRequestResult(FunctionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A grant opens capture through the stored request's weak reference rather than
                // through the target argument; if nothing is stored, nothing opens.
                if (PermissionUtils.verifyPermissions(grantResults)) {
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

/*
 * Runs the camera runtime-permission flow for IndexFragment. requestCameraPermission opens the
 * scanner when the permission is already held, shows the rationale when the user has denied it
 * before, and otherwise asks the system with request code 5. The fragment's
 * onRequestPermissionsResult passes the result to handleCameraPermissionResult, which calls back a
 * granted, denied or never-ask-again method on the fragment.
 */
package com.peltelix.yly.SAngel.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {
    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

    static void requestCameraPermission(IndexFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
            target.openQRCapture();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CAMERA_PERMISSIONS)) {
            target.showCameraRationale(new CameraPermissionHelper.CameraPermissionRequest(target));
        } else {
            target.requestPermissions(CAMERA_PERMISSIONS, 5);
        }
    }

    static void handleCameraPermissionResult(IndexFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Code 5 must match the code passed to requestPermissions above; results with any
            // other code are ignored.
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openQRCapture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CAMERA_PERMISSIONS)) {
                    target.showCameraNeverAskAgain();
                } else {
                    target.showCameraDenied();
                }
                break;
            default:
                break;
        }
    }


    private static final class CameraPermissionRequest implements PermissionRequest {
        /**
         * A weak reference lets a pending rationale dialog avoid keeping a destroyed fragment
         * alive. proceed and cancel do nothing once the fragment has been collected.
         */
        private final WeakReference<IndexFragment> weakTarget;

        private CameraPermissionRequest(IndexFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            IndexFragment target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(CAMERA_PERMISSIONS, 5);
            }

        }

        @Override
        public void cancel() {
            IndexFragment target = this.weakTarget.get();
            if (target != null) {
                target.showCameraDenied();
            }
        }
    }
}

/*
 * Decides, on behalf of ShopFragment, whether to open the QR scanner at once, explain the camera
 * permission first, or ask the system for it, and then reads the system's answer. Requests are
 * sent under REQUEST_STARTCAMERA, and onRequestPermissionsResult acts only on that code.
 * WeakPermissionRequest carries the choice made in the rationale dialog back to the fragment.
 */
package com.peltelix.yly.SShop.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 运行时权限处理
 */
final class ShopFragmentPermissions {

    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

    /**
     * Any result with a different request code falls to the default branch and is ignored, so this
     * value must not clash with other permission requests made by the fragment.
     */
    private static final int REQUEST_STARTCAMERA = 7;

    /**
     * There are three paths. If the permission is already granted, the scan opens. If Android says
     * a rationale should be shown, the explanation dialog appears first. Otherwise the system
     * prompt appears directly.
     */
    static void startCameraWithPermission(ShopFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
            target.startQrCapture();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CAMERA_PERMISSIONS)) {
                target.showCameraRationale(new WeakPermissionRequest(target));
            } else {
                target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_STARTCAMERA);
            }
        }
    }

    /**
     * 权限要求结果
     * @param target
     * @param requestCode
     */
    static void onRequestPermissionsResult(ShopFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startQrCapture();
                } else {
                    // After a refusal, Android no longer asking for a rationale means the user
                    // chose not to be asked again, so the never-ask handler runs; otherwise the
                    // refusal is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CAMERA_PERMISSIONS)) {
                        target.onCameraPermissionNeverAskAgain();
                    } else {
                        target.onCameraPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly so that a pending rationale dialog does not keep it reachable. If
     * the fragment has been collected, both proceed and cancel return without doing anything.
     */
    private static final class WeakPermissionRequest implements PermissionRequest {
        private final WeakReference<ShopFragment> weakTarget;

        private WeakPermissionRequest(ShopFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ShopFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_STARTCAMERA);
        }

        @Override
        public void cancel() {
            ShopFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraPermissionDenied();
        }
    }
}

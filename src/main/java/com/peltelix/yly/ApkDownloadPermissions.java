/*
 * Holds back the APK download until external-storage write permission is granted, and routes the
 * runtime result back to MainActivity. downloadApk starts the download at once if the permission
 * is already held. Otherwise it keeps the url and version in a static pending request and asks for
 * the permission, first showing the activity's rationale dialog when the platform asks for one.
 * MainActivity forwards onRequestPermissionsResult to onPermissionResult, which grants the pending
 * request or reports the denial, then clears it.
 */
package com.peltelix.yly;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/** Storage permission handling before the APK download is started. */
final class ApkDownloadPermissions {
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code that ties a permission result to this class; onPermissionResult ignores any
     * other code.
     */
    private static final int REQUEST_SHOWSTORAGE = 4;

    /**
     * Carries url and version from downloadApk to the matching result; cleared after every result
     * for REQUEST_SHOWSTORAGE, whether granted or denied.
     */
    private static GrantableRequest pendingRequest;

    static void downloadApk(MainActivity target, String url, String versionName) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.startDownload(url, versionName);
        } else {
            pendingRequest = new PendingDownloadRequest(target, url, versionName);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                target.showStorageRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, storagePermissions,
                        REQUEST_SHOWSTORAGE);
            }
        }
    }

    static void onPermissionResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // A denial with no rationale wanted means the system will not prompt again, so
                    // the never-ask-again message is shown instead of the plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                            storagePermissions)) {
                        target.onStoragePermissionNeverAskAgain();
                    } else {
                        target.onStoragePermissionDenied();
                    }
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class PendingDownloadRequest implements GrantableRequest {
        private final WeakReference<MainActivity> activityRef;
        private final String apkUrl;
        private final String versionName;

        private PendingDownloadRequest(MainActivity target, String url, String version) {
            // A weak reference lets the activity be collected while the request waits; proceed,
            // cancel and grant each do nothing if it is gone.
            this.activityRef = new WeakReference(target);
            this.apkUrl = url;
            this.versionName = version;
        }

        @Override
        public void proceed() {
            MainActivity target = this.activityRef.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, ApkDownloadPermissions.storagePermissions,
                        REQUEST_SHOWSTORAGE);
            }
        }

        @Override
        public void cancel() {
            MainActivity target = this.activityRef.get();
            if (target != null) {
                target.onStoragePermissionDenied();
            }
        }

        @Override
        public void grant() {
            MainActivity target = this.activityRef.get();
            if (target != null) {
                target.startDownload(this.apkUrl, this.versionName);
            }
        }
    }
}

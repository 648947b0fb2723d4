/*
 * Drives the READ_CONTACTS permission flow for MyAddressEditActivity and reports each outcome back
 * to it. requestReadContacts calls pickContact when the permission is already held, hands the
 * activity a ContactsPermissionRequest when a rationale should be shown, and otherwise asks the
 * system directly. The activity must pass its permission result here. onRequestPermissionsResult
 * then maps a grant to pickContact and a refusal to the never-ask-again or denied callback.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyAddressPermissions {
    /**
     * Shared by the direct request and by the rationale's proceed, so onRequestPermissionsResult
     * recognises the result of both paths.
     */
    private static final int REQUEST_READCONTACTS = 6;

    private static final String[] contactsPermissions = new String[]{Manifest.permission.READ_CONTACTS};

    static void requestReadContacts(MyAddressEditActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, contactsPermissions)) {
            activity.pickContact();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, contactsPermissions)) {
            activity.showContactsRationale(new ContactsPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, contactsPermissions, REQUEST_READCONTACTS);
        }
    }

    static void onRequestPermissionsResult(MyAddressEditActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READCONTACTS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickContact();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, contactsPermissions)) {
                    activity.onContactsPermissionNeverAskAgain();
                } else {
                    activity.onContactsPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class ContactsPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the activity reachable; proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<MyAddressEditActivity> activityRef;

        private ContactsPermissionRequest(MyAddressEditActivity activity) {
            this.activityRef = new WeakReference<MyAddressEditActivity>(activity);
        }

        @Override
        public void proceed() {
            MyAddressEditActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, contactsPermissions, REQUEST_READCONTACTS);
        }

        @Override
        public void cancel() {
            MyAddressEditActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onContactsPermissionDenied();
        }
    }
}

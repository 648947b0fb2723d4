/*
 * Tests the address list and the screens for managing and editing an address, including the
 * province/city picker and filling the name and phone from a picked contact. Contacts is
 * registered under the contacts authority before the pick result is delivered, so the edit
 * screen's lookups read its rows. find locates a button in the picker dialog by its text. One test
 * walks list → manage → edit → save → add. The other covers a denied contacts permission.
 */
package com.peltelix.yly.SShop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.Ui;
import com.peltelix.yly.SShop.ui.activity.MainShopActivity;
import com.peltelix.yly.SShop.ui.activity.MyAddressActivity;
import com.peltelix.yly.SShop.ui.activity.MyAddressEditActivity;
import com.peltelix.yly.SShop.ui.activity.MyAddressManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.peltelix.yly.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My addresses, managing and editing one (province/city picker, contact pick). */
@RunWith(RobolectricTestRunner.class)
public class MyAddressTest {

    /** The contacts app's data: one contact with one number. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true marks the provider as ready to serve queries.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"13800000000"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{"7", "王五"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Write operations change nothing and report no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listManageEditPickAreaAndContactThenSave() {
        MainShopActivity.start(Ui.host());
        MainShopActivity home = Ui.next(MainShopActivity.class);
        Ui.click(home, R.id.c_own_main);
        Ui.click(home, R.id.c_address_own);
        MyAddressActivity list = Ui.next(MyAddressActivity.class);
        // Tapping an address in the plain list does not finish the screen, since it was not opened
        // to select one.
        assertEquals(2, Ui.count(list, R.id.rv_myaddress));
        Ui.row(list, R.id.rv_myaddress, 0).performClick();
        assertFalse("not in select mode", list.isFinishing());

        Ui.click(list, R.id.rl_right_title);
        MyAddressManageActivity manage = Ui.next(MyAddressManageActivity.class);
        // Editing row 1 pre-fills the form. The area is shown as province and city separated by
        // four spaces.
        Ui.click(Ui.row(manage, R.id.rv_myaddressmanage, 1), R.id.tv_edit_item_myaddress);
        MyAddressEditActivity edit = Ui.next(MyAddressEditActivity.class);
        assertEquals("李*", text(edit, R.id.et_name_addressadd));
        assertEquals("天津    天津", ((TextView) edit.findViewById(R.id.c_city_addressadd).findViewById(R.id.tv_right_litrt)).getText().toString());

        Ui.click(edit, R.id.c_city_addressadd);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed through its 确定 button, found by text. The new area must still be
        // two non-empty parts with the same separator.
        find(picker.getWindow().getDecorView(), "确定").performClick();
        String area = ((TextView) edit.findViewById(R.id.c_city_addressadd).findViewById(R.id.tv_right_litrt)).getText().toString();
        assertTrue(area, area.matches(".+    .+"));

        // no permission yet: it is asked for; granted: the contacts picker opens
        Ui.click(edit, R.id.iv_addcontact_addressadd);
        // The first tap only asks for READ_CONTACTS. After the grant is applied and the callback
        // runs with request code 6, an ACTION_PICK is started for a result.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(edit).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        edit.onRequestPermissionsResult(6, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The provider must exist before the result arrives, because the contact is read when the
        // result is handled.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // The picked URI ends in id 7, so the contact query gets the name, and the phone query,
        // given "7", returns its single number.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("王五", text(edit, R.id.et_name_addressadd));
        assertEquals("13800000000", text(edit, R.id.et_phone_addressadd));

        Ui.click(edit, R.id.rl_right_title);
        assertEquals("编辑成功", Ui.toast());
        assertTrue(edit.isFinishing());

        // 添加 opens an empty editor
        Ui.click(manage, R.id.rl_right_title);
        MyAddressEditActivity add = Ui.next(MyAddressEditActivity.class);
        assertEquals("", text(add, R.id.et_name_addressadd));
    }

    @Test
    public void contactPermissionDeniedShowsWhy() {
        // The editor is launched with no address, so it starts empty. A denied result shows the
        // never-ask message, and the loop checks that no started-for-result intent is a pick.
        MyAddressEditActivity.launch(Ui.host(), null, 0, R.color.maincolor_sshop);
        MyAddressEditActivity edit = Ui.next(MyAddressEditActivity.class);
        Ui.click(edit, R.id.iv_addcontact_addressadd);
        edit.onRequestPermissionsResult(6, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(edit.getString(R.string.permission_readcontact_neverask), Ui.toast());
        for (ShadowActivity.IntentForResult started; (started = shadowOf(edit).getNextStartedActivityForResult()) != null; ) {
            assertFalse("no contacts picker", Intent.ACTION_PICK.equals(started.intent.getAction()));
        }
    }

    /**
     * Searches depth first, with children in index order, and returns the first TextView whose
     * whole text equals the given text. It returns null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

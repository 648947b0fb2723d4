/*
 * Edit form for one address, prefilled from the "bean" extra when one is given and left empty when
 * it is null. initView binds the fields and the title bar, and initData loads the area list and
 * builds the two-level city picker that writes the chosen province and city into cityLayout.
 * Tapping the contact icon goes through MyAddressPermissions, which asks for READ_CONTACTS, shows
 * the rationale or denial messages below, and calls pickContact once access is granted. The picked
 * contact comes back in onActivityResult with request code 0 and fills the name and phone fields.
 * The title's save action shows a toast and finishes the activity.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.MyAddress;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.Area;
import com.peltelix.yly.common.util.AreaUtils;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission annotations mark pickContact and the rationale, denied and never-ask methods,
 * which MyAddressPermissions calls at each step of the request.
 */
@RuntimePermissions
public class MyAddressEditActivity extends BaseActivity implements View.OnClickListener{

    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText detailEdit;
    private ImageView contactButton;
    private LITRTLayout cityLayout;

    private MyAddress address;
    private OptionsPickerView cityPicker;

    private List<Area> areas;
    private String selectedCity;
    private int titleColor;

    /**
     * myAddress may be null to open an empty form; the activity is started without expecting a
     * result.
     */
    public static void launch(Context from, MyAddress myAddress ,  int position, int color) {
        Intent intent = new Intent(from, MyAddressEditActivity.class);
        intent.putExtra("bean", myAddress);
        intent.putExtra("color",color);

        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myaddressedit;
    }

    @Override
    protected void initView() {
        titleColor = getIntent().getIntExtra("color", 0);
        // Null when the caller passed no address, which is why the prefill below is guarded.
        address = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this)
                .setTitleColor(titleColor)
                .setTitleText("编辑")
                .setRightText("保存")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("编辑成功");
                        finish();
                    }
                })
                .build();

        phoneEdit = (EditText) findViewById(R.id.et_phone_addressadd);
        nameEdit = (EditText) findViewById(R.id.et_name_addressadd);
        detailEdit = (EditText) findViewById(R.id.et_detail_myaddressedit);
        contactButton = (ImageView) findViewById(R.id.iv_addcontact_addressadd);
        cityLayout = (LITRTLayout) findViewById(R.id.c_city_addressadd);

        if(address!=null){
            nameEdit.setText(address.getName());
            phoneEdit.setText(address.getPhone());
            // Province and city are joined with four spaces, the same separator the picker
            // listener uses, so both show the same format.
            cityLayout.setRightText(address.getProvience()+"    "+address.getCity());
            detailEdit.setText(address.getAddress());
        }
    }

    @Override
    protected void initData() {
        contactButton.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        // Must be loaded before the picker is built, because the selection listener indexes into
        // this list.
        areas = AreaUtils.getAreas(this);

        // The listener reads only options1 and option2, so any third index from the picker is
        // ignored.
        cityPicker = PickerHelper.showAreaPicker(this, areas, 2, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With options1 = 0 and option2 = 1 this gives the first area's name, four spaces,
                // then the name of that area's second city.
                selectedCity = areas.get(options1).getName()+"    "+areas.get(options1).getCity().get(option2).getName();
                cityLayout.setRightText(selectedCity);
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.c_city_addressadd:
                // cityPicker is created in initData, so this depends on initData having run.
                cityPicker.show();
                break;
            case R.id.iv_addcontact_addressadd:
                // Goes through MyAddressPermissions instead of calling pickContact directly,
                // so the permission is checked, and requested if needed, first.
                MyAddressPermissions.requestReadContacts(MyAddressEditActivity.this);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the name and phone fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 0 is the request code pickContact uses.
                case 0:
                    ContentResolver reContentResolverol = getContentResolver();
                    Uri contactData = data.getData();
                    @SuppressWarnings("deprecation")
                    Cursor cursor = managedQuery(contactData, null, null, null,
                            null);
                    // The pick URI points at a single contact, so only the first row is read.
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.Contacts._ID));
                    // 得到联系人的电话
                    Cursor phone = reContentResolverol
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + " = ?", new String[]{contactId}, null);
                    // Each row overwrites both fields, so with several numbers the last one wins;
                    // with none, neither the name nor the phone is set.
                    while (phone.moveToNext()) {
                        String usernumber = phone
                                .getString(phone
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        nameEdit.setText(name);
                        phoneEdit.setText(usernumber);
                    }
                    // This query comes from the ContentResolver directly and is not managed, so it
                    // must be closed here.
                    if (!phone.isClosed()) {
                        phone.close();
                    }
                    break;
            }
        }
    }

    /**
     * Called by MyAddressPermissions once READ_CONTACTS is granted. Request code 0 must match the case
     * in onActivityResult.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void pickContact() {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MyAddressPermissions only calls pickContact after the user grants access if this result is
        // forwarded to it.
        MyAddressPermissions.onRequestPermissionsResult(MyAddressEditActivity.this, requestCode, grantResults);
    }

    /**
     * The dialog lets the user continue the request with proceed or stop it with cancel.
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    void showContactsRationale(final PermissionRequest request) {

        DialogUtils.buildConfirmDialog(this,getResources().getString(R.string.permission_readcontact_rationale), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).show();

    }

    /**
     * Called when the user refuses access; the form stays as it was.
     */
    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    void onContactsPermissionDenied() {
        showToast(getResources().getString(R.string.permission_readcontact_defined));
    }

    /**
     * Once the user has chosen not to be asked again, tapping the contact icon only shows this
     * message.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    void onContactsPermissionNeverAskAgain() {
        showToast(getResources().getString(R.string.permission_readcontact_neverask));
    }


}

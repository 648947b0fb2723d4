/*
 * Shows a doctor's real-name verification profile and, when the status allows, lets the user edit
 * each field and submit it. initView fills the fields with preset values and sets each row's arrow
 * and the submit button from isEditable. initData wires the row clicks and the gender picker, and
 * onCreate builds the area picker. A row opens either a picker or an editor started for a result,
 * and onActivityResult copies each returned value into its field and row under request codes 0 to
 * 5. Edits set changed, which makes the back button ask before closing.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.Area;
import com.peltelix.yly.common.util.AreaUtils;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.util.StringUtils;
import com.peltelix.yly.common.cusview.LeftRightLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.List;

public class SignDoctorActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "SignDoctorActivity";
    /**
     * Built on the first back press that follows an edit, then reused on later presses.
     */
    private Dialog exitDialog;
    private TextView stateText;
    private LeftRightLayout nameItem;
    private LeftRightLayout sexItem;
    private LeftRightLayout qualificationItem;
    private LeftRightLayout idcardItem;
    private LeftRightLayout levelItem;
    private RelativeLayout addressLayout;
    private TextView noteText;
    private ImageView arrowImage;
    private TextView addressText;
    private LeftRightLayout hospitalItem;
    private LeftRightLayout officeItem;
    private Button updateButton;

    private OptionsPickerView genderPicker;
    private OptionsPickerView addressPicker;
    private List<Area> areas;

    /**
     * Verification status: 0 pending, 1 passed, 2 frozen, 4 rejected, as mapped to the state text
     * in initView; only 0, 2 and 4 allow editing.
     */
    private int authStatus;
    private String realName;
    /**
     * The gender picker sets this to the option index as text, "0" for male and "1" for female,
     * while the preset value is the display word 男.
     */
    private String sex;
    private String idCard;
    private String qualificationImg;
    /**
     * Holds a level code "1" to "6" as returned by SignDoctorLevelActivity; initView shows the
     * matching title name.
     */
    private String level;
    private String address;
    private String provinceId;
    private String cityId;
    private String hospitalName;
    private String hospitalId;
    private String officeName;
    private String officeId = "0";
    /**
     * Set by a picker choice or an editor result that alters a field; the back button checks it to
     * decide whether to confirm before closing.
     */
    private boolean changed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signdoctor;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("实名认证")
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no edits the page closes at once; otherwise the dialog's confirm
                        // button dismisses it and finishes, and cancel only dismisses it.
                        if (changed) {
                            if (exitDialog == null) {
                                exitDialog = DialogUtils.buildDialog(SignDoctorActivity.this, "提示", "当前页面未进行上传的信息将会丢失\n是否确认关闭此页面？", "确定", "取消", true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                            }
                            exitDialog.show();
                        } else {
                            finish();
                        }
                    }
                })
                .build();
        stateText = (TextView) findViewById(R.id.tv_state_signdoctor);
        nameItem = (LeftRightLayout) findViewById(R.id.lrl_name_signdoctor);
        sexItem = (LeftRightLayout) findViewById(R.id.lrl_sex_signdoctor);
        qualificationItem = (LeftRightLayout) findViewById(R.id.lrl_qualification_signdoctor);
        idcardItem = (LeftRightLayout) findViewById(R.id.lrl_idcard_signdoctor);
        levelItem = (LeftRightLayout) findViewById(R.id.lrl_level_signdoctor);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address_signdoctor);
        noteText = (TextView) findViewById(R.id.tv_note_signdoctor);
        arrowImage = (ImageView) findViewById(R.id.iv_rightarrow);
        addressText = (TextView) findViewById(R.id.tv_address_signdoctor);
        hospitalItem = (LeftRightLayout) findViewById(R.id.lrl_hospital_signdoctor);
        officeItem = (LeftRightLayout) findViewById(R.id.lrl_office_signdoctor);
        updateButton = (Button) findViewById(R.id.btn_update_signdoctor);

        // init data
        authStatus = 1;
        realName = "王*";
        sex = "男";
        idCard = "123456789012345678";
        qualificationImg = "";
        level = "主任医师";
        address = "天津";
        provinceId = "663";
        cityId = "664";
        hospitalName = "天津医科大学总医院";
        hospitalId = "1";
        officeName = "内科";
        officeId = "1";
        // panel
        nameItem.setRightText(realName);
        sexItem.setRightText("男");
        officeItem.setRightText(officeName);
        // A status outside 0, 1, 2 and 4 leaves the state text empty.
        String stateString = "";
        if (authStatus == 0)
            stateString = "待审核";
        else if (authStatus == 1)
            stateString = "已通过";
        else if (authStatus == 2)
            stateString = "冻结中";
        else if (authStatus == 4)
            stateString = "已拒绝";
        stateText.setText(stateString);
        // The note, every row arrow, the area arrow and the submit button follow isEditable, so
        // with status 1 the page is read only and onClick ignores row taps.
        noteText.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        nameItem.setRightArrow(isEditable());
        sexItem.setRightArrow(isEditable());
        idcardItem.setRightArrow(isEditable());
        qualificationItem.setRightArrow(isEditable());
        levelItem.setRightArrow(isEditable());
        arrowImage.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        hospitalItem.setRightArrow(isEditable());
        officeItem.setRightArrow(isEditable());
        noteText.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        updateButton.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        // fill data
        if (!TextUtils.isEmpty(idCard))
            idcardItem.setRightText(StringUtils.maskIdCard(idCard));
        // Only the codes "1" to "6" map to a title; any other value, such as the preset title
        // text, leaves the row unchanged here.
        if (!TextUtils.isEmpty(level)) {
            if (level.equals("1"))
                levelItem.setRightText("主任医师");
            else if (level.equals("2"))
                levelItem.setRightText("副主任医师");
            else if (level.equals("3"))
                levelItem.setRightText("主治医师");
            else if (level.equals("4"))
                levelItem.setRightText("住院医师");
            else if (level.equals("5"))
                levelItem.setRightText("护士长");
            else if (level.equals("6"))
                levelItem.setRightText("护士");
        }
        // The image row is filled only when a path or address is present.
        if (!TextUtils.isEmpty(qualificationImg))
            qualificationItem.setRightImg(qualificationImg, this);
        addressText.setText(address);
        hospitalItem.setRightText(hospitalName);
    }

    @Override
    protected void initData() {
        nameItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        qualificationItem.setOnClickListener(this);
        idcardItem.setOnClickListener(this);
        levelItem.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        hospitalItem.setOnClickListener(this);
        officeItem.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        // Option 0 is male and option 1 is female, and the index itself is stored in sex; for
        // example, choosing the second option stores "1" and shows 女.
        genderPicker = PickerHelper.showGenderPicker(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                changed = true;
                sex = options1 + "";
                if (options1 == 0)
                    sexItem.setRightText("男");
                else if (options1 == 1)
                    sexItem.setRightText("女");
            }
        });
        // These set the level row to the chief-physician title and the qualification row to the
        // loading drawable, whatever the fields hold.
        levelItem.setRightText("主任医师");
        qualificationItem.setRightImg(R.drawable.ic_imgloading, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The area picker needs the area list from AreaUtils, so both are built here after
        // super.onCreate.
        loadAreas();
    }

    /**
     * Picking province index options1 and city index options2 stores both ids as strings and an
     * address of the two names joined by four spaces; for example, (0, 1) takes the city from
     * areas.get(0).getCity().get(1). The hospital is cleared because it was chosen for the old
     * area.
     */
    private void loadAreas() {
        areas = AreaUtils.getAreas(this);
        addressPicker = PickerHelper.showAreaPicker(this, areas, 2, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                changed = true;
                provinceId = areas.get(options1).getId() + "";
                cityId = areas.get(options1).getCity().get(options2).getId() + "";
                address = areas.get(options1).getName() + "    " + areas.get(options1).getCity().get(options2).getName();
                // set address
                addressText.setText(address);
                // clear hospital info
                hospitalName = "";
                hospitalId = "";
                hospitalItem.setRightText(hospitalName);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This shared intent serves the id card, level and office rows; the name and qualification
        // rows build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lrl_name_signdoctor:
                if (isEditable()) {
                    Intent nameIntent = new Intent(SignDoctorActivity.this, SignDoctorNameActivity.class);
                    putExtraIfPresent("bean", realName, nameIntent);
                    startActivityForResult(nameIntent, 0);
                }
                break;
            case R.id.lrl_sex_signdoctor:
                if (isEditable()) {
                    genderPicker.show();
                }
                break;
            case R.id.lrl_qualification_signdoctor:
                if (isEditable()) {
                    Intent qualificationIntent = new Intent(SignDoctorActivity.this, SignDoctorQualificationActivity.class);
                    putExtraIfPresent("bean", qualificationImg, qualificationIntent);
                    startActivityForResult(qualificationIntent, 1);
                }
                break;
            case R.id.lrl_idcard_signdoctor:
                if (isEditable()) {
                    // The stored number is passed only if it is non-empty and the row text has no
                    // asterisk, so a masked display opens the editor empty; after an edit the row
                    // shows the plain number, so later opens receive it.
                    intent.setClass(SignDoctorActivity.this, SignDoctorIdcardActivity.class);
                    if (!TextUtils.isEmpty(idCard) && !idcardItem.getRightText().contains("*"))
                        intent.putExtra("bean", idCard);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.lrl_level_signdoctor:
                if (isEditable()) {
                    intent.setClass(SignDoctorActivity.this, SignDoctorLevelActivity.class);
                    // The level editor returns the chosen code under "id" and its title under
                    // "name", which request 3 reads back.
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.rl_address_signdoctor:
                if (isEditable())
                    addressPicker.show();
                break;
            case R.id.lrl_office_signdoctor:
                if (isEditable()) {
                    intent.setClass(SignDoctorActivity.this, SignOfficeActivity.class);
                    intent.putExtra("name", officeName);
                    // officeId is sent under "id", and request 5 reads it back from "id".
                    intent.putExtra("id", officeId);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.btn_update_signdoctor:
                // Not gated by isEditable here; the button itself is hidden when the page is read
                // only.
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Posts message 0 to the handler, which shows the success toast and closes the page.
     */
    private void submit() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Statuses 0, 2 and 4 are editable; 1 and any other value, such as 3, are not.
     */
    private boolean isEditable() {
        boolean editable = false;
        if (authStatus == 0 || authStatus == 2 || authStatus == 4)
            editable = true;
        else if (authStatus == 1)
            editable = false;
        return editable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes anything, so a cancelled editor leaves the field, its row and
        // changed as they were.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                changed = true;
                realName = data.getStringExtra("bean");
                nameItem.setRightText(realName);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A returned value containing "http" does not set changed, while one without it,
                // such as a local path, does; the row shows the image either way.
                qualificationImg = data.getStringExtra("bean");
                if (!qualificationImg.contains("http"))
                    changed = true;
                qualificationItem.setRightImg(qualificationImg, this);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                changed = true;
                idCard = data.getStringExtra("bean");
                idcardItem.setRightText(idCard);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                changed = true;
                // The level code and its display name arrive separately, so level keeps the code
                // and the row shows the name.
                level = data.getStringExtra("id");
                levelItem.setRightText(data.getStringExtra("name"));
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                changed = true;
                // Request 4 reads the hospital under "hospitalName" and "hospitalID".
                hospitalName = data.getStringExtra("hospitalName");
                hospitalId = data.getStringExtra("hospitalID");
                hospitalItem.setRightText(hospitalName);
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                changed = true;
                officeId = data.getStringExtra("id");
                officeName = data.getStringExtra("name");
                officeItem.setRightText(officeName);
            }
        }
    }

    /**
     * Adds the extra only when StringUtils.isEmpty reports the value as non-empty, so the editor
     * starts blank instead of receiving an empty string.
     */
    private void putExtraIfPresent(String key, String value, Intent intent) {
        if (!StringUtils.isEmpty(value))
            intent.putExtra(key, value);
    }

    /**
     * Created without a looper argument, so it handles messages on the thread that constructs the
     * activity; what 0 shows the upload-success toast and finishes, and other codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0 :
                    showToast("上传成功，请耐心等待审核结果");
                    finish();
                    break;
                default :
                    break;
            }
        }
    };
}

/*
 * Profile editing page for the avatar, gender and business card. onCreate seeds empty image URLs
 * and gender "0", shows whichever values are set, and builds the gender picker; taps open the
 * picker or the picture-upload screen, and results for REQUEST_AVATAR or REQUEST_CARD store the
 * URL returned in the extra "bean". Any change sets infoChanged, which makes the back arrow ask
 * for confirmation before closing. Submitting posts message 0 to resultHandler, which shows a
 * toast, sets RESULT_OK and finishes.
 */
package com.peltelix.yly.Marrival.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 个人资料页面
 */

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes compared with requestCode in onActivityResult.
     */
    public static int REQUEST_AVATAR = 0;
    public static int REQUEST_CARD = 1;

    private LITRTLayout photoItem;
    private LITRTLayout sexItem;
    private LITRTLayout cardItem;
    private Button updateButton;

    private OptionsPickerView sexPicker;

    /**
     * Set by any gender pick or returned picture, and read when leaving to decide whether to ask
     * for confirmation.
     */
    private boolean infoChanged = false;//信息是否改变
    private boolean avatarChanged = false;
    private boolean cardChanged = false;

    private String avatarUrl;//头像url
    private String cardUrl;//名片url
    /**
     * Stored as the picker's option index in text form: "0" shows 男 and any other index shows 女.
     */
    private String sexValue;//性别

    /**
     * Handles only what == 0, which submitInfo sends; any other code is ignored.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast("上传资料成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarUrl = "";
        cardUrl = "";
        sexValue = "0";
        // The rows must already be bound here; with the fixed seeds, only the gender row is
        // filled, because both URLs are empty and "0" shows 男.
        if (!TextUtils.isEmpty(avatarUrl)) {
            photoItem.setRightImg(PersonalInfoActivity.this, avatarUrl);
        }
        if (!TextUtils.isEmpty(sexValue)) {
            sexItem.setRightText(sexValue.equals("0") ? "男" : "女");
        }
        if (!TextUtils.isEmpty(cardUrl)) {
            cardItem.setRightImg(PersonalInfoActivity.this, cardUrl);
        }
        // The picker is built once and reused for every tap on the gender row, so it must exist
        // before onClick can run.
        initSexPicker();
    }

    private void initSexPicker() {
        sexPicker = PickerHelper.showGenderPicker(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                infoChanged = true;
                // options1 is the chosen index; for example, index 1 stores "1" and shows 女.
                sexValue = "" + options1;
                sexItem.setRightText(options1 == 0 ? "男" : "女");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinfo;
    }

    @Override
    protected void initView() {
        // The back arrow goes to this activity's onClick, where the rl_left_title case can hold
        // back the close.
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setLeftListener(this)
                .setTitleText("个人资料")
                .setMArrival().build();

        photoItem = (LITRTLayout) findViewById(R.id.litrtl_photo_personalinfo);
        sexItem = (LITRTLayout) findViewById(R.id.litrtl_sex_personalinfo);
        cardItem = (LITRTLayout) findViewById(R.id.litrt_visitingcard_personalinfo);
        updateButton = (Button) findViewById(R.id.btn_update_personalinfo);
    }

    @Override
    protected void initData() {
        photoItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        cardItem.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.litrtl_photo_personalinfo:
                // Both picture rows open the same upload screen and are told apart only by its
                // title.
                UpPersonalPicActivity.start(PersonalInfoActivity.this, "上传头像");
                break;
            case R.id.litrtl_sex_personalinfo:
                sexPicker.show();
                break;
            case R.id.litrt_visitingcard_personalinfo:
                UpPersonalPicActivity.start(PersonalInfoActivity.this, "上传名片");
                break;
            case R.id.btn_update_personalinfo:
                submitInfo();
                break;
            case R.id.rl_left_title:
                // With unsaved changes, a dialog appears whose first listener finishes the page
                // and whose second only dismisses the dialog; with no changes, the page closes at
                // once.
                if (infoChanged) {
                    DialogUtils.buildDialog(PersonalInfoActivity.this, "提示", "当前页面未进行上传的信息将会丢失\n是否确认关闭此页面？", "确定", "取消", true,
                            new DialogInterface.OnClickListener() {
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
                            }).create().show();
                } else
                    finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, the URL under "bean" replaces the row's image and marks the info as
        // changed; a cancelled result leaves everything as it was.
        if (requestCode == REQUEST_AVATAR) {
            if (resultCode == RESULT_OK) {
                infoChanged = true;
                avatarChanged = true;
                avatarUrl = data.getStringExtra("bean");
                photoItem.setRightImg(PersonalInfoActivity.this, avatarUrl);
            }
        } else if (requestCode == REQUEST_CARD) {
            if (resultCode == RESULT_OK) {
                infoChanged = true;
                cardChanged = true;
                cardUrl = data.getStringExtra("bean");
                cardItem.setRightImg(PersonalInfoActivity.this, cardUrl);
            }
        }
    }

    private void submitInfo() {
        // Posts message 0, so the success toast, RESULT_OK and finish run on the handler's thread
        // after this click returns.
        resultHandler.sendEmptyMessage(0);
    }
}

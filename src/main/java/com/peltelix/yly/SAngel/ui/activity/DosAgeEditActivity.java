/*
 * Edits one dosage entry, held in detail, and hands it back to the caller. In "edit" mode the
 * fields are filled from the passed bean; any other mode starts from an empty bean. The name row
 * opens DosAgeSelectActivity with request code 0, and its result copies the product data into
 * detail. The course row opens a yes/no dialog that sets isGroup to "1" or "0" and shows or hides
 * the per-course input. Save runs validateInput, which writes the counts into detail, and on
 * success returns detail under "bean" with RESULT_OK. detail is the one shared object that every
 * path reads and updates.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.Dosage;
import com.peltelix.yly.SAngel.bean.TempletDetail;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LeftTextRightTvEt;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 类描述: 用药编辑
 */
public class DosAgeEditActivity extends BaseActivity implements View.OnClickListener {

    private LeftTextRightTvEt nameItem;
    private LeftTextRightTvEt courseItem;
    private EditText perCourseEdit;
    private EditText countEdit;
    private TextView unitText;
    private TextView companyText;
    private Button saveButton;
    private String editMode;
    private Dosage dosage;
    /**
     * The bean being built. Every path writes into it, and it is what save returns.
     */
    private TempletDetail.DetailBean detail;
    private LinearLayout perCourseLayout;
    /**
     * Built on the first tap of the course row and reused on later taps.
     */
    private AlertDialog courseDialog;
    private View divider;
    /**
     * Decides which id field the picked product fills: 0 fills medicineId, 1 fills instrumentId,
     * and any other value leaves both unchanged.
     */
    private int bigType;

    /**
     * The int bigType is stored under "bigtype" and the String editMode under "type". Only "edit" loads
     * the passed bean. The context must be an Activity for the cast.
     */
    public static void start(Context context, int bigType, String editMode, TempletDetail.DetailBean bean, int requestCode) {
        Intent starter = new Intent(context, DosAgeEditActivity.class);
        starter.putExtra("type", editMode);
        starter.putExtra("bigtype", bigType);
        starter.putExtra("bean", bean);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dosageedit;
    }

    @Override
    protected void initView() {
        editMode = getIntent().getStringExtra("type");
        // This defaults to 0, the medicine case, when the extra is missing.
        bigType = getIntent().getIntExtra("bigtype", 0);
        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard(divider);
                        finish();
                    }
                })
                .setTitleText("编辑")
                .setSAngel()
                .build();
        // divider is also the view handed to hideKeyboard. It is shown and hidden together with
        // perCourseLayout.
        divider = findViewById(R.id.v);
        nameItem = (LeftTextRightTvEt) findViewById(R.id.ltrte_name_dosageedit);
        perCourseLayout = (LinearLayout) findViewById(R.id.ll_percourse_dosageedit);
        courseItem = (LeftTextRightTvEt) findViewById(R.id.ltrte_iscourse_dosageedit);
        perCourseEdit = (EditText) findViewById(R.id.et_percourse_dosageedit);
        countEdit = (EditText) findViewById(R.id.et_count_dosageedit);
        unitText = (TextView) findViewById(R.id.tv_unit_dosageedit);
        companyText = (TextView) findViewById(R.id.tv_companyname_dosageedit);
        saveButton = (Button) findViewById(R.id.btn_save_dosageedit);
    }

    @Override
    protected void initData() {
        nameItem.setOnClickListener(this);
        courseItem.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // "type" must be present, because a null editMode throws here. Any value other than "edit"
        // starts from an empty DetailBean.
        if (editMode.equals("edit")) {
            detail = getIntent().getParcelableExtra("bean");
            nameItem.setRightText(detail.getName());
            countEdit.setText(detail.getSaleCount());
            unitText.setText(detail.getUnit());
            companyText.setText(detail.getEnterpriseName());
            // A null isGroup throws here. A value other than "0" or "1" leaves the course text and
            // the per-course row as the layout set them.
            String isGroup = detail.getIsGroup();
            if (isGroup.equals("0")) {
                courseItem.setRightText("否");
                // The visibility checks make these changes idempotent, so the row and divider
                // always end in the same state whatever they started in.
                if (perCourseLayout.getVisibility() == View.VISIBLE) {
                    perCourseLayout.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
            } else if (isGroup.equals("1")) {
                courseItem.setRightText("是");
                if (perCourseLayout.getVisibility() == View.GONE) {
                    perCourseLayout.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }
                // The group count goes into the field because validateInput reads the field, not
                // the bean.
                perCourseEdit.setText(detail.getGroupCount());
            }
        } else {
            detail = new TempletDetail.DetailBean();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save_dosageedit:
                hideKeyboard(divider);
                // The result is returned only when validation passes, and that is also the only
                // path that writes the counts into detail.
                if (validateInput()) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", detail);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.ltrte_iscourse_dosageedit:
                // 弹出选择是否为疗程用药
                if (courseDialog == null) {
                    courseDialog = new AlertDialog.Builder(this)
                            .setItems(new String[]{"是", "否"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Index 0 is the first item, which sets isGroup "1" and
                                    // reveals the per-course row. Index 1 sets isGroup "0", clears
                                    // groupCount and hides the row.
                                    if (which == 0) {
                                        courseItem.setRightText("是");
                                        detail.setIsGroup("1");
                                        if (perCourseLayout.getVisibility() == View.GONE) {
                                            perCourseLayout.setVisibility(View.VISIBLE);
                                            divider.setVisibility(View.VISIBLE);
                                        }
                                    } else if (which == 1) {
                                        courseItem.setRightText("否");
                                        detail.setIsGroup("0");
                                        detail.setGroupCount("");
                                        if (perCourseLayout.getVisibility() == View.VISIBLE) {
                                            perCourseLayout.setVisibility(View.GONE);
                                            divider.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            })
                            .create();
                    courseDialog.show();
                } else {
                    courseDialog.show();
                }
                break;
            case R.id.ltrte_name_dosageedit:
                // 跳转药品选择页
                DosAgeSelectActivity.start(DosAgeEditActivity.this, bigType, 0);
                break;
        }
    }

    /**
     * Checks the inputs in order, and the first one that fails shows a toast and yields false. For
     * example, with isGroup "1", a per-course count of 3 and a sale count of 7, 7 % 3 is 1, so the
     * multiple check fails; a sale count of 9 passes and stores groupCount "3" and saleCount "9".
     * Integer.valueOf throws NumberFormatException on text that is not an int.
     */
    private boolean validateInput() {
        boolean result = false;
        String perCourseCount = perCourseEdit.getText().toString().trim();
        String saleCount = countEdit.getText().toString().trim();
        if (TextUtils.isEmpty(detail.getName())) {
            showToast("请选择产品");
        } else if (TextUtils.isEmpty(detail.getIsGroup())) {
            showToast("请选择是否为疗程用药");
        } else {
            if (detail.getIsGroup().equals("1")) {
                if (TextUtils.isEmpty(perCourseCount)) {
                    showToast("请输入单疗程数量");
                    // This returns early so that the sale-count checks never divide by an empty or
                    // non-positive course count.
                    return result;
                } else if (Integer.valueOf(perCourseCount) <= 0) {
                    showToast("请输入大于0的整数个的单疗程数量");
                    return result;
                }
            }

            if (TextUtils.isEmpty(saleCount)) {
                showToast("请填写购买数量");
            } else if (Integer.valueOf(saleCount) <= 0) {
                showToast("请输入大于0的整数个的购买数量");
            } else if (detail.getIsGroup().equals("1") && Integer.valueOf(saleCount) % Integer.valueOf(perCourseCount) != 0) {
                showToast("购买数量应为单疗程数量的整数倍");
            } else {
                // An isGroup value other than "0" or "1" leaves groupCount as it was.
                if (detail.getIsGroup().equals("1")) {
                    detail.setGroupCount(perCourseCount);
                } else if (detail.getIsGroup().equals("0")) {
                    detail.setGroupCount("");
                }
                detail.setSaleCount(saleCount);
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the product picker's request code is handled, and only a RESULT_OK result changes
        // anything.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The picker returns a Dosage under "bean". Its name, unit and company are shown
                // on screen and also copied into detail.
                dosage = data.getParcelableExtra("bean");
                nameItem.setRightText(dosage.getProductName());
                unitText.setText(dosage.getUnit());
                companyText.setText(dosage.getEnterpriseName());
                detail.setName(dosage.getProductName());
                detail.setUnit(dosage.getUnit());
                detail.setApprovalNumber(dosage.getApprovalNumber());
                detail.setPrescriptionType(dosage.getPrescriptionType());
                detail.setEnterpriseId(dosage.getEnterpriseId());
                detail.setEnterpriseName(dosage.getEnterpriseName());
                // productId is parsed with Integer.valueOf, and the id field that is not used is
                // set to 0, so detail carries only one kind of product id.
                if (bigType == 0) {
                    detail.setMedicineId(Integer.valueOf(dosage.getProductId()));
                    detail.setInstrumentId(0);
                } else if (bigType == 1) {
                    detail.setInstrumentId(Integer.valueOf(dosage.getProductId()));
                    detail.setMedicineId(0);
                }
            }
        }
    }
}

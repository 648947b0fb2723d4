/*
 * Edits a single patient. An optional "bean" MyPatient prefills the name, phone and address
 * fields, and a null patient leaves the form blank for a new entry. The "保存" title action only
 * shows a toast and closes the screen; the shown code passes the edited values nowhere.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.peltelix.yly.Baoliandeng.bean.MyPatient;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class MyPatientEditActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    MyPatient patient;

    private String tag = "MyPatientEditActivity";

    /**
     * A null patient is allowed; MyPatientActivity passes null for its "新建" action.
     */
    public static void start(Context context, MyPatient patient) {
        Intent intent = new Intent(context, MyPatientEditActivity.class);
        intent.putExtra("bean", patient);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mypatientedit;
    }

    @Override
    protected void initView() {
        patient = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this).setTitleText("患者编辑").setRightText("保存")
                .setBaoliandeng().setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("保存成功");
                        finish();
                    }
                }).build();
        nameEdit = (EditText) findViewById(R.id.et_name_mypatientedit);
        phoneEdit = (EditText) findViewById(R.id.et_phone_mypatientedit);
        addressEdit = (EditText) findViewById(R.id.et_address_mypatientedit);
    }

    @Override
    protected void initData() {
        // Without a patient the fields keep whatever the layout gives them.
        if(patient != null) {
            nameEdit.setText(patient.getName());
            phoneEdit.setText(patient.getPhone());
            // The address field is filled from the patient's ID-card value.
            addressEdit.setText(patient.getIdcard());
        }
    }
}

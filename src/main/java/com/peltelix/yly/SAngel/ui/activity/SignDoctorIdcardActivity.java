/*
 * Lets the user type an ID card number and returns it to the caller. initView reads the current
 * number from the "bean" extra and fills the edit box with the cursor at the end. The title bar's
 * save action returns the trimmed text under "bean" with RESULT_OK, then finishes.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class SignDoctorIdcardActivity extends BaseActivity {
    private EditText idcardEdit;
    private String idcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signdoctoridcard;
    }

    @Override
    protected void initView() {
        // Read before the edit box exists, and overwritten by the save action with the typed text.
        idcard = getIntent().getStringExtra("bean");
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("身份证号")
                .setRightText("保存")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving always returns a result, even when the box is empty, in which
                        // case the caller receives an empty string.
                        idcard = idcardEdit.getText().toString().trim();
                        Intent data = new Intent();
                        data.putExtra("bean", idcard);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .build();
        idcardEdit = (EditText) findViewById(R.id.et_idcard_signdoctoridcard);
        if (!TextUtils.isEmpty(idcard)) {
            idcardEdit.setText(idcard);
            idcardEdit.setSelection(idcard.length());
        }
    }

    @Override
    protected void initData() {

    }
}

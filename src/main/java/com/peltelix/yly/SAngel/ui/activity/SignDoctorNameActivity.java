/*
 * Lets the user enter a real name and returns it to the caller under "bean". onCreate reads the
 * current name from the intent, then calls initView, which builds the title bar and fills the edit
 * box. The save action returns the text with RESULT_OK and finishes.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class SignDoctorNameActivity extends BaseActivity {
    private EditText nameEdit;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView runs, since initView fills the edit box from it.
        name = getIntent().getStringExtra("bean");
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signdoctorname;
    }

    @Override
    protected void initView() {
        new TitleBuilder(SignDoctorNameActivity.this)
                .setTitleText("真实姓名")
                .setLeftImage(R.drawable.ic_back)
                .setRightText("保存")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the ID card editor, the text is returned without trimming, so
                        // surrounding spaces reach the caller.
                        String name = nameEdit.getText().toString();
                        Intent data = new Intent();
                        data.putExtra("bean", name);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .build();
        nameEdit = (EditText) findViewById(R.id.et_name_signdoctorname);
        // A null or empty name leaves the box blank; otherwise the cursor is placed at the end of
        // the text.
        if (name != null && !name.equals("")) {
            nameEdit.setText(name);
            nameEdit.setSelection(name.length());
        }
    }

    @Override
    protected void initData() {

    }
}

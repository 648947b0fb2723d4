/*
 * Lets the user set a department either by picking from a list or by typing a free name, and
 * returns the result to the caller. The starting mode comes from the "id" and "name" extras. An id
 * of "0" with a name means a typed name, and any other id with a name means a picked one. The
 * radio buttons switch which of the two layouts is visible. Save sends back "name" and "id"
 * according to the checked radio button.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LeftTextRightTvEt;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室 选择或输入 界面
 */
public class SignOfficeActivity extends BaseActivity {
    private String tag = "SignOfficeActivity";

    private RadioGroup typeGroup;
    private RadioButton selectRadio;
    private RadioButton inputRadio;
    private LinearLayout inputLayout;
    private LinearLayout selectLayout;
    private LeftTextRightTvEt inputItem;
    private LeftTextRightTvEt selectItem;

    /**
     * Both defaults are overwritten in initView by the intent extras.
     */
    private String officeId = "0";
    private String officeName = "";

    private OptionsPickerView pickerView;
    /**
     * Must be non-empty before the select row will open the picker; otherwise tapping it shows a
     * toast.
     */
    private List<String> departmentNames;
    private List<List<String>> subDepartmentNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signoffice;
    }

    @Override
    protected void initView() {
        // Callers must pass an "id" extra, because the checks below call equals on officeId
        // without a null guard.
        officeId = getIntent().getStringExtra("id");
        officeName = getIntent().getStringExtra("name");

        departmentNames = new ArrayList<>();
        subDepartmentNames = new ArrayList<>();

        new TitleBuilder(this).setTitleText("科室").setRightText("保存").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Typed mode always returns id "0" with the typed text. Select mode returns the
                // current officeId with the selected text. If neither button is checked, the tap
                // does nothing and the screen stays open.
                if (typeGroup.getCheckedRadioButtonId() == R.id.rb_input_signoffice) {
                    intent.putExtra("name", inputItem.getRightText());
                    intent.putExtra("id", "0");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (typeGroup.getCheckedRadioButtonId() == R.id.rb_select_signoffice) {
                    intent.putExtra("name", selectItem.getRightText());
                    intent.putExtra("id", officeId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }).build();

        typeGroup = (RadioGroup) findViewById(R.id.rg_type_signoffice);
        selectRadio = (RadioButton) findViewById(R.id.rb_select_signoffice);
        inputRadio = (RadioButton) findViewById(R.id.rb_input_signoffice);
        inputLayout = (LinearLayout) findViewById(R.id.ll_input_signoffice);
        selectLayout = (LinearLayout) findViewById(R.id.ll_select_signoffice);
        inputItem = (LeftTextRightTvEt) findViewById(R.id.l_input_signoffice);
        selectItem = (LeftTextRightTvEt) findViewById(R.id.l_select_signoffice);

        // The two checks exclude each other. With an empty name neither one runs, and the radio
        // buttons and layouts keep their layout-file state.
        if (officeId.equals("0") && !TextUtils.isEmpty(officeName)) {
            inputRadio.setChecked(true);
            inputLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            // Pre-fills the typed field, so saving without edits returns the same name with id
            // "0".
            inputItem.setRightText(officeName);
        }

        if (!officeId.equals("0") && !TextUtils.isEmpty(officeName)) {
            selectRadio.setChecked(true);
            inputLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            // Pre-fills the selected text, and officeId keeps the incoming id that save will
            // return.
            selectItem.setRightText(officeName);
        }
    }

    @Override
    protected void initData() {
        // Each listener acts only on check=true. Within a RadioGroup the other button also fires
        // with false, and reacting to that would hide the layout that was just shown.
        inputRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectLayout.setVisibility(View.GONE);
                    inputLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        selectRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectLayout.setVisibility(View.VISIBLE);
                    inputLayout.setVisibility(View.GONE);
                }
            }
        });

        // The click listener is on the whole select layout, not just the text item.
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!departmentNames.isEmpty()) {
                    // Hides the soft keyboard, which the typed-name field may have opened, before
                    // showing the picker.
                    hideKeyboard(typeGroup);
                    pickerView.show();
                } else {
                    showToast("请求科室信息有误，请稍后再试");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate returns, so it comes after whatever setup the base class does
        // there.
        initData3();
    }

    private void initData3() {
    }
}

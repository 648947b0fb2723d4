/*
 * Shows a real-name certification screen of four label/value rows and records when the user
 * changes them. initView fills the rows with fixed starting text. initData builds a gender options
 * picker and a date picker whose callbacks write into the same rows. onActivityResult copies a
 * returned "bean" string into the name or ID-card row, chosen by request code.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LeftRightLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.PickerHelper;
import com.peltelix.yly.common.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实名认证
 */

public class CertificationActivity extends BaseActivity {

    /**
     * Set true by the gender picker callback and by any accepted name or ID-card result; the date
     * picker callback leaves it as it was.
     */
    private boolean edited;//是否编辑过


    /**
     * Index last chosen in the gender picker: 0 is shown as 男, 1 as 女, and any other index is
     * stored without changing the row.
     */
    private int sexIndex;

    private String nameValue;
    private String idCardValue;

    private LeftRightLayout nameLayout;
    private LeftRightLayout sexLayout;
    private LeftRightLayout dateLayout;
    private LeftRightLayout idCardLayout;

    private OptionsPickerView optionsPicker;
    private TimePickerView timePicker;


    /**
     * The heading is passed as the "title" extra, which initView reads back for the title bar.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, CertificationActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public CertificationActivity() {
        edited = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_baoliandeng;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setBaoliandeng()
                .build();

        nameLayout = (LeftRightLayout) findViewById(R.id.l_name_certification);
        sexLayout = (LeftRightLayout) findViewById(R.id.l_sex_certification);
        dateLayout = (LeftRightLayout) findViewById(R.id.l_date_certification);
        idCardLayout = (LeftRightLayout) findViewById(R.id.l_idcard_certification);

        nameLayout.setRightArrow(false);
        sexLayout.setRightArrow(false);
        dateLayout.setRightArrow(false);
        idCardLayout.setRightArrow(false);

        nameLayout.setRightText("张*");
        sexLayout.setRightText("男");
        dateLayout.setRightText("1983-07-09");
        // The starting ID number goes through StringUtils.maskIdCard before display, while a
        // number returned in onActivityResult is shown exactly as received.
        idCardLayout.setRightText(StringUtils.maskIdCard("110101199001010000"));
    }

    @Override
    protected void initData() {
        initOptionsPicker();
        initTimePicker();
    }

    /**
     * Each picked date is rendered through formatDate as yyyy-MM-dd, the same shape as the row's
     * starting text.
     */
    private void initTimePicker() {
        timePicker = PickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = formatDate(date);
                dateLayout.setRightText(dateStr);
            }
        }).build();
    }

    private void initOptionsPicker() {
        // Marks the form edited for any selection, even an index other than 0 or 1, which leaves
        // the shown text unchanged.
        optionsPicker = PickerHelper.showGenderPicker(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                edited = true;
                sexIndex = options1;
                if (options1 == 0) {
                    sexLayout.setRightText("男");
                } else if (options1 == 1) {
                    sexLayout.setRightText("女");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 carries the name and 1 the ID number; a result other than RESULT_OK
        // leaves both the stored value and the edited flag untouched.
        if (requestCode == 0) {
            //姓名
            if (resultCode == RESULT_OK) {
                edited = true;
                nameValue = data.getStringExtra("bean");
                nameLayout.setRightText(nameValue);
            }
        } else if (requestCode == 1) {
            //身份证号
            if (resultCode == RESULT_OK) {
                edited = true;
                idCardValue = data.getStringExtra("bean");
                idCardLayout.setRightText(idCardValue);
            }
        }

    }

    /**
     * Builds a new formatter on each call, in the default locale, so no formatter state is shared
     * between picks.
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }


}

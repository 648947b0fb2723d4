/*
 * A personal-information hub in which three rows open the info-completion, real-name certification
 * and change-password screens. Each target screen receives either a title string or this module's
 * main colour resource.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class PersonActivity extends BaseActivity {

    private LITRTLayout infoLayout;
    private LITRTLayout certificationLayout;
    private LITRTLayout changePwdLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_baoliandeng;
    }

    @Override
    protected void initView() {
        // This screen sets a back image on the left of its title bar; the other screens in this
        // module do not set one.
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText("个人信息").setBaoliandeng().build();
        infoLayout = (LITRTLayout) findViewById(R.id.l_info_person);
        certificationLayout = (LITRTLayout) findViewById(R.id.l_certification_person);
        changePwdLayout = (LITRTLayout) findViewById(R.id.l_changepwd_person);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonActivity.class));
    }

    @Override
    protected void initData() {
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonInfoActivity.start(PersonActivity.this, "完善信息");
            }
        });
        certificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CertificationActivity.start(PersonActivity.this, "实名认证");
            }
        });
        changePwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared password screen is passed this module's main colour resource id
                // instead of a title.
                ChangePwdActivity.start(PersonActivity.this, R.color.maincolor_baoliandeng);
            }
        });
    }

}

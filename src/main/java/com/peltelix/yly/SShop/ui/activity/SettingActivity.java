/*
 * A settings screen whose title comes from the "title" extra passed to start. It offers two rows:
 * one opens ChangePhoneActivity and the other opens ChangePwdActivity, each with its own fixed
 * title.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class SettingActivity extends BaseActivity {

    LITRTLayout changePhoneItem,changePwdItem;

    public static void start(Context context,String title){
        Intent it=new Intent(context,SettingActivity.class);
        it.putExtra("title",title);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null if the activity is launched without going through start, so
        // the title builder then gets null.
        String title =getIntent().getStringExtra("title");
        TitleBuilder builder=new TitleBuilder(this);
        builder.setTitleText(title)
                .setSShop()
                .build();

        changePhoneItem =findViewById(R.id.c_changephone_setting);
        changePwdItem=findViewById(R.id.c_changepwd_setting);

    }

    @Override
    protected void initData() {
        // Each row starts a new screen and leaves this one open, so the back button returns here.
        changePhoneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePhoneActivity.start(SettingActivity.this,"更改绑定手机");
            }
        });

        changePwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePwdActivity.start(SettingActivity.this,"更改密码");
            }
        });

    }
}

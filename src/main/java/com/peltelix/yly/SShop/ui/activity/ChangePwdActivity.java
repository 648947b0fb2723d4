/*
 * Password-change screen whose title comes from the title extra set by start; pressing the update
 * button shows a success toast and closes the screen without reading any field.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class ChangePwdActivity extends BaseActivity {

    public static void start(Context context,String title){
        Intent intent = new Intent(context,ChangePwdActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd_sshop;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setSShop()
                .build();
    }

    @Override
    protected void initData() {
        // The listener is attached in initData, so the button id must exist in the layout returned
        // by getLayoutId, or findViewById returns null here.
        findViewById(R.id.btn_update_changepwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("修改成功");
                finish();
            }
        });
    }
}

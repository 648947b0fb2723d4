/*
 * Personal centre screen with three rows: change password, about, and log out. initView builds the
 * title bar and finds the rows, initData makes the activity their shared click listener, and
 * onClick branches on the id of the clicked view. The log-out row opens a two-choice dialog whose
 * choice is handed to ActivityStack.
 */
package com.peltelix.yly.InsManager.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LeftImageTextLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.ActivityStack;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "PersonalActivity";
    LeftImageTextLayout changePwdLayout;
    LeftImageTextLayout aboutLayout;
    LeftImageTextLayout logoutLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_insmanager;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("个人中心")
                .setInsManager()
                .build();
        changePwdLayout = (LeftImageTextLayout) findViewById(R.id.l_changepwd_personal);
        aboutLayout = (LeftImageTextLayout) findViewById(R.id.l_about_personal);
        logoutLayout = (LeftImageTextLayout) findViewById(R.id.l_logout_personal);
    }

    @Override
    protected void initData() {
        // All three rows share onClick below, which tells them apart by view id.
        changePwdLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The case labels need compile-time constant ids, which the R.id fields are in an app
        // module.
        switch (v.getId()) {
            case R.id.l_changepwd_personal:
                // 修改密码
                ChangePwdActivity.start(this, R.color.maincolor_insmanager);
                break;
            case R.id.l_about_personal:
                // 关于我们
                AboutUsActivity.start(this, R.color.maincolor_insmanager, R.drawable.logo_insmanager);
                break;
            case R.id.l_logout_personal:
                // 退出登录
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The order of the dialog items sets the which value below: index 0 is 退出登录 and
                // index 1 is 退出程序.
                String[] array = new String[]{"退出登录", "退出程序"};
                builder.setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing before branching closes the dialog whichever choice runs.
                        dialog.dismiss();
                        // Choice 0 calls exitApp with this activity and choice 1 calls finishAll;
                        // a two-item list can produce no other index.
                        if (which == 0) {
                            ActivityStack.getInstance().exitApp(PersonalActivity.this);
                        } else if (which == 1) {
                            ActivityStack.getInstance().finishAll();
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }
}

/*
 * Shows the personal center screen with three rows: change password, about and log out. All three
 * are routed through one onClick that switches on the tapped view's id. The first two open shared
 * screens themed with the drug manager color. The log-out row opens a two-item dialog that hands
 * either choice to ActivityStack.
 */
package com.peltelix.yly.DrugManager.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.ActivityStack;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    LITRTLayout changePwdLayout;
    LITRTLayout aboutLayout;
    LITRTLayout logoutLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("个人中心")
                .setDrugManager()
                .build();
        changePwdLayout = (LITRTLayout) findViewById(R.id.l_changepwd_personal);
        aboutLayout = (LITRTLayout) findViewById(R.id.l_about_personal);
        logoutLayout = (LITRTLayout) findViewById(R.id.l_logout_personal);
    }

    @Override
    protected void initData() {
        // This activity is the single click listener for all three rows, so a new row needs both a
        // listener here and a case in onClick.
        changePwdLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.l_changepwd_personal:
                ChangePwdActivity.start(this, R.color.maincolor_drugmanager);
                break;
            case R.id.l_about_personal:
                AboutUsActivity.start(this, R.color.maincolor_drugmanager, R.drawable.logo_drugmanager);
                break;
            case R.id.l_logout_personal:
                //弹出系统框选项
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Item positions drive the branches below. Position 0 is the log-out entry and
                // calls exitApp; position 1 is the exit-program entry and calls finishAll.
                // Reordering this array means swapping the branches too.
                String[] items = new String[]{"退出登录", "退出程序"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before either ActivityStack call runs.
                        dialog.dismiss();
                        if (which == 0) {
                            ActivityStack.getInstance().exitApp(PersonalActivity.this);
                        } else if (which == 1) {
                            ActivityStack.getInstance().finishAll();
                        }
                    }
                });
                builder.create().show();
                break;
        }
    }
}

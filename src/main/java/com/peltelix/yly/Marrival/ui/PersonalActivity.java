/*
 * Personal centre page that shows a masked phone number and invite code, with rows that open
 * profile editing, certification, password change and about screens, plus a logout button.
 * initView binds the views, initData makes this activity the one click listener for all five, and
 * onClick dispatches on the view id. Logout opens a two-item list dialog: the first item calls
 * ActivityStack's exitApp and the second its finishAll.
 */
package com.peltelix.yly.Marrival.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.ActivityStack;
import com.peltelix.yly.common.cusview.CircleImageView;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 个人中心页面
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, PersonalActivity.class);
        context.startActivity(intent);
    }

    private TextView phoneText;
    private TextView inviteCodeText;
    private CircleImageView avatarImage;

    private LITRTLayout certificationItem;
    private LITRTLayout changePwdItem;
    private LITRTLayout aboutUsItem;
    private Button logoutButton;

    private RelativeLayout avatarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_marrival;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setTitleText("个人中心").setMArrival().build();
        phoneText = (TextView) findViewById(R.id.tv_phone_personal);
        inviteCodeText = (TextView) findViewById(R.id.tv_invitecode_personal);
        avatarImage = (CircleImageView) findViewById(R.id.iv_pic_personal);

        certificationItem = (LITRTLayout) findViewById(R.id.litrt_certification_personal);
        changePwdItem = (LITRTLayout) findViewById(R.id.litrt_changepwd_personal);
        aboutUsItem = (LITRTLayout) findViewById(R.id.litrt_aboutus_personal);

        avatarLayout = (RelativeLayout) findViewById(R.id.rl_pic_personal);
        logoutButton = (Button) findViewById(R.id.btn_logout_personal);
    }

    @Override
    protected void initData() {
        avatarLayout.setOnClickListener(this);

        certificationItem.setOnClickListener(this);
        changePwdItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);

        logoutButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes into phoneText and inviteCodeText, so those views must already be bound when
        // super.onCreate returns.
        showUserInfo();
    }

    @Override
    public void onClick(View v) {
        // A fresh intent is built for each click, but only the first two cases use it; the other
        // cases start their screens through static helpers.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_pic_personal:
                intent.setClass(PersonalActivity.this, PersonalInfoActivity.class);
                // Started for a result with request code 0, while certification uses request code
                // 1.
                startActivityForResult(intent, 0);
                break;
            case R.id.litrt_certification_personal:
                intent.setClass(PersonalActivity.this, CertificationActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.litrt_changepwd_personal:
                // Shared screens take this module's theme colour as an argument, and the about
                // page also takes its logo.
                ChangePwdActivity.start(PersonalActivity.this, R.color.maincolor_marrival);
                break;
            case R.id.litrt_aboutus_personal:
                AboutUsActivity.start(PersonalActivity.this, R.color.maincolor_marrival, R.drawable.logo_marrival);
                break;
            case R.id.btn_logout_personal:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The position of the tapped item arrives as which: 0 for 退出登录 and 1 for 退出程序.
                builder.setItems(new String[]{"退出登录", "退出程序"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0)
                            ActivityStack.getInstance().exitApp(PersonalActivity.this);
                        else if (which == 1)
                            ActivityStack.getInstance().finishAll();
                    }
                });
                builder.create().show();
                break;
        }
    }

    /**
     * Fills fixed, already masked sample values rather than reading stored user data.
     */
    public void showUserInfo() {
        phoneText.setText("156*******1");
        inviteCodeText.setText("邀请码： 1234");
    }
}

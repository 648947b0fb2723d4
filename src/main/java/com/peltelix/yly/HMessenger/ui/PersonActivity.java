/*
 * Shows the personal-centre screen with three tappable rows: change password, about us, and
 * logout. initView must run before initData, because initData attaches this activity as the click
 * listener to the row views that initView looks up. onClick dispatches on the clicked view's id.
 * It opens the shared password or about screens with this module's colour and logo, or a two-item
 * dialog whose choice is passed to the ActivityStack singleton.
 */
package com.peltelix.yly.HMessenger.ui;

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

public class PersonActivity extends BaseActivity implements View.OnClickListener {

    private LITRTLayout changePwdLayout;
    private LITRTLayout aboutUsLayout;
    private LITRTLayout logoutLayout;

    /**
     * Launches this screen from any Context with no extras; nothing in the activity reads intent
     * data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText("个人中心")
                .setHMessenger()
                .build();
        changePwdLayout = (LITRTLayout) findViewById(R.id.l_changepwd_person);
        aboutUsLayout = (LITRTLayout) findViewById(R.id.l_aboutus_person);
        logoutLayout = (LITRTLayout) findViewById(R.id.l_logout_person);
    }

    @Override
    protected void initData() {
        // All three rows share this activity as one listener, so onClick tells them apart only by
        // view id; a new row needs both a listener here and a case in onClick.
        changePwdLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.l_changepwd_person:
                // Passes this module's main colour resource to the shared change-password screen;
                // the about screen below also gets the module logo.
                ChangePwdActivity.start(this, R.color.maincolor_hmessenger);
                break;
            case R.id.l_aboutus_person:
                AboutUsActivity.start(this, R.color.maincolor_hmessenger, R.drawable.logo_hmessenger);
                break;
            case R.id.l_logout_person:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The item index follows array order: which is 0 for the first label and 1 for the
                // second, so reordering the labels changes which ActivityStack call each one
                // triggers.
                builder.setItems(new String[]{"退出登录", "退出程序"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before either ActivityStack call, so it is
                        // closed whichever branch runs, including an index that matches neither.
                        dialog.dismiss();
                        if (which == 0) {
                            ActivityStack.getInstance().exitApp(PersonActivity.this);
                        } else if (which == 1) {
                            ActivityStack.getInstance().finishAll();
                        }
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a personal-center screen with three rows. One opens the password-change screen, one opens
 * the about screen, and one pops a two-item dialog that hands control to ActivityStack. The
 * caller's title color travels in through the "color" extra from start, is read once in initView
 * and then applied to the title bar. initView binds the rows and registers the activity itself as
 * their click listener, so every tap arrives in onClick and is routed by view ID.
 */
package com.peltelix.yly.GMaster.ui;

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

    int titleColor;

    /**
     * Launch helper; the color must be stored under the "color" key because initView reads it back
     * from there.
     */
    public static void start(Context context, int color) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_gmaster;
    }

    @Override
    protected void initView() {

        // Falls back to 0 when the activity was started without the "color" extra.
        titleColor = getIntent().getIntExtra("color", 0);

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText("个人中心")
                .setTitleColor(titleColor)
                .build();

        changePwdLayout = (LITRTLayout) findViewById(R.id.l_changepwd_personal);
        aboutLayout = (LITRTLayout) findViewById(R.id.l_about_personal);
        logoutLayout = (LITRTLayout) findViewById(R.id.l_logout_personal);

        changePwdLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        // Only the three row IDs bound in initView reach a case; any other view falls to default
        // and does nothing.
        switch (v.getId()) {

            case R.id.l_changepwd_personal:

                // Both follow-up screens get the fixed main color resource, not the color this
                // screen received.
                ChangePwdActivity.start(this, R.color.maincolor_gmaster);

                break;

            case R.id.l_about_personal:

                AboutUsActivity.start(this, R.color.maincolor_gmaster, R.drawable.logo_gmaster);

                break;

            case R.id.l_logout_personal:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(new String[]{"退出登录", "退出程序"}, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        if(which == 0) {
                            // Index 0 is the first label in the array above; it hands this
                            // activity to ActivityStack.exitApp.
                            ActivityStack.getInstance().exitApp(PersonalActivity.this);
                        }
                        else if (which == 1) {
                            // Index 1, the second label, calls finishAll on the same stack without
                            // passing this activity.
                            ActivityStack.getInstance().finishAll();
                        }
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();

                break;

            default:

                break;
        }
    }
}

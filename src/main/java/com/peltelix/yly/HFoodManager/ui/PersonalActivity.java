/*
 * Personal-center screen with three rows: change password, about us and log out. All row clicks go
 * through one onClick that switches on view ID. The log-out row opens a two-item dialog whose
 * choices call into ActivityStack.
 */
package com.peltelix.yly.HFoodManager.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.ActivityStack;
import com.peltelix.yly.common.cusview.LITRTLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class PersonalActivity extends BaseActivity implements View.OnClickListener{

    private LITRTLayout changePwdLayout;
    private LITRTLayout aboutUsLayout;
    private LITRTLayout logoutLayout;

    public static void launch(Context context){
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_hfoodmanager;
    }

    @Override
    protected void initView() {
        // setHFoodManager is called on the title builder here, where other screens pass the
        // manager color directly.
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("个人中心")
                .setHFoodManager()
                .build();
        changePwdLayout = (LITRTLayout)findViewById(R.id.l_changepwd_person);
        aboutUsLayout = (LITRTLayout)findViewById(R.id.l_aboutus_person);
        logoutLayout = (LITRTLayout)findViewById(R.id.l_logout_person);
    }

    @Override
    protected void initData() {
        changePwdLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()){
            case R.id.l_changepwd_person:
                // The password screen receives only the manager theme color; the about screen
                // below also receives the logo drawable.
                ChangePwdActivity.start(this,R.color.maincolor_hfoodmanager);
                break;
            case R.id.l_aboutus_person:
                AboutUsActivity.start(this, R.color.maincolor_hfoodmanager, R.drawable.logo_hfood);
                break;
            case R.id.l_logout_person:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // which is the position in the item array: 0 calls exitApp with this activity and
                // 1 calls finishAll. Reordering the array swaps the two actions. The dialog is
                // dismissed before either call.
                builder.setItems(new String[]{"退出登录","退出程序"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0){
                            ActivityStack.getInstance().exitApp(PersonalActivity.this);
                        } else if (which == 1){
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

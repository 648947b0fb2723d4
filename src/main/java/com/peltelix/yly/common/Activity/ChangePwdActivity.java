/*
 * Shows fields for the old password, the new password and its confirmation, with a submit button
 * coloured by the theme passed to start. initView reads the colour, builds the title bar, finds
 * the inputs and styles the button. initData wires the button to onPasswordChanged, which shows a
 * success toast and closes the screen.
 */
package com.peltelix.yly.common.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class ChangePwdActivity extends BaseActivity {

    private String TAG = "ChangePwdActivity";

    private EditText oldPwdInput;
    private EditText newPwdInput;
    private EditText confirmPwdInput;
    private Button submitButton;

    private int themeColor;

    public static void start(Context context, int themeColor) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.putExtra("color", themeColor);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);

        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setTitleText("修改密码")
                .setTitleColor(themeColor)
                .build();


        oldPwdInput = (EditText) findViewById(R.id.et_old_changepwd);
        newPwdInput = (EditText) findViewById(R.id.et_new_changepwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_renew_changepwd);
        submitButton = (Button) findViewById(R.id.btn_update_changepwd);

        // Applies the theme colour resource to the submit button through the base activity's
        // helper.
        applyViewParams(this, submitButton, themeColor);
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPasswordChanged();
            }
        });
    }

    /**
     * Shows the toast and then finishes, which returns the user to the previous screen.
     */
    private void onPasswordChanged() {
        showToast("修改成功");
        finish();
    }
}

/*
 * A screen for changing the account phone number: it takes a new number and a verification code.
 * Tapping the code text while the network is connected records the trimmed number in newPhone and
 * starts a one-minute countdown shown on that text. Tapping submit shows a success toast, sets
 * RESULT_OK and closes. The caller opens it through start and learns the outcome in its own
 * onActivityResult.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.MyCountDownTimer;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "ChangePhoneActivity";
    private EditText newPhoneEdit;
    private EditText codeEdit;
    private TextView getCodeText;
    private Button submitButton;
    private int count = 5;
    private String newPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void initView() {
        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setTitleText("更换手机号")
                .build();
        newPhoneEdit = (EditText) findViewById(R.id.et_newphone_changephone);
        codeEdit = (EditText) findViewById(R.id.et_code_changephone);
        getCodeText = (TextView) findViewById(R.id.tv_getmessage_changephone);
        submitButton = (Button) findViewById(R.id.btn_submit_changephone);
    }

    @Override
    protected void initData() {
        getCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * The context is cast to Activity so that startActivityForResult is available, which means
     * passing any other kind of Context throws ClassCastException. The caller gets requestCode
     * back unchanged with the result.
     */
    public static void start(Context context, int requestCode) {
        Intent starter = new Intent(context, ChangePhoneActivity.class);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_changephone:
                submit();
                break;
            case R.id.tv_getmessage_changephone:
                // With no connection the tap does nothing, so newPhone keeps its earlier value and
                // no countdown starts.
                if (isNetworkConnected()) {
                    newPhone = newPhoneEdit.getText().toString().trim();
                    startCountDown();
                }
                break;
        }
    }

    private void submit() {
        showToast("修改成功");
        // The result is set before finish so that it is delivered to the caller.
        setResult(RESULT_OK);
        finish();
    }

    MyCountDownTimer countDownTimer;

    private void startCountDown() {
        // A total of 60 * 1000 ms with 1000 ms ticks gives getCodeText about sixty one-second
        // updates.
        countDownTimer = new MyCountDownTimer(60 * 1000, 1000, getCodeText);
        countDownTimer.start();
    }
}

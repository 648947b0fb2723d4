/*
 * Screen for entering a new phone number and a verification code. Tapping the get-code text while
 * the network is up records the trimmed number and starts a countdown shown on that text. Tapping
 * submit shows a success toast, sets RESULT_OK and closes the screen. The title bar text comes
 * from the title extra put in by start.
 */
package com.peltelix.yly.SShop.ui.activity;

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

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener{

    MyCountDownTimer countDownTimer;
    private String TAG = "ChangePhoneActivity";

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeText;
    private Button submitButton;

    private String phoneNumber;
    private int codeRetryCount = 5;


    /**
     * Launches with startActivity, so the result set in submit reaches a caller only when the
     * screen is opened for a result some other way.
     */
    public static void start(Context context,String title){
        Intent intent = new Intent(context,ChangePhoneActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone_sshop;
    }

    @Override
    protected void initView() {

        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setSShop()
                .build();
        phoneEdit = (EditText) findViewById(R.id.et_newphone_changephone);
        codeEdit = (EditText) findViewById(R.id.et_code_changephone);
        getCodeText = (TextView) findViewById(R.id.tv_getmessage_changephone);
        submitButton =(Button)findViewById(R.id.btn_submit_changephone);
    }

    @Override
    protected void initData() {
        getCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_getmessage_changephone:
                // Without a connection the tap does nothing: the number is not read and no
                // countdown starts.
                if(isNetworkConnected()) {
                    phoneNumber = phoneEdit.getText().toString().trim();
                    startCountDown();
                }
                break;

            case R.id.btn_submit_changephone:
                submit();
                break;
        }
    }



    private void submit(){
        showToast("修改成功");
        setResult(RESULT_OK);
        finish();
    }


    //开始计时
    private void startCountDown() {
        // Counts down 60000 ms in 1000 ms steps, so the text view gets about 60 ticks; a new timer
        // object is made on every accepted tap.
        countDownTimer = new MyCountDownTimer(60000, 1000, getCodeText);
        countDownTimer.start();
    }
}

/*
 * Drives a countdown on a TextView through CountDownTimer's callbacks. The caller must call start.
 * The view is kept unclickable while counting and made clickable again at the end.
 */
package com.peltelix.yly.common.cusview;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复。
 */
public class MyCountDownTimer extends CountDownTimer {

    private TextView textView;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Whole seconds, rounded down: 59500 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        // Restores the click so a new code can be requested.
        textView.setClickable(true);
        textView.setText("重新获取验证码");
    }
}

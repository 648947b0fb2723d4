/*
 * Base for the app's activities. onCreate registers the activity in ActivityStack, sets the layout
 * from getLayoutId, then calls initView and initData, and onDestroy unregisters it. Helpers hide
 * the keyboard, post toasts and check connectivity through shared utilities.
 */
package com.peltelix.yly.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltelix.yly.common.util.ActivityStack;
import com.peltelix.yly.common.util.NetworkUtils;
import com.peltelix.yly.common.util.ScreenUtils;
import com.peltelix.yly.common.util.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    private String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);

        // The layout must be set before initView so that views looked up there exist, and initData
        // runs last so it can fill views that are already found.
        setContentView(getLayoutId());

        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    public void applyViewParams(Context context, View view, int color) {
        ScreenUtils.applyViewParams(context, view, color);
    }

    /*activity界面设置*/
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 隐藏软键盘
     * @param view focus
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showToast(String s){
        ToastUtils.postShort(s);
    }

    protected void showLongToast(String s){
        ToastUtils.postLong(s);
    }

    protected boolean isNetworkConnected(){
        return NetworkUtils.isConnected();
    }
}

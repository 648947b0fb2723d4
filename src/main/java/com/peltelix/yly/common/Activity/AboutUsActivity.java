/*
 * Shows an about page with a logo, a version label and a row that reports the app is already up to
 * date. start passes a theme colour and a logo drawable id as extras. initView reads those extras
 * and finds the views, and initData attaches the row listener and loads the logo with Glide.
 * onCreate sets the version text after super.onCreate, which makes it depend on initView having
 * run by that point.
 */
package com.peltelix.yly.common.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class AboutUsActivity extends BaseActivity {

    public static String TAG = "AboutUsActivity";

    ImageView logoView;
    TextView versionText;
    RelativeLayout newVersionLayout;

    /**
     * Built on the first tap and reused on later taps.
     */
    Dialog latestVersionDialog;

    int themeColor;
    int logoRes;

    public static void start(Context context, int themeColor, int logoRes) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtra("color", themeColor);
        intent.putExtra("logo", logoRes);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // versionText is assigned only in initView, so this line needs the base class to have
        // called initView inside super.onCreate; if it has not, this throws a
        // NullPointerException.
        versionText.setText("1.01");
    }

    @Override
    protected void initView() {
        // Both values default to 0 when the activity is opened without the extras that start sets.
        themeColor = getIntent().getIntExtra("color", 0);
        logoRes = getIntent().getIntExtra("logo", 0);

        TitleBuilder builder = new TitleBuilder(this);
        builder.setTitleText("关于我们")
                .setTitleColor(themeColor)
                .build();

        logoView = (ImageView) findViewById(R.id.iv_logo_aboutus);
        versionText = (TextView) findViewById(R.id.tv_version_aboutus);
        newVersionLayout = (RelativeLayout) findViewById(R.id.rl_newversion_aboutus);
    }

    @Override
    protected void initData() {

        newVersionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLatestVersionDialog();
            }
        });

        // The id is boxed to Integer so that Glide treats it as a drawable resource id.
        Glide.with(this).load(Integer.valueOf(logoRes)).into(logoView);
    }

    /**
     * A single-button notice whose only action is to dismiss itself; it is created once and shown
     * again on every later tap.
     */
    public void showLatestVersionDialog() {
        if (latestVersionDialog == null) {
            latestVersionDialog = DialogUtils.buildSingleListenerDialog(this, "提示", "当前已是最新版本", "确定", null,
                    true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            ).create();
        }

        latestVersionDialog.show();
    }
}

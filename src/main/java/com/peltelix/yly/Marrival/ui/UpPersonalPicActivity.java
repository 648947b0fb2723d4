/*
 * Shows one picture with a caption and returns its URL to the caller when the title bar's right
 * "保存" action is pressed. initView reads the URL from the "bean" extra and builds the title bar.
 * initData sets the caption from the title, loads the picture with Glide when a URL is present and
 * registers this activity as the picture's click listener. Tapping the picture shows a two-item
 * chooser dialog that is built on the first tap and kept in a field for later taps.
 */
package com.peltelix.yly.Marrival.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class UpPersonalPicActivity extends BaseActivity implements View.OnClickListener {

    ImageView picView;
    TextView descView;
    AlertDialog dialog;
    /**
     * URL taken from the "bean" extra. It may be null or empty, in which case no image is loaded
     * and that same value is returned on save.
     */
    private String picUrl;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, UpPersonalPicActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uppersonalpic;
    }

    @Override
    protected void initView() {

        // Read before the title bar is built, so the save listener below returns the value
        // captured here.
        picUrl = getIntent().getStringExtra("bean");
        new TitleBuilder(UpPersonalPicActivity.this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setMArrival()
                .setRightText("保存")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Returns the URL under the same "bean" key it arrived in, with RESULT_OK,
                        // so a caller that started this screen for a result can read it back.
                        Intent intent = new Intent();
                        intent.putExtra("bean", picUrl);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .build();

        picView = findViewById(R.id.iv_pic_uppersonalpic);
        descView = findViewById(R.id.tv_dec_uppersonalpic);
    }

    @Override
    protected void initData() {
        // The caption reuses the "title" extra that is also shown in the title bar.
        descView.setText(getIntent().getStringExtra("title"));
        // TextUtils.isEmpty covers both null and "", so Glide is only given a non-empty string.
        // dontAnimate skips Glide's transition when the image appears.
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(UpPersonalPicActivity.this).load(picUrl).dontAnimate().into(picView);
        }
        picView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic_uppersonalpic:
                // The dialog is created once and kept in the field, so repeated taps show the same
                // instance instead of building a new one.
                if (dialog == null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setItems(new String[]{"拍摄", "从相册中选择"},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog = dialogBuilder.create();

                    dialog.show();
                } else {
                    dialog.show();
                }
                break;
        }
    }
}

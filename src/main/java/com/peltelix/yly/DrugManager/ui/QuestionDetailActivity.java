/*
 * Shows a question's detail page, with the header and behaviour chosen by the type extra. start
 * puts the type, title, url, copy text and a color resource id into the intent. initView reads
 * them all back before it builds the header. Type 1 gets a questionnaire header with a share
 * action, and any other type gets a survey result header. Type 0 also shows an error toast instead
 * of binding the web view and progress bar.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.botDialog.ShareBottomDialog;

public class QuestionDetailActivity extends BaseActivity {
    private int type;
    private String url;
    private String copy;
    private String tag = "QuestionDetailActivity";
    private WebView webView;
    private ProgressBar progressBar;
    private String title;
    int color;

    public static void start(Context context, int type, String title, String url, String copy, int color) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("copy", copy);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questiondetail;
    }

    @Override
    protected void initView() {
        // Every extra is read before the branches below, because both the header choice and the
        // view binding depend on type. A missing type extra reads as 0.
        color = getIntent().getIntExtra("color", 0);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        copy = getIntent().getStringExtra("copy");
        // Each tap on the share action builds and shows a new ShareBottomDialog.
        if (type == 1) {
            new TitleBuilder(this).setTitleColor(color)
                    .setTitleText("问卷详情")
                    .setRightText("分享")
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
                            shareBottomDialog.setShareClickListener(new ShareBottomDialog.onShareClickListener() {
                                @Override
                                public void onQQshareClick() {

                                }

                                @Override
                                public void onQZoneShareClick() {

                                }

                                @Override
                                public void onWxShareClick() {

                                }

                                @Override
                                public void onWxTimeLineShareClick() {

                                }
                            });
                            shareBottomDialog.show(getSupportFragmentManager());
                        }
                    }).build();
        } else {
            new TitleBuilder(this).setTitleText("调查结果")
                    .setTitleColor(color)
                    .build();
        }

        // Type 0 leaves webView and progressBar null, so any code that uses them must check the
        // type or the fields first.
        if (type == 0) {
            showToast("数据有误");
        } else {
            progressBar = (ProgressBar) findViewById(R.id.pb_questiondetail);
            webView = (WebView) findViewById(R.id.wv_questiondetail);

        }
    }

    @Override
    protected void initData() {

    }
}

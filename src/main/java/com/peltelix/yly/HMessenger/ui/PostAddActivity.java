/*
 * Shows a parcel-entry form with name and number fields and a submit button; the "id" intent extra
 * is read into postId when the views are set up. Submitting shows a success toast, sets RESULT_OK
 * and finishes, so a caller that started this for a result sees success. The field contents are
 * not read anywhere in this class.
 */
package com.peltelix.yly.HMessenger.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.LeftTextRightTvEt;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class PostAddActivity extends BaseActivity {

    private String postId;
    private String TAG = "PostAddActivity";

    private LeftTextRightTvEt nameField;
    private LeftTextRightTvEt numberField;
    private Button submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_postadd;
    }

    @Override
    protected void initView() {
        this.postId = getIntent().getStringExtra("id");

        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText("快递录入")
                .build();
        nameField = (LeftTextRightTvEt) findViewById(R.id.l_name_postadd);
        numberField = (LeftTextRightTvEt) findViewById(R.id.l_number_postadd);
        submitButton = (Button) findViewById(R.id.btn_submit_postadd);
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        showToast("操作成功");
        // The result is set before finish() so it is delivered when the screen closes; no data
        // Intent is attached.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Shows a booking or payment notice whose title, body text and button label depend on an integer
 * type passed in the launch intent. The static starters map type 1 to a booking title, types 2 and
 * 3 to a payment title and any other value to a generic notice title. They also store the type and
 * a colour, which defaults to the brand colour. initView reads these extras and builds the title
 * bar, and initData fills the text and button. Pressing the button reports RESULT_OK and closes
 * the screen, which a caller started through startForResult receives.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class PrePayNoteActivity extends BaseActivity {

    private String tag = "PrePayNoteActivity";


    String title;
    int type;
    int color;

    TextView noteText;
    Button nextButton;


    /**
     * Delegates with the main brand colour, so callers that don't choose a colour get the default
     * look.
     */
    public static void start(Context context, int type) {
        startWithColor(context, type, R.color.maincolor_baoliandeng);
    }

    public static void startWithColor(Context context, int type, int color) {
        Intent intent = new Intent(context, PrePayNoteActivity.class);

        // The same title branch chain is repeated in startForResultWithColor; a change to one
        // mapping has to be made in both.
        if (type == 1) {
            intent.putExtra("title", "预订告知");
        } else if (type == 2) {
            intent.putExtra("title", "支付须知");
        } else if (type == 3) {
            intent.putExtra("title", "支付须知");
        } else {
            intent.putExtra("title", "须知");
        }

        intent.putExtra("color", color);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    public static void startForResult(Context context, int type, int requestCode) {
        startForResultWithColor(context, type, requestCode, R.color.maincolor_baoliandeng);
    }

    /**
     * context is cast to Activity before startActivityForResult, so passing a non-Activity context
     * throws ClassCastException.
     */
    public static void startForResultWithColor(Context context, int type, int requestCode, int color) {
        Intent intent = new Intent(context, PrePayNoteActivity.class);

        if (type == 1) {
            intent.putExtra("title", "预订告知");
        } else if (type == 2) {
            intent.putExtra("title", "支付须知");
        } else if (type == 3) {
            intent.putExtra("title", "支付须知");
        } else {
            intent.putExtra("title", "须知");
        }

        intent.putExtra("color", color);
        intent.putExtra("type", type);

        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepaynote;
    }

    @Override
    protected void initView() {
        // Missing extras fall back to 0. A type of 0, whether missing or passed in, only triggers
        // the error toast below; the screen still opens.
        color = getIntent().getIntExtra("color", 0);
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");

        new TitleBuilder(this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .build();


        noteText = (TextView) findViewById(R.id.tv_note_prepaynote);
        nextButton = (Button) findViewById(R.id.btn_next_prepaynote);
        if (type == 0) {
            showToast("数据有误");
        }
    }

    @Override
    protected void initData() {
        // Types 2 and 3 show the same text and differ only in the spacing of the button label. Any
        // other type leaves the text and label from the layout.
        if (type == 1) {
            noteText.setText("支付成功后，凭诊断二维码到预付订金的诊断机构当面诊断，由医生或医师诊断确认无误后到诊断机构药房获取预订产品。" +
                    "\n       诊断和取货过程预付订金诊断机构必须符合中华人民共和国相关法律法规，如此过程中存在不符合相关法律法规的情况，您可暂停诊断取货行为并联系客服。");
            nextButton.setText("预订支付");
        }
        else  if (type == 2) {
            noteText.setText("您所支付的款项为预付款");
            nextButton.setText("支  付");
        } else if (type == 3) {
            noteText.setText("您所支付的款项为预付款");
            nextButton.setText("支付");
        }

        // The listener is set for every type, including 0, so the button always reports success.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("支付成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Runs last, after the label and listener are set, using the colour extra, which is 0 if
        // it was missing.
        applyViewParams(this, nextButton, color);
    }
}

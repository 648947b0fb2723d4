/*
 * Shows a QR code string as text, with an institution info block below it chosen by type. The
 * starters pack the type, the code string and a colour into the intent. initView reads them and
 * sets the title: type 1 gives a pickup title, type 0 a pending-visit title and other values a
 * generic one. initData writes the code string into the text view, builds three info blocks and
 * adds only the block or blocks that match the type.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class QRActivity extends BaseActivity {

    int type;
    int color;
    String qrCode;

    TextView qrText;
    LinearLayout contentLayout;

    /**
     * Uses the brand colour, so callers only choose the type and code.
     */
    public static void start(Context context, int type, String qrCode) {
        startWithColor(context, type, qrCode, R.color.maincolor_baoliandeng);
    }

    public static void startWithColor(Context context, int type, String qrCode, int color) {
        Intent intent = new Intent(context, QRActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("qr", qrCode);
        intent.putExtra("color", color);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    protected void initView() {
        // With no extras, color is 0, qrCode is null and type is 0, so the diagnosis title and
        // blocks are used.
        color = getIntent().getIntExtra("color", 0);
        qrCode = getIntent().getStringExtra("qr");
        type = getIntent().getIntExtra("type", 0);

        new TitleBuilder(this)
                .setTitleColor(color)
                .setTitleText(type == 1 ? "取货二维码" : (type == 0 ? "待就诊二维码" : "二维码"))
                .build();


        qrText = (TextView) findViewById(R.id.tv_qr);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content_qr);

    }

    @Override
    protected void initData() {

        // The code is shown as its raw string in a TextView.
        qrText.setText(qrCode);



        // One params object, wrap-content in both directions, is shared by every block built
        // below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // All four text views are created on each call, even though at most two are added to the
        // layout.
        TextView diagnosisInfoText = new TextView(this);
        diagnosisInfoText.setText("\t\t诊断机构：***医院" +
                "\n\n\t\t机构地址：天津 天津市 河北区****大厦" +
                "\n\n\t\t机构电话：022-12345678\n");


        TextView diagnosisNoteText = new TextView(this);
        diagnosisNoteText.setText("\t\t注意事项：请凭此项诊断二维码到对应机构当面诊断");
        diagnosisNoteText.setTextColor(getResources().getColor(R.color.red_state));

        diagnosisInfoText.setLayoutParams(layoutParams);
        diagnosisNoteText.setLayoutParams(layoutParams);


        TextView pickupInfoText = new TextView(this);
        pickupInfoText.setText("\t\t取货机构：***医院" +
                "\n\n\t\t机构地址：天津 天津市 河北区****大厦" +
                "\n\n\t\t机构电话：022-12345678\n");
        pickupInfoText.setLayoutParams(layoutParams);



        TextView samplingInfoText = new TextView(this);
        samplingInfoText.setText("\t\t取样机构：***医院" +
                "\n\n\t\t机构地址：天津 天津市 河北区****大厦" +
                "\n\n\t\t机构电话：022-12345678\n");
        samplingInfoText.setLayoutParams(layoutParams);



        // Type 0 adds the diagnosis info plus the red note, type 1 adds the pickup block and type
        // 2 the sampling block. Any other type adds nothing, leaving only the code text.
        if (type == 0) {
            contentLayout.addView(diagnosisInfoText);
            contentLayout.addView(diagnosisNoteText);
        } else if (type == 1) {
            contentLayout.addView(pickupInfoText);
        } else if (type == 2) {
            contentLayout.addView(samplingInfoText);
        }
    }


}

/*
 * Shows a template's condition code both as text and as a QR image. start() passes the code under
 * the "id" extra. initView reads it into conditionCode and the text view, then initData renders it
 * with createQRCode at 500 by 500 pixels.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能描述：模板二维码
 */
public class TempletQRCodeActivity extends BaseActivity {

    private ImageView qrImage;
    private TextView idText;
    private int bigType;
    private String conditionCode;

    public static void start(Context context, int bigType, String conditionCode){
        Intent intent = new Intent(context, TempletQRCodeActivity.class);
        intent.putExtra("bigtype", bigType);
        intent.putExtra("id", conditionCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_templetqrcode;
    }

    @Override
    protected void initView() {
        // The fallback is the field's current value, 0.
        bigType = getIntent().getIntExtra("bigtype", bigType);
        conditionCode = getIntent().getStringExtra("id");
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back).setTitleText("模板二维码")
                .build();
        qrImage =  findViewById(R.id.iv_qr_templetqrcode);
        idText =  findViewById(R.id.tv_id_templetqrcode);
        idText.setText(conditionCode);
    }

    @Override
    protected void initData() {
        // createQRCode returns null if encoding fails, in which case no image is set.
        qrImage.setImageBitmap(createQRCode(conditionCode, 500));
    }

    /**
     * 生成二维码
     * @param content   内容
     * @param size      图片size
     * @return 二维码图片，生成失败时为null
     */
    public static Bitmap createQRCode(String content, int size) {
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text be encoded. Level H lets a scanner recover the code with
            // roughly 30% of it damaged, at the cost of a denser symbol.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);           //容错级别
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // A row-major pixel buffer; cell (x, y) sits at index y * size + x. For example, with
            // size 500, (3, 2) is index 1003.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if(matrix.get(x,y)){
                        // Set modules become opaque black and all other cells opaque white.
                        pixels[y * size + x] = 0xff000000;
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }

            }
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because each row in the buffer is exactly size pixels long.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            // On encoding failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return bitmap;
    }
}

/*
 * Shows a QR code and its text for the value held in code. initView sets code, the title and the
 * text view, and initData renders code through createQrBitmap at 500 pixels square into the image
 * view.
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
import com.peltelix.yly.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GrandCodeQRActivity extends BaseActivity {

    private ImageView qrImage;
    private TextView idText;

    private String code;

    /**
     * Puts no extras on the Intent; the screen takes nothing from it.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, GrandCodeQRActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grandcodeqr;
    }

    @Override
    protected void initView() {
        code = "123";
        // An empty code only shows a toast; setup goes on and renders whatever code holds.
        if(StringUtils.isEmpty(code)){
            showToast("数据有误");
        }

        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setLeftImage(R.drawable.ic_back)
                .setTitleText("我的二维码")
                .build();

        qrImage = (ImageView) findViewById(R.id.iv_qr_grandcodeqr);
        idText = (TextView) findViewById(R.id.tv_id_grandcodeqr);
        idText.setText(code);
    }

    @Override
    protected void initData() {
        qrImage.setImageBitmap(createQrBitmap(code, 500));
    }


    /**
     * Encodes the string into a size-by-size BitMatrix, then turns each module into one ARGB
     * pixel. Returns null if encoding throws WriterException, and the image view then receives
     * null.
     */
    public static Bitmap createQrBitmap(String string, int size){
        Bitmap bitmap = null;
        try {
            //设置编码参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest ZXing error-correction level, so the code still scans with
            // some damage at the cost of denser modules.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //设置二维码容错性
            //调用encode方法，得到BitMatrix对象，BitMatrix对象储存了位图的数据
            //这里还可以设置边距等属性
            BitMatrix bm = new QRCodeWriter().encode(string, BarcodeFormat.QR_CODE, size, size,hints);

            // Pixels are stored row by row: with size 500 the array holds 250000 ints, and x=3,
            // y=2 lands at index 2*500+3 = 1003. Set modules become opaque black and the rest
            // opaque white.
            int[] pixels = new int[size * size];
            for(int y = 0; y < size; y++){
                for(int x = 0; x < size; x++){
                    if(bm.get(x, y)){
                        pixels[y * size + x] = 0xff000000;
                    }
                    else
                        pixels[y * size + x] = 0xffFFFFFF;
                }
            }
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // A stride of size matches the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}

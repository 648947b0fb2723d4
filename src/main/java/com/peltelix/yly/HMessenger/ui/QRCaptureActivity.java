/*
 * Runs a camera QR scanner that also accepts a typed code or a gallery image, and turns the "type"
 * intent extra into the rule for what a code means. onResume makes a new CameraManager and either
 * starts the camera at once or waits for surfaceCreated. initCamera then opens the driver, makes
 * the ScanHandler and computes framingRect, and onPause stops the handler and closes the driver.
 * Scanned text reaches handleDecode and typed text comes from the input dialog, and both go
 * through handleResult, which matches the string for the current type and opens a detail screen or
 * shows a toast or dialog. A gallery image is decoded on a worker thread and its result is only
 * toasted through ResultHandler, not sent to handleResult.
 */
package com.peltelix.yly.HMessenger.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.peltelix.yly.HMessenger.bean.GeneQRResult;
import com.peltelix.yly.HMessenger.bean.QRResult;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.TempletDetail;
import com.peltelix.yly.SAngel.ui.activity.TempletEditActivity;
import com.peltelix.yly.SShop.ui.activity.ShopIntroduceActivity;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.ToastUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.tools.scan.BeepManager;
import com.peltelix.yly.common.tools.scan.BitmapDecoder;
import com.peltelix.yly.common.tools.scan.BitmapUtils;
import com.peltelix.yly.common.tools.scan.CameraManager;
import com.peltelix.yly.common.tools.scan.InactivityTimer;
import com.peltelix.yly.common.tools.scan.ScanHandler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SurfaceHolder.Callback so that the preview surface's creation and destruction decide
 * when the camera can be opened.
 */
public final class QRCaptureActivity extends BaseActivity implements
        SurfaceHolder.Callback {

    private static final String TAG = QRCaptureActivity.class.getSimpleName();

    /**
     * Replaced by a new instance on every onResume, so getCameraManager returns whichever manager
     * belongs to the current resumed period.
     */
    private CameraManager cameraManager;
    /**
     * Null before initCamera succeeds and after onPause, so getCaptureHandler can return null.
     */
    private ScanHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;


    private SurfaceView previewView = null;
    private ImageView scanLine;
    private RelativeLayout containerLayout;
    private RelativeLayout cropView;
    /**
     * Stays null until calculateFramingRect first succeeds inside initCamera; it then keeps the
     * last computed value across pauses.
     */
    private Rect framingRect = null;
    private Button inputButton;
    private ToggleButton lightToggle;
    /**
     * Mirrors the torch state that the toggle last requested, and picks which branch the next
     * click takes.
     */
    private boolean lightOn = false;


    /**
     * The no-argument Handler constructor binds to the looper of the thread building the activity,
     * so messages posted from the decode thread are handled on that thread.
     */
    private Handler resultHandler = new ResultHandler(this);
    /**
     * Built lazily on the first tap and then reused, so the text field and its listeners live as
     * long as the activity.
     */
    private AlertDialog inputDialog;


    /**
     * True from surfaceCreated until surfaceDestroyed; onResume reads it to choose between opening
     * the camera now and waiting for the callback.
     */
    private boolean hasSurface = false;
    int titleColor;
    private String title;
    /**
     * Defaults to -1 when the extra is missing, which matches no TYPE_ constant, so getTypeLabel
     * returns "" and handleResult shows its fallback toast.
     */
    private int type;
    /**
     * Mode codes for the "type" extra, compared with == in getTypeLabel and handleResult;
     * TYPE_REGISTER is 0, the same as the default of an int extra read with 0.
     */
    public static int TYPE_TEMPLATE = 100;
    public static int TYPE_SHOP = 200;
    public static int TYPE_REGISTER = 0;
    public static int TYPE_ORDER = 1;
    public static int TYPE_GENE = 2;
    private String imagePath;


    public Handler getCaptureHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        // Reads all launch parameters before the views are set up; a missing "color" extra gives 0
        // for the title color.
        titleColor = getIntent().getIntExtra("color", 0);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", -1);
        // Keeps the screen on while this window is visible, so the display does not sleep during a
        // scan.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back).setTitleText(title).setTitleColor(titleColor).build();
        previewView = (SurfaceView) findViewById(R.id.capture_preview);

        containerLayout = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        inputButton = (Button) findViewById(R.id.btn_input_capture);
        lightToggle = (ToggleButton) findViewById(R.id.tb_light_capture);


        // Created once per activity; onResume and onPause pause and resume them, and onDestroy
        // shuts the timer down.
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);


        // With RELATIVE_TO_PARENT, the scan line moves from its own spot down by 0.9 times the
        // parent's height; a 1000 px parent gives a 900 px sweep.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        // A repeat count of -1 is Animation.INFINITE, and RESTART jumps the line back to the top
        // at the start of each 4500 ms cycle.
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
        // The button text and the input hint share getTypeLabel, so both stay empty for an unknown
        // type.
        inputButton.setText(getTypeLabel());
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog();
            }
        });
        lightToggle.setOnClickListener(new View.OnClickListener() {// 闪光灯
            @Override
            public void onClick(View v) {
                // Switches the torch through the current cameraManager, then swaps the icon;
                // setBounds is needed because setCompoundDrawables uses the drawable's existing
                // bounds rather than its intrinsic size.
                if (lightOn) {
                    cameraManager.setTorch(false);
                    lightOn = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.scan_light_off);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    lightToggle.setCompoundDrawables(null, drawable, null, null);
                } else {
                    cameraManager.setTorch(true);
                    lightOn = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.scan_light_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    lightToggle.setCompoundDrawables(null, drawable, null, null);
                }
            }
        });

    }

    /**
     * Register, order and gene modes share one label; any value outside the five constants gives
     * an empty string.
     */
    private String getTypeLabel() {
        return type == TYPE_TEMPLATE ? "模板标识" :
                type == TYPE_SHOP ? "商铺号" :
                        type == TYPE_REGISTER ? "识别码" :
                                type == TYPE_ORDER ? "识别码" :
                                        type == TYPE_GENE ? "识别码" : "";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh CameraManager is created on each resume because onPause closed the previous
        // driver. Clearing captureHandler makes initCamera build a new ScanHandler.
        cameraManager = new CameraManager(getApplication());
        captureHandler = null;

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(previewView.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            previewView.getHolder().addCallback(this);
        }

        // The timer resumes after the camera has started or its start has been deferred, and
        // onPause pauses it again.
        inactivityTimer.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes the scanner, and every other item goes to the base class, whose
        // return value is passed through.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // The scan handler is stopped and cleared before the driver is closed, so
        // getCaptureHandler returns null once the camera is gone.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // The callback is removed only if the surface never appeared; when it exists, the callback
        // stays so surfaceDestroyed can still reset hasSurface.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only here is the timer shut down for good; onPause just pauses it, because onResume will
        // use it again.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // hasSurface guards against opening the camera twice, and surfaceDestroyed resets it. A
        // null holder is only logged here; initCamera then throws IllegalStateException outside
        // its try block.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Resetting the flag makes the next onResume wait for surfaceCreated instead of opening
        // the camera on a surface that is gone.
        hasSurface = false;
    }

    /**
     * Size changes are ignored; framingRect is computed only once for each successful initCamera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * 识别结果
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        // Records scan activity on the timer and gives audio and vibration feedback before the
        // decoded text goes through the same path as typed input.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        handleResult(rawResult.getText());
    }

    /**
     * Each mode accepts only exact, case-sensitive matches with equals. For example, in TYPE_SHOP
     * the text "1234" opens ShopIntroduceActivity, while "01234" shows the not-found toast. Typed
     * input from showInputDialog arrives here already trimmed.
     */
    private void handleResult(String result) {
        if (type == TYPE_TEMPLATE) {
            if (result.equals(Constants.testAccount1) || result.equals(Constants.testAccount2)) {
                openTemplate(result);
            } else {
                showToast("未查询到此模板的信息，请重新输入");
            }
        } else if (type == TYPE_SHOP) {
            if (result.equals("1234")) {
                ShopIntroduceActivity.start(this);
            } else {
                showToast("未查询到商户，请重新输入");
            }
        } else if (type == TYPE_REGISTER) {
            if (result.equals(Constants.testOrderNo1)) {
                openRegisterDetail();
            } else {
                showToast("未查询到此单的信息，请重新输入");
            }
        } else if (type == TYPE_ORDER) {
            if (result.equals(Constants.testOrderNo1) || result.equals(Constants.testOrderNo2)) {
                handleOrderStatus(result);
            } else {
                showToast("未查询到此单的信息，请重新输入");
            }
        } else if (type == TYPE_GENE) {
            if (result.equals(Constants.testOrderNo3)) {
                openGeneDetail();
            } else {
                showToast("未查询到此单的信息，请重新输入");
            }
        } else {
            showToast("数据有误");
        }
    }

    /**
     * Builds a template with two product lines and opens TempletEditActivity, passing 0 for
     * Constants.testAccount1 and 1 for testAccount2 as the second argument; any other string falls
     * through both branches and opens nothing.
     */
    private void openTemplate(String result) {
        TempletDetail templetDetail = new TempletDetail();
        if (result.equals(Constants.testAccount1)) {
            DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
            DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();
            templetDetail.setStatus("0");
            templetDetail.setTitle("儿童感冒及神经衰弱模板");
            templetDetail.setId(1);
            templetDetail.setDiseaseName("感冒");
            templetDetail.setDiseaseId(0);
            templetDetail.setConditionCode("12345601");
            templetDetail.setIsSpit(0);
            templetDetail.setTemplateType(0);
            templetDetail.setTextContent("儿童感冒及神经衰弱");

            // detail1 comes from drugProduct2 (sale count 5) and detail2 from drugProduct1 (sale
            // count 4), so the XiaoErGanMaoSan product is listed first.
            List<TempletDetail.DetailBean> detailBeanList = new ArrayList<>();
            TempletDetail.DetailBean detail1 = new TempletDetail.DetailBean();
            detail1.setUnit(drugProduct2.getUnit());
            detail1.setSaleCount("5");
            detail1.setPrescriptionType(0);
            detail1.setMedicineId(1);
            detail1.setIsGroup("0");
            detail1.setId(1);
            detail1.setEnterpriseName(Constants.medicalPharmaceuticalCompany);
            detail1.setEnterpriseId("1");
            detail1.setConditionCode(drugProduct2.getCode());
            detail1.setGroupCount("1");
            detail1.setApprovalNumber(drugProduct2.getLicense());
            detail1.setName(drugProduct2.getName());
            detail1.setInstrumentId(1);
            TempletDetail.DetailBean detail2 = new TempletDetail.DetailBean();
            detail2.setUnit(drugProduct1.getUnit());
            detail2.setSaleCount("4");
            detail2.setPrescriptionType(0);
            detail2.setMedicineId(1);
            detail2.setIsGroup("0");
            detail2.setId(1);
            detail2.setEnterpriseName(Constants.medicalPharmaceuticalCompany);
            detail2.setEnterpriseId("1");
            detail2.setConditionCode(drugProduct1.getCode());
            detail2.setGroupCount("1");
            detail2.setApprovalNumber(drugProduct1.getLicense());
            detail2.setName(drugProduct1.getName());
            detail2.setInstrumentId(1);
            detailBeanList.add(detail1);
            detailBeanList.add(detail2);
            templetDetail.setDetail(detailBeanList);
            TempletEditActivity.start(this, 0, "qradd", templetDetail, 0);
        } else if (result.equals(Constants.testAccount2)) {
            InsProduct insProduct1 = ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct insProduct2 = ProductProvider.createElasticBandageInsProduct();
            templetDetail.setStatus("0");
            templetDetail.setTitle("手部护理及抑菌模板");
            templetDetail.setId(1);
            templetDetail.setDiseaseName("骨折");
            templetDetail.setDiseaseId(0);
            templetDetail.setConditionCode("12345602");
            templetDetail.setIsSpit(1);
            templetDetail.setTemplateType(0);
            templetDetail.setTextContent("疾病护理");

            // Same layout as the first template, but with consumable products, the consumables
            // company and a sale count of 1 on each line.
            List<TempletDetail.DetailBean> detailBeanList = new ArrayList<>();
            TempletDetail.DetailBean detail1 = new TempletDetail.DetailBean();
            detail1.setUnit(insProduct1.getUnit());
            detail1.setSaleCount("1");
            detail1.setPrescriptionType(0);
            detail1.setMedicineId(1);
            detail1.setIsGroup("0");
            detail1.setId(1);
            detail1.setEnterpriseName(Constants.consumablesCompany);
            detail1.setEnterpriseId("1");
            detail1.setConditionCode(insProduct1.getCode());
            detail1.setGroupCount("1");
            detail1.setApprovalNumber(insProduct1.getLicense());
            detail1.setName(insProduct1.getName());
            detail1.setInstrumentId(1);
            TempletDetail.DetailBean detail2 = new TempletDetail.DetailBean();
            detail2.setUnit(insProduct2.getUnit());
            detail2.setSaleCount("1");
            detail2.setPrescriptionType(0);
            detail2.setMedicineId(1);
            detail2.setIsGroup("0");
            detail2.setId(1);
            detail2.setEnterpriseName(Constants.consumablesCompany);
            detail2.setEnterpriseId("1");
            detail2.setConditionCode(insProduct2.getCode());
            detail2.setGroupCount("1");
            detail2.setApprovalNumber(insProduct2.getLicense());
            detail2.setName(insProduct2.getName());
            detail2.setInstrumentId(1);
            detailBeanList.add(detail1);
            detailBeanList.add(detail2);
            templetDetail.setDetail(detailBeanList);
            TempletEditActivity.start(this, 1, "qradd", templetDetail, 0);
        }
    }

    /**
     * createCardiovascularGeneProduct is called twice, once for the name and once for the sample;
     * the bean goes to QRGeneDetailActivity under the "bean" extra, which requires GeneQRResult to
     * be Parcelable or Serializable.
     */
    private void openGeneDetail() {
        GeneQRResult result = new GeneQRResult(0, ProductProvider.createCardiovascularGeneProduct().getName(),
                ProductProvider.createCardiovascularGeneProduct().getSample(),
                Constants.phonePrefix133, "赵*", Constants.idCardMask120, Constants.hospitalSuffix, "2018-04-10", "2018-04-10",
                "2018-04-10");
        Intent intent = new Intent(this, QRGeneDetailActivity.class);
        intent.putExtra("bean", result);
        startActivity(intent);
    }

    /**
     * Both accepted order numbers set status 3, so these calls open QRTakeDetailActivity. The
     * other branches pick dialog flags: status 2, for example, shows both the state row and the
     * explanation, while status 1 shows only the explanation.
     */
    private void handleOrderStatus(String result) {
        QRResult qrResult = new QRResult();
        List<QRResult.DetailsBean> detailsBeanList = new ArrayList<>();
        if (result.equals(Constants.testOrderNo1)) {
            DrugProduct drugProduct1 = ProductProvider.createYianNingWanProduct();
            DrugProduct drugProduct2 = ProductProvider.createXiaoErGanMaoSanProduct();
            QRResult.DetailsBean detailsBean1 = new QRResult.DetailsBean(drugProduct2.getName(), 5, drugProduct2.getLicense(), Constants.medicalPharmaceuticalCompany);
            QRResult.DetailsBean detailsBean2 = new QRResult.DetailsBean(drugProduct1.getName(), 4, drugProduct1.getLicense(), Constants.medicalPharmaceuticalCompany);
            detailsBeanList.add(detailsBean1);
            detailsBeanList.add(detailsBean2);
            qrResult.setCompleteTime("2018-01-10");
            qrResult.setDiseaseName("感冒");
            qrResult.setOrderStatus(3);
            qrResult.setPatientIdCard(Constants.idCardMask120);
            qrResult.setPatientName("周*");
            qrResult.setDetails(detailsBeanList);
        } else if (result.equals(Constants.testOrderNo2)) {
            InsProduct insProduct1 = ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct insProduct2 = ProductProvider.createElasticBandageInsProduct();
            QRResult.DetailsBean detailsBean1 = new QRResult.DetailsBean(insProduct1.getName(), 4, insProduct1.getLicense(), Constants.consumablesCompany);
            QRResult.DetailsBean detailsBean2 = new QRResult.DetailsBean(insProduct2.getName(), 5, insProduct2.getLicense(), Constants.consumablesCompany);
            detailsBeanList.add(detailsBean1);
            detailsBeanList.add(detailsBean2);
            qrResult.setCompleteTime("2018-04-27");
            qrResult.setDiseaseName("疾病护理");
            qrResult.setOrderStatus(3);
            qrResult.setPatientIdCard(Constants.idCardMask120);
            qrResult.setPatientName("周*");
            qrResult.setDetails(detailsBeanList);
        }

        int status = qrResult.getOrderStatus();
        // Any status other than 0 to 4 matches no branch, and nothing is shown.
        if (status == 3) {
            Intent intent = new Intent(this, QRTakeDetailActivity.class);
            intent.putExtra("bean", qrResult);
            startActivity(intent);
        } else if (status == 0) {// 未付款
            showStateDialog("未付款", "", true, false);
        } else if (status == 1) {// 未挂号
            showStateDialog("", "未挂号，请先进行挂号", false, true);
        } else if (status == 2) {// 已挂号
            showStateDialog("已挂号", "请先让用户在订单列表中点击\"确认收货\"", true, true);
        } else if (status == 4) {// 已出库
            showStateDialog("已出库", "", true, false);
        }
    }

    /**
     * The status is fixed at 1 here, so the first branch always runs and the result is passed to
     * QRRegisterDetailActivity under the "bean" extra.
     */
    private void openRegisterDetail() {
        QRResult qrResult = new QRResult();
        List<QRResult.DetailsBean> detailsBeanList = new ArrayList<>();
        QRResult.DetailsBean detailsBean1 = new QRResult.DetailsBean("小儿感冒散", 1, "国药准字Z20063098200",
                Constants.tianjinPharmaceuticalCompany);
        detailsBeanList.add(detailsBean1);
        qrResult.setCompleteTime("2018-01-10");
        qrResult.setDiseaseName("感冒");
        qrResult.setOrderStatus(1);
        qrResult.setPatientIdCard(Constants.idCardMask120);
        qrResult.setPatientName("周*");
        qrResult.setDetails(detailsBeanList);

        int status = qrResult.getOrderStatus();
        if (status == 1) {// 已付款 -- 执行挂号操作
            Intent intent = new Intent(this, QRRegisterDetailActivity.class);
            intent.putExtra("bean", qrResult);
            startActivity(intent);
        } else if (status >= 2) {// 已挂号
            showStateDialog("已挂号", "", true, false);
        } else if (status == 0) {// 未付款
            showStateDialog("未付款", "", true, false);
        }
    }

    /**
     * A null holder throws before the try block, so it is not turned into the error dialog. The
     * isOpen check returns early when the camera is already running, so a second call does not
     * open it twice.
     */
    private void initCamera(SurfaceHolder holder) {
        if (holder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        // IOException from openDriver and any RuntimeException, including one from building the
        // ScanHandler or from calculateFramingRect, end in the same error dialog.
        try {
            // Open and configure the camera
            cameraManager.openDriver(holder);

            // onResume has set the handler to null, so a new ScanHandler is normally created for
            // each resumed period, always with the camera manager opened just above.
            if (captureHandler == null) {
                captureHandler = new ScanHandler(this, cameraManager,
                        768);
            }
            // Must follow openDriver because calculateFramingRect reads getCameraResolution from
            // the opened camera.
            calculateFramingRect();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            showCameraError();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraError();
        }
    }


    /**
     * Both the OK button and cancelling with back or an outside tap finish the activity, so the
     * user never stays on a preview without a camera.
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("相机打开出错，请稍后重试");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Returns null until a camera start has computed the rectangle; the value is in preview
     * pixels, not screen pixels.
     */
    public Rect getFramingRect() {
        return framingRect;
    }

    /**
     * 计算扫描框
     */
    private void calculateFramingRect() {
        // The camera resolution is landscape while the screen is portrait, so x and y are swapped
        // to get the portrait width and height. The crop view's window position is scaled into
        // preview pixels with integer division, which truncates. Example: resolution 1920x1080,
        // container 720x1280, crop at window (120, 300) with size 480x480, status bar 50. Then x =
        // 120*1080/720 = 180, y = 250*1920/1280 = 375, width = height = 720, giving Rect(180, 375,
        // 900, 1095). This must run after layout so the views have sizes. A zero container width
        // or height throws ArithmeticException, which initCamera catches as a RuntimeException
        // and answers with the camera error dialog.
        int camera_width = cameraManager.getCameraResolution().y; //这里把相机预览的宽高做了交换
        int camera_height = cameraManager.getCameraResolution().x;

        int[] location = new int[2];
        cropView.getLocationInWindow(location);

        int crop_left = location[0];
        int crop_top = location[1] - getStatusBarHeight();

        int crop_width = cropView.getWidth();
        int crop_height = cropView.getHeight();

        int view_width = containerLayout.getWidth();
        int view_height = containerLayout.getHeight();

        int x = crop_left * camera_width / view_width;
        int y = crop_top * camera_height / view_height;

        int width = crop_width * camera_width / view_width;
        int height = crop_height * camera_height / view_height;

        framingRect = new Rect(x, y, width + x, height + y);

    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the resource id of status_bar_height from the internal
        // com.android.internal.R$dimen class by reflection, then turns that dimension into pixels.
        // Any failure is caught and returns 0, so crop_top is then not shifted at all.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result with request code 100 is handled; other codes and cancelled
        // picks do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The picked content Uri is resolved to a file path through the MediaStore
                    // DATA column, because BitmapUtils.loadBitmap takes a path.
                    Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
                    if (cursor.moveToFirst()) {
                        imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)); //获取照片路径
                    }
                    cursor.close();

                    // Not cancelable, so the user waits for the worker; the worker dismisses it
                    // after posting its message.
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("正在扫描...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Loading and decoding the bitmap runs off the UI thread. what 200 carries the
                    // string form of zxing's parsed result in obj, and what 300 means no code was
                    // found. This path only toasts and does not call handleResult.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapUtils.loadBitmap(imagePath);
                            Result result = new BitmapDecoder(QRCaptureActivity.this).decode(bitmap);
                            if (result != null) {
                                Message m = resultHandler.obtainMessage();
                                m.what = 200;
                                m.obj = ResultParser.parseResult(result).toString();
                                resultHandler.sendMessage(m);
                            } else {
                                Message m = resultHandler.obtainMessage();
                                m.what = 300;
                                resultHandler.sendMessage(m);
                            }
                            progressDialog.dismiss();
                        }
                    }).start();
                    break;
            }
        }

    }

    /**
     * Static, so it holds no implicit reference to the activity, and the WeakReference does not
     * keep a finished activity reachable through queued messages.
     */
    static class ResultHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public ResultHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The codes 200 and 300 must match those sent in onActivityResult; any other code is
            // ignored.
            switch (msg.what) {
                case 200:
                    Toast.makeText(activityRef.get(), "解析成功，结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 300:
                    Toast.makeText(activityRef.get(), "解析图片失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * A new dialog is built on each call. showState hides or shows the whole state row, and
     * showExplain the explanation text, so a string passed with its flag false is never displayed.
     * The OK listener is empty and relies on the button's default dismissal.
     */
    private void showStateDialog(String state, String explain, boolean showState, boolean showExplain) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_state_qr, null);
        LinearLayout stateLayout = (LinearLayout) view.findViewById(R.id.ll_state_dialogview_qr);
        TextView stateText = (TextView) view.findViewById(R.id.tv_state_dialogview_qr);
        TextView explainText = (TextView) view.findViewById(R.id.tv_explain_view_qr);
        if (showState) {
            stateLayout.setVisibility(View.VISIBLE);
            stateText.setText(state);
        } else {
            stateLayout.setVisibility(View.GONE);
        }
        if (showExplain) {
            explainText.setVisibility(View.VISIBLE);
            explainText.setText(explain);
        } else {
            explainText.setVisibility(View.GONE);
        }
        builder.setView(view);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * After the first call, the same dialog and its EditText are reused. The button listeners use
     * setDialogShowing to decide whether the dialog may close after a click.
     */
    private void showInputDialog() {
        if (inputDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_input_scan, null);
            builder.setView(view);
            final EditText inputEdit = (EditText) view.findViewById(R.id.et_view_dialog_input_scan);
            inputEdit.setHint("请输入" + getTypeLabel());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Surrounding spaces are trimmed, so input made only of spaces counts as
                    // empty.
                    String s = inputEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.postShort("请输入" + getTypeLabel());
                        // Passing false sets Dialog's private mShowing flag, so the dismiss call
                        // finds the dialog not showing and leaves it open for another try.
                        setDialogShowing((Dialog) dialog, false);
                    } else {
                        // The field is cleared before closing, so the reused dialog opens empty
                        // next time; the text then takes the same path as a scanned code.
                        inputEdit.setText("");
                        setDialogShowing((Dialog) dialog, true);
                        handleResult(s);
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sets mShowing back to true so Cancel can close a dialog that an earlier
                    // empty entry left with the flag false.
                    setDialogShowing((Dialog) dialog, true);
                }
            });
            inputDialog = builder.create();
        }
        // Prevents a second show() when the button is tapped while the dialog is already up.
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
    }

    /**
     * For an AlertDialog, getSuperclass() is Dialog, where mShowing is declared. If the lookup or
     * the write throws, the exception is swallowed and the dismiss call in the try block does not
     * run.
     */
    private void setDialogShowing(Dialog dialog, boolean shown) {
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, shown);
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}

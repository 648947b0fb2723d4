/*
 * Shows the full grid of feature tiles passed in by the caller and opens a tapped tile's screen
 * based on the tile's name. start packs the list as a parcelable extra, initView reads it back and
 * builds a four-column grid, and initData gives the list to the adapter along with the click
 * listener. The three scan tiles go through FunctionCameraPermissions.requestCamera, which works
 * with the PermissionsDispatcher-annotated methods here. openQrCapture runs once the camera is
 * allowed, showCameraRationale explains the need first, and the denied and never-ask handlers show
 * toasts. onRequestPermissionsResult passes the system's answer back into that flow.
 */
package com.peltelix.yly.HMessenger.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.adapter.FunctionAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.tools.MainGridItemDecoration;
import com.peltelix.yly.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 全部应用
 */

@RuntimePermissions
public class FunctionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * context must be an Activity, because startActivityForResult is called on it, and
     * functionList must be an ArrayList for the Parcelable cast; otherwise a ClassCastException is
     * thrown. The request code is 0.
     */
    public static void start(Context context, List<Function> functionList) {
        Intent intent = new Intent(context, FunctionActivity.class);
        intent.putParcelableArrayListExtra("bean", (ArrayList<? extends Parcelable>) functionList);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView functionList;

    private FunctionAdapter functionAdapter;

    /**
     * Read from the "bean" extra in initView. It is null if the screen was started without that
     * extra.
     */
    private List<Function> functions;
    /**
     * Created on the first rationale request and shown again on later ones.
     */
    private Dialog permissionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function;
    }

    @Override
    protected void initView() {
        // Reads the list back under the same "bean" key that start wrote it to.
        functions = getIntent().getParcelableArrayListExtra("bean");
        new TitleBuilder(this).setTitleText("全部应用")
                .setHMessenger()
                .build();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_function);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        functionList = (RecyclerView) findViewById(R.id.rv_function);
        // Lays the tiles out four per row.
        functionList.setLayoutManager(new GridLayoutManager(this, 4));
        MainGridItemDecoration mainGridItemDecoration = new MainGridItemDecoration(this,1,R.color.gray_light);
        mainGridItemDecoration.setDrawOuterBorder(true);
        functionList.addItemDecoration(mainGridItemDecoration);
        // The adapter starts empty; initData supplies the tile list.
        functionAdapter = new FunctionAdapter(this, null);
        functionList.setAdapter(functionAdapter);
    }

    @Override
    protected void initData() {
        functionAdapter.setNewData(functions);
        functionAdapter.setOnItemClickListener(new FunctionItemClickListener());
    }

    @Override
    public void onRefresh() {
        // Turns the indicator off at once, so a pull leaves the tiles unchanged and no spinner
        // stays on screen.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Call only through FunctionCameraPermissions.requestCamera, so the
     * camera permission is checked or requested first. Types 0 to 4 each pick a title; any other
     * type sends an empty title.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void openQrCapture(int type) {
        Intent intent = new Intent(this, QRCaptureActivity.class);
        String title = "";
        if (type == QRCaptureActivity.TYPE_REGISTER) {
            title = "挂号扫码";
        } else if (type == QRCaptureActivity.TYPE_ORDER) {
            title = "取货扫码";
        } else if (type == QRCaptureActivity.TYPE_GENE) {
            title = "基因扫码";
        } else if (type == 3) {
            title = "医师审核";
        } else if (type == 4) {
            title = "自营取货扫码";
        }
        intent.putExtra("title", title);
        // Passes type on together with the title, so the capture screen receives the same code
        // that chose the title.
        intent.putExtra("type", type);
        // Sends the color resource id, not a resolved color value.
        intent.putExtra("color", R.color.maincolor_hmessenger);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call keeps the base handling. The forwarded result then lets
        // FunctionCameraPermissions route a camera request to openQrCapture or to the denied or
        // never-ask handler.
        FunctionCameraPermissions.onRequestResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(final PermissionRequest request) {
        // Built on the first call only; later calls show the same dialog again.
        if (permissionDialog == null) {
            permissionDialog = DialogUtils.buildDialog(this,
                    "提示",
                    getResources().getString(R.string.permission_camera_rationale),
                    "确定",
                    "取消",
                    true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // proceed() lets the permission request go on to the system prompt.
                            request.proceed();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // cancel() ends the request without the system prompt, which in
                            // PermissionsDispatcher leads to the OnPermissionDenied handler.
                            request.cancel();
                        }
                    }).create();
        }
        permissionDialog.show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        showToast(getResources().getString(R.string.permission_camera_denied));
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        showToast(getResources().getString(R.string.permission_camera_never));
    }

    /**
     * Matches the tapped tile's name against a fixed set of titles; a name that matches none of
     * them does nothing. The three scan titles pass a QRCaptureActivity type and need the camera
     * permission. The other titles open their screen directly, with the same text as its title,
     * and some also pass the theme color resource.
     */
    private class FunctionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data, which is the list set in initData, so
            // every item is a Function.
            String title = ((Function) adapter.getData().get(position)).getName();
            Intent intent = new Intent();
            intent.putExtra("title", title);

            if (title.equals("挂号扫码")) {
                FunctionCameraPermissions.requestCamera(FunctionActivity.this, QRCaptureActivity.TYPE_REGISTER);
            } else if (title.equals("取货扫码")) {
                FunctionCameraPermissions.requestCamera(FunctionActivity.this, QRCaptureActivity.TYPE_ORDER);
            } else if (title.equals("基因扫码")) {
                FunctionCameraPermissions.requestCamera(FunctionActivity.this, QRCaptureActivity.TYPE_GENE);
            } else if (title.equals("软件下载")) {
                RelativeDownActivity.start(FunctionActivity.this, "软件下载");
            } else if (title.equals("联系客服")) {
                ContactUsActivity.start(FunctionActivity.this, "联系客服", R.color.maincolor_hmessenger);
            } else if (title.equals("取样统计")) {
                TakeActivity.start(FunctionActivity.this, "取样统计");
            } else if (title.equals("药品目录")) {
                DrugProductActivity.start(FunctionActivity.this, Constants.codeSix, "药品目录", R.color.maincolor_hmessenger);
            } else if (title.equals("药品库存")) {
                DrugStockActivity.start(FunctionActivity.this, "药品库存");
            } else if (title.equals("药品出库统计")) {
                OutGoingActivity.start(FunctionActivity.this, "药品出库统计");
            } else if (title.equals("药品订单")) {
                DrugOrderActivity.start(FunctionActivity.this, "药品订单");
            } else if (title.equals("取样汇总")) {
                TakeManageActivity.start(FunctionActivity.this, "取样汇总");
            } else if (title.equals("耗材订单")) {
                InsOrderManageActivity.start(FunctionActivity.this, "耗材订单", R.color.maincolor_hmessenger);
            } else if (title.equals("耗材出库统计")) {
                InsSaleCountActivity.start(FunctionActivity.this, "耗材出库统计", R.color.maincolor_hmessenger);
            } else if (title.equals("耗材库存")) {
                InsStockActivity.start(FunctionActivity.this, "耗材库存");
            } else if (title.equals("耗材目录")) {
                InsProductActivity.start(FunctionActivity.this, "耗材目录", Constants.codeSix, R.color.maincolor_hmessenger);
            }
        }
    }
}

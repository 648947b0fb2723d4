/*
 * Home screen listing module entries; tapping one opens that module's activity, and the last entry
 * checks for an app update. Creation runs checkForUpdate(true), which posts to the version API and
 * shows a non-cancelable dialog only if the server version is newer and isNeedUpdate is 0;
 * declining that dialog closes the activity. Tapping the version entry runs checkForUpdate(false),
 * which offers an optional update or reports that the app is current. Confirming either dialog
 * goes through ApkDownloadPermissions, which calls back startDownload, showStorageRationale or the
 * denial handlers here. Two back presses within two seconds finish the activity.
 */
package com.peltelix.yly;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.ui.activity.MainBaoliandengActivity;
import com.peltelix.yly.DrugManager.ui.MainDrugManagerActivity;
import com.peltelix.yly.GMaster.ui.MainGMasterActivity;
import com.peltelix.yly.HFoodManager.ui.MainHFoodManagerActivity;
import com.peltelix.yly.HMessenger.ui.MainHMessengerActivity;
import com.peltelix.yly.InsManager.ui.MainInsManagerActivity;
import com.peltelix.yly.Marrival.ui.MainMArrivalActivity;
import com.peltelix.yly.SAngel.ui.activity.MainSangelActivity;
import com.peltelix.yly.SShop.ui.activity.GoodCommentActivity;
import com.peltelix.yly.SShop.ui.activity.MainShopActivity;
import com.peltelix.yly.common.adapter.MainAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.APKUpdate;
import com.peltelix.yly.common.bean.Main;
import com.peltelix.yly.common.api.VersionApi;
import com.peltelix.yly.common.service.DownloadApkService;
import com.peltelix.yly.common.util.AreaUtils;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.GsonUtils;
import com.peltelix.yly.common.util.NetUtils;
import com.peltelix.yly.common.util.ServiceUtils;
import com.peltelix.yly.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The storage callbacks are driven by ApkDownloadPermissions, which onRequestPermissionsResult
 * calls directly.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private MainAdapter adapter;
    /**
     * Time in ms of the last back press that only showed the exit toast; it starts at 0, so the
     * first press always shows the toast.
     */
    private long lastBackPressedTime;

    private ProgressDialog progressDialog;
    /**
     * updateDialog and forceUpdateDialog are rebuilt on every show, and their button listeners
     * dismiss them through these fields; latestVersionDialog is built once and reused.
     */
    private Dialog updateDialog;
    private Dialog forceUpdateDialog;
    private Dialog latestVersionDialog;

    /**
     * Installed version name, refreshed at the start of each check and read later by the response
     * callback for the comparison.
     */
    private String currentVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The adapter starts empty and gets its data from setNewData at the end of initView.
        adapter = new MainAdapter(this,null);
        recyclerView.setAdapter(adapter);

        // Display order is set by the add calls below, not by the declarations. The click handler
        // matches on label text rather than position, so labels here and in initData must stay
        // identical.
        List<Main> mainItems = new ArrayList<>();
        Main marrival = new Main(R.drawable.logo_marrival,"财神驾到");
        Main drugmanager = new Main(R.drawable.logo_drugmanager,"药品驿站");
        Main insManager = new Main(R.drawable.logo_insmanager,"耗材驿站");
        Main gmasster = new Main(R.drawable.logo_gmaster,"解码专家");
        Main sangel = new Main(R.drawable.logo_sangel,"阳光天使");
        Main hmessenger = new Main(R.drawable.logo_hmessenger,"健康使者");
        // The padding spaces are why the click handler matches this label with contains instead of
        // equals.
        Main baoliandeng = new Main(R.drawable.logo_baoliandeng,"  宝莲灯  ");
        Main hfood = new Main(R.drawable.logo_hfood,"健食驿站");
        Main shop = new Main(R.drawable.logo_shop,"龙商云超");
        // getVersionName yields an empty string on failure, and this label still ends with the
        // check-for-update text that the click handler matches with contains.
        Main version = new Main(R.drawable.ic_attention,"当前版本：" + getVersionName() + "\n\n点击检查更新");
        mainItems.add(sangel);
        mainItems.add(drugmanager);
        mainItems.add(insManager);
        mainItems.add(gmasster);
        mainItems.add(hmessenger);
        mainItems.add(baoliandeng);
        mainItems.add(marrival);
        mainItems.add(hfood);
        mainItems.add(shop);
        mainItems.add(version);

        adapter.setNewData(mainItems);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is resolved by its label; a label that matches no branch does
                // nothing.
                Main main = (Main) adapter.getData().get(position);
                String name = main.getName();
                if (name.equals("阳光天使")){
                    MainSangelActivity.start(MainActivity.this);
                }else if (name.equals("药品驿站")){
                    MainDrugManagerActivity.start(MainActivity.this);
                }else if (name.equals("耗材驿站")){
                    MainInsManagerActivity.start(MainActivity.this);
                }else if (name.equals("解码专家")){
                    MainGMasterActivity.start(MainActivity.this);
                }else if (name.equals("健康使者")){
                    MainHMessengerActivity.start(MainActivity.this);
                }else if (name.equals("财神驾到")){
                    MainMArrivalActivity.launch(MainActivity.this);
                }else if (name.contains("宝莲灯")) {
                    MainBaoliandengActivity.start(MainActivity.this);
                }else if (name.equals("健食驿站")){
                    MainHFoodManagerActivity.launch(MainActivity.this);
                }else if (name.equals("龙商云超")){
                    MainShopActivity.start(MainActivity.this);
                }else if (name.equals("测试")){
                    GoodCommentActivity.start(MainActivity.this);
                }else if (name.contains("检查更新")){
                    // A running DownloadApkService means a download is already in progress, so the
                    // user is pointed to the notification and no new check starts.
                    if (ServiceUtils.isServiceRunning(MainActivity.this, DownloadApkService.class.getName())) {
                        MainActivity.this.showToast("当前正在下载，请到通知栏中查看进度");
                    } else {
                        MainActivity.this.checkForUpdate(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation; in automatic mode only a required newer version shows any
        // dialog.
        checkForUpdate(true);
    }

    private void checkForUpdate(final boolean automatic) {
        currentVersion = getVersionName();
        if (currentVersion == null || currentVersion.length() == 0) {
            showToast("信息有误，请稍后再试");
        }
        // Stays up until onComplete dismisses it.
        showProgressDialog();
        Map<String,String> params = new HashMap<>();
        params.put("VersionType","11");
        NetUtils.postRequest(this, VersionApi.getVersionUrl(), params, this, new NetUtils.RequestCallback() {
            @Override
            public void onResult(String result) {
                // Status 1 passes handleUpdateStatus; any other status shows the server message
                // and skips the version comparison.
                APKUpdate apkUpdate = (APKUpdate) GsonUtils.fromJson(result, APKUpdate.class);
                if (handleUpdateStatus(apkUpdate.getStatus(), apkUpdate.getMessage())) {
                    String versionNo = apkUpdate.getMessageJson().getVersionNo();
                    String url = apkUpdate.getMessageJson().getUrl();
                    // Only -1 counts as an available update. In the manual path any other result
                    // shows the up-to-date dialog.
                    int diff = AreaUtils.compareVersions(currentVersion, versionNo);
                    if (automatic){
                        // Automatic path: a newer version with isNeedUpdate 0 forces the dialog;
                        // any other combination shows nothing.
                        if (diff == -1 && apkUpdate.getMessageJson().getIsNeedUpdate() == 0){
                            showForceUpdateDialog(versionNo, url);
                        }
                    }else {
                        if (diff == -1){
                            showUpdateDialog(versionNo, url);
                        }else {
                            showLatestVersionDialog();
                        }
                    }
                } else {
                    showToast(apkUpdate.getMessage());
                }
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Exception e, int responseCode) {
                showNetworkError(e, responseCode);
            }
        });
    }

    /**
     * Returns the installed package's versionName, or an empty string if the package lookup
     * throws.
     */
    private String getVersionName() {
        String version = "";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    protected void showProgressDialog() {
        // Skipped while the activity is finishing, so no dialog is shown for a window that is
        // going away.
        if (!isFinishing()) {
            // Created once and reused; being non-cancelable keeps it up until onComplete dismisses
            // it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("请稍后");
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showNetworkError(Exception e, int errorCode) {
        // Status 400 and status 500 each get their own message; every other code gets the generic
        // one.
        if (errorCode == 400) {
            showToast("服务器异常，请稍后再试");
        } else if (errorCode == 500) {
            showToast("服务器错误，请稍后再试");
        } else {
            showToast("服务器数据异常，请稍后再试");
        }
    }

    /**
     * Returns true only for status 1; for any other status it shows msg and returns false.
     */
    protected boolean handleUpdateStatus(int statusCode, String msg) {
        switch (statusCode) {
            case 1:
                return true;
            default:
                break;
        }
        showToast(msg);
        return false;
    }

    /** 显示更新对话框 */
    public void showUpdateDialog(final String versionName, final String url) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示").setMessage("当前最新版本为" + versionName + "\n是否更新？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field already holds the dialog created below by the time any button
                        // can be clicked.
                        updateDialog.dismiss();
                        if (ServiceUtils.isServiceRunning(MainActivity.this, DownloadApkService.class
                                .getName())) {
                            ToastUtils.showShort("正在下载中...可在通知栏中进行查看");
                        } else {
                            // This call only checks the storage permission; the download itself
                            // starts in startDownload once the permission is held.
                            ApkDownloadPermissions.downloadApk(MainActivity.this, url, versionName);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateDialog.dismiss();
                    }
                });
        updateDialog = dialog.create();
        updateDialog.show();
    }

    public void showForceUpdateDialog(final String versionName, final String url) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示").setMessage("当前最新版本为" + versionName + "\n是否更新？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        forceUpdateDialog.dismiss();
                        if (ServiceUtils.isServiceRunning(MainActivity.this, DownloadApkService.class
                                .getName())) {
                            ToastUtils.showShort("正在下载中...可在通知栏中进行查看");
                        } else {
                            ApkDownloadPermissions.downloadApk(MainActivity.this, url, versionName);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        forceUpdateDialog.dismiss();
                        // Declining the required update closes the home screen.
                        finish();
                    }
                });
        forceUpdateDialog = dialog.create();
        // Non-cancelable, so neither back nor an outside tap can skip the choice.
        forceUpdateDialog.setCancelable(false);
        forceUpdateDialog.show();
    }

    /**
     * Reached through ApkDownloadPermissions once storage write is granted; the service receives
     * the url, the version name and the app name under these keys.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startDownload(String url, String versionName) {
        Intent intent = new Intent(this, DownloadApkService.class);
        intent.putExtra("url", url);
        intent.putExtra("versionName", versionName);
        intent.putExtra("basecnname", getResources().getString(
                R.string.app_name));
        startService(intent);
    }

    public void showLatestVersionDialog() {
        // Built on the first call only; later checks show the same dialog again.
        if (latestVersionDialog == null) {
            latestVersionDialog = DialogUtils.buildSingleListenerDialog(MainActivity.this, "提示",
                    "当前已是最新版本", "确定", null, true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        latestVersionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result; ApkDownloadPermissions ignores codes other than its own.
        ApkDownloadPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorageRationale(final PermissionRequest request) {
        DialogUtils.buildConfirmDialog(MainActivity.this,
                getResources().getString(R.string.permission_exterstorage_rationale),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                }).show();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermissionDenied() {
        // Reached on a plain denial, or when the rationale dialog is cancelled.
        showToast(getResources().getString(R.string.permission_exterstorage_denied));
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermissionNeverAskAgain() {
        // Reached when the permission is denied and the system will no longer show the prompt.
        showToast("当前SD卡权限被拒绝，无法下载APK到SD卡中，请在权限管理中打开此应用的SD卡权限");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press, or any press more than 2000 ms after the recorded one, shows a toast
        // and records the time; a press within 2000 ms finishes. Presses at 10000 and 11500
        // finish; presses at 10000 and 12500 only show the toast twice. Returning true consumes
        // the key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
                showToast("再按一次退出示例程序");
                lastBackPressedTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

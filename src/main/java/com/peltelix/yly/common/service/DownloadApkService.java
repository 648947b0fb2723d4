/*
 * Downloads an APK from the "url" extra into the public Downloads folder, shows its progress in a
 * notification and opens the package installer when it finishes. onStartCommand checks the intent,
 * storage and file name, then calls startDownload. startDownload posts the notification and starts
 * a tagged OkGo request. The request's callbacks update that notification, start installApk on
 * success, and clear the notification and stop the service at the end. Notification id 21 and the
 * "down" tag tie these steps together, so onDestroy can cancel both.
 */
package com.peltelix.yly.common.service;

import okhttp3.Call;
import okhttp3.Response;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.peltelix.yly.R;
import com.peltelix.yly.common.util.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 下载apk安装包，存储于download文件夹
 */
public class DownloadApkService extends Service {

    private String downloadUrl;
    private NotificationManager notificationManager;
    private String TAG = "DownloadApkService";
    private String savePath;
    private Context context;
    private Notification notification;
    /**
     * Last whole percent drawn in the notification, so redraws happen only when the percent rises.
     */
    private int lastProgress = 0;
    private String baseName;
    private String versionName;
    private String fileName;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        context = this;
        // A null intent comes from a restart after the process was killed; START_NOT_STICKY stops
        // the system from retrying with another null intent.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        //1.get intent params
        downloadUrl = intent.getStringExtra("url");
        baseName = intent.getStringExtra("basecnname");
        versionName = intent.getStringExtra("versionName");

        // Example: basecnname "Demo" and versionName "1.2" give "Demo_1.2.apk". A missing extra
        // becomes the text "null" in the name.
        fileName = baseName + "_" + versionName + ".apk";
        //2.get save path
        if (!TextUtils.isEmpty(downloadUrl)) {
            // When the url is empty, no download is started and the service keeps running.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            } else {
                stopSelf();//no storage return
                ToastUtils.postLong("下载apk文件失败，无存储空间");
                return super.onStartCommand(intent, flags, startId);
            }

            // Rejects names that resolve outside Downloads, for example a versionName containing
            // "/../".
            if (!isInsideDir(new File(savePath), new File(savePath, fileName))) {
                stopSelf();
                ToastUtils.postLong("下载apk文件失败");
                return super.onStartCommand(intent, flags, startId);
            }

            startDownload();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            // The trailing separator stops a sibling from passing: with base "/sdcard/Download",
            // the path "/sdcard/Download2/a.apk" fails because it does not start with
            // "/sdcard/Download/".
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void startDownload() {

        // This must run before the request starts, because the progress callback uses notification
        // and notificationManager.
        showNotification();

        ToastUtils.showShort("示例应用下载开始，请到通知栏中查看进度");

        // The "down" tag lets onDestroy cancel the request. The connect timeout is 20,000 ms.
        GetRequest request = OkGo.get(downloadUrl)
                .tag("down")
                .connTimeOut(20_000L);
        request.execute(new FileCallback(savePath, fileName) {
            @Override
            public void onAfter(@Nullable File file, @Nullable Exception e) {
                onDownloadFinished(file, e);
            }


            @Override
            public void onSuccess(File file, Call call, Response response) {
                handleDownloaded(file, call, response);
            }

            public void handleDownloaded(File file, Call call, Response response) {
                ToastUtils.showLong("apk文件已下载到:" + file.getAbsolutePath());
                installApk(getApplication(), file);
            }


            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                // The percent is worked out again from the byte counts: 512 of 2048 bytes gives
                // 25.0, so the notification is redrawn only if lastProgress is below 25.
                progress = (float) currentSize / totalSize * 100;
                if ((int) progress > lastProgress) {
                    notification.contentView.setProgressBar(R.id.prg_bar, (int) totalSize, (int) currentSize, false);
                    notification.contentView.setTextViewText(R.id.tv_prog, "正在下载" + baseName + "    " + (int) progress + "%");
                    // Uses the same id 21 as showNotification, so the existing notification is
                    // updated in place.
                    notificationManager.notify(21, notification);
                    lastProgress = (int) progress;

                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showLong("下载异常，请稍后再试");
                notificationManager.cancel(21);
                stopSelf();
            }

            // Runs from onAfter after a success or an error, so it always removes the notification
            // and stops the service.
            public void onDownloadFinished(@Nullable File file, @Nullable Exception e) {
                super.onAfter(file, e);
                notificationManager.cancel(21);

                stopSelf();
            }


        });
    }

    /**
     * 安装apk
     *
     * @param file apk文件路径
     */
    public void installApk(Context context, File file) {
        Intent intent = new Intent();
        //以新任务方式启动安装界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        //执行的数据类型
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(
                    context,
                    getPackageName() + ".fileprovider",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        //开始安装
        context.startActivity(intent);

    }

    /**
     * 显示通知栏
     *
     */
    private void showNotification() {
        // The custom layout holds prg_bar and tv_prog, which downloadProgress fills in.
        notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(baseName + "开始下载")
                .setCustomContentView(new RemoteViews(getApplication().getPackageName(), R.layout.layout_down_progress))
                .build();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(21, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the service cancels the download that is still running.
        OkGo.getInstance().cancelTag("down");
        // Null when the service is stopped before showNotification ever ran.
        if (notificationManager != null) {
            notificationManager.cancel(21);
        }
        stopSelf();
    }
}

// Stand-in for OkGo 2.x's com.lzy.okgo.callback.FileCallback: writes the answer's body to destFileDir/destFileName, reporting progress.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** downloadProgress runs on the main thread at most every 200 ms, and once at the end. */
    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        Handler delivery = new Handler(Looper.getMainLooper());
        long start = System.nanoTime() / 1000000;
        long lastReport = start - 200;
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.nanoTime() / 1000000;
                if (now - lastReport >= 200 || current == total) {
                    lastReport = now;
                    final long done = current;
                    final long speed = done * 1000 / Math.max(1, now - start);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(done, total, total > 0 ? (float) done / total : 0, speed);
                        }
                    });
                }
            }
        }
        return file;
    }
}

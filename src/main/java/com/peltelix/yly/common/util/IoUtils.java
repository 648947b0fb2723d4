/*
 * Stream helpers: closeQuietly closes any number of resources while swallowing errors, and
 * copyFile uses it to release both streams after a buffered copy.
 */
package com.peltelix.yly.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class IoUtils {

    public static void closeQuietly(Closeable... closeables) {
        // A null array and null entries are skipped; a close that fails is printed and the rest
        // are still closed.
        if (closeables == null || closeables.length == 0) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean copyFile(File fileIn, File fileOut) {
        boolean success = false;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        File parent = fileOut.getParentFile();
        // Missing parent folders are created first; if that fails, nothing is copied and false is
        // returned.
        if (parent.exists() || parent.mkdirs()) {
            try {
                bis = new BufferedInputStream(new FileInputStream(fileIn));
                bos = new BufferedOutputStream(new FileOutputStream(fileOut));
                byte[] buf = new byte[4096];
                int len;
                while ((len = bis.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                bos.flush();
                // True only after every byte is written and flushed; an existing target is
                // overwritten.
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(bis, bos);
            }
        }
        return success;
    }
}

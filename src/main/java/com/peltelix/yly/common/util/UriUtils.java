/*
 * Turns a picked image's Uri into a file path by one of three routes: document Uris from the media
 * or downloads providers, other content Uris, and file Uris. The first two routes end in
 * queryPath, which reads the DATA column of the first matching row.
 */
package com.peltelix.yly.common.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册选择返回的 Intent 转为图片文件路径
 */
public class UriUtils {

    /**
     * Returns null when the intent carries no Uri or the path can't be found.
     */
    public static String getPathFromIntent(Context context, Intent intent) {
        if (intent == null || intent.getData() == null) {
            return null;
        }
        Uri uri = intent.getData();
        // Document Uris exist from API 19; document Uris from any other authority fall through to
        // null.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A document id such as "image:42" gives "42", the row id looked up in the
                // external images table.
                String id = docId.split(":")[1];
                return queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                try {
                    // Download document ids must be plain numbers; any other id gives null.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                } catch (NumberFormatException e) {
                    return null;
                }
                return queryPath(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String queryPath(Context context, Uri uri, String selection, String[] args) {
        String path = null;
        // Only the DATA column is requested. With no matching row the path stays null, and the
        // cursor is closed either way.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}

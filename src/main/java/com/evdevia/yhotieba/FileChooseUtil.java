/*
 * Turns a file-picker result Uri into a path that can be opened from the file system. A file Uri
 * simply yields its own path. Any other Uri is read through the ContentResolver and copied in
 * 4096-byte chunks into the app's cache directory under the document's display name, and the
 * absolute path of that copy is returned. displayName asks the provider for the name and falls
 * back to the Uri's last path segment.
 */
package com.evdevia.yhotieba;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把文件选择器返回的 Uri 换成 FileInputStream 能打开的路径。
 */
public class FileChooseUtil {
    private final Context mContext;

    private FileChooseUtil(Context context) {
        mContext = context;
    }

    /**
     * Each call returns a new instance; nothing is kept between calls.
     */
    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    /** file:// 返回其路径；content:// 把文档复制到缓存目录中同名的文件，返回该文件的路径 */
    public String getChooseFileResultPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A later document with the same name overwrites the earlier copy, because
        // FileOutputStream truncates an existing file.
        File file = new File(mContext.getCacheDir(), displayName(uri));
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = mContext.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0)).getName();
            }
        }
        // Used when the query gives no row or a null name; for example, a Uri ending in
        // document/words.txt gives words.txt.
        return new File(String.valueOf(uri.getLastPathSegment())).getName();
    }
}

/*
 * Saves and loads whole text files by name in the app's private files directory, encoding and
 * decoding them as UTF-8. Each method opens and closes its own stream, and any I/O error goes back
 * to the caller.
 */
package com.evdevia.yhotieba;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读写应用私有目录（getFilesDir()）中的文本文件。
 */
public class FileHelper {
    private final Context mContext;

    public FileHelper(Context context) {
        mContext = context;
    }

    /** 用 content 替换文件 name 的内容 */
    public void save(String name, String content) throws Exception {
        // MODE_PRIVATE replaces any earlier content of the file instead of appending to it.
        try (FileOutputStream out = mContext.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 返回文件 name 的全部内容 */
    public String read(String name) throws Exception {
        try (FileInputStream in = mContext.openFileInput(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // The bytes are decoded once at the end rather than per buffer, so a multi-byte
            // character split across two 4096-byte reads stays intact.
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}

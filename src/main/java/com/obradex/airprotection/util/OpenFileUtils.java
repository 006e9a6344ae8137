/*
 * Opens a file in another app by handing it a FileProvider content URI in a view intent with
 * temporary read permission, and shows a toast when no app can handle it.
 */
package com.obradex.airprotection.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 用系统中能处理该类型的应用打开文件(手册、安装包)
 */
public class OpenFileUtils {

    public static void openFile(File file, Context context) {
        String name = file.getName();
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the whole name
        // becomes the extension.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if ("apk".equals(ext)) {
            type = "application/vnd.android.package-archive";
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // An unknown type falls back to a wildcard so any viewer may be offered.
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortShow("没有可以打开该文件的应用");
        }
    }
}

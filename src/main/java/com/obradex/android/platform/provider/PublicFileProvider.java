package com.obradex.android.platform.provider;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 探索公共的文件供应者<br>
 */
public class PublicFileProvider extends FileProvider {

    /**
     * 获取特定文件的URI数据<br>
     * @param context context
     * @param file file
     * @return URI, 文件的URI数据
     */
    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".file.provider.public" and must match this
        // provider's manifest declaration.
        return getUriForFile(context, context.getPackageName() + ".file.provider.public", file);
    }
}

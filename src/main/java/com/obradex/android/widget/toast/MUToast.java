/*
 * Static entry for showing a toast through MToast; the three-argument form uses style "0", and
 * every call builds and shows a new toast.
 */
package com.obradex.android.widget.toast;

import android.content.Context;

/**
 * 提示框入口：样式 "0" 纯文本，"1" 成功，"2" 失败，"3" 警告（见 MToast）
 */
public class MUToast {

    public static void showText(Context context, String text, int duration) {
        showText(context, text, duration, "0");
    }

    public static void showText(Context context, String text, int duration, String style) {
        MToast.makeText(context, text, duration, style).show();
    }
}

/*
 * Passes info-level messages to android.util.Log when the compile-time STUTAS switch is true.
 */
package com.obradex.airprotection.util;

import android.util.Log;

/**
 * Log拦截
 */

public class LogUtils {
    private static final boolean STUTAS = true;//日志开关
    public static void logI(String Tag,String message){
        if (STUTAS){
            Log.i(Tag,message);
        }
    }
}

/*
 * Sends tagged messages to logcat and also appends them to per-level files (debug, info, error)
 * under NQ/ConfigSDK on external storage. File writes go through a single-thread executor, so they
 * run off the caller's thread, one at a time, in call order.
 */
package com.nq.configsdk.util;

import android.os.Environment;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Logger {

    /**
     * With one worker thread, LogWriter tasks never write the same daily file at once, and lines
     * keep the order of the calls.
     */
    private static final ExecutorService writerExecutor = Executors.newSingleThreadExecutor();

    /**
     * The storage path is read once, when the class is first loaded.
     */
    private static final String storageRoot = Environment.getExternalStorageDirectory().toString();
    /**
     * 日志根目录
     */
    private final static String sdkDir = storageRoot + "/NQ/ConfigSDK/";
    /**
     * 错误日志目录
     */
    private final static String errorLogDir = sdkDir + "error/";
    /**
     * 信息记录日志目录
     */
    private final static String infoLogDir = sdkDir + "info/";
    /**
     * 调试日志目录
     */
    private final static String debugLogDir = sdkDir + "debug/";


/*********************************
 *            Log Util           *
 *********************************/

    /**
     * 记录调试信息,将其从而输出控制台并写入调试日志文件
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
        writeLog(debugLogDir, tag, msg);
    }

    /**
     * 记录默认信息,将其从而输出控制台并写入默认日志文件
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
        writeLog(infoLogDir, tag, msg);
    }

    /**
     * 记录调试信息,将其从而输出控制台并写入错误日志文件
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
        writeLog(errorLogDir, tag, msg);
    }

    private static void writeLog(final String logDir, final String tag, final String msg) {
        writerExecutor.execute(new LogWriter(logDir, tag, msg));
    }

}

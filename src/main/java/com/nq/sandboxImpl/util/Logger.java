/*
 * Sends each message to logcat and, through a background thread, to a file under NQ/SandboxSDK on
 * external storage, with one subfolder per level. The single-thread executor runs LogWriter tasks
 * one at a time in submission order, so lines reach each file in call order without blocking the
 * caller.
 */
package com.nq.sandboxImpl.util;

import android.os.Environment;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件描述：日志写入与打印<br>
 *
 */
public final class Logger {
  private final static ExecutorService executor = Executors.newSingleThreadExecutor();

  private final static String storageRoot = Environment.getExternalStorageDirectory().toString();
  private final static String baseDir = storageRoot + "/NQ/SandboxSDK/";
  private final static String errorDir = baseDir + "error/";
  private final static String infoDir = baseDir + "info/";
  private final static String debugDir = baseDir + "debug/";
  private final static String performanceDir = baseDir + "performance/";

  public static void debug(String tag, String msg) {
      Log.d(tag, msg);

      writeLog(debugDir, tag, msg);
  }

  public static void info(String tag, String msg) {
      Log.i(tag, msg);

      writeLog(infoDir, tag, msg);
  }

  public static void error(String tag, String msg) {
      Log.e(tag, msg);

      writeLog(errorDir, tag, msg);
  }

  private static void writeLog(String dir, String tag, String message) {
    executor.execute(new LogWriter(dir, tag, message));
  }
}

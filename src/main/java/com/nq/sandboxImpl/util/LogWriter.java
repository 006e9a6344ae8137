/*
 * Appends one line to a per-day file and runs as a task on Logger's background executor. Each run
 * opens dir plus yyyy-MM-dd.log in append mode, creating parent folders if needed. It writes
 * "[time] [pid-threadId] tag : message".
 */
package com.nq.sandboxImpl.util;

import android.os.Process;
import android.text.format.DateFormat;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

final class LogWriter implements Runnable {

  private String dir;
  private String tag;
  private String message;

  LogWriter(String dir, String tag, String message) {
    this.dir = dir;
    this.tag = tag;
    this.message = message;
  }

  @Override public void run() {

    Date now = new Date();
    // The pattern letters kk give the hour as 1 to 24.
    String logTime = DateFormat.format("yyyy-MM-dd kk:mm:ss", now.getTime()).toString();
    String logDate = DateFormat.format("yyyy-MM-dd", now).toString();

    try {
      // dir is joined without a separator, so it must end with one; every Logger directory does.
      File logFile = new File(dir + logDate + ".log");

      if (!logFile.getParentFile().exists()) logFile.getParentFile().mkdirs();

      FileWriter writer = new FileWriter(logFile, true);
      writer.write("[" + logTime + "] "
              + "[" + Process.myPid() + "-" + Thread.currentThread().getId() + "] "
              + tag + " : " + message + "\n");
      writer.close();
    } catch (IOException e) {
      ThrowableExtension.printStackTrace(e);
    }
  }
}

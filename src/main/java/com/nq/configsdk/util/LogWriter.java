/*
 * When run, appends one line to a daily log file: logDir plus the current date plus ".log", opened
 * in append mode. The line has the form "[time] [pid-threadId] tag : message". Logger creates one
 * per call and runs it on its executor, so threadId is the writer thread, not the caller's.
 */
package com.nq.configsdk.util;

import android.text.format.DateFormat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Description:    本工具提供了日志操作
 */
final class LogWriter implements Runnable {

    private String message;
    private String tag;
    private String logDir;

    LogWriter(String logDir, String tag, String message) {
        this.logDir = logDir;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void run() {

        FileWriter writer;
        final Date now = new Date();
        final String currentTime = DateFormat.format("yyyy-MM-dd kk:mm:ss", now.getTime()).toString();
        final String currentDate = DateFormat.format("yyyy-MM-dd", now).toString();
        try {
            // logDir is joined without a separator, so it has to end with one, as Logger's
            // directories do; a missing parent directory is created first.
            File outFile = new File(logDir + currentDate + ".log");

            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }
            writer = new FileWriter(outFile, true);
            StringBuilder lineToWrite = new StringBuilder();
            lineToWrite.append("[").append(currentTime).append("] [").append(android.os.Process.myPid()).append("-")
                    .append(Thread.currentThread().getId()).append("] ").append(tag).append(" : ").append(message).append("\n");
            writer.write(lineToWrite.toString());
            writer.close();
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}

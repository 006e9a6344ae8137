/*
 * Static logging helpers that send messages to Android logcat when one flag is on, and append them
 * to a text file on external storage, one file per month, when a second flag is on. writeLogFile
 * always echoes the message through info first, so logcat output follows logEnabled even when file
 * writing is off. It then builds the file path from the current year and month and appends a
 * timestamped entry. Both flags are package-visible static fields shared by every caller.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class NativeLog {

    /**
     * When false, info, error and debug drop their messages, and so does the logcat echo inside
     * writeLogFile.
     */
    static boolean logEnabled = true;

    /**
     * Controls only the file part of writeLogFile; the logcat echo above it does not check this
     * flag.
     */
    static boolean fileLogEnabled = true;

    public static void info(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void writeLogFile(String message) {
        info("emmNativeLog", message);
        if (!fileLogEnabled) {
            return;
        }
        // Null or empty messages still reach logcat through the echo above but never create or
        // touch the file.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String sdStatus = Environment.getExternalStorageState();
        boolean isMediaExist = sdStatus.equals(Environment.MEDIA_MOUNTED);
        // When external storage is not mounted the message is dropped without any error.
        if (isMediaExist) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    .replace("", "")
                    + File.separator;
            String directory = path + "widgetone/log/";
            File directoryDir = new File(directory);
            if (!directoryDir.exists()) {
                directoryDir.mkdirs();
            }
            Time time = new Time();
            time.setToNow();
            int year = time.year;
            // Time.month is zero-based, so one is added: a time in March of year Y gives
            // emm_native_log_Y_3.txt, with no zero padding.
            int month = time.month + 1;
            String fileName = "emm_native_log_" + year + "_" + month + ".txt";
            File file = new File(directory + fileName);
            BufferedWriter out = null;
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // The true flag opens the file in append mode, so earlier entries in the month's
                // file are kept.
                out = new BufferedWriter(new FileWriter(file, true));
                Time t = new Time();
                t.setToNow();
                int y = t.year;
                int m = t.month + 1;
                int d = t.monthDay;
                int min = t.minute;
                int hour = t.hour;
                int sec = t.second;
                // Each entry is a carriage return, the date and time without zero padding, another
                // carriage return and then the message; for example 9:05:07 is written as 9:5:7.
                out.write("\r" + y + "-" + m + "-" + d + " " + hour + ":" + min + ":"
                        + sec + "\r" + message);
                out.flush();
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
    }

}

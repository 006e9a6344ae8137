package com.obradex.android.logger;

import android.util.Log;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.obradex.android.toolkit.utility.StringUtil;

/**
 * 日志类
 */
public class MULogger {

    /**
     * 设置用户标识
     *
     * @param identifier 用户标识或者用户名称
     */
    public static void setUserIdentifier(String identifier) {
        try {
            // A null identifier is sent as an empty nickname.
            String nick = StringUtil.nvl(identifier);
            Log.i("MULogger", nick);
            AliHaAdapter.getInstance().updateUserNick(nick);
        } catch (Exception e) {
            Log.w("MULogger", "setUserIdentifier", e);
        }
    }

    /**
     * 打印信息日志
     *
     * @param tag     标签
     * @param message 信息
     */
    public static void info(String tag, String message) {
        // Errors from logging are caught and written to the Android log, so logging never throws
        // into the caller.
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            // The message goes to the Android log first, then to the remote log service; a failure
            // in the second does not undo the first.
            Log.i(tagValue, messageValue);

            AliHaAdapter.getInstance().tLogService.logi(tagValue, tagValue, messageValue);
        } catch (Exception e) {
            Log.w("MULogger", "info", e);
        }
    }

    /**
     * 打印信息日志
     *
     * @param tag     标签
     * @param message 信息
     * @param tr      异常
     */
    public static void info(String tag, String message, Throwable tr) {
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            Log.i(tagValue, messageValue, tr);

            AliHaAdapter.getInstance().tLogService.logi(tagValue, tagValue, messageValue);
        } catch (Exception e) {
            Log.w("MULogger", "info", e);
        }
    }

    /**
     * 打印告警日志
     *
     * @param tag     标签
     * @param message 信息
     */
    public static void warn(String tag, String message) {
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            Log.w(tagValue, messageValue);

            AliHaAdapter.getInstance().tLogService.logw(tagValue, tagValue, messageValue);
        } catch (Exception e) {
            Log.w("MULogger", "warn", e);
        }
    }

    /**
     * 打印告警日志
     *
     * @param tag     标签
     * @param message 信息
     * @param tr      异常
     */
    public static void warn(String tag, String message, Throwable tr) {
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            // Here the throwable also goes to the remote service; the info and debug overloads
            // with a throwable pass it only to the Android log.
            Log.w(tagValue, messageValue, tr);

            AliHaAdapter.getInstance().tLogService.logw(tagValue, messageValue, tr);
        } catch (Exception e) {
            Log.w("MULogger", "warn", e);
        }
    }

    /**
     * 打印调试日志
     *
     * @param tag     标签
     * @param message 信息
     */
    public static void debug(String tag, String message) {
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            Log.d(tagValue, messageValue);

            AliHaAdapter.getInstance().tLogService.logd(tagValue, tagValue, messageValue);
        } catch (Exception e) {
            Log.w("MULogger", "debug", e);
        }
    }

    /**
     * 打印调试日志
     *
     * @param tag     标签
     * @param message 信息
     * @param tr      异常
     */
    public static void debug(String tag, String message, Throwable tr) {
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            Log.d(tagValue, messageValue, tr);

            AliHaAdapter.getInstance().tLogService.logd(tagValue, tagValue, messageValue);
        } catch (Exception e) {
            Log.w("MULogger", "debug", e);
        }
    }

    /**
     * 打印错误日志
     *
     * @param tag     标签
     * @param message 信息
     */
    public static void error(String tag, String message) {
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            Log.e(tagValue, messageValue);

            AliHaAdapter.getInstance().tLogService.loge(tagValue, tagValue, messageValue);
        } catch (Exception e) {
            Log.w("MULogger", "error", e);
        }
    }

    /**
     * 打印错误日志
     *
     * @param tag     标签
     * @param message 信息
     * @param tr      异常
     */
    public static void error(String tag, String message, Throwable tr) {
        try {
            String tagValue = StringUtil.nvl(tag);
            String messageValue = mask(message);

            Log.e(tagValue, messageValue, tr);

            AliHaAdapter.getInstance().tLogService.loge(tagValue, messageValue, tr);
        } catch (Exception e) {
            Log.w("MULogger", "error", e);
        }
    }

    /**
     * 屏蔽密码
     *
     * @param msg 信息
     * @return 屏蔽后的信息
     */
    public static String mask(String msg) {
        // A null message becomes "", and so does any regex failure, so callers always get a
        // non-null string.
        String ret = "";
        try {
            // Replaces everything after the first "password" or "passwd", in any case and across
            // line breaks, with "*****": "password=abc" becomes "password*****".
            ret = StringUtil.nvl(msg).replaceAll("(?is)(?<=password|passwd)(.+)", "*****");
        } catch (Exception e) {
            Log.w("MULogger", "setUserIdentifier", e);
        }

        return ret;
    }
}

/*
 * Holds static checks for calendar option values: allowed mode words, network URLs and strict
 * dates.
 */
package com.obradex.android.calendar.component.calibrationparameters;

import android.webkit.URLUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 参数值校验
 */
public class CalibrationOfParameters {

    public static boolean detectWhetherTheStringIsSingleOrRange(String value) {
        // The comparison is exact and case-sensitive; null gives false.
        return "single".equals(value) || "range".equals(value);
    }

    public static boolean detectWhetherTheStringIsPickerOrDisplay(String value) {
        return "picker".equals(value) || "display".equals(value);
    }

    public static boolean checkURLFormat(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * 是否为 yyyy-MM-dd 格式的有效日期
     */
    public static boolean checkWhetherItIsADate(String date) {
        // The pattern demands zero-padded digits, so a single-digit month or day fails before
        // parsing.
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Strict parsing rejects a pattern match that is not a real day, such as month 13 or day
        // 30 in month 02.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}

/*
 * Converts between Date values and text through SimpleDateFormat, with every overload funnelling
 * into one parse method or one four-argument format method. Missing locale or time zone arguments
 * are filled from the device defaults, and the UTC, GMT and CST helpers differ only in the fixed
 * zone they pass to format. Each call builds its own formatter, so no formatter state is shared
 * between callers. Failures are logged and reported as null rather than thrown, so callers must
 * check the result.
 */
package com.obradex.android.toolkit.utility;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("all")
public class DateUtil {

    private static final String TAG = "DateUtil";

    public static final String PATTERN_YMD = "yMd";
    public static final String PATTERN_YYYYMMDD = "yyyyMMdd";
    public static final String PATTERN_YYYYMMDD_HYPHEN = "yyyy-MM-dd";
    public static final String PATTERN_YMD_HYPHEN = "y-M-d";
    public static final String PATTERN_YYYYMMDD_SLASH = "yyyy/MM/dd";
    public static final String PATTERN_YMD_SLASH = "y/M/d";

    public static final String PATTERN_H24MS_COLON = "H:m:s";
    public static final String PATTERN_H12MS_COLON = "h:m:s";
    public static final String PATTERN_HH24MMSS_COLON = "HH:mm:ss";
    public static final String PATTERN_HH12MMSS_COLON = "hh:mm:ss";

    public static final String PATTERN_H24M_COLON = "H:m";
    public static final String PATTERN_H12M_COLON = "h:m";
    public static final String PATTERN_HH24MM_COLON = "HH:mm";
    public static final String PATTERN_HH12MM_COLON = "hh:mm";

    /**
     * Wraps a millisecond count since the epoch; no zone applies until the Date is formatted.
     */
    public static Date parseDate(long time) {
        return new Date(time);
    }

    public static Date parseDate(String datetime, String pattern) {
        return parseDate(datetime, pattern, Locale.getDefault());
    }

    /**
     * A bad pattern throws from the constructor and unparsable text throws from parse; both land
     * in the catch and give null. Parsing starts at the first character and uses the default zone,
     * so with pattern "H:m" the text "9:5" yields five past nine on the epoch day.
     */
    public static Date parseDate(String datetime, String pattern, Locale local) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, local);
            return format.parse(datetime);
        } catch (Exception e) {
            Log.e(TAG, "日期转换错误[" + datetime + "," + pattern + "]", e);
            return null;
        }
    }

    public static String format(Date datetime, String pattern) {
        return format(datetime, TimeZone.getDefault(), pattern, Locale.getDefault());
    }

    public static String format(Date datetime, String pattern, Locale local) {
        return format(datetime, TimeZone.getDefault(), pattern, local);
    }

    /**
     * The zone is set on the formatter before formatting, so the same instant prints differently
     * per zone; a null date or bad pattern throws inside the try and yields null.
     */
    public static String format(Date datetime, TimeZone timezone, String pattern, Locale local) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, local);
            format.setTimeZone(timezone);
            return format.format(datetime);
        } catch (Exception e) {
            Log.e(TAG, "日期格式化错误[" + datetime + "," + pattern + "," + timezone + "]", e);
            return null;
        }
    }

    /**
     * Reparses text from one pattern into another in the default zone and locale. If parsing
     * fails, the null date goes to format, whose catch turns it into a null result.
     */
    public static String convertFormat(String datetime, String sourcePattern, String targetPattern) {
        Date date = parseDate(datetime, sourcePattern);
        return format(date, targetPattern);
    }

    public static String getUTC(String pattern) {
        return getUTC(pattern, Locale.getDefault());
    }

    public static String getUTC(String pattern, Locale local) {
        // Takes the current instant at call time, so two calls can return different text.
        return format(new Date(), TimeZone.getTimeZone("UTC"), pattern, local);
    }

    public static String convertToUTC(Date date, String pattern) {
        return convertToUTC(date, pattern, Locale.getDefault());
    }

    public static String convertToUTC(Date date, String pattern, Locale local) {
        return format(date, TimeZone.getTimeZone("UTC"), pattern, local);
    }

    public static String getGMT(String pattern) {
        return getGMT(pattern, Locale.getDefault());
    }

    public static String getGMT(String pattern, Locale local) {
        // The "GMT+0000" custom ID is a fixed zero offset with no daylight saving, so its output
        // matches the UTC helpers.
        return format(new Date(), TimeZone.getTimeZone("GMT+0000"), pattern, local);
    }

    public static String convertToGMT(Date date, String pattern) {
        return convertToGMT(date, pattern, Locale.getDefault());
    }

    public static String convertToGMT(Date date, String pattern, Locale local) {
        return format(date, TimeZone.getTimeZone("GMT+0000"), pattern, local);
    }

    public static String getCST(String pattern) {
        return getCST(pattern, Locale.getDefault());
    }

    public static String getCST(String pattern, Locale local) {
        // "GMT+0800" is a fixed offset eight hours ahead of GMT; an instant at midnight GMT prints
        // as "08:00" with pattern "HH:mm".
        return format(new Date(), TimeZone.getTimeZone("GMT+0800"), pattern, local);
    }

    public static String convertToCST(Date date, String pattern) {
        return convertToCST(date, pattern, Locale.getDefault());
    }

    public static String convertToCST(Date date, String pattern, Locale local) {
        return format(date, TimeZone.getTimeZone("GMT+0800"), pattern, local);
    }
}

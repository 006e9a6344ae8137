/*
 * Converts between Date objects and text in the yyyy-MM-dd family of patterns and measures the
 * gaps between timestamps. Every method builds its own SimpleDateFormat with the default locale
 * and time zone, so no formatter state is shared between calls. Failures are logged and turned
 * into sentinel results: an empty string, null, false or -1, depending on the method.
 */
package com.obradex.airprotection.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    private static final String TAG = "DateUtil";
    /**
     * 默认的短日期格式
     */
    public static final String DEFAULT_SHORT_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 默认的时间格式
     */
    public static final String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 分钟个事件格式
     */
    public static final String DEFAULT_TIME_FORMAT_MIN = "yyyy-MM-dd HH:mm";
    /**
     * 默认的身份证号中的日期格式
     */
    public static final String DEFAULT_ID_CARD_FORMAT = "yyyyMMdd";
    /**
     * 默认的出生日期格式
     */
    public static final String DEFAULT_CARD_FINAL_FORMAT = "yyyy年MM月dd日";

    /**
     * date类型转String类型
     *
     * @param datetime
     * @param format
     * @return
     */
    public static String convertDateToStr(Date datetime, String format) {
        String time = "";
        try {
            // A null date gives an empty string. An invalid or null pattern throws inside the try
            // and is swallowed, which also gives an empty string.
            time = (datetime == null ? "" : new SimpleDateFormat(format).format(datetime));
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 字符串转日期
     *
     * @param strDate
     * @param pattern
     * @return
     */
    public static Date convertStrToDate(String strDate, String pattern) {
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            // Only ParseException is caught, so unparseable text yields null. A null string or an
            // invalid pattern still throws to the caller.
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            Log.d(TAG, "convertStrToDate: " + e.getMessage());
        }
        return date;
    }

    public static String getYMD(int n) {
        StringBuilder result = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so n may be negative or cross a year
        // end.
        calendar.add(Calendar.DATE, n);
        int y = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1. Single-digit months and days get a leading
        // zero, so month 3 and day 7 append "-03-07".
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DATE);
        result.append(y);
        if (m < 10) {
            result.append("-0").append(m);
        } else {
            result.append("-").append(m);
        }
        if (d < 10) {
            result.append("-0").append(d);
        } else {
            result.append("-").append(d);
        }
        return result.toString();
    }

    /**
     * @param start
     * @param end
     * @return
     */
    public static long getBetweenDays(String start, String end) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = myFormatter.parse(start);
            date2 = myFormatter.parse(end);
        } catch (ParseException e) {
            Log.d(TAG, "getBetweenDays: " + e.getMessage());
        }
        // Adding 0.5 before truncating rounds to the nearest whole day. A span shortened to 23
        // hours by a daylight-saving change still counts as 1, because 23/24 + 0.5 is about 1.46,
        // which truncates to 1.
        double diff = (date2.getTime() - date1.getTime()) / (1000.0 * 60 * 60 * 24) + 0.5;
        return (long) diff;
    }

    //获取当前时间
    public static String getTheCurrentTimeDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date());
    }

    //获取当前时间
    public static String getTheCurrentTimeLocal() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }

    /**
     * 比较2个时间
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean compareTime(String time1, String time2) {
        boolean finalResult = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // time1 must match yyyy-MM-dd HH:mm and time2 yyyy-MM-dd HH:mm:ss. The result is true
            // when time2 is at or after time1. A parse failure gives false, the same answer as
            // time2 being earlier.
            Date d1 = dateFormat.parse(time1);
            Date d2 = format.parse(time2);
            long diff = d2.getTime() - d1.getTime();
            if (diff >= 0) {
                finalResult = true;
            }
        } catch (Exception e) {
            Log.d(TAG, "compareTime: " + e.getMessage());
        }
        return finalResult;
    }

    /**
     * 比较2个时间并返回时间差(毫秒)
     *
     * @param time1
     * @param time2
     * @return
     */
    public static long compareTimeForLengthMin(String time1, String time2) {
        // Both parsed times carry zero milliseconds, so a real difference is always a multiple of
        // 1000. The -1 failure value therefore cannot be mistaken for a result.
        long millisecond = -1;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = dateFormat.parse(time1);
            Date d2 = format.parse(time2);
            long diff = d2.getTime() - d1.getTime();
            millisecond = diff;
        } catch (Exception e) {
            Log.d(TAG, "compareTime: " + e.getMessage());
        }
        return millisecond;
    }

    /**
     * 比较2个时间并返回时间差(毫秒)
     *
     * @param time1
     * @param time2
     * @return
     */
    public static long compareTimeForLength(String time1, String time2) {
        // Unlike compareTimeForLengthMin, both arguments need the seconds pattern. The -1 failure
        // value again cannot collide with a whole-second difference.
        long millisecond = -1;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = format.parse(time1);
            Date d2 = format.parse(time2);
            long diff = d2.getTime() - d1.getTime();
            millisecond = diff;
        } catch (Exception e) {
            Log.d(TAG, "compareTime: " + e.getMessage());
        }
        return millisecond;
    }

    @SuppressLint("SimpleDateFormat")
    public static String convertTime2Date(String time, String timePattern) {
        String date = "";
        try {
            // Any string matching timePattern is reduced to its yyyy-MM-dd date part. A parse
            // failure returns an empty string.
            Date time1 = new SimpleDateFormat(timePattern).parse(time);
            date = new SimpleDateFormat("yyyy-MM-dd").format(time1);
        } catch (ParseException e) {
            Log.e(TAG,e.getMessage());
        }
        return date;
    }

    /**
     * 毫秒转化为小时
     *
     * @return
     */
    public static long formatMs2Hour(long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        // Integer division by 3,600,000 truncates, so 5,400,000 ms (1.5 hours) gives 1, and
        // negative inputs round toward zero.
        long hour = (long) (ms / hh);
        return hour;
    }

    /**
     * 毫秒转化为分钟
     *
     * @return
     */
    public static long formatMs2Min(long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        // Division by 60,000 truncates the same way, so 90,000 ms gives 1 minute.
        long minutes = (long) (ms / mi);
        return minutes;
    }

}

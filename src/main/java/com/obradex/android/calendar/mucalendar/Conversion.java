/*
 * Static date helpers for a calendar. Special-date records are parsed from yyyy-MM-dd strings into
 * Dates at local midnight, collected into a Date-keyed map, and looked up per day to read their
 * work flag. Other helpers compute year bounds around a date, reformat millisecond timestamps and
 * read the clock. Map lookups match only when both sides build their Dates the same way, at
 * midnight in the default time zone.
 */
package com.obradex.android.calendar.mucalendar;

import android.text.TextUtils;

import com.obradex.android.calendar.component.model.GsonModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class Conversion {
    public static Date LocalToGTM(String date) {
        Date localeDate = null;
        // Empty or null input yields null. A string that fails to parse also yields null, after
        // its stack trace is printed.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            if (date != null) {
                sdf.setTimeZone(TimeZone.getDefault());
                // Parses in the default zone, so "2024-03-01" becomes local midnight of that day.
                localeDate = sdf.parse(date);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            }
        } catch (Exception pe) {
            ThrowableExtension.printStackTrace(pe);
        }
        return localeDate;
    }

    /**
     * 时间戳转 时间
     */
    public static String greenTimeConversionyyyymmdd(String timeStamp){
        // Non-numeric input throws NumberFormatException here, outside the try.
        Long time = Long.parseLong(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        String strDate = null;
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day before the final
            // format.
            date = format.parse(format.format(time));
            strDate = format.format(date);

        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return strDate;
    }

    public static HashMap<Date,GsonModel.SpecialDatesBean> listConvertedToMap(GsonModel model) {
        try {
            if (model == null || model.getSpecialDates() == null){
                return null;
            }
            HashMap<Date,GsonModel.SpecialDatesBean> specialDates = new HashMap<>();
            specialDates.clear();
            for (int i = 0;  i < model.getSpecialDates().size();i++) {
                // If two entries share a date string, the later one replaces the earlier. An empty
                // date gives a null key.
                specialDates.put(Conversion.LocalToGTM(model.getSpecialDates().get(i).getDate()),model.getSpecialDates().get(i));
            }
            return specialDates;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }

    }

    /**
     * 获得上一年的第一天
     * @param date
     * @return
     */
    public static Date getPreviousYearFirst(Date date){
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
        String yys = format1.format(date);
        int yyi=Integer.parseInt(yys);
        yyi--;
        // For any date in 2024 this builds "2023-01-01", which is parsed as local midnight.
        String previousYearFirstTime = yyi+"-01-01";
        SimpleDateFormat formatperviouts = new SimpleDateFormat("yyyy-MM-dd");
        Date previousYearFirst = date;
        try {
            previousYearFirst = formatperviouts.parse(previousYearFirstTime);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return previousYearFirst;
    }


    /**
     * 获得次年的最后一天
     * @param date
     * @return
     */
    public static Date getNextYearEnd(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        // Keeps month, day and time of day, so 2024-05-10 14:00 becomes 2025-05-10 14:00.
        calendar.set(Calendar.YEAR,(calendar.get(Calendar.YEAR)+1));
        Date nextYear = calendar.getTime();
        GregorianCalendar cal = (GregorianCalendar) Calendar
                .getInstance();
        cal.setTime(nextYear);
        int year = cal.get(Calendar.YEAR);
        // Month index 11 is December, so the example gives 2025-12-31 with the input's time of day
        // kept.
        cal.set(year, 11, 31);
        Date nextYearLast = cal.getTime();
        return nextYearLast;
    }

    /**
     * 获取系统当前时间 返回date
     * @return
     */
    public static Date stampToDate() {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        Long lt = new Long(System.currentTimeMillis());
        date = new Date(lt);

        return date;
    }

    /**
     * 判断这个字符串是否是数字
     * @param str
     * @return
     */
    public static boolean isNumericZidai(String str) {
        // An empty string skips the loop and returns true. Each character is also printed to
        // standard output.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断元素是否是空的 如果不是 返回元素
     * @param hashMap
     * @param date
     * @return
     */
    public static String judge(HashMap<Date, GsonModel.SpecialDatesBean> hashMap,Date date) {
        // Date keys match only when equal to the millisecond, so date must be local midnight like
        // the map's keys. An absent key gives an empty string.
        if (hashMap != null && hashMap.containsKey(date)) {
            return hashMap.get(date).isWork();
        }
        return "";
    }
}

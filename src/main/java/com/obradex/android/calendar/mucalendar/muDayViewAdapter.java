package com.obradex.android.calendar.mucalendar;

/**
 * 日历格样式：日期文字用本库的 CalendarCell_CalendarDate 样式
 */
public class muDayViewAdapter extends DefaultDayViewAdapter {
}

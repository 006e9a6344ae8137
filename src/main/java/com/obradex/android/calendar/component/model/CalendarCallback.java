/*
 * Lets the calendar report to its host: selected dates, opening and closing, the view in use, and
 * load failures, each with a message.
 */
package com.obradex.android.calendar.component.model;

import java.util.List;
import java.util.Map;

/**
 * 日历回调（由调用方实现）
 */
public interface CalendarCallback {

    /**
     * 选中日期：[{date: "yyyy-MM-dd", work: boolean}]
     */
    void selected(List<Map<String, Object>> dateMapList, int method, String packagingOID);

    void closeCalendar(String message);

    void addView(SetCalendarDisplayParam currentView);

    void openCallBack(String message);

    void closeCallBack(String message);

    void loadDataFailure(List<Map<String, Object>> dateMapList, int method, String message);
}

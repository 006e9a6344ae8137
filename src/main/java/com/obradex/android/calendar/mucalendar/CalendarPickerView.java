/*
 * Wraps the parent picker with a selection listener installed in the constructor, two optional
 * callbacks set afterwards, and an init that adds a selectable-date filter and a shown range that
 * includes its last day. After each tap the listener first calls the single-close callback, then
 * passes every selected date to the range callback. accessingNetworkData only starts the metadata
 * request through API; the response is handled there.
 */
package com.obradex.android.calendar.mucalendar;

import android.content.Context;
import android.util.AttributeSet;

import com.obradex.android.calendar.component.Common;
import com.obradex.android.calendar.component.http.API;
import com.obradex.android.calendar.component.model.CalendarCallback;
import com.obradex.android.calendar.component.model.GsonModel;
import com.obradex.android.calendar.component.model.SetCalendarDisplayParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * times-square 的 CalendarPickerView 加上：日历元数据加载、可选日期范围(minPickerDate/maxPickerDate)、
 * 展示模式(calendarMode=display)、单选后关闭与区间选择变化的回调
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    /**
     * Both callbacks may stay null; each is called only when set, and either can be replaced at
     * any time.
     */
    private Common.SingleClose mSingleClose;

    private Common.RangeButtonTransformationCallback mButtonTransformationCallback;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 点击日期后回调：单选时关闭日历，区间选择时通知按钮
        setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                if (mSingleClose != null) {
                    mSingleClose.singleclose();
                }
                if (mButtonTransformationCallback != null) {
                    // Rebuilds cells from all selected dates, not just the tapped one, so the
                    // range callback sees the whole current selection.
                    List<MonthCellDescriptor> cells = new ArrayList<>();
                    for (Date selected : getSelectedDates()) {
                        cells.add(new MonthCellDescriptor(selected));
                    }
                    mButtonTransformationCallback.buttonTransformationCallback(cells);
                }
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    /**
     * 请求日历元数据（特殊日期），API将结果缓存到Store，选择结果的work标记从缓存读取
     *
     * @param url     元数据地址，空时用API.URL
     * @param request 是否请求
     */
    public void accessingNetworkData(String url, Context context, boolean request, CalendarCallback calendarCallback) {
        // With request false nothing is sent and calendarCallback is never called.
        if (request) {
            API.getCalendarInfo(url, context, new BackModel() {
                @Override
                public void backModel(GsonModel gsonModel) {
                }
            }, calendarCallback);
        }
    }

    /**
     * @param minDate       日历首日
     * @param maxDate       日历末日（含）
     * @param minPickerDate 可选的首日，null不限
     * @param maxPickerDate 可选的末日（含），null不限
     */
    public FluentInitializer init(Date minDate, Date maxDate, final Date minPickerDate, final Date maxPickerDate, SetCalendarDisplayParam param) {
        // Bounds are inclusive: a date equal to minPickerDate or maxPickerDate stays selectable.
        setDateSelectableFilter(new DateSelectableFilter() {
            @Override
            public boolean isDateSelectable(Date date) {
                return (minPickerDate == null || !date.before(minPickerDate))
                        && (maxPickerDate == null || !date.after(maxPickerDate));
            }
        });
        // times-square 的最大日期不含当天
        Calendar end = Calendar.getInstance();
        end.setTime(maxDate);
        // Example: a maxDate on a month's last day passes the next month's first day, so the last
        // day is still shown.
        end.add(Calendar.DAY_OF_MONTH, 1);
        FluentInitializer initializer = super.init(minDate, end.getTime());
        // Display-only mode depends on getModel, not on the calendarMode field.
        return "display".equals(param.getModel()) ? initializer.displayOnly() : initializer;
    }

    /**
     * 区间选择的起止日期（只选了一天时只有一个）
     */
    public List<Date> getSelectedDates1() {
        List<Date> dates = getSelectedDates();
        // Example: three selected days give the first and third; the two-element list is
        // fixed-size.
        return dates.size() > 1 ? Arrays.asList(dates.get(0), dates.get(dates.size() - 1)) : dates;
    }

    public void setSingleClose(Common.SingleClose singleClose) {
        mSingleClose = singleClose;
    }

    public void setButtonTransformationCallback(Common.RangeButtonTransformationCallback callback) {
        mButtonTransformationCallback = callback;
    }

    /**
     * 日历元数据回调
     */
    public interface BackModel {
        void backModel(GsonModel gsonModel);
    }
}

/*
 * Wraps one Date for a selected calendar cell; the date is fixed at construction and can only be
 * read back.
 */
package com.obradex.android.calendar.mucalendar;

import java.util.Date;

/**
 * 选中的日期格（times-square 的同名类不对外公开）
 */
public class MonthCellDescriptor {

    private final Date date;

    public MonthCellDescriptor(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}

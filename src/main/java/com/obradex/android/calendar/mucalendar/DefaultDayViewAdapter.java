/*
 * Builds each calendar day cell's content as one styled TextView, full width and vertically
 * centred. The TextView is then registered with the cell as its day-of-month text view.
 */
package com.obradex.android.calendar.mucalendar;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obradex.android.calendar.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class DefaultDayViewAdapter implements DayViewAdapter {

    @Override public void makeCellView(CalendarCellView parent) {
        TextView dateTextView = new TextView(new ContextThemeWrapper(parent.getContext(),
            R.style.com_obradex_android_calendar_CalendarCell_CalendarDate));
        // Lets the text take on the cell's drawable states, so state-dependent text styling
        // follows the cell.
        dateTextView.setDuplicateParentStateEnabled(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        parent.addView(dateTextView, params);
        parent.setDayOfMonthTextView(dateTextView);
    }
}

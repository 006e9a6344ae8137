/*
 * Hosts a caller-supplied calendar view in a dialog that fills the window and cannot be cancelled.
 * openCalendarView sets up the window, sizes the view from SetCalendarDisplayParam and calls
 * show(). The show() override then stretches the window to match the parent, anchors it to the
 * bottom and applies the animation style. Back key presses are consumed, so the dialog closes only
 * through dismissDialog or dismiss.
 */
package com.obradex.android.calendar.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obradex.android.calendar.R;
import com.obradex.android.calendar.component.Common;
import com.obradex.android.calendar.component.model.SetCalendarDisplayParam;

public class CalendarDialog extends Dialog {

    /**
     * Kept so openCalendarView can look up status bar and navigation bar heights.
     */
    private Context mContext;

    public CalendarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CalendarDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * openCalendarView reads mContext, which every constructor sets.
     */
    public CalendarDialog(Context context) {
        super(context, R.style.com_obradex_android_calendar_dialog_calendar_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void openCalendarView(SetCalendarDisplayParam setCalendarDisplayParam, View view) {
        // A window feature must be requested before content is set, which setContentView below
        // does.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A width or height of 0 or less falls back to MATCH_PARENT; for example, width 300 gives
        // 300 px and width 0 fills the parent. Fractional values are truncated by the int cast.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                setCalendarDisplayParam.getWidth() > 0 ? (int) setCalendarDisplayParam.getWidth() : (int) (LinearLayout.LayoutParams.MATCH_PARENT),
                setCalendarDisplayParam.getHeight() > 0 ? (int) setCalendarDisplayParam.getHeight() : (int) (LinearLayout.LayoutParams.MATCH_PARENT));
        layoutParams.leftMargin = (int) setCalendarDisplayParam.getX();
        // Top margin is the status bar height plus the navigation bar height plus a fixed 78 (34 +
        // 44).
        layoutParams.topMargin = Common.getStatusBarHeight(mContext) + Common.getNavigationBarHeight(mContext) + 34 + 44;
        getWindow().setContentView(view, layoutParams);
        show();
    }

    public void dismissDialog() {
        if (this != null) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() so they apply to the window that now exists.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.com_obradex_android_calendar_dialog_calendar_style_exit); // 设置窗口弹出动画
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}

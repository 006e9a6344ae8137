/*
 * Weex module that opens a calendar dialog and reports back through callbacks stored in fields.
 * open saves the success and failure callbacks, closes any dialog already shown, and validates the
 * options through Common; it builds a CalendarDialog only when validation returns an object. The
 * dialog then calls this module as its CalendarCallback: a selection closes the dialog and sends
 * the dates, while closing and load failures are relayed to JS. Every reply keeps the callback
 * alive.
 */
package com.obradex.android.weex.module;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obradex.android.calendar.component.Common;
import com.obradex.android.calendar.component.calibrationparameters.CalibrationParameterCallback;
import com.obradex.android.calendar.component.dialog.CalendarDialog;
import com.obradex.android.calendar.component.model.CalendarCallback;
import com.obradex.android.calendar.component.model.SetCalendarDisplayParam;
import com.obradex.android.logger.MULogger;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历控件
 */
public class MUCalendarModule extends WXBaseModule implements CalendarCallback {
    private static final String TAG = "WXMUCalendar";
    /**
     * Held between open and the later dialog events, and overwritten by each open call.
     */
    private JSCallback success;
    private JSCallback failure;

    CalendarDialog calendarDialog;


    @JSMethod
    public void open(JSONObject option, JSCallback success, JSCallback failure) {
        try {

            Log.i(TAG, "option====" + option);
            // Stored first so the CalendarCallback methods, which fire after open has returned,
            // can reach them.
            this.success = success;
            this.failure = failure;
            //打开前先关闭旧的
            close();
            //校正参数
            Object calendarAttribute = Common.getInstance().calibrationParameter(option, mWXSDKInstance.getContext(), new CalibrationParameterCallback() {
                @Override
                public void calibrationParameterCallback(String message, Object obj) {
                    failureCallbackAndKeepAlive(failure, message, obj);
                }
            });
            if (calendarAttribute != null) {
                calendarDialog = Common.getInstance().initWXMUCalendar(option, mWXSDKInstance.getContext(), MUCalendarModule.this);
            }
        } catch (Exception e) {
            MULogger.error(TAG, "open", e);
            // On an exception JS receives status -1, an empty message and an empty data object.
            failureCallbackAndKeepAlive(failure, null, null);
        }
    }

    @JSMethod
    public void close() {
        if (calendarDialog != null) {
            calendarDialog.dismissDialog();
        }

    }


    @Override
    public void selected(List<Map<String, Object>> dateMapList, int method, String packagingOID) {

        if (success != null) {
            Map selectedDateMap = new HashMap();
            if (dateMapList != null) {
                selectedDateMap.put("selectedDate", dateMapList);
            }
            close();

            successCallbackAndKeepAlive(success, packagingOID, selectedDateMap);

        }

    }

    @Override
    public void closeCalendar(String message) {
        if (calendarDialog != null) {
            calendarDialog.dismissDialog();
        }
    }

    @Override
    public void addView(SetCalendarDisplayParam currentView) {

    }

    @Override
    public void openCallBack(String message) {
    }

    /**
     * Relays the dialog's close message as a success reply with an empty data object.
     */
    @Override
    public void closeCallBack(String message) {
        if (success != null) {
            successCallbackAndKeepAlive(success, message, null);
        }
    }

    @Override
    public void loadDataFailure(List<Map<String, Object>> dateMapList, int method, String message) {
        if (failure != null) {
            failureCallbackAndKeepAlive(failure, message, dateMapList);
        }

    }
}

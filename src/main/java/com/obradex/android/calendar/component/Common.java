/*
 * Builds and wires a calendar picker screen from a parameter bean, and reports picked dates
 * through a callback. initWXMUCalendar turns a JSON object into SetCalendarDisplayParam, copies
 * its fields onto the names the rest of the code reads, inflates the layout and calls init. init
 * runs initData, then initView, then hands the bean to addView. initView chooses range or single
 * mode, and each mode sets the picker bounds plus a handler that turns the selection into a list
 * of maps with a date string and a work flag looked up in cached network data. All instance
 * methods share the view and calendar fields, so initView or initWXMUCalendar must run before the
 * mode, button and result helpers.
 */
package com.obradex.android.calendar.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.obradex.android.calendar.R;
import com.obradex.android.calendar.component.calibrationparameters.CalibrationParameterCallback;
import com.obradex.android.calendar.component.calibrationparameters.VerificationOfBiometricData;
import com.obradex.android.calendar.component.dialog.CalendarDialog;
import com.obradex.android.calendar.component.model.CalendarCallback;
import com.obradex.android.calendar.component.model.GsonModel;
import com.obradex.android.calendar.component.model.SetCalendarDisplayParam;
import com.obradex.android.calendar.component.model.Store;
import com.obradex.android.calendar.mucalendar.CalendarPickerView;
import com.obradex.android.calendar.mucalendar.Conversion;
import com.obradex.android.calendar.mucalendar.MonthCellDescriptor;
import com.obradex.android.calendar.mucalendar.muDayViewAdapter;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one shared instance in the static common field; view and calendar keep the state of the
 * last init until the next init replaces them.
 */
public class Common {
    /**
     * Log tag; the range and single handlers log under the same literal text.
     */
    public static final String TAG = "EUExMUCalendar";

    /**
     * Root of the inflated picker layout. Every findViewById lookup in this class goes through it,
     * so it must be set before any mode or button method runs.
     */
    private View view;
    public static Common common;
    /**
     * Picker widget found in view by initView; the selection handlers read its selected dates when
     * they fire.
     */
    public CalendarPickerView calendar;
    private Calendar nextYear;
    private Calendar lastYear;

    /**
     * Returns the static common field, creating a new Common only when that field is still null.
     */
    public static Common getInstance() {
        Object object = new Object();
        synchronized (object) {
            if (common == null) {
                synchronized (object) {
                    common = new Common();
                }
            }
        }

        return common;
    }

    /**
     * Runs initData, then initView on the given layout, and calls addView only after the picker
     * and its handlers are configured.
     */
    public void init(SetCalendarDisplayParam paramsBean, CalendarCallback calendarCallback, Context mContext, View layoutId) {
        initData();
        initView(paramsBean, calendarCallback, mContext, layoutId);
        calendarCallback.addView(paramsBean);
    }

    /*****
     * 数据初始化
     *****/
    public void initData() {
        // Both fields are recomputed from the current time on each init: one year after now and
        // one year before now.
        nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
    }

    /********初始化日历基本属性********/
    public void initView(final SetCalendarDisplayParam paramsBean, final CalendarCallback calendarCallback, final Context mContext, View layoutId) {
        view = layoutId;

        // The close icon first closes the calendar, then reports an empty string through
        // closeCallBack; an exception from either call is logged and swallowed.
        view.findViewById(R.id.mu_main_image_close_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation enter and exit calls bracket the handler body, and the try
                // inside lets the exit call run even when a callback throws.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                try {
                    calendarCallback.closeCalendar(null);
                    calendarCallback.closeCallBack("");
                } catch (Exception e) {
                    Log.i("initView","e"+e);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        try {
            //初始化日历控件
            calendar = (CalendarPickerView) view.findViewById(R.id.calendar_view);

            String jsonObject;
            // A missing or empty url becomes the empty string, so accessingNetworkData gets a
            // string from here even when the bean has no url.
            if (!TextUtils.isEmpty(paramsBean.getUrl())) {
                jsonObject = paramsBean.getUrl();
            } else {
                jsonObject = "";
            }
            // The context, the true flag and the callback go straight to the picker along with the
            // url.
            calendar.accessingNetworkData(jsonObject, mContext, true, calendarCallback);

            // 是否显示标题栏
            if ("false".equals(paramsBean.getIsShowTop())) {
                ((RelativeLayout) view.findViewById(R.id.mu_main_title_showhit)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) view.findViewById(R.id.mu_main_title_showhit)).setVisibility(View.VISIBLE);
            }

            // range(区间选择)
            if ("range".equals(paramsBean.getPickerMode())) {

                // Only the exact pickerMode "range" selects range mode with the done button shown;
                // null or any other value falls to single mode with the button hidden.
                buttonIsOrShow(false);
                rangCommonPart(paramsBean, calendarCallback, mContext);

            } else {

                buttonIsOrShow(true);
                singleCommonPart(paramsBean, calendarCallback, mContext);

            }

            // Screen height in pixels becomes the starting vertical offset for the slide-in
            // animation below.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            int screenHeight = dm.heightPixels;

            // The title bar is hidden only when isShowTop is exactly "false", and then the
            // animation is skipped too. Otherwise the view slides up from one screen height below,
            // e.g. from 1920 px to 0 over 300 ms on a 1920 px tall screen.
            if (!"false".equals(paramsBean.getIsShowTop())) {
                TranslateAnimation ta = new TranslateAnimation(0f, 0f, screenHeight, 0f);
                ta.setDuration(300);
                view.startAnimation(ta);
            }
        } catch (Exception e) {
            // Any failure while configuring is logged and swallowed, so init still goes on to call
            // addView.
            Log.e(TAG, "addView", e);
        }
    }

    /********区间选择********/
    public void rangCommonPart(final SetCalendarDisplayParam paramsBean, final CalendarCallback calendarCallback, final Context mContext) {
        try {
            //设置区间下的按钮属性
            view.findViewById(R.id.done_button).setVisibility(View.VISIBLE);

            // Each time the picker reports a range change, the done button gets its enabled colors
            // and state again.
            calendar.setButtonTransformationCallback(new RangeButtonTransformationCallback() {
                @Override
                public void buttonTransformationCallback(List<MonthCellDescriptor> cell) {
                    //设置按钮变量值
                    Common.this.buttonVariableValue();
                }
            });

            // 设置按钮变量值
            Common.this.buttonVariableValue();
            // 自定义日历布局
            calendar.setCustomDayView(new muDayViewAdapter());

            // Preselected dates from the bean's dataArray, each converted with LocalToGTM, become
            // the initial range selection.
            ArrayList<Date> arrayList = new ArrayList<>();

            // Clears any decorators left on the picker by a previous init.
            calendar.setDecorators(Collections.emptyList());

            // 初始化已选日期
            if (paramsBean.getDataArray() != null && paramsBean.getDataArray().size() > 0) {
                for (int i = 0; i < paramsBean.getDataArray().size(); i++) {
                    arrayList.add(Conversion.LocalToGTM(paramsBean.getDataArray().get(i).getDate()));
                }
            }

            //日历起止日期
            String s = paramsBean.getMinCanlendarDate();
            String j = paramsBean.getMaxCanlendarDate();

            // An empty min or max calendar date falls back to Conversion's previous-year and
            // next-year helpers applied to the current time stamp. Picker limits are always
            // converted from the bean as given.
            calendar.init(
                    TextUtils.isEmpty(s) ? Conversion.getPreviousYearFirst(Conversion.stampToDate()) : Conversion.LocalToGTM(paramsBean.getMinCanlendarDate()),
                    TextUtils.isEmpty(j) ? Conversion.getNextYearEnd(Conversion.stampToDate()) : Conversion.LocalToGTM(paramsBean.getMaxCanlendarDate()),
                    Conversion.LocalToGTM(paramsBean.getMinPickerDate()),
                    Conversion.LocalToGTM(paramsBean.getMaxPickerDate()), paramsBean)
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(arrayList);

            //区间选择点击事件
            view.findViewById(R.id.done_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    try {
                        // Cached network data from Store is parsed into GsonModel and keyed by
                        // Date, so judge can look up the work flag for the start and end dates.
                        HashMap<Date, GsonModel.SpecialDatesBean> cacheNetworkData = Conversion.listConvertedToMap(JsonUtil.parseBean(Store.getCacheNetworkData(mContext), GsonModel.class));
                        List<Map<String, Object>> list = new ArrayList<>();
                        // With no selection, get(0) throws; the catch below logs it and selected
                        // is never called.
                        Date date = calendar.getSelectedDates1().get(0);
                        String s = "" + date.getTime();
                        String startDate = Conversion.greenTimeConversionyyyymmdd(s);
                        Date endTime;
                        String endDate = "";

                        // One selected date gives an end date equal to the start, so the list gets
                        // the same date twice. Two or more dates use the second as the end.
                        // Otherwise endDate stays empty and searchDate adds only the start.
                        if (calendar != null && calendar.getSelectedDates1() != null && calendar.getSelectedDates1().size() == 1) {
                            endTime = calendar.getSelectedDates1().get(0);
                            endDate = Conversion.greenTimeConversionyyyymmdd("" + date.getTime());
                        } else {
                            if (calendar.getSelectedDates1().size() > 1) {
                                endTime = calendar.getSelectedDates1().get(1);
                                endDate = Conversion.greenTimeConversionyyyymmdd("" + endTime.getTime());
                            } else {
                                endTime = null;
                            }
                        }
                        // 解析isWork变量
                        String isWork = Conversion.judge(cacheNetworkData, date);
                        String isEndWork = Conversion.judge(cacheNetworkData, endTime);

                        // The start entry is added before the end entry, so the callback receives
                        // the range in order, e.g. [start, end].
                        Common.this.searchDate(list, startDate, endDate, isWork, isEndWork);
                        Log.i("rangCommonPart", "============");
                        calendarCallback.selected(list, 0, "");
                    } catch (Exception e1) {
                        Log.w("EUExMUCalendar", "rangCommonPart" + e1.getMessage());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } catch (Exception e1) {
            Log.w("EUExMUCalendar", "rangCommonPart" + e1.getMessage());
        }

    }

    /********单个选择********/
    public void singleCommonPart(final SetCalendarDisplayParam paramsBean, final CalendarCallback calendarCallback, final Context mContext) {

        // Single mode has no done button; the result is sent from the SingleClose callback
        // instead.
        calendar.setCustomDayView(new muDayViewAdapter());

        // Passed to the picker through setSingleClose. This implementation closes the calendar
        // first, then builds the one-entry result list and passes it to selected.
        calendar.setSingleClose(new SingleClose() {
            @Override
            public void singleclose() {
                try {
                    calendarCallback.closeCalendar(null);

                    HashMap<Date, GsonModel.SpecialDatesBean> map = Conversion.listConvertedToMap(JsonUtil.parseBean(Store.getCacheNetworkData(mContext), GsonModel.class));

                    //selectedDate 选择
                    Date date = calendar.getSelectedDates().get(0);
                    // The first selected date is formatted, then checked against the cached data
                    // for its work flag.
                    String website = Conversion.greenTimeConversionyyyymmdd("" + date.getTime());

                    // 判断单个是否可选
                    String judge = Conversion.judge(map, date);

                    List<Map<String, Object>> list = new ArrayList<>();
                    searchDate(list, website, judge);

                    calendarCallback.selected(list, 0, "");

                } catch (Exception e1) {
                    Log.w("EUExMUCalendar", "singleCommonPart" + e1.getMessage());
                }
            }
        });

        //日历起止日期
        String s = paramsBean.getMinCanlendarDate();
        // Bounds use the same empty-string defaults as range mode. The bean's date is preselected
        // only when dataArray has exactly one entry; a null, empty or longer list selects today,
        // e.g. two dates in single mode give today.
        String j = paramsBean.getMaxCanlendarDate();
        // 初始化日历数据
        // 单个选择
        calendar.init(TextUtils.isEmpty(s) ? Conversion.getPreviousYearFirst(Conversion.stampToDate()) : Conversion.LocalToGTM(s),
                TextUtils.isEmpty(j) ? Conversion.getNextYearEnd(Conversion.stampToDate()) : Conversion.LocalToGTM(j),
                Conversion.LocalToGTM(paramsBean.getMinPickerDate()),
                Conversion.LocalToGTM(paramsBean.getMaxPickerDate()), paramsBean)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(paramsBean.getDataArray() != null && paramsBean.getDataArray().size() == 1 ? Conversion.LocalToGTM(paramsBean.getDataArray().get(0).getDate()) : new Date());

    }

    /**********是否显示按钮(显示/隐藏)***********/
    public void buttonIsOrShow(boolean flag) {
        // true hides the done button for single mode, and false shows it for range mode.
        if (flag) {
            view.findViewById(R.id.done_button).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.done_button).setVisibility(View.VISIBLE);
        }
    }

    /***将选中日期加入结果列表***/
    public void searchDate(List<Map<String, Object>> list, String text, String text1, String isWork, String isEndWork) {
        // Empty date strings are skipped, so an empty end date leaves only the start entry.
        if (!TextUtils.isEmpty(text)) {
            stringRotationJSON(list, text, isWork);
        }
        if (!TextUtils.isEmpty(text1)) {
            stringRotationJSON(list, text1, isEndWork);
        }
    }

    /**
     * Single-date variant used by single mode; it adds nothing when the date string is empty.
     */
    public void searchDate(List<Map<String, Object>> list, String text, String isWork) {
        if (!TextUtils.isEmpty(text)) {
            stringRotationJSON(list, text, isWork);
        }
    }

    /***转成map对象***/
    public void stringRotationJSON(List<Map<String, Object>> list, String date, String isWork) {

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("date", date);
            // work is true only when isWork equals "true" ignoring case, e.g. "TRUE" gives true
            // while "yes", empty or null give false.
            map.put("work", !TextUtils.isEmpty(isWork) ? Boolean.parseBoolean(isWork) : false);
            list.add(map);
        } catch (Exception e) {
            Log.i("EUExMUCalendar","e"+e);
        }
    }

    //初始化button按钮变量值
    public void buttonVariableValue() {
        ((Button) view.findViewById(R.id.done_button)).setBackgroundColor(Color.parseColor("#437ACF"));
        ((Button) view.findViewById(R.id.done_button)).setTextColor(Color.parseColor("#ffffff"));
        ((Button) view.findViewById(R.id.done_button)).setEnabled(true);
    }

    //获得状态栏的高度
    public static int getStatusBarHeight(Context context){
        // getIdentifier looks up the platform dimen by name, and getDimensionPixelSize returns its
        // value in pixels for this device.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",    "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
    //获得底部导航栏的高度
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        // The height is read whenever the config_showNavigationBar resource exists, without
        // consulting its boolean value; 0 is returned when the resource id is 0.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    // calibrationParameter()校验参数
    public HashMap calibrationParameter(JSONObject json, Context mContext, final CalibrationParameterCallback calibrationParameterCallback) {
        // WriteMapNullValue keeps null-valued keys in the string, so the parsed map still holds
        // those keys for the verifier.
        String  res = JSON.toJSONString(json, SerializerFeature.WriteMapNullValue);
        HashMap  paramsBean;
        paramsBean = JsonUtil.parseBean(res, HashMap.class);

        // A non-empty message from the verifier goes to the callback with a null second argument
        // and makes this method return null. An empty message returns the parsed map.
        String verificationOfBiometricData = VerificationOfBiometricData.verificationOfBiometricData(paramsBean);
        if (!TextUtils.isEmpty(verificationOfBiometricData)) {
            calibrationParameterCallback.calibrationParameterCallback(verificationOfBiometricData, null);
            paramsBean =null;
        }
        return paramsBean;
    }

    public CalendarDialog initWXMUCalendar(JSONObject json, final Context mContext, final CalendarCallback calendarCallback) {
        CalendarDialog calendarDialog;
        try {

            SetCalendarDisplayParam paramsBean;
            // The incoming JSON uses other field names, so the setters below copy them onto the
            // fields read by initView and the mode methods, e.g. maxCalendarDate into
            // maxCanlendarDate and selectedDates into dataArray.
            paramsBean = JsonUtil.parseBean(json.toJSONString(), SetCalendarDisplayParam.class);

            paramsBean.setMaxCanlendarDate(paramsBean.getMaxCalendarDate());
            paramsBean.setMinCanlendarDate(paramsBean.getMinCalendarDate());
            paramsBean.setModel(paramsBean.getCalendarMode());
            paramsBean.setDataArray(paramsBean.getSelectedDates());
            paramsBean.setIsHideWork(paramsBean.getShowWork());
            paramsBean.setUrl(paramsBean.getMetadataUrl());

            // Inflating here assigns the shared view field; init then configures this same view,
            // and the dialog shows it.
            view = LayoutInflater.from(mContext).inflate(R.layout.com_obradex_android_calendar_lib_calendar_picker, null, false);
            // Forcing "true" means the title bar is always shown and the slide-in animation always
            // runs for dialogs opened here.
            paramsBean.setIsShowTop("true");
            init(paramsBean,calendarCallback,mContext,view);

            calendarDialog = new CalendarDialog(mContext);
            calendarDialog.openCalendarView(paramsBean,view);
        } catch (Exception e) {
            // Any failure while parsing, inflating or opening returns null instead of a dialog.
            ThrowableExtension.printStackTrace(e);
            calendarDialog = null;
        }

        return calendarDialog;
    }

    /**
     * Implemented in singleCommonPart to close the calendar and report the single chosen date.
     */
    public  interface SingleClose {
        void singleclose();
    }

    /**
     * Implemented in rangCommonPart, which ignores the cell list and only resets the done button's
     * state.
     */
    public interface RangeButtonTransformationCallback {
        void buttonTransformationCallback(List<MonthCellDescriptor> cell);
    }

}

/*
 * Runs the calendar picker dialog under Robolectric and checks what it hands back to a Weex page.
 * setUp attaches a Weex instance over a live activity and seeds the cached holiday metadata.
 * open() then passes a parsed JSON option to the module and returns the shown dialog's root view,
 * and clickDay walks that view tree to tap the cell for one day. Every result lands in the success
 * or failure recording callback, and each test reads those lists in arrival order. The work flags
 * in the results match the cached metadata.
 */
package com.obradex.android.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.obradex.android.calendar.component.model.Store;
import com.obradex.android.weex.module.MUCalendarModule;
import com.squareup.timessquare.CalendarCellView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Examples of MUCalendarModule.open as a Weex page calls it: the user picks dates, the page gets them back. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Records every payload in the order it arrives, casting it to a Map. The cast assumes the
     * module always answers with a map holding status, data or message.
     */
    static class Callback implements JSCallback {
        final List<Map<String, Object>> calls = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            calls.add((Map<String, Object>) data);
        }

        /**
         * Keep-alive calls go through invoke, so both kinds of callback land in the same list.
         */
        @Override
        public void invokeAndKeepAlive(Object data) {
            invoke(data);
        }
    }

    private final Callback success = new Callback();
    private final Callback failure = new Callback();
    private MUCalendarModule module;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new MUCalendarModule();
        // The module gets its Weex instance by direct assignment before any open call, tied to the
        // activity built above.
        module.mWXSDKInstance = new WXSDKInstance(activity);
        // the metadata the calendar last fetched: 2026-03-15 is a working day
        Store.setCacheNetworkData(activity, "{\"status\":\"0\",\"specialDates\":[{\"date\":\"2026-03-15\",\"work\":\"true\"}]}");
    }

    private View open(String option) {
        module.open(JSON.parseObject(option), success, failure);
        // Idling the main looper runs any work the module posted, so the dialog is already showing
        // when it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Finds a cell by reading its tag's getDate result through reflection and comparing it with
     * the day parsed at local midnight. After tapping a match it throws IllegalStateException,
     * which unwinds the whole recursive walk so at most one cell is ever clicked.
     */
    private static void click(View view, String day) throws Exception {
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(day);
        if (view instanceof CalendarCellView) {
            Method getDate = view.getTag().getClass().getMethod("getDate");
            getDate.setAccessible(true);
            if (date.equals(getDate.invoke(view.getTag()))) {
                view.performClick();
                throw new IllegalStateException("clicked");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), day);
            }
        }
    }

    /**
     * If the walk ends without throwing, no cell matched and the test fails. The catch idles the
     * looper so the click's posted effects apply before the caller asserts.
     */
    private static void clickDay(View root, String day) throws Exception {
        try {
            click(root, day);
            fail("no cell for " + day);
        } catch (IllegalStateException clicked) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Preselects two consecutive days in range mode. invalidOptionsAreRefused builds its bad
     * options by plain text replacement on this string, so the replaced fragments must stay
     * exactly as written.
     */
    private static final String RANGE = "{pickerMode:'range',minCalendarDate:'2026-01-01',maxCalendarDate:'2026-12-31',"
            + "selectedDates:[{date:'2026-03-10'},{date:'2026-03-11'}],metadataUrl:'http://localhost:1/calendar'}";

    @Test
    public void singlePickReturnsTheDateAndCloses() throws Exception {
        View root = open("{pickerMode:'single',minCalendarDate:'2026-01-01',maxCalendarDate:'2026-12-31',"
                + "selectedDates:[{date:'2026-03-10'}],metadataUrl:'http://localhost:1/calendar'}");
        clickDay(root, "2026-03-12");

        // In single mode one tap closes the dialog with no done button. The returned entry has
        // work false because that day is not among the cached specialDates.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, success.calls.get(0).get("status"));
        assertEquals("{\"selectedDate\":[{\"date\":\"2026-03-12\",\"work\":false}]}", JSON.toJSONString(success.calls.get(0).get("data")));
    }

    @Test
    public void rangePickReturnsStartAndEndOnDone() throws Exception {
        View root = open(RANGE);
        clickDay(root, "2026-03-12");
        // The second tap lands on the day setUp marks as working, so its entry carries work true.
        // The range is reported only once done_button is pressed.
        clickDay(root, "2026-03-15");
        root.findViewById(R.id.done_button).performClick();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[{\"date\":\"2026-03-12\",\"work\":false},{\"date\":\"2026-03-15\",\"work\":true}]",
                JSON.toJSONString(((Map) success.calls.get(0).get("data")).get("selectedDate")));
    }

    @Test
    public void invalidOptionsAreRefused() {
        // Swapping the mode to an unsupported value makes the module refuse the option through
        // failure, with a message naming pickerMode.
        module.open(JSON.parseObject(RANGE.replace("'range'", "'multiple'")), success, failure);
        assertEquals("pickerMode参数错误", failure.calls.get(0).get("message"));
        // With the second preselected date gone, a range option has too few selectedDates, and the
        // expected message names that field.
        module.open(JSON.parseObject(RANGE.replace("{date:'2026-03-11'}", "")), success, failure);
        assertTrue(failure.calls.get(1).get("message").toString().startsWith("selectedDates"));
        // Each refusal called failure exactly once, which is why the second message sits at index
        // 1, and success was never called.
        assertTrue(success.calls.isEmpty());
    }
}

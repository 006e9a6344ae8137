/*
 * Checks which TCAgent call MUTracker.trackEvent makes by reading back the messages logged under
 * the TCAgent tag. An event with a label gives the call with label and data. An empty label gives
 * the call with the id alone. A null id or a null context gives no call.
 */
package com.obradex.android.tracker;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Example of MUTrackerModule's call: an event goes to TalkingData's TCAgent (stand-in logging to Logcat). */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void trackEventPicksOverloadByContent() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        // A null identifier still logs setGlobalKV with an empty value, which is the first
        // expected message.
        MUTracker.setUserIdentifier(null);

        EventModel event = new EventModel();
        event.setEventId("scan");
        event.setEventLabel("boarding");
        HashMap<String, Object> data = new HashMap<>();
        data.put("seat", "12A");
        event.setEventData(data);
        MUTracker.trackEvent(context, event);

        event.setEventLabel("");
        MUTracker.trackEvent(context, event);
        // Neither this call nor the null-context one adds a message, so only three are expected.
        event.setEventId(null);
        MUTracker.trackEvent(context, event);
        MUTracker.trackEvent(null, event);

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAgent")) {
            calls.add(item.msg);
        }
        assertEquals(List.of("setGlobalKV userIdentifier=", "onEvent scan boarding {seat=12A}", "onEvent scan"), calls);
    }
}

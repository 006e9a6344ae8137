/*
 * Sends the user identifier and events to the TCAgent SDK. An event is dropped when the context,
 * the event or its id is missing. Otherwise the onEvent overload is chosen by which optional parts
 * the event carries, and any exception is logged rather than thrown.
 */
package com.obradex.android.tracker.talkingdata;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.tracker.EventModel;
import com.tendcloud.tenddata.TCAgent;

/**
 * TalkingData分析工具
 */
public class TalkingData {

    private static final String TAG = "TalkingData";

    /**
     * Stored through setGlobalKV under the fixed key "userIdentifier". The value is passed as
     * given, with no empty check at this level.
     */
    public static void setUserIdentifier(String userIdentifier) {
        TCAgent.setGlobalKV("userIdentifier", userIdentifier);
    }


    public static void trackEvent(@Nullable Context context, @Nullable EventModel event) {
        Log.d(TAG, "trackEvent");
        if (context == null || event == null)
            return;
        // The try covers both the event getters and the SDK calls, so a failure in either is only
        // logged with a warning.
        try {
            if (StringUtil.isEmpty(event.getEventId()))
                return;

            // An empty label sends the id alone. A label with null or empty data sends id and
            // label, and a label with non-empty data sends all three. Example: id "buy", label ""
            // and data {a:1} still sends only "buy", because the label is checked before the data.
            if (StringUtil.isEmpty(event.getEventLabel()))
                TCAgent.onEvent(context, event.getEventId());
            else if (event.getEventData() == null || event.getEventData().isEmpty())
                TCAgent.onEvent(context, event.getEventId(), event.getEventLabel());
            else
                TCAgent.onEvent(context, event.getEventId(), event.getEventLabel(), event.getEventData());

        } catch (Exception e) {
            Log.w(TAG, "trackEvent", e);
        }
    }
}

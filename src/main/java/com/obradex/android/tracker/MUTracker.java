/*
 * Static entry point for analytics: the user identifier and events are handed straight to the
 * TalkingData wrapper. A null identifier is first passed through StringUtil.nvl, and an event with
 * no Context is dropped here.
 */
package com.obradex.android.tracker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.tracker.talkingdata.TalkingData;

public class MUTracker {

    private static final String TAG = "MUTracker";

    public static void setUserIdentifier(@Nullable String userIdentifier) {
        TalkingData.setUserIdentifier(StringUtil.nvl(userIdentifier));
    }


    public static void trackEvent(@Nullable Context context, @Nullable EventModel event) {
        Log.d(TAG, "trackEvent");
        // The application context is passed on rather than the caller's context, so the wrapper
        // never receives an Activity from here.
        if (context != null)
            TalkingData.trackEvent(context.getApplicationContext(), event);
    }
}

/*
 * Sends the user identity and tracking events from Weex JavaScript to MUTracker, with both bridge
 * methods marked uiThread = false. setUserIdentifier forwards only a non-empty identifier.
 * trackEvent builds an EventModel from eventId, eventLabel and an eventData object, then passes it
 * to MUTracker together with the Weex context. Exceptions in either method are logged and reported
 * to the failure callback.
 */
package com.obradex.android.weex.module;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.tracker.EventModel;
import com.obradex.android.tracker.MUTracker;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

public class MUTrackerModule extends WXBaseModule {

    /**
     * 设置用户唯一标示
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void setUserIdentifier(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("userIdentifier", data);
            String userIdentifier = MapUtil.getValue("userIdentifier", data, "");
            // An empty or missing identifier is skipped but still reported as success.
            if (StringUtil.isNotEmpty(userIdentifier)) {
                MUTracker.setUserIdentifier(userIdentifier);
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "info", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 记录事件
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void trackEvent(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("trackEvent", data);
            String eventId = MapUtil.getValue("eventId", data, "");
            String eventLabel = MapUtil.getValue("eventLabel", data, "");
            // eventData must be a fastjson JSONObject. Another type makes this cast throw, and a
            // null value makes toJSONString throw, so the caller gets the failure callback and no
            // event is tracked.
            JSONObject value = (JSONObject) MapUtil.getValue("eventData", data);
            // Round-tripping through a JSON string turns the JSONObject into a plain HashMap for
            // EventModel.
            HashMap<String, Object> eventData = JsonUtil.parseBean(value.toJSONString(), HashMap.class);

            EventModel eventModel = new EventModel();
            eventModel.setEventId(eventId);
            eventModel.setEventLabel(eventLabel);
            eventModel.setEventData(eventData);
            // eventId and eventLabel may be empty strings here, because they are not checked
            // before tracking.
            MUTracker.trackEvent(mWXSDKInstance.getContext(), eventModel);
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "trackEvent", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

}

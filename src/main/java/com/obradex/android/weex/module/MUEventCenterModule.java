/*
 * Weex module connecting JS to the RxBus event bus. listen registers a main-thread consumer for a
 * name and channel, forwarding each event's data through a kept-alive success callback.
 * cancelListen removes the consumers for that pair, and emit publishes data on it. All three run
 * on the UI thread and report exceptions to the failure callback.
 */
package com.obradex.android.weex.module;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.obradex.android.event.rxbus.RxBusUtils;
import com.obradex.android.event.rxbus.RxEvent;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 事件中心管理
 */
public class MUEventCenterModule extends WXBaseModule {

    @JSMethod(uiThread = true)
    public void listen(@NonNull HashMap<String, Object> args, @Nullable final JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("listen", args);

            String eventName = MapUtil.getValue("name", args, EMPTY_STRING);
            // "default" is used when the key is missing, and the next check maps an empty string
            // to it as well.
            String eventChannel = MapUtil.getValue("channel", args, "default");

            if (StringUtil.isEmpty(eventChannel))
                eventChannel = "default";

            // No reply is sent at registration. The success callback fires only when an event
            // arrives, and is kept alive so it can fire once per event.
            RxBusUtils.getInstance().registerOnMainThread(eventName, eventChannel, new Consumer<RxEvent>() {
                @Override
                public void accept(@NonNull RxEvent event) throws Exception {
                    successCallbackAndKeepAlive(success, null, event.getData());
                }
            });

        } catch (Exception e) {
            Log.w(TAG, "listen", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    @JSMethod(uiThread = true)
    public void cancelListen(@NonNull HashMap<String, Object> args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("cancelListen", args);

            String eventName = MapUtil.getValue("name", args, EMPTY_STRING);
            // A missing channel falls back to "default" as in listen, so both address the same
            // channel when none is given.
            String eventChannel = MapUtil.getValue("channel", args, "default");

            RxBusUtils.getInstance().unregisterAll(eventName, eventChannel);

            successCallback(success, null, null);

        } catch (Exception e) {
            Log.w(TAG, "cancelListen", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    @JSMethod(uiThread = true)
    public void emit(@NonNull HashMap<String, Object> args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("emit", args);

            // The raw value is cast, so a non-string name throws ClassCastException and is
            // reported as a failure.
            String eventName = (String) MapUtil.getValue("name", args);
            String eventChannel = MapUtil.getValue("channel", args, "default");
            Object data = MapUtil.getValue("data", args);

            // data is forwarded as read, and listeners receive it through event.getData().
            RxBusUtils.getInstance().emitRxEvent(eventName, eventChannel, data);

            successCallback(success, null, null);

        } catch (Exception e) {
            Log.e(TAG, "emit", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }
}

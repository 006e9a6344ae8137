/*
 * Posts a tap-to-open notification for two timer broadcast actions and then records in shared
 * preferences that an update notice was raised. Each branch reads the JSON saved under
 * "flightInfo", turns it into a FlightDBInfo with Gson, and puts it in a Bundle on an Intent for
 * MainActivity, wrapped in a PendingIntent. The repeating action also refreshes the danger data
 * through DangerUtil, but only while DangerUtil.isForeground reports true. Both branches post
 * under the same notification id, so a newer notice replaces an older one.
 */
package com.obradex.airprotection.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.util.DangerUtil;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

/**
 * 接收 广播消息类
 */
@NBSInstrumented
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Notification id used by both branches; posting again with the same id replaces the shown
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_FLAG = 3;
    /**
     * Reassigned at the start of every onReceive from the context's notification service.
     */
    private NotificationManager notificationMgr = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationMgr = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // Any action other than the two timer strings falls through and nothing is posted or
        // stored.
        if (intent.getAction().equals("timer_action_repeating")) {
            // Decoded large icon for the notification; it is recycled once notify has been called.
            Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.icon);

            Intent notificationIntent = new Intent(context, MainActivity.class);
            Type type = new TypeToken<FlightDBInfo>() {
            }.getType();
            // JSON stored earlier under "flightInfo"; the TypeToken above gives Gson the
            // FlightDBInfo target type.
            String oldSavedOrderInfo = SharedPreferencesManager.build().get("flightInfo");
            Gson gson = new Gson();
            FlightDBInfo flightDBInfo = (FlightDBInfo) NBSGsonInstrumentation.fromJson(gson, oldSavedOrderInfo, type);

            Bundle bundle = new Bundle();
            bundle.putSerializable("flightInfo", flightDBInfo);
            notificationIntent.putExtras(bundle);
            // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is
            // reused but its extras are replaced, so a tap opens MainActivity with the flight info
            // read on this run.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            //定义一个notification
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(bm)
                    .setTicker("空保")
                    .setContentTitle("敏感旅客信息更新")
                    .setContentText("敏感旅客信息列表需要更新!")
                    .setContentIntent(contentIntent)
                    .setNumber(1)
                    .getNotification();
            // Auto-cancel removes the notification from the shade once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyManager.notify(NOTIFICATION_FLAG, notification);
            bm.recycle();
            // Only this branch refreshes the danger data, and only when the app is judged to be in
            // the foreground.
            if (DangerUtil.isForeground(context)) {
                DangerUtil.updateDanger(context);
            }
            // Both branches store "1" under "update_record" after posting.
            SharedPreferencesManager.build().set("update_record", "1");
        } else if (intent.getAction().equals("timer_action")) {
            Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.icon);

            Intent notificationIntent = new Intent(context, MainActivity.class);
            Type type = new TypeToken<FlightDBInfo>() {
            }.getType();
            String flightInfo = SharedPreferencesManager.build().get("flightInfo");
            Gson gson = new Gson();
            FlightDBInfo flightDBInfo = (FlightDBInfo) NBSGsonInstrumentation.fromJson(gson, flightInfo, type);

            Bundle bundle = new Bundle();
            bundle.putSerializable("flightInfo", flightDBInfo);
            notificationIntent.putExtras(bundle);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            //定义一个notification
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(bm)
                    .setTicker("空保")
                    .setContentTitle("敏感旅客信息更新")
                    .setContentText("敏感旅客信息列表需要更新")
                    .setContentIntent(contentIntent)
                    .setNumber(1)
                    .getNotification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyManager.notify(NOTIFICATION_FLAG, notification);
            bm.recycle();
            SharedPreferencesManager.build().set("update_record", "1");
        }
    }
}

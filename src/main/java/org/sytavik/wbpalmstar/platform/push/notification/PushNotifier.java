/*
 * Builds and posts one notification per app through NotificationManager, creating the channel
 * first on newer Android, and cancels notifications by numeric id.
 */
package org.sytavik.wbpalmstar.platform.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.sytavik.wbpalmstar.platform.push.PushService;

/**
 * Shows pushed messages as notifications (id: the app id's hash) and clears them by id.
 */
public final class PushNotifier {
    private static final String CHANNEL = "emm_push";

    public static void showNotification(Context context, String title, String msg, String appId, String appKey) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification needs a channel; recreating a channel with an existing id
        // does not duplicate it, so doing this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(PushService.pushIconId).setContentTitle(title).setContentText(msg).setAutoCancel(true);
        // A second notification for the same app replaces the first because the id repeats;
        // clearNotification needs this same String.valueOf(appId).hashCode() value.
        nm.notify(String.valueOf(appId).hashCode(), builder.build());
    }

    public static void clearNotification(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}

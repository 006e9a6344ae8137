/*
 * Posted to the UI thread at the start of AnalyticsThread.run, it starts an IpLocationTask for the
 * thread's context and app id, executed with an empty argument array.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.Context;

final class UpdateCheckRunnable implements Runnable {
    final AnalyticsThread owner;

    UpdateCheckRunnable(AnalyticsThread analyticsThread) {
        owner = analyticsThread;
    }

    @Override
    public final void run() {
        Context ctx = owner.context;
        String appId = owner.widgetData.appId;
        IpLocationTask task;
        Void[] noArgs = new Void[0];
        task = new IpLocationTask(ctx, appId);
        task.execute(noArgs);
    }
}

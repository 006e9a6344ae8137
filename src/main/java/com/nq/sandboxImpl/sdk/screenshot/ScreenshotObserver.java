/*
 * Watches the external images table of MediaStore, including descendant URIs, on a main-thread
 * handler and counts every change notification. startObserving registers only on its first call,
 * and later calls are ignored until stopObserving. captureCount is never reset, so it keeps
 * counting across a stop and a restart.
 */
package com.nq.sandboxImpl.sdk.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.nq.sandboxImpl.util.Logger;

/**
 * Capture statistics: while observing, each new image in the media store (a screenshot) is
 * counted and logged.
 */
public final class ScreenshotObserver extends ContentObserver {
    private static ScreenshotObserver observer;
    private static Context context;
    static int captureCount = 0;

    private ScreenshotObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static synchronized void startObserving(Context c) {
        if (observer == null) {
            context = c;
            observer = new ScreenshotObserver();
            c.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        }
    }

    public static synchronized void stopObserving() {
        if (observer != null) {
            // Uses the context saved by startObserving, so the same resolver that registered the
            // observer also unregisters it.
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        captureCount++;
        Logger.info("Screenshot", "capture #" + captureCount + ": " + uri);
    }
}

/*
 * Static and instance entry points that forward analytics, push and error-report settings to
 * AnalysisManager, and start the SDK through the EMMMgr singleton. onPause and onResume must come
 * in pairs. onPause saves the paused activity's name in the static opener field, and the next
 * onResume reads it as the source view, then clears it.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import org.sytavik.wbpalmstar.platform.emmnative.analytics.AnalysisManager;

public class AnalyticsAgent {

    /**
     * Local class name of the last paused activity. onResume reads it and resets it, so each
     * resume sees only the pause just before it.
     */
    private static String opener = null;

    public static int mMamRequestCode = 0;

    public  static  void beginEvent(String eventId, String label, Map attributes) {
        AnalysisManager.beginEvent(eventId, label, attributes);
    }

    public static void endEvent(String eventId, String label) {
        AnalysisManager.endEvent(eventId, label);
    }

    /**
     * The context must be an Activity, because it is cast to read its local class name. That name
     * is sent as the end view and kept for the next onResume.
     */
    public static void onPause(Context context) {
        AnalysisManager.getInstance().setAppBecomeBackground();
        String closeView = ((Activity) context).getLocalClassName();
        AnalysisManager.getInstance().setEndView(closeView);
        opener = closeView;
    }

    /**
     * The source is null when no onPause came first. Clearing the field afterwards stops a later
     * resume with no pause from reporting a stale source.
     */
    public static void onResume(Context context) {
        AnalysisManager.getInstance().setAppBecomeActive();
        String sourceView = opener;
        String openView = ((Activity) context).getLocalClassName();
        AnalysisManager.getInstance().setStartView(sourceView, openView);
        opener = null;
    }

    private static void setAppBecomeBackground() {
        AnalysisManager.getInstance().setAppBecomeBackground();
    }


    private static void setAppBecomeActive() {
        AnalysisManager.getInstance().setAppBecomeActive();
    }

    public static void setErrorReport(boolean flag) {
        AnalysisManager.setErrorReport(flag);
    }

    public static void setMAMState(boolean flag) {
        AnalysisManager.setEnabled(flag);
    }

    public static void setEvent(String key, Map value) {
        AnalysisManager.logEvent(key, value);
    }

    public static void setPushInfo(String pushInfo, String type) {
        AnalysisManager.pushNotification(pushInfo, type);
    }

    public static void setPushState(int status) {
        AnalysisManager.clearPush(status);
    }


    public boolean getErrorReportStatus() {
        return 	AnalysisManager.getInstance().isErrorReportEnabled();
    }

    public void clear() {
        AnalysisManager.getInstance().stop();
    }


    /**
     * Gets or creates the EMMMgr singleton, which replaces its current widget data with a sub-app
     * entry built from appId and appKey. It then passes all six arguments, in order, to the
     * manager's six-argument startWithAppKey.
     */
    public void startWithAppKey(Activity act, String appId, String appKey, String plugInfo,
                                int pushIconSmall, int requestCode) {
        EMMMgr mMgr = EMMMgr.getInstance(act, appId, appKey, EMMMgr.APP_TYPE_SUB);
        mMgr.startWithAppKey(act, appId, appKey, plugInfo, pushIconSmall, requestCode);
    }

    /**
     * Same path as the other overload, but goes to EMMMgr's certificate variant, which also
     * receives snk and pik.
     */
    public void startWithAppKey(Activity act, String appId, String appKey, String snk, String pik,
                                String plugInfo, int pushIconSmall, int requestCode) {
        EMMMgr mMgr = EMMMgr.getInstance(act, appId, appKey, EMMMgr.APP_TYPE_SUB);
        mMgr.startWithAppKey(act, appId, appKey, snk, pik, plugInfo, pushIconSmall, requestCode);
    }

}

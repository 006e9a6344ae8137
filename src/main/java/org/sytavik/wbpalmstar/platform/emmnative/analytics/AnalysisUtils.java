/*
 * Gathers the small pieces the analytics reports are built from: formatted clock times, screen and
 * network state, the app's package data, and the query string each upload appends. Verification
 * answers pass through parseResponse, which maps JSON keys onto ServerResponse's public fields by
 * reflection, and then through saveResponse, which records the answer with its request in the
 * "saveData" preferences. The only shared state read here is AnalysisManager.appId; everything
 * else comes from the arguments or the Context.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;
import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;
import org.sytavik.wbpalmstar.platform.emmnative.request.DeviceInfo;

/**
 * Helpers of the analytics reports: device and app fields, times, the query every upload carries,
 * and the parsing and saving of the startup verification answer.
 */
public final class AnalysisUtils {

    /**
     * Each call makes a new formatter, so threads never share a SimpleDateFormat; Locale.US keeps
     * the digits ASCII whatever the device language.
     */
    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Report time of events and views. */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /** Daily strategy time; read back with new Date(String), which parses this form. */
    public static String currentTime() {
        return format("yyyy/MM/dd HH:mm:ss");
    }

    public static String getTimestamp() {
        return format("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String getLocalTime(Context context) {
        // The Z pattern appends the zone offset, such as +0800; the context is not read.
        return format("yyyy-MM-dd HH:mm:ss Z");
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width comes before height, so 1080 by 1920 pixels gives "1080*1920".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getTheme(Context context) {
        int theme = context.getApplicationInfo().theme;
        // A theme of 0 means the app declares none; getResourceEntryName would throw for it, so
        // that case yields "".
        return theme == 0 ? "" : context.getResources().getResourceEntryName(theme);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSoftName(String appId, String appKey) {
        // For example, "a1" and "k9" give "a1_k9", and a null part shows as "null".
        return appId + "_" + appKey;
    }

    public static String getRequestUrl() {
        return ResourceHelper.getString("widget_startup_report_host");
    }

    public static String getWidgetId(Context context, String appId) {
        // Falls back to appId when the "app" preferences hold no widgetId.
        return context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("widgetId", appId);
    }

    /** "{k:v,...}" of the event parameters; "" for none. */
    public static String mapToString(Map map) {
        return map == null ? "" : new JSONObject(map).toString();
    }

    /** Query of every upload: "?appKey=..&appId=..&type=..&deviceToken=..". */
    public static String buildQuery(Context context, String appKey, String type) {
        try {
            // String.valueOf turns a null key or a null AnalysisManager.appId into the text "null"
            // before encoding; type and the device token are appended as given, without encoding.
            return "?appKey=" + URLEncoder.encode(String.valueOf(appKey), "UTF-8")
                    + "&appId=" + URLEncoder.encode(String.valueOf(AnalysisManager.appId), "UTF-8")
                    + "&type=" + type + "&deviceToken=" + DeviceInfo.getDeviceToken(context, "app");
        } catch (Exception e) {
            // If building the full query throws, the upload still names its type.
            return "?type=" + type;
        }
    }

    /** Throws on text that is not a JSON object, which the caller treats as a failed verification. */
    public static ServerResponse parseResponse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        ServerResponse sr = new ServerResponse();
        // getFields lists only public fields, and each one is given a String, so adding a
        // non-String field to ServerResponse would make set throw. optString also renders
        // non-string JSON values as text, so 200 becomes "200".
        for (java.lang.reflect.Field field : ServerResponse.class.getFields()) {
            field.set(sr, json.optString(field.getName(), ""));
        }
        return sr;
    }

    /** Keeps the last answer with the request that got it (prefs "saveData"). */
    public static void saveResponse(Context context, ServerResponse sr, String data, String url,
                                    WWidgetData widgetData) {
        // commit writes synchronously; the stored message joins errorMessage and message with no
        // separator, so "" and "ok" give "ok".
        context.getSharedPreferences("saveData", Context.MODE_PRIVATE).edit().putString("startupStatus", sr.status)
                .putString("startupMessage", sr.errorMessage + sr.message)
                .putString("startupUrl", url).putString("startupData", data)
                .putString("startupAppId", widgetData.appId).commit();
    }

    /** Copies the libraries (*.so) found in from into the folder to. */
    public static void copyLibs(File appDir, String from, String to) throws Exception {
        // listFiles returns null when from is not a readable directory; then nothing is copied,
        // though to is still created.
        File[] files = new File(from).listFiles();
        new File(to).mkdirs();
        for (int i = 0; files != null && i < files.length; i++) {
            // Only regular files ending in .so at the top level are copied; subfolders are not
            // entered, and a file of the same name in to is overwritten.
            if (files[i].isFile() && files[i].getName().endsWith(".so")) {
                InputStream in = new FileInputStream(files[i]);
                OutputStream out = new FileOutputStream(new File(to, files[i].getName()));
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the file, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
            }
        }
    }

    /** "WIFI", "MOBILE" (the active network's type name) or "NONE". */
    public static String getNetworkType(Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; getTypeName gives, for
        // example, "mobile", which is upper-cased to "MOBILE".
        NetworkInfo info = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return info == null ? "NONE" : info.getTypeName().toUpperCase(Locale.US);
    }

    public static void reportError(String message) {
        NativeLog.error("EMMAnalysis", "error: " + message);
    }

    public static void log(String text) {
        NativeLog.info("EMMAnalysis", text);
    }

    /** The address is sent with the next events as a "location" event. */
    public static void reportLocation(Context context, String appId, String address) {
        Map params = new HashMap();
        params.put("appId", appId);
        params.put("address", address);
        // Logged like any other event under the name "location", with appId and address as its
        // parameters.
        AnalysisManager.logEvent("location", params);
    }

    /** Name, versionCode, apk path and size of the running app. */
    public static AppInfo getAppInfo(Activity activity) {
        AppInfo info = new AppInfo();
        try {
            ApplicationInfo ai = activity.getApplicationInfo();
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            info.name = String.valueOf(ai.loadLabel(activity.getPackageManager()));
            info.version = pi.versionCode;
            info.path = ai.sourceDir;
            // A missing sourceDir gives a size of 0 instead of building a File from null.
            info.size = ai.sourceDir == null ? 0 : new File(ai.sourceDir).length();
        } catch (Exception e) {
            // Errors are logged and the partly filled AppInfo is still returned; fields set before
            // the failure keep their values.
            reportError(e.getMessage());
        }
        return info;
    }
}

/*
 * Background worker that first verifies the app with a report server and then uploads usage
 * records under the strategy the server's reply picks. run loops while running is true and
 * switches on manager.threadIndex: branch -1 posts device info, applies the reply (restrictions,
 * push registration, flags) and moves threadIndex to the reply's next strategy, while branches 0–3
 * batch records and either upload them or keep them in the "reportData" preference.
 * collectPendingData drains the shared event log, matched page-view start/end pairs and
 * pendingData into '\r'-separated records; failed uploads go back through parseStatus and
 * cacheReportData, so the next takeCachedData call resends them. UI work is done on the main
 * thread through ReportHandler messages and runOnUiThread, while this thread may block in
 * waitForDismiss or wait() until the UI side releases it.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;
import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;
import org.sytavik.wbpalmstar.platform.push.helper.PushHelper;

@NBSInstrumented
public final class AnalyticsThread extends Thread {
    public static final int updateAlertLayoutId = ResourceHelper.getLayoutId("plugin_emm_update_alert_layout");
    /**
     * Static switches read by showProgressDialog: the dialog is shown only while both
     * progressEnabled and showingProgress are true; ReportHandler sets showingProgress to true on
     * message 0 and to false on message 4.
     */
    public static boolean progressEnabled = false;
    public static boolean showingProgress = true;
    /**
     * Set to true once a verification reply passes every check in run; nothing in this class
     * resets it.
     */
    public static boolean reportFinished = false;
    /**
     * Static, so the count of verification retries after empty replies is shared by every instance
     * in the process; run allows three retries (at counts 0, 1 and 2) before giving up.
     */
    static int retryCount = 0;

    public Context context = null;

    private String reportUrl = null;
    private String errorUrl = null;
    private String eventUrl = null;

    public boolean started = false;
    /**
     * Keyed by strings whose part before the first ';' is sent; values are AppInfo records.
     * collectPendingData drains it while holding its monitor.
     */
    Map pendingData = null;
    AnalysisManager manager = null;
    /**
     * Loop flag for run; besides this thread, stopReport and ReportHandler message 0 also set it,
     * the latter from the main thread.
     */
    boolean running;
    /**
     * Polled by waitForDismiss; ReportHandler message 0 clears it, which releases the polling
     * thread.
     */
    boolean waitingForDismiss = false;

    /**
     * Bound to the main looper, so every message this thread sends is handled on the UI thread;
     * codes 0 and 4 are the only ones sent from this class.
     */
    Handler handler = new ReportHandler(this, Looper.getMainLooper());
    /**
     * Built lazily by showProgressDialog and reused; dismissed by message 4 and by
     * DismissListener.
     */
    Dialog progressDialog;

    int retryLimit = 3;
    int dismissMessage = 4;

    AlertDialog.Builder alertBuilder = null;
    /**
     * Dismissed by ReportHandler message 3.
     */
    AlertDialog alertDialog = null;
    WWidgetData widgetData;
    /**
     * Set just before run blocks in wait() while the update prompt is showing.
     */
    private boolean waitingForUpdate = false;

    /**
     * All three endpoints share the host from the widget_startup_report_host string resource; the
     * query string is appended per request in run. Only fields are set here; no work happens until
     * the thread is started.
     */
    public AnalyticsThread(Context context, AnalysisManager manager,
                           WWidgetData widgetData) {
        this.context = context;
        this.manager = manager;
        this.pendingData = new HashMap();
        this.reportUrl = (ResourceHelper.getString("widget_startup_report_host") + "/widgetStartup/postData/");
        this.errorUrl = (ResourceHelper.getString("widget_startup_report_host") + "/anError/byFile/");
        this.eventUrl = (ResourceHelper.getString("widget_startup_report_host") + "/anEvent/byFile/");
        this.widgetData = widgetData;
        setName("AppCan-Analytics");
    }

    /**
     * Returns the reply's status field, or null when the reply is empty or not JSON. The request
     * body goes back into the preference cache whenever the status is not "success", so passing a
     * null response, as stopReport and the non-WIFI branch do, simply stores the data for later.
     */
    private String parseStatus(String requestData, String response) {
        String status = null;
        if ((response == null) || (response.length() <= 0))
            cacheReportData(requestData);
        else
            try {
                JSONObject res = NBSJSONObjectInstrumentation.init(response);
                status = res.getString("status");
                if (!"success".equals(status)) {
                    cacheReportData(requestData);
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                cacheReportData(requestData);
            }
        return status;
    }

    /**
     * Hides the progress dialog first (message 4), then shows the text only if the loop is still
     * running and the context is an Activity that can post to its UI thread.
     */
    private void showMessage(String message) {
        handler.sendEmptyMessage(4);
        if ((this.running) && ((this.context instanceof Activity))) {
            ((Activity) this.context).runOnUiThread(new ShowMessageRunnable(this, message));
        }
    }

    /**
     * Appends to the "reportData" string in the private "app" preferences rather than replacing
     * it, so several failed batches pile up in order; null or empty input is ignored. commit()
     * writes before returning, on the calling thread.
     */
    private void cacheReportData(String newData) {
        if (!TextUtils.isEmpty(newData)) {
            SharedPreferences sp = this.context.getSharedPreferences("app", Context.MODE_PRIVATE);
            String oldData = sp.getString("reportData", "");
            SharedPreferences.Editor editor = sp.edit();
            NativeLog.debug("debug", "oldData + data == " + oldData + newData);
            editor.putString("reportData", oldData + newData);
            editor.commit();
        }
    }

    /**
     * Builds one upload body from three sources in this order: raw event strings from the static
     * AnalysisManager.eventLog, paired page views from the manager, and the pendingData map. Every
     * record ends with '\r' and fields are separated by ';'. The sources are emptied as they are
     * read, so the caller owns the returned text and must send or cache it.
     */
    private String collectPendingData() {
        StringBuilder toSend = new StringBuilder();

        // Locking the shared list keeps other threads from adding events between the copy and
        // clear(), which would otherwise lose them.
        synchronized (AnalysisManager.eventLog) {
            if (AnalysisManager.eventLog.size() != 0) {
                Iterator eventIterator = AnalysisManager.eventLog.iterator();

                while (eventIterator.hasNext()) {
                    String event = (String) eventIterator.next();
                    toSend.append(event);
                    toSend.append('\r');
                }

                AnalysisManager.eventLog.clear();
            }
        }

        // A page-view record is written only when an end entry's [0] equals a start entry's [1];
        // both entries are then removed and break moves on to the next end entry. End entries with
        // no matching start stay for a later call.
        for (int i = 0; i < this.manager.endViews.size(); i++) {
            String[] endData = (String[]) this.manager.endViews.get(i);
            int j = 0;

            while (j < this.manager.startViews.size()) {
                String[] startData = (String[]) this.manager.startViews.get(j);
                if (endData[0].equals(startData[1])) {
                    this.manager.startViews.remove(j);
                    this.manager.endViews.remove(i);
                    // Resulting record is 0;s0;s1;s2;e2;s3;e1;s4 with s the start entry and e the
                    // end entry; e.g. start {a,b,c,d,f} and end {b,x,y} give "0;a;b;c;y;d;x;f".
                    toSend.append(0);
                    toSend.append(';');
                    toSend.append(startData[0]);
                    toSend.append(';');
                    toSend.append(startData[1]);
                    toSend.append(';');
                    toSend.append(startData[2]);
                    toSend.append(';');
                    toSend.append(endData[2]);
                    toSend.append(';');
                    toSend.append(startData[3]);
                    toSend.append(';');
                    toSend.append(endData[1]);
                    toSend.append(';');
                    toSend.append(startData[4]);
                    toSend.append('\r');
                    break;
                }

                ++j;
            }
        }

        synchronized (this.pendingData) {
            Iterator keyIterator = this.pendingData.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                AppInfo value = (AppInfo) this.pendingData.get(key);
                // Record layout is status;keyPrefix;version;endTime, with ;[url] added only when
                // url is non-empty.
                toSend.append(value.status);
                toSend.append(';');
                // Only the key's text before the first ';' is sent, e.g. key "app1;123" sends
                // "app1"; a key with no ';' is sent whole.
                toSend.append(key.split(";")[0]);
                toSend.append(';');
                toSend.append(value.version);
                toSend.append(';');
                toSend.append(value.endTime);
                if ((value.url != null) && (value.url.length() > 0)) {
                    toSend.append(";[");
                    toSend.append(value.url);
                    toSend.append(']');
                }

                toSend.append('\r');
            }

            this.pendingData.clear();
        }

        return toSend.toString();
    }

    /**
     * Posts the error prompt to the UI thread and then blocks this thread, checking once a second,
     * until waitingForDismiss is cleared, as ReportHandler message 0 does. With a non-Activity
     * context it returns at once.
     */
    private void waitForDismiss() {
        if ((this.context instanceof Activity)) {
            ((Activity) this.context).runOnUiThread(new ErrorPromptRunnable(this));
            if (!waitingForDismiss) {
                this.waitingForDismiss = true;
            }

            // An interrupt does not end the wait; it is logged and polling resumes.
            while (this.waitingForDismiss)
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                }
        }
    }

    /**
     * Stores the time in the format AnalysisUtils.currentTime produces; the daily branch later
     * parses it back with new Date(String), so both sides depend on that format.
     */
    private void saveReportTime() {
        SharedPreferences sp = this.context.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("reportTime", AnalysisUtils.currentTime());
        editor.commit();
    }

    /**
     * Read-and-clear of the cached body: the preference is emptied before returning, so if the
     * caller's upload fails it has to hand the text back through parseStatus or cacheReportData or
     * the data is lost.
     */
    private String takeCachedData() {
        SharedPreferences sp = this.context.getSharedPreferences("app", Context.MODE_PRIVATE);
        String data = sp.getString("reportData", "");
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("reportData", "");
        editor.commit();
        return data;
    }

    /**
     * Pending data is collected and cached before context is set to null, because cacheReportData
     * needs the context to reach the preferences.
     */
    public final void stopReport() {
        this.running = false;
        parseStatus(collectPendingData(), null);
        this.context = null;
        HttpUtil.closeClients();
    }

    /**
     * Must run on the UI thread since it inflates views and shows a dialog; ReportHandler calls it
     * from the main looper. The dialog is built only on the first call and reshown afterwards.
     */
    public final void showProgressDialog() {
        NativeLog.info("EMMAnalyticsThread", "initProgressDialog");
        if (progressEnabled && showingProgress) {
            if (this.progressDialog == null) {
                // 将自定义的"进度条"加入到提示框中
                View view = LayoutInflater.from(this.context).inflate(ResourceHelper.getLayoutId("plugin_emm_shieldlayer_layout"), null);
                TextView textView = (TextView) view.findViewById(ResourceHelper.resources.getIdentifier("mam_progress_dialog_text", "id", ResourceHelper.packageName));
                textView.setText("验证App有效性");
                System.out.println("initProgressDialog===============");
                // 加入到进度框
                this.progressDialog = new ExitDialog(this.context);
                this.progressDialog.setContentView(view);
                Window dialogWindow = this.progressDialog.getWindow();
                WindowManager.LayoutParams localLayoutParams = dialogWindow.getAttributes();
                localLayoutParams.alpha = 0.8F;
                dialogWindow.setAttributes(localLayoutParams);
                this.progressDialog.setCancelable(true);
            }
            this.progressDialog.show();
        } else {
            NativeLog.info("EMMAnalyticsThread", "closeProgressDialog");
        }
    }

    /**
     * Branch -1 (verification) sets threadIndex to -2 before posting, so -2 then lands in the
     * default branch and idles one second per pass until the reply sets threadIndex to the
     * server's next strategy. Any exception not caught locally, including an interrupt during the
     * unguarded sleep or wait(), ends the loop after being reported.
     */
    @Override
    public final void run() {
        // 10 is Android's background priority level, keeping this loop below the UI thread.
        Process.setThreadPriority(10);
        ((Activity) this.context).runOnUiThread(new UpdateCheckRunnable(this));
        this.running = true;
        try {
            while (this.running) {
                switch (this.manager.threadIndex) {
                    case -1:
                        NativeLog.debug("debug", "analyticsAgent.m_strategy == " + this.manager.threadIndex);
                        // With no network the user gets the exit/continue prompt and the loop
                        // stops without contacting the server.
                        if (!AnalysisManager.isNetworkAvailable(this.context)) {
                            final Context context = this.context;
                            this.handler.sendEmptyMessage(4);
                            if ((context instanceof Activity)) {
                                ((Activity) context).runOnUiThread(new ExitPromptRunnable(this, context));
                            }
                            this.running = false;
                        } else {
                            // Moved to -2 first, so after this pass the loop idles in the default
                            // branch instead of verifying again, unless something sets -1 again,
                            // as ReportHandler message 0 does.
                            this.manager.threadIndex = -2;
                            String requestData = AnalysisManager.buildDeviceInfo(this.context, widgetData);
                            String url = this.reportUrl + AnalysisUtils.buildQuery(this.context, AnalysisManager.appKey, "app");

                            String res = HttpUtil.post(requestData, url, this.context);
                            // In offline mode a rooted device gets a message, five seconds to read
                            // it, and then the process is killed.
                            if ((AnalysisManager.offlineMode) && (RootChecker.isRooted())) {
                                showMessage("本应用仅适用于未Root机，即将关闭。");
                                Thread.sleep(5000L);
                                Process.killProcess(Process.myPid());
                            }
                            // An empty reply counts as a network failure: the loop is stopped and
                            // message 0 is sent for up to three retries. Message 0 sets running
                            // and threadIndex -1 again on the main thread, so if it has been
                            // handled by the time the loop re-checks running after the five-second
                            // sleep below, verification runs again. On the fourth failure
                            // (retryCount 3) the thread either waits on the error prompt or only
                            // logs.
                            if (TextUtils.isEmpty(res)) {
                                this.running = false;
                                NativeLog.info("EMM", "startReport res == " + res);
                                this.handler.sendEmptyMessage(4);
                                NativeLog.info("EMMAnalyticsThread", "retry times == " + retryCount);
                                if (retryCount < 3) {
                                    this.handler.sendEmptyMessage(0);
                                    retryCount++;
                                } else if (AnalysisManager.sessionEnabled) {
                                    waitForDismiss();
                                } else {
                                    Log.w("EMMAnalyticsThread", "Verify Cancelled ===Error Network");
                                }
                            } else {
                                try {
                                    // The parsed reply is saved along with the request and URL
                                    // before any of its checks.
                                    ServerResponse sr = AnalysisUtils.parseResponse(res);
                                    // 保存到本地
                                    AnalysisUtils.saveResponse(this.context, sr, requestData, url, this.widgetData);
                                    // An "error" status shows a message and continues without
                                    // stopping the loop; continue skips the crash-log upload and
                                    // sleep below, and with threadIndex at -2 the loop then idles
                                    // in the default branch.
                                    if ("error".equals(sr.status)) {
                                        if ((TextUtils.isEmpty(sr.errorMessage)) || (sr.errorMessage.equalsIgnoreCase("error"))) {
                                            showMessage(ResourceHelper.getString("exit_message_appid"));
                                            continue;
                                        }
                                        showMessage(LocaleStrings.limitedMessage);
                                        if (AnalysisManager.sessionEnabled) {
                                            showMessage(LocaleStrings.limitedMessage);
                                        } else {
                                            Log.w("EMM MainWidgetReport", "Verify Cancelled ===Error Network");
                                        }
                                        continue;
                                    }
                                    // Update prompts are honoured only with eventTracking on; a
                                    // non-empty updateUrl makes this thread hide the progress
                                    // dialog and block in wait() on itself until notified, even
                                    // when the prompt could not be posted.
                                    if (AnalysisManager.eventTracking) {
                                        if ("patch".equals(sr.updateType)) {
                                            NativeLog.error("EMMAnalyticsThread", "Native EMM is not support patch update!");
                                        } else if (!TextUtils.isEmpty(sr.updateUrl)) {
                                            String title = sr.updateTitle;
                                            String url2 = sr.updateUrl;
                                            String version = sr.updateVersion;
                                            if ((this.running) && ((this.context instanceof Activity))) {
                                                ((Activity) this.context).runOnUiThread(
                                                        new UpdatePromptRunnable(this, title, version, url2, this));
                                            }
                                            synchronized (this) {
                                                this.waitingForUpdate = true;
                                                this.handler.sendEmptyMessage(4);
                                                wait();
                                            }
                                        }
                                    }

                                    // With pageTracking on, a resultCode of "000" ends processing
                                    // of the reply here with the server's message, or a default
                                    // one when that is empty or "error".
                                    if (AnalysisManager.pageTracking && "000".equals(sr.resultCode)) {
                                        if (TextUtils.isEmpty(sr.message) || sr.message.equalsIgnoreCase("error")) {
                                            showMessage(ResourceHelper.getString("exit_message_server"));
                                        } else {
                                            showMessage(sr.message);
                                        }
                                        continue;
                                    }

                                    // From here on the reply is accepted: the callback handler
                                    // from manager.getEMMMgr() gets sendResult("", 0), push
                                    // registration runs, and restrictions from the reply are
                                    // applied and persisted in the "saveData" preferences.
                                    reportFinished = true;
                                    Log.i("EMMAnalyticsThread", "report finish");
                                    manager.getEMMMgr().cbHandler.sendResult("", 0);

                                    SharedPreferences saveDataSp = this.context.getSharedPreferences("saveData", Context.MODE_PRIVATE);

                                    PushHelper.init();
                                    PushHelper.register(this.widgetData, this.context, sr.pushData);

                                    // Outside debugLog mode the stored appParam is always an empty
                                    // string.
                                    if (!AnalysisManager.debugLog) sr.appParam = "";
                                    saveDataSp.edit().putString("appParam", sr.appParam).commit();

                                    // disablePlugins is a JSON array of objects with a "name"
                                    // field, e.g. [{"name":"p1"}] gives {"p1"}. The raw string is
                                    // persisted even when parsing fails, in which case the array
                                    // may be left partly filled.
                                    if (!TextUtils.isEmpty(sr.disablePlugins)) {
                                        try {
                                            JSONArray localJSONArray = NBSJSONArrayInstrumentation.init(sr.disablePlugins);
                                            AnalysisManager.widgetData.disablePlugins = new String[localJSONArray.length()];
                                            for (int i = 0; i < localJSONArray.length(); i++) {
                                                JSONObject localJSONObject = localJSONArray.getJSONObject(i);
                                                AnalysisManager.widgetData.disablePlugins[i] = localJSONObject.getString("name");
                                            }
                                        } catch (Exception e) {
                                            ThrowableExtension.printStackTrace(e);
                                        }
                                        SharedPreferences.Editor editor = saveDataSp.edit();
                                        editor.putString("disablePlugins", sr.disablePlugins);
                                        editor.commit();
                                    }
                                    // Comma-separated window names; entries containing ':' have
                                    // every colon removed and go to the complete list. E.g.
                                    // "home,login:" gives disableWindows {home} and
                                    // disableCompleteWindows {login}; split drops the trailing
                                    // empty entry left by the last comma. A list is left unchanged
                                    // when no entry belongs to it.
                                    if (!TextUtils.isEmpty(sr.disableWindows)) {
                                        try {
                                            String[] windowEntries = sr.disableWindows.split(",");
                                            StringBuilder normalWindows = new StringBuilder();
                                            StringBuilder completeWindows = new StringBuilder();
                                            for (String windowEntry : windowEntries) {
                                                if (windowEntry.contains(":")) {
                                                    completeWindows.append(windowEntry.replaceAll(":", "")).append(",");
                                                } else {
                                                    normalWindows.append(windowEntry).append(",");
                                                }
                                            }
                                            if (normalWindows.length() > 0) {
                                                AnalysisManager.widgetData.disableWindows = normalWindows.toString().split(",");
                                            }
                                            if (completeWindows.length() > 0) {
                                                AnalysisManager.widgetData.disableCompleteWindows = completeWindows.toString().split(",");
                                            }
                                        } catch (Exception e) {
                                            ThrowableExtension.printStackTrace(e);
                                        }
                                        SharedPreferences.Editor editor = saveDataSp.edit();
                                        editor.putString("disableWindows", sr.disableWindows);
                                        editor.commit();
                                    }
                                    // When the reply asks for it, library files are copied using
                                    // the app's data directory, built from the package name, and
                                    // its lib subdirectory.
                                    if ("true".equals(sr.copyLibs)) {
                                        String appPath = "/data/data/" + this.context.getPackageName();
                                        File dataFile = new File(appPath);
                                        AnalysisUtils.copyLibs(dataFile, appPath, appPath + "/lib");
                                    }
                                    // The two flags are combined as bits: e.g. dataFlag "000" (2)
                                    // with any other appFlag (4) gives spaceStatus 6, both "000"
                                    // give 10, and neither gives 5.
                                    int dataFlag = "000".equals(sr.dataFlag) ? 2 : 1;
                                    int appFlag = "000".equals(sr.appFlag) ? 8 : 4;
                                    if ("000".equals(sr.widgetFlag)) {
                                        AnalysisManager.widgetData.widgetFlag = 0;
                                    } else {
                                        AnalysisManager.widgetData.widgetFlag = 1;
                                    }
                                    int spaceStatus = dataFlag | appFlag;
                                    // The widget table row is rewritten only when the value
                                    // changed, through a database connection opened and closed
                                    // here.
                                    if (AnalysisManager.widgetData.spaceStatus != spaceStatus) {
                                        AnalysisManager.widgetData.spaceStatus = spaceStatus;
                                        String sql = "UPDATE widget SET spaceStatus = " + spaceStatus + " WHERE appId = '" + AnalysisManager.widgetData.appId + "'";
                                        Context dbContext = this.context;
                                        WidgetDbManager dbManager = new WidgetDbManager(dbContext);
                                        dbManager.open();
                                        dbManager.execute(sql);
                                        dbManager.close();
                                    }
                                    // An empty next strategy defaults to 0; a non-numeric value
                                    // makes Integer.valueOf throw, which the catch below handles
                                    // by stopping the loop.
                                    if (TextUtils.isEmpty(sr.nextStrategy)) {
                                        sr.nextStrategy = "0";
                                    }
                                    NativeLog.info("EMM", "status == " + sr.status);
                                    this.manager.viewState = 0;
                                    // With uploadEnabled off the thread ends after verification;
                                    // otherwise the loop continues in the branch the server chose.
                                    if (AnalysisManager.uploadEnabled) {
                                        this.manager.threadIndex = Integer.valueOf(sr.nextStrategy);
                                        this.running = true;
                                    } else {
                                        this.running = false;
                                    }
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                    AnalysisUtils.reportError(e.getMessage());
                                    this.running = false;
                                    if (AnalysisManager.sessionEnabled) {
                                        waitForDismiss();
                                    } else {
                                        Log.w("EMMAnalyticsThread", "Verify Cancelled ===Error Network");
                                    }
                                }
                            }
                            // Reached after success, an empty reply or a failure, but not after
                            // the continue paths: the progress dialog is hidden, any crash log is
                            // posted with its response only logged, and the pass ends with a
                            // five-second sleep.
                            this.handler.sendEmptyMessage(4);

                            String errorStack = this.manager.collectCrashLog();
                            if (!TextUtils.isEmpty(errorStack)) {
                                String errorUrl = this.errorUrl + AnalysisUtils.buildQuery(this.context, this.widgetData.appKey, "app");
                                String errorResponse = HttpUtil.post(errorStack, errorUrl, this.context);
                                NativeLog.info("EMM", "error res == " + errorResponse);
                            }
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                        break;
                    // Strategy 0 (logged as REPORT_STRATEGY_START) uploads only once, the cached
                    // body from earlier runs, on its first pass; afterwards it just moves new
                    // records into the cache every five seconds.
                    case 0:
                        if (!this.started) {
                            String jsonData = takeCachedData();
                            // If nothing is cached, started is still set after a one-second pause,
                            // and continue skips caching for that pass.
                            if (!TextUtils.isEmpty(jsonData)) {
                                String eventUrl = this.eventUrl + AnalysisUtils.buildQuery(this.context, AnalysisManager.appKey, "app");
                                String res = HttpUtil.post(jsonData, eventUrl, this.context);
                                // On failure parseStatus puts the body back into the cache.
                                parseStatus(jsonData, res);
                                NativeLog.debug("debug", "REPORT_STRATEGY_START res == " + res);
                                this.running = true;
                                this.started = true;
                            } else {
                                try {
                                    Thread.sleep(1000L);
                                } catch (InterruptedException e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                                this.started = true;
                                continue;
                            }
                        }
                        cacheReportData(collectPendingData());
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        break;
                    // Realtime strategy: each pass sends new records together with anything
                    // cached, sleeping one second when there is nothing and five seconds after a
                    // post; a failed post re-caches the whole combined body.
                    case 1: {
                        String jsonData = collectPendingData() + takeCachedData();
                        if ((jsonData == null) || (jsonData.length() == 0)) {
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        } else {
                            String eventUrl = this.eventUrl + AnalysisUtils.buildQuery(this.context, AnalysisManager.appKey, "app");
                            String res = HttpUtil.post(jsonData, eventUrl, this.context);
                            parseStatus(jsonData, res);
                            NativeLog.debug("debug", "REPORT_STRATEGY_REALTIME res == " + res);
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                        break;
                    }
                    // Daily strategy: records are sent at most once per 24 hours and otherwise
                    // kept in the cache.
                    case 2: {
                        SharedPreferences sp = this.context.getSharedPreferences("app", Context.MODE_PRIVATE);
                        String reportTime = sp.getString("reportTime", null);
                        String jsonData = collectPendingData() + takeCachedData();
                        if ((jsonData == null) || (jsonData.length() == 0)) {
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        } else {
                            String res = null;
                            // With no saved report time the body is sent right away and the time
                            // is stored only on "success"; continue skips the five-second sleep,
                            // so a failing first upload is tried again on the next pass without
                            // the pause.
                            if (reportTime == null) {
                                String eventUrl = this.eventUrl + AnalysisUtils.buildQuery(this.context, AnalysisManager.appKey, "app");
                                res = HttpUtil.post(jsonData, eventUrl, this.context);
                                String ret = parseStatus(jsonData, res);
                                if ("success".equals(ret)) {
                                    saveReportTime();
                                }
                                NativeLog.debug("debug", "REPORT_STRATEGY_DAILY res == " + res);
                                continue;
                            } else {
                                String now = AnalysisUtils.currentTime();
                                Date lastTime = new Date(reportTime);
                                Date dnow = new Date(now);
                                // 86400000 ms is 24 h (24 × 60 × 60 × 1000); e.g. a last report at
                                // 10:00 yesterday and now 09:00 is 23 h, so the body is cached
                                // again instead.
                                if (dnow.getTime() - lastTime.getTime() > 86400000L) {
                                    String eventUrl = this.eventUrl + AnalysisUtils.buildQuery(this.context, AnalysisManager.appKey, "app");
                                    res = HttpUtil.post(jsonData, eventUrl, this.context);

                                    String ret = parseStatus(jsonData, res);
                                    if ("success".equals(ret)) {
                                        saveReportTime();
                                    }
                                } else {
                                    // keep the collected data until the next daily report
                                    cacheReportData(jsonData);
                                }
                                NativeLog.debug("debug", "REPORT_STRATEGY_DAILY res == " + res);
                            }
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                        break;
                    }
                    // WIFI strategy: uploads only when AnalysisUtils.getNetworkType reports
                    // "WIFI"; on any other network new records are moved into the cache for a
                    // later WIFI pass.
                    case 3: {
                        String networkType = AnalysisUtils.getNetworkType(context);
                        if ("WIFI".equals(networkType)) {
                            String jsonData = collectPendingData() + takeCachedData();
                            if (TextUtils.isEmpty(jsonData)) {
                                try {
                                    Thread.sleep(5000L);
                                } catch (InterruptedException e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                            } else {
                                // No pause follows a post on WIFI, so the next pass starts at
                                // once.
                                String eventUrl = this.eventUrl + AnalysisUtils.buildQuery(this.context, AnalysisManager.appKey, "app");
                                String res = HttpUtil.post(jsonData, eventUrl, this.context);
                                parseStatus(jsonData, res);
                                NativeLog.debug("debug", "REPORT_STRATEGY_WIFI res == " + res);
                            }
                        } else {
                            // Passing a null response makes parseStatus cache the body.
                            String jsonData = collectPendingData();
                            parseStatus(jsonData, null);
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                        break;
                    }
                    // Covers -2, the value left after verification when the reply set no strategy,
                    // and any unknown value: the loop idles one second per pass.
                    default:
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                }
            }
        } catch (Exception e) {
            // Any exception escaping the loop ends the thread; its message is sent through
            // AnalysisUtils.reportError.
            ThrowableExtension.printStackTrace(e);
            AnalysisUtils.reportError(e.getMessage());
        }
    }
}

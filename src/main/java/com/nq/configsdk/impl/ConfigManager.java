/*
 * Builds the app and device description sent to the config server, and keeps the repeating alarm
 * that triggers later fetches. init must run first, because fetchAppConfigs, startTimer and the
 * network layer all read the static context, and fetchAppConfigs also reads the host that init
 * sets. A fetch serializes the JSON body and hands it to NetUtils with a FetchCallback; that
 * callback may change refreshInterval and then call stopTimer and startTimer. The alarm and
 * pending-intent fields are shared by those two methods, so stopTimer only cancels an alarm this
 * instance scheduled.
 */
package com.nq.configsdk.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nq.configsdk.net.NetUtils;
import com.nq.configsdk.api.ConfigService;
import com.nq.configsdk.util.AppInfoUtils;
import com.nq.configsdk.util.ConfigUtil;
import com.nq.configsdk.util.DeviceUtil;
import com.nq.configsdk.util.Logger;

import org.json.JSONObject;

@NBSInstrumented
public class ConfigManager implements ConfigService {
    private String host;
    private AlarmManager alarmManager;
    private PendingIntent timerIntent;
    private String loginId;
    private String tenantId;

    private ConfigManager() {
    }

    private static ConfigService instance;

    /**
     * Creates the instance on first call; the null check is repeated inside the class lock so two
     * threads arriving together do not each build one.
     */
    public static ConfigService getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Alarm period in milliseconds, also used to choose the first trigger; it defaults to 10
     * minutes (600000). FetchCallback replaces it with the server's minute value times 60000.
     */
    static long refreshInterval = 10 * 60 * 1000;

    public static Context getContext() {
        return context;
    }

    /**
     * Sets the context and the config server host (string resource config_server_host, a setting
     * of the app). ConfigReceiver calls it before each fetch.
     */
    public static void init(Context c) {
        // Keeps the application context rather than the caller's, so it stays valid after a
        // short-lived context such as the receiver's is gone.
        context = c.getApplicationContext();
        ((ConfigManager) getInstance()).host = c.getString(c.getResources().getIdentifier("config_server_host", "string", c.getPackageName()));
    }

    @Override
    public void fetchAppConfigs(String appId, ConfigService.FetchListener listener) {
        Logger.logDebug("ConfigSDKImpl", "====fetchAppConfigs===appId:" + appId);
        try {
            final JSONObject body = new JSONObject();
            body.put("flowNum", "");
            body.put("clientVersion", AppInfoUtils.getVersionName(context));
            body.put("clientVersionNum", AppInfoUtils.getVersionCode(context));

            body.put("tenant_id", tenantId);
            body.put("functionCode", 16003);
            body.put("platform", "1");
            body.put("udid", "");
            body.put("loginId", loginId);

            final JSONObject data = new JSONObject();
            data.put("pkgName", context.getPackageName());

            // Screens in the large size class or above count as tablets and send modelType 2;
            // smaller screens send 1.
            boolean isTablet = ((context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE);
            data.put("modelType", isTablet ? 2 : 1);
            data.put("model", Build.MODEL);

            data.put("oSVersion", android.os.Build.VERSION.RELEASE);
            data.put("imei", DeviceUtil.getIMEI(context));
            data.put("wifiMac", DeviceUtil.getWifiMac(context));
            data.put("sn", DeviceUtil.getSerialNumber());

            body.put("data", data);
            String requestJson = NBSJSONObjectInstrumentation.toString(body);
            // The request runs on a worker thread, so this method returns before either listener
            // method is called; FetchCallback carries the listener to the result.
            NetUtils.doJsonPost(appId, host, requestJson, new FetchCallback(this, listener));
        } catch (Exception e) {
            // Any failure while building the body, for example a null context because init has not
            // run, reaches the listener at once as code 201, on the calling thread.
            Logger.logDebug("ConfigSDKImpl", "fetchAppConfigs exception: " + e);
            listener.onFailure(201, "Unknown error");
        }
    }

    final void startTimer() {
        Logger.logDebug("ConfigSDKImpl", "====startTimer===");
        try {
            final Intent intent = new Intent("load_config_timer_broadcast");
            intent.setPackage(context.getPackageName());

            // FLAG_CANCEL_CURRENT drops an earlier pending intent with the same action and request
            // code, so each start replaces it rather than reusing it.
            timerIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            String curDate = ConfigUtil.formatNow();
            // The first trigger time is derived from the current time and refreshInterval, so a
            // changed interval also moves the start of the schedule.
            long timeAlignStart = ConfigUtil.nextAlignedTime(curDate, refreshInterval);

            ConfigUtil.setAlarmRepeating(alarmManager,
                    timeAlignStart,
                    refreshInterval,
                    timerIntent
            );
        } catch (Exception e) {
            // Failures are only logged, so callers cannot tell whether an alarm was scheduled.
            Logger.logError("ConfigSDKImpl", "==startTimer exception==" + e);
        }
    }

    final void stopTimer() {
        Logger.logDebug("ConfigSDKImpl", "====stopTimer===");
        try {
            // timerIntent stays null until startTimer has run on this instance; there is then
            // nothing to cancel.
            if (null != timerIntent) {
                alarmManager.cancel(timerIntent);
            }
        } catch (Exception e) {
            Logger.logError("ConfigSDKImpl", "==stopTimer exception==" + e);
        }
    }

    /**
     * Shared with the network and callback classes through getContext; it is null until init is
     * called.
     */
    static Context context;
}

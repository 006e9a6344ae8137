/*
 * Turns a JSON sandbox configuration into settings on the feature controllers. executeConfig
 * parses the text through parseSandboxConfig, which hands the wrapConfig, watermarkConf and
 * deviceInfo objects to their own parsers. It then pushes watermark settings to WatermarkManager
 * and each wrapping flag to CoralController, ScreenshotController or CoralShare. For configs that
 * are not local loads, it also compares the clearData flag with the one stored in SandboxPrefs to
 * decide whether to wipe app data, and reacts to enableApp being 0. The last parsed DeviceInfo is
 * kept for getDeviceInfo, and clearLocalConfig removes the cached copy that SaveConfigTask writes.
 */
package com.nq.sandboxImpl.sdk;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nq.model.DeviceInfo;
import com.nq.model.SandboxConfig;
import com.nq.model.StringPair;
import com.nq.model.WatermarkConfig;
import com.nq.model.WrappingConfig;
import com.nq.sandbox.control.CoralController;
import com.nq.sandbox.feature.CoralShare;
import com.nq.sandbox.feature.ScreenshotController;
import com.nq.sandbox.feature.ShareHandler;
import com.nq.sandboxImpl.util.AppUtil;
import com.nq.sandboxImpl.util.Logger;
import com.nq.sandboxImpl.util.SandboxPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class SandboxConfigManager {

    /**
     * Replaced on every successful parse, with null when the config has no deviceInfo object.
     */
    private static DeviceInfo deviceInfo;

    public static void clearLocalConfig(Context context) {
        try {
            Logger.debug("SandboxConfigManager", "==clearLocalConfig==");
            // This is the same file and directory that SaveConfigTask writes, so this drops the
            // cached config; any error is only logged.
            File tmpFile = new File(context.getExternalCacheDir(), "sandboxConfig.cfg");
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
        } catch (Exception e) {
            Logger.debug("SandboxConfigManager", "==clearLocalConfig exception===" + e);
        }
    }

    /**
     * 解析容器配置并执行相关操作
     */
    public static void executeConfig(String json, boolean isLocalLoad) {
        // Empty or null json, or text that fails to parse, leaves every setting as it was.
        Logger.debug("SandboxConfigManager", "==executeConfig==json：" + json);
        if (!TextUtils.isEmpty(json)) {
            SandboxConfig sc = parseSandboxConfig(json);
            if (sc != null) {
                WatermarkConfig wmConf = sc.watermarkConfig;
                Logger.debug("SandboxConfigManager", "==executeConfig==wmConfig===" + wmConf);
                // Stored before the watermark check, so getDeviceInfo reflects this config even
                // when no watermark is set.
                deviceInfo = sc.deviceInfo;
                Logger.debug("SandboxConfigManager", "==executeConfig==deviceInfo===" + deviceInfo);
                // Watermarks are applied only when both objects parsed. A config with
                // watermarkConf but no deviceInfo leaves the current watermark untouched.
                if (wmConf != null && deviceInfo != null) {
                    Logger.debug("SandboxConfigManager", "==executeConfig==setWatermarkConfig===");
                    WatermarkManager.getInstance().setWatermarkConfig(wmConf, deviceInfo);
                }

                WrappingConfig wrapConf = sc.wrapConfig;
                if (wrapConf != null) {
                    Logger.debug("SandboxConfigManager", "==executeConfig==start setting wrapping config===");
                    // isDefault (stored as enableOther) decides how string flags are read. When it
                    // is true, only "1" enables; otherwise Boolean.parseBoolean is used, so only
                    // "true" in any case enables. An empty or null string always enables. Example:
                    // enableCamera = "1" with isDefault false gives parseBoolean("1") = false, so
                    // the camera is blocked.
                    boolean isDefault = wrapConf.enableOther;
                    Logger.debug("SandboxConfigManager", "==isDefault==" + isDefault);
                    CoralController.setEnableBluetooth(TextUtils.isEmpty(wrapConf.enableBluetooth) ? true : (isDefault ? wrapConf.enableBluetooth.equals("1") : Boolean.parseBoolean(wrapConf.enableBluetooth)));
                    CoralController.setEnableCamera(TextUtils.isEmpty(wrapConf.enableCamera) ? true : (isDefault ? wrapConf.enableCamera.equals("1") : Boolean.parseBoolean(wrapConf.enableCamera)));
                    CoralController.setEnableCall(TextUtils.isEmpty(wrapConf.enableTelephone) ? true : (isDefault ? wrapConf.enableTelephone.equals("1") : Boolean.parseBoolean(wrapConf.enableTelephone)));
                    // Integer flags enable only on exactly 1; 0 or any other value disables.
                    CoralController.setEnableCalllogs(wrapConf.enableReadCallRecord == 1 ? true : false);
                    CoralController.setEnableLineNumber(wrapConf.enableReadMobile == 1 ? true : false);
                    CoralController.setEnableContacts(wrapConf.enableReadContacts == 1 ? true : false);
                    CoralController.setEnableMediaStore(TextUtils.isEmpty(wrapConf.enableMediaLibrary) ? true : (isDefault ? wrapConf.enableMediaLibrary.equals("1") : Boolean.parseBoolean(wrapConf.enableMediaLibrary)));
                    CoralController.setEnableMic(TextUtils.isEmpty(wrapConf.enableMicrophone) ? true : (isDefault ? wrapConf.enableMicrophone.equals("1") : Boolean.parseBoolean(wrapConf.enableMicrophone)));
                    CoralController.setEnableLocation(wrapConf.enableObtainPosition == 1 ? true : false);
                    CoralController.setEnableSendSms(wrapConf.enableSendSms == 1 ? true : false);
                    CoralController.setEnableReadSms(wrapConf.enableReadSms == 1 ? true : false);

                    // enablePast is passed through as an int, unconverted.
                    CoralController.setShareCut(wrapConf.enablePast);
                    ScreenshotController.setEnable(TextUtils.isEmpty(wrapConf.enableCapture) ? true : (isDefault ? wrapConf.enableCapture.equals("1") : Boolean.parseBoolean(wrapConf.enableCapture)));
                    ScreenshotController.setCaptureStatEnabled(TextUtils.isEmpty(wrapConf.enableCaptureStat) ? true : (isDefault ? wrapConf.enableCaptureStat.equals("1") : Boolean.parseBoolean(wrapConf.enableCaptureStat)), SandboxSdkImpl.getContext());
                    // File sharing is a numeric mode, not a boolean. An empty or null value
                    // becomes 2; otherwise Integer.valueOf parses the string. A non-numeric value
                    // throws NumberFormatException out of executeConfig after the setters above
                    // have already run.
                    CoralShare.setEnableShare(TextUtils.isEmpty(wrapConf.enableFileShare) ? 2 : Integer.valueOf(wrapConf.enableFileShare));
                    CoralController.setClearDataOnQuit(wrapConf.enableClearDataOnQuit == 1 ? true : false);
                    CoralController.setEnableCallPrint(wrapConf.enableCallPrint == 1 ? true : false);
                    // wifiConf, wifiSsid and macAddress are handed over as parsed, with no checks
                    // here.
                    CoralController.setNetworkConfig(wrapConf.wifiConf);
                    CoralController.setWifiSsid(wrapConf.wifiSsid);
                    CoralController.setMacAddresses(wrapConf.macAddress);
                    // Set on every load, but overridden just below for local loads.
                    CoralController.setRestrictNetwork(TextUtils.isEmpty(wrapConf.enableWifi) ? true : (isDefault ? wrapConf.enableWifi.equals("1") : Boolean.parseBoolean(wrapConf.enableWifi)));

                    if (isLocalLoad) {
                        Logger.debug("SandboxConfigManager", "==executeConfig==first load local config===can not restrict network==");
                        // A locally loaded config never restricts the network, whatever enableWifi
                        // says.
                        CoralController.setRestrictNetwork(false);
                    } else {
                        // The steps from here run only for non-local loads, such as the one
                        // SaveConfigTask triggers.
                        String clearData = sc.clearData;

                        SandboxPrefs pref = SandboxPrefs.getInstance();
                        String lastClearApp = pref.getString("last_clear_app_flag");
                        Logger.debug("SandboxConfigManager", "==executeConfig==clearData===" + clearData + "  lastClearApp:" + lastClearApp);
                        // Data is wiped only when a flag was stored earlier and the new one
                        // differs. Example: stored "a" and new "b" wipes, then stores "b". When
                        // nothing is stored yet, the new flag is just stored, so the first config
                        // never wipes.
                        if (!TextUtils.isEmpty(lastClearApp)) {
                            if (!clearData.equals(lastClearApp)) {
                                AppUtil.clearAllData(SandboxSdkImpl.getContext());
                            }
                        }
                        // Stored after the comparison, so the next config is checked against this
                        // one.
                        pref.setString("last_clear_app_flag", clearData);
                        int enableApp = sc.enableApp;
                        Logger.debug("SandboxConfigManager", "==executeConfig==enableApp===" + enableApp);
                        // With enableApp 0, message 10023 goes to a fresh main-looper ShareHandler
                        // and ConfigRefreshTask runs on the same looper 3000 ms later; any other
                        // value does nothing here.
                        if (enableApp == 0) {
                            ShareHandler shareHandler = new ShareHandler(Looper.getMainLooper());
                            shareHandler.sendEmptyMessage(10023);
                            Logger.debug("SandboxConfigManager", "==executeConfig==禁用应用，3s后退出应用====");
                            shareHandler.postDelayed(new ConfigRefreshTask(), 3000);
                        }
                        Logger.debug("SandboxConfigManager", "==executeConfig==finished setting wrapping config===");
                    }
                }
            }
        }
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    private static SandboxConfig parseSandboxConfig(String json) {
        // Returns null if the text is not valid JSON or any step here throws. Sub-parsers catch
        // their own errors and only leave their own field null.
        SandboxConfig sc = null;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            sc = new SandboxConfig();
            // The contains checks match the key text anywhere, including inside nested objects or
            // values. If the top-level key is then missing, the get call throws and the whole
            // result becomes null.
            if (json.contains("wrapConfig")) {
                JSONObject wrapConfJSON = jsonObject.getJSONObject("wrapConfig");
                WrappingConfig wc = parseWrappingConfig(wrapConfJSON);
                sc.wrapConfig = wc;
            }
            if (json.contains("watermarkConf")) {
                JSONObject wmConfJSON = jsonObject.getJSONObject("watermarkConf");
                WatermarkConfig wmc = parseWatermarkConfig(wmConfJSON);
                sc.watermarkConfig = wmc;
            }
            if (json.contains("deviceInfo")) {
                JSONObject diJSON = jsonObject.getJSONObject("deviceInfo");
                DeviceInfo di = parseDeviceInfo(diJSON);
                sc.deviceInfo = di;
            }
            if (json.contains("enableApp")) {
                // org.json's getInt also accepts a numeric string such as "0".
                int enableApp = jsonObject.getInt("enableApp");
                sc.enableApp = enableApp;
            }
            if (json.contains("clearData")) {
                String clearData = jsonObject.getString("clearData");
                sc.clearData = clearData;
            }
        } catch (Exception e) {
            Logger.error("SandboxSDKConfigParser", "==parserSandboxConfig exception==" + e);
            sc = null;
        }
        return sc;
    }

    private static WrappingConfig parseWrappingConfig(JSONObject wrapConfJSON) {
        // One bad field discards the whole object. The catch returns null, so executeConfig skips
        // every wrapping setting.
        WrappingConfig wrapConf = null;
        if (wrapConfJSON != null) {
            try {
                wrapConf = new WrappingConfig();
                if (wrapConfJSON.has("isDefault")) {
                    // Read under the JSON name isDefault but stored as enableOther, which
                    // executeConfig uses to choose how string flags are read.
                    wrapConf.enableOther = wrapConfJSON.getBoolean("isDefault");
                }
                if (wrapConfJSON.has("enablePast")) {
                    wrapConf.enablePast = (wrapConfJSON.getInt("enablePast"));
                }
                if (wrapConfJSON.has("enableCapture")) {
                    // Android's getString coerces non-string values, so JSON true becomes "true"
                    // and 1 becomes "1"; which form enables depends on isDefault.
                    wrapConf.enableCapture = wrapConfJSON.getString("enableCapture");
                }
                if (wrapConfJSON.has("enableCaptureStat")) {
                    wrapConf.enableCaptureStat = wrapConfJSON.getString("enableCaptureStat");
                }
                if (wrapConfJSON.has("enableCamera")) {
                    wrapConf.enableCamera = wrapConfJSON.getString("enableCamera");
                }
                if (wrapConfJSON.has("enableMicrophone")) {
                    wrapConf.enableMicrophone = wrapConfJSON.getString("enableMicrophone");
                }
                if (wrapConfJSON.has("enableFileShare")) {
                    wrapConf.enableFileShare = wrapConfJSON.getString("enableFileShare");
                }
                if (wrapConfJSON.has("enableMediaLibrary")) {
                    wrapConf.enableMediaLibrary = wrapConfJSON.getString("enableMediaLibrary");
                }
                if (wrapConfJSON.has("enableBluetooth")) {
                    wrapConf.enableBluetooth = wrapConfJSON.getString("enableBluetooth");
                }
                if (wrapConfJSON.has("enableTelephone")) {
                    wrapConf.enableTelephone = wrapConfJSON.getString("enableTelephone");
                }
                if (wrapConfJSON.has("enableReadMobile")) {
                    // Numbers and numeric strings are accepted; anything else throws and nulls the
                    // whole wrapping config.
                    wrapConf.enableReadMobile = wrapConfJSON.getInt("enableReadMobile");
                }
                if (wrapConfJSON.has("enableCallPrint")) {
                    wrapConf.enableCallPrint = wrapConfJSON.getInt("enableCallPrint");
                }
                if (wrapConfJSON.has("enableClearDataOnQuit")) {
                    wrapConf.enableClearDataOnQuit = wrapConfJSON.getInt("enableClearDataOnQuit");
                }
                if (wrapConfJSON.has("enableSendSms")) {
                    wrapConf.enableSendSms = wrapConfJSON.getInt("enableSendSms");
                }
                if (wrapConfJSON.has("enableReadCallRecord")) {
                    wrapConf.enableReadCallRecord = wrapConfJSON.getInt("enableReadCallRecord");
                }
                if (wrapConfJSON.has("enableReadContacts")) {
                    wrapConf.enableReadContacts = wrapConfJSON.getInt("enableReadContacts");
                }
                if (wrapConfJSON.has("enableReadSms")) {
                    wrapConf.enableReadSms = wrapConfJSON.getInt("enableReadSms");
                }
                if (wrapConfJSON.has("enableObtainPosition")) {
                    wrapConf.enableObtainPosition = wrapConfJSON.getInt("enableObtainPosition");
                }
                if (wrapConfJSON.has("enableWifi")) {
                    wrapConf.enableWifi = wrapConfJSON.getString("enableWifi");
                }
                if (wrapConfJSON.has("wifiConf")) {
                    wrapConf.wifiConf = wrapConfJSON.getInt("wifiConf");
                }
                if (wrapConfJSON.has("wifiSsid")) {
                    wrapConf.wifiSsid = wrapConfJSON.getString("wifiSsid");
                }
                if (wrapConfJSON.has("macAddress")) {
                    JSONArray macAddressArr = wrapConfJSON.getJSONArray("macAddress");
                    // A fresh list replaces any earlier value, filled with each element read as a
                    // string, in array order.
                    wrapConf.macAddress = new ArrayList<String>();
                    for (int i = 0; i < macAddressArr.length(); i++) {
                        wrapConf.macAddress.add(macAddressArr.getString(i));
                    }
                }
            } catch (Exception e) {
                Logger.error("SandboxSDKConfigParser", "==parserWrappingConfig exception==" + e);
                wrapConf = null;
            }
        }

        return wrapConf;
    }

    private static WatermarkConfig parseWatermarkConfig(JSONObject wmConfJSON) {
        // As in the wrapping parser, any exception returns null for the whole watermark config.
        WatermarkConfig wmConf = null;
        if (wmConfJSON != null) {
            try {
                wmConf = new WatermarkConfig();
                if (wmConfJSON.has("enableWatermark")) {
                    wmConf.enableWatermark = (wmConfJSON.getInt("enableWatermark"));
                }
                if (wmConfJSON.has("watermarkType")) {
                    wmConf.watermarkType = (wmConfJSON.getInt("watermarkType"));
                }
                if (wmConfJSON.has("watermarkShowDensity")) {
                    wmConf.watermarkShowDensity = (wmConfJSON.getInt("watermarkShowDensity"));
                }
                if (wmConfJSON.has("fontSize")) {
                    wmConf.fontSize = (wmConfJSON.getInt("fontSize"));
                }
                if (wmConfJSON.has("fontColor")) {
                    wmConf.fontColor = (wmConfJSON.getInt("fontColor"));
                }
                if (wmConfJSON.has("fontDiaphaneity")) {
                    wmConf.fontDiaphaneity = (wmConfJSON.getInt("fontDiaphaneity"));
                }
                if (wmConfJSON.has("fontStyle")) {
                    wmConf.fontStyle = (wmConfJSON.getInt("fontStyle"));
                }
                if (wmConfJSON.has("contentCustom")) {
                    // The JSON key contentCustom is stored as watermarkText.
                    wmConf.watermarkText = wmConfJSON.getString("contentCustom");
                }
                if (wmConfJSON.has("watermarkStyle")) {
                    wmConf.watermarkStyle = wmConfJSON.getString("watermarkStyle");
                }
                if (wmConfJSON.has("contentType")) {
                    JSONArray contentTypeArr = wmConfJSON.getJSONArray("contentType");
                    // Sized to the JSON array, so an empty array gives a zero-length array, not
                    // null.
                    wmConf.contentType = new int[contentTypeArr.length()];
                    for (int i = 0; i < contentTypeArr.length(); i++) {
                        wmConf.contentType[i] = contentTypeArr.getInt(i);
                    }
                }
                if (wmConfJSON.has("watermarkPageConf")) {
                    JSONArray watermarkPageConfArr = wmConfJSON.getJSONArray("watermarkPageConf");
                    wmConf.layers = new ArrayList<StringPair>();
                    for (int i = 0; i < watermarkPageConfArr.length(); i++) {
                        // Each page entry becomes a pair: moduleid first, pageid second. A missing
                        // key leaves that side at the pair's default.
                        StringPair sp = new StringPair();
                        JSONObject pageConfJSON = watermarkPageConfArr.getJSONObject(i);
                        if (pageConfJSON.has("moduleid")) {
                            sp.first = pageConfJSON.getString("moduleid");
                        }
                        if (pageConfJSON.has("pageid")) {
                            sp.second = pageConfJSON.getString("pageid");
                        }
                        wmConf.layers.add(sp);
                    }
                }
            } catch (Exception e) {
                Logger.error("SandboxSDKConfigParser", "==parserWatermarkConfig exception==" + e);
                wmConf = null;
            }
        }

        return wmConf;
    }

    private static DeviceInfo parseDeviceInfo(JSONObject diJSON) {
        // Every field is optional. Any exception returns null, which makes executeConfig skip the
        // watermark.
        DeviceInfo di = null;
        if (diJSON != null) {
            try {
                di = new DeviceInfo();
                if (diJSON.has("loginId")) {
                    di.loginId = diJSON.getString("loginId");
                }
                if (diJSON.has("remoteIp")) {
                    di.remoteIp = diJSON.getString("remoteIp");
                }
                if (diJSON.has("name")) {
                    di.name = diJSON.getString("name");
                }
                if (diJSON.has("mobile")) {
                    di.mobile = diJSON.getString("mobile");
                }
                if (diJSON.has("tenantId")) {
                    di.tenantId = diJSON.getString("tenantId");
                }
                if (diJSON.has("shortUdid")) {
                    di.shortUdid = diJSON.getString("shortUdid");
                }
                if (diJSON.has("udid")) {
                    di.udid = diJSON.getString("udid");
                }
                if (diJSON.has("email")) {
                    di.email = diJSON.getString("email");
                }

            } catch (Exception e) {
                Logger.error("SandboxSDKConfigParser", "==parserDeviceInfo exception==" + e);
                di = null;
            }
        }
        return di;
    }

    public static String getCurrentTime() {
        // Formats the current local time. In Android's DateFormat, kk is the hour 01–24, so just
        // after midnight shows 24, not 00.
        String currentTime = DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date().getTime()).toString();
        return currentTime;

    }

}

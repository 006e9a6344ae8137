/*
 * Singleton front for account requests and analytics. Login, register, SSO, binding, code
 * validation, logout and token calls are forwarded to the TokenRequester singleton. Each forward
 * carries the current widget data, the context and cbHandler, and cbHandler delivers results to
 * every registered EMMListener. Analytics, push and page-tracking calls go to AnalysisManager.
 * getInstance must run before any request, and each call replaces mCurWData. startWithAppKey
 * builds its own widget data for AnalysisManager.start and leaves mCurWData unchanged.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;
import org.sytavik.wbpalmstar.platform.emmnative.analytics.AnalysisManager;
import org.sytavik.wbpalmstar.platform.emmnative.analytics.AnalysisUtils;
import org.sytavik.wbpalmstar.platform.emmnative.analytics.ResourceHelper;
import org.sytavik.wbpalmstar.platform.emmnative.request.TokenRequester;
import org.sytavik.wbpalmstar.platform.push.PushService;

public class EMMMgr {

    public static final String KEY_MAIN_ACCESSTOKEN = "mainAccessToken",
            KEY_DOMAIN_NAME = "domainName", KEY_AUTHTYPE = "authType",
            KEY_LOGIN_NAME = "loginName", KEY_LOGIN_PASS = "loginPass",
            SDK_VERSION = "3.0.1",
            TAG = "EMMNativeSDK", VALUE_UNDEFINED = "undefined";

    /**
     * Registered listeners kept in a raw list. A listener added twice is stored twice and notified
     * twice per result, and unRegisterListener removes one occurrence.
     */
    List listenerList;

    /**
     * Created on the first getInstance call and never reset, even by clear. The context from that
     * first call is the one kept.
     */
    private static EMMMgr sInstance;
    private Context mContext;
    private TokenRequester mEMMAgent = null;
    private WWidgetData mCurWData;

    private int mMamRequestCode = 0;

    public static final int APP_TYPE_MAIN = 0, APP_TYPE_SUB = 1;

    /**
     * Built during field initialization with Handler's no-argument constructor, so it binds to the
     * Looper of the thread that first creates EMMMgr. That thread must have a Looper, and
     * callbacks run there.
     */
    public EMMHandler cbHandler = new EMMHandler(this);

    private EMMMgr(Context context, final String subAppId, String subAppKey) {
        mEMMAgent = TokenRequester.getInstance();
        this.mContext = context;
        ResourceHelper.init(context);
        AnalysisManager.getInstance().setEMMMgr(this);
        listenerList = new LinkedList();
        Log.d(TAG, "EMMMgr Be Created!! SDK Version : " + SDK_VERSION);
    }

    /**
     * Every call, even one that reuses the instance, re-runs init. The ids from the latest caller
     * therefore apply to all later requests, while a new context is ignored after the first call.
     */
    public static EMMMgr getInstance(Context context, String subAppId, String subAppKey,
                                     int subType) {
        if (sInstance == null) {
            sInstance = new EMMMgr(context, subAppId, subAppKey);
        }
        sInstance.init(subAppId, subAppKey, subType);
        return sInstance;
    }

    /**
     * The given key is stored as mainAppKey. appKey, appInfo and appName stay unset in this widget
     * data.
     */
    private void init(String subAppId, String mainAppKey, int subType) {
        WWidgetData data = new WWidgetData();
        data.appId = subAppId;
        data.mainAppKey = mainAppKey;
        data.appType = subType;
        mCurWData = data;
    }

    private void setAppBecomeActive() {
        AnalysisManager.getInstance().setAppBecomeActive();
    }

    private void setAppBecomeBackground() {
        AnalysisManager.getInstance().setAppBecomeBackground();
    }

    public void beginEvent(String eventId, String label, Map attributes) {
        AnalysisManager.beginEvent(eventId, label, attributes);
    }

    /**
     * Missing Bundle keys become "undefined", and authType is always "". For example, a Bundle
     * holding only mainAccessToken "t1" gives
     * {"mainAccessToken":"t1","domainName":"undefined","authType":"","loginName":"undefined","loginPass":"undefined"}.
     * If building the JSON throws, null is sent.
     */
    public void bindUserRelation(Bundle param) {
        String authorId = param.getString(KEY_MAIN_ACCESSTOKEN, VALUE_UNDEFINED),
                domainName = param.getString(KEY_DOMAIN_NAME, VALUE_UNDEFINED),
                loginName = param.getString(KEY_LOGIN_NAME, VALUE_UNDEFINED),
                loginPass = param.getString(KEY_LOGIN_PASS, VALUE_UNDEFINED);
        JSONStringer stringer = new JSONStringer();
        String resultStr = null;
        try {
            resultStr = stringer.object().key(KEY_MAIN_ACCESSTOKEN).value(authorId)
                    .key(KEY_DOMAIN_NAME).value(domainName).key(KEY_AUTHTYPE).value("")
                    .key(KEY_LOGIN_NAME).value(loginName).key(KEY_LOGIN_PASS).value(loginPass)
                    .endObject().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NativeLog.info(TAG, "bindUserRelation");
        mEMMAgent.startWithParamsType5(resultStr, mCurWData, cbHandler, mContext);
    }

    public void boundOtherInfo(String jsonParam) {
        NativeLog.info(TAG, "boundOtherInfo " + jsonParam);
        mEMMAgent.startWithParamsType7(jsonParam, mCurWData, cbHandler, mContext);
    }

    /**
     * Removes all listeners and stops AnalysisManager, then returns true in every case. Later
     * results posted to cbHandler find no listener.
     */
    public boolean clear() {
        if (listenerList != null) {
            listenerList.clear();
        }
        AnalysisManager.getInstance().stop();
        return true;
    }

    public void endEvent(String eventId, String label) {
        AnalysisManager.endEvent(eventId, label);
    }

    public void getAccessToken() {
        getAccessToken(null);
    }

    /**
     * The token string is fetched on the calling thread, then posted so listeners receive it on
     * the handler's thread. A null or empty result is passed through unchanged.
     */
    public void getAccessToken(String param) {
        String cb = mEMMAgent.getAccessToken(param, mCurWData, mContext);
        cbHandler.sendResult(cb, EMMHandler.WHAT_CB_GETTOKEN);
    }

    public boolean getErrorReportStatus() {
        return 	AnalysisManager.getInstance().isErrorReportEnabled();
    }

    public void getLoginProperty() {
        NativeLog.info(TAG, "getLoginProperty");
        mEMMAgent.startRequest(mCurWData, cbHandler, mContext);
    }

    public void login(String jsonParam) {
        NativeLog.info(TAG, "Login " + jsonParam);
        mEMMAgent.startWithParamsType3(jsonParam, mCurWData, cbHandler, mContext);
    }

    public void logout() {
        logout(null);
    }

    public void logout(String jsonParam) {
        NativeLog.info(TAG, "logout " + jsonParam);
        mEMMAgent.startTokenRequest(jsonParam, mCurWData, cbHandler, mContext);
    }

    /**
     * Separate from AnalyticsAgent's static opener. A pause sent through one class and a resume
     * through the other loses the source view.
     */
    private String opener = null;

    public void onPause(Context context) {
        AnalysisManager.getInstance().setAppBecomeBackground();
        String closeView = ((Activity) context).getLocalClassName();
        AnalysisManager.getInstance().setEndView(closeView);
        opener = closeView;
    }

    /**
     * The source view is the name saved by the previous onPause here, or null. The context must be
     * an Activity.
     */
    public void onResume(Context context) {
        AnalysisManager.getInstance().setAppBecomeActive();
        String sourceView = opener;
        String openView = ((Activity) context).getLocalClassName();
        AnalysisManager.getInstance().setStartView(sourceView, openView);
        opener = null;
    }


    public void regist(String jsonParam) {
        NativeLog.info(TAG, "Regist " + jsonParam);
        mEMMAgent.startWithParamsType2(jsonParam, mCurWData, cbHandler, mContext);
    }

    public synchronized void registerListener(EMMListener l) {
        listenerList.add(l);
    }

    public synchronized void removeAllListener() {
        listenerList.clear();
    }

    public void setEMMState(boolean flag) {
        AnalysisManager.setEnabled(flag);
    }

    public void setErrorReport(boolean flag) {
        AnalysisManager.setErrorReport(flag);
    }

    public void setEvent(String key, Map value) {
        AnalysisManager.logEvent(key, value);
    }

    /**
     * Sets a static flag on AnalysisManager, so the change affects all users of that class.
     */
    public void setForceConnectWithServer(boolean flag) {
        AnalysisManager.sessionEnabled = flag;
    }

    public void setPushInfo(String pushInfo, String type) {
        AnalysisManager.pushNotification(pushInfo, type);
    }

    public void setPushState(int status) {
        AnalysisManager.clearPush(status);
    }


    /**
     * Builds the same kind of JSON as bindUserRelation but with only the token and domain keys;
     * missing keys become "undefined" and authType is "".
     */
    public void ssoLogin(Bundle param) {
        String authorId = param.getString(KEY_MAIN_ACCESSTOKEN, VALUE_UNDEFINED),
                domainName = param.getString(KEY_DOMAIN_NAME, VALUE_UNDEFINED);
        JSONStringer stringer = new JSONStringer();
        String resultStr = null;
        try {
            resultStr = stringer.object().key(KEY_MAIN_ACCESSTOKEN).value(authorId)
                    .key(KEY_DOMAIN_NAME).value(domainName).key(KEY_AUTHTYPE).value("")
                    .endObject().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NativeLog.info(TAG, "ssoLogin");
        mEMMAgent.startWithParamsType4(resultStr, mCurWData, cbHandler, mContext);
    }

    /**
     * Uses a new widget data that carries app info and the application label. needCertificate is
     * set to false and no pik or snk is passed. The request code is saved, and the push icon is
     * set as a static value on PushService.
     */
    public void startWithAppKey(Activity act, String masterAppKey, String subAppId,
                                String subAppKey, int pushIconSmall, int requestCode) {
        ResourceHelper.init(act);
        WWidgetData data = new WWidgetData();
        mMamRequestCode = requestCode;
        data.appId = subAppId;
        data.mainAppKey = masterAppKey;
        data.appKey = subAppKey;
        data.appInfo = AnalysisUtils.getAppInfo(act);
        PackageManager packageManager = act.getPackageManager();
        data.appName = act.getApplicationInfo().loadLabel(packageManager).toString();
        PushService.pushIconId = pushIconSmall;
        AnalysisManager.needCertificate = false;
        AnalysisManager.getInstance().start(masterAppKey, data, act, null, null);

    }

    /**
     * Certificate variant: sets needCertificate to true and hands pik and snk to
     * AnalysisManager.start. Unlike the other overload, it leaves appInfo and appName unset.
     */
    public void startWithAppKey(Activity act, String masterAppKey, String appId, String appKey,
                                String snk, String pik, int pushIconSmall, int requestCode) {
        ResourceHelper.init(act);
        WWidgetData data = new WWidgetData();
        mMamRequestCode = requestCode;
        PushService.pushIconId = pushIconSmall;
        data.appId = appId;
        data.mainAppKey = masterAppKey;
        data.appKey = appKey;
        AnalysisManager.needCertificate = true;
        AnalysisManager.getInstance().start(masterAppKey, data, act, pik, snk);
    }

    public synchronized void unRegisterListener(EMMListener l) {
        listenerList.remove(l);
    }

    /**
     * Returns "" when "appParam" was never stored. It reads the preferences of the context kept
     * from the first getInstance call.
     */
    public String updateParams() {
        return mContext.getSharedPreferences("saveData", Context.MODE_PRIVATE).getString("appParam", "");
    }

    public void validateBindCode(String jsonParam) {
        NativeLog.info(TAG, "validateBindCode " + jsonParam);
        mEMMAgent.startWithParamsType8(jsonParam, mCurWData, cbHandler, mContext);
    }

    public void validateCode(String jsonParam) {
        NativeLog.info(TAG, "validateCode " + jsonParam);
        mEMMAgent.startWithParamsType6(jsonParam, mCurWData, cbHandler, mContext);
    }

}

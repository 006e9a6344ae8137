/*
 * Starts background requests and keeps the stored access token. Every start method turns its
 * inputs into a list of name-value pairs, passes them with a numeric type code to a RequestThread
 * factory, records the thread in currentTask and starts it. Parameters arrive as JSON text and are
 * flattened by parseParams. The token request can instead send the saved token, which
 * getAccessToken reads from the private "auth" preferences and decodes with TokenCrypto.
 */
package org.sytavik.wbpalmstar.platform.emmnative.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.platform.emmnative.EMMHandler;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;
import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;
import org.sytavik.wbpalmstar.platform.emmnative.crypto.TokenCrypto;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

@NBSInstrumented
public final class TokenRequester {
    private static String hexDigits = "0123456789ABCDEF";
    private static TokenRequester instance = null;
    public static boolean featureFlagB = true;
    public static boolean featureFlagC = true;
    public static boolean featureFlagD = true;
    public static boolean featureFlagE = true;
    public static boolean featureFlagF = true;
    public static boolean featureFlagG = true;
    public static boolean featureFlagH = true;
    public static boolean featureFlagI = false;
    public static boolean featureFlagJ = false;
    public static boolean featureFlagK = false ;
    /**
     * Holds only the most recently started thread. Each start method overwrites it without
     * stopping the previous thread, which keeps running.
     */
    static RequestThread currentTask = null;
    public TokenRequester() {
    }

    /**
     * Returns the decoded token, or an empty string when nothing is stored under the app id or the
     * context lookup fails.
     */
    public static String getAccessToken(String appId, WWidgetData appData, Context ctx) {
        String accessToken = "";
        try {
            SharedPreferences settings = ctx.getSharedPreferences("auth", Context.MODE_PRIVATE);
            if (appId == null) {
                appId = appData.appId;
            }
            // The app id, or appData.appId when appId is null, is the preference key. A missing
            // key yields an empty string, and decoding is skipped.
            String encodedAccessToken = settings.getString(appId, "");
            // Because this is assigned before decoding, a decode failure leaves the stored encoded
            // text as the return value.
            accessToken = encodedAccessToken;
            if (!TextUtils.isEmpty(encodedAccessToken)) {
                NativeLog.info("EMM", "decodeAccessToken");
                accessToken = TokenCrypto.decode(encodedAccessToken,
                        "<token-key>");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return accessToken;
    }

    /**
     * Flattens one JSON object into name-value pairs, one per top-level key. Text that is not a
     * JSON object gives null rather than an empty list, because the list is created only after
     * parsing succeeds.
     */
    private static List parseParams(String paramText) {
        List paramList = null;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(paramText);
            paramList = new ArrayList();
            for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String itemName = (String) iterator.next();
                // optString converts non-string values to text: {"n":5} yields the pair n="5", and
                // nested objects become their JSON text.
                String itemValue = jsonObject.optString(itemName);
                paramList.add(new BasicNameValuePair(itemName, itemValue));
                NativeLog.info("EMM", itemName + " ***");
            }
        } catch (JSONException error) {
            ThrowableExtension.printStackTrace(error);
        }
        return paramList;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static TokenRequester getInstance() {
        if (instance == null) {
            instance = new TokenRequester();
        }
        return instance;
    }

    /**
     * Uses the factory that takes no parameter list, unlike every other start method here.
     */
    public static void startRequest(WWidgetData appData, EMMHandler emmHandler, Context ctx) {
        currentTask = RequestThread.createGetDataThread(ctx, emmHandler, appData);
        currentTask.start();
    }

    /**
     * The startWithParamsType methods differ only in the type code (2 to 8) passed to the factory.
     * A null list from parseParams is passed on unchanged.
     */
    public static void startWithParamsType2(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = parseParams(paramText);
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 2,
                paramList);
        currentTask.start();
    }

    public static void startWithParamsType3(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = parseParams(paramText);
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 3,
                paramList);
        currentTask.start();
    }

    public static void startWithParamsType4(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = parseParams(paramText);
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 4,
                paramList);
        currentTask.start();
    }

    public static void startWithParamsType5(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = parseParams(paramText);
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 5,
                paramList);
        currentTask.start();
    }

    public static void startWithParamsType6(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = parseParams(paramText);
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 6,
                paramList);
        currentTask.start();
    }

    public static void startWithParamsType8(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = parseParams(paramText);
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 8,
                paramList);
        currentTask.start();
    }

    public static void startWithParamsType7(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = parseParams(paramText);
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 7,
                paramList);
        currentTask.start();
    }

    /**
     * Sends a type 9 request. It uses the explicit JSON parameters when given; otherwise it sends
     * a single accessToken pair built from the stored token, looked up under appData.appId because
     * null is passed as the app id.
     */
    public static void startTokenRequest(String paramText, WWidgetData appData,
            EMMHandler emmHandler, Context ctx) {
        List paramList = null;
        if (paramText != null) {
            paramList = parseParams(paramText);
        } else {
            paramList = new ArrayList();
            paramList.add(new BasicNameValuePair("accessToken", getAccessToken(null, appData, ctx)));
        }
        currentTask = RequestThread.createPostNameValuePairsThread(ctx, emmHandler, appData, 9,
                paramList);
        currentTask.start();
    }
}

/*
 * Runs one HTTP request to the EMM host on a background thread, chosen by threadType.
 * createGetDataThread fixes type 1 and leaves params null. createPostNameValuePairsThread accepts
 * any type and always sets a non-null params list. run derives a device identifier through
 * DeviceInfo, builds the URL from reportHost and calls HttpUtil. For the registration and
 * login-like types it stores the returned access token, then hands the raw response to the
 * EMMHandler with the type as the result code.
 */
package org.sytavik.wbpalmstar.platform.emmnative.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.platform.emmnative.EMMHandler;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;
import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;
import org.sytavik.wbpalmstar.platform.emmnative.analytics.ResourceHelper;
import org.sytavik.wbpalmstar.platform.emmnative.crypto.TokenCrypto;

/**
 * 功能描述:发起http请求的线程
 */
@SuppressWarnings("rawtypes")
@NBSInstrumented
public final class RequestThread extends Thread {
	private static String logTag = "EmmThread";
	private Context context;
	private EMMHandler callback; // 回调
	/**
	 * Resolved from a resource string when each instance is constructed; every URL built in run
	 * starts with it.
	 */
	private String reportHost = ResourceHelper
			.getString("widget_startup_report_host");
	private int threadType; // 0启动报告 1获取注册登录form信息
							// 2发起注册 3 发起登录 4第三方登录 5绑定已有用户
							// 6无绑定结果验证验证码
							// 7绑定结果验证委托书 8验证绑定验证码 9登出
	private List params; // 网络请求的参数
	private String url; // 启动报告请求的附加参数，未赋值
	/**
	 * run sets this true at its start and false after the switch completes.
	 */
	private boolean running_flag = false; // 线程是否已开起的标致
	private WWidgetData data;
	private String appId; // widgetone应用id

	/**
	 * 构造方法
	 */
	@SuppressWarnings("unchecked")
	private RequestThread(Context context, EMMHandler callback,
			WWidgetData data, int threadType) {
		// The field initialiser has already set reportHost, so this logs the host.
		NativeLog.info(logTag, reportHost);
		this.threadType = threadType;
		this.context = context;
		this.callback = callback;
		appId = data.appId;
		this.data = data;
	}

	/**
	 * 获取获取register 或login form 信息的线程
	 */
	public static RequestThread createGetDataThread(Context context,
			EMMHandler callback, WWidgetData data) {
		NativeLog.info(logTag, "getGetDataThread");
		// Type 1 sends a GET and never reads params, so no list is set.
		return new RequestThread(context, callback, data, 1);
	}

	/**
	 * 获取POST 发起注册或者登录的请求，相应threaType 分别为2，3，4，5，登出 请求线程
	 */
	@SuppressWarnings("unchecked")
	public static RequestThread createPostNameValuePairsThread(Context context,
			EMMHandler callback, WWidgetData data, int threadType, List param) {
		NativeLog.info(logTag, "getPostNameValuePairsThread");
		RequestThread requestThread = new RequestThread(context, callback,
				data, threadType);
		// A null list is replaced by an empty one, so HttpUtil always receives a list.
		if (param != null) {
			requestThread.params = param;
		} else {
			requestThread.params = new ArrayList();
		}
		return requestThread;
	}

	/**
	 * 保存accessToken 到本地
	 */
	private void saveAccessToken(String appId, String accessToken) {
		// Null or empty tokens, e.g. after parseAccessToken fails, are skipped, so a token stored
		// earlier for this appId is kept.
		if (TextUtils.isEmpty(accessToken)) {
			NativeLog.info("Emm", "accessToken为空");
			return;
		}
		String spPath = "auth"; // 登录过的用户信息
		SharedPreferences authLogin = context.getSharedPreferences(spPath,
				Context.MODE_PRIVATE);
		NativeLog.info("Emm", "encodeAccessToken");
		// The token is stored encrypted by TokenCrypto under the appId key in the "auth" file,
		// giving one entry per application.
		String encodeAccessToken = TokenCrypto.encrypt(accessToken, "appcan");
		SharedPreferences.Editor editor = authLogin.edit();
		editor.putString(appId, encodeAccessToken);
		editor.commit();
	}

	@Override
	public final void run() {
		NativeLog.info(logTag, "Thread " + threadType);
		this.running_flag = true;
		// Lowers the priority of this thread only, so the network work runs at background
		// priority.
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		String identify = "";
		// tokenMode 0 uses the soft token cached in the "app" preference file, and any other value
		// recomputes the fingerprint on each run. Both pass data.appKey as the application ID, so
		// the identifier differs per app key.
		if (data.tokenMode == 0) {
			// 采用软token
			identify = DeviceInfo.getSoftToken(context, data.appKey, "app");
		} else {
			identify = DeviceInfo.computeFingerprint(context, data.appKey);
		}
		switch (threadType) {
		case 0: {
			// Type 0 posts the startup report and calls no callback, so the caller receives no
			// result.
			String tempUrl = reportHost + "/widgetStartup/postData/"
					+ identify;
			HttpUtil.httpPost(url, tempUrl, context, data);
			break;
		}
		case 1: {
			// This path uses the appId rather than the device identifier.
			String getUrl = reportHost + "/" + this.appId + "/form";
			String result = HttpUtil.httpGet(getUrl, context, data);
			callback.sendResult(result, 1);
			break;
		}
		case 2: {
			String registUrl = reportHost + "/registe";
			String result = HttpUtil.httpPostForm(registUrl, params, context,
					data);
			// For types 2 to 5 the access token is parsed and saved before the callback, so it is
			// already stored when the handler runs.
			String accessToken = parseAccessToken(result);
			saveAccessToken(appId, accessToken);
			// 返回结果
			callback.sendResult(result, 2);
			break;
		}
		case 3: {
			String loginUrl = reportHost + "/login/" + identify;
			String result = HttpUtil.httpPostForm(loginUrl, params, context,
					data);
			String accessToken = parseAccessToken(result);
			saveAccessToken(appId, accessToken);
			// 返回结果
			callback.sendResult(result, 3);
			break;
		}
		case 4: {
			String ofOtherLogin = reportHost + "/ssoLogin/" + identify;
			String result = HttpUtil.httpPostForm(ofOtherLogin, params,context,
					data);
			String accessToken = parseAccessToken(result);
			saveAccessToken(appId, accessToken);
			// 返回结果
			callback.sendResult(result, 4);
			break;
		}
		case 5: {
			String bindExistAccount = reportHost + "/bindUserRelation/"
					+ identify;
			String result = HttpUtil.httpPostForm(bindExistAccount, params,
					context, data);
			String accessToken = parseAccessToken(result);
			saveAccessToken(appId, accessToken);
			// 返回结果
			callback.sendResult(result, 5);
			break;
		}
		case 6: {
			// Types 6 to 9 forward the reply without touching the stored token.
			String validateBoundCode = reportHost + "/validateCode/" + identify;
			String result = HttpUtil.httpPostForm(validateBoundCode, params,
					context, data);
			// 返回结果
			callback.sendResult(result, 6);
			break;
		}
		case 7: {
			String bindLetterV = reportHost + "/bound/" + identify;
			String result = HttpUtil.httpPostForm(bindLetterV, params, context,
					data);
			// 返回结果
			callback.sendResult(result, 7);
			break;
		}
		case 8: {
			String validateBindCode = reportHost + "/validateBindCode/"
					+ identify;
			String result = HttpUtil.httpPostForm(validateBindCode, params,
					context, data);
			// 返回结果
			callback.sendResult(result, 8);
			break;
		}
		case 9: {
			String logout = reportHost + "/logout/" + identify;
			String result = HttpUtil.httpPostForm(logout, params, context, data);
			// 返回结果
			callback.sendResult(result, 9);
			break;
		}
		default: {
			// An unknown type makes no request and sends no callback.
			Log.i("Emm", "unknown threadType");
			break;
		}
		}
		this.running_flag = false;
	}

	/**
	 * 对于登入及注册的请求，返回的是json格式的。 这个方法用于从请求得到post信息中获得accessToken
	 */
	private static String parseAccessToken(String jsonData) {
		// Expects a reply shaped like {"info":{"accessToken":"..."}}. A missing key, non-JSON text
		// or any other exception yields null, which saveAccessToken then ignores.
		String accessToken = null;
		try {
			JSONObject jb = NBSJSONObjectInstrumentation.init(jsonData);
			JSONObject info = jb.getJSONObject("info");
			accessToken = info.getString("accessToken");
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return accessToken;
	}
}

/*
 * Collects app analytics and hands it to a background reporter thread, all through static state
 * shared across the class. The instance method start must run first: it stores the app key, id,
 * widget data and context, sets up HTTP certificates and creates or reuses the single
 * AnalyticsThread. Events, timed events, page views, device details and logcat crash dumps are
 * turned into semicolon-separated records whose first field is a record type (2, 4 or 5). Timed
 * events and page views wait in maps and lists until the reporter thread takes them. Settings and
 * the accumulated foreground time are kept in the "app" SharedPreferences file.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.sytavik.wbpalmstar.platform.emmnative.EMMMgr;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;
import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;
import org.sytavik.wbpalmstar.platform.emmnative.request.DeviceInfo;
import org.sytavik.wbpalmstar.platform.push.notification.PushNotifier;

public final class AnalysisManager {
	public static String appKey;
	public static String appId;
	public static Context appContext;
	public static WWidgetData widgetData;
	private static boolean errorReport;
	static AnalyticsThread reportThread;
	static List eventLog;
	/**
	 * Timed events in progress, keyed by event name and tag joined with ";", so the same name
	 * under two tags is timed separately.
	 */
	private static Map sessionMap;
	private static String hexDigits;
	public static boolean enabled;
	public static boolean pageTracking;
	public static boolean networkTracking;
	public static boolean crashTracking;
	public static boolean eventTracking;
	public static boolean debugLog;
	public static boolean uploadEnabled;
	public static boolean offlineMode;
	public static boolean needCertificate;
	public static boolean sendOnExit;
	public static boolean sendOnStart;
	public static boolean verboseLog;
	private static AnalysisManager instance;
	public static boolean sessionEnabled;
	private long activeStartTime;
	private long totalAppTime;
	private String sessionId;
	public int threadIndex;
	private EMMMgr emmMgr;

	static {
		AnalysisManager.errorReport = true;
		AnalysisManager.reportThread = null;
		AnalysisManager.eventLog = new ArrayList();
		AnalysisManager.sessionMap = new HashMap();
		AnalysisManager.hexDigits = "0123456789ABCDEF";
		AnalysisManager.enabled = true;
		AnalysisManager.pageTracking = true;
		AnalysisManager.networkTracking = true;
		AnalysisManager.crashTracking = true;
		AnalysisManager.eventTracking = true;
		AnalysisManager.debugLog = true;
		AnalysisManager.uploadEnabled = true;
		AnalysisManager.offlineMode = false;
		AnalysisManager.needCertificate = false;
		AnalysisManager.sendOnExit = false;
		AnalysisManager.sendOnStart = false;
		AnalysisManager.verboseLog = false;
		AnalysisManager.sessionEnabled = true;
	}

	public int viewState;
	public List startViews;
	public List endViews;
	public String reportContent;

	/**
	 * viewState starts at -1, and the two view lists start empty for each new instance.
	 */
	public AnalysisManager() {
		this.viewState = -1;
		this.startViews = new ArrayList();
		this.endViews = new ArrayList();
		this.reportContent = null;
	}

	/**
	 * Reuses the entry for the same name and tag, so a repeated begin restarts its clock. It
	 * stores the start time in size, counts each begin in version and keeps the parameters in url.
	 * Does nothing while analytics is disabled.
	 */
	public static void beginEvent(final String eventName, final String tag, final Map parameters) {
		if (AnalysisManager.enabled) {
			// String.valueOf turns a null name into "null", so beginEvent(null, "x") uses the key
			// "null;x", and endEvent(null, "x") matches it.
			AppInfo session = (AppInfo) AnalysisManager.sessionMap.get(String.valueOf(String.valueOf(eventName)) + ";" + tag);
			if (session == null) {
				session = new AppInfo();
				AnalysisManager.sessionMap.put(String.valueOf(String.valueOf(eventName)) + ";" + tag, session);
			}
			session.status = 3;
			session.size = System.currentTimeMillis();
			++session.version;
			session.url = AnalysisUtils.mapToString(parameters);
		}
	}

	public static void clearPush(final int notificationId) {
		PushNotifier.clearNotification(AnalysisManager.appContext, notificationId);
	}

	/**
	 * Builds a type-4 device record of widget fields, device model, OS release, device id, screen,
	 * theme, package, times, request URL, token, manufacturer and widget id, joined with ";". It
	 * reads appTotalTime from preferences, the value setAppBecomeBackground writes, so it reports
	 * 0 until the app has gone to the background at least once.
	 */
	public static String buildDeviceInfo(final Context context, final WWidgetData wgtData) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");
		// Reads the preferences through the static appContext rather than the context argument, so
		// start must have run first.
		SharedPreferences sp = AnalysisManager.appContext.getSharedPreferences("app", Context.MODE_PRIVATE);
		String phoneType = Build.MODEL;
		String imei = telephony.getDeviceId();
		String srn = AnalysisUtils.getScreenResolution(context);
		String theme = AnalysisUtils.getTheme(context);
		String packageName = AnalysisUtils.getPackageName(context);
		String deviceName = AnalysisUtils.getCurrentTime();
		String softName = AnalysisUtils.getSoftName(wgtData.d, wgtData.B);
		long sessionDuration = sp.getLong("appTotalTime", 0L);
		String currentTime = AnalysisUtils.getLocalTime(context);
		String requestURL = AnalysisUtils.getRequestUrl();
		String deviceId = DeviceInfo.getDeviceToken(context, "app");
		String brand = DeviceInfo.getManufacturer();
		String widgetId = AnalysisUtils.getWidgetId(context, wgtData.d);
		StringBuilder sb = new StringBuilder();
		sb.append(4).append(";").append(wgtData.d).append(";").append(wgtData.i).append(";").append(wgtData.e).append(";").append(wgtData.f).append(";").append(phoneType).append(";").append("Android ").append(Build.VERSION.RELEASE).append(";").append(imei).append(";").append(srn).append(";").append(theme)
				.append(";").append(packageName).append(";").append(deviceName).append(";").append(softName).append(";").append(sessionDuration).append(";").append(currentTime).append(";").append(requestURL).append(";").append(deviceId).append(";").append(brand).append(";").append(widgetId);
		return sb.toString();
	}

	/**
	 * Creates the shared instance on the first call and returns that same object after that.
	 */
	public static AnalysisManager getInstance() {
		if (AnalysisManager.instance == null) {
			AnalysisManager.instance = new AnalysisManager();
		}
		return AnalysisManager.instance;
	}

	/**
	 * Adds a type-2 record, "2;name;time;[params]", to the shared eventLog list with the current
	 * time from AnalysisUtils.
	 */
	public static void logEvent(final String eventName, final Map parameters) {
		if (AnalysisManager.enabled) {
			AnalysisManager.eventLog.add("2;" + eventName + ";" + AnalysisUtils.getCurrentTime() + ";[" + AnalysisUtils.mapToString(parameters) + "]");
		}
	}

	/**
	 * Writes the choice to preferences as well as to the field, so isErrorReportEnabled still sees
	 * it after a restart.
	 */
	public static void setErrorReport(final boolean isOn) {
		if (AnalysisManager.enabled) {
			AnalysisManager.errorReport = isOn;
			final SharedPreferences.Editor editor = AnalysisManager.appContext.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
			editor.putBoolean("errorReport", isOn);
			editor.commit();
		}
	}

	/**
	 * When the system reports no active network, HttpUtil makes the final decision; otherwise the
	 * active network's connected state is the answer.
	 */
	public static boolean isNetworkAvailable(final Context context) {
		final NetworkInfo info = ((ConnectivityManager) context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
		return info == null ? HttpUtil.isNetworkAvailable() : info.isConnected();
	}

	/**
	 * Stores the time since beginEvent in whole seconds (for example, 12,900 ms gives 12) and
	 * passes the entry to the reporter thread. Nothing happens if beginEvent was never called for
	 * this name and tag.
	 */
	public static void endEvent(final String eventName, final String tag) {
		if (AnalysisManager.enabled) {
			final AppInfo session = (AppInfo) AnalysisManager.sessionMap.get(String.valueOf(String.valueOf(eventName)) + ";" + tag);
			if (session != null) {
				session.endTime = (System.currentTimeMillis() - session.size) / 1000L;
				AnalysisManager.reportThread.pendingData.put(String.valueOf(String.valueOf(eventName)) + ";" + tag, session);
			}
		}
	}

	public static void setEnabled(final boolean enabled) {
		AnalysisManager.enabled = enabled;
	}

	/**
	 * Stops and interrupts the reporter, then clears appContext. After this, isErrorReportEnabled
	 * returns false until start runs again.
	 */
	public static void stop() {
		if (AnalysisManager.reportThread != null) {
			try {
				AnalysisManager.reportThread.stopReport();
				AnalysisManager.reportThread.interrupt();
				AnalysisManager.reportThread = null;
				AnalysisManager.appContext = null;
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	/**
	 * Initializes ResourceHelper with the stored context before PushNotifier uses it to show the
	 * notification.
	 */
	public static void pushNotification(final String title, final String msg) {
		ResourceHelper.init(AnalysisManager.appContext);
		PushNotifier.showNotification(AnalysisManager.appContext, title, msg, AnalysisManager.appId, AnalysisManager.appKey);
	}

	// Reads AndroidRuntime errors from logcat and formats them as a crash report;
	// returns an empty string when no crash of this package is found.
	public static String collectCrashLog() {
		// Returns null, not "", when error reporting is off.
		String result = "";
		if (!isErrorReportEnabled()) {
			return null;
		}
		try {
			final String pakageName = AnalysisManager.appContext.getPackageName();
			final ArrayList cmdLine = new ArrayList();
			cmdLine.add("logcat");
			cmdLine.add("-d");
			cmdLine.add("-v");
			cmdLine.add("time");
			cmdLine.add("-s");
			cmdLine.add("AndroidRuntime:E");
			cmdLine.add("-p");
			cmdLine.add(pakageName);
			// Dumps the logcat buffer without waiting (-d), with timestamps (-v time), keeping
			// only error lines of the AndroidRuntime tag.
			final Process process = Runtime.getRuntime().exec((String[]) cmdLine.toArray(new String[cmdLine.size()]));
			final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
			final Time time = new Time();
			time.setToNow();
			String startTime = null;
			String log = "";
			boolean hasException = false;
			boolean isPakageLog = false;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.indexOf("------- beginning") > 0) {
					continue;
				}
				// With timestamps on, a line reads "MM-DD HH:MM:SS.mmm E/AndroidRuntime( pid):
				// message". The text before the first ")" is cut at its first "." to drop the
				// milliseconds, and the line keeps only the message after "): ".
				if (line.indexOf("):") > 0) {
					final int idx = line.indexOf(")");
					final String str = line.substring(0, idx);
					final int idex = str.indexOf(".");
					// Only the first timestamped line sets the time, prefixed with the current
					// year, because logcat's time format has no year.
					if (startTime == null) {
						startTime = String.valueOf(time.year) + "-" + str.substring(0, idex);
					}
					line = line.substring(idx + 2);
				}
				// Lines containing "thread attach failed" are left out of the report but still
				// count toward the two checks below.
				if (line.indexOf("thread attach failed") < 0) {
					log = String.valueOf(log) + line + '\n';
				}
				if (!hasException && line.toLowerCase().indexOf("exception") >= 0) {
					hasException = true;
				}
				if (!isPakageLog && line.indexOf(pakageName) >= 0) {
					isPakageLog = true;
				}
			}
			// A type-5 record is built only if the log is not empty, some line mentions
			// "exception" in any letter case, and some line contains this package name. Otherwise
			// the empty string is returned.
			if (log.length() > 0 && hasException && isPakageLog) {
				final PackageManager manager = AnalysisManager.appContext.getPackageManager();
				try {
					final PackageInfo info = manager.getPackageInfo(AnalysisManager.appContext.getPackageName(), 16384);
					result = "5;" + startTime + ";" + info.versionName + ";" + Build.MODEL + ";" + "Android " + Build.VERSION.RELEASE + ";{" + log + "}";
				} catch (PackageManager.NameNotFoundException e2) {
					ThrowableExtension.printStackTrace(e2);
				}
			}
		} catch (Exception ex) {
			// The log is left uncleared when reading it fails
			return result;
		}
		// Clears the log buffer after a successful read so the next call does not find the same
		// crash again.
		try {
			Runtime.getRuntime().exec("logcat -c");
		} catch (Exception ex2) {
		}
		return result;
	}

	/**
	 * A stored preference wins over the errorReport field, which is only the default. The answer
	 * is false while no context is stored.
	 */
	public static boolean isErrorReportEnabled() {
		if (AnalysisManager.appContext != null) {
			final SharedPreferences sp = AnalysisManager.appContext.getSharedPreferences("app", Context.MODE_PRIVATE);
			return sp.getBoolean("errorReport", AnalysisManager.errorReport);
		}
		return false;
	}

	/**
	 * Queues a three-element entry: view name, "0" and the current time. Empty names are ignored.
	 */
	public final void setEndView(final String viewName) {
		if (AnalysisManager.enabled && !TextUtils.isEmpty((CharSequence) viewName)) {
			final String[] viewArries = { viewName, String.valueOf(0), null };
			viewArries[2] = AnalysisUtils.getCurrentTime();
			NativeLog.debug("EMMAnalysis", "setEndView == " + viewName);
			// Locks on the list itself, the same way setStartView does, so entries added from
			// different threads do not interleave.
			synchronized (this.endViews) {
				this.endViews.add(viewArries);
			}
		}
	}

	/**
	 * Queues a five-element entry: the view name (or "application" if empty), the parent (or the
	 * view name if empty), the current time and two "0" fields.
	 */
	public final void setStartView(final String viewName, final String parentName) {
		if (AnalysisManager.enabled) {
			final String[] viewArries = new String[5];
			viewArries[0] = TextUtils.isEmpty((CharSequence) viewName) ? "application" : viewName;
			viewArries[1] = TextUtils.isEmpty((CharSequence) parentName) ? viewArries[0] : parentName;
			viewArries[2] = AnalysisUtils.getCurrentTime();
			viewArries[3] = String.valueOf(0);
			viewArries[4] = String.valueOf(0);
			NativeLog.debug("EMMAnalysis", "setStartView == " + viewName + "==" + parentName);
			synchronized (this.startViews) {
				this.startViews.add(viewArries);
			}
		}
	}

	/**
	 * The key, widget data, app id and context are stored before the enabled check, so they are
	 * set even when analytics is off.
	 */
	public final void start(final String key, final WWidgetData widgetObj, final Context context, final String certificatePath, final String certificatePassword) {
		NativeLog.info("EMM", "startWithAppKey");
		AnalysisManager.widgetData = widgetObj;
		AnalysisManager.appKey = key;
		AnalysisManager.widgetData.B = key;
		// EMMMgr fills the named fields; the widget record read below keeps them as d and i.
		AnalysisManager.widgetData.d = widgetObj.appId;
		AnalysisManager.widgetData.i = widgetObj.appName;
		AnalysisManager.appId = AnalysisManager.widgetData.d;
		AnalysisManager.appContext = context;
		if (!AnalysisManager.enabled) {
			NativeLog.info("EMMAnalysis", "EMM off");
			return;
		}
		if (AnalysisManager.needCertificate) {
			NativeLog.info("EMMCertificate", "need certificate");
			HttpUtil.setCertificate(true, certificatePath, certificatePassword);
		} else {
			HttpUtil.setCertificate(false, null, null);
		}
		// The session id is the time of the first start on this instance and is kept across later
		// starts.
		if (this.sessionId == null) {
			this.sessionId = AnalysisUtils.getCurrentTime();
		}
		// Only one reporter thread exists. Later calls give it the new context and reset its
		// started flag instead of creating another thread.
		if (AnalysisManager.reportThread == null) {
			final boolean showProgress = AnalyticsThread.showingProgress;
			final boolean enabled = AnalysisManager.uploadEnabled;
			final WWidgetData widgetData = AnalysisManager.widgetData;
			AnalysisManager.reportThread = new AnalyticsThread(context, this, widgetData);
			this.threadIndex = -1;
			AnalysisManager.reportThread.start();
		} else {
			AnalysisManager.reportThread.context = context;
			this.threadIndex = -1;
			AnalysisManager.reportThread.started = false;
		}
		// Saves the app id to the "app" preferences file for later reads.
		final SharedPreferences.Editor editor = context.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
		editor.putString("appid", AnalysisManager.appId);
		editor.commit();
	}

	public final void setEMMMgr(final EMMMgr emmMgr) {
		this.emmMgr = emmMgr;
	}

	public final EMMMgr getEMMMgr() {
		return this.emmMgr;
	}

	/**
	 * Marks when the app came to the foreground, for setAppBecomeBackground to measure from.
	 */
	public final void setAppBecomeActive() {
		if (AnalysisManager.enabled) {
			this.activeStartTime = System.currentTimeMillis();
			Log.d("EMMAnalysis", "setAppBecomeActive==" + this.activeStartTime);
		}
	}

	/**
	 * Adds whole seconds of foreground time to the running total and saves it. For example,
	 * becoming active at 10,000 ms and going to the background at 75,500 ms adds 65.
	 */
	public final void setAppBecomeBackground() {
		if (AnalysisManager.enabled) {
			this.totalAppTime += (System.currentTimeMillis() - this.activeStartTime) / 1000L;
			if (AnalysisManager.appContext != null) {
				final SharedPreferences.Editor editor = AnalysisManager.appContext.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
				editor.putLong("appTotalTime", this.totalAppTime);
				editor.commit();
				Log.d("EMMAnalysis", "setAppBecomeBackground m_currentAppTime  ==" + this.totalAppTime);
			}
		}
	}

	static {
		AnalysisManager.instance = null;
		AnalysisManager.sessionEnabled = true;
	}
}

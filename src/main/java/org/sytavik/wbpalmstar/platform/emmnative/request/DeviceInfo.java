/*
 * Collects device identifiers (the Wi-Fi MAC address, the telephony device ID and the CPU serial
 * from /proc/cpuinfo) and hashes them with MD5 into lowercase hex identifiers for requests.
 * computeFingerprint recomputes the hash on every call. getSoftToken and getDeviceToken compute it
 * once and cache it in SharedPreferences, so later calls return the stored value even if the
 * hardware readings change. buildSignature hashes the app credentials with a timestamp, and log
 * copies messages to a monthly file on external storage while loggingEnabled is set.
 */
package org.sytavik.wbpalmstar.platform.emmnative.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;
import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;
import org.sytavik.wbpalmstar.platform.emmnative.analytics.AnalysisUtils;

/**
 * 功能描述:设备信息
 */
public final class DeviceInfo {

	/**
	 * 获得设备制造的厂商
	 * 
	 * @return
	 */
	public static String getManufacturer() {
		// Returns the build constant directly and needs no context or permission.
		return Build.MANUFACTURER;
	}

	/**
	 * 获得wlan0的macAddress;为null时从系统文件读取
	 * 
	 * @param context
	 * @return
	 */
	private static String getMacAddress2(Context context) {
		// Any exception from the Wi-Fi lookup leaves the value null, which triggers the sysfs
		// fallback below; an empty string from either source is returned as is.
		String wlan0MacAddress = null;
		try {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			wlan0MacAddress = wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
		}
		if (wlan0MacAddress == null) {
			wlan0MacAddress = readWlanMac();
		}
		return wlan0MacAddress;
	}

	/**
	 * 获得设备信息与应用id的MD5序列化
	 * 
	 * @param context
	 *            获得设备信息用
	 * @param applicationId
	 *            应用id
	 * @return
	 */
	public static String computeFingerprint(Context context,
			String applicationId) {
		// Slots stay null when a lookup throws, because the catch below ends the filling early. A
		// failing getDeviceId, for example, leaves slots 1 to 3 null, and md5Join hashes them as
		// empty strings. The order MAC, device ID, CPU serial, app ID matches getSoftToken, so
		// both give the same hash for the same readings.
		String[] fpInput = new String[4];
		try {
			// 获得WLAN0的macAddress
			fpInput[0] = getMacAddress2(context);
			TelephonyManager telephonyService = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			fpInput[1] = telephonyService.getDeviceId();
			// 从系统文件里获得CPUid
			String id = readCpuSerial();
			fpInput[2] = id;
			fpInput[3] = applicationId;
		} catch (Exception e) {
		}
		return md5Join(fpInput);
	}

	/**
	 * 获得softToken
	 */
	public static String getSoftToken(Context context, String applicationId,
			String sharedPreferenceName) {
		// Once a token is stored it is returned unchanged, so the hardware is read only on the
		// first call for a given preference file.
		SharedPreferences authLogin = context.getSharedPreferences(
				sharedPreferenceName, Context.MODE_PRIVATE);
		String token = authLogin
				.getString("softToken", null /* 默认值 */);
		if (token == null) {
			// The inputs and their order are the same as in computeFingerprint, so the first token
			// equals the fingerprint taken at that moment.
			String[] input = new String[4];
			try {
				input[0] = getMacAddress2(context);
				TelephonyManager telephonyService = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				input[1] = telephonyService.getDeviceId();
				input[2] = readCpuSerial();
				input[3] = applicationId;
			} catch (Exception e) {
			}
			token = md5Join(input);
			SharedPreferences.Editor editor = authLogin.edit();
			editor.putString("softToken", token);
			// commit writes synchronously before returning, so the token is on disk when the
			// method ends.
			editor.commit();
		}
		return token;
	}

	/**
	 * 构造签名
	 */
	public static String buildSignature(WWidgetData data, String timeStamp) {
		// With appId "a", appKey "k" and timeStamp "100", this hashes "a:k:100" and returns that
		// 32-character hex digest followed by ";100".
		String tempS = data.appId + ":" + data.appKey
				+ ":" + timeStamp;
		return md5(tempS) + ";" + timeStamp;
	}

	/**
	 * 获得指定字符串MD5序列化
	 */
	private static String md5Join(String[] input) {
		// A null or empty array gives null rather than the hash of nothing.
		if (input == null || input.length == 0) {
			return null;
		}
		String result = null;
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			String itemStr = null;
			// Items are fed back to back with no separator, so the digest equals the MD5 of their
			// concatenation, and getBytes uses the platform default charset.
			for (String item : input) {
				itemStr = item == null ? "" : item;
				md5.update(itemStr.getBytes());
			}
			byte[] md5bytes = md5.digest();
			StringBuffer out = new StringBuffer();
			int num = 0;
			for (int i = 0; i < md5bytes.length; i++) {
				// Masking turns the signed byte into 0 to 255, e.g. -1 becomes 255 and prints
				// "ff". Values below 16 get a leading zero, e.g. 10 becomes "0a", so the output is
				// always 32 characters.
				num = md5bytes[i] & 0xFF;
				if (num < 0x10) {
					out.append("0");
				}
				out.append(Integer.toHexString(num));
			}
			result = out.toString();
		} catch (NoSuchAlgorithmException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return result;
	}

	/**
	 * 功能描述:打印信息
	 * 
	 * @param text
	 * @return void
	 */
	public static void log(String text) {
		// Every message goes to NativeLog first; the file copy below is written only while
		// loggingEnabled is true and the text is non-empty.
		NativeLog.info("EMMLog_Native", text);
		if (loggingEnabled) {
			if (TextUtils.isEmpty(text)) {
				return;
			}
			boolean sdCardExist = Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED);
			if (sdCardExist) {
				// replace removes every "/mnt" substring from the external storage path before the
				// log directory is appended.
				String path = Environment.getExternalStorageDirectory()
						.getAbsolutePath().replace("/mnt", "")
						+ File.separator;
				String dirPath = path + "widgetone/log/";
				File dirFile = new File(dirPath);
				if (!dirFile.exists()) {
					dirFile.mkdirs();
				}
				Time nowTime = new Time();
				nowTime.setToNow();
				int nowday = nowTime.year;
				// Time.month is zero-based, so adding one makes the first month 1.
				int month = nowTime.month + 1;
				// The name holds only the year and month, so all entries of a calendar month
				// append to one file.
				String fileName = "emm_log_" + nowday + "_" + month + ".txt";
				File file = new File(dirPath + fileName);
				try {
					if (!file.exists()) {
						file.createNewFile();
					}
					BufferedWriter writer = new BufferedWriter(new FileWriter(
							file, true));
					// Each entry is a carriage return, the timestamp, another carriage return and
					// then the text; the writer opens in append mode.
					writer.write("\r" + AnalysisUtils.getTimestamp() + "\r"
							+ text);
					writer.flush();
					writer.close();
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}

	}

	/**
	 * log reads this on each call to decide whether to append to the file.
	 */
	private static boolean loggingEnabled = true;

	/**
	 * 功能描述:获得字符串的MD5值
	 * 
	 * @param param
	 * @return String
	 */
	private static String md5(String param) {
		try {
			// Null is hashed as the empty string, and the loop below uses the same hex encoding as
			// md5Join.
			String src = param == null ? "" : param;
			MessageDigest md5;
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(src.getBytes());
			byte[] md5bytes = md5.digest();
			StringBuffer out = new StringBuffer();
			int num = 0;
			for (int i = 0; i < md5bytes.length; i++) {
				num = md5bytes[i] & 0xFF;
				if (num < 0x10) {
					out.append("0");
				}
				out.append(Integer.toHexString(num));
			}
			return out.toString();
		} catch (NoSuchAlgorithmException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return null;
	}

	/**
	 * 功能描述:获取mac地址
	 * 
	 * @return
	 * @return String
	 */
	private static String readWlanMac() {
		String macAddress = "";
		String str = "";
		try {
			// Reads the interface's sysfs address file through a shell process and uses only the
			// first line of output.
			Process pp = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);

			// The loop ends at the first non-null line or at the end of the stream. With no
			// output, macAddress stays empty, and an IOException also returns the empty string.
			for (; null != str;) {
				str = input.readLine();
				if (str != null) {
					macAddress = str.trim();// 去空格
					break;
				}
			}
		} catch (IOException ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		return macAddress;
	}

	/**
	 * 功能描述:获取cpu序列号
	 * 
	 * @return
	 * @return String
	 */
	private static String readCpuSerial() {
		// The sixteen-zero default is returned unchanged when no line contains "Serial" or when an
		// IOException occurs.
		String str = "", strCPU = "", cpuAddress = "0000000000000000";
		try {
			Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			for (; null != str;) {
				str = input.readLine();
				if (str != null) {
					if (str.indexOf("Serial") > -1) {
						// 找到了
						strCPU = str;
						break;
					}
				} else {
					// 未找到，返回默认值
					return cpuAddress;
				}
			}
			// Keeps the text after the first colon, so "Serial : abc123" gives "abc123" after
			// trim. A line with no colon has indexOf -1, so the whole line is kept.
			cpuAddress = strCPU.substring(strCPU.indexOf(":") + 1,
					strCPU.length());
			cpuAddress = cpuAddress.trim();
		} catch (IOException ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		return cpuAddress;
	}

	/**
	 * 功能描述:获取设备token(不含应用id)
	 * 
	 * @param context
	 * @param sharedPreferenceName
	 * @return
	 * @return String
	 */
	public static String getDeviceToken(Context context,
			String sharedPreferenceName) {
		SharedPreferences authLogin = context.getSharedPreferences(
				sharedPreferenceName, Context.MODE_PRIVATE);
		String token = authLogin.getString("deviceToken",
				null /* 默认值 */);
		if (token == null) {
			// Unlike getSoftToken, only the three hardware values are hashed, with no application
			// ID, and the result is cached under its own key. Every caller sharing this preference
			// file therefore gets the same token.
			String[] input = new String[3];
			try {
				input[0] = getMacAddress2(context);
				TelephonyManager telephonyService = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				input[1] = telephonyService.getDeviceId();
				input[2] = readCpuSerial();
			} catch (Exception e) {
			}
			token = md5Join(input);
			SharedPreferences.Editor editor = authLogin.edit();
			editor.putString("deviceToken", token);
			editor.commit();
		}
		return token;
	}
}

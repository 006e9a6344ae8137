/*
 * Reads device identifiers (IMEI, a Wi-Fi or network MAC address and a serial number) and returns
 * each as a string; the IMEI and MAC getters return "" when nothing can be read. getWifiMac tries
 * the Wi-Fi connection info first. It then falls back, by OS release and API level, to listing
 * network interfaces, to finding the interface of the first non-loopback IPv4 address, or to
 * reading the wlan0 and eth0 address files. getSerialNumber reads system properties by reflection
 * before falling back to Build.SERIAL. Failures are logged and swallowed, not thrown.
 */
package com.nq.configsdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Description:     解析设备信息
 */
public final class DeviceUtil {

    /**
     * 获取设备IMEI码
     *
     * @return IMEI码
     */
    public static String getIMEI(Context context) {
        String deviceIMEI = "";
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can return null, which is mapped to "". A SecurityException thrown
            // without the phone-state permission is caught and also leaves "".
            deviceIMEI = telephonyManager.getDeviceId();

            if (deviceIMEI == null) {
                deviceIMEI = "";
            }

        } catch (Exception e) {
            Logger.logDebug("DeviceUtil", "getIMEI exception:" + Log.getStackTraceString(e));
        }

        return deviceIMEI;
    }

    /**
     * 获取设备Wifimac
     *
     * @return Wifimac码
     */
    public static String getWifiMac(Context context) {
        String strMAC = "";
        WifiInfo wifiInfo = null;
        // 获取Mac地址
        try {
            // If getting the Wi-Fi service or its info fails, wifiInfo stays null, which sends
            // control to the fallbacks below.
            final WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifi.getConnectionInfo();
        } catch (Exception e) {
            Logger.logError("DeviceUtil", "getWIFIMac exception:" + e);
        }


        // A null address, or one equal to this constant ignoring case, counts as unavailable and
        // triggers the fallbacks.
        if (wifiInfo != null && wifiInfo.getMacAddress() != null && !"02:00:00:00:00:00".equalsIgnoreCase(wifiInfo.getMacAddress())) {
            strMAC = wifiInfo.getMacAddress();
        } else {
            // When the release string equals "o" ignoring case and listing interfaces yields a
            // non-empty address, that value is returned. Otherwise control falls through to the
            // API-level checks.
            if ("o".equalsIgnoreCase(Build.VERSION.RELEASE)) {
                strMAC = getMachineHardwareAddress();

                if (!TextUtils.isEmpty(strMAC)) {
                    return strMAC;
                }
            }

            // API 24 and up looks up the interface that owns the local IPv4 address; API 23 reads
            // the address files; API 22 and below return "".
            if (Build.VERSION.SDK_INT >= 24) {
                strMAC = getMacFromLocalIp();

            } else if (Build.VERSION.SDK_INT > 22) {
                strMAC = readWifiMacViaShell();
            } else {
                strMAC = "";
            }
        }

        return strMAC;

    }

    /**
     * 获取设备的序列号
     *
     * @return SerialNumber
     */
    public static String getSerialNumber() {
        String serial = "";
        // Samsung devices try ril.serialnumber first. Each later step runs only while the value is
        // still empty, so the order is ril.serialnumber, ro.serialno, then Build.SERIAL.
        if (Build.MANUFACTURER.toLowerCase().equals("samsung")) {
            serial = getSystemProperty("ril.serialnumber");
        }
        if (TextUtils.isEmpty(serial)) {
            serial = getSystemProperty("ro.serialno");
        }
        if (TextUtils.isEmpty(serial)) {
            serial = Build.SERIAL;
        }
        return serial;
    }

    private static String getSystemProperty(String s) {
        String resFromMethod = "";
        Method userService;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            userService = c.getMethod("get", String.class);
            // SystemProperties.get is static, so invoke ignores the Class object passed as
            // receiver.
            resFromMethod = (String) userService.invoke(c, s);

            // When the property comes back exactly as "LenovoTAB2A8", ro.boot.sncode is read
            // instead and returned.
            if ("LenovoTAB2A8".equals(resFromMethod))
                resFromMethod = (String) userService.invoke(c, "ro.boot.sncode");

        } catch (Exception e) {
            Logger.logError("DeviceUtil", "getSerialNumber exception:" + e);
        }

        return resFromMethod;
    }


    private static String readWifiMacViaShell() {
        String s = "", macAddress = "";
        try {
            // Only the first line of output is kept, trimmed, and the loop breaks on it; if the
            // command prints nothing, macAddress stays "".
            Process p = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            while (s != null) {
                s = input.readLine();
                if (s != null) {
                    macAddress = s.trim();
                    break;
                }
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        // When the shell gave nothing, the eth0 address file is read, upper-cased and cut to 17
        // characters, the length of six colon-separated hex pairs such as AA:BB:CC:DD:EE:FF.
        // Content shorter than 17 chars makes substring throw, so the result stays "".
        if ("".equals(macAddress)) {
            try {
                String filePath = "/sys/class/net/eth0/address";
                macAddress = ConfigUtil.readFile(filePath).toUpperCase().substring(0, 17);

            } catch (Exception e) {
                Logger.logError("DeviceUtil", "getWifiMacAfterSdk22 exception:" + e);
            }

        }

        return macAddress;
    }

    private static String getMacFromLocalIp() {
        String macSerial = null;

        try {
            // getLocalInetAddress can return null, getByInetAddress can find no interface, and the
            // hardware address can be null. Each of these ends in the catch with a
            // NullPointerException, and the method returns "".
            NetworkInterface ne = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte mac[] = ne.getHardwareAddress();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                String str = Integer.toHexString(mac[i] & 0xff);
                // Pads single hex digits with a leading 0 before the final upper-casing: the bytes
                // 0x0a and 0xff become "0A:FF".
                sb.append(str.length() == 1 ? "0".concat(str) : str);
            }

            macSerial = sb.toString().toUpperCase();

        } catch (Exception e) {
            Logger.logError("DeviceUtil", "getMacAddressFromIp exception:" + e);
        }

        if (macSerial == null)
            macSerial = "";
        return macSerial;
    }

    /**
     * 获取本地地址
     *
     * @return Address
     */
    private static String getMachineHardwareAddress() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        String hardWareAddress = null;

        // Each interface overwrites hardWareAddress, and the loop stops early only at a wlan0 that
        // has an address. The result is therefore wlan0's address if it has one, otherwise
        // whatever the last listed interface gave, which may be null.
        while (interfaces != null && interfaces.hasMoreElements()) {
            NetworkInterface iF = interfaces.nextElement();
            try {

                byte[] addr = iF.getHardwareAddress();
                if (addr == null || addr.length == 0) {
                    hardWareAddress = null;
                } else {
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // %02X on a byte prints two upper-case hex digits even for negative values
                        // (-1 becomes FF); the trailing colon is removed below.
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    hardWareAddress = buf.toString();
                }

                Logger.logDebug("DeviceUtil", "hardWareAddress=" + hardWareAddress + "  iF.getName()=" + iF.getName());
                if (hardWareAddress == null) {
                    continue;
                }

                if ("wlan0".equals(iF.getName())) {
                    break;
                }
            } catch (SocketException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                Logger.logError("DeviceUtil", "getMachineHardwareAddress exception:" + e);

            }
        }

        return hardWareAddress;
    }


    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//遍历所用的网络接口
                NetworkInterface ni = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Accepts the first non-loopback address whose text has no colon, which rules
                    // out IPv6. Otherwise ip is reset to null, so a rejected address never leaves
                    // the inner loop.
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(":"))
                        break;
                    else
                        ip = null;
                }

                // Stops listing interfaces once one yields an accepted address; null is returned
                // if none does or listing fails.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            Logger.logError("DeviceUtil", "getLocalInetAddress exception:" + e);
        }


        return ip;
    }

}

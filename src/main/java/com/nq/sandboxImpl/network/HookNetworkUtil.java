/*
 * Decides whether the sandbox may use the current network and hands the decision to native code
 * through H.JniEnableNetwork. hookNetwork reads the restriction switch, configured network type,
 * SSID and MAC list from CoralController. It asks getCurrentNetwork for a NetworkType snapshot of
 * the active connection, built from ConnectivityManager, WifiManager and, as a fallback, the
 * network interfaces. The static interceptState is shared across calls. When no snapshot can be
 * built, it keeps its previous value, so the last decision is sent again.
 */
package com.nq.sandboxImpl.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nq.sandbox.control.CoralController;
import com.nq.sandboxImpl.jni.H;
import com.nq.sandboxImpl.sdk.SandboxSdkImpl;
import com.nq.sandboxImpl.util.Logger;

import java.net.NetworkInterface;
import java.util.List;

/**
 * 文件描述：控制网络权限<br>
 *
 */
public final class HookNetworkUtil {
  // -1 放行网络，0 拦截网络
  private static int interceptState = -1;

  /**
   * 功能描述：判断是否禁用网络，并设置本地Hook网络状态<br>
   * 条件：<br>
   * 1、限制网络配置为真时才有可能禁用网络；<br>
   * 2、配置的网络类型为 1 或 2 时，仅允许符合 SSID/MAC 绑定条件的 Wi-Fi 网络；<br>
   * 3、其他网络类型配置时，拦截非移动网络；<br>
   */
  public static void hookNetwork() {

    // When restriction is off, the native side is told -1 directly and interceptState is not
    // touched, so a later restricted call that fails to read the network reuses whatever it held
    // before.
    final boolean isRestrictNetwork = CoralController.isRestrictNetwork();
    Logger.debug("HookNetworkUtil","=====hookNetwork===restrictNetwork=="+isRestrictNetwork);

    if (!isRestrictNetwork) {
      // 允许访问任何网络
      H.JniEnableNetwork(-1);
    } else {
      // Null only when an exception escaped getCurrentNetwork; with no context or no active
      // connection it still returns a snapshot with type 0, which is then blocked.
      final NetworkType curNetwork = getCurrentNetwork();

      // 获取网络信息失败时沿用上次的拦截状态
      if (curNetwork != null) {
        Logger.debug("HookNetworkUtil","current network : " + curNetwork);

        final int networkType = CoralController.getNetworkConfig();

        Logger.debug("HookNetworkUtil","config network type : "
                + networkType  + "  cur network type: " + curNetwork.type);
        // When the config is not 1 or 2, type 0 and Wi-Fi are intercepted. Mobile (3) is allowed.
        if (networkType != 1 && networkType != 2) {

          // 非移动网络时拦截，移动网络时放行
          interceptState = curNetwork.type != 3 ? 0 : -1;
        } else if (curNetwork.type == ConnectivityManager.TYPE_WIFI) {
          // An empty or null configured SSID accepts any Wi-Fi; otherwise it must equal the
          // snapshot SSID, which has had every double quote removed, so the config must hold the
          // bare name.
          final String cfgSSID = CoralController.getWifiSsid();
          Logger.debug("HookNetworkUtil","==ssid==" + cfgSSID);

          // mac匹配成功与否
          boolean isMacMatched = true;
          // A null or empty list skips MAC checks entirely, leaving isMacMatched true so the SSID
          // result alone decides.
          final List<String> macList = CoralController.getMacAddresses();
          Logger.debug("HookNetworkUtil","==macList==" + (macList == null ? "null" : macList.toString()));
          // 未配置SSID或SSID匹配成功，继续匹配MAC地址
          final boolean ssidPassed = TextUtils.isEmpty(cfgSSID) || TextUtils.equals(cfgSSID, curNetwork.ssid);
          // MAC matching runs only after the SSID passed; if the device MAC is empty the loop is
          // skipped and the network is blocked even when the BSSID would have matched.
          if (ssidPassed && macList != null && !macList.isEmpty()) {
            isMacMatched = false;
            if (!TextUtils.isEmpty(curNetwork.mac)) {
              for (String mac : macList) {
                // Each configured entry is compared case-sensitively with both the device MAC and
                // the access point BSSID; both were lowercased in getCurrentNetwork, so an entry
                // written as AA:BB:CC:DD:EE:FF never matches.
                if (TextUtils.equals(mac, curNetwork.mac) || TextUtils.equals(mac, curNetwork.bssid)) {
                  isMacMatched = true;
                  break;
                }
              }
            }
          }

          // SSID 匹配失败或MAC匹配失败，拦截网络
          interceptState = ssidPassed && isMacMatched ? -1 : 0;
        } else {
          // With SSID/MAC binding configured, every non-Wi-Fi connection is blocked, including
          // mobile (3) and no connection (0).
          interceptState = 0;
        }

        Logger.debug("HookNetworkUtil","==intercept==" + (interceptState == 0));
      }

      // 设置本地Hook网络状态
      H.JniEnableNetwork(interceptState);
      Logger.debug("HookNetworkUtil","=====hookNetwork===intercept==" + interceptState);
    }
  }

  /**
   * Type is ConnectivityManager.TYPE_WIFI for Wi-Fi, 3 for mobile and 0 for anything else; 3 is
   * used rather than TYPE_MOBILE, whose value is 0, so mobile stays distinct from unsupported.
   * ssid, mac and bssid are filled only for Wi-Fi with ACCESS_WIFI_STATE granted; any exception is
   * printed and yields null.
   */
  private static NetworkType getCurrentNetwork() {
    NetworkType currentNetworkType = null;
    try {
      // 默认不支持
      int type = 0;
      String ssid = null;
      String mac = null;
      String bssid = null;

      final Context context = SandboxSdkImpl.getContext();
      if (context != null) {
        // 获取当前网络状态
        final ConnectivityManager connectivityManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager != null ?
                connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo != null) {
          final int networkTypeInner = networkInfo.getType();
          if (networkTypeInner == ConnectivityManager.TYPE_WIFI) {
            type = ConnectivityManager.TYPE_WIFI;
            // 校验ACCESS_WIFI_STATE权限
            if (context.checkPermission("android.permission.ACCESS_WIFI_STATE",
                    Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
              // 获取当前Wi-Fi SSID
              final WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                      .getSystemService(Context.WIFI_SERVICE);
              final WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
              Logger.debug("HookNetworkUtil","===wifiInfo===" + wifiInfo);
              if (wifiInfo != null) {
                // 取得ssid
                ssid = wifiInfo.getSSID();
                Logger.debug("HookNetworkUtil","===cur ssid===" + ssid);
                // When the first WifiInfo gives no SSID, a second lookup depends on API level:
                // from P the configured network with the connection's networkId, from O the Wi-Fi
                // NetworkInfo extra info, below O WifiInfo again through the non-application
                // context.
                if (TextUtils.isEmpty(ssid)) {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    final WifiManager wifimg = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    final WifiInfo wifiInfo1 = wifimg.getConnectionInfo();
                    final int netId = wifiInfo1.getNetworkId();
                    // 未找到对应配置时 SSID 为空
                    ssid = null;
                    for (WifiConfiguration config : wifimg.getConfiguredNetworks()) {
                      if (config.networkId == netId) {
                        ssid = config.SSID;
                        break;
                      }
                    }
                  } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo networkInfo1 = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    ssid = networkInfo1.getExtraInfo();
                  } else {
                    final WifiManager wifiManager1 = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                    final WifiInfo wifiInfo1 = wifiManager1.getConnectionInfo();
                    ssid = wifiInfo1.getSSID();
                  }
                  // Trims one leading and one trailing quote, so "\"Office\"" becomes "Office".
                  if (!TextUtils.isEmpty(ssid)) {
                    if (ssid.startsWith("\"")) {
                      ssid = ssid.substring(1, ssid.length());
                    }
                    if (ssid.endsWith("\"")) {
                      ssid = ssid.substring(0, ssid.length() - 1);
                    }
                  }
                  Logger.debug("HookNetworkUtil","===getSSID===" + ssid);
                }
                // Removes any quotes left anywhere, including from the first getSSID result, which
                // skips the trimming above.
                if (!TextUtils.isEmpty(ssid) && ssid.contains("\"")) {
                  ssid = ssid.replaceAll("\"","");
                }
                mac = wifiInfo.getMacAddress();
                bssid = wifiInfo.getBSSID();
              }
              try{
                // Falls back to the interface hardware address when WifiInfo gives no MAC or one
                // starting with 02:00:00:00:00:, on API M and above only, trying eth1 before
                // wlan0.
                if (TextUtils.isEmpty(mac) || mac.startsWith("02:00:00:00:00:")){
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
                    if (networkInterface == null) {
                      networkInterface = NetworkInterface.getByName("wlan0");
                    }
                    if (networkInterface != null){
                      byte[] macBytes = networkInterface.getHardwareAddress();
                      if (macBytes != null){
                        // Each byte becomes two lowercase hex digits joined by colons, e.g. {0x0A,
                        // 0xFF} gives "0a:ff"; masking with 0xFF stops a negative byte such as -1
                        // from printing as ffffffff.
                        StringBuffer macstringBuffer = new StringBuffer(macBytes.length);
                        int len = macBytes.length;
                        for(int i=0;i<len;i++){
                          //byte -->int
                          int value = (int)macBytes[i] & 0xFF;
                          String hexstring = Integer.toHexString(value);
                          if (hexstring.length() == 1){
                            macstringBuffer = macstringBuffer.append("0").append(hexstring);
                          }else {
                            macstringBuffer = macstringBuffer.append(hexstring);
                          }
                          if (i != len-1){
                            macstringBuffer.append(":");
                          }
                        }
                        mac = String.valueOf(macstringBuffer);
                      }
                    }
                  }
                }
              }catch (Exception e){
                // A lookup failure only keeps whatever MAC WifiInfo gave; the snapshot is still
                // built.
                Logger.error("HookNetworkUtil","===getByName===exception: " + e);
              }
            }
          } else if (networkTypeInner == ConnectivityManager.TYPE_MOBILE) {
            // 3 表示移动网络
            type = 3;
          }
        }

        // The case-sensitive comparison in hookNetwork relies on this lowercasing.
        if (!TextUtils.isEmpty(mac)) {
          mac = mac.toLowerCase();
        }
        if (!TextUtils.isEmpty(bssid)) {
          bssid = bssid.toLowerCase();
        }
      }

      currentNetworkType = new NetworkType(type, ssid, mac, bssid);

    } catch (Exception e) {
      ThrowableExtension.printStackTrace(e);
    }
    return currentNetworkType;
  }

  /**
   * Holds one snapshot; the package-private fields are read directly by hookNetwork.
   */
  final static class NetworkType {
    int type;
    String ssid;
    String mac;
    String bssid;

    public NetworkType(int type, String ssid, String mac, String bssid) {
      this.type = type;
      this.ssid = ssid;
      this.mac = mac;
      this.bssid = bssid;
    }

    @Override public final String toString() {
      return "NetworkType{" +
              "type=" + type +
              ", ssid='" + ssid + '\'' +
              ", bssid='" + bssid + '\'' +
              ", mac='" + mac + '\'' +
              '}';
    }
  }
}

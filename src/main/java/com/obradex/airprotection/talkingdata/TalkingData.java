/*
 * Wraps the TalkingData TCAgent SDK for start-up and event reporting. userEvent drops events with
 * no id and sends events with no label as the id alone. Otherwise it builds a map of three
 * key-value pairs and passes it with the id and label to TCAgent.onEvent. The pairs are a device
 * summary, the device id and the caller's own key and value. parseStr and getAppVersion supply
 * parts of the summary string.
 */
package com.obradex.airprotection.talkingdata;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.obradex.airprotection.util.Util;
import com.google.gson.JsonSyntaxException;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TalkingData 统计
 */

public class TalkingData {
    private static final String TAG = "TalkingData";

    /**
     * 初始化
     */
    public static void initTalkingData(String appId, String channelId, Application app) {
        TCAgent.init(app, appId, channelId);
    }

    /**
     * The event object is created here only to carry the key-value list that is later copied into
     * the map.
     */
    public static void userEvent(String eventId, String eventLabel, String key, String value, Context context) {
        try {
            TalkingDataEventVO talkingDataEventVO = new TalkingDataEventVO();
            // A freshly constructed object is never null, so this block always runs.
            if (talkingDataEventVO != null) {
                //事件关键字key-value 默认为空
                List<TalkingDataKvVO> talkingDataKvVOList =
                        talkingDataEventVO.getKv();
                // A null or empty event id ends the call without reporting anything.
                if ((null == eventId) || "".equals(eventId)) {
                    return;
                }
                // With no label, the event goes out with its id alone and the map is never built.
                if (null == eventLabel || "".equals(eventLabel)) {
                    TCAgent.onEvent(context, eventId);
                    return;
                }
                Map<String, String> talkingDataKeyMap = new HashMap<String, String>();
                // kv starts null on a new TalkingDataEventVO, so a list is created and attached
                // here.
                if (null == talkingDataKvVOList) {
                    talkingDataKvVOList = new ArrayList<TalkingDataKvVO>();
                    talkingDataEventVO.setKv(talkingDataKvVOList);
                }

                // Example: release "8.1.0" and model "Pixel 2" give
                // "版本大小:22.8M|系统版本:Android8.1.0|应用版本:" followed by the version name, then
                // "|手机信息:Pixel2". The size text is fixed.
                StringBuilder sb = new StringBuilder();
                sb.append("版本大小:22.8M");
                sb.append("|系统版本:Android" + parseStr(Build.VERSION.RELEASE));
                sb.append("|应用版本:" + getAppVersion(context));
                sb.append("|手机信息:" + parseStr(Build.MODEL));
                TalkingDataKvVO talkingDataKvVO = new TalkingDataKvVO();
                talkingDataKvVO.setKey("其他信息");
                talkingDataKvVO.setValue(sb.toString());
                talkingDataKvVOList.add(talkingDataKvVO);

                talkingDataKvVO = new TalkingDataKvVO();
                talkingDataKvVO.setKey("唯一设备号");
                talkingDataKvVO.setValue(Util.getDeviceId(context));
                talkingDataKvVOList.add(talkingDataKvVO);

                // The caller's pair is added last. Because map puts overwrite, a key equal to
                // "其他信息" or "唯一设备号" replaces that entry's value in the map.
                talkingDataKvVO = new TalkingDataKvVO();
                talkingDataKvVO.setKey(key);
                talkingDataKvVO.setValue(value);
                talkingDataKvVOList.add(talkingDataKvVO);

                if (null != talkingDataKvVOList && talkingDataKvVOList.size() > 0) {
                    for (TalkingDataKvVO talkingDataKvVOTem : talkingDataKvVOList) {
                        talkingDataKeyMap.put(talkingDataKvVOTem.getKey(),
                                talkingDataKvVOTem.getValue());
                    }
                }
                TCAgent.onEvent(context, eventId, eventLabel, talkingDataKeyMap);
            }
        } catch (JsonSyntaxException e) {
            Log.d(TAG, "userEvent: " + e.getMessage());
        }
    }

    /**
     * 去空格
     */
    private static String parseStr(String str) {
        // Null becomes "" so the summary never contains "null". All spaces are removed, so "Pixel
        // 2" becomes "Pixel2".
        if (null == str) {
            return "";
        }
        return str.replace(" ", "");
    }

    /**
     * 获取应用版本号
     */
    private static String getAppVersion(Context context) {
        // Stays empty if the package lookup fails, so the summary then shows no version.
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "getAppVersion: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.d(TAG, "getAppVersion: " + e.getMessage());
        }
        return appVersion;
    }

}

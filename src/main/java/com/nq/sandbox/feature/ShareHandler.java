/*
 * Turns numeric message codes into short toast notices shown through H's context, choosing Chinese
 * or English text from the device's country. Messages run on the looper passed to the constructor,
 * and CoralShare creates its instance on the main looper. The code comes from Message.what. The
 * 10009 notice also takes a content string from the message's data bundle. Country detection reads
 * the first configured locale on API 24 and newer, and the single legacy locale on older releases.
 */
package com.nq.sandbox.feature;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.nq.sandboxImpl.jni.H;
import com.nq.sandboxImpl.util.Logger;

/**
 * 以Toast提示被策略阻止的操作
 */
public final class ShareHandler extends Handler {

    /**
     * The looper decides which thread runs handleMessage; Toast needs a thread with a looper, and
     * the main looper provides one.
     */
    public ShareHandler(Looper looper) {
        super(looper);
    }

    /**
     * Each message produces at most one short toast, and the toast is shown on the looper's
     * thread.
     */
    @Override
    public final void handleMessage(Message msg) {
        // The base Handler implementation is empty, so this call does not change the outcome.
        super.handleMessage(msg);
        Logger.debug("ShareHandler", "===handleMessage===what: " + msg.what);
        // After this guard, only 10023, 10024 and higher codes reach the switches, and any code
        // above 10024 gets the default notice in either language.
        if (msg.what < 10023) {
            // 10023以下的消息不处理
            return;
        }
        // The locale is checked again for every message, so a language change applies to the next
        // notice without rebuilding the handler.
        boolean isChinaLocale = isChineseLocale(H.getContext());
        if (isChinaLocale) {
            switch (msg.what) {
                // 10023 and 10024 announce that the app will exit, but this handler only shows the
                // text and does not end the process.
                case 10023:
                    Toast.makeText(H.getContext(), "应用被禁用，程序即将退出!!!", Toast.LENGTH_SHORT).show();
                    break;
                case 10024:
                    Toast.makeText(H.getContext(), "您的SandboxSDK授权码错误，程序即将退出", Toast.LENGTH_SHORT).show();
                    break;
                case 10013:
                    Toast.makeText(H.getContext(), "策略禁止摇一摇", Toast.LENGTH_SHORT).show();
                    break;
                case 10014:
                    Toast.makeText(H.getContext(), "策略禁止漂流瓶", Toast.LENGTH_SHORT).show();
                    break;
                case 10016:
                    Toast.makeText(H.getContext(), "策略禁止拨打电话", Toast.LENGTH_SHORT).show();
                    break;
                case 10017:
                    Toast.makeText(H.getContext(), "策略禁止媒体库", Toast.LENGTH_SHORT).show();
                    break;
                case 10018:
                    Toast.makeText(H.getContext(), "策略禁止访问短信", Toast.LENGTH_SHORT).show();;
                    break;
                case 10019:
                    Toast.makeText(H.getContext(), "策略禁止访问通话记录", Toast.LENGTH_SHORT).show();;
                    break;
                case 10020:
                    Toast.makeText(H.getContext(), "策略禁止访问通讯录", Toast.LENGTH_SHORT).show();;
                    break;
                case 10021:
                    Toast.makeText(H.getContext(), "策略禁止读取手机号", Toast.LENGTH_SHORT).show();;
                    break;
                case 10022:
                    Toast.makeText(H.getContext(), "策略禁止显示通知栏", Toast.LENGTH_SHORT).show();;
                    break;
                case 10012:
                    Toast.makeText(H.getContext(), "策略禁止附近的群", Toast.LENGTH_SHORT).show();
                    break;
                case 10011:
                    Toast.makeText(H.getContext(), "策略禁止查看附近", Toast.LENGTH_SHORT).show();
                    break;
                case 10008:
                    Toast.makeText(H.getContext(), "策略禁止定位", Toast.LENGTH_SHORT).show();
                    break;
                case 10007:
                    Toast.makeText(H.getContext(), "策略禁止麦克风", Toast.LENGTH_SHORT).show();
                    break;
                case 10006:
                    Toast.makeText(H.getContext(), "策略禁止蓝牙", Toast.LENGTH_SHORT).show();
                    break;
                case 10005:
                    Toast.makeText(H.getContext(), "策略禁止摄像头", Toast.LENGTH_SHORT).show();
                    break;
                case 10004:
                    Toast.makeText(H.getContext(), "策略禁止数据分享", Toast.LENGTH_SHORT).show();
                    break;
                // The text comes from the bundle key content; if the key is absent, getString
                // returns null and the toast shows the word null in its place.
                case 10009:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        String content = bundle.getString("content");
                        Toast.makeText(H.getContext(), "你发送了'" + content + "'关键字，已违规！",
                            Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 10010:
                    Toast.makeText(H.getContext(), "沙箱应用禁止升级", Toast.LENGTH_SHORT).show();
                    break;
                // Generic notice for any code without its own text.
                default:
                    Toast.makeText(H.getContext(), "策略禁止", Toast.LENGTH_SHORT).show();;
            }
        } else {
            // en locale
            switch (msg.what) {
                // Any country code that contains neither CN nor TW ends up in this English switch,
                // which carries the same codes as the Chinese one.
                case 10023:
                    Toast.makeText(H.getContext(), "The app is disabled and will be quit.",
                        Toast.LENGTH_SHORT).show();
                    break;
                case 10024:
                    Toast.makeText(H.getContext(),
                        "Your SandboxSDK authorization code is wrong, the app will be quit.",
                        Toast.LENGTH_SHORT).show();
                    break;
                case 10013:
                    Toast.makeText(H.getContext(), "Policy prohibits Shake.", Toast.LENGTH_SHORT).show();
                    break;
                case 10014:
                    Toast.makeText(H.getContext(), "Policy prohibits \"Message in a Bottle\".", Toast.LENGTH_SHORT).show();
                    break;
                case 10016:
                    Toast.makeText(H.getContext(), "Policy prohibits Phone Call.", Toast.LENGTH_SHORT).show();
                    break;
                case 10017:
                    Toast.makeText(H.getContext(), "Policy prohibits access to Media Library.", Toast.LENGTH_SHORT).show();
                    break;
                case 10018:
                    Toast.makeText(H.getContext(), "Policy prohibits access to Message.", Toast.LENGTH_SHORT).show();;
                    break;
                case 10019:
                    Toast.makeText(H.getContext(), "Policy prohibits access to Call Log.", Toast.LENGTH_SHORT).show();;
                    break;
                case 10020:
                    Toast.makeText(H.getContext(), "Policy prohibits access to Contacts.", Toast.LENGTH_SHORT).show();;
                    break;
                case 10021:
                    Toast.makeText(H.getContext(), "Policy prohibits access to Phone number.", Toast.LENGTH_SHORT).show();;
                    break;
                case 10022:
                    Toast.makeText(H.getContext(), "Policy prohibits Notification.", Toast.LENGTH_SHORT).show();;
                    break;
                case 10012:
                    Toast.makeText(H.getContext(), "Policy prohibits \"Group Nearby\".",
                        Toast.LENGTH_SHORT).show();
                    break;
                case 10011:
                    Toast.makeText(H.getContext(), "Policy prohibits \"People Nearby\".",
                        Toast.LENGTH_SHORT).show();
                    break;
                case 10007:
                    Toast.makeText(H.getContext(), "Policy prohibits microphone.", Toast.LENGTH_SHORT).show();
                    break;
                case 10006:
                    Toast.makeText(H.getContext(), "Policy prohibits bluetooth.", Toast.LENGTH_SHORT).show();
                    break;
                case 10005:
                    Toast.makeText(H.getContext(), "Policy prohibits camera.", Toast.LENGTH_SHORT).show();
                    break;
                case 10004:
                    Toast.makeText(H.getContext(), "Policy prohibits data sharing.",
                        Toast.LENGTH_SHORT).show();
                    break;
                // Same bundle lookup as the Chinese branch, with the content quoted inside the
                // English sentence.
                case 10009:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        String content = bundle.getString("content");
                        Toast.makeText(H.getContext(),
                            "You send '" + content + "', policy prohibits!",
                            Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 10010:
                    Toast.makeText(H.getContext(), "Policy prohibits upgrade Sandbox app.",
                        Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(H.getContext(), "Policy prohibits", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Returns true when the country code contains CN or TW. For example, a zh-TW locale yields TW
     * and selects Chinese, while en-US yields US and selects English. Any exception while reading
     * the configuration also returns true, so Chinese text is the fallback.
     */
    private static boolean isChineseLocale(Context context) {
        try {
            String country = null;
            // getLocales exists from API 24; older releases expose only the single locale field,
            // which is deprecated on newer ones.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            } else {
                country = context.getResources().getConfiguration().locale.getCountry();
            }
            // Uses contains rather than equals, so any country string holding CN or TW as a
            // substring matches.
            if (country.contains("CN") || country.contains("TW")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return true;
        }
    }
}

/*
 * Holds user-facing message and button texts chosen once, when the class is first loaded, from the
 * default locale; later locale changes do not update them.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import java.util.Locale;

public final class LocaleStrings {

    public static String offlineMessage;

    public static String exitButton;

    public static String continueButton;

    public static String restartButton;

    public static String noticeTitle;

    public static String networkErrorMessage;

    public static String limitedMessage;

    public static String networkError;

    static {
        Locale locale = Locale.getDefault();
        // Locale.equals needs an exact match of language, country and variant, so only plain zh,
        // zh_CN and zh_TW take this branch. Other Chinese locales such as zh_HK fall through to
        // the English texts.
        if (locale.equals(Locale.CHINA) || locale.equals(Locale.CHINESE)
                || locale.equals(Locale.TAIWAN)
                || locale.equals(Locale.TRADITIONAL_CHINESE)
                || locale.equals(Locale.SIMPLIFIED_CHINESE)
                || locale.equals(Locale.PRC)) {

            networkError = "";
            offlineMessage = "您的应用只能访问离线资源";
            exitButton = "";
            continueButton = "";
            restartButton = "";
            noticeTitle = "";
            networkErrorMessage = "";
            limitedMessage = "您的应用功能将会受到限制";
        } else {

            networkError = "network error";
            offlineMessage = "Your Application Can Only Access The Offline Resources!";
            exitButton = "Exit";
            continueButton = "Continue";
            restartButton = "Restart";
            noticeTitle = "NOTICE";
            networkErrorMessage = "Network Error or Server Error,Please Check Your Network and Server!";
            limitedMessage = "Your Application's Function Will Be Limited!";
        }
    }

}

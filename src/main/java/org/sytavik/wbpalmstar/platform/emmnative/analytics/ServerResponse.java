/*
 * A plain holder for the verification answer's fields, all of them public Strings.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

/**
 * The startup verification answer; AnalysisUtils.parseResponse fills each field from the JSON key
 * of the same name (absent keys stay empty).
 */
public final class ServerResponse {
    /**
     * Every field must stay a public String, because parseResponse sets each public field with a
     * String value.
     */
    public String status, errorMessage, resultCode, message;
    public String updateType, updateUrl, updateTitle, updateVersion;
    public String pushData, appParam, disablePlugins, disableWindows, copyLibs;
    public String dataFlag, appFlag, widgetFlag, nextStrategy;
}

/*
 * Forwards the user identifier and reported crash messages to MULogger, crash messages being
 * logged at error level under the given tag.
 */
package com.obradex.android.apm;

import com.obradex.android.logger.MULogger;

/**
 * 性能与崩溃监控：用户标识与JS上报的崩溃信息交给 AliHA（经 MULogger）
 */
public class MUApm {

    public static void setUserIdentifier(String identifier) {
        MULogger.setUserIdentifier(identifier);
    }

    public static void handleCrashMessage(String tag, String message) {
        MULogger.error(tag, message);
    }
}

/*
 * Checks that MULogger masks passwords on every entry it writes under the caller's tag. In the
 * message, everything from the word password onward becomes that word plus five asterisks: user=li
 * password=abcdefghijkl turns into user=li password*****.
 */
package com.obradex.android.logger;

import static org.junit.Assert.*;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Example of MULoggerModule's call: Logcat plus the AliHA log service (stand-in writing to Logcat). */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void logsMaskPasswords() {
        MULogger.info("Login", "user=li password=abcdefghijkl");
        MULogger.error("Login", "failed", new IllegalStateException("timeout"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Login");
        assertEquals("user=li password*****", logs.get(0).msg);
        // An info call writes two entries, plain and tag-prefixed, and the error call writes an
        // error-level entry followed by one carrying the throwable.
        assertEquals("[Login] user=li password*****", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals("timeout", logs.get(3).throwable.getMessage());
        // A null message masks to an empty string.
        assertEquals("", MULogger.mask(null));
    }
}

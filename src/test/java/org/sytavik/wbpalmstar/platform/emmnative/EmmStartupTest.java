/*
 * Starts a local EmmServer and calls startWithAppKey before every test. One test checks that a
 * refused verification leaves a non-cancelable dialog with the exit_message_appid text. The other
 * checks that analytics events go to shared preferences instead of being posted. awaitDialog polls
 * the main looper until Robolectric sees an alert dialog. stop() clears the manager and stops the
 * server after each test, so the next test can bind the same port again.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.sytavik.wbpalmstar.platform.emmnative.analytics.AnalysisManager;

import emmserver.EmmServer;

/**
 * startWithAppKey runs the startup verification against the EMM server stand-in, a licence server
 * that always refuses: the refusal message stays up and analytics are kept, not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EmmStartupTest {
    private EmmServer server;
    private Activity activity;
    private EMMMgr mgr;

    @Before
    public void start() throws Exception {
        server = new EmmServer(18615);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        mgr = EMMMgr.getInstance(activity, "crewApp", "crewKey", EMMMgr.APP_TYPE_MAIN);
        mgr.startWithAppKey(activity, "masterKey", "crewApp", "crewKey", 0, 0);
    }

    @After
    public void stop() {
        mgr.clear();
        server.stop();
    }

    private AlertDialog awaitDialog() throws InterruptedException {
        // Up to 200 rounds of 50 ms, idling the main looper so that dialogs posted from background
        // work get shown; returns null if none came.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void verificationIsRefusedAndTheAppStaysBlocked() throws Exception {
        // A one-element array lets the anonymous listener set a flag that the test method reads.
        final boolean[] started = {false};
        mgr.registerListener(new EmptyListener() {
            @Override
            public void cbStartReportCompleted() {
                started[0] = true;
            }
        });
        AlertDialog dialog = awaitDialog();
        assertNotNull(dialog);
        // The expected text is looked up by resource name in the app's package.
        String refusal = activity.getString(activity.getResources().getIdentifier("exit_message_appid", "string", activity.getPackageName()));
        assertEquals(refusal, shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        // The first request the server saw is expected to be the startup post, with appKey, appId
        // and type in its query.
        String startup = server.requests.get(0);
        assertTrue(startup, startup.startsWith("POST /widgetStartup/postData/?appKey=masterKey&appId=crewApp&type=app"));
        assertTrue(startup, startup.contains(" 4;crewApp;"));
        // Idling once more runs anything still posted, so a late completion callback would have
        // set the flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(started[0]);
    }

    @Test
    public void eventsAreKeptBehindTheRefusal() throws Exception {
        awaitDialog();
        Map params = new HashMap();
        params.put("flight", "MU5101");
        mgr.beginEvent("seatMap", "open", params);
        mgr.endEvent("seatMap", "open");
        mgr.setEvent("scan", params);
        // clear() is expected to write the pending events to the app's preferences, which are read
        // just below.
        mgr.clear();
        String kept = activity.getSharedPreferences("app", 0).getString("reportData", "");
        // Records are separated by carriage returns; the scan record comes first, and the seatMap
        // record, with the params as a JSON array, lies between two separators.
        assertTrue(kept, kept.startsWith("2;scan;") && kept.contains("\r3;seatMap;1;0;[{\"flight\":\"MU5101\"}]\r"));
        // No request may have gone to the analytics path.
        for (String request : server.requests) {
            assertFalse(request, request.startsWith("POST /anEvent/"));
        }
    }

    /**
     * Gives every callback an empty body, so a test overrides only those it checks; EmmAccountTest
     * extends it too.
     */
    static class EmptyListener implements EMMListener {
        public void cbStartReportCompleted() {
        }

        public void cbGetLoginProperty(String msg) {
        }

        public void cbRegist(String msg) {
        }

        public void cbLogin(String msg) {
        }

        public void cbSsoLogin(String msg) {
        }

        public void cbBindUserRelation(String msg) {
        }

        public void cbValidateCode(String msg) {
        }

        public void cbValidateBindCode(String msg) {
        }

        public void cbBoundOtherInfo(String msg) {
        }

        public void cbLogout(String msg) {
        }

        public void cbGetAccessToken(String msg) {
        }
    }
}

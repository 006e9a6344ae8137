/*
 * Tests SessionWatcher, which the login screen registers: locking after the session timeout,
 * unlocking with the stored password, and logging out after two wrong passwords. They also cover
 * the update dialog, where refusing a forced update exits and an update without a download URL can
 * be cancelled. away sends the home list to the background, advances the main looper clock and
 * reports any lock screen started on return. updateOffered serves an edited copy of the backend
 * data and restores the usual server in finally. The tests share one backend and the stored login.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obradex.airprotection.db.model.FlyRecordDBInfo;
import com.obradex.airprotection.monitor.SessionWatcher;
import com.obradex.airprotection.ui.activity.LockActivity;
import com.obradex.airprotection.ui.activity.LoginActivity;
import com.obradex.airprotection.ui.activity.SearchListActivity;
import com.obradex.airprotection.util.SharedPreferencesManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** SessionWatcher, registered by the login screen: the forced-update check, and the lock screen when the app comes back after the timeout. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Shared by the class; updateOffered replaces the server held in this field and starts the
     * usual one again afterwards.
     */
    @ClassRule
    public static final AppTests.Backend backend = new AppTests.Backend();

    @Test
    public void lockAfterTheTimeoutUnlocksWithThePasswordAndTwoWrongOnesLogOut() {
        Intent homeIntent = AppTests.login(AppTests.start(), AppTests.USER, AppTests.PASSWORD);
        ActivityController<SearchListActivity> home = Robolectric.buildActivity(SearchListActivity.class, homeIntent).setup();
        AppTests.messagesAnswered();
        // A stored record, so the later logout can be seen emptying the record table.
        App.getInstance().dbManager.getRecordDao().insert(new FlyRecordDBInfo());

        // One second short of the timeout opens no lock screen; exactly the timeout does, so the
        // limit includes its end value.
        LockActivity lock = away(home, SessionWatcher.SESSION_TIMEOUT - 1000);
        assertNull(lock);
        lock = away(home, SessionWatcher.SESSION_TIMEOUT);
        unlock(lock, AppTests.PASSWORD);
        assertTrue(lock.isFinishing());

        lock = away(home, SessionWatcher.SESSION_TIMEOUT);
        unlock(lock, "secu0000");
        // The first wrong password leaves one attempt; the second opens the login screen.
        assertEquals("密码错误,你还有1次机会", ShadowToast.getTextOfLatestToast());
        unlock(lock, "secu0000");
        assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        // Logging out clears the stored password and deletes the stored records.
        assertEquals("", SharedPreferencesManager.build().get("userPwd"));
        assertEquals(0, App.getInstance().dbManager.getRecordDao().count());
    }

    @Test
    public void theLoginScreenExitsWhenAForcedUpdateIsRefused() throws Exception {
        updateOffered(data -> data.replace("\"force\": false", "\"force\": true"), login -> {
            ShadowDialog.getLatestDialog().findViewById(R.id.update_cancel).performClick();
            // Refusing a forced update finishes the login screen and kills the process.
            assertTrue(login.isFinishing());
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        });
    }

    @Test
    public void anUpdateWithoutADownloadURLCanBeCancelled() throws Exception {
        updateOffered(data -> data.replace("\"app-update.apk\"", "\"\""), login -> {
            // Confirming with an empty download URL opens a progress dialog, whose cancel button
            // must close it.
            ShadowDialog.getLatestDialog().findViewById(R.id.update_confirm).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            progress.findViewById(R.id.update_cancel).performClick();
            assertFalse(progress.isShowing());
        });
    }

    /**
     * With the server offering a newer version (its app record further changed by the given change), starts the app,
     * waits for the update dialog and runs the steps on the login screen; then serves the usual data again.
     */
    private static void updateOffered(UnaryOperator<String> change, Consumer<LoginActivity> steps) throws Exception {
        // Read relative to the working directory the tests run in.
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        File newer = File.createTempFile("data", ".json");
        // Raising the served version makes the server offer an update; the test's own change is
        // applied after that.
        Files.write(newer.toPath(), change.apply(data.replace("\"version\": \"1.0.9\"", "\"version\": \"1.1.0\""))
                .getBytes(StandardCharsets.UTF_8));
        // The running server is stopped first so the new one can bind the same port.
        backend.server.stop();
        backend.server = BackendServer.start(newer.getPath(), 18080);
        try {
            LoginActivity login = AppTests.start();
            AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            steps.accept(login);
        } finally {
            // Runs even when the steps fail, so later tests get the usual data.
            backend.server.stop();
            backend.server = AppTests.startServer();
        }
    }

    /** The home list goes to the background for the given time and comes back; returns the lock screen it opened, if any. */
    private static LockActivity away(ActivityController<SearchListActivity> home, long millis) {
        // While home is stopped, the idle advances the main looper clock by the given time, which
        // is the time the app sees as spent in the background.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        home.restart().resume();
        // A lock screen opened on resume shows up as home's next started activity.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        return next == null ? null : (LockActivity) AppTests.open(next);
    }

    private static void unlock(Activity lock, String password) {
        // Pending posts run before each click, so the password field is ready after the first
        // click and filled before the submit.
        shadowOf(Looper.getMainLooper()).idle();
        lock.findViewById(R.id.ivb_lock_unlock).performClick();
        ((EditText) lock.findViewById(R.id.et_lock_pwd)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        lock.findViewById(R.id.iv_lock_pwd).performClick();
    }
}

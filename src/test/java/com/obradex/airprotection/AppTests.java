/*
 * Collects the steps the job tests repeat: starting the local backend, pumping the main looper
 * until the app's asynchronous work lands, and walking from a clean start through login to the
 * home list and a flight's MainActivity. start resets static state that would otherwise leak
 * between tests. login and next turn the intents the app sends into running activities, and
 * waitFor is the single bounded wait they all rely on.
 */
package com.obradex.airprotection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obradex.airprotection.ui.activity.LoginActivity;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.util.SharedPreferencesManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the app's job tests share: the stand-in backend, the app's asynchronous answers, logging in from the start. */
public final class AppTests {
    public static final String USER = "zhangwei";
    public static final String PASSWORD = "secu1234";

    private AppTests() {
    }

    /** The stand-in backend on the port that the app's appstore_host setting names, with the shipped data file. */
    public static BackendServer startServer() throws IOException {
        // The port 18080 and the data file path are fixed, so only one such server can run at a
        // time.
        return BackendServer.start("stubs/backend/data.json", 18080);
    }

    /** The stand-in backend for a test class (@ClassRule) or for each test (@Rule); a test may replace the server. */
    public static final class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws IOException {
            // Each use of the rule gets a new server; after stops whichever server the field holds
            // at that moment, so a replaced server is the one stopped.
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Runs the main looper, where the app's network answers arrive, until the condition holds (15 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 15000 ms; the condition is checked before each pass, so a
        // condition that already holds costs no wait.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // idle runs queued main-thread work, and the 10 ms sleep lets the app's background
            // threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs what the step that satisfied the condition posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a person does: the main looper runs its due frames and posts (layout, the click debouncer) around it. */
    public static void tap(View view) {
        // idleFor advances the looper's clock by 50 ms and runs whatever falls due, both before
        // and after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The launcher activity, as the app starts, with the storage and phone permissions it asks for granted. */
    public static LoginActivity start() {
        // Granted up front so the app's permission request does not interrupt the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        try {
            // ButterKnife turns clicks back on through a main-thread task; Robolectric drops one that an earlier test left queued
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // answers to the last test's requests reach the main looper after it ended: let them run out first
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(40);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (InterruptedException | RuntimeException lastTest) {
                // the last test's screens are gone
            }
        }
        // db.Helper keeps its database session in static fields, which outlive a test: start on empty tables
        App.getInstance().dbManager.clearAll();
        App.getInstance().loadAreaCodes(); // the shipped ID-card region table, as the app's start loads it
        // No logged-in user carries over from a previous test.
        App.loginUserInfo = null;
        // setup drives LoginActivity to resumed, as a fresh launch would.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types user name and password into the login screen and taps login; waits until the app opens a screen,
     * shows a toast or a dialog. Returns the intent of the screen it opened, or null.
     */
    public static Intent login(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username_login)).setText(user);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(password);
        // Counted before the click, so only a toast that this login shows ends the wait.
        int toasts = ShadowToast.shownToastCount();
        // Dialogs from earlier steps are forgotten, so only a new AlertDialog counts.
        ShadowDialog.reset();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop pass
        login.findViewById(R.id.btn_login).performClick();
        // Any of the three outcomes ends the wait; the caller checks which one came.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts
                || ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        // get, unlike peek, consumes the intent; it returns null when the login opened no screen.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in online as USER from the start and returns the screen the app opens (the home list). */
    public static Activity loggedIn() {
        // login must open a screen here; if it returns null, open throws a NullPointerException.
        Activity home = open(login(start(), USER, PASSWORD));
        messagesAnswered();
        return home;
    }

    /**
     * The home list asks for the user's messages and opens the unread ones in a dialog when the answer comes: waits
     * for it, so that a dialog a test opens later is the latest one and none opens after the screen has stopped.
     */
    public static void messagesAnswered() {
        // A non-empty message_update_time preference marks that the messages answer has been
        // handled.
        waitFor(() -> !SharedPreferencesManager.build().get("message_update_time").isEmpty());
    }

    /** Starts the activity of an intent that the app sent, as Android would. */
    public static Activity open(Intent intent) {
        try {
            // Resolves the class named in the intent's component, so the intent must be explicit.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in, picks the first flight of the home list and returns the MainActivity that the app opens with it. */
    public static MainActivity mainWithFlight() {
        return mainWithFlight(loggedIn());
    }

    /** Picks the first flight of a home list and returns the MainActivity that the app opens with it. */
    public static MainActivity mainWithFlight(Activity home) {
        RecyclerView flights = home.findViewById(R.id.rv_flight_crew_members);
        // The list fills when the flight answer arrives, so the first row exists only after that.
        waitFor(() -> flights.getChildCount() > 0);
        flights.getChildAt(0).performClick();
        // The cast fails if the row opened anything other than MainActivity.
        return (MainActivity) next(home);
    }

    /** The next screen that an activity started, opened. */
    public static Activity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }
}

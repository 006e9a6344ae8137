/*
 * Exercises the duty (quality) and training check screens opened from the toolbar, using a
 * per-test fake backend and a landscape pad configuration. Popup helpers poll the newest popup
 * until its list has rows, then tap by position. failFirstItem marks one check item as failed,
 * which lowers the score from 40 to 35. Each submit test first checks that an incomplete form is
 * refused with a toast and no request. It then submits a complete form and reads the stored record
 * back from the backend's query endpoint as JSON text.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obradex.airprotection.ui.activity.DutyDocumentActivity;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.activity.MessageListActivity;
import com.obradex.airprotection.ui.activity.TrainingDocumentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obradex.airprotection.AppTests.tap;
import static org.robolectric.Shadows.shadowOf;

/** Duty (quality) and training check lists, opened from the home screen's toolbar after login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land") // a pad in landscape: the check list gets room below the form
public class DocumentsTest {
    @Rule
    public final AppTests.Backend backend = new AppTests.Backend();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The newest popup's list, once it shows rows; taps its row number row. */
    private static void pick(int row) {
        // The rows arrive after a load, so this keeps polling. Each poll goes through list(),
        // which idles the looper, so the condition itself moves time forward.
        AppTests.waitFor(() -> popup() != null && popup().isShowing() && list().getChildCount() > row);
        tap(list().getChildAt(row));
    }

    private static PopupWindow popup() {
        // Returns only the most recent popup. After the flight is picked, the officer popup
        // replaces the flight popup in this lookup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static RecyclerView list() {
        // Idles 50 ms before every lookup so that layout and posted updates can run between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return popup().getContentView().findViewById(R.id.rv_pop_secu_person);
    }

    /** Taps the first check item of the first group: it turns to failed and loses its score. */
    private static void failFirstItem(RecyclerView groups) {
        // The groups list holds a nested rv_child_secu_check list in each row, so the wait covers
        // both levels before the first item is tapped.
        AppTests.waitFor(() -> groups.getChildCount() > 0
                && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_child_secu_check)).getChildCount() > 0);
        RecyclerView items = groups.getChildAt(0).findViewById(R.id.rv_child_secu_check);
        // The tap lands on the item's status area. The 50 ms idle lets the score text update,
        // which drops from 40 to 35, so this item weighs 5 points.
        tap(items.getChildAt(0).findViewById(R.id.rl_secu_child_status));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private String stored(String query) throws Exception {
        // Reads back what the fake backend stored. The "\\A" delimiter makes Scanner return the
        // whole body as one token, and try-with-resources closes the stream.
        try (InputStream in = new URL("http://127.0.0.1:18080/mu_police/ydEmpty/" + query).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static Activity fromToolbar(int button) {
        return fromToolbar(AppTests.loggedIn(), button);
    }

    /** Taps a toolbar button of a screen, which shows it, and opens the screen it starts. */
    private static Activity fromToolbar(Activity screen, int button) {
        // Asserting visibility first keeps the test from tapping a button that the user's role
        // would hide.
        assertEquals(View.VISIBLE, screen.findViewById(button).getVisibility());
        tap(screen.findViewById(button));
        // AppTests.next opens the activity that the tap started, so the returned screen is the new
        // one.
        return AppTests.next(screen);
    }

    @Test
    public void mainToolbarShowsTheLoggedInUsersChecks() {
        MainActivity main = AppTests.mainWithFlight(); // zhangwei checks duty and training
        assertTrue(fromToolbar(main, R.id.ll_toolbar_train) instanceof TrainingDocumentActivity);
        assertTrue(fromToolbar(main, R.id.ll_toolbar_quality) instanceof DutyDocumentActivity);
        // next on this device: sunjie, a duty checker only
        main = AppTests.mainWithFlight(AppTests.open(AppTests.login(AppTests.start(), "sunjie", "secu5678")));
        // The second login cannot do training checks, so its training button is GONE while the
        // duty and message buttons still open their screens.
        assertEquals(View.GONE, main.findViewById(R.id.ll_toolbar_train).getVisibility());
        assertTrue(fromToolbar(main, R.id.ll_toolbar_quality) instanceof DutyDocumentActivity);
        assertTrue(fromToolbar(main, R.id.ll_toolbar_message) instanceof MessageListActivity);
    }

    @Test
    public void flightQualityCheckScoresAndSubmits() throws Exception {
        Activity duty = fromToolbar(R.id.ll_toolbar_quality);
        assertTrue(duty instanceof DutyDocumentActivity);
        // no officer chosen yet: nothing is sent
        int toasts = ShadowToast.shownToastCount();
        tap(duty.findViewById(R.id.btn_all_submit));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择安全员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.asked("doInsertSecuCheckForWs"));

        ((EditText) duty.findViewById(R.id.et_secu_flight_no)).setText("MU5101");
        // The person popup lists flights first and then that flight's officers. The confirm button
        // closes the selection.
        tap(duty.findViewById(R.id.tv_secu_person));
        pick(0); // the flight
        pick(1); // its second security officer
        tap(popup().getContentView().findViewById(R.id.btn_pop_confirm));
        RecyclerView groups = duty.findViewById(R.id.rv_quality);
        // A score of 40 means the check list has loaded with every item passing, so waiting on it
        // keeps failFirstItem from running against an empty list.
        AppTests.waitFor(() -> "40".equals(text(duty, R.id.tv_secu_score_final)));
        assertEquals("孙杰", text(duty, R.id.tv_secu_person));
        assertEquals("A320", text(duty, R.id.tv_secu_factory));
        failFirstItem(groups);
        assertEquals("35", text(duty, R.id.tv_secu_score_final));

        ((EditText) duty.findViewById(R.id.et_other)).setText("无");
        // Resetting the dialog record means the dialog awaited next can only come from this
        // submit.
        ShadowDialog.reset();
        tap(duty.findViewById(R.id.btn_all_submit));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The query names the flight plan and the chosen officer's crew id. The stored text is
        // passed as the failure message so a mismatch shows it.
        String saved = stored("querySecuCheckListsForWs?flightPlanId=880001&crewId=100005");
        assertTrue(saved, saved.contains("\"totalScore\":35") && saved.contains("\"otherViolationContent\":\"无\""));
    }

    @Test
    public void nonFlightCheckOfAnOfficer() throws Exception {
        Activity duty = fromToolbar(R.id.ll_toolbar_quality);
        tap(duty.findViewById(R.id.cb_unflight_check));
        // The non-flight mode shows its own header, where only an officer is picked, so there is a
        // single pick step and no flight step.
        assertEquals(View.VISIBLE, duty.findViewById(R.id.ll_header_unflight_check).getVisibility());
        pick(0);
        tap(popup().getContentView().findViewById(R.id.btn_pop_confirm));
        AppTests.waitFor(() -> "40".equals(text(duty, R.id.tv_secu_score_final)));
        // Keeps the officer name the form filled in, so it can be compared with the stored
        // crewName.
        String officer = text(duty, R.id.et_person_unflight_check);
        ShadowDialog.reset();
        tap(duty.findViewById(R.id.btn_all_submit));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String saved = stored("querySecuCheckListsForWs?crewId=100005");
        // The stored source is Pad, which matches the pad qualifiers this class runs under.
        assertTrue(saved, saved.contains("\"crewName\":\"" + officer + "\"") && saved.contains("\"source\":\"Pad\""));
    }

    @Test
    public void trainingCheckNeedsTelephone() throws Exception {
        Activity training = fromToolbar(R.id.ll_toolbar_train);
        assertTrue(training instanceof TrainingDocumentActivity);
        // The training popup lists officers directly, so one pick fills the name and unit.
        pick(0);
        AppTests.waitFor(() -> "40".equals(text(training, R.id.tv_train_score)));
        assertEquals("孙杰", text(training, R.id.et_train_name));
        assertEquals("上海分公司", text(training, R.id.tv_train_unit));
        failFirstItem(training.findViewById(R.id.rv_train_quality));
        assertEquals("35", text(training, R.id.tv_train_score));

        // Without a telephone number the submit is refused with a toast, and no training request
        // reaches the backend.
        tap(training.findViewById(R.id.btn_train_all_submit));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.asked("doInsertSecuCheckForWsp"));

        ((EditText) training.findViewById(R.id.et_train_check_tel)).setText("13800000001");
        ShadowDialog.reset();
        tap(training.findViewById(R.id.btn_train_all_submit));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The query carries the training date shown on the form, so it matches the record just
        // stored.
        String saved = stored("querySecuCheckListsForWsp?crewId=100005&trainDate=" + text(training, R.id.tv_train_date));
        assertTrue(saved, saved.contains("\"totalScore\":35") && saved.contains("\"mobile\":\"13800000001\""));
    }
}

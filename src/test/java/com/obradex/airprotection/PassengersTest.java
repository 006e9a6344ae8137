/*
 * Tests the passengers tab of the main screen against the test backend. A test gets a main screen
 * for the first flight and opens tab 2 once tab 0 has cached the flight's state. It then clicks
 * the tab's refresh, which runs the whole request chain, and reads the rows from the laid-out list
 * as text. Some tests first serve a changed copy of the data file, to cover missing fields, empty
 * lists, other aircraft types and the privacy window. Others check sorting, the detail popup and
 * events, the seat map and its full-screen form, and the alarm that refreshes the tab while the
 * app is in front.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obradex.airprotection.ui.activity.FullSeatViewActivity;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.fragment.FlightPassengerFragment;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.android.flightseat.FlightSeatUtil;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.SeatInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The passengers tab (tab 2 of the main screen), its seat map, the full-screen seat map and the alarm's refresh. */
@RunWith(RobolectricTestRunner.class)
public class PassengersTest {
    /**
     * This is a Rule, not a ClassRule, so each test gets its own backend. A test that serves a
     * changed data file therefore leaves the next test the normal file.
     */
    @Rule
    public final AppTests.Backend backend = new AppTests.Backend();

    /** Serves a copy of the data file with flight 5101 changed as given. */
    private void serveWithFirstFlight(Consumer<JsonObject> change) throws Exception {
        // The file is parsed as JSON so the change can edit fields of the first flight directly.
        // The copy is then written to a temp file and the server restarted on it.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data.getAsJsonArray("flights").get(0).getAsJsonObject());
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        backend.server.stop();
        backend.server = BackendServer.start(file.getPath(), 18080);
    }

    private static boolean settled() {
        // Advances the main looper by 50 ms and returns true, so it can sit at the head of a
        // waitFor condition and move the clock on at each poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** Opens tab 2 of the main screen (once the flight's state is cached by tab 0) and returns the passengers page. */
    private static View passengersTab(MainActivity main) {
        // Tab 2 needs the flight state that tab 0 caches, so the DAO count is waited for before
        // the page is switched.
        AppTests.waitFor(() -> App.getInstance().daoSession.getFlightNewDBInfoDao().count() > 0);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(2);
        settled();
        // The passengers page is found among the activity's fragments by its type, and its view is
        // what the tests read.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof FlightPassengerFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no passengers tab");
    }

    /** The passengers tab after its refresh (the tab's 刷新) has run through the whole chain. */
    private static View refreshed(MainActivity main) {
        View tab = passengersTab(main);
        tab.findViewById(R.id.tv_refresh_passenger).performClick();
        waitForRefresh(tab);
        return tab;
    }

    private static void waitForRefresh(View tab) {
        SmartRefreshLayout pull = tab.findViewById(R.id.srv_flight_danger);
        // settled runs first on every poll and gives the refresh time to start, so a refresh that
        // has not begun is not taken for a finished one.
        AppTests.waitFor(() -> settled() && !pull.isRefreshing());
    }

    /** Each row of the list as "seat name concern region". */
    private static List<String> rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.rv_fly);
        settled();
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read. An empty field leaves two spaces, as in "35K J*H  "
        // where the concern and the region are empty.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tv_seat_no) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_danger_type) + " " + text(row, R.id.tv_nation));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View latestPopup() {
        settled();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void refreshChainListsTheDecryptedPassengersAndOfflineShowsTheCache() {
        MainActivity main = AppTests.mainWithFlight();
        View tab = refreshed(main);
        // risk passenger (signed query, AES), the white list's passenger, the booked passenger not on either list
        assertEquals(List.of("33C 孙* 扰乱秩序前科 上海市徐汇区", "35K J*H  ", "6A 赵*  上海市黄浦区"), rows(tab));
        // No toast means no step of the chain reported an error.
        assertNull(ShadowToast.getTextOfLatestToast());

        // With offline set and the server stopped, a new main screen built from the same Intent
        // lists the 3 cached rows.
        SharedPreferencesManager.build().set("isOffline", "true");
        backend.server.stop();
        View offline = passengersTab((MainActivity) AppTests.open(main.getIntent()));
        assertEquals(3, rows(offline).size());
        offline.findViewById(R.id.tv_refresh_passenger).performClick(); // offline the pull is off: no request
        assertFalse(((SmartRefreshLayout) offline.findViewById(R.id.srv_flight_danger)).isRefreshing());
    }

    @Test
    public void sortsByNameSeatConcernAndCabin() {
        View tab = refreshed(AppTests.mainWithFlight());
        String[] expected = {"35K 33C 6A", "6A 33C 35K", "33C 35K 6A", "6A 33C 35K"}; // J*H 孙 赵 / seats / concern first / cabin J before Y
        for (int type = 0; type < 4; type++) {
            // For each of the 4 sort types, the sort popup is opened, the type at that index
            // chosen and the seat column of the rows collected. The failure message is the type's
            // label.
            tab.findViewById(R.id.btn_sort_type).performClick();
            RecyclerView types = latestPopup().findViewById(R.id.rv_type_search);
            settled();
            types.getChildAt(type).performClick();
            StringBuilder seats = new StringBuilder();
            for (String row : rows(tab)) {
                seats.append(seats.length() == 0 ? "" : " ").append(row.split(" ")[0]);
            }
            assertEquals(text(types.getChildAt(type), R.id.tv_value), expected[type], seats.toString());
        }
    }

    @Test
    public void detailPopupMasksTheIdShowsTheRegionAndTheSafetyEvents() throws Exception {
        View tab = refreshed(AppTests.mainWithFlight());
        View row = ((RecyclerView) tab.findViewById(R.id.rv_fly)).getChildAt(0);
        // A long click on the first row, the risk passenger in 33C, opens the detail popup.
        row.performLongClick();
        View popup = latestPopup();
        assertEquals("孙丽", text(popup, R.id.tv_user_name));
        // The ID keeps its first three and last four characters with the 11 between them masked,
        // 18 characters in all.
        assertEquals("310***********0022", text(popup, R.id.tv_user_id));
        assertEquals("上海市徐汇区", text(popup, R.id.tv_user_group));
        assertEquals("扰乱秩序前科", text(popup, R.id.tv_event_desc));

        // The event count opens the events panel in the tab, which holds two events for this
        // passenger.
        row.findViewById(R.id.ll_event_num).performClick();
        RecyclerView events = tab.findViewById(R.id.rv_passenger_event);
        settled();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_passenger_event).getVisibility());
        assertEquals(2, events.getAdapter().getItemCount());
        assertTrue(text(events.getChildAt(1), R.id.tv_item_event_detail).endsWith("落地后移交机场公安"));
        tab.findViewById(R.id.btn_show_seat_danger).performClick(); // back to the list
        assertEquals(View.VISIBLE, tab.findViewById(R.id.srv_flight_danger).getVisibility());

        // a risk passenger without an ID number shows no ID
        serveWithFirstFlight(flight -> flight.getAsJsonArray("riskPassengers").get(0).getAsJsonObject().remove("certificateNum"));
        tab = refreshed(AppTests.mainWithFlight());
        ((RecyclerView) tab.findViewById(R.id.rv_fly)).getChildAt(0).performLongClick();
        assertEquals("", text(latestPopup(), R.id.tv_user_id));
    }

    @Test
    public void seatMapOfTheAircraftTypeShowsThePopupOfATappedSeat() {
        View tab = refreshed(AppTests.mainWithFlight());
        tab.findViewById(R.id.btn_show_seat_danger).performClick();
        settled();
        FlightSeatView map = (FlightSeatView) ((ViewGroup) tab.findViewById(R.id.sv_seat)).getChildAt(0);
        View seats = map.getChildAt(0);
        // The seat view is drawn once into an off-screen bitmap before the touches, so they reach
        // a map that has gone through drawing.
        seats.draw(new Canvas(Bitmap.createBitmap(750, 5000, Bitmap.Config.ALPHA_8)));
        // the flight's A320 is the A320815036 layout
        SeatInfo.SeatsBean seat = null;
        // The loop keeps the last seat whose id is 33C. The touch lands 10 pixels right of and
        // below that seat's stored X and Y.
        for (SeatInfo.SeatsBean s : new Gson().fromJson(FlightSeatUtil.getFromAssets(map.getContext(), "A320815036"), SeatInfo.class).getSeats()) {
            seat = "33C".equals(s.getSeatId()) ? s : seat;
        }
        float x = Float.parseFloat(seat.getSeatX()) + 10, y = Float.parseFloat(seat.getSeatY()) + 10;
        seats.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        seats.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        View popup = latestPopup();
        assertEquals("33C", text(popup, R.id.tv_user_seat_no));
        assertEquals("孙丽", text(popup, R.id.tv_user_name));
        assertEquals("上海市徐汇区", text(popup, R.id.tv_user_group));
    }

    @Test
    public void fullScreenSeatMapShowsThePassengersAndExits() {
        MainActivity main = AppTests.mainWithFlight();
        refreshed(main).findViewById(R.id.btn_full_screen).performClick();
        Activity full = AppTests.next(main);
        assertTrue(full instanceof FullSeatViewActivity);
        FlightSeatView map = (FlightSeatView) ((ViewGroup) full.findViewById(R.id.sv_seat)).getChildAt(0);
        // With seat data from the refresh, the full-screen map holds one child view.
        assertEquals(1, map.getChildCount());
        full.findViewById(R.id.iv_exit).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void fullScreenBeforeAnySeatDataToastsAndCloses() {
        MainActivity main = AppTests.mainWithFlight();
        // No refresh has run, so the full-screen screen starts without seat data, toasts and
        // finishes.
        passengersTab(main).findViewById(R.id.btn_full_screen).performClick();
        Activity full = AppTests.next(main);
        assertEquals("座位数据为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(full.isFinishing());
    }

    @Test
    public void alarmPostsTheNotificationAndRefreshesTheTabInTheForeground() throws Exception {
        MainActivity main = AppTests.mainWithFlight();
        View tab = passengersTab(main); // tab 2 starts the repeating alarm
        assertEquals(0, rows(tab).size());
        Context app = RuntimeEnvironment.getApplication();
        // The activity manager is set to report the main screen as the top task, so the app counts
        // as in front when the alarm fires.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        // The alarm's PendingIntent is sent directly instead of waiting for its time.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        settled();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("敏感旅客信息更新", shadowOf(posted).getContentTitle());
        waitForRefresh(tab);
        assertEquals(3, rows(tab).size());
    }

    @Test
    public void aircraftTypeWithoutLayoutHasNoSeatMap() {
        Activity home = AppTests.loggedIn();
        RecyclerView flights = home.findViewById(R.id.rv_flight_crew_members);
        // The test waits until a second flight row exists on the home list, then clicks it.
        AppTests.waitFor(() -> settled() && flights.getChildCount() > 1);
        flights.getChildAt(1).performClick();
        View tab = refreshed((MainActivity) AppTests.next(home)); // MU5102, an A321
        // The A321 flight lists 2 passengers and hides the seat map button, since its type has no
        // layout.
        assertEquals(2, rows(tab).size());
        assertEquals(View.GONE, tab.findViewById(R.id.btn_show_seat_danger).getVisibility());
    }

    @Test
    public void typeWithoutItsOwnLayoutTakesTheSeatMapOfItsTailNumber() throws Exception {
        serveWithFirstFlight(flight -> {
            flight.addProperty("acTypeCode", "B737-800L");
            flight.addProperty("acNo", "B5199"); // a B737-800 of 162 seats
        });
        View tab = passengersTab(AppTests.mainWithFlight());
        // No refresh is needed here: the seat map button is visible as soon as the tab opens.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_show_seat_danger).getVisibility());
    }

    @Test
    public void flightWithoutPassengersListsNoneAndHasNoSeatData() throws Exception {
        serveWithFirstFlight(flight -> {
            for (String list : new String[]{"passengers", "riskPassengers", "whitePassengers", "noSeatWhitePassengers", "baggage"}) {
                // Every passenger list of the flight, and its baggage list, is replaced by an
                // empty array.
                flight.add(list, new JsonArray());
            }
        });
        View tab = refreshed(AppTests.mainWithFlight());
        assertEquals(0, rows(tab).size());
        tab.findViewById(R.id.btn_show_seat_danger).performClick();
        // Without passengers there is no seat data, so the seat map button only toasts.
        assertEquals("座位数据为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyWindowPastItsEndHidesListAndSeatMap() throws Exception {
        serveWithFirstFlight(flight -> {
            JsonObject state = flight.getAsJsonObject("state");
            // Arrival status with both real times at 00:00 puts the flight past its privacy
            // window. The tip then shows, and the list and the seat button are hidden.
            state.addProperty("flightOprtStatus", "Arrival");
            state.addProperty("realDepTime", "{today} 00:00");
            state.addProperty("realArrTime", "{today} 00:00");
        });
        View tab = passengersTab(AppTests.mainWithFlight());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_privacy_tip).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.srv_flight_danger).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.btn_show_seat_danger).getVisibility());
        // a refresh (cabin closed: the checked-in passengers) fills the list, which stays hidden
        tab.findViewById(R.id.tv_refresh_passenger).performClick();
        waitForRefresh(tab);
        // The adapter count is read instead of the rows, since a list that is gone lays out no
        // children.
        assertEquals(3, ((RecyclerView) tab.findViewById(R.id.rv_fly)).getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.srv_flight_danger).getVisibility());
    }
}

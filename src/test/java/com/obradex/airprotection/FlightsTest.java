/*
 * Robolectric tests that drive the app against one local backend shared by every test in the
 * class: the home list and its query log, search limits, admin search, a database upgrade, the
 * main screen and its flight information tab. The helpers poll through AppTests.waitFor. Each poll
 * first advances the main looper, so layout and posted work happen between checks. search fills
 * the search form through the screen's own date pickers, so the dates reach the screen the way a
 * user's taps would. Some tests switch the stored offline setting to "true".
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obradex.airprotection.db.Helper;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.gen.DaoMaster;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.activity.ManualDataActivity;
import com.obradex.airprotection.ui.activity.SearchFlightActivity;
import com.obradex.airprotection.ui.activity.SearchListActivity;
import com.obradex.airprotection.ui.activity.SearchQuipmentActivity;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;


import static org.junit.Assert.*;
import static com.obradex.airprotection.AppTests.tap;
import static org.robolectric.Shadows.shadowOf;

/** The home list, flight search, choosing a flight, the main screen and its flight information tab. */
@RunWith(RobolectricTestRunner.class)
public class FlightsTest {
    /**
     * A class rule starts the backend once before the first test and stops it after the last, so
     * all tests here talk to the same server.
     */
    @ClassRule
    public static final AppTests.Backend backend = new AppTests.Backend();

    /** The list once it shows at least that many rows. */
    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        // Both the adapter count and the laid-out children must reach rows, because adapter data
        // can arrive before the RecyclerView has laid out its rows.
        AppTests.waitFor(() -> settled() && list.getAdapter().getItemCount() >= rows && list.getChildCount() >= rows);
        return list;
    }

    /** Lets the main looper run its due frames and posts (layout, the click debouncer). */
    private static boolean settled() {
        // Each call advances the main looper by 50 ms. It returns true so it can lead an &&
        // condition inside waitFor and run on every poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** A view of the list's row at that position, as laid out now. */
    private static View row(RecyclerView list, int position, int id) {
        // Waits until that position has a bound view holder, which is only true once the row is
        // laid out on screen.
        AppTests.waitFor(() -> settled() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String opened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so repeated calls report
        // successive activities. With no started activity this fails on null.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static Calendar fromToday(int days) {
        // Counts days from the current time in the default zone, keeping the current time of day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /** Types the flight number, picks both dates with the search screen's date pickers, then taps search. */
    private static void search(Activity search, Calendar start, Calendar end, String flightNo) {
        ((EditText) search.findViewById(R.id.et_search_flight_flightNo)).setText(flightNo);
        for (Calendar day : new Calendar[]{start, end}) {
            // The reference comparison picks the start-date field for start and the end-date field
            // for end, so two distinct Calendar objects are expected.
            tap(search.findViewById(day == start ? R.id.tv_search_flight_start_date : R.id.tv_search_flight_end_date));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar.MONTH is zero-based, and so is the picker's month argument, so it is passed
            // as is.
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            // The positive button copies the picked date into the screen's date field.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        tap(search.findViewById(R.id.ll_search));
    }

    @Test
    public void homeListsTheUsersFlightsLogsEachQueryAndOpensBothSearches() {
        Activity home = AppTests.loggedIn();
        // The logged-in user is expected to have exactly two flights in the home list.
        assertEquals(2, list(home, R.id.rv_flight_crew_members, 2).getAdapter().getItemCount());
        ((SmartRefreshLayout) home.findViewById(R.id.srl_flight_crew_members)).autoRefresh();
        // The pull-to-refresh adds entries to the interface log, and the test waits for two of
        // them.
        RecyclerView log = list(home, R.id.rv_interface_log, 2);
        assertTrue(((TextView) row(log, 0, R.id.tv_item_flight_log)).getText().toString().startsWith("查询航班"));
        tap(home.findViewById(R.id.tv_search_flight));
        assertEquals(SearchFlightActivity.class.getName(), opened(home));
        tap(home.findViewById(R.id.tv_search_equipment));
        assertEquals(SearchQuipmentActivity.class.getName(), opened(home));
    }

    /** In a zone with daylight saving, March 2027 has a 23-hour day: 31 days are still more than 30. */
    @Test
    public void searchRefusesMoreThan30DaysAndListsNothingForAnUnknownFlight() {
        TimeZone zone = TimeZone.getDefault();
        // A zone with daylight saving is set for this test only and restored in finally so later
        // tests keep the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Activity home = AppTests.loggedIn();
            tap(home.findViewById(R.id.tv_search_flight));
            Activity search = AppTests.next(home);
            // The end date lies one day past the limit; the toast and the absence of a started
            // activity show the search was refused.
            search(search, new GregorianCalendar(2027, Calendar.MARCH, 1), new GregorianCalendar(2027, Calendar.APRIL, 1), "");
            assertEquals("日期段不能超过30天,开始时间不能在结束时间之后", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(search).getNextStartedActivity());

            // Exactly thirty days is accepted, so the unknown flight number reaches the result
            // screen.
            search(search, new GregorianCalendar(2027, Calendar.MARCH, 1), new GregorianCalendar(2027, Calendar.MARCH, 31), "MU9999");
            Activity found = AppTests.next(search);
            // Waiting for the log row ensures the query has finished before the empty list and its
            // toast are checked.
            list(found, R.id.rv_interface_log, 1);
            assertEquals(0, ((RecyclerView) found.findViewById(R.id.rv_flight_crew_members)).getAdapter().getItemCount());
            assertEquals("没有查询到航班", ShadowToast.getTextOfLatestToast());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void sensitiveAdminSearchesAllCrewsFlightsForThreeDaysAtMostAndOnlyOnline() {
        Activity home = AppTests.open(AppTests.login(AppTests.start(), "zhaomin", "admin2468"));
        tap(home.findViewById(R.id.tv_search_flight));
        Activity search = AppTests.next(home);
        // Four days fail the admin limit; three days are accepted, so the limit includes its end
        // value.
        search(search, fromToday(0), fromToday(4), "");
        assertEquals("管理员日期段不能超过3天!", ShadowToast.getTextOfLatestToast());
        search(search, fromToday(0), fromToday(3), "MU5101");
        RecyclerView found = list(AppTests.next(search), R.id.rv_flight_crew_members, 1);
        // The result row shows the flight number without the airline prefix typed into the search.
        assertEquals("5101", ((TextView) row(found, 0, R.id.tv_item_flight_info_flight_number)).getText().toString());

        SharedPreferencesManager.build().set("isOffline", "true");
        tap(home.findViewById(R.id.tv_search_flight));
        Activity offline = AppTests.next(home);
        // Search is tapped with the form untouched; the offline toast shows the online check runs
        // before any date check.
        tap(offline.findViewById(R.id.ll_search));
        assertEquals("请开启在线状态再进行操作!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    /** A database of schema 42 keeps its cached flights when the app opens it at 43. */
    @Test
    public void cachedFlightsOutliveAnUpgradeOfTheDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(Helper.DBNAME);
        context.getDatabasePath(Helper.DBNAME).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(Helper.DBNAME), null);
        // Creates every current table, then swaps passenger_info for an older single-column shape,
        // so the file looks like an older schema.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("DROP TABLE passenger_info");
        old.execSQL("CREATE TABLE passenger_info (_id INTEGER PRIMARY KEY)"); // before TYPE (schema 43)
        FlightDBInfo flight = new FlightDBInfo();
        flight.setFlightNo("MU5101");
        new DaoMaster(new StandardDatabase(old)).newSession().getFlightDBInfoDao().insert(flight);
        // Setting the file's version below the app's schema makes the next open run Helper's
        // upgrade path.
        old.setVersion(42);
        old.close();
        Field[] cached = {Helper.class.getDeclaredField("daoMaster"), Helper.class.getDeclaredField("daoSession")};
        try {
            for (Field field : cached) {
                field.setAccessible(true);
                // Helper keeps its DaoMaster and DaoSession in static fields; clearing them forces
                // getDaoSession to reopen the file just written.
                field.set(null, null);
            }
            // A count of one shows the upgrade kept the flight row inserted before it.
            assertEquals(1, Helper.getDaoSession(context).getFlightDBInfoDao().count());
        } finally {
            for (Field field : cached) {
                field.set(null, null); // the next test's app opens its own database
            }
        }
    }

    @Test
    public void mainListsCachedFlightsNewestFirstSelectsDeletesAndSwitchesTabs() {
        Activity home = AppTests.loggedIn();
        RecyclerView found = list(home, R.id.rv_flight_crew_members, 2);
        // The home rows hide the download control and the right-side delete control.
        assertFalse(row(found, 0, R.id.tv_item_search_list_download).isShown() || row(found, 0, R.id.right).isShown());
        tap(found.getChildAt(0));
        // The intent from tapping the first row is discarded, so AppTests.next opens the second
        // row's main screen.
        shadowOf(home).getNextStartedActivity();
        tap(found.getChildAt(1));
        MainActivity main = (MainActivity) AppTests.next(home);
        RecyclerView flights = list(main, R.id.rv_flight_search, 2);
        // The main screen lists the newest flight first.
        assertEquals("5102", ((TextView) row(flights, 0, R.id.tv_flightno)).getText().toString());

        tap(row(flights, 1, R.id.content));
        // Tapping a row's content replaces the flightInfo extra on the main screen's own intent.
        assertEquals("5101", ((FlightDBInfo) main.getIntent().getSerializableExtra("flightInfo")).getFlightNo());
        // Deleting the top row removes it from the database too, and the remaining flight moves to
        // position 0.
        tap(row(flights, 0, R.id.right));
        assertEquals(1, App.getInstance().daoSession.getFlightDBInfoDao().count());
        assertEquals("5101", ((TextView) row(flights, 0, R.id.tv_flightno)).getText().toString());

        ViewGroup tabs = main.findViewById(R.id.table_right);
        ViewPager pages = main.findViewById(R.id.vp_content);
        // Each tab tap must move the pager to that tab's index, checked from the last tab down to
        // the first.
        for (int i = 4; i >= 0; i--) {
            tap(tabs.getChildAt(i));
            assertEquals(i, pages.getCurrentItem());
        }
        tap(main.findViewById(R.id.ib_search));
        assertEquals(SearchFlightActivity.class.getName(), opened(main));
        tap(main.findViewById(R.id.iv_toolbar_manual));
        assertEquals(ManualDataActivity.class.getName(), opened(main));
    }

    @Test
    public void flightInformationShowsTheServersFlightStateAndTheCacheOffline() {
        MainActivity main = AppTests.mainWithFlight();
        TextView gate = main.findViewById(R.id.tv_flight_information_deptgate);
        // The gate is filled only by the server's flight state, so this waits for the state query
        // to finish.
        AppTests.waitFor(() -> "A12".equals(gate.getText().toString()));
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_flight_information_pass_count)).getText().toString());
        assertEquals("215", ((TextView) main.findViewById(R.id.tv_flight_information_deptacloc)).getText().toString());
        TextView secu = main.findViewById(R.id.tv_flight_information_secu_name);
        // The leader first shown comes from the flight record itself.
        assertEquals("张伟", secu.getText().toString());
        tap(main.findViewById(R.id.tv_flight_information_refresh_secu)); // the flight's planned leader
        // The refreshed leader comes from the planned-leader request and replaces the name.
        AppTests.waitFor(() -> "孙杰".equals(secu.getText().toString()));

        SharedPreferencesManager.build().set("isOffline", "true");
        // With the app offline, choosing the flight again clears the live fields and refills them
        // from the cached state only; no request is made.
        tap(row(list(main, R.id.rv_flight_search, 1), 0, R.id.content));
        assertEquals("A12", gate.getText().toString());
        // The belt value can only come from the cache written by the earlier online query.
        assertEquals("22", ((TextView) main.findViewById(R.id.tv_flight_information_bggwait)).getText().toString());
    }
}

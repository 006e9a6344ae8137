package com.obradex.airprotection;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obradex.airprotection.bean.GetFlightCrewInfoResponse;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.adpter.FlightCrewMembersAdapter;
import com.obradex.airprotection.ui.view.WaterMarkBg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.stream.Collectors;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The crew tab (FlyCrewMembersFragment) of the main screen, with the first flight of the home list. */
@RunWith(RobolectricTestRunner.class)
public class CrewTest {
    /** One per test, so that each test counts its own requests. */
    @Rule
    public final AppTests.Backend backend = new AppTests.Backend();

    /** Lets the main looper run its due frames and posts (paging, layout, the refresh header). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The main screen with the first flight, on its crew tab. */
    private static MainActivity crewTab() {
        MainActivity main = AppTests.mainWithFlight();
        ((ViewGroup) main.findViewById(R.id.table_right)).getChildAt(1).performClick();
        settle();
        return main;
    }

    /** The names of the crew list, in the order shown. */
    private static String names(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_flight_crew_members);
        return ((FlightCrewMembersAdapter) list.getAdapter()).getData().stream()
                .map(GetFlightCrewInfoResponse.DataBean.ArrayBean::getStaffName).collect(Collectors.joining(" "));
    }

    /** Waits until the crew tab's refresh (crew, then leader) has asked the server and closed its header. */
    private void refreshed(MainActivity main) {
        SmartRefreshLayout refresh = main.findViewById(R.id.srv_flight_crew_members);
        AppTests.waitFor(() -> backend.server.asked("doCreatFlightPlanLeader") == 1 && !refresh.isRefreshing());
        settle();
    }

    /** Taps the first flight of the main screen's flight list, which reloads the tabs of the chosen flight. */
    private static void chooseFlightAgain(MainActivity main) {
        RecyclerView flights = main.findViewById(R.id.rv_flight_search);
        flights.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        settle();
    }

    /** Switches offline with the settings popup of the toolbar. */
    private static void goOffline(MainActivity main) {
        settle();
        main.findViewById(R.id.iv_toolbar_setting).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.cb_setting_offline).performClick();
    }

    @Test
    public void pullToRefreshListsTheServersCrewLeaderFirstThenTheCacheShowsIt() {
        MainActivity main = crewTab();
        assertEquals("", names(main));
        ((SmartRefreshLayout) main.findViewById(R.id.srv_flight_crew_members)).autoRefresh();
        refreshed(main);
        assertEquals("孙杰 张伟 周敏 王芳 陈刚", names(main));

        chooseFlightAgain(main);
        assertEquals("孙杰 张伟 周敏 王芳 陈刚", names(main));
        assertEquals(1, backend.server.asked("getFlightCrewInfo"));
    }

    @Test
    public void refreshLeaderStoresItOnTheFlightAndOfflineTheCacheShowsItWithoutTheServer() {
        MainActivity main = crewTab();
        main.findViewById(R.id.tv_refresh_leader).performClick();
        refreshed(main);
        FlightDBInfo stored = App.getInstance().daoSession.getFlightDBInfoDao().loadAll().get(0);
        assertEquals(100005L, (long) stored.getSecuId());
        assertEquals("孙杰", stored.getStewardName());

        goOffline(main);
        chooseFlightAgain(main);
        ((SmartRefreshLayout) main.findViewById(R.id.srv_flight_crew_members)).autoRefresh();
        settle();
        assertEquals("孙杰 张伟 周敏 王芳 陈刚", names(main));
        RecyclerView list = main.findViewById(R.id.rv_flight_crew_members);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_leader).getVisibility());
        assertEquals(1, backend.server.asked("getFlightCrewInfo"));
    }

    /** A new process rebuilds the main screen from its saved state: the crew tab parses the stored user (RxJava) for its watermark. */
    @Test
    public void rebuiltInANewProcessTheCrewTabParsesTheStoredUserOffTheMainThread() {
        MainActivity main = AppTests.mainWithFlight();
        Bundle saved = new Bundle();
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().saveInstanceState(saved).pause().stop().destroy();
        App.loginUserInfo = null;
        MainActivity rebuilt = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        AppTests.waitFor(() -> rebuilt.findViewById(R.id.srv_flight_crew_members) != null
                && rebuilt.findViewById(R.id.srv_flight_crew_members).getBackground() instanceof WaterMarkBg);
    }

    /** The main screen is closed while the crew and leader requests run: their answers still store the leader. */
    @Test
    public void leavingTheScreenDuringARefreshStillStoresTheLeader() {
        Activity home = AppTests.loggedIn();
        RecyclerView flights = home.findViewById(R.id.rv_flight_crew_members);
        AppTests.waitFor(() -> flights.getChildCount() > 0);
        flights.getChildAt(0).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ((ViewGroup) main.get().findViewById(R.id.table_right)).getChildAt(1).performClick();
        settle();
        synchronized (backend.server) { // the stand-in answers nothing until the screen is gone
            main.get().findViewById(R.id.tv_refresh_leader).performClick();
            settle();
            main.pause().stop().destroy();
        }
        AppTests.waitFor(() -> App.getInstance().daoSession.getFlightDBInfoDao().loadAll().get(0).getSecuId() == 100005L);
    }

    @Test
    public void offlineWithAnEmptyCacheListsNoCrewAndAsksNoServer() {
        MainActivity main = crewTab();
        goOffline(main);
        main.findViewById(R.id.tv_refresh_leader).performClick();
        settle();
        assertEquals("", names(main));
        assertEquals(0, backend.server.asked("getFlightCrewInfo"));
    }
}

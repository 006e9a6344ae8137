package com.obradex.airprotection.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SearchListActivityTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start("stubs/backend/data.json", 18080);
        App.loginUserInfo = new Gson().fromJson("{\"data\":{\"userCode\":\"100001\",\"userName\":\"张伟\",\"role\":\"SECU\"}}", LoginUserInfo.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** After login the user's flights of the next days are listed; the chosen one is kept once and opens the main screen. */
    @Test
    public void listsTheUsersFlightsAndOpensTheChosenOne() throws Exception {
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_flight_crew_members);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_interface_log)).getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        FlightDBInfo chosen = (FlightDBInfo) main.getSerializableExtra("flightInfo");
        assertEquals("5101", chosen.getFlightNo());
        assertEquals(1, App.getInstance().daoSession.getFlightDBInfoDao().count());
        assertTrue(SharedPreferencesManager.build().get("flightInfo").contains("\"flightNo\":\"5101\""));
    }
}

package com.obradex.airprotection;

import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FlightsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void choosingAFlightSavesItAndOpensMain() {
        MainActivity main = AppTests.mainWithFlight();
        FlightDBInfo chosen = (FlightDBInfo) main.getIntent().getSerializableExtra("flightInfo");
        assertEquals("5101", chosen.getFlightNo());
        assertEquals(1, App.getInstance().daoSession.getFlightDBInfoDao().count());
    }
}

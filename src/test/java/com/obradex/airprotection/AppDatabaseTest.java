package com.obradex.airprotection;

import static org.junit.Assert.assertEquals;

import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.FlyRecordDBInfo;
import com.obradex.airprotection.gen.FlightDBInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppDatabaseTest {

    /** The flight list shows the newest stored flight first; a disabled device wipes every table. */
    @Test
    public void flightsNewestFirstAndClearAllWipes() {
        App app = App.getInstance();
        FlightDBInfoDao dao = app.daoSession.getFlightDBInfoDao();
        FlightDBInfo older = new FlightDBInfo();
        older.setFlightNo("MU5101");
        dao.insert(older);
        FlightDBInfo newer = new FlightDBInfo();
        newer.setFlightNo("MU5102");
        dao.insert(newer);
        app.daoSession.getFlyRecordDBInfoDao().insert(new FlyRecordDBInfo());

        List<FlightDBInfo> list = dao.queryBuilder().orderDesc(FlightDBInfoDao.Properties.Id).build().list();
        assertEquals("MU5102", list.get(0).getFlightNo());
        assertEquals("MU5101", list.get(1).getFlightNo());

        app.dbManager.clearAll();
        assertEquals(0, dao.count());
        assertEquals(0, app.dbManager.getRecordDao().count());
    }
}

/*
 * Ties the schema's nineteen entity DAOs together at schema version 43. Static helpers create or
 * drop every table, and the constructor registers each DAO class into daoConfigMap. newSession
 * then hands that map to a DaoSession for data access. The nested OpenHelper creates all tables
 * when Android first creates the database file, and DevOpenHelper answers any version change by
 * dropping and recreating every table. The usual path is: a helper opens the database, a DaoMaster
 * wraps it, and sessions are made from the master.
 */
package com.obradex.airprotection.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 43): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the helpers and the base class. Raising it makes Android call onUpgrade on a
     * database stored at a lower version; for example, a file at 42 opened with 43 gets
     * onUpgrade(db, 42, 43).
     */
    public static final int SCHEMA_VERSION = 43;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement does nothing for a table that already exists. With
        // false, the first existing table throws and the tables after it are never created.
        FlightDBInfoDao.createTable(db, ifNotExists);
        ResListInfoDao.createTable(db, ifNotExists);
        AreaDBInfoDao.createTable(db, ifNotExists);
        ManualDataDBInfoDao.createTable(db, ifNotExists);
        FlyRecordDBInfoDao.createTable(db, ifNotExists);
        FlightInformationDBInfoDao.createTable(db, ifNotExists);
        RiskMapFileDBInfoDao.createTable(db, ifNotExists);
        SafetyEventInfoDao.createTable(db, ifNotExists);
        ArrTempDBInfoDao.createTable(db, ifNotExists);
        InfoForIncreDBInfoDao.createTable(db, ifNotExists);
        FlightFullInfoDBInfoDao.createTable(db, ifNotExists);
        ManualTypeDBInfoDao.createTable(db, ifNotExists);
        PassengerDBInfoDao.createTable(db, ifNotExists);
        EventPeopleDao.createTable(db, ifNotExists);
        FlightNewDBInfoDao.createTable(db, ifNotExists);
        RiskMapDBInfoDao.createTable(db, ifNotExists);
        FlightPassCountDBInfoDao.createTable(db, ifNotExists);
        SensitivePassengerDBInfoDao.createTable(db, ifNotExists);
        SafetyEventDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true lets this run on a database that lacks some tables. With false, the first
        // absent table throws and the tables after it stay in place.
        FlightDBInfoDao.dropTable(db, ifExists);
        ResListInfoDao.dropTable(db, ifExists);
        AreaDBInfoDao.dropTable(db, ifExists);
        ManualDataDBInfoDao.dropTable(db, ifExists);
        FlyRecordDBInfoDao.dropTable(db, ifExists);
        FlightInformationDBInfoDao.dropTable(db, ifExists);
        RiskMapFileDBInfoDao.dropTable(db, ifExists);
        SafetyEventInfoDao.dropTable(db, ifExists);
        ArrTempDBInfoDao.dropTable(db, ifExists);
        InfoForIncreDBInfoDao.dropTable(db, ifExists);
        FlightFullInfoDBInfoDao.dropTable(db, ifExists);
        ManualTypeDBInfoDao.dropTable(db, ifExists);
        PassengerDBInfoDao.dropTable(db, ifExists);
        EventPeopleDao.dropTable(db, ifExists);
        FlightNewDBInfoDao.dropTable(db, ifExists);
        RiskMapDBInfoDao.dropTable(db, ifExists);
        FlightPassCountDBInfoDao.dropTable(db, ifExists);
        SensitivePassengerDBInfoDao.dropTable(db, ifExists);
        SafetyEventDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database so that both constructors end in the same registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds that DAO's configuration into daoConfigMap. A DAO left out here
        // is missing from the map that newSession passes on.
        registerDaoClass(FlightDBInfoDao.class);
        registerDaoClass(ResListInfoDao.class);
        registerDaoClass(AreaDBInfoDao.class);
        registerDaoClass(ManualDataDBInfoDao.class);
        registerDaoClass(FlyRecordDBInfoDao.class);
        registerDaoClass(FlightInformationDBInfoDao.class);
        registerDaoClass(RiskMapFileDBInfoDao.class);
        registerDaoClass(SafetyEventInfoDao.class);
        registerDaoClass(ArrTempDBInfoDao.class);
        registerDaoClass(InfoForIncreDBInfoDao.class);
        registerDaoClass(FlightFullInfoDBInfoDao.class);
        registerDaoClass(ManualTypeDBInfoDao.class);
        registerDaoClass(PassengerDBInfoDao.class);
        registerDaoClass(EventPeopleDao.class);
        registerDaoClass(FlightNewDBInfoDao.class);
        registerDaoClass(RiskMapDBInfoDao.class);
        registerDaoClass(FlightPassCountDBInfoDao.class);
        registerDaoClass(SensitivePassengerDBInfoDao.class);
        registerDaoClass(SafetyEventDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one entity object per key within a session, so loading
        // the same row twice in one session gives the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * The factory form lets the caller supply the CursorFactory for cursors opened through
         * this helper. Both forms fix the version at SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false fits here because onCreate runs on a database that has none of these tables
            // yet. A leftover table would make it throw.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS first lets onCreate's plain CREATE TABLE succeed afterwards.
            // Every stored row is lost: an upgrade from 42 to 43 empties all nineteen tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

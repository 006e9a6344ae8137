/*
 * Maps RiskMapDBInfo objects to rows of the risk_map SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id stored in _id. createTable and dropTable manage the table; the two bindValues
 * variants copy an entity's four fields into a statement's parameters for writes, and the two
 * readEntity variants copy a cursor row back, starting at a given column offset. One column order
 * is shared by the Properties ordinals, the CREATE TABLE list, the bind indices (ordinal plus one)
 * and the cursor offsets, so all four must change together. After an insert, updateKeyAfterInsert
 * writes the new row id onto the entity.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.RiskMapDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>RiskMapDBInfo.class</strong>.
 */
@NBSInstrumented
public class RiskMapDBInfoDao extends AbstractDao<RiskMapDBInfo, Long> {

    /**
     * createTable and dropTable spell the same table name out in their own SQL strings, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "risk_map";

    /**
     * Properties of entity RiskMapDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position relative to the cursor offset, and the bind index
         * is one higher: Data at ordinal 3 is read from offset + 3 and bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FlighplanId = new Property(1, Long.class, "flighplanId", false, "FLIGHPLAN_ID");
        public final static Property CrewId = new Property(2, String.class, "crewId", false, "CREW_ID");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }


    public RiskMapDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RiskMapDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing with a SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite makes it an alias of the
        // rowid and may hand out the id of a deleted highest row again, unlike the other two
        // tables.
        String sql = "CREATE TABLE " + constraint + "\"risk_map\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FLIGHPLAN_ID\" INTEGER," + // 1: flighplanId
                "\"CREW_ID\" TEXT," + // 2: crewId
                "\"DATA\" TEXT);"; // 3: data
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"risk_map\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RiskMapDBInfo entity) {
        // The statement is reused across entities, so clearing comes first: a field that is null
        // now must not keep the value bound for the previous entity, and unbound parameters reach
        // SQLite as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and on insert SQLite then picks the next rowid
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long flighplanId = entity.getFlighplanId();
        if (flighplanId != null) {
            stmt.bindLong(2, flighplanId);
        }
 
        String crewId = entity.getCrewId();
        if (crewId != null) {
            stmt.bindString(3, crewId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RiskMapDBInfo entity) {
        // Same binding as the Database variant but for the platform statement type; the two bodies
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long flighplanId = entity.getFlighplanId();
        if (flighplanId != null) {
            stmt.bindLong(2, flighplanId);
        }
 
        String crewId = entity.getCrewId();
        if (crewId != null) {
            stmt.bindString(3, crewId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null rather than 0 for a NULL key, so a missing key is never mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RiskMapDBInfo readEntity(Cursor cursor, int offset) {
        RiskMapDBInfo entity = new RiskMapDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // flighplanId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // crewId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RiskMapDBInfo entity, int offset) {
        // Every field is overwritten, nulls included, so after this call the entity mirrors the
        // row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlighplanId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCrewId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RiskMapDBInfo entity, long rowId) {
        // Because _id aliases the rowid, the rowId SQLite returns is the row's _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RiskMapDBInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(RiskMapDBInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps FlightPassCountDBInfo objects to rows of the flight_pass_count SQLite table through
 * greenDAO's AbstractDao. On writes, bindValues copies id, mmid and passCount into statement
 * parameters 1 to 3. On reads, readKey and readEntity take the same fields from cursor columns
 * offset to offset+2. The Properties ordinals, the column order in createTable, the bind indices
 * and the cursor offsets must all stay in step. After an insert, updateKeyAfterInsert writes the
 * new row id back into the entity.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.FlightPassCountDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>FlightPassCountDBInfo.class</strong>.
 */
@NBSInstrumented
public class FlightPassCountDBInfoDao extends AbstractDao<FlightPassCountDBInfo, Long> {

    /**
     * Must equal the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "flight_pass_count";

    /**
     * Properties of entity FlightPassCountDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's place in a row, so Id is read at offset+0 and bound at
         * parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mmid = new Property(1, String.class, "mmid", false, "MMID");
        public final static Property PassCount = new Property(2, String.class, "passCount", false, "PASS_COUNT");
    }


    public FlightPassCountDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FlightPassCountDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists; with true a repeat
        // call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"flight_pass_count\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MMID\" TEXT," + // 1: mmid
                "\"PASS_COUNT\" TEXT);"; // 2: passCount
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"flight_pass_count\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightPassCountDBInfo entity) {
        // Clearing first stops a reused statement from keeping a previous entity's values, so
        // every field that is null below ends up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the row id itself; AUTOINCREMENT
        // keeps ids of deleted rows from being handed out again.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mmid = entity.getMmid();
        if (mmid != null) {
            stmt.bindString(2, mmid);
        }
 
        String passCount = entity.getPassCount();
        if (passCount != null) {
            stmt.bindString(3, passCount);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the two
     * must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightPassCountDBInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mmid = entity.getMmid();
        if (mmid != null) {
            stmt.bindString(2, mmid);
        }
 
        String passCount = entity.getPassCount();
        if (passCount != null) {
            stmt.bindString(3, passCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * The isNull checks keep a NULL column as null instead of the 0 that getLong would return. The
     * offset lets these columns sit later in a wider row; for example, offset 2 reads mmid from
     * column 3.
     */
    @Override
    public FlightPassCountDBInfo readEntity(Cursor cursor, int offset) {
        FlightPassCountDBInfo entity = new FlightPassCountDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mmid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // passCount
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, FlightPassCountDBInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMmid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassCount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Stores the row id from the insert so that later updates and deletes of this object find its
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(FlightPassCountDBInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FlightPassCountDBInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads from entity directly, so the entity must not be null.
     */
    @Override    
    public boolean hasKey(FlightPassCountDBInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

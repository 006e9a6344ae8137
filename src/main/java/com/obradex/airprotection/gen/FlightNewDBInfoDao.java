/*
 * Maps FlightNewDBInfo objects to rows of the SQLite table flight_info_new for greenDAO. It
 * creates and drops the table, binds an entity's four fields to statement parameters for writes,
 * and rebuilds entities from cursor columns for reads. The column order id, mmid, data, timeStamp
 * must stay aligned across the Properties ordinals, the CREATE statement, the bind indices 1 to 4
 * and the cursor offsets 0 to 3. The id is the key, and after an insert the row id SQLite produced
 * is written back into the entity.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.FlightNewDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>FlightNewDBInfo.class</strong>.
 */
@NBSInstrumented
public class FlightNewDBInfoDao extends AbstractDao<FlightNewDBInfo, Long> {

    /**
     * The same name is also written literally inside the createTable and dropTable SQL, so
     * renaming it means changing all three.
     */
    public static final String TABLENAME = "flight_info_new";

    /**
     * Properties of entity FlightNewDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position and must match its offset in readEntity; only id is
         * flagged as primary key, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mmid = new Property(1, String.class, "mmid", false, "MMID");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property TimeStamp = new Property(3, String.class, "timeStamp", false, "TIME_STAMP");
    }


    public FlightNewDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FlightNewDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against an
        // existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"flight_info_new\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MMID\" TEXT," + // 1: mmid
                "\"DATA\" TEXT," + // 2: data
                "\"TIME_STAMP\" TEXT);"; // 3: timeStamp
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"flight_info_new\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightNewDBInfo entity) {
        // Resetting every parameter to NULL first matters because null fields are skipped below,
        // so a value left from an earlier bind on this statement would otherwise be written in
        // their place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets AUTOINCREMENT pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mmid = entity.getMmid();
        if (mmid != null) {
            stmt.bindString(2, mmid);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(4, timeStamp);
        }
    }

    /**
     * Same binding for the Android SQLiteStatement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightNewDBInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mmid = entity.getMmid();
        if (mmid != null) {
            stmt.bindString(2, mmid);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(4, timeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset, which lets the
        // columns begin later in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FlightNewDBInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked for SQL NULL so fields come back null rather than 0 or an empty
        // string.
        FlightNewDBInfo entity = new FlightNewDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mmid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // timeStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FlightNewDBInfo entity, int offset) {
        // Fills an existing instance in place instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMmid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FlightNewDBInfo entity, long rowId) {
        // For example, an insert that yields rowId 7 sets the entity's id to 7 and returns 7 as
        // its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FlightNewDBInfo entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FlightNewDBInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on these entities.
        return true;
    }
    
}

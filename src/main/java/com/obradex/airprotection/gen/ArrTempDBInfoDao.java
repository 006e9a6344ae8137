/*
 * Maps ArrTempDBInfo objects to the three-column arr_temp table for greenDAO. The static
 * createTable and dropTable run the schema SQL. bindValues writes id, mmid and arrTemp to
 * statement positions 1 to 3, while readKey and both readEntity methods read cursor offsets 0 to
 * 2. updateKeyAfterInsert stores the row id SQLite assigns. Adding a column means changing
 * Properties, the CREATE TABLE text, both bindValues overloads and both readEntity methods, all in
 * the same order.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.ArrTempDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>ArrTempDBInfo.class</strong>.
 */
@NBSInstrumented
public class ArrTempDBInfoDao extends AbstractDao<ArrTempDBInfo, Long> {

    public static final String TABLENAME = "arr_temp";

    /**
     * Properties of entity ArrTempDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mmid = new Property(1, String.class, "mmid", false, "MMID");
        /**
         * Ordinal 2 lines up with cursor offset 2 and statement position 3; the Java name arrTemp
         * maps to the column ARR_TEMP.
         */
        public final static Property ArrTemp = new Property(2, String.class, "arrTemp", false, "ARR_TEMP");
    }


    public ArrTempDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ArrTempDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This prefix goes between CREATE TABLE and the quoted name; with false, creation fails if
        // arr_temp already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"arr_temp\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MMID\" TEXT," + // 1: mmid
                "\"ARR_TEMP\" TEXT);"; // 2: arrTemp
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"arr_temp\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArrTempDBInfo entity) {
        // Clearing matters because null fields leave their positions unbound; otherwise a reused
        // statement would write the previous entity's mmid or arrTemp.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null so that AUTOINCREMENT picks the id; a non-null id is written as
        // given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mmid = entity.getMmid();
        if (mmid != null) {
            stmt.bindString(2, mmid);
        }
 
        String arrTemp = entity.getArrTemp();
        if (arrTemp != null) {
            stmt.bindString(3, arrTemp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArrTempDBInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mmid = entity.getMmid();
        if (mmid != null) {
            stmt.bindString(2, mmid);
        }
 
        String arrTemp = entity.getArrTemp();
        if (arrTemp != null) {
            stmt.bindString(3, arrTemp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column; for example, with offset 2 the key comes from column 2 and
        // arrTemp from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ArrTempDBInfo readEntity(Cursor cursor, int offset) {
        ArrTempDBInfo entity = new ArrTempDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mmid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // arrTemp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ArrTempDBInfo entity, int offset) {
        // Overwrites every field, setting a field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMmid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArrTemp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ArrTempDBInfo entity, long rowId) {
        // rowId is the id SQLite returned for the insert; storing it makes hasKey true for this
        // entity afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ArrTempDBInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ArrTempDBInfo entity) {
        // Unlike getKey, there is no null check, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps RiskMapFileDBInfo objects to the risk_map_file_info table through greenDAO's AbstractDao: a
 * Long id in _id plus three TEXT columns, url, path and fileName. Writes go through bindValues,
 * which copies the fields into statement parameters 1 to 4. Reads go through readEntity, which
 * takes them from cursor columns offset to offset + 3. The Properties ordinals, the column list in
 * createTable, the bind indices and the cursor offsets all follow one order and must change
 * together. An insert finishes with updateKeyAfterInsert putting the new row id on the entity.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.RiskMapFileDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>RiskMapFileDBInfo.class</strong>.
 */
@NBSInstrumented
public class RiskMapFileDBInfoDao extends AbstractDao<RiskMapFileDBInfo, Long> {

    /**
     * The same name is repeated literally inside the createTable and dropTable SQL, so renaming
     * the table means editing all three.
     */
    public static final String TABLENAME = "risk_map_file_info";

    /**
     * Properties of entity RiskMapFileDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key; each ordinal is the column's position after the
         * cursor offset and one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        /**
         * FileName is the last column: ordinal 3, cursor offset + 3, bind index 4; a new column
         * would take ordinal 4 and bind index 5.
         */
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
    }


    public RiskMapFileDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RiskMapFileDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that only grow and never reuse a deleted one,
        // tracking the highest id in its sqlite_sequence table.
        String sql = "CREATE TABLE " + constraint + "\"risk_map_file_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT," + // 2: path
                "\"FILE_NAME\" TEXT);"; // 3: fileName
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"risk_map_file_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RiskMapFileDBInfo entity) {
        // Clearing first keeps a value bound for a previously written entity from leaking into a
        // field that is null now; unbound parameters are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert gets the next AUTOINCREMENT id from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RiskMapFileDBInfo entity) {
        // Mirrors the Database variant for the platform statement type; keep both bodies
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null, not 0, is returned for a NULL key, so a missing key can be told apart from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RiskMapFileDBInfo readEntity(Cursor cursor, int offset) {
        // Values are passed positionally in column order; since url, path and fileName are all
        // String, swapping two of them compiles without error and stores the values in the wrong
        // fields.
        RiskMapFileDBInfo entity = new RiskMapFileDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // fileName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RiskMapFileDBInfo entity, int offset) {
        // Overwrites all four fields, nulls included, so the entity ends up matching the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RiskMapFileDBInfo entity, long rowId) {
        // The rowId from the insert becomes the id, so later updates and deletes can find this row
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RiskMapFileDBInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(RiskMapFileDBInfo entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing rows be changed in place through this DAO rather than only
        // inserted.
        return true;
    }
    
}

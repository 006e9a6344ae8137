/*
 * Maps ManualTypeDBInfo objects to rows of the manual_type table and back, for the greenDAO
 * AbstractDao base class that builds and runs the actual SQL. createTable and dropTable manage the
 * four-column schema. The two bindValues overloads copy an entity's fields into a prepared insert
 * or update statement, and readKey and the two readEntity methods copy a cursor row back into an
 * entity. Column order is the contract they all share: Properties ordinals, CREATE TABLE order,
 * bind positions and cursor offsets must line up, so a new field has to go in at the same position
 * in every one of them.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.ManualTypeDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>ManualTypeDBInfo.class</strong>.
 */
@NBSInstrumented
public class ManualTypeDBInfoDao extends AbstractDao<ManualTypeDBInfo, Long> {

    public static final String TABLENAME = "manual_type";

    /**
     * Properties of entity ManualTypeDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; the true flag marks it as the
         * key that readKey, getKey and updateKeyAfterInsert work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BookType = new Property(1, String.class, "bookType", false, "BOOK_TYPE");
        public final static Property BookTypeCN = new Property(2, String.class, "bookTypeCN", false, "BOOK_TYPE_CN");
        public final static Property DictCodeId = new Property(3, String.class, "dictCodeId", false, "DICT_CODE_ID");
    }


    public ManualTypeDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ManualTypeDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with no id bound gets a
        // new row id from SQLite that is never reused; the three TEXT columns have no NOT NULL, so
        // each may hold NULL.
        String sql = "CREATE TABLE " + constraint + "\"manual_type\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_TYPE\" TEXT," + // 1: bookType
                "\"BOOK_TYPE_CN\" TEXT," + // 2: bookTypeCN
                "\"DICT_CODE_ID\" TEXT);"; // 3: dictCodeId
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"manual_type\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManualTypeDBInfo entity) {
        // Statements are reused between entities, and a null field skips its bind, so clearing
        // first is what turns that field into NULL instead of leaving the previous entity's value
        // in place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the Properties ordinal: id is ordinal 0 at
            // position 1, dictCodeId is ordinal 3 at position 4.
            stmt.bindLong(1, id);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(2, bookType);
        }
 
        String bookTypeCN = entity.getBookTypeCN();
        if (bookTypeCN != null) {
            stmt.bindString(3, bookTypeCN);
        }
 
        String dictCodeId = entity.getDictCodeId();
        if (dictCodeId != null) {
            stmt.bindString(4, dictCodeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ManualTypeDBInfo entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android statement; the two
        // must bind the same fields at the same positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(2, bookType);
        }
 
        String bookTypeCN = entity.getBookTypeCN();
        if (bookTypeCN != null) {
            stmt.bindString(3, bookTypeCN);
        }
 
        String dictCodeId = entity.getDictCodeId();
        if (dictCodeId != null) {
            stmt.bindString(4, dictCodeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so with offset 5 the key comes
        // from column 5; a NULL _id gives null, so a row without a key is not mistaken for key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ManualTypeDBInfo readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal, so with offset 0 dictCodeId is column 3,
        // and with offset 4 it is column 7; a NULL column becomes a null field.
        ManualTypeDBInfo entity = new ManualTypeDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookTypeCN
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // dictCodeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ManualTypeDBInfo entity, int offset) {
        // Overwrites every field of an existing entity in place, setting a field to null when its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookTypeCN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDictCodeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ManualTypeDBInfo entity, long rowId) {
        // Receives the row id SQLite assigned on insert and stores it in the entity, so an entity
        // saved with a null id comes back with, say, 42 as its id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ManualTypeDBInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ManualTypeDBInfo entity) {
        // Any non-null id, including 0, counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh rows of this table.
        return true;
    }
    
}

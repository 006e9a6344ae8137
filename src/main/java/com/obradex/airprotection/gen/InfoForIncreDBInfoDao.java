/*
 * Maps InfoForIncreDBInfo objects to rows of the info_for_incre SQLite table through greenDAO's
 * AbstractDao. The table has an auto-assigned _id key plus four TEXT columns: emergencyName,
 * numbers, position and cockpitNumbers. bindValues fills parameters 1 to 5 from the entity for
 * inserts and updates. readEntity does the reverse from cursor columns offset to offset+4. The
 * order of those five fields in Properties, createTable, bindValues and readEntity is shared and
 * has to stay the same in each.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.InfoForIncreDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>InfoForIncreDBInfo.class</strong>.
 */
@NBSInstrumented
public class InfoForIncreDBInfoDao extends AbstractDao<InfoForIncreDBInfo, Long> {

    /**
     * Kept equal to the quoted name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "info_for_incre";

    /**
     * Properties of entity InfoForIncreDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EmergencyName = new Property(1, String.class, "emergencyName", false, "EMERGENCY_NAME");
        /**
         * Numbers and CockpitNumbers are declared as String with TEXT columns, so any leading
         * zeros are kept and sorting is by text.
         */
        public final static Property Numbers = new Property(2, String.class, "numbers", false, "NUMBERS");
        public final static Property Position = new Property(3, String.class, "position", false, "POSITION");
        public final static Property CockpitNumbers = new Property(4, String.class, "cockpitNumbers", false, "COCKPIT_NUMBERS");
    }


    public InfoForIncreDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public InfoForIncreDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions readEntity uses. For example, POSITION is
        // fourth, so it is read at offset+3.
        String sql = "CREATE TABLE " + constraint + "\"info_for_incre\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EMERGENCY_NAME\" TEXT," + // 1: emergencyName
                "\"NUMBERS\" TEXT," + // 2: numbers
                "\"POSITION\" TEXT," + // 3: position
                "\"COCKPIT_NUMBERS\" TEXT);"; // 4: cockpitNumbers
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"info_for_incre\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoForIncreDBInfo entity) {
        // Clears the previous entity's values from a reused statement; a field that is null and
        // not bound afterwards is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the key unbound when id is null makes SQLite pick the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String emergencyName = entity.getEmergencyName();
        if (emergencyName != null) {
            stmt.bindString(2, emergencyName);
        }
 
        String numbers = entity.getNumbers();
        if (numbers != null) {
            stmt.bindString(3, numbers);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(4, position);
        }
 
        // Last parameter, 5, for ordinal 4; adding a field after this means adding a parameter 6
        // in both overloads.
        String cockpitNumbers = entity.getCockpitNumbers();
        if (cockpitNumbers != null) {
            stmt.bindString(5, cockpitNumbers);
        }
    }

    /**
     * Copy of the DatabaseStatement binding for the platform SQLiteStatement; keep both identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoForIncreDBInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String emergencyName = entity.getEmergencyName();
        if (emergencyName != null) {
            stmt.bindString(2, emergencyName);
        }
 
        String numbers = entity.getNumbers();
        if (numbers != null) {
            stmt.bindString(3, numbers);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(4, position);
        }
 
        String cockpitNumbers = entity.getCockpitNumbers();
        if (cockpitNumbers != null) {
            stmt.bindString(5, cockpitNumbers);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first of this entity's columns, at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InfoForIncreDBInfo readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null argument instead of 0 or an empty value. With offset 5,
        // cockpitNumbers is read from column 9.
        InfoForIncreDBInfo entity = new InfoForIncreDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // emergencyName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // numbers
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // position
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cockpitNumbers
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InfoForIncreDBInfo entity, int offset) {
        // Same column mapping as the constructor form, but written through setters into an object
        // the caller already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmergencyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumbers(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosition(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCockpitNumbers(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InfoForIncreDBInfo entity, long rowId) {
        // The row id returned by the insert becomes the entity's id and is also returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InfoForIncreDBInfo entity) {
        // Returns null for a null entity, and also for an entity whose id has not been assigned
        // yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(InfoForIncreDBInfo entity) {
        // True once the entity has been inserted or loaded; the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to set the key on the object after insert.
        return true;
    }
    
}

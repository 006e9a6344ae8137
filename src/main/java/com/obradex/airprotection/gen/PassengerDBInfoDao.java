/*
 * Maps PassengerDBInfo objects to rows of the passenger_info table and back, for the greenDAO
 * AbstractDao base class that builds and runs the SQL. createTable and dropTable manage a
 * seven-column schema of an auto-incremented key, five text columns and one integer column. The
 * bindValues overloads write an entity's fields into a prepared statement by position, and readKey
 * and the readEntity methods read a cursor row back by offset. Properties ordinals, the CREATE
 * TABLE column order, bind positions and cursor offsets must agree, so any added field has to be
 * inserted at the same place in all of them.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.PassengerDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>PassengerDBInfo.class</strong>.
 */
@NBSInstrumented
public class PassengerDBInfoDao extends AbstractDao<PassengerDBInfo, Long> {

    public static final String TABLENAME = "passenger_info";

    /**
     * Properties of entity PassengerDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in the "_id" column; the true flag marks it as the key used
         * by readKey, getKey and updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FlightNo = new Property(1, String.class, "flightNo", false, "FLIGHT_NO");
        public final static Property FlightDate = new Property(2, String.class, "flightDate", false, "FLIGHT_DATE");
        public final static Property Arriveairport = new Property(3, String.class, "arriveairport", false, "ARRIVEAIRPORT");
        public final static Property Departureairport = new Property(4, String.class, "departureairport", false, "DEPARTUREAIRPORT");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * Type is the only field that is not text: an Integer on the entity and an INTEGER column
         * in the table.
         */
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
    }


    public PassengerDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PassengerDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this when the table already exists is a no-op instead of
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with no id bound makes
        // SQLite assign a fresh row id; no column is NOT NULL, so every field may be stored as
        // NULL.
        String sql = "CREATE TABLE " + constraint + "\"passenger_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FLIGHT_NO\" TEXT," + // 1: flightNo
                "\"FLIGHT_DATE\" TEXT," + // 2: flightDate
                "\"ARRIVEAIRPORT\" TEXT," + // 3: arriveairport
                "\"DEPARTUREAIRPORT\" TEXT," + // 4: departureairport
                "\"CONTENT\" TEXT," + // 5: content
                "\"TYPE\" INTEGER);"; // 6: type
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"passenger_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PassengerDBInfo entity) {
        // The statement is reused, and a null field skips its bind, so clearing first is what
        // leaves such a parameter NULL instead of holding the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Positions are the Properties ordinal plus one: id ordinal 0 binds at 1, flightNo
            // ordinal 1 at 2, through type ordinal 6 at 7.
            stmt.bindLong(1, id);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(2, flightNo);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(3, flightDate);
        }
 
        String arriveairport = entity.getArriveairport();
        if (arriveairport != null) {
            stmt.bindString(4, arriveairport);
        }
 
        String departureairport = entity.getDepartureairport();
        if (departureairport != null) {
            stmt.bindString(5, departureairport);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long for the bind, so a type of 3 is stored as the integer
            // 3 at position 7.
            stmt.bindLong(7, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PassengerDBInfo entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android statement; both must
        // bind the same fields at the same positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(2, flightNo);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(3, flightDate);
        }
 
        String arriveairport = entity.getArriveairport();
        if (arriveairport != null) {
            stmt.bindString(4, arriveairport);
        }
 
        String departureairport = entity.getDepartureairport();
        if (departureairport != null) {
            stmt.bindString(5, departureairport);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor; a NULL _id gives null, so a
        // missing key is not read as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PassengerDBInfo readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal, so with offset 0 type is column 6 and
        // with offset 3 it is column 9; type is read with getInt, matching the Integer that was
        // bound as a long.
        PassengerDBInfo entity = new PassengerDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // flightNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flightDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // arriveairport
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // departureairport
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PassengerDBInfo entity, int offset) {
        // Fills an existing entity in place, setting each field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlightNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlightDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArriveairport(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDepartureairport(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Values written through this DAO came from an Integer, so they fit the int that getInt
        // returns.
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PassengerDBInfo entity, long rowId) {
        // Stores the row id SQLite assigned on insert, so an entity inserted with a null id ends
        // up holding, for example, 17.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PassengerDBInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PassengerDBInfo entity) {
        // Any non-null id counts as a key, 0 included.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh rows of this table.
        return true;
    }
    
}

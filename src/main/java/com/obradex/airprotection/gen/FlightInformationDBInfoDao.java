/*
 * Maps FlightInformationDBInfo objects to rows of the flight_information table: an auto-assigned
 * numeric key plus five text columns. Static methods create and drop the table. The base DAO calls
 * the bindValues overrides to fill insert and update statements, readKey and readEntity to turn
 * cursor rows back into objects, and updateKeyAfterInsert to copy the new row id into the entity.
 * Column order is shared by Properties, the CREATE statement, the bind indexes and the cursor
 * offsets, so a change to one must be made in all of them.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.FlightInformationDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>FlightInformationDBInfo.class</strong>.
 */
@NBSInstrumented
public class FlightInformationDBInfoDao extends AbstractDao<FlightInformationDBInfo, Long> {

    /**
     * The library reads this constant when it builds the DAO's config. It must match the quoted
     * table name in createTable and dropTable.
     */
    public static final String TABLENAME = "flight_information";

    /**
     * Properties of entity FlightInformationDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It matches the cursor offsets in readEntity
         * and, plus one, the bind indexes in bindValues. Only Id is the primary key, stored in
         * column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FlightDate = new Property(1, String.class, "flightDate", false, "FLIGHT_DATE");
        public final static Property FlightNo = new Property(2, String.class, "flightNo", false, "FLIGHT_NO");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Carrier = new Property(4, String.class, "carrier", false, "CARRIER");
        public final static Property ArriveCode = new Property(5, String.class, "arriveCode", false, "ARRIVE_CODE");
    }


    public FlightInformationDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FlightInformationDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "flight_information" (...), so calling it when the table already exists does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"flight_information\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FLIGHT_DATE\" TEXT," + // 1: flightDate
                "\"FLIGHT_NO\" TEXT," + // 2: flightNo
                "\"CONTENT\" TEXT," + // 3: content
                "\"CARRIER\" TEXT," + // 4: carrier
                "\"ARRIVE_CODE\" TEXT);"; // 5: arriveCode
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"flight_information\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightInformationDBInfo entity) {
        // Clearing first matters because the statement object is reused. A null field is skipped
        // rather than bound, so without this step a value bound for the previous entity would be
        // written in its place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound and therefore NULL, which lets the AUTOINCREMENT
        // key assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(2, flightDate);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(3, flightNo);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(5, carrier);
        }
 
        String arriveCode = entity.getArriveCode();
        if (arriveCode != null) {
            stmt.bindString(6, arriveCode);
        }
    }

    /**
     * This applies the same bindings as the DatabaseStatement version, for the plain Android
     * statement type. A column change must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightInformationDBInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(2, flightDate);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(3, flightNo);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(5, carrier);
        }
 
        String arriveCode = entity.getArriveCode();
        if (arriveCode != null) {
            stmt.bindString(6, arriveCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FlightInformationDBInfo readEntity(Cursor cursor, int offset) {
        // Suppose offset is 3, as when this entity's columns follow three others in a joined row.
        // Then id is read from column 3 and arriveCode from column 8. A NULL column stays null
        // rather than becoming 0 or an empty string.
        FlightInformationDBInfo entity = new FlightInformationDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // flightDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flightNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // carrier
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // arriveCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FlightInformationDBInfo entity, int offset) {
        // Refreshes an existing object in place from the same column layout, overwriting every
        // field, including those whose columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlightDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlightNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCarrier(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArriveCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FlightInformationDBInfo entity, long rowId) {
        // The base DAO calls this after an insert with the new row id, so a newly saved entity
        // carries its key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FlightInformationDBInfo entity) {
        // Returns null for a null entity. By contrast, hasKey below calls getId directly and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FlightInformationDBInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base DAO to update existing rows of this table.
        return true;
    }
    
}

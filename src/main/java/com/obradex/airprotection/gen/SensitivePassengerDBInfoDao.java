/*
 * Maps SensitivePassengerDBInfo entities to rows of the SQLite table sensitive_passenger for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's seven fields into statement parameters 1–7, and readKey and the two
 * readEntity methods read them back from a cursor starting at a caller-given offset. One column
 * order is shared by the CREATE TABLE text, the bind indexes (column position + 1, since SQL
 * parameters count from 1), the cursor offsets and the Properties ordinals, so adding or
 * reordering a column means changing all four together. After an insert, updateKeyAfterInsert
 * stores the row id SQLite generated back in the entity.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.SensitivePassengerDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class SensitivePassengerDBInfoDao extends AbstractDao<SensitivePassengerDBInfo, Long> {

    /**
     * Holds the same table name that createTable and dropTable write literally into their SQL, so
     * a rename has to change all three.
     */
    public static final String TABLENAME = "sensitive_passenger";

    public SensitivePassengerDBInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao, tying this DAO to that session.
     */
    public SensitivePassengerDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true, "IF NOT EXISTS " is added, so calling this on an existing table
     * does nothing. When it is false, SQLite fails if the table is already there. "_id" is the
     * autoincrement row id, and every other column is nullable TEXT.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "\"sensitive_passenger\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"FLIGHT_DATE\" TEXT," + // 2: flightDate
                "\"FLIGHT_NO\" TEXT," + // 3: flightNo
                "\"CARRIER\" TEXT," + // 4: carrier
                "\"ORIG_AIRPORT_CD\" TEXT," + // 5: origAirportCd
                "\"DEST_AIRPORT_CD\" TEXT);"; // 6: destAirportCd

        db.execSQL(sql);
    }

    /**
     * When ifExists is true, dropping a table that is absent does nothing instead of failing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sensitive_passenger\"";

        db.execSQL(sql);
    }

    /**
     * clearBindings must come first because the statement is reused for many entities. Null fields
     * are skipped rather than bound, so without the clear a null field would keep the previous
     * entity's value instead of becoming SQL NULL. A null id stays unbound, which lets SQLite
     * assign a new row id on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SensitivePassengerDBInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(3, flightDate);
        }

        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(4, flightNo);
        }

        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(5, carrier);
        }

        String origAirportCd = entity.getOrigAirportCd();
        if (origAirportCd != null) {
            stmt.bindString(6, origAirportCd);
        }

        String destAirportCd = entity.getDestAirportCd();
        if (destAirportCd != null) {
            stmt.bindString(7, destAirportCd);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on the platform SQLiteStatement. The two
     * must stay identical in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SensitivePassengerDBInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(3, flightDate);
        }

        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(4, flightNo);
        }

        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(5, carrier);
        }

        String origAirportCd = entity.getOrigAirportCd();
        if (origAirportCd != null) {
            stmt.bindString(6, origAirportCd);
        }

        String destAirportCd = entity.getDestAirportCd();
        if (destAirportCd != null) {
            stmt.bindString(7, destAirportCd);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin, and the id is the first of
     * them. With offset 0 it reads column 0, and SQL NULL gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Column offset+i feeds constructor argument i, so with offset 2 the content comes from column
     * 3. Each SQL NULL becomes a Java null, never 0 or "".
     */
    @Override
    public SensitivePassengerDBInfo readEntity(Cursor cursor, int offset) {
        SensitivePassengerDBInfo entity = new SensitivePassengerDBInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flightDate
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // flightNo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // carrier
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // origAirportCd
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // destAirportCd
        );
        return entity;
    }

    /**
     * Overwrites all seven fields of the given entity, nulls included, so values set earlier on it
     * do not survive a reload.
     */
    @Override
    public void readEntity(Cursor cursor, SensitivePassengerDBInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlightDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlightNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCarrier(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrigAirportCd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDestAirportCd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * rowId is the id SQLite returned from the insert. Storing it as the entity's id lets later
     * update and delete calls find the row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SensitivePassengerDBInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key here instead of throwing.
     */
    @Override
    public Long getKey(SensitivePassengerDBInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so passing null throws NullPointerException. A
     * non-null id counts as already having a key.
     */
    @Override
    public boolean hasKey(SensitivePassengerDBInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that rows of this entity may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity SensitivePassengerDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position. For example, FlightNo has ordinal 3, is read
         * from cursor offset+3 and is bound at parameter 4. Only Id is flagged as the primary key,
         * and its column is "_id" rather than an upper-case form of the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property FlightDate = new Property(2, String.class, "flightDate", false, "FLIGHT_DATE");
        public final static Property FlightNo = new Property(3, String.class, "flightNo", false, "FLIGHT_NO");
        public final static Property Carrier = new Property(4, String.class, "carrier", false, "CARRIER");
        public final static Property OrigAirportCd = new Property(5, String.class, "origAirportCd", false, "ORIG_AIRPORT_CD");
        public final static Property DestAirportCd = new Property(6, String.class, "destAirportCd", false, "DEST_AIRPORT_CD");
    }

}

/*
 * Maps FlightDBInfo objects to rows of the SQLite table flight_info through greenDAO's
 * AbstractDao, with Long ids as keys. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's 25 fields into statement parameters for inserts and
 * updates. The readEntity methods build a new entity, or refill an existing one, from cursor
 * columns. One column order ties all of these together: Properties ordinals, the CREATE TABLE
 * column list, bind indexes (ordinal + 1) and cursor positions (offset + ordinal) must stay
 * aligned, so a column added or moved must be changed in every one of them.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.FlightDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class FlightDBInfoDao extends AbstractDao<FlightDBInfo, Long> {

    /**
     * Table name used by the base class. createTable and dropTable repeat the same name as a
     * literal, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "flight_info";

    /**
     * Properties of entity FlightDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in the table and in query results. Id
         * is the only key column, and its column name is lowercase "id", unlike the uppercase
         * names of the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property DepartCodeCn = new Property(1, String.class, "departCodeCn", false, "DEPART_CODE_CN");
        public final static Property EstDeptTime = new Property(2, String.class, "estDeptTime", false, "EST_DEPT_TIME");
        public final static Property AcNo = new Property(3, String.class, "acNo", false, "AC_NO");
        public final static Property PlanDepartTime = new Property(4, String.class, "planDepartTime", false, "PLAN_DEPART_TIME");
        public final static Property PlanArrTime = new Property(5, String.class, "planArrTime", false, "PLAN_ARR_TIME");
        public final static Property ActualArrTime = new Property(6, String.class, "actualArrTime", false, "ACTUAL_ARR_TIME");
        public final static Property StewardName = new Property(7, String.class, "stewardName", false, "STEWARD_NAME");
        /**
         * The three id-like Long properties at ordinals 8 to 10 are nullable INTEGER columns. They
         * are separate from the primary key and carry no foreign-key constraint in this table.
         */
        public final static Property FlightPlanId = new Property(8, Long.class, "flightPlanId", false, "FLIGHT_PLAN_ID");
        public final static Property SecuId = new Property(9, Long.class, "secuId", false, "SECU_ID");
        public final static Property FlightTaskId = new Property(10, Long.class, "flightTaskId", false, "FLIGHT_TASK_ID");
        public final static Property AcTypeCode = new Property(11, String.class, "acTypeCode", false, "AC_TYPE_CODE");
        public final static Property EstArrTime = new Property(12, String.class, "estArrTime", false, "EST_ARR_TIME");
        public final static Property ArrivalCodeCn = new Property(13, String.class, "arrivalCodeCn", false, "ARRIVAL_CODE_CN");
        public final static Property FlightNo = new Property(14, String.class, "flightNo", false, "FLIGHT_NO");
        public final static Property DepartCode = new Property(15, String.class, "departCode", false, "DEPART_CODE");
        public final static Property FlightDate = new Property(16, String.class, "flightDate", false, "FLIGHT_DATE");
        public final static Property MmLegId = new Property(17, String.class, "mmLegId", false, "MM_LEG_ID");
        public final static Property Carrier = new Property(18, String.class, "carrier", false, "CARRIER");
        public final static Property ActualDptTime = new Property(19, String.class, "actualDptTime", false, "ACTUAL_DPT_TIME");
        public final static Property ArrivalCode = new Property(20, String.class, "arrivalCode", false, "ARRIVAL_CODE");
        public final static Property IsRisk = new Property(21, String.class, "isRisk", false, "IS_RISK");
        /**
         * Progress and the two flags below use primitive types, so their columns are declared NOT
         * NULL and are always written and read without null checks.
         */
        public final static Property Progress = new Property(22, int.class, "progress", false, "PROGRESS");
        /**
         * Booleans are stored as INTEGER 0 or 1, since SQLite has no separate boolean column type.
         */
        public final static Property DeleteAble = new Property(23, boolean.class, "deleteAble", false, "DELETE_ABLE");
        public final static Property ClickAble = new Property(24, boolean.class, "clickAble", false, "CLICK_ABLE");
    }


    /**
     * Builds the DAO without a session, relying only on the table metadata held in the config.
     */
    public FlightDBInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO bound to a DaoSession, as used when the session creates its DAOs.
     */
    public FlightDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing. With false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow Properties ordinal order, 0 to 24. AUTOINCREMENT makes SQLite hand out
        // ids larger than any it has used before, so ids of deleted rows are not reused. Only the
        // three primitive-backed columns are NOT NULL; every String and Long column accepts NULL.
        String sql =  "CREATE TABLE "
                + constraint
                + "\"flight_info\" ("
                + "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," // 0: id
                + "\"DEPART_CODE_CN\" TEXT," // 1: departCodeCn
                + "\"EST_DEPT_TIME\" TEXT," // 2: estDeptTime
                + "\"AC_NO\" TEXT," // 3: acNo
                + "\"PLAN_DEPART_TIME\" TEXT," // 4: planDepartTime
                + "\"PLAN_ARR_TIME\" TEXT," // 5: planArrTime
                + "\"ACTUAL_ARR_TIME\" TEXT," // 6: actualArrTime
                + "\"STEWARD_NAME\" TEXT," // 7: stewardName
                + "\"FLIGHT_PLAN_ID\" INTEGER," // 8: flightPlanId
                + "\"SECU_ID\" INTEGER," // 9: secuId
                + "\"FLIGHT_TASK_ID\" INTEGER," // 10: flightTaskId
                + "\"AC_TYPE_CODE\" TEXT," // 11: acTypeCode
                + "\"EST_ARR_TIME\" TEXT," // 12: estArrTime
                + "\"ARRIVAL_CODE_CN\" TEXT," // 13: arrivalCodeCn
                + "\"FLIGHT_NO\" TEXT," // 14: flightNo
                + "\"DEPART_CODE\" TEXT," // 15: departCode
                + "\"FLIGHT_DATE\" TEXT," // 16: flightDate
                + "\"MM_LEG_ID\" TEXT," // 17: mmLegId
                + "\"CARRIER\" TEXT," // 18: carrier
                + "\"ACTUAL_DPT_TIME\" TEXT," // 19: actualDptTime
                + "\"ARRIVAL_CODE\" TEXT," // 20: arrivalCode
                + "\"IS_RISK\" TEXT," // 21: isRisk
                + "\"PROGRESS\" INTEGER NOT NULL ," // 22: progress
                + "\"DELETE_ABLE\" INTEGER NOT NULL ," // 23: deleteAble
                + "\"CLICK_ABLE\" INTEGER NOT NULL );"; // 24: clickAble
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises a SQL error; with true it is
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"flight_info\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity onto a greenDAO statement whose parameters follow the column order.
     * Parameters are 1-based, so each field binds at its ordinal plus one: for example, flightNo
     * at ordinal 14 binds to parameter 15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightDBInfo entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL. Without it, a statement bound earlier would keep the previous entity's value
        // wherever this entity holds null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL. On insert, SQLite then assigns the next row id, which
        // updateKeyAfterInsert copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String departCodeCn = entity.getDepartCodeCn();
        if (departCodeCn != null) {
            stmt.bindString(2, departCodeCn);
        }
 
        String estDeptTime = entity.getEstDeptTime();
        if (estDeptTime != null) {
            stmt.bindString(3, estDeptTime);
        }
 
        String acNo = entity.getAcNo();
        if (acNo != null) {
            stmt.bindString(4, acNo);
        }
 
        String planDepartTime = entity.getPlanDepartTime();
        if (planDepartTime != null) {
            stmt.bindString(5, planDepartTime);
        }
 
        String planArrTime = entity.getPlanArrTime();
        if (planArrTime != null) {
            stmt.bindString(6, planArrTime);
        }
 
        String actualArrTime = entity.getActualArrTime();
        if (actualArrTime != null) {
            stmt.bindString(7, actualArrTime);
        }
 
        String stewardName = entity.getStewardName();
        if (stewardName != null) {
            stmt.bindString(8, stewardName);
        }
 
        // Nullable Long fields bind through bindLong only when present; a null stays SQL NULL
        // instead of becoming 0.
        Long flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindLong(9, flightPlanId);
        }
 
        Long secuId = entity.getSecuId();
        if (secuId != null) {
            stmt.bindLong(10, secuId);
        }
 
        Long flightTaskId = entity.getFlightTaskId();
        if (flightTaskId != null) {
            stmt.bindLong(11, flightTaskId);
        }
 
        String acTypeCode = entity.getAcTypeCode();
        if (acTypeCode != null) {
            stmt.bindString(12, acTypeCode);
        }
 
        String estArrTime = entity.getEstArrTime();
        if (estArrTime != null) {
            stmt.bindString(13, estArrTime);
        }
 
        String arrivalCodeCn = entity.getArrivalCodeCn();
        if (arrivalCodeCn != null) {
            stmt.bindString(14, arrivalCodeCn);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(15, flightNo);
        }
 
        String departCode = entity.getDepartCode();
        if (departCode != null) {
            stmt.bindString(16, departCode);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(17, flightDate);
        }
 
        String mmLegId = entity.getMmLegId();
        if (mmLegId != null) {
            stmt.bindString(18, mmLegId);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(19, carrier);
        }
 
        String actualDptTime = entity.getActualDptTime();
        if (actualDptTime != null) {
            stmt.bindString(20, actualDptTime);
        }
 
        String arrivalCode = entity.getArrivalCode();
        if (arrivalCode != null) {
            stmt.bindString(21, arrivalCode);
        }
 
        String isRisk = entity.getIsRisk();
        if (isRisk != null) {
            stmt.bindString(22, isRisk);
        }
        // Progress is always bound, since the column is NOT NULL; the int is widened to long.
        stmt.bindLong(23, entity.getProgress());
        // Flags are stored as 1 for true and 0 for false, matching the getShort != 0 reads in
        // readEntity.
        stmt.bindLong(24, entity.getDeleteAble() ? 1L: 0L);
        stmt.bindLong(25, entity.getClickAble() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
     * change to columns or indexes has to be made in both methods, or the two paths will write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightDBInfo entity) {
        // Resets leftover parameters so skipped null fields are written as NULL, as in the other
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String departCodeCn = entity.getDepartCodeCn();
        if (departCodeCn != null) {
            stmt.bindString(2, departCodeCn);
        }
 
        String estDeptTime = entity.getEstDeptTime();
        if (estDeptTime != null) {
            stmt.bindString(3, estDeptTime);
        }
 
        String acNo = entity.getAcNo();
        if (acNo != null) {
            stmt.bindString(4, acNo);
        }
 
        String planDepartTime = entity.getPlanDepartTime();
        if (planDepartTime != null) {
            stmt.bindString(5, planDepartTime);
        }
 
        String planArrTime = entity.getPlanArrTime();
        if (planArrTime != null) {
            stmt.bindString(6, planArrTime);
        }
 
        String actualArrTime = entity.getActualArrTime();
        if (actualArrTime != null) {
            stmt.bindString(7, actualArrTime);
        }
 
        String stewardName = entity.getStewardName();
        if (stewardName != null) {
            stmt.bindString(8, stewardName);
        }
 
        Long flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindLong(9, flightPlanId);
        }
 
        Long secuId = entity.getSecuId();
        if (secuId != null) {
            stmt.bindLong(10, secuId);
        }
 
        Long flightTaskId = entity.getFlightTaskId();
        if (flightTaskId != null) {
            stmt.bindLong(11, flightTaskId);
        }
 
        String acTypeCode = entity.getAcTypeCode();
        if (acTypeCode != null) {
            stmt.bindString(12, acTypeCode);
        }
 
        String estArrTime = entity.getEstArrTime();
        if (estArrTime != null) {
            stmt.bindString(13, estArrTime);
        }
 
        String arrivalCodeCn = entity.getArrivalCodeCn();
        if (arrivalCodeCn != null) {
            stmt.bindString(14, arrivalCodeCn);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(15, flightNo);
        }
 
        String departCode = entity.getDepartCode();
        if (departCode != null) {
            stmt.bindString(16, departCode);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(17, flightDate);
        }
 
        String mmLegId = entity.getMmLegId();
        if (mmLegId != null) {
            stmt.bindString(18, mmLegId);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(19, carrier);
        }
 
        String actualDptTime = entity.getActualDptTime();
        if (actualDptTime != null) {
            stmt.bindString(20, actualDptTime);
        }
 
        String arrivalCode = entity.getArrivalCode();
        if (arrivalCode != null) {
            stmt.bindString(21, arrivalCode);
        }
 
        String isRisk = entity.getIsRisk();
        if (isRisk != null) {
            stmt.bindString(22, isRisk);
        }
        // Parameters 23 to 25 are always bound, so every insert supplies the three NOT NULL
        // columns.
        stmt.bindLong(23, entity.getProgress());
        stmt.bindLong(24, entity.getDeleteAble() ? 1L: 0L);
        stmt.bindLong(25, entity.getClickAble() ? 1L: 0L);
    }

    /**
     * Reads only the primary key from the cursor row. offset is the index of this entity's first
     * column in the row: 0 for a plain query on this table, or larger when other columns come
     * first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FlightDBInfo readEntity(Cursor cursor, int offset) {
        // Arguments must follow the order of FlightDBInfo's constructor parameters, which here
        // matches column order. The isNull checks keep SQL NULL as Java null instead of reading it
        // as a default value such as 0 or an empty result.
        FlightDBInfo entity = new FlightDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // departCodeCn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // estDeptTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // acNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // planDepartTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // planArrTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actualArrTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stewardName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // flightPlanId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // secuId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // flightTaskId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // acTypeCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // estArrTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // arrivalCodeCn
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // flightNo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // departCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // flightDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mmLegId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // carrier
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // actualDptTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // arrivalCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isRisk
            cursor.getInt(offset + 22), // progress
            cursor.getShort(offset + 23) != 0, // deleteAble
            cursor.getShort(offset + 24) != 0 // clickAble
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FlightDBInfo entity, int offset) {
        // Refills an existing instance instead of allocating one. Every field is overwritten, so a
        // NULL column sets the matching field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDepartCodeCn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEstDeptTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAcNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlanDepartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlanArrTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActualArrTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStewardName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFlightPlanId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSecuId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setFlightTaskId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setAcTypeCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEstArrTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArrivalCodeCn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFlightNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDepartCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFlightDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMmLegId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCarrier(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setActualDptTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setArrivalCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsRisk(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // No null check here, because the schema declares PROGRESS NOT NULL.
        entity.setProgress(cursor.getInt(offset + 22));
        // Any nonzero value reads as true, so a stored 2 would also load as true, while bindValues
        // only ever writes 0 or 1.
        entity.setDeleteAble(cursor.getShort(offset + 23) != 0);
        entity.setClickAble(cursor.getShort(offset + 24) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FlightDBInfo entity, long rowId) {
        // rowId is the SQLite row id returned by the insert. Because id is declared INTEGER
        // PRIMARY KEY, the row id is the id column itself, so storing it in the entity keeps the
        // object and the row in step.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FlightDBInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FlightDBInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity. A null id means the entity has not been assigned a row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on this entity type, binding
        // through bindValues.
        return true;
    }
    
}

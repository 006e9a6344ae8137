/*
 * Maps FlyRecordDBInfo objects to rows of the record_info SQLite table through greenDAO's
 * AbstractDao. Every field except the Long key is stored as TEXT: stewardCode, flightTaskId,
 * flightPlanId and taskCaseOnePhase through taskCaseFivePhase. Writing goes entity → bindValues →
 * statement parameters 1 to 9. Reading goes cursor columns offset to offset+8 → readEntity →
 * entity. Both directions rely on one column order: the Properties ordinals, the CREATE TABLE
 * list, the constructor's argument order and the setter calls. Inserting, reordering or removing a
 * field means editing all of these in the same way.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.FlyRecordDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>FlyRecordDBInfo.class</strong>.
 */
@NBSInstrumented
public class FlyRecordDBInfoDao extends AbstractDao<FlyRecordDBInfo, Long> {

    /**
     * The name is repeated as a literal inside the SQL of createTable and dropTable, so a rename
     * has to touch all three.
     */
    public static final String TABLENAME = "record_info";

    /**
     * Properties of entity FlyRecordDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set marks _id as the key read by readKey and written
         * back by updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StewardCode = new Property(1, String.class, "stewardCode", false, "STEWARD_CODE");
        /**
         * Task and plan identifiers are declared as String here and as TEXT columns, so they are
         * compared as text in queries, not as numbers.
         */
        public final static Property FlightTaskId = new Property(2, String.class, "flightTaskId", false, "FLIGHT_TASK_ID");
        public final static Property FlightPlanId = new Property(3, String.class, "flightPlanId", false, "FLIGHT_PLAN_ID");
        /**
         * Ordinals 4 to 8 cover the five phase fields. Each one's bind index is its ordinal plus
         * one, because SQLite parameters count from 1; for example, TaskCaseFivePhase, ordinal 8,
         * is bound at parameter 9.
         */
        public final static Property TaskCaseOnePhase = new Property(4, String.class, "taskCaseOnePhase", false, "TASK_CASE_ONE_PHASE");
        public final static Property TaskCaseTwoPhase = new Property(5, String.class, "taskCaseTwoPhase", false, "TASK_CASE_TWO_PHASE");
        public final static Property TaskCaseThreePhase = new Property(6, String.class, "taskCaseThreePhase", false, "TASK_CASE_THREE_PHASE");
        public final static Property TaskCaseFourPhase = new Property(7, String.class, "taskCaseFourPhase", false, "TASK_CASE_FOUR_PHASE");
        public final static Property TaskCaseFivePhase = new Property(8, String.class, "taskCaseFivePhase", false, "TASK_CASE_FIVE_PHASE");
    }


    public FlyRecordDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config, for use when the DAO is created as part of a
     * DaoSession.
     */
    public FlyRecordDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets startup code call this on every launch without failing once the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"record_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STEWARD_CODE\" TEXT," + // 1: stewardCode
                "\"FLIGHT_TASK_ID\" TEXT," + // 2: flightTaskId
                "\"FLIGHT_PLAN_ID\" TEXT," + // 3: flightPlanId
                "\"TASK_CASE_ONE_PHASE\" TEXT," + // 4: taskCaseOnePhase
                "\"TASK_CASE_TWO_PHASE\" TEXT," + // 5: taskCaseTwoPhase
                "\"TASK_CASE_THREE_PHASE\" TEXT," + // 6: taskCaseThreePhase
                "\"TASK_CASE_FOUR_PHASE\" TEXT," + // 7: taskCaseFourPhase
                "\"TASK_CASE_FIVE_PHASE\" TEXT);"; // 8: taskCaseFivePhase
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails if the table is missing; with true it is skipped
        // quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"record_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlyRecordDBInfo entity) {
        // Resetting parameters matters because greenDAO reuses compiled statements. Without it, a
        // null phase field would silently keep the string bound for the previous record.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null nothing is bound at 1, the column receives NULL, and SQLite assigns a
        // new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String stewardCode = entity.getStewardCode();
        if (stewardCode != null) {
            stmt.bindString(2, stewardCode);
        }
 
        String flightTaskId = entity.getFlightTaskId();
        if (flightTaskId != null) {
            stmt.bindString(3, flightTaskId);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindString(4, flightPlanId);
        }
 
        // The five phase strings go to parameters 5 through 9 in order; skipping a null leaves its
        // parameter NULL.
        String taskCaseOnePhase = entity.getTaskCaseOnePhase();
        if (taskCaseOnePhase != null) {
            stmt.bindString(5, taskCaseOnePhase);
        }
 
        String taskCaseTwoPhase = entity.getTaskCaseTwoPhase();
        if (taskCaseTwoPhase != null) {
            stmt.bindString(6, taskCaseTwoPhase);
        }
 
        String taskCaseThreePhase = entity.getTaskCaseThreePhase();
        if (taskCaseThreePhase != null) {
            stmt.bindString(7, taskCaseThreePhase);
        }
 
        String taskCaseFourPhase = entity.getTaskCaseFourPhase();
        if (taskCaseFourPhase != null) {
            stmt.bindString(8, taskCaseFourPhase);
        }
 
        String taskCaseFivePhase = entity.getTaskCaseFivePhase();
        if (taskCaseFivePhase != null) {
            stmt.bindString(9, taskCaseFivePhase);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload with identical indices for the platform
     * SQLiteStatement type. A change in one that is not made in the other would make rows differ
     * depending on which statement type wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlyRecordDBInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String stewardCode = entity.getStewardCode();
        if (stewardCode != null) {
            stmt.bindString(2, stewardCode);
        }
 
        String flightTaskId = entity.getFlightTaskId();
        if (flightTaskId != null) {
            stmt.bindString(3, flightTaskId);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindString(4, flightPlanId);
        }
 
        String taskCaseOnePhase = entity.getTaskCaseOnePhase();
        if (taskCaseOnePhase != null) {
            stmt.bindString(5, taskCaseOnePhase);
        }
 
        String taskCaseTwoPhase = entity.getTaskCaseTwoPhase();
        if (taskCaseTwoPhase != null) {
            stmt.bindString(6, taskCaseTwoPhase);
        }
 
        String taskCaseThreePhase = entity.getTaskCaseThreePhase();
        if (taskCaseThreePhase != null) {
            stmt.bindString(7, taskCaseThreePhase);
        }
 
        String taskCaseFourPhase = entity.getTaskCaseFourPhase();
        if (taskCaseFourPhase != null) {
            stmt.bindString(8, taskCaseFourPhase);
        }
 
        String taskCaseFivePhase = entity.getTaskCaseFivePhase();
        if (taskCaseFivePhase != null) {
            stmt.bindString(9, taskCaseFivePhase);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a caller can learn the row's key without building the
        // whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FlyRecordDBInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the FlyRecordDBInfo
        // constructor's parameter order. With offset 0, column 8 fills taskCaseFivePhase. A NULL
        // in any column is passed as null.
        FlyRecordDBInfo entity = new FlyRecordDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stewardCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flightTaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // flightPlanId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskCaseOnePhase
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // taskCaseTwoPhase
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // taskCaseThreePhase
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // taskCaseFourPhase
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // taskCaseFivePhase
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FlyRecordDBInfo entity, int offset) {
        // Overwrites every field of the given object, including ones the caller may have changed,
        // with the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStewardCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlightTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlightPlanId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskCaseOnePhase(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskCaseTwoPhase(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskCaseThreePhase(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTaskCaseFourPhase(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskCaseFivePhase(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FlyRecordDBInfo entity, long rowId) {
        // Copies the insert's row id into the object so that hasKey turns true and later updates
        // target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FlyRecordDBInfo entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FlyRecordDBInfo entity) {
        // Decides by whether id is set; the entity argument itself must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities can be changed in place, which the key
        // write-back after insert relies on.
        return true;
    }
    
}

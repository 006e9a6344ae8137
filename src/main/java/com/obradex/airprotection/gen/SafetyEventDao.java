/*
 * Maps SafetyEvent objects to the safety_event SQLite table through greenDAO's AbstractDao: a Long
 * id in _id followed by 45 TEXT columns. createTable and dropTable manage the table. On writes,
 * bindValues copies each non-null field into statement parameters 1 to 46. On reads, readEntity
 * copies cursor columns offset to offset + 45 into a new or existing entity, turning SQL NULL into
 * null. The Properties ordinals, the CREATE TABLE column list, the bind indices (ordinal plus one)
 * and the cursor offsets all follow one order, so a column added, removed or moved must change in
 * every one of them.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.SafetyEvent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>SafetyEvent.class</strong>.
 */
@NBSInstrumented
public class SafetyEventDao extends AbstractDao<SafetyEvent, Long> {

    /**
     * createTable and dropTable repeat this name literally in their SQL, so a rename has to touch
     * all three.
     */
    public static final String TABLENAME = "safety_event";

    /**
     * Properties of entity SafetyEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property; ordinal 0 means the key is read from the cursor at
         * exactly the offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A String column separate from the Long id; nothing in the table definition makes it
         * unique or required.
         */
        public final static Property SafetyEventId = new Property(1, String.class, "safetyEventId", false, "SAFETY_EVENT_ID");
        public final static Property ArrAirport = new Property(2, String.class, "arrAirport", false, "ARR_AIRPORT");
        public final static Property Carrier = new Property(3, String.class, "carrier", false, "CARRIER");
        public final static Property Creator = new Property(4, String.class, "creator", false, "CREATOR");
        public final static Property DeptAirport = new Property(5, String.class, "deptAirport", false, "DEPT_AIRPORT");
        public final static Property DownLoadFilePath = new Property(6, String.class, "downLoadFilePath", false, "DOWN_LOAD_FILE_PATH");
        public final static Property EventNo = new Property(7, String.class, "eventNo", false, "EVENT_NO");
        public final static Property EventTypeB = new Property(8, String.class, "eventTypeB", false, "EVENT_TYPE_B");
        /**
         * The column name is EVENT_TYPE_BCODE, with no underscore between B and CODE, so
         * hand-written SQL should use this constant's column name rather than guess it from the
         * field name.
         */
        public final static Property EventTypeBCode = new Property(9, String.class, "eventTypeBCode", false, "EVENT_TYPE_BCODE");
        public final static Property EventTypeS = new Property(10, String.class, "eventTypeS", false, "EVENT_TYPE_S");
        /**
         * Likewise EVENT_TYPE_SCODE has no underscore before CODE.
         */
        public final static Property EventTypeSCode = new Property(11, String.class, "eventTypeSCode", false, "EVENT_TYPE_SCODE");
        /**
         * FlightDate and FlightDateStr are both plain String columns; this DAO converts neither,
         * and nothing here keeps the two consistent.
         */
        public final static Property FlightDate = new Property(12, String.class, "flightDate", false, "FLIGHT_DATE");
        public final static Property FlightDateStr = new Property(13, String.class, "flightDateStr", false, "FLIGHT_DATE_STR");
        public final static Property FlightNo = new Property(14, String.class, "flightNo", false, "FLIGHT_NO");
        /**
         * Declared as String here, so comparisons in queries on this column are text comparisons,
         * not numeric ones.
         */
        public final static Property FlightPlanId = new Property(15, String.class, "flightPlanId", false, "FLIGHT_PLAN_ID");
        public final static Property FormSituation = new Property(16, String.class, "formSituation", false, "FORM_SITUATION");
        public final static Property HandleOpinion = new Property(17, String.class, "handleOpinion", false, "HANDLE_OPINION");
        public final static Property HandleStatus = new Property(18, String.class, "handleStatus", false, "HANDLE_STATUS");
        /**
         * Ordinals 18 and 19 are separate columns, HANDLE_STATUS and HANDLE_STATUS_CN; this DAO
         * never derives one from the other.
         */
        public final static Property HandleStatusCN = new Property(19, String.class, "handleStatusCN", false, "HANDLE_STATUS_CN");
        /**
         * HandleTime and HandleTimeStr, like ReportTime/ReportTimeStr and
         * SafetyEventTime/SafetyEventTimeStr below, are independent TEXT columns written and read
         * as given.
         */
        public final static Property HandleTime = new Property(20, String.class, "handleTime", false, "HANDLE_TIME");
        public final static Property HandleTimeStr = new Property(21, String.class, "handleTimeStr", false, "HANDLE_TIME_STR");
        public final static Property HandleUserName = new Property(22, String.class, "handleUserName", false, "HANDLE_USER_NAME");
        public final static Property LeaderUserCode = new Property(23, String.class, "leaderUserCode", false, "LEADER_USER_CODE");
        public final static Property LeaderUserName = new Property(24, String.class, "leaderUserName", false, "LEADER_USER_NAME");
        public final static Property OrgCode = new Property(25, String.class, "orgCode", false, "ORG_CODE");
        public final static Property ReportSource = new Property(26, String.class, "reportSource", false, "REPORT_SOURCE");
        public final static Property ReportStatus = new Property(27, String.class, "reportStatus", false, "REPORT_STATUS");
        public final static Property ReportStatusCN = new Property(28, String.class, "reportStatusCN", false, "REPORT_STATUS_CN");
        public final static Property ReportStewardCode = new Property(29, String.class, "reportStewardCode", false, "REPORT_STEWARD_CODE");
        public final static Property ReportStewardName = new Property(30, String.class, "reportStewardName", false, "REPORT_STEWARD_NAME");
        public final static Property ReportTime = new Property(31, String.class, "reportTime", false, "REPORT_TIME");
        public final static Property ReportTimeStr = new Property(32, String.class, "reportTimeStr", false, "REPORT_TIME_STR");
        public final static Property SafetyEventCause = new Property(33, String.class, "safetyEventCause", false, "SAFETY_EVENT_CAUSE");
        public final static Property SafetyEventEffect = new Property(34, String.class, "safetyEventEffect", false, "SAFETY_EVENT_EFFECT");
        public final static Property SafetyEventPlace = new Property(35, String.class, "safetyEventPlace", false, "SAFETY_EVENT_PLACE");
        public final static Property SafetyEventStory = new Property(36, String.class, "safetyEventStory", false, "SAFETY_EVENT_STORY");
        public final static Property SafetyEventTime = new Property(37, String.class, "safetyEventTime", false, "SAFETY_EVENT_TIME");
        public final static Property SafetyEventTimeStr = new Property(38, String.class, "safetyEventTimeStr", false, "SAFETY_EVENT_TIME_STR");
        public final static Property Solution = new Property(39, String.class, "solution", false, "SOLUTION");
        public final static Property SystemSource = new Property(40, String.class, "systemSource", false, "SYSTEM_SOURCE");
        public final static Property Validity = new Property(41, String.class, "validity", false, "VALIDITY");
        public final static Property VictimObject = new Property(42, String.class, "victimObject", false, "VICTIM_OBJECT");
        /**
         * Names such as StoreNventStatus are used exactly as spelled; the column is
         * STORE_NVENT_STATUS, and queries must match that spelling.
         */
        public final static Property StoreNventStatus = new Property(43, String.class, "storeNventStatus", false, "STORE_NVENT_STATUS");
        /**
         * IsItNew sits at ordinal 44, is bound at index 45 and is read from offset + 44.
         */
        public final static Property IsItNew = new Property(44, String.class, "isItNew", false, "IS_IT_NEW");
        /**
         * The last column, at ordinal 45; a new property appended after it would take ordinal 46,
         * bind index 47 and cursor offset + 46.
         */
        public final static Property IsItNew1 = new Property(45, String.class, "isItNew1", false, "IS_IT_NEW1");
    }


    /**
     * A DaoConfig alone is enough to build the DAO; the second constructor also links it to a
     * DaoSession.
     */
    public SafetyEventDao(DaoConfig config) {
        super(config);
    }
    
    public SafetyEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op instead of a SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT gives ids that only grow and are never reused after a delete. No column
        // has NOT NULL or a default, so every field, including safetyEventId, may be stored as
        // NULL.
        String sql = "CREATE TABLE " + constraint + "\"safety_event\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAFETY_EVENT_ID\" TEXT," + // 1: safetyEventId
                "\"ARR_AIRPORT\" TEXT," + // 2: arrAirport
                "\"CARRIER\" TEXT," + // 3: carrier
                "\"CREATOR\" TEXT," + // 4: creator
                "\"DEPT_AIRPORT\" TEXT," + // 5: deptAirport
                "\"DOWN_LOAD_FILE_PATH\" TEXT," + // 6: downLoadFilePath
                "\"EVENT_NO\" TEXT," + // 7: eventNo
                "\"EVENT_TYPE_B\" TEXT," + // 8: eventTypeB
                "\"EVENT_TYPE_BCODE\" TEXT," + // 9: eventTypeBCode
                "\"EVENT_TYPE_S\" TEXT," + // 10: eventTypeS
                "\"EVENT_TYPE_SCODE\" TEXT," + // 11: eventTypeSCode
                "\"FLIGHT_DATE\" TEXT," + // 12: flightDate
                "\"FLIGHT_DATE_STR\" TEXT," + // 13: flightDateStr
                "\"FLIGHT_NO\" TEXT," + // 14: flightNo
                "\"FLIGHT_PLAN_ID\" TEXT," + // 15: flightPlanId
                "\"FORM_SITUATION\" TEXT," + // 16: formSituation
                "\"HANDLE_OPINION\" TEXT," + // 17: handleOpinion
                "\"HANDLE_STATUS\" TEXT," + // 18: handleStatus
                "\"HANDLE_STATUS_CN\" TEXT," + // 19: handleStatusCN
                "\"HANDLE_TIME\" TEXT," + // 20: handleTime
                "\"HANDLE_TIME_STR\" TEXT," + // 21: handleTimeStr
                "\"HANDLE_USER_NAME\" TEXT," + // 22: handleUserName
                "\"LEADER_USER_CODE\" TEXT," + // 23: leaderUserCode
                "\"LEADER_USER_NAME\" TEXT," + // 24: leaderUserName
                "\"ORG_CODE\" TEXT," + // 25: orgCode
                "\"REPORT_SOURCE\" TEXT," + // 26: reportSource
                "\"REPORT_STATUS\" TEXT," + // 27: reportStatus
                "\"REPORT_STATUS_CN\" TEXT," + // 28: reportStatusCN
                "\"REPORT_STEWARD_CODE\" TEXT," + // 29: reportStewardCode
                "\"REPORT_STEWARD_NAME\" TEXT," + // 30: reportStewardName
                "\"REPORT_TIME\" TEXT," + // 31: reportTime
                "\"REPORT_TIME_STR\" TEXT," + // 32: reportTimeStr
                "\"SAFETY_EVENT_CAUSE\" TEXT," + // 33: safetyEventCause
                "\"SAFETY_EVENT_EFFECT\" TEXT," + // 34: safetyEventEffect
                "\"SAFETY_EVENT_PLACE\" TEXT," + // 35: safetyEventPlace
                "\"SAFETY_EVENT_STORY\" TEXT," + // 36: safetyEventStory
                "\"SAFETY_EVENT_TIME\" TEXT," + // 37: safetyEventTime
                "\"SAFETY_EVENT_TIME_STR\" TEXT," + // 38: safetyEventTimeStr
                "\"SOLUTION\" TEXT," + // 39: solution
                "\"SYSTEM_SOURCE\" TEXT," + // 40: systemSource
                "\"VALIDITY\" TEXT," + // 41: validity
                "\"VICTIM_OBJECT\" TEXT," + // 42: victimObject
                "\"STORE_NVENT_STATUS\" TEXT," + // 43: storeNventStatus
                "\"IS_IT_NEW\" TEXT," + // 44: isItNew
                "\"IS_IT_NEW1\" TEXT);"; // 45: isItNew1
        // Runs the statement as a single DDL command; it creates the table but no index on any
        // column.
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises a SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"safety_event\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SafetyEvent entity) {
        // Clearing first matters because the statement is reused: without it, a field that is null
        // now would keep the value bound for the previous entity. Unbound parameters are written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String safetyEventId = entity.getSafetyEventId();
        // Bind index is ordinal plus one: safetyEventId has ordinal 1 and goes to parameter 2.
        if (safetyEventId != null) {
            stmt.bindString(2, safetyEventId);
        }
 
        String arrAirport = entity.getArrAirport();
        if (arrAirport != null) {
            stmt.bindString(3, arrAirport);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(4, carrier);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(5, creator);
        }
 
        String deptAirport = entity.getDeptAirport();
        if (deptAirport != null) {
            // deptAirport, ordinal 5, binds at 6; the arrival airport comes earlier, at 3, because
            // the order follows the Properties list, not any pairing of the fields.
            stmt.bindString(6, deptAirport);
        }
 
        String downLoadFilePath = entity.getDownLoadFilePath();
        if (downLoadFilePath != null) {
            stmt.bindString(7, downLoadFilePath);
        }
 
        String eventNo = entity.getEventNo();
        if (eventNo != null) {
            stmt.bindString(8, eventNo);
        }
 
        String eventTypeB = entity.getEventTypeB();
        if (eventTypeB != null) {
            stmt.bindString(9, eventTypeB);
        }
 
        String eventTypeBCode = entity.getEventTypeBCode();
        if (eventTypeBCode != null) {
            stmt.bindString(10, eventTypeBCode);
        }
 
        String eventTypeS = entity.getEventTypeS();
        if (eventTypeS != null) {
            stmt.bindString(11, eventTypeS);
        }
 
        String eventTypeSCode = entity.getEventTypeSCode();
        if (eventTypeSCode != null) {
            stmt.bindString(12, eventTypeSCode);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            // flightDate is ordinal 12 and is bound at 13, in the slot right before flightDateStr
            // at 14.
            stmt.bindString(13, flightDate);
        }
 
        String flightDateStr = entity.getFlightDateStr();
        if (flightDateStr != null) {
            stmt.bindString(14, flightDateStr);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(15, flightNo);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            // flightPlanId is bound as a string at 16, matching its TEXT column.
            stmt.bindString(16, flightPlanId);
        }
 
        String formSituation = entity.getFormSituation();
        if (formSituation != null) {
            stmt.bindString(17, formSituation);
        }
 
        String handleOpinion = entity.getHandleOpinion();
        if (handleOpinion != null) {
            stmt.bindString(18, handleOpinion);
        }
 
        String handleStatus = entity.getHandleStatus();
        if (handleStatus != null) {
            stmt.bindString(19, handleStatus);
        }
 
        String handleStatusCN = entity.getHandleStatusCN();
        if (handleStatusCN != null) {
            // A null handleStatusCN leaves parameter 20 NULL even when handleStatus at 19 is set;
            // each field is bound on its own.
            stmt.bindString(20, handleStatusCN);
        }
 
        String handleTime = entity.getHandleTime();
        if (handleTime != null) {
            stmt.bindString(21, handleTime);
        }
 
        String handleTimeStr = entity.getHandleTimeStr();
        if (handleTimeStr != null) {
            stmt.bindString(22, handleTimeStr);
        }
 
        String handleUserName = entity.getHandleUserName();
        if (handleUserName != null) {
            stmt.bindString(23, handleUserName);
        }
 
        String leaderUserCode = entity.getLeaderUserCode();
        if (leaderUserCode != null) {
            stmt.bindString(24, leaderUserCode);
        }
 
        String leaderUserName = entity.getLeaderUserName();
        if (leaderUserName != null) {
            stmt.bindString(25, leaderUserName);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(26, orgCode);
        }
 
        String reportSource = entity.getReportSource();
        if (reportSource != null) {
            stmt.bindString(27, reportSource);
        }
 
        String reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            stmt.bindString(28, reportStatus);
        }
 
        String reportStatusCN = entity.getReportStatusCN();
        if (reportStatusCN != null) {
            stmt.bindString(29, reportStatusCN);
        }
 
        String reportStewardCode = entity.getReportStewardCode();
        if (reportStewardCode != null) {
            stmt.bindString(30, reportStewardCode);
        }
 
        String reportStewardName = entity.getReportStewardName();
        if (reportStewardName != null) {
            stmt.bindString(31, reportStewardName);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            // reportTime, ordinal 31, goes to parameter 32; an off-by-one here would silently
            // write it into REPORT_TIME_STR.
            stmt.bindString(32, reportTime);
        }
 
        String reportTimeStr = entity.getReportTimeStr();
        if (reportTimeStr != null) {
            stmt.bindString(33, reportTimeStr);
        }
 
        String safetyEventCause = entity.getSafetyEventCause();
        if (safetyEventCause != null) {
            stmt.bindString(34, safetyEventCause);
        }
 
        String safetyEventEffect = entity.getSafetyEventEffect();
        if (safetyEventEffect != null) {
            stmt.bindString(35, safetyEventEffect);
        }
 
        String safetyEventPlace = entity.getSafetyEventPlace();
        if (safetyEventPlace != null) {
            stmt.bindString(36, safetyEventPlace);
        }
 
        String safetyEventStory = entity.getSafetyEventStory();
        if (safetyEventStory != null) {
            stmt.bindString(37, safetyEventStory);
        }
 
        String safetyEventTime = entity.getSafetyEventTime();
        if (safetyEventTime != null) {
            stmt.bindString(38, safetyEventTime);
        }
 
        String safetyEventTimeStr = entity.getSafetyEventTimeStr();
        if (safetyEventTimeStr != null) {
            // safetyEventTimeStr is ordinal 38 and parameter 39, directly after safetyEventTime at
            // 38.
            stmt.bindString(39, safetyEventTimeStr);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(40, solution);
        }
 
        String systemSource = entity.getSystemSource();
        if (systemSource != null) {
            stmt.bindString(41, systemSource);
        }
 
        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(42, validity);
        }
 
        String victimObject = entity.getVictimObject();
        if (victimObject != null) {
            stmt.bindString(43, victimObject);
        }
 
        String storeNventStatus = entity.getStoreNventStatus();
        if (storeNventStatus != null) {
            stmt.bindString(44, storeNventStatus);
        }
 
        String isItNew = entity.getIsItNew();
        if (isItNew != null) {
            // isItNew, ordinal 44, binds at 45.
            stmt.bindString(45, isItNew);
        }
 
        String isItNew1 = entity.getIsItNew1();
        if (isItNew1 != null) {
            // Parameter 46 is the last one and matches the table's 46 columns; a new column would
            // need a bind at 47 here and in the SQLiteStatement variant.
            stmt.bindString(46, isItNew1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SafetyEvent entity) {
        // Does the same binding for the platform statement type. Both variants must keep the same
        // indices and null checks, or the two write paths would store fields in different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // As in the other variant, a null id is left unbound so an insert gets a fresh id.
            stmt.bindLong(1, id);
        }
 
        String safetyEventId = entity.getSafetyEventId();
        if (safetyEventId != null) {
            stmt.bindString(2, safetyEventId);
        }
 
        String arrAirport = entity.getArrAirport();
        if (arrAirport != null) {
            stmt.bindString(3, arrAirport);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(4, carrier);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(5, creator);
        }
 
        String deptAirport = entity.getDeptAirport();
        if (deptAirport != null) {
            stmt.bindString(6, deptAirport);
        }
 
        String downLoadFilePath = entity.getDownLoadFilePath();
        if (downLoadFilePath != null) {
            stmt.bindString(7, downLoadFilePath);
        }
 
        String eventNo = entity.getEventNo();
        if (eventNo != null) {
            stmt.bindString(8, eventNo);
        }
 
        String eventTypeB = entity.getEventTypeB();
        if (eventTypeB != null) {
            stmt.bindString(9, eventTypeB);
        }
 
        String eventTypeBCode = entity.getEventTypeBCode();
        if (eventTypeBCode != null) {
            stmt.bindString(10, eventTypeBCode);
        }
 
        String eventTypeS = entity.getEventTypeS();
        if (eventTypeS != null) {
            stmt.bindString(11, eventTypeS);
        }
 
        String eventTypeSCode = entity.getEventTypeSCode();
        if (eventTypeSCode != null) {
            stmt.bindString(12, eventTypeSCode);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(13, flightDate);
        }
 
        String flightDateStr = entity.getFlightDateStr();
        if (flightDateStr != null) {
            stmt.bindString(14, flightDateStr);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(15, flightNo);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            // Bound at 16 as in the Database variant; the two index lists must stay identical
            // field for field.
            stmt.bindString(16, flightPlanId);
        }
 
        String formSituation = entity.getFormSituation();
        if (formSituation != null) {
            stmt.bindString(17, formSituation);
        }
 
        String handleOpinion = entity.getHandleOpinion();
        if (handleOpinion != null) {
            stmt.bindString(18, handleOpinion);
        }
 
        String handleStatus = entity.getHandleStatus();
        if (handleStatus != null) {
            stmt.bindString(19, handleStatus);
        }
 
        String handleStatusCN = entity.getHandleStatusCN();
        if (handleStatusCN != null) {
            stmt.bindString(20, handleStatusCN);
        }
 
        String handleTime = entity.getHandleTime();
        if (handleTime != null) {
            stmt.bindString(21, handleTime);
        }
 
        String handleTimeStr = entity.getHandleTimeStr();
        if (handleTimeStr != null) {
            stmt.bindString(22, handleTimeStr);
        }
 
        String handleUserName = entity.getHandleUserName();
        if (handleUserName != null) {
            stmt.bindString(23, handleUserName);
        }
 
        String leaderUserCode = entity.getLeaderUserCode();
        if (leaderUserCode != null) {
            stmt.bindString(24, leaderUserCode);
        }
 
        String leaderUserName = entity.getLeaderUserName();
        if (leaderUserName != null) {
            stmt.bindString(25, leaderUserName);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(26, orgCode);
        }
 
        String reportSource = entity.getReportSource();
        if (reportSource != null) {
            stmt.bindString(27, reportSource);
        }
 
        String reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            stmt.bindString(28, reportStatus);
        }
 
        String reportStatusCN = entity.getReportStatusCN();
        if (reportStatusCN != null) {
            stmt.bindString(29, reportStatusCN);
        }
 
        String reportStewardCode = entity.getReportStewardCode();
        if (reportStewardCode != null) {
            stmt.bindString(30, reportStewardCode);
        }
 
        String reportStewardName = entity.getReportStewardName();
        if (reportStewardName != null) {
            stmt.bindString(31, reportStewardName);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            stmt.bindString(32, reportTime);
        }
 
        String reportTimeStr = entity.getReportTimeStr();
        if (reportTimeStr != null) {
            stmt.bindString(33, reportTimeStr);
        }
 
        String safetyEventCause = entity.getSafetyEventCause();
        if (safetyEventCause != null) {
            stmt.bindString(34, safetyEventCause);
        }
 
        String safetyEventEffect = entity.getSafetyEventEffect();
        if (safetyEventEffect != null) {
            stmt.bindString(35, safetyEventEffect);
        }
 
        String safetyEventPlace = entity.getSafetyEventPlace();
        if (safetyEventPlace != null) {
            stmt.bindString(36, safetyEventPlace);
        }
 
        String safetyEventStory = entity.getSafetyEventStory();
        if (safetyEventStory != null) {
            stmt.bindString(37, safetyEventStory);
        }
 
        String safetyEventTime = entity.getSafetyEventTime();
        if (safetyEventTime != null) {
            stmt.bindString(38, safetyEventTime);
        }
 
        String safetyEventTimeStr = entity.getSafetyEventTimeStr();
        if (safetyEventTimeStr != null) {
            stmt.bindString(39, safetyEventTimeStr);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(40, solution);
        }
 
        String systemSource = entity.getSystemSource();
        if (systemSource != null) {
            stmt.bindString(41, systemSource);
        }
 
        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(42, validity);
        }
 
        String victimObject = entity.getVictimObject();
        if (victimObject != null) {
            stmt.bindString(43, victimObject);
        }
 
        String storeNventStatus = entity.getStoreNventStatus();
        if (storeNventStatus != null) {
            stmt.bindString(44, storeNventStatus);
        }
 
        String isItNew = entity.getIsItNew();
        if (isItNew != null) {
            stmt.bindString(45, isItNew);
        }
 
        String isItNew1 = entity.getIsItNew1();
        if (isItNew1 != null) {
            // The final bind at 46 closes the list; it must match the Database variant's last
            // index.
            stmt.bindString(46, isItNew1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, and returns null rather than 0 for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SafetyEvent readEntity(Cursor cursor, int offset) {
        // All 46 values are passed positionally in column order. Apart from the Long id they are
        // all String, so two swapped arguments compile without error but land in the wrong fields.
        // Each NULL column becomes null, never an empty string.
        SafetyEvent entity = new SafetyEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // safetyEventId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // arrAirport
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // carrier
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // creator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deptAirport
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downLoadFilePath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // eventNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // eventTypeB
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eventTypeBCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eventTypeS
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // eventTypeSCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // flightDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // flightDateStr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // flightNo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // flightPlanId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // formSituation
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // handleOpinion
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // handleStatus
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // handleStatusCN
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // handleTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // handleTimeStr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // handleUserName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // leaderUserCode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // leaderUserName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // orgCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // reportSource
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // reportStatus
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // reportStatusCN
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // reportStewardCode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // reportStewardName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // reportTime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // reportTimeStr
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // safetyEventCause
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // safetyEventEffect
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // safetyEventPlace
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // safetyEventStory
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // safetyEventTime
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // safetyEventTimeStr
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // solution
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // systemSource
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // validity
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // victimObject
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // storeNventStatus
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // isItNew
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45) // isItNew1
        );
        // The returned entity has the id the row holds, so later updates and deletes through this
        // DAO address that same row.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SafetyEvent entity, int offset) {
        // Overwrites every field in place, nulls included, so an entity that is refreshed from the
        // row drops any local changes not yet saved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSafetyEventId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArrAirport(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCarrier(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeptAirport(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownLoadFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEventNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEventTypeB(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEventTypeBCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEventTypeS(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEventTypeSCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFlightDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFlightDateStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFlightNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFlightPlanId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFormSituation(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHandleOpinion(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHandleStatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHandleStatusCN(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHandleTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHandleTimeStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHandleUserName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLeaderUserCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLeaderUserName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOrgCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setReportSource(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReportStatus(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReportStatusCN(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReportStewardCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setReportStewardName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setReportTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setReportTimeStr(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSafetyEventCause(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSafetyEventEffect(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSafetyEventPlace(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSafetyEventStory(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSafetyEventTime(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSafetyEventTimeStr(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSolution(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSystemSource(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setValidity(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setVictimObject(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setStoreNventStatus(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setIsItNew(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // The last setter reads offset + 45; with a nonzero offset the cursor must have at least
        // offset + 46 columns or this read fails.
        entity.setIsItNew1(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SafetyEvent entity, long rowId) {
        // With AUTOINCREMENT on _id, the rowId returned by the insert is the new _id, so after
        // insert the entity carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SafetyEvent entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(SafetyEvent entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert; greenDAO's save
        // uses this to choose an update over an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing safety_event rows be updated in place rather than only
        // inserted.
        return true;
    }
    
}

/*
 * Maps SafetyEventInfo objects to rows of the safety_event_info SQLite table, with a Long primary
 * key, by filling in the hooks of greenDAO's AbstractDao. Every one of the 51 fields has one fixed
 * position, and four places must agree on it: the ordinal in Properties, the column order in
 * createTable, the 1-based parameter index in both bindValues overloads, and the cursor offset in
 * both readEntity methods. On insert or update the base class calls bindValues to fill a prepared
 * statement. On query it calls readKey and readEntity to turn cursor rows back into objects, and
 * after an insert it calls updateKeyAfterInsert to write the new row id into the entity.
 * createTable and dropTable are static and need no DAO instance, so the schema can be set up
 * before any DAO exists.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.SafetyEventInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>SafetyEventInfo.class</strong>.
 */
@NBSInstrumented
public class SafetyEventInfoDao extends AbstractDao<SafetyEventInfo, Long> {

    /**
     * createTable and dropTable write this same name into their SQL literally. Nothing here builds
     * that SQL from this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "safety_event_info";

    /**
     * Properties of entity SafetyEventInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * Id passes true for the key flag. Its column is _id, the name Android's cursor adapters
         * look for. The ordinal doubles as the column's position in the table and in a query row,
         * so Id at ordinal 0 is read from cursor offset + 0 and bound as parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 ties this field to the second column of createTable, to statement parameter 2
         * in bindValues and to cursor column offset + 1 in readEntity. Every property below
         * follows the same pattern: position ordinal + 1 in the table, bind index ordinal + 1,
         * cursor column offset + ordinal.
         */
        public final static Property ArrAirport = new Property(1, String.class, "arrAirport", false, "ARR_AIRPORT");
        public final static Property BehaviorPersonInfos = new Property(2, String.class, "behaviorPersonInfos", false, "BEHAVIOR_PERSON_INFOS");
        public final static Property Carrier = new Property(3, String.class, "carrier", false, "CARRIER");
        public final static Property CivilAction = new Property(4, String.class, "civilAction", false, "CIVIL_ACTION");
        public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
        public final static Property DeptAirport = new Property(6, String.class, "deptAirport", false, "DEPT_AIRPORT");
        public final static Property DisposalUnit = new Property(7, String.class, "disposalUnit", false, "DISPOSAL_UNIT");
        /**
         * This column holds only a path string. This DAO never opens, reads or checks the file it
         * names.
         */
        public final static Property DownLoadFilePath = new Property(8, String.class, "downLoadFilePath", false, "DOWN_LOAD_FILE_PATH");
        public final static Property EventDescri = new Property(9, String.class, "eventDescri", false, "EVENT_DESCRI");
        public final static Property EventName = new Property(10, String.class, "eventName", false, "EVENT_NAME");
        public final static Property EventNo = new Property(11, String.class, "eventNo", false, "EVENT_NO");
        public final static Property EventTypeB = new Property(12, String.class, "eventTypeB", false, "EVENT_TYPE_B");
        /**
         * The column name is EVENT_TYPE_BCODE, with no underscore between B and CODE, and
         * EVENT_TYPE_SCODE at ordinal 15 is built the same way. Hand-written SQL that guesses
         * EVENT_TYPE_B_CODE would hit a missing column. Queries built from these Property objects
         * always use the exact name.
         */
        public final static Property EventTypeBCode = new Property(13, String.class, "eventTypeBCode", false, "EVENT_TYPE_BCODE");
        public final static Property EventTypeS = new Property(14, String.class, "eventTypeS", false, "EVENT_TYPE_S");
        public final static Property EventTypeSCode = new Property(15, String.class, "eventTypeSCode", false, "EVENT_TYPE_SCODE");
        /**
         * flightDate and flightDateStr are separate TEXT columns, and so are the reportTime,
         * safetyEventTime and handleTimeStr families below. Nothing in this DAO converts one into
         * another or parses them as dates, so each column stores exactly the string the entity
         * held.
         */
        public final static Property FlightDate = new Property(16, String.class, "flightDate", false, "FLIGHT_DATE");
        public final static Property FlightDateStr = new Property(17, String.class, "flightDateStr", false, "FLIGHT_DATE_STR");
        public final static Property FlightNo = new Property(18, String.class, "flightNo", false, "FLIGHT_NO");
        public final static Property FlightPlanId = new Property(19, String.class, "flightPlanId", false, "FLIGHT_PLAN_ID");
        public final static Property FormSituation = new Property(20, String.class, "formSituation", false, "FORM_SITUATION");
        public final static Property HandleOpinion = new Property(21, String.class, "handleOpinion", false, "HANDLE_OPINION");
        public final static Property HandleStatus = new Property(22, String.class, "handleStatus", false, "HANDLE_STATUS");
        /**
         * The capital letters CN form their own word in the column name, giving HANDLE_STATUS_CN.
         * REPORT_STATUS_CN at ordinal 34 follows the same rule.
         */
        public final static Property HandleStatusCN = new Property(23, String.class, "handleStatusCN", false, "HANDLE_STATUS_CN");
        public final static Property HandleTimeStr = new Property(24, String.class, "handleTimeStr", false, "HANDLE_TIME_STR");
        public final static Property HandleUser = new Property(25, String.class, "handleUser", false, "HANDLE_USER");
        public final static Property HandleUserName = new Property(26, String.class, "handleUserName", false, "HANDLE_USER_NAME");
        public final static Property InternalAccountability = new Property(27, String.class, "internalAccountability", false, "INTERNAL_ACCOUNTABILITY");
        public final static Property LastModifier = new Property(28, String.class, "lastModifier", false, "LAST_MODIFIER");
        public final static Property LeaderUserCode = new Property(29, String.class, "leaderUserCode", false, "LEADER_USER_CODE");
        public final static Property LeaderUserName = new Property(30, String.class, "leaderUserName", false, "LEADER_USER_NAME");
        public final static Property OrgCode = new Property(31, String.class, "orgCode", false, "ORG_CODE");
        public final static Property ReportSource = new Property(32, String.class, "reportSource", false, "REPORT_SOURCE");
        public final static Property ReportStatus = new Property(33, String.class, "reportStatus", false, "REPORT_STATUS");
        public final static Property ReportStatusCN = new Property(34, String.class, "reportStatusCN", false, "REPORT_STATUS_CN");
        public final static Property ReportStewardCode = new Property(35, String.class, "reportStewardCode", false, "REPORT_STEWARD_CODE");
        public final static Property ReportStewardName = new Property(36, String.class, "reportStewardName", false, "REPORT_STEWARD_NAME");
        public final static Property ReportTime = new Property(37, String.class, "reportTime", false, "REPORT_TIME");
        public final static Property ReportTimeStr = new Property(38, String.class, "reportTimeStr", false, "REPORT_TIME_STR");
        public final static Property SafetyEventCause = new Property(39, String.class, "safetyEventCause", false, "SAFETY_EVENT_CAUSE");
        public final static Property SafetyEventEffect = new Property(40, String.class, "safetyEventEffect", false, "SAFETY_EVENT_EFFECT");
        public final static Property SafetyEventFileList = new Property(41, String.class, "safetyEventFileList", false, "SAFETY_EVENT_FILE_LIST");
        public final static Property SafetyEventId = new Property(42, String.class, "safetyEventId", false, "SAFETY_EVENT_ID");
        public final static Property SafetyEventPlace = new Property(43, String.class, "safetyEventPlace", false, "SAFETY_EVENT_PLACE");
        public final static Property SafetyEventStory = new Property(44, String.class, "safetyEventStory", false, "SAFETY_EVENT_STORY");
        public final static Property SafetyEventTime = new Property(45, String.class, "safetyEventTime", false, "SAFETY_EVENT_TIME");
        public final static Property SafetyEventTimeStr = new Property(46, String.class, "safetyEventTimeStr", false, "SAFETY_EVENT_TIME_STR");
        public final static Property Solution = new Property(47, String.class, "solution", false, "SOLUTION");
        public final static Property SystemSource = new Property(48, String.class, "systemSource", false, "SYSTEM_SOURCE");
        public final static Property Validity = new Property(49, String.class, "validity", false, "VALIDITY");
        /**
         * Ordinal 50 is the last one, so a full row has 51 columns. A new field would take ordinal
         * 51, the 52nd position in createTable and bind index 52 in both bindValues methods, and
         * both readEntity methods would then have to read offset + 51.
         */
        public final static Property VictimObject = new Property(50, String.class, "victimObject", false, "VICTIM_OBJECT");
    }


    /**
     * Hands the DaoConfig to the base class, which takes the table's settings from it. No session
     * is attached in this form.
     */
    public SafetyEventInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Works like the one-argument constructor but also passes the session on to the base class,
     * which ties this DAO to that session.
     */
    public SafetyEventInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS
        // "safety_event_info" and does nothing when the table is already there. With false, it
        // starts CREATE TABLE "safety_event_info", and SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order, as the trailing numbers show, and
        // reordering them would shift every cursor position readEntity relies on. _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a new row id from
        // SQLite. Every other column is TEXT with no NOT NULL constraint, so any field may be
        // stored as NULL.
        String sql = "CREATE TABLE " + constraint + "\"safety_event_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARR_AIRPORT\" TEXT," + // 1: arrAirport
                "\"BEHAVIOR_PERSON_INFOS\" TEXT," + // 2: behaviorPersonInfos
                "\"CARRIER\" TEXT," + // 3: carrier
                "\"CIVIL_ACTION\" TEXT," + // 4: civilAction
                "\"CREATOR\" TEXT," + // 5: creator
                "\"DEPT_AIRPORT\" TEXT," + // 6: deptAirport
                "\"DISPOSAL_UNIT\" TEXT," + // 7: disposalUnit
                "\"DOWN_LOAD_FILE_PATH\" TEXT," + // 8: downLoadFilePath
                "\"EVENT_DESCRI\" TEXT," + // 9: eventDescri
                "\"EVENT_NAME\" TEXT," + // 10: eventName
                "\"EVENT_NO\" TEXT," + // 11: eventNo
                "\"EVENT_TYPE_B\" TEXT," + // 12: eventTypeB
                "\"EVENT_TYPE_BCODE\" TEXT," + // 13: eventTypeBCode
                "\"EVENT_TYPE_S\" TEXT," + // 14: eventTypeS
                "\"EVENT_TYPE_SCODE\" TEXT," + // 15: eventTypeSCode
                "\"FLIGHT_DATE\" TEXT," + // 16: flightDate
                "\"FLIGHT_DATE_STR\" TEXT," + // 17: flightDateStr
                "\"FLIGHT_NO\" TEXT," + // 18: flightNo
                "\"FLIGHT_PLAN_ID\" TEXT," + // 19: flightPlanId
                "\"FORM_SITUATION\" TEXT," + // 20: formSituation
                "\"HANDLE_OPINION\" TEXT," + // 21: handleOpinion
                "\"HANDLE_STATUS\" TEXT," + // 22: handleStatus
                "\"HANDLE_STATUS_CN\" TEXT," + // 23: handleStatusCN
                "\"HANDLE_TIME_STR\" TEXT," + // 24: handleTimeStr
                "\"HANDLE_USER\" TEXT," + // 25: handleUser
                "\"HANDLE_USER_NAME\" TEXT," + // 26: handleUserName
                "\"INTERNAL_ACCOUNTABILITY\" TEXT," + // 27: internalAccountability
                "\"LAST_MODIFIER\" TEXT," + // 28: lastModifier
                "\"LEADER_USER_CODE\" TEXT," + // 29: leaderUserCode
                "\"LEADER_USER_NAME\" TEXT," + // 30: leaderUserName
                "\"ORG_CODE\" TEXT," + // 31: orgCode
                "\"REPORT_SOURCE\" TEXT," + // 32: reportSource
                "\"REPORT_STATUS\" TEXT," + // 33: reportStatus
                "\"REPORT_STATUS_CN\" TEXT," + // 34: reportStatusCN
                "\"REPORT_STEWARD_CODE\" TEXT," + // 35: reportStewardCode
                "\"REPORT_STEWARD_NAME\" TEXT," + // 36: reportStewardName
                "\"REPORT_TIME\" TEXT," + // 37: reportTime
                "\"REPORT_TIME_STR\" TEXT," + // 38: reportTimeStr
                "\"SAFETY_EVENT_CAUSE\" TEXT," + // 39: safetyEventCause
                "\"SAFETY_EVENT_EFFECT\" TEXT," + // 40: safetyEventEffect
                "\"SAFETY_EVENT_FILE_LIST\" TEXT," + // 41: safetyEventFileList
                "\"SAFETY_EVENT_ID\" TEXT," + // 42: safetyEventId
                "\"SAFETY_EVENT_PLACE\" TEXT," + // 43: safetyEventPlace
                "\"SAFETY_EVENT_STORY\" TEXT," + // 44: safetyEventStory
                "\"SAFETY_EVENT_TIME\" TEXT," + // 45: safetyEventTime
                "\"SAFETY_EVENT_TIME_STR\" TEXT," + // 46: safetyEventTimeStr
                "\"SOLUTION\" TEXT," + // 47: solution
                "\"SYSTEM_SOURCE\" TEXT," + // 48: systemSource
                "\"VALIDITY\" TEXT," + // 49: validity
                "\"VICTIM_OBJECT\" TEXT);"; // 50: victimObject
        // Runs the DDL right away on the given database. Any SQLite error, such as an existing
        // table when ifNotExists is false, propagates out of this call to the caller.
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is ignored. With false, dropping a table that is not
        // there raises an error. All rows in the table are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"safety_event_info\"";
        // Runs right away on the given database. Following it with createTable(db, false) leaves
        // an empty table with the column layout above.
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the property with
     * ordinal n - 1, so id goes to 1 and victimObject to 51, and the statement's placeholders must
     * be in that same column order. A null field is not bound at all, which leaves its parameter
     * NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SafetyEventInfo entity) {
        // Statements may be reused across entities, so the old values are cleared first. Without
        // this step, a field that is null now would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets the AUTOINCREMENT _id column assign a new
        // row id on insert. A non-null id is written as given. Inserting an id that is already in
        // the table then either fails or replaces the row, depending on which insert statement is
        // used.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Example of the index rule: arrAirport has ordinal 1 in Properties and is bound at 2.
        // Only null is skipped; an empty string is still bound as an empty string, so it stays
        // distinct from NULL in the table.
        String arrAirport = entity.getArrAirport();
        if (arrAirport != null) {
            stmt.bindString(2, arrAirport);
        }
 
        String behaviorPersonInfos = entity.getBehaviorPersonInfos();
        if (behaviorPersonInfos != null) {
            stmt.bindString(3, behaviorPersonInfos);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(4, carrier);
        }
 
        String civilAction = entity.getCivilAction();
        if (civilAction != null) {
            stmt.bindString(5, civilAction);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }
 
        String deptAirport = entity.getDeptAirport();
        if (deptAirport != null) {
            stmt.bindString(7, deptAirport);
        }
 
        String disposalUnit = entity.getDisposalUnit();
        if (disposalUnit != null) {
            stmt.bindString(8, disposalUnit);
        }
 
        String downLoadFilePath = entity.getDownLoadFilePath();
        if (downLoadFilePath != null) {
            stmt.bindString(9, downLoadFilePath);
        }
 
        String eventDescri = entity.getEventDescri();
        if (eventDescri != null) {
            stmt.bindString(10, eventDescri);
        }
 
        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(11, eventName);
        }
 
        String eventNo = entity.getEventNo();
        if (eventNo != null) {
            stmt.bindString(12, eventNo);
        }
 
        String eventTypeB = entity.getEventTypeB();
        if (eventTypeB != null) {
            stmt.bindString(13, eventTypeB);
        }
 
        String eventTypeBCode = entity.getEventTypeBCode();
        if (eventTypeBCode != null) {
            stmt.bindString(14, eventTypeBCode);
        }
 
        String eventTypeS = entity.getEventTypeS();
        if (eventTypeS != null) {
            stmt.bindString(15, eventTypeS);
        }
 
        String eventTypeSCode = entity.getEventTypeSCode();
        if (eventTypeSCode != null) {
            stmt.bindString(16, eventTypeSCode);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(17, flightDate);
        }
 
        String flightDateStr = entity.getFlightDateStr();
        if (flightDateStr != null) {
            stmt.bindString(18, flightDateStr);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(19, flightNo);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindString(20, flightPlanId);
        }
 
        String formSituation = entity.getFormSituation();
        if (formSituation != null) {
            stmt.bindString(21, formSituation);
        }
 
        String handleOpinion = entity.getHandleOpinion();
        if (handleOpinion != null) {
            stmt.bindString(22, handleOpinion);
        }
 
        // handleStatus and handleStatusCN are bound independently, and nothing here keeps them
        // consistent with each other. Each is written exactly as the entity holds it.
        String handleStatus = entity.getHandleStatus();
        if (handleStatus != null) {
            stmt.bindString(23, handleStatus);
        }
 
        String handleStatusCN = entity.getHandleStatusCN();
        if (handleStatusCN != null) {
            stmt.bindString(24, handleStatusCN);
        }
 
        String handleTimeStr = entity.getHandleTimeStr();
        if (handleTimeStr != null) {
            stmt.bindString(25, handleTimeStr);
        }
 
        String handleUser = entity.getHandleUser();
        if (handleUser != null) {
            stmt.bindString(26, handleUser);
        }
 
        String handleUserName = entity.getHandleUserName();
        if (handleUserName != null) {
            stmt.bindString(27, handleUserName);
        }
 
        String internalAccountability = entity.getInternalAccountability();
        if (internalAccountability != null) {
            stmt.bindString(28, internalAccountability);
        }
 
        String lastModifier = entity.getLastModifier();
        if (lastModifier != null) {
            stmt.bindString(29, lastModifier);
        }
 
        String leaderUserCode = entity.getLeaderUserCode();
        if (leaderUserCode != null) {
            stmt.bindString(30, leaderUserCode);
        }
 
        String leaderUserName = entity.getLeaderUserName();
        if (leaderUserName != null) {
            stmt.bindString(31, leaderUserName);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(32, orgCode);
        }
 
        String reportSource = entity.getReportSource();
        if (reportSource != null) {
            stmt.bindString(33, reportSource);
        }
 
        String reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            stmt.bindString(34, reportStatus);
        }
 
        String reportStatusCN = entity.getReportStatusCN();
        if (reportStatusCN != null) {
            stmt.bindString(35, reportStatusCN);
        }
 
        String reportStewardCode = entity.getReportStewardCode();
        if (reportStewardCode != null) {
            stmt.bindString(36, reportStewardCode);
        }
 
        String reportStewardName = entity.getReportStewardName();
        if (reportStewardName != null) {
            stmt.bindString(37, reportStewardName);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            stmt.bindString(38, reportTime);
        }
 
        String reportTimeStr = entity.getReportTimeStr();
        if (reportTimeStr != null) {
            stmt.bindString(39, reportTimeStr);
        }
 
        String safetyEventCause = entity.getSafetyEventCause();
        if (safetyEventCause != null) {
            stmt.bindString(40, safetyEventCause);
        }
 
        String safetyEventEffect = entity.getSafetyEventEffect();
        if (safetyEventEffect != null) {
            stmt.bindString(41, safetyEventEffect);
        }
 
        // The file list is stored as one TEXT value. Whatever format the entity keeps inside that
        // string is written as is, with no splitting or parsing here.
        String safetyEventFileList = entity.getSafetyEventFileList();
        if (safetyEventFileList != null) {
            stmt.bindString(42, safetyEventFileList);
        }
 
        String safetyEventId = entity.getSafetyEventId();
        if (safetyEventId != null) {
            stmt.bindString(43, safetyEventId);
        }
 
        String safetyEventPlace = entity.getSafetyEventPlace();
        if (safetyEventPlace != null) {
            stmt.bindString(44, safetyEventPlace);
        }
 
        String safetyEventStory = entity.getSafetyEventStory();
        if (safetyEventStory != null) {
            stmt.bindString(45, safetyEventStory);
        }
 
        String safetyEventTime = entity.getSafetyEventTime();
        if (safetyEventTime != null) {
            stmt.bindString(46, safetyEventTime);
        }
 
        String safetyEventTimeStr = entity.getSafetyEventTimeStr();
        if (safetyEventTimeStr != null) {
            stmt.bindString(47, safetyEventTimeStr);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(48, solution);
        }
 
        String systemSource = entity.getSystemSource();
        if (systemSource != null) {
            stmt.bindString(49, systemSource);
        }
 
        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(50, validity);
        }
 
        // Index 51 is the highest this method binds and equals the 51 columns of the table. A
        // field added to the entity must get its own bind here, with the next index.
        String victimObject = entity.getVictimObject();
        if (victimObject != null) {
            stmt.bindString(51, victimObject);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the platform's own
     * SQLiteStatement. The two bodies must stay identical. Which one runs depends on the statement
     * type the base class holds, so any difference would make the stored row depend on that path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SafetyEventInfo entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // keep the previous entity's values wherever a field is now null.
        stmt.clearBindings();
 
        // As in the other overload, a null id leaves parameter 1 NULL so that SQLite assigns the
        // row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String arrAirport = entity.getArrAirport();
        if (arrAirport != null) {
            stmt.bindString(2, arrAirport);
        }
 
        String behaviorPersonInfos = entity.getBehaviorPersonInfos();
        if (behaviorPersonInfos != null) {
            stmt.bindString(3, behaviorPersonInfos);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(4, carrier);
        }
 
        String civilAction = entity.getCivilAction();
        if (civilAction != null) {
            stmt.bindString(5, civilAction);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }
 
        String deptAirport = entity.getDeptAirport();
        if (deptAirport != null) {
            stmt.bindString(7, deptAirport);
        }
 
        String disposalUnit = entity.getDisposalUnit();
        if (disposalUnit != null) {
            stmt.bindString(8, disposalUnit);
        }
 
        String downLoadFilePath = entity.getDownLoadFilePath();
        if (downLoadFilePath != null) {
            stmt.bindString(9, downLoadFilePath);
        }
 
        String eventDescri = entity.getEventDescri();
        if (eventDescri != null) {
            stmt.bindString(10, eventDescri);
        }
 
        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(11, eventName);
        }
 
        String eventNo = entity.getEventNo();
        if (eventNo != null) {
            stmt.bindString(12, eventNo);
        }
 
        String eventTypeB = entity.getEventTypeB();
        if (eventTypeB != null) {
            stmt.bindString(13, eventTypeB);
        }
 
        String eventTypeBCode = entity.getEventTypeBCode();
        if (eventTypeBCode != null) {
            stmt.bindString(14, eventTypeBCode);
        }
 
        String eventTypeS = entity.getEventTypeS();
        if (eventTypeS != null) {
            stmt.bindString(15, eventTypeS);
        }
 
        String eventTypeSCode = entity.getEventTypeSCode();
        if (eventTypeSCode != null) {
            stmt.bindString(16, eventTypeSCode);
        }
 
        String flightDate = entity.getFlightDate();
        if (flightDate != null) {
            stmt.bindString(17, flightDate);
        }
 
        String flightDateStr = entity.getFlightDateStr();
        if (flightDateStr != null) {
            stmt.bindString(18, flightDateStr);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            stmt.bindString(19, flightNo);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindString(20, flightPlanId);
        }
 
        String formSituation = entity.getFormSituation();
        if (formSituation != null) {
            stmt.bindString(21, formSituation);
        }
 
        String handleOpinion = entity.getHandleOpinion();
        if (handleOpinion != null) {
            stmt.bindString(22, handleOpinion);
        }
 
        String handleStatus = entity.getHandleStatus();
        if (handleStatus != null) {
            stmt.bindString(23, handleStatus);
        }
 
        String handleStatusCN = entity.getHandleStatusCN();
        if (handleStatusCN != null) {
            stmt.bindString(24, handleStatusCN);
        }
 
        String handleTimeStr = entity.getHandleTimeStr();
        if (handleTimeStr != null) {
            stmt.bindString(25, handleTimeStr);
        }
 
        String handleUser = entity.getHandleUser();
        if (handleUser != null) {
            stmt.bindString(26, handleUser);
        }
 
        String handleUserName = entity.getHandleUserName();
        if (handleUserName != null) {
            stmt.bindString(27, handleUserName);
        }
 
        String internalAccountability = entity.getInternalAccountability();
        if (internalAccountability != null) {
            stmt.bindString(28, internalAccountability);
        }
 
        String lastModifier = entity.getLastModifier();
        if (lastModifier != null) {
            stmt.bindString(29, lastModifier);
        }
 
        String leaderUserCode = entity.getLeaderUserCode();
        if (leaderUserCode != null) {
            stmt.bindString(30, leaderUserCode);
        }
 
        String leaderUserName = entity.getLeaderUserName();
        if (leaderUserName != null) {
            stmt.bindString(31, leaderUserName);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(32, orgCode);
        }
 
        String reportSource = entity.getReportSource();
        if (reportSource != null) {
            stmt.bindString(33, reportSource);
        }
 
        String reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            stmt.bindString(34, reportStatus);
        }
 
        String reportStatusCN = entity.getReportStatusCN();
        if (reportStatusCN != null) {
            stmt.bindString(35, reportStatusCN);
        }
 
        String reportStewardCode = entity.getReportStewardCode();
        if (reportStewardCode != null) {
            stmt.bindString(36, reportStewardCode);
        }
 
        String reportStewardName = entity.getReportStewardName();
        if (reportStewardName != null) {
            stmt.bindString(37, reportStewardName);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            stmt.bindString(38, reportTime);
        }
 
        String reportTimeStr = entity.getReportTimeStr();
        if (reportTimeStr != null) {
            stmt.bindString(39, reportTimeStr);
        }
 
        String safetyEventCause = entity.getSafetyEventCause();
        if (safetyEventCause != null) {
            stmt.bindString(40, safetyEventCause);
        }
 
        String safetyEventEffect = entity.getSafetyEventEffect();
        if (safetyEventEffect != null) {
            stmt.bindString(41, safetyEventEffect);
        }
 
        String safetyEventFileList = entity.getSafetyEventFileList();
        if (safetyEventFileList != null) {
            stmt.bindString(42, safetyEventFileList);
        }
 
        String safetyEventId = entity.getSafetyEventId();
        if (safetyEventId != null) {
            stmt.bindString(43, safetyEventId);
        }
 
        String safetyEventPlace = entity.getSafetyEventPlace();
        if (safetyEventPlace != null) {
            stmt.bindString(44, safetyEventPlace);
        }
 
        String safetyEventStory = entity.getSafetyEventStory();
        if (safetyEventStory != null) {
            stmt.bindString(45, safetyEventStory);
        }
 
        String safetyEventTime = entity.getSafetyEventTime();
        if (safetyEventTime != null) {
            stmt.bindString(46, safetyEventTime);
        }
 
        String safetyEventTimeStr = entity.getSafetyEventTimeStr();
        if (safetyEventTimeStr != null) {
            stmt.bindString(47, safetyEventTimeStr);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(48, solution);
        }
 
        String systemSource = entity.getSystemSource();
        if (systemSource != null) {
            stmt.bindString(49, systemSource);
        }
 
        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(50, validity);
        }
 
        // The last bind uses index 51, matching the other overload. Adding a field means adding
        // its bind in both methods, with the same index in each.
        String victimObject = entity.getVictimObject();
        if (victimObject != null) {
            stmt.bindString(51, victimObject);
        }
    }

    /**
     * Reads only the key column, at offset + 0, for when the base class needs the id without
     * building a whole entity. isNull is checked first, so a NULL _id comes back as null rather
     * than whatever getLong would give for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row at the cursor's current position, which must already be a
     * valid row. offset is where this table's columns start in that row: 0 for a plain query, and
     * larger when other columns come first, as in a joined query. With offset 10, id is read from
     * column 10 and victimObject from column 60.
     */
    @Override
    public SafetyEventInfo readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor in Properties ordinal order, so the constructor's
        // parameter order must match. Every argument except id is a String, so a swap would still
        // compile and quietly put values in the wrong fields. Each column is checked with isNull
        // first, so a NULL stays null in the entity.
        SafetyEventInfo entity = new SafetyEventInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // arrAirport
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // behaviorPersonInfos
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // carrier
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // civilAction
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creator
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deptAirport
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // disposalUnit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // downLoadFilePath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eventDescri
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eventName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // eventNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // eventTypeB
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // eventTypeBCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // eventTypeS
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // eventTypeSCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // flightDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // flightDateStr
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // flightNo
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // flightPlanId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // formSituation
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // handleOpinion
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // handleStatus
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // handleStatusCN
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // handleTimeStr
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // handleUser
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // handleUserName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // internalAccountability
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // lastModifier
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // leaderUserCode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // leaderUserName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // orgCode
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // reportSource
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // reportStatus
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // reportStatusCN
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // reportStewardCode
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // reportStewardName
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // reportTime
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // reportTimeStr
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // safetyEventCause
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // safetyEventEffect
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // safetyEventFileList
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // safetyEventId
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // safetyEventPlace
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // safetyEventStory
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // safetyEventTime
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // safetyEventTimeStr
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // solution
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // systemSource
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // validity
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50) // victimObject
        );
        // The entity is returned without further checks. A row whose _id is NULL gives an entity
        // with a null id, and hasKey then reports false for it.
        return entity;
    }
     
    /**
     * Refills an existing entity from the row instead of creating a new one, using the same offset
     * rule as the other readEntity. Every field is overwritten, with null wherever the column is
     * NULL, so afterwards the entity mirrors the row and keeps none of its earlier values.
     */
    @Override
    public void readEntity(Cursor cursor, SafetyEventInfo entity, int offset) {
        // The id is set from the row as well, so an entity passed in with a different id takes on
        // the row's id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArrAirport(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBehaviorPersonInfos(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCarrier(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCivilAction(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeptAirport(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisposalUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownLoadFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEventDescri(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEventName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEventNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEventTypeB(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEventTypeBCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEventTypeS(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEventTypeSCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFlightDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFlightDateStr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFlightNo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFlightPlanId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFormSituation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHandleOpinion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHandleStatus(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHandleStatusCN(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHandleTimeStr(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHandleUser(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHandleUserName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The setters run in ordinal order like the constructor call above. Here the order of the
        // calls does not matter, but each setter must read its own ordinal, for example
        // internalAccountability from offset + 27.
        entity.setInternalAccountability(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLastModifier(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLeaderUserCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLeaderUserName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOrgCode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setReportSource(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setReportStatus(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setReportStatusCN(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setReportStewardCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setReportStewardName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setReportTime(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setReportTimeStr(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSafetyEventCause(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSafetyEventEffect(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSafetyEventFileList(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSafetyEventId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSafetyEventPlace(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSafetyEventStory(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSafetyEventTime(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSafetyEventTimeStr(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSolution(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSystemSource(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setValidity(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // The last column is offset + 50, so this method reads 51 columns in total, the same span
        // createTable defines.
        entity.setVictimObject(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned, which for this table is the _id
     * value. For example, if SQLite gives the new row id 8, the entity's id becomes 8 and 8 is
     * returned as the key. Later updates and deletes by key then reach the row just inserted.
     */
    @Override
    protected final Long updateKeyAfterInsert(SafetyEventInfo entity, long rowId) {
        // Overwrites any id the entity already had. For an insert with an explicit id, the row id
        // equals that id, so the value stays the same.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Accepts null: a null entity gives a null key instead of an exception. An entity whose id was
     * never set also gives null.
     */
    @Override
    public Long getKey(SafetyEventInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the entity directly, so the entity must not be null. It
     * returns true as soon as an id is set, whether or not a row with that id exists in the table.
     */
    @Override    
    public boolean hasKey(SafetyEventInfo entity) {
        return entity.getId() != null;
    }

    /**
     * The base class reads this flag to decide whether entities of this type may be changed after
     * they are stored. Here it is always true, so no code in the base class that checks it treats
     * this table as read-only.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

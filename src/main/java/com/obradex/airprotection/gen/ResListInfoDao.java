/*
 * Maps ResListInfo objects to rows of the customer_health_info table and back, for the greenDAO
 * AbstractDao base class that builds and runs the SQL. Apart from the auto-incremented key, all 37
 * fields are Strings stored in TEXT columns, so the DAO never converts or checks their contents.
 * Writes go through one of the two bindValues overloads and reads through readKey or one of the
 * readEntity methods, which the base class calls during insert, update, load and query. Properties
 * ordinals, the CREATE TABLE column order, both bind sequences and both read sequences must stay
 * aligned; because every column is text, a misplaced field would not fail but would store its
 * value in the wrong column.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.ResListInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>ResListInfo.class</strong>.
 */
@NBSInstrumented
public class ResListInfoDao extends AbstractDao<ResListInfo, Long> {

    /**
     * The table name does not follow the entity class name, so any hand-written SQL or schema
     * change has to use this value rather than one built from ResListInfo.
     */
    public static final String TABLENAME = "customer_health_info";

    /**
     * Properties of entity ResListInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in the "_id" column; the true flag marks it as the key used
         * by readKey, getKey and updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public final static Property IdNo = new Property(2, String.class, "idNo", false, "ID_NO");
        public final static Property Gender = new Property(3, String.class, "gender", false, "GENDER");
        /**
         * Age is a String in a TEXT column, so ordering or comparing on it through QueryBuilder is
         * done as text: "9" sorts after "10".
         */
        public final static Property Age = new Property(4, String.class, "age", false, "AGE");
        public final static Property DesCity = new Property(5, String.class, "desCity", false, "DES_CITY");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property FlightNo = new Property(9, String.class, "flightNo", false, "FLIGHT_NO");
        /**
         * DepDt is text as well, so any date order a query gets from it depends entirely on the
         * format of the strings written.
         */
        public final static Property DepDt = new Property(10, String.class, "depDt", false, "DEP_DT");
        public final static Property OriEng = new Property(11, String.class, "oriEng", false, "ORI_ENG");
        public final static Property DesEng = new Property(12, String.class, "desEng", false, "DES_ENG");
        public final static Property SeatNo = new Property(13, String.class, "seatNo", false, "SEAT_NO");
        /**
         * Questionnaires and QuestionnaireMap at ordinal 25 are separate text columns; the DAO
         * stores each as one string and never parses either.
         */
        public final static Property Questionnaires = new Property(14, String.class, "questionnaires", false, "QUESTIONNAIRES");
        public final static Property Other = new Property(15, String.class, "other", false, "OTHER");
        public final static Property Remark = new Property(16, String.class, "remark", false, "REMARK");
        public final static Property IdType = new Property(17, String.class, "idType", false, "ID_TYPE");
        public final static Property Household = new Property(18, String.class, "household", false, "HOUSEHOLD");
        public final static Property PpIssuePlace = new Property(19, String.class, "ppIssuePlace", false, "PP_ISSUE_PLACE");
        public final static Property Province = new Property(20, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(21, String.class, "city", false, "CITY");
        public final static Property County = new Property(22, String.class, "county", false, "COUNTY");
        /**
         * TransferFlag is text, so a query on it must compare against the exact string the entity
         * holds rather than a boolean.
         */
        public final static Property TransferFlag = new Property(23, String.class, "transferFlag", false, "TRANSFER_FLAG");
        public final static Property TransferFlight = new Property(24, String.class, "transferFlight", false, "TRANSFER_FLIGHT");
        public final static Property QuestionnaireMap = new Property(25, String.class, "questionnaireMap", false, "QUESTIONNAIRE_MAP");
        /**
         * BirthDate is text like DepDt; ordering on it is by the characters of the stored string.
         */
        public final static Property BirthDate = new Property(26, String.class, "birthDate", false, "BIRTH_DATE");
        public final static Property InOutType = new Property(27, String.class, "inOutType", false, "IN_OUT_TYPE");
        public final static Property Nationality = new Property(28, String.class, "nationality", false, "NATIONALITY");
        public final static Property ResidentCity = new Property(29, String.class, "residentCity", false, "RESIDENT_CITY");
        public final static Property CustomsRlst = new Property(30, String.class, "customsRlst", false, "CUSTOMS_RLST");
        public final static Property CustomsInfo = new Property(31, String.class, "customsInfo", false, "CUSTOMS_INFO");
        public final static Property WorkUnit = new Property(32, String.class, "workUnit", false, "WORK_UNIT");
        public final static Property TicketNo = new Property(33, String.class, "ticketNo", false, "TICKET_NO");
        public final static Property TicketStatus = new Property(34, String.class, "ticketStatus", false, "TICKET_STATUS");
        public final static Property Cabin = new Property(35, String.class, "cabin", false, "CABIN");
        /**
         * IfWrite is also text, so filtering on it needs the exact stored string.
         */
        public final static Property IfWrite = new Property(36, String.class, "ifWrite", false, "IF_WRITE");
        /**
         * Line is the last ordinal, 37, which makes 38 columns in all and 38 the highest bind
         * position.
         */
        public final static Property Line = new Property(37, String.class, "line", false, "LINE");
    }


    public ResListInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ResListInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with no id bound gets a new
        // row id that is never reused; every other column is TEXT with no NOT NULL, so any field
        // may be stored as NULL, age and dates included.
        String sql = "CREATE TABLE " + constraint + "\"customer_health_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FULL_NAME\" TEXT," + // 1: fullName
                "\"ID_NO\" TEXT," + // 2: idNo
                "\"GENDER\" TEXT," + // 3: gender
                "\"AGE\" TEXT," + // 4: age
                "\"DES_CITY\" TEXT," + // 5: desCity
                "\"ADDRESS\" TEXT," + // 6: address
                "\"MOBILE\" TEXT," + // 7: mobile
                "\"EMAIL\" TEXT," + // 8: email
                "\"FLIGHT_NO\" TEXT," + // 9: flightNo
                "\"DEP_DT\" TEXT," + // 10: depDt
                "\"ORI_ENG\" TEXT," + // 11: oriEng
                "\"DES_ENG\" TEXT," + // 12: desEng
                "\"SEAT_NO\" TEXT," + // 13: seatNo
                "\"QUESTIONNAIRES\" TEXT," + // 14: questionnaires
                "\"OTHER\" TEXT," + // 15: other
                "\"REMARK\" TEXT," + // 16: remark
                "\"ID_TYPE\" TEXT," + // 17: idType
                "\"HOUSEHOLD\" TEXT," + // 18: household
                "\"PP_ISSUE_PLACE\" TEXT," + // 19: ppIssuePlace
                "\"PROVINCE\" TEXT," + // 20: province
                "\"CITY\" TEXT," + // 21: city
                "\"COUNTY\" TEXT," + // 22: county
                "\"TRANSFER_FLAG\" TEXT," + // 23: transferFlag
                "\"TRANSFER_FLIGHT\" TEXT," + // 24: transferFlight
                "\"QUESTIONNAIRE_MAP\" TEXT," + // 25: questionnaireMap
                "\"BIRTH_DATE\" TEXT," + // 26: birthDate
                "\"IN_OUT_TYPE\" TEXT," + // 27: inOutType
                "\"NATIONALITY\" TEXT," + // 28: nationality
                "\"RESIDENT_CITY\" TEXT," + // 29: residentCity
                "\"CUSTOMS_RLST\" TEXT," + // 30: customsRlst
                "\"CUSTOMS_INFO\" TEXT," + // 31: customsInfo
                "\"WORK_UNIT\" TEXT," + // 32: workUnit
                "\"TICKET_NO\" TEXT," + // 33: ticketNo
                "\"TICKET_STATUS\" TEXT," + // 34: ticketStatus
                "\"CABIN\" TEXT," + // 35: cabin
                "\"IF_WRITE\" TEXT," + // 36: ifWrite
                "\"LINE\" TEXT);"; // 37: line
        // Runs the statement at once; without IF NOT EXISTS it fails when the table is already
        // there.
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row with the table; with ifExists false a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"customer_health_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResListInfo entity) {
        // The statement is reused between entities, and a null field skips its bind, so clearing
        // first is what leaves that parameter NULL instead of carrying over the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Positions are 1-based and equal the Properties ordinal plus one: id, ordinal 0,
            // binds at 1.
            stmt.bindLong(1, id);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }
 
        String idNo = entity.getIdNo();
        if (idNo != null) {
            // idNo is ordinal 2 and binds at 3; the same plus-one rule holds for every field down
            // to line at 38.
            stmt.bindString(3, idNo);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        String age = entity.getAge();
        if (age != null) {
            // Age is bound as a string, so an age of "25" is stored as the text "25", not the
            // number 25.
            stmt.bindString(5, age);
        }
 
        String desCity = entity.getDesCity();
        if (desCity != null) {
            stmt.bindString(6, desCity);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            // flightNo is ordinal 9 and binds at 10, the column FLIGHT_NO in the tenth place of
            // the CREATE TABLE list.
            stmt.bindString(10, flightNo);
        }
 
        String depDt = entity.getDepDt();
        if (depDt != null) {
            stmt.bindString(11, depDt);
        }
 
        String oriEng = entity.getOriEng();
        if (oriEng != null) {
            stmt.bindString(12, oriEng);
        }
 
        String desEng = entity.getDesEng();
        if (desEng != null) {
            stmt.bindString(13, desEng);
        }
 
        String seatNo = entity.getSeatNo();
        if (seatNo != null) {
            stmt.bindString(14, seatNo);
        }
 
        String questionnaires = entity.getQuestionnaires();
        if (questionnaires != null) {
            // The questionnaires string is stored as a single value whatever its length or
            // content; nothing is split or checked here.
            stmt.bindString(15, questionnaires);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(16, other);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
 
        String idType = entity.getIdType();
        if (idType != null) {
            stmt.bindString(18, idType);
        }
 
        String household = entity.getHousehold();
        if (household != null) {
            stmt.bindString(19, household);
        }
 
        String ppIssuePlace = entity.getPpIssuePlace();
        if (ppIssuePlace != null) {
            stmt.bindString(20, ppIssuePlace);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            // province, city and county bind at 21, 22 and 23, matching ordinals 20 to 22.
            stmt.bindString(21, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(22, city);
        }
 
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(23, county);
        }
 
        String transferFlag = entity.getTransferFlag();
        if (transferFlag != null) {
            // transferFlag is ordinal 23 and binds at 24, just before transferFlight at 25.
            stmt.bindString(24, transferFlag);
        }
 
        String transferFlight = entity.getTransferFlight();
        if (transferFlight != null) {
            stmt.bindString(25, transferFlight);
        }
 
        String questionnaireMap = entity.getQuestionnaireMap();
        if (questionnaireMap != null) {
            // questionnaireMap is ordinal 25 and binds at 26; since neighbouring columns are all
            // text, binding it one place off would store it in another column without any error.
            stmt.bindString(26, questionnaireMap);
        }
 
        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(27, birthDate);
        }
 
        String inOutType = entity.getInOutType();
        if (inOutType != null) {
            stmt.bindString(28, inOutType);
        }
 
        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(29, nationality);
        }
 
        String residentCity = entity.getResidentCity();
        if (residentCity != null) {
            stmt.bindString(30, residentCity);
        }
 
        String customsRlst = entity.getCustomsRlst();
        if (customsRlst != null) {
            // customsRlst binds at 31 and customsInfo at 32, ordinals 30 and 31.
            stmt.bindString(31, customsRlst);
        }
 
        String customsInfo = entity.getCustomsInfo();
        if (customsInfo != null) {
            stmt.bindString(32, customsInfo);
        }
 
        String workUnit = entity.getWorkUnit();
        if (workUnit != null) {
            stmt.bindString(33, workUnit);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(34, ticketNo);
        }
 
        String ticketStatus = entity.getTicketStatus();
        if (ticketStatus != null) {
            stmt.bindString(35, ticketStatus);
        }
 
        String cabin = entity.getCabin();
        if (cabin != null) {
            stmt.bindString(36, cabin);
        }
 
        String ifWrite = entity.getIfWrite();
        if (ifWrite != null) {
            stmt.bindString(37, ifWrite);
        }
 
        String line = entity.getLine();
        if (line != null) {
            // line binds at 38, the last parameter; the insert or update statement the base class
            // prepares must have all 38 parameters for this bind to succeed.
            stmt.bindString(38, line);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android statement; a field
     * added, removed or moved in one must change the same way in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResListInfo entity) {
        // Clearing is needed here for the same reason: skipped null fields must end up NULL, not
        // hold an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            // Positions follow the same ordinal-plus-one rule as the other overload, fullName at
            // 2.
            stmt.bindString(2, fullName);
        }
 
        String idNo = entity.getIdNo();
        if (idNo != null) {
            stmt.bindString(3, idNo);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
 
        String desCity = entity.getDesCity();
        if (desCity != null) {
            stmt.bindString(6, desCity);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String flightNo = entity.getFlightNo();
        if (flightNo != null) {
            // flightNo at 10 here too; both overloads must give each field the same position.
            stmt.bindString(10, flightNo);
        }
 
        String depDt = entity.getDepDt();
        if (depDt != null) {
            stmt.bindString(11, depDt);
        }
 
        String oriEng = entity.getOriEng();
        if (oriEng != null) {
            stmt.bindString(12, oriEng);
        }
 
        String desEng = entity.getDesEng();
        if (desEng != null) {
            stmt.bindString(13, desEng);
        }
 
        String seatNo = entity.getSeatNo();
        if (seatNo != null) {
            stmt.bindString(14, seatNo);
        }
 
        String questionnaires = entity.getQuestionnaires();
        if (questionnaires != null) {
            stmt.bindString(15, questionnaires);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(16, other);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
 
        String idType = entity.getIdType();
        if (idType != null) {
            stmt.bindString(18, idType);
        }
 
        String household = entity.getHousehold();
        if (household != null) {
            stmt.bindString(19, household);
        }
 
        String ppIssuePlace = entity.getPpIssuePlace();
        if (ppIssuePlace != null) {
            stmt.bindString(20, ppIssuePlace);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(21, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(22, city);
        }
 
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(23, county);
        }
 
        String transferFlag = entity.getTransferFlag();
        if (transferFlag != null) {
            stmt.bindString(24, transferFlag);
        }
 
        String transferFlight = entity.getTransferFlight();
        if (transferFlight != null) {
            stmt.bindString(25, transferFlight);
        }
 
        String questionnaireMap = entity.getQuestionnaireMap();
        if (questionnaireMap != null) {
            stmt.bindString(26, questionnaireMap);
        }
 
        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(27, birthDate);
        }
 
        String inOutType = entity.getInOutType();
        if (inOutType != null) {
            stmt.bindString(28, inOutType);
        }
 
        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(29, nationality);
        }
 
        String residentCity = entity.getResidentCity();
        if (residentCity != null) {
            stmt.bindString(30, residentCity);
        }
 
        String customsRlst = entity.getCustomsRlst();
        if (customsRlst != null) {
            stmt.bindString(31, customsRlst);
        }
 
        String customsInfo = entity.getCustomsInfo();
        if (customsInfo != null) {
            stmt.bindString(32, customsInfo);
        }
 
        String workUnit = entity.getWorkUnit();
        if (workUnit != null) {
            stmt.bindString(33, workUnit);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(34, ticketNo);
        }
 
        String ticketStatus = entity.getTicketStatus();
        if (ticketStatus != null) {
            stmt.bindString(35, ticketStatus);
        }
 
        String cabin = entity.getCabin();
        if (cabin != null) {
            stmt.bindString(36, cabin);
        }
 
        String ifWrite = entity.getIfWrite();
        if (ifWrite != null) {
            stmt.bindString(37, ifWrite);
        }
 
        String line = entity.getLine();
        if (line != null) {
            // Position 38 is again the last; both overloads end on the same column.
            stmt.bindString(38, line);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so the key is read at offset +
        // 0; a NULL _id gives null, so a row without a key is not read as key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ResListInfo readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal: with offset 0 line is column 37, and with
        // offset 10 id is column 10 and line column 47; a NULL column becomes a null field, and
        // the constructor arguments follow ordinal order.
        ResListInfo entity = new ResListInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // age
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desCity
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobile
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // flightNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // depDt
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // oriEng
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // desEng
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // seatNo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // questionnaires
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // other
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remark
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // idType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // household
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ppIssuePlace
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // province
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // city
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // county
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // transferFlag
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // transferFlight
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // questionnaireMap
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // birthDate
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // inOutType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // nationality
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // residentCity
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // customsRlst
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // customsInfo
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // workUnit
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // ticketNo
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ticketStatus
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // cabin
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // ifWrite
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // line
        );
        // A new entity is built on every call; nothing here caches or reuses instances.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResListInfo entity, int offset) {
        // Fills an existing entity in place, setting each field to null when its column is NULL,
        // so stale values do not survive a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Age comes back as the stored text, so "25" is returned as the string "25".
        entity.setAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFlightNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDepDt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOriEng(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDesEng(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSeatNo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQuestionnaires(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOther(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIdType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHousehold(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPpIssuePlace(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProvince(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCity(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCounty(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTransferFlag(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTransferFlight(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // questionnaireMap is read at offset + 25, the same ordinal it was bound from at position
        // 26.
        entity.setQuestionnaireMap(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBirthDate(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setInOutType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setNationality(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setResidentCity(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCustomsRlst(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCustomsInfo(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setWorkUnit(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTicketNo(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTicketStatus(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCabin(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIfWrite(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // line is read at offset + 37, the last column of this table in the cursor.
        entity.setLine(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ResListInfo entity, long rowId) {
        // Stores the row id SQLite assigned on insert, so an entity inserted with a null id
        // afterwards holds that id, for example 108.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ResListInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ResListInfo entity) {
        // Any non-null id counts as a key, including 0.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh rows of this table.
        return true;
    }
    
}

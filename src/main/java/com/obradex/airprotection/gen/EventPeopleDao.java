/*
 * Maps EventPeople objects to rows of the event_people table: a Long id key in an autoincrement
 * _id column plus twenty nullable TEXT columns. Properties fixes each field's ordinal and column
 * name, and createTable and dropTable manage the table. bindValues copies an entity into statement
 * slots, while readKey and the two readEntity methods rebuild keys and objects from a cursor row.
 * For every field, the ordinal, the bind index minus one and the cursor offset must be the same
 * number, and nothing checks that they agree. After an insert, updateKeyAfterInsert stores the row
 * id the database chose back into the entity.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.EventPeople;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>EventPeople.class</strong>.
 */
@NBSInstrumented
public class EventPeopleDao extends AbstractDao<EventPeople, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal instead of reading this
     * field, so a rename must change all three places.
     */
    public static final String TABLENAME = "event_people";

    /**
     * Properties of entity EventPeople.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks id as the primary key, stored in column _id. Every
         * other property passes false.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BehaviorPersonId = new Property(1, String.class, "behaviorPersonId", false, "BEHAVIOR_PERSON_ID");
        /**
         * birthday and birthdayStr are separate TEXT columns at ordinals 2 and 3. This class never
         * derives one from the other.
         */
        public final static Property Birthday = new Property(2, String.class, "birthday", false, "BIRTHDAY");
        public final static Property BirthdayStr = new Property(3, String.class, "birthdayStr", false, "BIRTHDAY_STR");
        public final static Property Career = new Property(4, String.class, "career", false, "CAREER");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Creator = new Property(6, String.class, "creator", false, "CREATOR");
        public final static Property FamilyAddress = new Property(7, String.class, "familyAddress", false, "FAMILY_ADDRESS");
        public final static Property IdCode = new Property(8, String.class, "idCode", false, "ID_CODE");
        public final static Property IllegalRecord = new Property(9, String.class, "illegalRecord", false, "ILLEGAL_RECORD");
        /**
         * isExistsBlackList is TEXT, not a boolean, so whatever string the entity holds is stored
         * and read back unchanged.
         */
        public final static Property IsExistsBlackList = new Property(10, String.class, "isExistsBlackList", false, "IS_EXISTS_BLACK_LIST");
        public final static Property LastModifier = new Property(11, String.class, "lastModifier", false, "LAST_MODIFIER");
        public final static Property LastModifyTime = new Property(12, String.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
        public final static Property Name = new Property(13, String.class, "name", false, "NAME");
        public final static Property Nation = new Property(14, String.class, "nation", false, "NATION");
        public final static Property Nationality = new Property(15, String.class, "nationality", false, "NATIONALITY");
        /**
         * safetyEventId is plain TEXT. createTable declares no foreign key, so no row in another
         * table has to exist for it.
         */
        public final static Property SafetyEventId = new Property(16, String.class, "safetyEventId", false, "SAFETY_EVENT_ID");
        public final static Property Sex = new Property(17, String.class, "sex", false, "SEX");
        public final static Property Validity = new Property(18, String.class, "validity", false, "VALIDITY");
        public final static Property WorkUnit = new Property(19, String.class, "workUnit", false, "WORK_UNIT");
        /**
         * Ordinal 20 is the last, so a row has 21 columns and the highest bind index is 21.
         */
        public final static Property StorePeopleStatus = new Property(20, String.class, "storePeopleStatus", false, "STORE_PEOPLE_STATUS");
    }


    public EventPeopleDao(DaoConfig config) {
        // Both constructors pass their arguments straight to the base class; nothing else is set
        // up here.
        super(config);
    }
    
    public EventPeopleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "event_people",
        // so running it against an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"event_people\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BEHAVIOR_PERSON_ID\" TEXT," + // 1: behaviorPersonId
                "\"BIRTHDAY\" TEXT," + // 2: birthday
                "\"BIRTHDAY_STR\" TEXT," + // 3: birthdayStr
                "\"CAREER\" TEXT," + // 4: career
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"CREATOR\" TEXT," + // 6: creator
                "\"FAMILY_ADDRESS\" TEXT," + // 7: familyAddress
                "\"ID_CODE\" TEXT," + // 8: idCode
                "\"ILLEGAL_RECORD\" TEXT," + // 9: illegalRecord
                "\"IS_EXISTS_BLACK_LIST\" TEXT," + // 10: isExistsBlackList
                "\"LAST_MODIFIER\" TEXT," + // 11: lastModifier
                "\"LAST_MODIFY_TIME\" TEXT," + // 12: lastModifyTime
                "\"NAME\" TEXT," + // 13: name
                "\"NATION\" TEXT," + // 14: nation
                "\"NATIONALITY\" TEXT," + // 15: nationality
                "\"SAFETY_EVENT_ID\" TEXT," + // 16: safetyEventId
                "\"SEX\" TEXT," + // 17: sex
                "\"VALIDITY\" TEXT," + // 18: validity
                "\"WORK_UNIT\" TEXT," + // 19: workUnit
                "\"STORE_PEOPLE_STATUS\" TEXT);"; // 20: storePeopleStatus
        // Only _id carries a constraint. INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign a
        // rowid that is never reused when id is left unbound, and every TEXT column accepts NULL.
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes its rows with it. With ifExists false, a missing table
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"event_people\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EventPeople entity) {
        // Bindings persist on a statement across executions. Because a null field below is simply
        // skipped, without this clear the slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so an insert stores NULL into _id and SQLite picks the
        // next row id. An id that is set is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String behaviorPersonId = entity.getBehaviorPersonId();
        if (behaviorPersonId != null) {
            // Bind slots are 1-based, one above the Properties ordinal: behaviorPersonId has
            // ordinal 1 and binds at 2.
            stmt.bindString(2, behaviorPersonId);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(3, birthday);
        }
 
        String birthdayStr = entity.getBirthdayStr();
        if (birthdayStr != null) {
            stmt.bindString(4, birthdayStr);
        }
 
        String career = entity.getCareer();
        if (career != null) {
            stmt.bindString(5, career);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(7, creator);
        }
 
        String familyAddress = entity.getFamilyAddress();
        if (familyAddress != null) {
            stmt.bindString(8, familyAddress);
        }
 
        String idCode = entity.getIdCode();
        if (idCode != null) {
            stmt.bindString(9, idCode);
        }
 
        String illegalRecord = entity.getIllegalRecord();
        if (illegalRecord != null) {
            // illegalRecord, ordinal 9, binds at slot 10 and is read back from offset + 9.
            stmt.bindString(10, illegalRecord);
        }
 
        String isExistsBlackList = entity.getIsExistsBlackList();
        if (isExistsBlackList != null) {
            stmt.bindString(11, isExistsBlackList);
        }
 
        String lastModifier = entity.getLastModifier();
        if (lastModifier != null) {
            stmt.bindString(12, lastModifier);
        }
 
        String lastModifyTime = entity.getLastModifyTime();
        if (lastModifyTime != null) {
            stmt.bindString(13, lastModifyTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            // name, ordinal 13, binds at slot 14. A wrong slot here would write it into another
            // field's column and leave its own column NULL.
            stmt.bindString(14, name);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(15, nation);
        }
 
        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(16, nationality);
        }
 
        String safetyEventId = entity.getSafetyEventId();
        if (safetyEventId != null) {
            stmt.bindString(17, safetyEventId);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(18, sex);
        }
 
        String validity = entity.getValidity();
        if (validity != null) {
            // validity binds at 19 and workUnit next at 20, each one above its ordinal.
            stmt.bindString(19, validity);
        }
 
        String workUnit = entity.getWorkUnit();
        if (workUnit != null) {
            stmt.bindString(20, workUnit);
        }
 
        String storePeopleStatus = entity.getStorePeopleStatus();
        if (storePeopleStatus != null) {
            // storePeopleStatus, ordinal 20, binds at 21, the last parameter of the statement.
            stmt.bindString(21, storePeopleStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EventPeople entity) {
        // This overload mirrors the DatabaseStatement one slot for slot. A column change must be
        // made in both, or rows written through one of them would land in shifted columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String behaviorPersonId = entity.getBehaviorPersonId();
        if (behaviorPersonId != null) {
            stmt.bindString(2, behaviorPersonId);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(3, birthday);
        }
 
        String birthdayStr = entity.getBirthdayStr();
        if (birthdayStr != null) {
            stmt.bindString(4, birthdayStr);
        }
 
        String career = entity.getCareer();
        if (career != null) {
            stmt.bindString(5, career);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(7, creator);
        }
 
        String familyAddress = entity.getFamilyAddress();
        if (familyAddress != null) {
            stmt.bindString(8, familyAddress);
        }
 
        String idCode = entity.getIdCode();
        if (idCode != null) {
            stmt.bindString(9, idCode);
        }
 
        String illegalRecord = entity.getIllegalRecord();
        if (illegalRecord != null) {
            stmt.bindString(10, illegalRecord);
        }
 
        String isExistsBlackList = entity.getIsExistsBlackList();
        if (isExistsBlackList != null) {
            // isExistsBlackList takes slot 11 here, exactly as in the DatabaseStatement overload.
            stmt.bindString(11, isExistsBlackList);
        }
 
        String lastModifier = entity.getLastModifier();
        if (lastModifier != null) {
            stmt.bindString(12, lastModifier);
        }
 
        String lastModifyTime = entity.getLastModifyTime();
        if (lastModifyTime != null) {
            stmt.bindString(13, lastModifyTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(15, nation);
        }
 
        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(16, nationality);
        }
 
        String safetyEventId = entity.getSafetyEventId();
        if (safetyEventId != null) {
            stmt.bindString(17, safetyEventId);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(18, sex);
        }
 
        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(19, validity);
        }
 
        String workUnit = entity.getWorkUnit();
        if (workUnit != null) {
            stmt.bindString(20, workUnit);
        }
 
        String storePeopleStatus = entity.getStorePeopleStatus();
        if (storePeopleStatus != null) {
            stmt.bindString(21, storePeopleStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is always the
        // first of its 21 columns. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EventPeople readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field rather
        // than a value produced by getLong or getString. Argument order must follow the
        // constructor's parameter order, which matches the ordinals.
        EventPeople entity = new EventPeople( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // behaviorPersonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // birthday
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // birthdayStr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // career
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // creator
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // familyAddress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // illegalRecord
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isExistsBlackList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastModifier
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lastModifyTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nation
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nationality
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // safetyEventId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sex
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // validity
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // workUnit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // storePeopleStatus
        );
        // Each call builds a new object. Reading offsets + 0 through + 20 needs a cursor row with
        // at least offset + 21 columns.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EventPeople entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor path and
        // overwriting every field, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBehaviorPersonId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBirthday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBirthdayStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCareer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreator(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFamilyAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIllegalRecord(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsExistsBlackList(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastModifier(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLastModifyTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNation(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNationality(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSafetyEventId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSex(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setValidity(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWorkUnit(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The last read is offset + 20, the final column this entity occupies.
        entity.setStorePeopleStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EventPeople entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Writing it back makes hasKey true for this
        // object afterward.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EventPeople entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EventPeople entity) {
        // Unlike getKey, this requires a non-null entity, since it calls getId directly. It is
        // true only once id is set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true reports that the entity has setters, which the three-argument readEntity relies on.
        return true;
    }
    
}

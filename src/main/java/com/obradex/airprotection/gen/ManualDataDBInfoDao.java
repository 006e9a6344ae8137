/*
 * Maps ManualDataDBInfo objects to rows of the manual_data SQLite table through greenDAO's
 * AbstractDao. The key column here is MANUAL_ID, not _id, so the key accessors go through
 * getManualId and setManualId. Besides the key there are fifteen TEXT columns, from bookType to
 * validity. bindValues copies them into parameters 2 to 16 and readEntity reads them from cursor
 * columns offset+1 to offset+15. Properties ordinals, the CREATE TABLE column list, bind indices
 * and cursor offsets share one order that every edit has to keep.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.ManualDataDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>ManualDataDBInfo.class</strong>.
 */
@NBSInstrumented
public class ManualDataDBInfoDao extends AbstractDao<ManualDataDBInfo, Long> {

    /**
     * Repeated literally in createTable and dropTable; a rename has to change all three.
     */
    public static final String TABLENAME = "manual_data";

    /**
     * Properties of entity ManualDataDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ManualId is the primary key at ordinal 0, so readKey, getKey, hasKey and
         * updateKeyAfterInsert all use this field, not an id field.
         */
        public final static Property ManualId = new Property(0, Long.class, "manualId", true, "MANUAL_ID");
        public final static Property BookType = new Property(1, String.class, "bookType", false, "BOOK_TYPE");
        public final static Property BookTypeCN = new Property(2, String.class, "bookTypeCN", false, "BOOK_TYPE_CN");
        public final static Property Caption = new Property(3, String.class, "caption", false, "CAPTION");
        /**
         * The time fields CreatTime, LastModifyTime and ModifyTimeLong are all Strings in TEXT
         * columns. Ordering by them compares text, so "9" sorts after "10" unless every value has
         * the same width.
         */
        public final static Property CreatTime = new Property(4, String.class, "creatTime", false, "CREAT_TIME");
        public final static Property LastModifier = new Property(5, String.class, "lastModifier", false, "LAST_MODIFIER");
        public final static Property LastModifyTime = new Property(6, String.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
        public final static Property ManageManualId = new Property(7, String.class, "manageManualId", false, "MANAGE_MANUAL_ID");
        public final static Property Minute = new Property(8, String.class, "minute", false, "MINUTE");
        /**
         * ModifyTimeLong is stored as a String despite its name, so numeric comparisons on it need
         * a cast in SQL.
         */
        public final static Property ModifyTimeLong = new Property(9, String.class, "modifyTimeLong", false, "MODIFY_TIME_LONG");
        public final static Property OrgCode = new Property(10, String.class, "orgCode", false, "ORG_CODE");
        public final static Property Path = new Property(11, String.class, "path", false, "PATH");
        public final static Property PublishDate = new Property(12, String.class, "publishDate", false, "PUBLISH_DATE");
        public final static Property PublishDateCN = new Property(13, String.class, "publishDateCN", false, "PUBLISH_DATE_CN");
        /**
         * Rownum_ is an ordinary TEXT column at ordinal 14, bound at parameter 15. It is separate
         * from SQLite's own row id, which here is MANUAL_ID.
         */
        public final static Property Rownum_ = new Property(14, String.class, "rownum_", false, "ROWNUM_");
        /**
         * Last ordinal, 15, so the row width for this entity is 16 columns; a caller reading a
         * joined row starts the next entity at offset+16.
         */
        public final static Property Validity = new Property(15, String.class, "validity", false, "VALIDITY");
    }


    public ManualDataDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO is built by a DaoSession, which it passes to AbstractDao.
     */
    public ManualDataDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Sixteen columns in the order of the Properties ordinals; readEntity and bindValues
        // assume exactly this order.
        String sql = "CREATE TABLE " + constraint + "\"manual_data\" (" + //
                "\"MANUAL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: manualId
                "\"BOOK_TYPE\" TEXT," + // 1: bookType
                "\"BOOK_TYPE_CN\" TEXT," + // 2: bookTypeCN
                "\"CAPTION\" TEXT," + // 3: caption
                "\"CREAT_TIME\" TEXT," + // 4: creatTime
                "\"LAST_MODIFIER\" TEXT," + // 5: lastModifier
                "\"LAST_MODIFY_TIME\" TEXT," + // 6: lastModifyTime
                "\"MANAGE_MANUAL_ID\" TEXT," + // 7: manageManualId
                "\"MINUTE\" TEXT," + // 8: minute
                "\"MODIFY_TIME_LONG\" TEXT," + // 9: modifyTimeLong
                "\"ORG_CODE\" TEXT," + // 10: orgCode
                "\"PATH\" TEXT," + // 11: path
                "\"PUBLISH_DATE\" TEXT," + // 12: publishDate
                "\"PUBLISH_DATE_CN\" TEXT," + // 13: publishDateCN
                "\"ROWNUM_\" TEXT," + // 14: rownum_
                "\"VALIDITY\" TEXT);"; // 15: validity
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true skips a missing table; false lets the DROP fail on one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"manual_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManualDataDBInfo entity) {
        // Required because a compiled statement is reused across entities; without it, a null
        // caption could keep the caption of the previous manual.
        stmt.clearBindings();
 
        Long manualId = entity.getManualId();
        // A null manualId leaves parameter 1 NULL, so SQLite assigns the key and AUTOINCREMENT
        // keeps deleted keys from being reused.
        if (manualId != null) {
            stmt.bindLong(1, manualId);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(2, bookType);
        }
 
        String bookTypeCN = entity.getBookTypeCN();
        if (bookTypeCN != null) {
            stmt.bindString(3, bookTypeCN);
        }
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(4, caption);
        }
 
        // Parameters follow ordinal plus one: creatTime is ordinal 4 and is bound at 5.
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(5, creatTime);
        }
 
        String lastModifier = entity.getLastModifier();
        if (lastModifier != null) {
            stmt.bindString(6, lastModifier);
        }
 
        String lastModifyTime = entity.getLastModifyTime();
        if (lastModifyTime != null) {
            stmt.bindString(7, lastModifyTime);
        }
 
        String manageManualId = entity.getManageManualId();
        if (manageManualId != null) {
            stmt.bindString(8, manageManualId);
        }
 
        String minute = entity.getMinute();
        if (minute != null) {
            stmt.bindString(9, minute);
        }
 
        String modifyTimeLong = entity.getModifyTimeLong();
        if (modifyTimeLong != null) {
            stmt.bindString(10, modifyTimeLong);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(12, path);
        }
 
        String publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindString(13, publishDate);
        }
 
        String publishDateCN = entity.getPublishDateCN();
        if (publishDateCN != null) {
            stmt.bindString(14, publishDateCN);
        }
 
        // rownum_ is ordinal 14 and goes to parameter 15.
        String rownum_ = entity.getRownum_();
        if (rownum_ != null) {
            stmt.bindString(15, rownum_);
        }
 
        // validity is the last field, ordinal 15, bound at parameter 16.
        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(16, validity);
        }
    }

    /**
     * Same sixteen bindings as the DatabaseStatement overload, for the platform SQLiteStatement;
     * they must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ManualDataDBInfo entity) {
        stmt.clearBindings();
 
        Long manualId = entity.getManualId();
        if (manualId != null) {
            stmt.bindLong(1, manualId);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(2, bookType);
        }
 
        String bookTypeCN = entity.getBookTypeCN();
        if (bookTypeCN != null) {
            stmt.bindString(3, bookTypeCN);
        }
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(4, caption);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(5, creatTime);
        }
 
        String lastModifier = entity.getLastModifier();
        if (lastModifier != null) {
            stmt.bindString(6, lastModifier);
        }
 
        String lastModifyTime = entity.getLastModifyTime();
        if (lastModifyTime != null) {
            stmt.bindString(7, lastModifyTime);
        }
 
        String manageManualId = entity.getManageManualId();
        if (manageManualId != null) {
            stmt.bindString(8, manageManualId);
        }
 
        String minute = entity.getMinute();
        if (minute != null) {
            stmt.bindString(9, minute);
        }
 
        String modifyTimeLong = entity.getModifyTimeLong();
        if (modifyTimeLong != null) {
            stmt.bindString(10, modifyTimeLong);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(12, path);
        }
 
        String publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindString(13, publishDate);
        }
 
        String publishDateCN = entity.getPublishDateCN();
        if (publishDateCN != null) {
            stmt.bindString(14, publishDateCN);
        }
 
        String rownum_ = entity.getRownum_();
        if (rownum_ != null) {
            stmt.bindString(15, rownum_);
        }
 
        String validity = entity.getValidity();
        if (validity != null) {
            stmt.bindString(16, validity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads MANUAL_ID, the key column, at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ManualDataDBInfo readEntity(Cursor cursor, int offset) {
        // Positional arguments must follow the ManualDataDBInfo constructor's parameter order.
        // With offset 0, column 15 supplies validity; with offset 4, validity comes from column
        // 19. A NULL becomes null rather than 0 for the key.
        ManualDataDBInfo entity = new ManualDataDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // manualId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookTypeCN
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // caption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // creatTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastModifier
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastModifyTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // manageManualId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // minute
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // modifyTimeLong
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // orgCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // path
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // publishDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // publishDateCN
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // rownum_
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // validity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ManualDataDBInfo entity, int offset) {
        // Refreshes all sixteen fields of an existing object from the row, overwriting any values
        // the caller had changed.
        entity.setManualId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookTypeCN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastModifier(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastModifyTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setManageManualId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMinute(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModifyTimeLong(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrgCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPublishDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPublishDateCN(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRownum_(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setValidity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ManualDataDBInfo entity, long rowId) {
        // The new row id goes into manualId, since that field is the key.
        entity.setManualId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ManualDataDBInfo entity) {
        if(entity != null) {
            // Returns null when the entity is null or not yet inserted.
            return entity.getManualId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ManualDataDBInfo entity) {
        // Checks manualId, not an id field; the entity passed in must be non-null.
        return entity.getManualId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write the generated manualId back into the object after
        // an insert.
        return true;
    }
    
}

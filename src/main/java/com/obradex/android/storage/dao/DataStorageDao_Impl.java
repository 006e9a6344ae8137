/*
 * Implements the storage DAO on a RoomDatabase for the t_data_storage table, turning StorageEntity
 * objects into SQL rows and back. The constructor builds three adapters, each pairing a fixed SQL
 * statement with a bind method that copies entity fields into numbered placeholders. insertItem,
 * deleteItem and updateItem each run one adapter inside its own database transaction. The four
 * query methods bind their arguments to a pooled RoomSQLiteQuery, read a Cursor, and map each row
 * column by column into a new StorageEntity, closing the cursor and releasing the statement in
 * finally blocks. Column names and placeholder positions must agree across the adapters, the
 * queries and the entity accessors.
 */
package com.obradex.android.storage.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.obradex.android.storage.entity.StorageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is fixed at construction: the database handle and three adapters that every write call
 * reuses.
 */
public class DataStorageDao_Impl implements DataStorageDao {
    /**
     * Shared by every method: the adapters write through it, the write methods open and close
     * transactions on it, and the query methods read through it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT statement and the binding of all 13 entity fields; used only by insertItem.
     */
    private final EntityInsertionAdapter<StorageEntity> __insertionAdapterOfStorageEntity;

    /**
     * Holds the DELETE-by-id statement; used only by deleteItem.
     */
    private final EntityDeletionOrUpdateAdapter<StorageEntity> __deletionAdapterOfStorageEntity;

    /**
     * Holds the full-row UPDATE statement keyed by id; used only by updateItem.
     */
    private final EntityDeletionOrUpdateAdapter<StorageEntity> __updateAdapterOfStorageEntity;

    /**
     * Builds the adapters once and passes each one the same database that the write methods later
     * open transactions on.
     */
    public DataStorageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStorageEntity = new EntityInsertionAdapter<StorageEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a clash on a unique or primary-key
                // column, fail the statement with an exception instead of replacing or skipping
                // the row.
                return "INSERT OR ABORT INTO `t_data_storage`(`id_`,`namespace_`,`scope_`,`owner_`,`group_`,`owner_mode_`,`group_mode_`,`other_mode_`,`expire_time_`,`create_time_`,`update_time_`,`key_`,`value_`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, StorageEntity entity) {
                // Each field is null-checked and bound as SQL NULL explicitly, because bindString
                // and bindLong need a non-null value. A null id is therefore stored as NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getNamespace() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNamespace());
                }
                if (entity.getScope() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getScope());
                }
                if (entity.getOwner() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOwner());
                }
                if (entity.getGroup() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGroup());
                }
                if (entity.getOwnerMode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOwnerMode());
                }
                if (entity.getGroupMode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getGroupMode());
                }
                if (entity.getOtherMode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getOtherMode());
                }
                // The three time fields are Long and bind as integers. Unboxing happens only after
                // the null check, so a null time is stored as NULL instead of throwing.
                if (entity.getExpireTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getExpireTime());
                }
                if (entity.getCreateTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getCreateTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getUpdateTime());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getKey());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getValue());
                }
            }
        };
        // Deletion matches on id_ alone, so every other field of the passed entity is ignored.
        this.__deletionAdapterOfStorageEntity = new EntityDeletionOrUpdateAdapter<StorageEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_data_storage` WHERE `id_` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, StorageEntity entity) {
                // A null id binds NULL, and `id_ = NULL` is never true in SQL, so the delete then
                // removes no row.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.__updateAdapterOfStorageEntity = new EntityDeletionOrUpdateAdapter<StorageEntity>(__db) {
            @Override
            public String createQuery() {
                // Rewrites all 13 columns, including id_ itself, of each row whose id_ equals the
                // entity's id. OR ABORT raises an exception on a constraint conflict.
                return "UPDATE OR ABORT `t_data_storage` SET `id_` = ?,`namespace_` = ?,`scope_` = ?,`owner_` = ?,`group_` = ?,`owner_mode_` = ?,`group_mode_` = ?,`other_mode_` = ?,`expire_time_` = ?,`create_time_` = ?,`update_time_` = ?,`key_` = ?,`value_` = ? WHERE `id_` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, StorageEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getNamespace() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNamespace());
                }
                if (entity.getScope() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getScope());
                }
                if (entity.getOwner() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOwner());
                }
                if (entity.getGroup() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGroup());
                }
                if (entity.getOwnerMode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOwnerMode());
                }
                if (entity.getGroupMode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getGroupMode());
                }
                if (entity.getOtherMode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getOtherMode());
                }
                if (entity.getExpireTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getExpireTime());
                }
                if (entity.getCreateTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getCreateTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getUpdateTime());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getKey());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getValue());
                }
                // Position 14 gets the same id as position 1, so the row is found by the entity's
                // current id and id_ is written back unchanged. Example: an entity with id "a" and
                // value "v2" binds "a" at 1 and 14, and the row with id "a" gets value "v2", with
                // every other column overwritten from the entity's fields, nulls included.
                if (entity.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getId());
                }
            }
        };
    }

    /**
     * Returns the value from insertAndReturnId, the rowid SQLite assigns to the new row. If the
     * insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    @Override
    public long insertItem(StorageEntity item) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfStorageEntity.insertAndReturnId(item);
            // Marks the transaction for commit only after the insert returned. Without this call,
            // endTransaction would roll the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both return and exception. It commits only if setTransactionSuccessful was
            // reached.
            __db.endTransaction();
        }
    }

    /**
     * Returns the count of rows whose id_ matched the entity's id. That count is 0 when none
     * matched or the id was null.
     */
    @Override
    public int deleteItem(StorageEntity item) {
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle binds the entity, runs the DELETE and yields the number of affected rows.
            _total +=__deletionAdapterOfStorageEntity.handle(item);
            // Commit is marked only after the delete finished without throwing. Otherwise
            // endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Applies the update adapter in its own transaction. The affected-row count from handle is
     * dropped, so callers cannot tell from this method whether any row with that id existed.
     */
    @Override
    public void updateItem(StorageEntity item) {
        __db.beginTransaction();
        try {
            // Nothing is written if no row's id_ equals the entity's id. An exception here skips
            // the commit mark below.
            __updateAdapterOfStorageEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads every row of the table with no filter and no ORDER BY, so the list order is whatever
     * SQLite returns. No transaction is opened for the read.
     */
    @Override
    public List<StorageEntity> findStorageEntitys() {
        final String _sql = "SELECT * FROM t_data_storage";
        // The second argument is the number of bound arguments, zero here because the SQL has no
        // placeholders. The statement comes from a shared pool and is released in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the table lacks a named column, before any row is
            // read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
            final int _cursorIndexOfNamespace = _cursor.getColumnIndexOrThrow("namespace_");
            final int _cursorIndexOfScope = _cursor.getColumnIndexOrThrow("scope_");
            final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner_");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group_");
            final int _cursorIndexOfOwnerMode = _cursor.getColumnIndexOrThrow("owner_mode_");
            final int _cursorIndexOfGroupMode = _cursor.getColumnIndexOrThrow("group_mode_");
            final int _cursorIndexOfOtherMode = _cursor.getColumnIndexOrThrow("other_mode_");
            final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expire_time_");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time_");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time_");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key_");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value_");
            // Capacity is the row count, so an empty table yields an empty list, never null.
            final List<StorageEntity> _result = new ArrayList<StorageEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops after the last.
            while(_cursor.moveToNext()) {
                final StorageEntity _item;
                _item = new StorageEntity();
                final String _tmpId;
                // String columns are copied straight from the cursor. A NULL column comes back as
                // a null String.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _item.setNamespace(_tmpNamespace);
                final String _tmpScope;
                _tmpScope = _cursor.getString(_cursorIndexOfScope);
                _item.setScope(_tmpScope);
                final String _tmpOwner;
                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                _item.setOwner(_tmpOwner);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                _item.setGroup(_tmpGroup);
                final String _tmpOwnerMode;
                _tmpOwnerMode = _cursor.getString(_cursorIndexOfOwnerMode);
                _item.setOwnerMode(_tmpOwnerMode);
                final String _tmpGroupMode;
                _tmpGroupMode = _cursor.getString(_cursorIndexOfGroupMode);
                _item.setGroupMode(_tmpGroupMode);
                final String _tmpOtherMode;
                _tmpOtherMode = _cursor.getString(_cursorIndexOfOtherMode);
                _item.setOtherMode(_tmpOtherMode);
                final Long _tmpExpireTime;
                // Time columns check isNull first because getLong returns a primitive and cannot
                // express NULL. Without the check, a stored NULL would surface as a number instead
                // of a null Long.
                if (_cursor.isNull(_cursorIndexOfExpireTime)) {
                    _tmpExpireTime = null;
                } else {
                    _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                }
                _item.setExpireTime(_tmpExpireTime);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _item.setKey(_tmpKey);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                // Each row gets its own new StorageEntity, so the list never holds the same object
                // twice.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on normal return and on exceptions, so the cursor is closed and the statement
            // returned to the pool even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds a row by namespace, scope and key only. group_ and owner_ are not tested, so rows at
     * any group or owner level with those three values also match.
     */
    @Override
    public StorageEntity findGlobalEntity(String namespace, String scope, String key) {
        final String _sql = "SELECT * FROM t_data_storage WHERE namespace_ = ? AND scope_ = ? AND key_ = ?";
        // The count 3 sizes the argument slots for the three placeholders, bound at positions 1 to
        // 3 in the order namespace, scope, key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null argument binds NULL, and a comparison with NULL is never true in SQL, so any null
        // argument makes the method return null.
        if (namespace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespace);
        }
        _argIndex = 2;
        if (scope == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, scope);
        }
        _argIndex = 3;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The query runs only after all three positions are bound.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
            final int _cursorIndexOfNamespace = _cursor.getColumnIndexOrThrow("namespace_");
            final int _cursorIndexOfScope = _cursor.getColumnIndexOrThrow("scope_");
            final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner_");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group_");
            final int _cursorIndexOfOwnerMode = _cursor.getColumnIndexOrThrow("owner_mode_");
            final int _cursorIndexOfGroupMode = _cursor.getColumnIndexOrThrow("group_mode_");
            final int _cursorIndexOfOtherMode = _cursor.getColumnIndexOrThrow("other_mode_");
            final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expire_time_");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time_");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time_");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key_");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value_");
            final StorageEntity _result;
            // Only the first matching row is read. With no ORDER BY, which row that is when
            // several match is up to SQLite.
            if(_cursor.moveToFirst()) {
                _result = new StorageEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _result.setNamespace(_tmpNamespace);
                final String _tmpScope;
                _tmpScope = _cursor.getString(_cursorIndexOfScope);
                _result.setScope(_tmpScope);
                final String _tmpOwner;
                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                _result.setOwner(_tmpOwner);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                _result.setGroup(_tmpGroup);
                final String _tmpOwnerMode;
                _tmpOwnerMode = _cursor.getString(_cursorIndexOfOwnerMode);
                _result.setOwnerMode(_tmpOwnerMode);
                final String _tmpGroupMode;
                _tmpGroupMode = _cursor.getString(_cursorIndexOfGroupMode);
                _result.setGroupMode(_tmpGroupMode);
                final String _tmpOtherMode;
                _tmpOtherMode = _cursor.getString(_cursorIndexOfOtherMode);
                _result.setOtherMode(_tmpOtherMode);
                final Long _tmpExpireTime;
                // Same null handling as the list query: a NULL time becomes a null Long, not a
                // number.
                if (_cursor.isNull(_cursorIndexOfExpireTime)) {
                    _tmpExpireTime = null;
                } else {
                    _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                }
                _result.setExpireTime(_tmpExpireTime);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _result.setKey(_tmpKey);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _result.setValue(_tmpValue);
            } else {
                // No row matched, including when any argument was null.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled statement whether a row was found, none
            // was, or mapping threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Adds group_ to the filter but still ignores owner_, so rows for any owner in that group
     * match. Example: arguments ("ns", "s", "g", "k") match a row whose owner_ is "u1" as well as
     * one whose owner_ is "u2", and only the first one SQLite returns comes back.
     */
    @Override
    public StorageEntity findGroupEntity(String namespace, String scope, String group, String key) {
        final String _sql = "SELECT * FROM t_data_storage WHERE namespace_ = ? AND scope_ = ? AND group_ = ? AND key_ = ?";
        // The count 4 sizes the argument slots for the four placeholders, bound as namespace,
        // scope, group, key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (namespace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespace);
        }
        _argIndex = 2;
        if (scope == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, scope);
        }
        _argIndex = 3;
        // A null group binds NULL, so `group_ = NULL` matches nothing, even a row whose group_ is
        // NULL.
        if (group == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, group);
        }
        _argIndex = 4;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
            final int _cursorIndexOfNamespace = _cursor.getColumnIndexOrThrow("namespace_");
            final int _cursorIndexOfScope = _cursor.getColumnIndexOrThrow("scope_");
            final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner_");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group_");
            final int _cursorIndexOfOwnerMode = _cursor.getColumnIndexOrThrow("owner_mode_");
            final int _cursorIndexOfGroupMode = _cursor.getColumnIndexOrThrow("group_mode_");
            final int _cursorIndexOfOtherMode = _cursor.getColumnIndexOrThrow("other_mode_");
            final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expire_time_");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time_");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time_");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key_");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value_");
            final StorageEntity _result;
            // Only the first matching row is mapped, and an empty cursor gives null.
            if(_cursor.moveToFirst()) {
                _result = new StorageEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _result.setNamespace(_tmpNamespace);
                final String _tmpScope;
                _tmpScope = _cursor.getString(_cursorIndexOfScope);
                _result.setScope(_tmpScope);
                final String _tmpOwner;
                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                _result.setOwner(_tmpOwner);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                _result.setGroup(_tmpGroup);
                final String _tmpOwnerMode;
                _tmpOwnerMode = _cursor.getString(_cursorIndexOfOwnerMode);
                _result.setOwnerMode(_tmpOwnerMode);
                final String _tmpGroupMode;
                _tmpGroupMode = _cursor.getString(_cursorIndexOfGroupMode);
                _result.setGroupMode(_tmpGroupMode);
                final String _tmpOtherMode;
                _tmpOtherMode = _cursor.getString(_cursorIndexOfOtherMode);
                _result.setOtherMode(_tmpOtherMode);
                final Long _tmpExpireTime;
                if (_cursor.isNull(_cursorIndexOfExpireTime)) {
                    _tmpExpireTime = null;
                } else {
                    _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                }
                _result.setExpireTime(_tmpExpireTime);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _result.setKey(_tmpKey);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _result.setValue(_tmpValue);
            } else {
                // No row matched all four values.
                _result = null;
            }
            return _result;
        } finally {
            // Releases the cursor and pooled statement on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Most specific lookup: namespace, scope, group, owner and key must all equal the arguments.
     * This is the only lookup that filters on owner_.
     */
    @Override
    public StorageEntity findOwnerEntity(String namespace, String scope, String group, String owner,
                                         String key) {
        final String _sql = "SELECT * FROM t_data_storage WHERE namespace_ = ? AND  scope_ = ?  AND group_ = ? AND owner_ = ? AND key_ = ?";
        // Five slots are bound as namespace, scope, group, owner, key. This follows the parameter
        // order, while the insert column list puts owner_ before group_, so callers must not swap
        // the two.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (namespace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespace);
        }
        _argIndex = 2;
        if (scope == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, scope);
        }
        _argIndex = 3;
        if (group == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, group);
        }
        _argIndex = 4;
        // A null owner binds NULL and matches no row, even one stored with a NULL owner_.
        if (owner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, owner);
        }
        _argIndex = 5;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The query runs after all five positions are bound.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
            final int _cursorIndexOfNamespace = _cursor.getColumnIndexOrThrow("namespace_");
            final int _cursorIndexOfScope = _cursor.getColumnIndexOrThrow("scope_");
            final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner_");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group_");
            final int _cursorIndexOfOwnerMode = _cursor.getColumnIndexOrThrow("owner_mode_");
            final int _cursorIndexOfGroupMode = _cursor.getColumnIndexOrThrow("group_mode_");
            final int _cursorIndexOfOtherMode = _cursor.getColumnIndexOrThrow("other_mode_");
            final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expire_time_");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time_");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time_");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key_");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value_");
            final StorageEntity _result;
            // Takes the first row if any matched. With no ORDER BY, duplicates on all five columns
            // leave the choice to SQLite.
            if(_cursor.moveToFirst()) {
                _result = new StorageEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpNamespace;
                _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                _result.setNamespace(_tmpNamespace);
                final String _tmpScope;
                _tmpScope = _cursor.getString(_cursorIndexOfScope);
                _result.setScope(_tmpScope);
                final String _tmpOwner;
                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                _result.setOwner(_tmpOwner);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                _result.setGroup(_tmpGroup);
                final String _tmpOwnerMode;
                _tmpOwnerMode = _cursor.getString(_cursorIndexOfOwnerMode);
                _result.setOwnerMode(_tmpOwnerMode);
                final String _tmpGroupMode;
                _tmpGroupMode = _cursor.getString(_cursorIndexOfGroupMode);
                _result.setGroupMode(_tmpGroupMode);
                final String _tmpOtherMode;
                _tmpOtherMode = _cursor.getString(_cursorIndexOfOtherMode);
                _result.setOtherMode(_tmpOtherMode);
                final Long _tmpExpireTime;
                // NULL times map to a null Long, as in the other queries.
                if (_cursor.isNull(_cursorIndexOfExpireTime)) {
                    _tmpExpireTime = null;
                } else {
                    _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                }
                _result.setExpireTime(_tmpExpireTime);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _result.setKey(_tmpKey);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _result.setValue(_tmpValue);
            } else {
                // No row matched all five values, or an argument was null.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled statement on every exit path, including
            // exceptions thrown while mapping.
            _cursor.close();
            _statement.release();
        }
    }
}

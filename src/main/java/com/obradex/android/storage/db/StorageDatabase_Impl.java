/*
 * Concrete Room database for the t_data_storage table. createOpenHelper wires a schema delegate
 * into a RoomOpenHelper, which creates the table and indexes, checks the on-disk schema during
 * migrations and forwards create/open events to registered callbacks. The invalidation tracker
 * watches the same table. clearAllTables empties it outside the main thread. dataStorageDao lazily
 * builds one DAO per database instance.
 */
package com.obradex.android.storage.db;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import com.obradex.android.storage.dao.DataStorageDao;
import com.obradex.android.storage.dao.DataStorageDao_Impl;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@NBSInstrumented
public class StorageDatabase_Impl extends StorageDatabase {
  /**
   * Volatile so the unlocked first read in dataStorageDao sees a fully constructed DAO published
   * by another thread.
   */
  private volatile DataStorageDao _dataStorageDao;

  /**
   * The RoomOpenHelper is passed as the SQLite callback, so it receives create, open and upgrade
   * events and routes them to the delegate below; the factory from the configuration then builds
   * the actual helper.
   */
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // Schema version 1 is handed to RoomOpenHelper with the delegate; the two hash strings that
    // follow are passed to RoomOpenHelper for schema identity checks.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // The table must exist before its indexes are created; room_master_table receives the
      // identity hash for RoomOpenHelper.
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // id_ is the primary key and the only NOT NULL column; every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_data_storage` (`id_` TEXT NOT NULL, `namespace_` TEXT, `scope_` TEXT, `owner_` TEXT, `group_` TEXT, `owner_mode_` TEXT, `group_mode_` TEXT, `other_mode_` TEXT, `expire_time_` INTEGER, `create_time_` INTEGER, `update_time_` INTEGER, `key_` TEXT, `value_` TEXT, PRIMARY KEY(`id_`))");

        // validateMigration expects this exact index name and uniqueness flag, so any change here
        // must be mirrored there.
        _db.execSQL("CREATE UNIQUE INDEX `index_t_data_storage_id_` ON `t_data_storage` (`id_`)");

        // Column order matters: only queries filtering on a leading prefix (namespace_, then
        // scope_, …) can use this index.
        _db.execSQL("CREATE  INDEX `index_t_data_storage_namespace__scope__group__owner__key_` ON `t_data_storage` (`namespace_`, `scope_`, `group_`, `owner_`, `key_`)");

        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // INSERT OR REPLACE keeps a single row at this id even if table creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9cc18d57808aa3501703fb56681510bf\")");
      }

      // Only the data table is dropped; room_master_table is left in place.
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_data_storage`");
      }

      // Callbacks run in list order; a null list means none were registered.
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set up before user callbacks run, so a callback
      // that queries or observes sees a ready database.
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Builds the expected description (13 columns, no foreign keys, 2 indexes) and compares it
      // to TableInfo.read of the live table; any difference in type, nullability, key position or
      // index throws.
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsStorageEntity = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(13);
        // Arguments are name, type, not-null flag and primary-key position; 1 marks id_ as the
        // first key column, 0 marks a non-key column.
        _columnsStorageEntity.put("id_", new android.arch.persistence.room.util.TableInfo.Column("id_", "TEXT", true, 1));
        _columnsStorageEntity.put("namespace_", new android.arch.persistence.room.util.TableInfo.Column("namespace_", "TEXT", false, 0));
        _columnsStorageEntity.put("scope_", new android.arch.persistence.room.util.TableInfo.Column("scope_", "TEXT", false, 0));
        _columnsStorageEntity.put("owner_", new android.arch.persistence.room.util.TableInfo.Column("owner_", "TEXT", false, 0));
        _columnsStorageEntity.put("group_", new android.arch.persistence.room.util.TableInfo.Column("group_", "TEXT", false, 0));
        _columnsStorageEntity.put("owner_mode_", new android.arch.persistence.room.util.TableInfo.Column("owner_mode_", "TEXT", false, 0));
        _columnsStorageEntity.put("group_mode_", new android.arch.persistence.room.util.TableInfo.Column("group_mode_", "TEXT", false, 0));
        _columnsStorageEntity.put("other_mode_", new android.arch.persistence.room.util.TableInfo.Column("other_mode_", "TEXT", false, 0));
        _columnsStorageEntity.put("expire_time_", new android.arch.persistence.room.util.TableInfo.Column("expire_time_", "INTEGER", false, 0));
        _columnsStorageEntity.put("create_time_", new android.arch.persistence.room.util.TableInfo.Column("create_time_", "INTEGER", false, 0));
        _columnsStorageEntity.put("update_time_", new android.arch.persistence.room.util.TableInfo.Column("update_time_", "INTEGER", false, 0));
        _columnsStorageEntity.put("key_", new android.arch.persistence.room.util.TableInfo.Column("key_", "TEXT", false, 0));
        _columnsStorageEntity.put("value_", new android.arch.persistence.room.util.TableInfo.Column("value_", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysStorageEntity = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesStorageEntity = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(2);
        // Names, uniqueness and column lists must match the CREATE INDEX statements in
        // createAllTables exactly, or validation fails.
        _indicesStorageEntity.add(new android.arch.persistence.room.util.TableInfo.Index("index_t_data_storage_id_", true, Arrays.asList("id_")));
        _indicesStorageEntity.add(new android.arch.persistence.room.util.TableInfo.Index("index_t_data_storage_namespace__scope__group__owner__key_", false, Arrays.asList("namespace_", "scope_", "group_", "owner_", "key_")));
        final android.arch.persistence.room.util.TableInfo _infoStorageEntity = new android.arch.persistence.room.util.TableInfo("t_data_storage", _columnsStorageEntity, _foreignKeysStorageEntity, _indicesStorageEntity);
        final android.arch.persistence.room.util.TableInfo _existingStorageEntity = android.arch.persistence.room.util.TableInfo.read(_db, "t_data_storage");
        // The message prints both expected and found schemas so a faulty migration can be
        // diagnosed from the exception alone.
        if (! _infoStorageEntity.equals(_existingStorageEntity)) {
          throw new IllegalStateException("Migration didn't properly handle t_data_storage(com.obradex.android.storage.entity.StorageEntity).\n"
                  + " Expected:\n" + _infoStorageEntity + "\n"
                  + " Found:\n" + _existingStorageEntity);
        }
      }
    }, "9cc18d57808aa3501703fb56681510bf", "a72b4c5c94f8a059bc79206896613d6d");
    // The database file name comes from the Room configuration rather than DATABASE_NAME.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Observers are notified when t_data_storage, the only table, changes.
    return new android.arch.persistence.room.InvalidationTracker(this, "t_data_storage");
  }

  /**
   * Rows are deleted inside a transaction; if the delete fails, it is rolled back, yet the finally
   * block still ends the transaction and checkpoints. VACUUM runs only when no outer transaction
   * remains open, since SQLite refuses VACUUM inside one.
   */
  public void clearAllTables() {
    super.assertNotMainThread();
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_data_storage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint cursor is closed at once; only the side effect of flushing the write-ahead
      // log is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the fast path skips the lock, and the recheck under the lock ensures
   * racing threads share one DataStorageDao_Impl.
   */
  public DataStorageDao dataStorageDao() {
    if (_dataStorageDao != null) {
      return _dataStorageDao;
    } else {
      synchronized(this) {
        if(_dataStorageDao == null) {
          _dataStorageDao = new DataStorageDao_Impl(this);
        }
        return _dataStorageDao;
      }
    }
  }
}

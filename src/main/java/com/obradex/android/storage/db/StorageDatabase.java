/*
 * Room database declaration that fixes the database file name and exposes its single DAO accessor.
 */
package com.obradex.android.storage.db;

import android.arch.persistence.room.RoomDatabase;

import com.obradex.android.storage.dao.DataStorageDao;

public abstract class StorageDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "_DataStorage.db";

    public abstract DataStorageDao dataStorageDao();

}

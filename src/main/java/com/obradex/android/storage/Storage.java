/*
 * Hands out DataStorage objects that all share one Room database and one lock object. The first
 * dataStorage call, or the first after destroy, runs initialize, which sets the open counter to 0
 * and calls openDatabase to build the database. destroy clears the context and the initialized
 * flag, then calls closeDatabase, which closes the database once the counter returns to 0. Every
 * step runs inside synchronized blocks on mLock; Java monitors are reentrant, so initialize and
 * destroy can call the open and close helpers while already holding it.
 */
package com.obradex.android.storage;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.util.Log;

import com.obradex.android.storage.db.StorageDatabase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class Storage {

    private final String TAG = "Storage";

    private Context mContext;

    /**
     * Zero-length array used only as a monitor; each DataStorage receives it, so their saves and
     * removes lock on the same object as initialize and destroy.
     */
    private byte[] mLock = new byte[0];

    /**
     * The database is built only when this goes from 0 to 1 and closed only when it comes back to
     * 0.
     */
    private volatile AtomicInteger mOpenCounter = new AtomicInteger(0);

    private volatile AtomicBoolean mInitialized = new AtomicBoolean(false);

    private StorageDatabase mStorageDatabase;

    private static class SingletonHolder {
        public static final Storage sInstance = new Storage();
    }

    private Storage() {

    }

    /**
     * Get the singleton instance
     * @return Storage
     */
    public static Storage getInstance() {
        return SingletonHolder.sInstance;
    }

    public DataStorage dataStorage(Context context) {
        // If initialize throws inside its try block, the flag stays false, so the next call tries
        // again.
        if (!mInitialized.get()) {
            initialize(context);
        }

        // Each call returns a new DataStorage, but all of them share this one database and lock.
        return new DataStorage(mLock, mStorageDatabase);
    }

    public DataStorage dataStorage(Context context, String namespace) {
            if (!mInitialized.get()) {
                initialize(context);
            }

            return new DataStorage(namespace, mLock, mStorageDatabase);
    }


    /**
     * Initialize the storage
     * @param context    Context
     */
    private void initialize(Context context)  {
        synchronized (mLock) {
            try {
                this.mContext = context.getApplicationContext();
                // Resetting the counter first makes the increment in openDatabase reach 1, so the
                // database is always built here.
                mOpenCounter.set(0);
                mInitialized.set(false);

                openDatabase();
                mInitialized.set(true);

            } catch (Exception e) {
                Log.e(TAG, "initialize failed", e);
            } finally {
                mLock.notifyAll();
            }
        }
    }

    /**
     * Destroy the storage
     */
    public void destroy() {
        synchronized (mLock) {
            try {
                mContext = null;
                mInitialized.set(false);

                // The count drops to 0 in closeDatabase, which then closes the database.
                closeDatabase();
                mOpenCounter.set(0);
            } catch (Exception e) {
                Log.e(TAG, "destroy failed", e);
            } finally {
                mLock.notifyAll();
            }
        }
    }

    /**
     * Open the database
     */
    private void openDatabase() {
        synchronized (mLock) {
            try {
                if (mOpenCounter.incrementAndGet() == 1) {
                    // The file name is fixed, so every namespace is stored in this one file.
                    mStorageDatabase = Room.databaseBuilder(mContext, StorageDatabase.class, "_DataStorage.db").build();
                }
            } catch (Exception e) {
                Log.e(TAG, "Open database failed", e);
            } finally {
                mLock.notifyAll();
            }
        }
    }

    /**
     * Close the database
     */
    private void closeDatabase() {
        synchronized (mLock) {
            try {
                if (mOpenCounter.decrementAndGet() == 0) {

                    // Skips close when the database was never built or is already closed.
                    if (mStorageDatabase != null && mStorageDatabase.isOpen()) {
                        mStorageDatabase.close();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Close database failed", e);
            }  finally {
                mLock.notifyAll();
            }
        }
    }
}

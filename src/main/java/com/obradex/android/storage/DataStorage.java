package com.obradex.android.storage;

import android.text.TextUtils;
import android.util.Log;

import com.obradex.android.storage.db.StorageDatabase;
import com.obradex.android.storage.entity.StorageEntity;
import com.obradex.android.storage.model.StorageData;

import java.util.Date;
import java.util.UUID;

/**
 * Key/value store over StorageDatabase, partitioned by namespace and then by scope. Writes lock on
 * the array passed in, so all instances given the same lock exclude each other.
 */
public class DataStorage {

    private final String TAG = DataStorage.class.getName();

    private final String NAMESPACE;

    private final String NAMESPACE_DEFAULT = "NAMESPACE_DEFAULT";
    private final String SCOPE_GLOBAL = "GLOBAL";
    private final String SCOPE_GROUP = "GROUP";
    private final String SCOPE_OWNER = "OWNER";

    /**
     * Shared monitor; it guards the lookup-then-write sequence in saveItem and removeItem.
     */
    private byte[] mLock;

    private StorageDatabase mStorageDatabase;

    public DataStorage(byte[] lock, StorageDatabase storageDatabase) {
        this.mLock = lock;

        this.NAMESPACE = NAMESPACE_DEFAULT;

        this.mStorageDatabase = storageDatabase;
}

  /**
      * Constructor
      *
      * @param namespace namespace
      */
    public DataStorage(String namespace, byte[] lock, StorageDatabase storageDatabase) {
        // Callers may not name the default namespace explicitly, but null or empty silently falls
        // back to it. Null passes this check because equals(null) is false.
        if (NAMESPACE_DEFAULT.equals(namespace)) {
            throw new IllegalArgumentException("Not allowed namespace:" + namespace);
        }

        this.mLock = lock;

        if (TextUtils.isEmpty(namespace)) {
            this.NAMESPACE = NAMESPACE_DEFAULT;
        } else {
            this.NAMESPACE = namespace;
        }

        this.mStorageDatabase = storageDatabase;
    }


    /**
     * Query a global data
     *
     * @param key   data key
     * @return StorageData or null for error
     */
    public StorageData queryGlobal(String key) {
        return queryItem(SCOPE_GLOBAL, null, null, key);
    }

    /**
     * Query a hierarchical data
     *
     * @param group data group
     * @param key   data key
     * @return StorageData or null for error
     */
    public StorageData queryGroup(String group, String key) {
        return queryItem(SCOPE_GROUP, group, null, key);
    }

    /**
     * Query a user ownership data
     *
     * @param group data group
     * @param owner data owner
     * @param key   data key
     * @return StorageData or null for error
     */
    public StorageData queryOwner(String group, String owner, String key) {
        return queryItem(SCOPE_OWNER, group, owner, key);
    }

    /**
     * Save or update a global data
     *
     * @param key   data key
     * @param value data value
     * @return StorageData or null for error
     */
    public StorageData saveGlobal(String key, String value) {
        return saveItem(SCOPE_GLOBAL, null, null, key, value);
    }

    /**
     * Save or update a hierarchical data
     *
     * @param key   data key
     * @param value data value
     * @return StorageData or null for error
     */
    public StorageData saveGroup(String group, String key, String value) {
        return saveItem(SCOPE_GROUP, group, null, key, value);
    }

    /**
     * Save or update a user ownership data
     *
     * @param key   data key
     * @param value data value
     * @return StorageData or null for error
     */
    public StorageData saveOwner(String group, String owner, String key, String value) {
        return saveItem(SCOPE_OWNER, group, owner, key, value);
    }

    /**
     * Remove a global data which related to a key
     *
     * @param key data key
     * @return StorageData or null for error
     */
    public StorageData removeGlobal(String key) {
        return removeItem(SCOPE_GLOBAL, null, null, key);
    }

    /**
     * Remove a hierarchical data which related to a key
     *
     * @param key data key
     * @return StorageData or null for error
     */
    public StorageData removeGroup(String group, String key) {
        return removeItem(SCOPE_GROUP, group, null, key);
    }

    /**
     * Remove a user ownership data which related to a key
     *
     * @param key data key
     * @return StorageData or null for error
     */
    public StorageData removeOwner(String group, String owner, String key) {
        return removeItem(SCOPE_OWNER, group, owner, key);
    }

    /**
     * Query a data by key which related to a scope and owner
     */
    private StorageData queryItem(String scope, String group, String owner, String key) {
        // Reads take no lock. When no row exists the result is still non-null and carries only the
        // requested namespace, scope, group, owner and key, with no value or times. Null means an
        // exception, such as an unsupported scope or a database failure.
        StorageData storageModel = null;
        try {
            StorageEntity storageEntity = queryEntity(scope, group, owner, key);

            storageModel = new StorageData();
            storageModel.setNamespace(NAMESPACE);
            storageModel.setScope(scope);
            storageModel.setGroup(group);
            storageModel.setOwner(owner);
            storageModel.setKey(key);

            setModelFromEntity(storageModel, storageEntity);
        } catch (Exception e) {
            Log.e(TAG, "queryItem", e);
            storageModel = null;
        }
        return storageModel;
    }

    /**
     * Save a data which related to a scope, owner and key
     *
     * @param key   data key
     * @param value data value
     * @return StorageData
     */
    private StorageData saveItem(String scope, String group, String owner, String key, String value) {
        StorageData storageModel = null;

        // Holding the lock makes lookup-then-insert atomic, so two concurrent saves of the same
        // key cannot both insert a row.
        synchronized (mLock) {
            try {
                // Milliseconds since the epoch. A new row gets the same value for create and
                // update time.
                Long currentTimestamp = (new Date()).getTime();

                StorageEntity storageEntity = queryEntity(scope, group, owner, key);

                if (storageEntity == null) {

                    storageEntity = new StorageEntity();
                    // The random id is only the row's identity. Lookups always go by namespace,
                    // scope, group, owner and key.
                    storageEntity.setId(UUID.randomUUID().toString());
                    storageEntity.setNamespace(NAMESPACE);
                    storageEntity.setScope(scope);

                    // Permission modes and expiry are always left null here.
                    storageEntity.setOwnerMode(null);
                    storageEntity.setGroupMode(null);
                    storageEntity.setOtherMode(null);

                    storageEntity.setCreateTime(currentTimestamp);
                    storageEntity.setUpdateTime(currentTimestamp);
                    storageEntity.setExpireTime(null);

                    storageEntity.setGroup(group);
                    storageEntity.setOwner(owner);

                    storageEntity.setKey(key);
                    storageEntity.setValue(value);

                    mStorageDatabase.dataStorageDao().insertItem(storageEntity);
                } else {

                    storageEntity.setValue(value);
                    storageEntity.setUpdateTime(currentTimestamp);
                    // Every save clears any expiry, including on an existing row.
                    storageEntity.setExpireTime(null);

                    mStorageDatabase.dataStorageDao().updateItem(storageEntity);
                }

                storageModel = new StorageData();
                // Filled only from the entity, so the result reflects what was written, including
                // the stored namespace.
                setModelFromEntity(storageModel, storageEntity);
            } catch (Exception e) {
                Log.e(TAG, "saveGlobal", e);
                storageModel = null;
            } finally {
                mLock.notifyAll();
            }
        }
        return storageModel;
    }

    /**
     * Remove a data which related to a scope, owner and key
     *
     * @param key data key
     * @return StorageData
     */
    private StorageData removeItem(String scope, String group, String owner, String key) {
        StorageData storageModel = null;

        synchronized (mLock) {
            try {
                StorageEntity storageEntity = queryEntity(scope, group, owner, key);

                // Removing a missing key is not an error. The result then carries the request
                // fields and no value.
                if (storageEntity != null) {
                    mStorageDatabase.dataStorageDao().deleteItem(storageEntity);
                }

                storageModel = new StorageData();
                storageModel.setNamespace(NAMESPACE);
                storageModel.setScope(scope);
                storageModel.setGroup(group);
                storageModel.setOwner(owner);
                storageModel.setKey(key);

                // After a delete, the model still holds the removed row's value and times.
                setModelFromEntity(storageModel, storageEntity);
            } catch (Exception e) {
                Log.e(TAG, "removeItem", e);
                storageModel = null;
            } finally {
                mLock.notifyAll();

            }
        }
        return storageModel;
    }

    /**
     * Query entity by key which related to a scope and owner
     */
    private StorageEntity queryEntity(String scope, String group, String owner, String key) {
        StorageEntity storageEntity = null;
        // Scope selects which fields take part in the match. GLOBAL ignores group and owner, and
        // GROUP ignores owner. An unknown scope throws, which callers turn into a null return.
        if (SCOPE_GLOBAL.equals(scope)) {
            storageEntity = mStorageDatabase.dataStorageDao().findGlobalEntity(NAMESPACE, scope, key);
        } else if (SCOPE_GROUP.equals(scope)) {
            storageEntity = mStorageDatabase.dataStorageDao().findGroupEntity(NAMESPACE, scope, group, key);
        } else if (SCOPE_OWNER.equals(scope)) {
            storageEntity = mStorageDatabase.dataStorageDao().findOwnerEntity(NAMESPACE, scope, group, owner, key);
        } else {
            throw new IllegalArgumentException("Unsupported scope: " + scope);
        }
        return storageEntity;
    }

    /**
     * A null entity leaves the model untouched. Otherwise stored fields overwrite any fields the
     * caller set.
     */
    private void setModelFromEntity(StorageData storageModel, StorageEntity storageEntity) {
        if (storageEntity != null) {
            storageModel.setNamespace(storageEntity.getNamespace());
            storageModel.setScope(storageEntity.getScope());
            storageModel.setGroup(storageEntity.getGroup());
            storageModel.setOwner(storageEntity.getOwner());
            storageModel.setCreateTime(storageEntity.getCreateTime());
            storageModel.setUpdateTime(storageEntity.getUpdateTime());
            storageModel.setKey(storageEntity.getKey());
            storageModel.setValue(storageEntity.getValue());
        }
    }
}

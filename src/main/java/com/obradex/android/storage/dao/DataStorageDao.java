/*
 * Adds queries for StorageEntity rows: one returning every row and three single-row lookups that
 * narrow by namespace, scope and key, then further by group, then by owner.
 */
package com.obradex.android.storage.dao;

import com.obradex.android.storage.entity.StorageEntity;

import java.util.List;

public interface DataStorageDao extends BaseDao<StorageEntity> {

    /**
     * 全部查询
     */
    List<StorageEntity> findStorageEntitys();

    /**
     * 查询全局单例对象
     */
    StorageEntity findGlobalEntity(String namespace, String scope, String key);

    /**
     * 查询群组级别对象
     */
    StorageEntity findGroupEntity(String namespace, String scope, String group, String key);

    /**
     * 查询个人级别对象
     */
    StorageEntity findOwnerEntity(String namespace, String scope,String group,String owner, String key);
}

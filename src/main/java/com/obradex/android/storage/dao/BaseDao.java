/*
 * Declares generic insert, delete and update operations for one entity type T.
 */
package com.obradex.android.storage.dao;

public interface BaseDao<T> {

    /**
     * 插入
     */
    public long insertItem(T item);

    /**
     * 删除
     */
    public int deleteItem(T item);

    /**
     * 更新
     */
    public void updateItem(T item);
}

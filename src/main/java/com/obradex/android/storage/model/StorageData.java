/*
 * Result record holding a stored value's namespace, scope, group, owner, key, value and create and
 * update times. Only value has a getter, so every other field can leave the object only through
 * field-level access such as reflection.
 */
package com.obradex.android.storage.model;

/**
 * DataStorage 查询、保存、删除的结果
 */
public class StorageData {

    private String namespace;
    private String scope;
    private String group;
    private String owner;
    private String key;
    private String value;
    private Long createTime;
    private Long updateTime;

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}

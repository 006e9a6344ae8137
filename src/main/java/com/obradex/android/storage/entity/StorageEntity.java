/*
 * One stored key-value record as a plain bean: an ID, namespace and scope, an owner and group with
 * owner, group and other mode strings, the key and value, and expire, create and update times.
 * Every field has a getter and setter and no checks, so absent values stay null; the times are
 * boxed Long, so a missing time is null rather than zero.
 */
package com.obradex.android.storage.entity;

/**
 * t_data_storage 表的一行（列名见 StorageDatabase_Impl 的建表语句）
 */
public class StorageEntity {

    /**
     * Record identifier as a string; nothing here generates or checks it.
     */
    private String id;
    private String namespace;
    private String scope;
    private String owner;
    private String group;
    /**
     * Owner, group and other modes are kept as opaque strings; this class does not interpret them.
     */
    private String ownerMode;
    private String groupMode;
    private String otherMode;
    /**
     * Unboxing a null time into a long throws NullPointerException, so readers must check before
     * doing arithmetic.
     */
    private Long expireTime;
    private Long createTime;
    private Long updateTime;
    private String key;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOwnerMode() {
        return ownerMode;
    }

    public void setOwnerMode(String ownerMode) {
        this.ownerMode = ownerMode;
    }

    public String getGroupMode() {
        return groupMode;
    }

    public void setGroupMode(String groupMode) {
        this.groupMode = groupMode;
    }

    public String getOtherMode() {
        return otherMode;
    }

    public void setOtherMode(String otherMode) {
        this.otherMode = otherMode;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getKey() {
        return key;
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
}

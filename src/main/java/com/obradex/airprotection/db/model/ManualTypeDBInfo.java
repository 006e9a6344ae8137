/*
 * Pairs a bookType with its bookTypeCN text and a dictCodeId under a nullable Long id, set through
 * the constructor or setters and read back unchanged.
 */
package com.obradex.airprotection.db.model;

/**
 * 规章类型数据库模型类
 */
public class ManualTypeDBInfo {
    private Long id;
    /**
     * ManualDataDBInfo also declares bookType and bookTypeCN, but no code here ties the two
     * classes together.
     */
    private String bookType;
    private String bookTypeCN;
    private String dictCodeId;

    public ManualTypeDBInfo(Long id, String bookType, String bookTypeCN, String dictCodeId) {
        this.id = id;
        this.bookType = bookType;
        this.bookTypeCN = bookTypeCN;
        this.dictCodeId = dictCodeId;
    }

    public ManualTypeDBInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookTypeCN() {
        return bookTypeCN;
    }

    public void setBookTypeCN(String bookTypeCN) {
        this.bookTypeCN = bookTypeCN;
    }

    public String getDictCodeId() {
        return dictCodeId;
    }

    public void setDictCodeId(String dictCodeId) {
        this.dictCodeId = dictCodeId;
    }
}

/*
 * Carries one manual record as sixteen fields: a nullable Long manualId and fifteen Strings, among
 * them creation, modification and publish times kept as text. Instances are built whole through
 * the positional constructor or step by step through setters after the no-arg constructor, and
 * each getter hands back exactly what was stored. Nothing here validates a value, keeps the CN
 * fields in step with their plain counterparts, or overrides equals and hashCode.
 */
package com.obradex.airprotection.db.model;

/**
 * 规章库数据库模型类
 */
public class ManualDataDBInfo {

    /**
     * Boxed and nullable; manageManualId below is a separate String, and nothing here links the
     * two values.
     */
    private Long manualId;
    private String bookType;
    /**
     * Stored independently of bookType; changing one through its setter leaves the other as it
     * was. The same holds for publishDate and publishDateCN.
     */
    private String bookTypeCN;
    private String caption;
    /**
     * Like every time field in this class it is plain text, so no parsing happens here and any
     * string or null is accepted.
     */
    private String creatTime;
    private String lastModifier;
    private String lastModifyTime;
    private String manageManualId;
    private String minute;
    /**
     * Despite the name, held as a String; numeric use means parsing it, and Long.parseLong throws
     * NumberFormatException on null or non-digit text.
     */
    private String modifyTimeLong;
    private String orgCode;
    /**
     * Stored as given; nothing checks that it is well formed or that it refers to anything.
     */
    private String path;
    private String publishDate;
    private String publishDateCN;
    /**
     * The accessors keep the trailing underscore, giving getRownum_ and setRownum_.
     */
    private String rownum_;
    private String validity;

    /**
     * One argument per field in declaration order; fifteen of the sixteen are Strings, so two
     * swapped text arguments compile and land in each other's fields.
     */
    public ManualDataDBInfo(Long manualId, String bookType, String bookTypeCN, String caption, String creatTime, String lastModifier, String lastModifyTime, String manageManualId, String minute, String modifyTimeLong, String orgCode, String path, String publishDate, String publishDateCN, String rownum_, String validity) {
        this.manualId = manualId;
        this.bookType = bookType;
        this.bookTypeCN = bookTypeCN;
        this.caption = caption;
        this.creatTime = creatTime;
        this.lastModifier = lastModifier;
        this.lastModifyTime = lastModifyTime;
        this.manageManualId = manageManualId;
        this.minute = minute;
        this.modifyTimeLong = modifyTimeLong;
        this.orgCode = orgCode;
        this.path = path;
        this.publishDate = publishDate;
        this.publishDateCN = publishDateCN;
        this.rownum_ = rownum_;
        this.validity = validity;
    }

    /**
     * Every field here is a reference type, so all of them start null until a setter runs.
     */
    public ManualDataDBInfo() {
    }

    public Long getManualId() {
        return manualId;
    }

    public void setManualId(Long manualId) {
        this.manualId = manualId;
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

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getLastModifier() {
        return lastModifier;
    }

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getManageManualId() {
        return manageManualId;
    }

    public void setManageManualId(String manageManualId) {
        this.manageManualId = manageManualId;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getModifyTimeLong() {
        return modifyTimeLong;
    }

    public void setModifyTimeLong(String modifyTimeLong) {
        this.modifyTimeLong = modifyTimeLong;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishDateCN() {
        return publishDateCN;
    }

    public void setPublishDateCN(String publishDateCN) {
        this.publishDateCN = publishDateCN;
    }

    public String getRownum_() {
        return rownum_;
    }

    public void setRownum_(String rownum_) {
        this.rownum_ = rownum_;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}

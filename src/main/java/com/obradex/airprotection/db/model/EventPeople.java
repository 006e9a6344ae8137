/*
 * Holds one party to a special event as String fields plus a nullable Long id, with a no-argument
 * constructor, a full constructor and a getter and setter for every field. No field is checked,
 * parsed or derived from another. Dates, flags and codes are stored exactly as passed, so every
 * format rule is the caller's job. safetyEventId is carried as plain text, and nothing here checks
 * that it refers to an existing event.
 */
package com.obradex.airprotection.db.model;

/**
 * 特殊事件当事人 event_people
 */
public class EventPeople {

    private Long id;
    private String behaviorPersonId;
    /**
     * birthday and birthdayStr are independent: setting one never updates the other, so code that
     * changes a birth date must set both if both are read.
     */
    private String birthday;
    private String birthdayStr;
    private String career;
    /**
     * createTime and lastModifyTime are text. Comparing them as Strings follows time order only
     * when every value uses the same fixed-width format.
     */
    private String createTime;
    private String creator;
    private String familyAddress;
    /**
     * There is no length, character or checksum check on idCode; any String, including null, is
     * accepted.
     */
    private String idCode;
    private String illegalRecord;
    /**
     * A String rather than a boolean, so any test on it compares text, and null must be handled
     * separately.
     */
    private String isExistsBlackList;
    private String lastModifier;
    private String lastModifyTime;
    private String name;
    private String nation;
    private String nationality;
    private String safetyEventId;
    private String sex;
    /**
     * validity is only stored; nothing here compares it with the current time.
     */
    private String validity;
    private String workUnit;
    /**
     * Free text; nothing in this class limits which status values are allowed.
     */
    private String storePeopleStatus;

    /**
     * Leaves every field null, including id.
     */
    public EventPeople() {
    }

    /**
     * Takes all 21 values in field declaration order. Twenty of them are Strings, so swapping two
     * arguments still compiles; check the order against the field list when editing a call.
     */
    public EventPeople(Long id, String behaviorPersonId, String birthday, String birthdayStr, String career, String createTime, String creator, String familyAddress, String idCode, String illegalRecord, String isExistsBlackList, String lastModifier, String lastModifyTime, String name, String nation, String nationality, String safetyEventId, String sex, String validity, String workUnit, String storePeopleStatus) {
        this.id = id;
        this.behaviorPersonId = behaviorPersonId;
        this.birthday = birthday;
        this.birthdayStr = birthdayStr;
        this.career = career;
        this.createTime = createTime;
        this.creator = creator;
        this.familyAddress = familyAddress;
        this.idCode = idCode;
        this.illegalRecord = illegalRecord;
        this.isExistsBlackList = isExistsBlackList;
        this.lastModifier = lastModifier;
        this.lastModifyTime = lastModifyTime;
        this.name = name;
        this.nation = nation;
        this.nationality = nationality;
        this.safetyEventId = safetyEventId;
        this.sex = sex;
        this.validity = validity;
        this.workUnit = workUnit;
        this.storePeopleStatus = storePeopleStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBehaviorPersonId() {
        return behaviorPersonId;
    }

    public void setBehaviorPersonId(String behaviorPersonId) {
        this.behaviorPersonId = behaviorPersonId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getFamilyAddress() {
        return familyAddress;
    }

    public void setFamilyAddress(String familyAddress) {
        this.familyAddress = familyAddress;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getIllegalRecord() {
        return illegalRecord;
    }

    public void setIllegalRecord(String illegalRecord) {
        this.illegalRecord = illegalRecord;
    }

    public String getIsExistsBlackList() {
        return isExistsBlackList;
    }

    public void setIsExistsBlackList(String isExistsBlackList) {
        this.isExistsBlackList = isExistsBlackList;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getSafetyEventId() {
        return safetyEventId;
    }

    public void setSafetyEventId(String safetyEventId) {
        this.safetyEventId = safetyEventId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getStorePeopleStatus() {
        return storePeopleStatus;
    }

    public void setStorePeopleStatus(String storePeopleStatus) {
        this.storePeopleStatus = storePeopleStatus;
    }
}

/*
 * Holds one safety-event record as a mutable set of fifty String properties plus a Long id, and
 * does nothing beyond storing and returning values. A caller can build an empty instance with the
 * no-argument constructor and fill it through setters. It can also pass every value at once to the
 * all-argument constructor. Getters return what was last stored, and setters overwrite it without
 * checks, trimming, parsing or conversion. No method ties one field to another, so paired values
 * such as a time and its Str variant stay consistent only if callers set both.
 */
package com.obradex.airprotection.db.model;

/**
 * Declares no equals, hashCode or toString, so two instances holding identical values are unequal
 * under equals and hash by identity. Code that deduplicates these objects, or uses them in sets or
 * as map keys, must compare fields itself. No method synchronizes, so an instance shared across
 * threads while setters run needs outside coordination.
 */
public class SafetyEventInfo {

    /**
     * Boxed Long so it can be null, which is its value after the no-argument constructor. Unboxing
     * it into a primitive long while it is null throws NullPointerException.
     */
    private Long id;
    private String arrAirport;
    /**
     * A single String despite the plural name; any structure inside it is neither parsed nor
     * checked here.
     */
    private String behaviorPersonInfos;
    private String carrier;
    private String civilAction;
    private String creator;
    private String deptAirport;
    private String disposalUnit;
    /**
     * Kept as plain text; nothing here checks that it forms a usable path.
     */
    private String downLoadFilePath;
    private String eventDescri;
    private String eventName;
    private String eventNo;
    private String eventTypeB;
    private String eventTypeBCode;
    private String eventTypeS;
    private String eventTypeSCode;
    /**
     * Dates and times in this class are Strings rather than date types, so any format the caller
     * supplies is accepted as-is.
     */
    private String flightDate;
    private String flightDateStr;
    private String flightNo;
    private String flightPlanId;
    private String formSituation;
    private String handleOpinion;
    private String handleStatus;
    private String handleStatusCN;
    private String handleTimeStr;
    private String handleUser;
    private String handleUserName;
    private String internalAccountability;
    private String lastModifier;
    private String leaderUserCode;
    private String leaderUserName;
    private String orgCode;
    private String reportSource;
    private String reportStatus;
    private String reportStatusCN;
    private String reportStewardCode;
    private String reportStewardName;
    private String reportTime;
    private String reportTimeStr;
    private String safetyEventCause;
    private String safetyEventEffect;
    /**
     * One String rather than a collection; whatever separators or encoding it carries are left to
     * the code that reads it.
     */
    private String safetyEventFileList;
    private String safetyEventId;
    private String safetyEventPlace;
    private String safetyEventStory;
    private String safetyEventTime;
    private String safetyEventTimeStr;
    private String solution;
    private String systemSource;
    private String validity;
    private String victimObject;

    /**
     * Leaves every field null, including id. Code that calls methods on a returned String before
     * the matching setter has run must check for null first.
     */
    public SafetyEventInfo() {
    }

    /**
     * Takes one argument per field, in field declaration order: id first, then fifty Strings from
     * arrAirport to victimObject. Because all fifty are String, two arguments passed in swapped
     * positions still compile and silently land in each other's fields. Adding or reordering a
     * field means changing this signature, the assignments below and every call site together.
     */
    public SafetyEventInfo(Long id, String arrAirport, String behaviorPersonInfos, String carrier, String civilAction, String creator, String deptAirport, String disposalUnit, String downLoadFilePath, String eventDescri, String eventName, String eventNo, String eventTypeB, String eventTypeBCode, String eventTypeS, String eventTypeSCode, String flightDate, String flightDateStr, String flightNo, String flightPlanId, String formSituation, String handleOpinion, String handleStatus, String handleStatusCN, String handleTimeStr, String handleUser, String handleUserName, String internalAccountability, String lastModifier, String leaderUserCode, String leaderUserName, String orgCode, String reportSource, String reportStatus, String reportStatusCN, String reportStewardCode, String reportStewardName, String reportTime, String reportTimeStr, String safetyEventCause, String safetyEventEffect, String safetyEventFileList, String safetyEventId, String safetyEventPlace, String safetyEventStory, String safetyEventTime, String safetyEventTimeStr, String solution, String systemSource, String validity, String victimObject) {
        // Each argument is stored by reference with no null check or default, so a null argument
        // leaves that property null, just as the no-argument constructor would.
        this.id = id;
        this.arrAirport = arrAirport;
        this.behaviorPersonInfos = behaviorPersonInfos;
        this.carrier = carrier;
        this.civilAction = civilAction;
        this.creator = creator;
        this.deptAirport = deptAirport;
        this.disposalUnit = disposalUnit;
        this.downLoadFilePath = downLoadFilePath;
        this.eventDescri = eventDescri;
        this.eventName = eventName;
        this.eventNo = eventNo;
        this.eventTypeB = eventTypeB;
        this.eventTypeBCode = eventTypeBCode;
        this.eventTypeS = eventTypeS;
        this.eventTypeSCode = eventTypeSCode;
        this.flightDate = flightDate;
        this.flightDateStr = flightDateStr;
        this.flightNo = flightNo;
        this.flightPlanId = flightPlanId;
        this.formSituation = formSituation;
        this.handleOpinion = handleOpinion;
        this.handleStatus = handleStatus;
        this.handleStatusCN = handleStatusCN;
        this.handleTimeStr = handleTimeStr;
        this.handleUser = handleUser;
        this.handleUserName = handleUserName;
        this.internalAccountability = internalAccountability;
        this.lastModifier = lastModifier;
        this.leaderUserCode = leaderUserCode;
        this.leaderUserName = leaderUserName;
        this.orgCode = orgCode;
        this.reportSource = reportSource;
        this.reportStatus = reportStatus;
        this.reportStatusCN = reportStatusCN;
        this.reportStewardCode = reportStewardCode;
        this.reportStewardName = reportStewardName;
        this.reportTime = reportTime;
        this.reportTimeStr = reportTimeStr;
        this.safetyEventCause = safetyEventCause;
        this.safetyEventEffect = safetyEventEffect;
        this.safetyEventFileList = safetyEventFileList;
        this.safetyEventId = safetyEventId;
        this.safetyEventPlace = safetyEventPlace;
        this.safetyEventStory = safetyEventStory;
        this.safetyEventTime = safetyEventTime;
        this.safetyEventTimeStr = safetyEventTimeStr;
        this.solution = solution;
        this.systemSource = systemSource;
        this.validity = validity;
        this.victimObject = victimObject;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which returns the instance to having no id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Like every getter here, returns the stored reference directly; String is immutable, so
     * callers cannot change the stored text through it.
     */
    public String getArrAirport() {
        return this.arrAirport;
    }

    /**
     * Like every setter here, replaces the value without validation, so empty text, blank text and
     * null are all stored as given and later returned unchanged.
     */
    public void setArrAirport(String arrAirport) {
        this.arrAirport = arrAirport;
    }

    public String getBehaviorPersonInfos() {
        return this.behaviorPersonInfos;
    }

    public void setBehaviorPersonInfos(String behaviorPersonInfos) {
        this.behaviorPersonInfos = behaviorPersonInfos;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCivilAction() {
        return this.civilAction;
    }

    public void setCivilAction(String civilAction) {
        this.civilAction = civilAction;
    }

    public String getCreator() {
        return this.creator;
    }

    /**
     * Nothing in this class fills this in on its own, and the setter lets it be overwritten at any
     * time after construction.
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDeptAirport() {
        return this.deptAirport;
    }

    public void setDeptAirport(String deptAirport) {
        this.deptAirport = deptAirport;
    }

    public String getDisposalUnit() {
        return this.disposalUnit;
    }

    public void setDisposalUnit(String disposalUnit) {
        this.disposalUnit = disposalUnit;
    }

    public String getDownLoadFilePath() {
        return this.downLoadFilePath;
    }

    public void setDownLoadFilePath(String downLoadFilePath) {
        this.downLoadFilePath = downLoadFilePath;
    }

    public String getEventDescri() {
        return this.eventDescri;
    }

    public void setEventDescri(String eventDescri) {
        this.eventDescri = eventDescri;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventNo() {
        return this.eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventTypeB() {
        return this.eventTypeB;
    }

    public void setEventTypeB(String eventTypeB) {
        this.eventTypeB = eventTypeB;
    }

    public String getEventTypeBCode() {
        return this.eventTypeBCode;
    }

    /**
     * Updates only the code; eventTypeB keeps its previous value, so a caller changing the type
     * must set both to keep them matching.
     */
    public void setEventTypeBCode(String eventTypeBCode) {
        this.eventTypeBCode = eventTypeBCode;
    }

    public String getEventTypeS() {
        return this.eventTypeS;
    }

    public void setEventTypeS(String eventTypeS) {
        this.eventTypeS = eventTypeS;
    }

    public String getEventTypeSCode() {
        return this.eventTypeSCode;
    }

    /**
     * Same rule as the B pair: eventTypeS is left as it was.
     */
    public void setEventTypeSCode(String eventTypeSCode) {
        this.eventTypeSCode = eventTypeSCode;
    }

    /**
     * Returns the raw text as set; since nothing parses it, a malformed date shows up only in code
     * that later interprets it.
     */
    public String getFlightDate() {
        return this.flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getFlightDateStr() {
        return this.flightDateStr;
    }

    /**
     * Writes only this field; flightDate is not derived from it or updated by it, and the reverse
     * also holds.
     */
    public void setFlightDateStr(String flightDateStr) {
        this.flightDateStr = flightDateStr;
    }

    public String getFlightNo() {
        return this.flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlightPlanId() {
        return this.flightPlanId;
    }

    public void setFlightPlanId(String flightPlanId) {
        this.flightPlanId = flightPlanId;
    }

    public String getFormSituation() {
        return this.formSituation;
    }

    public void setFormSituation(String formSituation) {
        this.formSituation = formSituation;
    }

    public String getHandleOpinion() {
        return this.handleOpinion;
    }

    public void setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion;
    }

    public String getHandleStatus() {
        return this.handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getHandleStatusCN() {
        return this.handleStatusCN;
    }

    /**
     * Changing this leaves handleStatus untouched, and setting handleStatus never refreshes this
     * value.
     */
    public void setHandleStatusCN(String handleStatusCN) {
        this.handleStatusCN = handleStatusCN;
    }

    public String getHandleTimeStr() {
        return this.handleTimeStr;
    }

    /**
     * Unlike reportTime and safetyEventTime, this time value has no non-Str companion field to
     * keep aligned.
     */
    public void setHandleTimeStr(String handleTimeStr) {
        this.handleTimeStr = handleTimeStr;
    }

    public String getHandleUser() {
        return this.handleUser;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public String getHandleUserName() {
        return this.handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public String getInternalAccountability() {
        return this.internalAccountability;
    }

    public void setInternalAccountability(String internalAccountability) {
        this.internalAccountability = internalAccountability;
    }

    public String getLastModifier() {
        return this.lastModifier;
    }

    /**
     * No other setter updates this field, so code that edits a record must set it itself if it
     * should reflect that edit.
     */
    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public String getLeaderUserCode() {
        return this.leaderUserCode;
    }

    public void setLeaderUserCode(String leaderUserCode) {
        this.leaderUserCode = leaderUserCode;
    }

    public String getLeaderUserName() {
        return this.leaderUserName;
    }

    public void setLeaderUserName(String leaderUserName) {
        this.leaderUserName = leaderUserName;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getReportSource() {
        return this.reportSource;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public String getReportStatus() {
        return this.reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReportStatusCN() {
        return this.reportStatusCN;
    }

    /**
     * Independent of reportStatus, in the same way as the handle status pair.
     */
    public void setReportStatusCN(String reportStatusCN) {
        this.reportStatusCN = reportStatusCN;
    }

    public String getReportStewardCode() {
        return this.reportStewardCode;
    }

    public void setReportStewardCode(String reportStewardCode) {
        this.reportStewardCode = reportStewardCode;
    }

    public String getReportStewardName() {
        return this.reportStewardName;
    }

    public void setReportStewardName(String reportStewardName) {
        this.reportStewardName = reportStewardName;
    }

    public String getReportTime() {
        return this.reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getReportTimeStr() {
        return this.reportTimeStr;
    }

    /**
     * Writes only the Str variant; reportTime keeps its earlier value.
     */
    public void setReportTimeStr(String reportTimeStr) {
        this.reportTimeStr = reportTimeStr;
    }

    public String getSafetyEventCause() {
        return this.safetyEventCause;
    }

    public void setSafetyEventCause(String safetyEventCause) {
        this.safetyEventCause = safetyEventCause;
    }

    public String getSafetyEventEffect() {
        return this.safetyEventEffect;
    }

    public void setSafetyEventEffect(String safetyEventEffect) {
        this.safetyEventEffect = safetyEventEffect;
    }

    public String getSafetyEventFileList() {
        return this.safetyEventFileList;
    }

    /**
     * Stored verbatim; an empty list and a missing one show up as whatever text or null the caller
     * passed.
     */
    public void setSafetyEventFileList(String safetyEventFileList) {
        this.safetyEventFileList = safetyEventFileList;
    }

    public String getSafetyEventId() {
        return this.safetyEventId;
    }

    /**
     * A String identifier kept apart from the Long id; changing one leaves the other as it was.
     */
    public void setSafetyEventId(String safetyEventId) {
        this.safetyEventId = safetyEventId;
    }

    public String getSafetyEventPlace() {
        return this.safetyEventPlace;
    }

    public void setSafetyEventPlace(String safetyEventPlace) {
        this.safetyEventPlace = safetyEventPlace;
    }

    public String getSafetyEventStory() {
        return this.safetyEventStory;
    }

    public void setSafetyEventStory(String safetyEventStory) {
        this.safetyEventStory = safetyEventStory;
    }

    public String getSafetyEventTime() {
        return this.safetyEventTime;
    }

    public void setSafetyEventTime(String safetyEventTime) {
        this.safetyEventTime = safetyEventTime;
    }

    public String getSafetyEventTimeStr() {
        return this.safetyEventTimeStr;
    }

    /**
     * Writes only the Str variant; safetyEventTime keeps its earlier value.
     */
    public void setSafetyEventTimeStr(String safetyEventTimeStr) {
        this.safetyEventTimeStr = safetyEventTimeStr;
    }

    public String getSolution() {
        return this.solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getSystemSource() {
        return this.systemSource;
    }

    public void setSystemSource(String systemSource) {
        this.systemSource = systemSource;
    }

    /**
     * Nothing in this class reads this value, so no other property depends on it.
     */
    public String getValidity() {
        return this.validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getVictimObject() {
        return this.victimObject;
    }

    /**
     * As with every setter, the last call wins and earlier values are not kept.
     */
    public void setVictimObject(String victimObject) {
        this.victimObject = victimObject;
    }

}

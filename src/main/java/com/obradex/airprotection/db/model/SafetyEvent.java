/*
 * Holds one safety event report as a flat object: a Long id and 45 String values about the flight,
 * the event itself, and its reporting and handling. Values enter through the all-fields
 * constructor or the setters and leave through the getters. Every accessor touches exactly one
 * field, so calls can come in any order. No field is parsed, checked or derived from another. The
 * class does not implement Serializable or override equals, hashCode or toString, so two instances
 * holding the same values are still distinct objects.
 */
package com.obradex.airprotection.db.model;

/**
 * 安全事件上报表
 */
public class SafetyEvent {
    /**
     * id is a Long, while safetyEventId is a separate String. Nothing here ties one to the other
     * or requires either to be set.
     */
    private Long id;
    private String safetyEventId;
    /**
     * arrAirport and deptAirport are independent strings, and nothing checks that they differ.
     */
    private String arrAirport;
    private String carrier;
    private String creator;
    private String deptAirport;
    /**
     * Stored as a plain path string; the class never opens, checks or resolves it.
     */
    private String downLoadFilePath;
    private String eventNo;
    /**
     * eventTypeB and eventTypeBCode are kept side by side with no lookup between them. A caller
     * who changes the code must also change the label. The same holds for eventTypeS and
     * eventTypeSCode.
     */
    private String eventTypeB;
    private String eventTypeBCode;
    private String eventTypeS;
    private String eventTypeSCode;
    /**
     * flightDate and flightDateStr are two separate fields, and setting one leaves the other
     * unchanged. Code that reads the Str form and code that reads the other can therefore see
     * different values unless both are written. handleTime, reportTime and safetyEventTime follow
     * the same pattern with their Str fields.
     */
    private String flightDate;
    private String flightDateStr;
    private String flightNo;
    /**
     * Held as a String here, so any numeric comparison must be done by the caller after parsing.
     */
    private String flightPlanId;
    private String formSituation;
    private String handleOpinion;
    /**
     * handleStatus and handleStatusCN are independent, so updating the status does not update the
     * CN text. reportStatus and reportStatusCN behave the same way.
     */
    private String handleStatus;
    private String handleStatusCN;
    private String handleTime;
    private String handleTimeStr;
    private String handleUserName;
    /**
     * leaderUserCode and leaderUserName are stored separately, and no lookup keeps the name
     * matching the code.
     */
    private String leaderUserCode;
    private String leaderUserName;
    private String orgCode;
    private String reportSource;
    private String reportStatus;
    private String reportStatusCN;
    /**
     * reportStewardCode and reportStewardName are likewise independent, so a caller changing one
     * must also set the other.
     */
    private String reportStewardCode;
    private String reportStewardName;
    private String reportTime;
    private String reportTimeStr;
    private String safetyEventCause;
    private String safetyEventEffect;
    private String safetyEventPlace;
    private String safetyEventStory;
    private String safetyEventTime;
    private String safetyEventTimeStr;
    private String solution;
    private String systemSource;
    private String validity;
    private String victimObject;
    /**
     * storeNventStatus, isItNew and isItNew1 are plain strings with no allowed values enforced.
     * Use the names as they stand when mapping them.
     */
    private String storeNventStatus;
    private String isItNew;
    private String isItNew1;

    /**
     * Takes all 46 fields positionally in declaration order: the Long id, then 45 Strings. Because
     * the Strings share one type, swapping two neighbours such as flightDate and flightDateStr
     * compiles and silently stores each value in the other's field. Add any new field at the same
     * position in the field list, the parameter list and the assignments.
     */
    public SafetyEvent(Long id, String safetyEventId, String arrAirport, String carrier, String creator, String deptAirport, String downLoadFilePath, String eventNo, String eventTypeB, String eventTypeBCode, String eventTypeS, String eventTypeSCode, String flightDate, String flightDateStr, String flightNo, String flightPlanId, String formSituation, String handleOpinion, String handleStatus, String handleStatusCN, String handleTime, String handleTimeStr, String handleUserName, String leaderUserCode, String leaderUserName, String orgCode, String reportSource, String reportStatus, String reportStatusCN, String reportStewardCode, String reportStewardName, String reportTime, String reportTimeStr, String safetyEventCause, String safetyEventEffect, String safetyEventPlace, String safetyEventStory, String safetyEventTime, String safetyEventTimeStr, String solution, String systemSource, String validity, String victimObject, String storeNventStatus, String isItNew, String isItNew1) {
        // Each assignment copies the reference as given, and null is accepted for every argument.
        this.id = id;
        this.safetyEventId = safetyEventId;
        this.arrAirport = arrAirport;
        this.carrier = carrier;
        this.creator = creator;
        this.deptAirport = deptAirport;
        this.downLoadFilePath = downLoadFilePath;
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
        this.handleTime = handleTime;
        this.handleTimeStr = handleTimeStr;
        this.handleUserName = handleUserName;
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
        this.safetyEventPlace = safetyEventPlace;
        this.safetyEventStory = safetyEventStory;
        this.safetyEventTime = safetyEventTime;
        this.safetyEventTimeStr = safetyEventTimeStr;
        this.solution = solution;
        this.systemSource = systemSource;
        this.validity = validity;
        this.victimObject = victimObject;
        this.storeNventStatus = storeNventStatus;
        this.isItNew = isItNew;
        this.isItNew1 = isItNew1;
    }

    /**
     * Leaves all 46 fields null, for callers that fill them through the setters.
     */
    public SafetyEvent() {
    }

    /**
     * Each getter returns its field, and each setter overwrites it with no check or side effect.
     * The object has no synchronization of its own.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSafetyEventId() {
        return safetyEventId;
    }

    /**
     * Accepts any value, including null or empty. Uniqueness across events is not enforced here.
     */
    public void setSafetyEventId(String safetyEventId) {
        this.safetyEventId = safetyEventId;
    }

    public String getArrAirport() {
        return arrAirport;
    }

    public void setArrAirport(String arrAirport) {
        this.arrAirport = arrAirport;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDeptAirport() {
        return deptAirport;
    }

    public void setDeptAirport(String deptAirport) {
        this.deptAirport = deptAirport;
    }

    public String getDownLoadFilePath() {
        return downLoadFilePath;
    }

    public void setDownLoadFilePath(String downLoadFilePath) {
        this.downLoadFilePath = downLoadFilePath;
    }

    /**
     * The event number is stored without any format check.
     */
    public String getEventNo() {
        return eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventTypeB() {
        return eventTypeB;
    }

    public void setEventTypeB(String eventTypeB) {
        this.eventTypeB = eventTypeB;
    }

    public String getEventTypeBCode() {
        return eventTypeBCode;
    }

    public void setEventTypeBCode(String eventTypeBCode) {
        this.eventTypeBCode = eventTypeBCode;
    }

    public String getEventTypeS() {
        return eventTypeS;
    }

    public void setEventTypeS(String eventTypeS) {
        this.eventTypeS = eventTypeS;
    }

    public String getEventTypeSCode() {
        return eventTypeSCode;
    }

    public void setEventTypeSCode(String eventTypeSCode) {
        this.eventTypeSCode = eventTypeSCode;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getFlightDateStr() {
        return flightDateStr;
    }

    /**
     * Neither parses nor reformats the value, and it does not touch flightDate. A caller updating
     * the date must call both setters.
     */
    public void setFlightDateStr(String flightDateStr) {
        this.flightDateStr = flightDateStr;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlightPlanId() {
        return flightPlanId;
    }

    public void setFlightPlanId(String flightPlanId) {
        this.flightPlanId = flightPlanId;
    }

    public String getFormSituation() {
        return formSituation;
    }

    public void setFormSituation(String formSituation) {
        this.formSituation = formSituation;
    }

    public String getHandleOpinion() {
        return handleOpinion;
    }

    public void setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getHandleStatusCN() {
        return handleStatusCN;
    }

    /**
     * Sets only the CN text; handleStatus keeps its previous value.
     */
    public void setHandleStatusCN(String handleStatusCN) {
        this.handleStatusCN = handleStatusCN;
    }

    public String getHandleTime() {
        return handleTime;
    }

    /**
     * Does not update handleTimeStr, so both must be written together to stay consistent.
     */
    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getHandleTimeStr() {
        return handleTimeStr;
    }

    public void setHandleTimeStr(String handleTimeStr) {
        this.handleTimeStr = handleTimeStr;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public String getLeaderUserCode() {
        return leaderUserCode;
    }

    public void setLeaderUserCode(String leaderUserCode) {
        this.leaderUserCode = leaderUserCode;
    }

    public String getLeaderUserName() {
        return leaderUserName;
    }

    public void setLeaderUserName(String leaderUserName) {
        this.leaderUserName = leaderUserName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getReportSource() {
        return reportSource;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReportStatusCN() {
        return reportStatusCN;
    }

    /**
     * Sets only the CN text; reportStatus keeps its previous value.
     */
    public void setReportStatusCN(String reportStatusCN) {
        this.reportStatusCN = reportStatusCN;
    }

    public String getReportStewardCode() {
        return reportStewardCode;
    }

    public void setReportStewardCode(String reportStewardCode) {
        this.reportStewardCode = reportStewardCode;
    }

    public String getReportStewardName() {
        return reportStewardName;
    }

    public void setReportStewardName(String reportStewardName) {
        this.reportStewardName = reportStewardName;
    }

    public String getReportTime() {
        return reportTime;
    }

    /**
     * Does not update reportTimeStr, so both must be written together to stay consistent.
     */
    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getReportTimeStr() {
        return reportTimeStr;
    }

    public void setReportTimeStr(String reportTimeStr) {
        this.reportTimeStr = reportTimeStr;
    }

    public String getSafetyEventCause() {
        return safetyEventCause;
    }

    public void setSafetyEventCause(String safetyEventCause) {
        this.safetyEventCause = safetyEventCause;
    }

    public String getSafetyEventEffect() {
        return safetyEventEffect;
    }

    public void setSafetyEventEffect(String safetyEventEffect) {
        this.safetyEventEffect = safetyEventEffect;
    }

    public String getSafetyEventPlace() {
        return safetyEventPlace;
    }

    public void setSafetyEventPlace(String safetyEventPlace) {
        this.safetyEventPlace = safetyEventPlace;
    }

    public String getSafetyEventStory() {
        return safetyEventStory;
    }

    public void setSafetyEventStory(String safetyEventStory) {
        this.safetyEventStory = safetyEventStory;
    }

    public String getSafetyEventTime() {
        return safetyEventTime;
    }

    /**
     * Does not update safetyEventTimeStr, so a caller changing the event time must also set the
     * Str form.
     */
    public void setSafetyEventTime(String safetyEventTime) {
        this.safetyEventTime = safetyEventTime;
    }

    public String getSafetyEventTimeStr() {
        return safetyEventTimeStr;
    }

    public void setSafetyEventTimeStr(String safetyEventTimeStr) {
        this.safetyEventTimeStr = safetyEventTimeStr;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getSystemSource() {
        return systemSource;
    }

    public void setSystemSource(String systemSource) {
        this.systemSource = systemSource;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * Validity is stored as text rather than as a boolean, so whatever flag value is given is kept
     * as it is.
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getVictimObject() {
        return victimObject;
    }

    public void setVictimObject(String victimObject) {
        this.victimObject = victimObject;
    }

    public String getStoreNventStatus() {
        return storeNventStatus;
    }

    public void setStoreNventStatus(String storeNventStatus) {
        this.storeNventStatus = storeNventStatus;
    }

    public String getIsItNew() {
        return isItNew;
    }

    public void setIsItNew(String isItNew) {
        this.isItNew = isItNew;
    }

    public String getIsItNew1() {
        return isItNew1;
    }

    /**
     * Independent of isItNew; writing one never changes the other.
     */
    public void setIsItNew1(String isItNew1) {
        this.isItNew1 = isItNew1;
    }
}

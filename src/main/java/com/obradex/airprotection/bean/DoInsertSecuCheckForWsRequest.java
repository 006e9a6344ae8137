/*
 * Carries the extra fields of an insert request on top of whatever BaseTrainDocumentRequest
 * supplies: who last modified the record (code and name), when, the crew member, a train date, the
 * creator's name and a user id. Every value is a string held exactly as given; the setters do no
 * parsing or checking.
 */
package com.obradex.airprotection.bean;

public class DoInsertSecuCheckForWsRequest extends BaseTrainDocumentRequest {

    private String lastModifier;//最后修改人
    private String crewId;//乘务员ID（外码）
    private String lastModifierName;
    /**
     * lastModifyTime and trainDate are plain strings, so their date format is left entirely to the
     * caller and the receiving side.
     */
    private String lastModifyTime;
    private String trainDate;
    private String creatorName;
    private String userid;

    public String getLastModifier() {
        return lastModifier;
    }

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }

    public String getLastModifierName() {
        return lastModifierName;
    }

    public void setLastModifierName(String lastModifierName) {
        this.lastModifierName = lastModifierName;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

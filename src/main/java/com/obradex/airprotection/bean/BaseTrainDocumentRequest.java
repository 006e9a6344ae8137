/*
 * Mutable holder for one checked person. crewCode, crewName and crewUnitCodeCn can be read and
 * written, but mobile and totalScore can only be set, because no getter exists for them.
 */
package com.obradex.airprotection.bean;

/**
 * 培训检查的人员信息(TrainDocumentDataResponse.userInfo): 被检查人、单位、联系电话和得分
 */
public class BaseTrainDocumentRequest {

    private String crewCode;
    private String crewName;
    private String crewUnitCodeCn;
    private String mobile;
    /**
     * A primitive int, so an unset score reads as 0, never null.
     */
    private int totalScore;

    public String getCrewCode() {
        return crewCode;
    }

    public void setCrewCode(String crewCode) {
        this.crewCode = crewCode;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public String getCrewUnitCodeCn() {
        return crewUnitCodeCn;
    }

    public void setCrewUnitCodeCn(String crewUnitCodeCn) {
        this.crewUnitCodeCn = crewUnitCodeCn;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}

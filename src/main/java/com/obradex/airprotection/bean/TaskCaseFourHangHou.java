/*
 * Stores one record of six String fields with getters and setters and no other logic. Every field,
 * including taskCase4HangHouId, starts as an empty string, so each getter returns "" rather than
 * null until a setter stores something else. The id is typed as a String, so a value such as 1 is
 * held as the text "1".
 */
package com.obradex.airprotection.bean;

/**
 * 功能：航后结案
 */

public class TaskCaseFourHangHou {

    /**
     * taskCase4HangHouId : 1
     * isStripping :
     * isDifm :
     * isRfi :
     * isEvaluation :
     * isRnEQuipment :
     */

    private String taskCase4HangHouId = "";
    private String isStripping = "";
    private String isDifm = "";
    private String isRfi = "";
    private String isEvaluation = "";
    private String isRnEQuipment = "";

    public String getTaskCase4HangHouId() {
        return taskCase4HangHouId;
    }

    public void setTaskCase4HangHouId(String taskCase4HangHouId) {
        this.taskCase4HangHouId = taskCase4HangHouId;
    }

    public String getIsStripping() {
        return isStripping;
    }

    public void setIsStripping(String isStripping) {
        this.isStripping = isStripping;
    }

    public String getIsDifm() {
        return isDifm;
    }

    public void setIsDifm(String isDifm) {
        this.isDifm = isDifm;
    }

    public String getIsRfi() {
        return isRfi;
    }

    public void setIsRfi(String isRfi) {
        this.isRfi = isRfi;
    }

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getIsRnEQuipment() {
        return isRnEQuipment;
    }

    /**
     * Like the other setters, this stores the argument unchecked, so passing null brings back the
     * null case that the defaults otherwise avoid.
     */
    public void setIsRnEQuipment(String isRnEQuipment) {
        this.isRnEQuipment = isRnEQuipment;
    }
}

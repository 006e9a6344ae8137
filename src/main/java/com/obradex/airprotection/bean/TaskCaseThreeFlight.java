/*
 * Flat record of sixteen string fields, each with its own getter and setter and each starting as
 * the empty string, so a new object reads back "" everywhere until a setter is called. Unlike
 * TaskCaseOnePhase and TaskCaseTwoDirect it has no nested groups, and it carries its own
 * identifier field, taskCase3FlightId.
 */
package com.obradex.airprotection.bean;

public class TaskCaseThreeFlight {
    /**
     * Kept as a String like every other field, so the id is stored and compared as text. An object
     * whose id was never set reports "" here, not null and not 0.
     */
    private String taskCase3FlightId="";
    private String isRadio="";
    private String isMonitor="";
    private String isPatrol="";
    private String isStation="";
    private String isImPassenger="";
    private String isLook="";
    private String isDress="";
    private String isLuggage="";
    private String isBathrooms="";
    private String isTank="";
    private String isTakenback="";
    private String isSpSection="";
    /**
     * Besides the id, spPassenger is the only field without the is prefix. It holds whatever text
     * the caller sets, since the setters do no trimming or validation.
     */
    private String spPassenger="";
    private String isNsoiuoee="";
    private String isNuuotm="";

    public String getTaskCase3FlightId() {
        return taskCase3FlightId;
    }

    public void setTaskCase3FlightId(String taskCase3FlightId) {
        this.taskCase3FlightId = taskCase3FlightId;
    }

    public String getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(String isRadio) {
        this.isRadio = isRadio;
    }

    public String getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(String isMonitor) {
        this.isMonitor = isMonitor;
    }

    public String getIsPatrol() {
        return isPatrol;
    }

    public void setIsPatrol(String isPatrol) {
        this.isPatrol = isPatrol;
    }

    public String getIsStation() {
        return isStation;
    }

    public void setIsStation(String isStation) {
        this.isStation = isStation;
    }

    public String getIsImPassenger() {
        return isImPassenger;
    }

    public void setIsImPassenger(String isImPassenger) {
        this.isImPassenger = isImPassenger;
    }

    public String getIsLook() {
        return isLook;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    public String getIsDress() {
        return isDress;
    }

    public void setIsDress(String isDress) {
        this.isDress = isDress;
    }

    public String getIsLuggage() {
        return isLuggage;
    }

    public void setIsLuggage(String isLuggage) {
        this.isLuggage = isLuggage;
    }

    public String getIsBathrooms() {
        return isBathrooms;
    }

    public void setIsBathrooms(String isBathrooms) {
        this.isBathrooms = isBathrooms;
    }

    public String getIsTank() {
        return isTank;
    }

    public void setIsTank(String isTank) {
        this.isTank = isTank;
    }

    public String getIsTakenback() {
        return isTakenback;
    }

    public void setIsTakenback(String isTakenback) {
        this.isTakenback = isTakenback;
    }

    public String getIsSpSection() {
        return isSpSection;
    }

    public void setIsSpSection(String isSpSection) {
        this.isSpSection = isSpSection;
    }

    public String getSpPassenger() {
        return spPassenger;
    }

    public void setSpPassenger(String spPassenger) {
        this.spPassenger = spPassenger;
    }

    public String getIsNsoiuoee() {
        return isNsoiuoee;
    }

    public void setIsNsoiuoee(String isNsoiuoee) {
        this.isNsoiuoee = isNsoiuoee;
    }

    public String getIsNuuotm() {
        return isNuuotm;
    }

    public void setIsNuuotm(String isNuuotm) {
        this.isNuuotm = isNuuotm;
    }
}

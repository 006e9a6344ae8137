/*
 * Groups the values of one record into four static nested beans, created together by the
 * constructor and reached through one getter and setter pair each on the outer object. Values can
 * be filled by chaining, for example getTaskCaseTwoDirectByMonitor().setIsSmell(v); on a fresh
 * object this works only because the constructor has already built every group. Each nested field
 * is a String that starts as "", so untouched entries read back as the empty string. Replacing a
 * group through its setter swaps the whole reference, so values written into the old group no
 * longer appear here.
 */
package com.obradex.airprotection.bean;

public class TaskCaseTwoDirect {

    /**
     * Each reference is non-null after construction and becomes null only if its setter is passed
     * null. A chained call through that getter then throws NullPointerException.
     */
    private TaskCaseTwoDirectByCheckBean taskCaseTwoDirectByCheck;
    private TaskCaseTwoDirectByReadyBean taskCaseTwoDirectByReady;
    private TaskCaseTwoDirectByMonitorBean taskCaseTwoDirectByMonitor;
    private TaskCaseTwoDirectBySpBean taskCaseTwoDirectBySp;

    /**
     * Builds all four groups up front. Without this, each getter would return null and chained
     * setter calls on a new object would fail.
     */
    public TaskCaseTwoDirect() {
        taskCaseTwoDirectByCheck = new TaskCaseTwoDirectByCheckBean();
        taskCaseTwoDirectByReady = new TaskCaseTwoDirectByReadyBean();
        taskCaseTwoDirectByMonitor = new TaskCaseTwoDirectByMonitorBean();
        taskCaseTwoDirectBySp = new TaskCaseTwoDirectBySpBean();
    }

    /**
     * Returns the held instance, not a copy, so a caller writing through it changes this object.
     */
    public TaskCaseTwoDirectByCheckBean getTaskCaseTwoDirectByCheck() {
        return taskCaseTwoDirectByCheck;
    }

    /**
     * Keeps the caller's instance as is, so later changes the caller makes to it also show through
     * this object.
     */
    public void setTaskCaseTwoDirectByCheck(TaskCaseTwoDirectByCheckBean taskCaseTwoDirectByCheck) {
        this.taskCaseTwoDirectByCheck = taskCaseTwoDirectByCheck;
    }

    public TaskCaseTwoDirectByReadyBean getTaskCaseTwoDirectByReady() {
        return taskCaseTwoDirectByReady;
    }

    public void setTaskCaseTwoDirectByReady(TaskCaseTwoDirectByReadyBean taskCaseTwoDirectByReady) {
        this.taskCaseTwoDirectByReady = taskCaseTwoDirectByReady;
    }

    public TaskCaseTwoDirectByMonitorBean getTaskCaseTwoDirectByMonitor() {
        return taskCaseTwoDirectByMonitor;
    }

    public void setTaskCaseTwoDirectByMonitor(TaskCaseTwoDirectByMonitorBean taskCaseTwoDirectByMonitor) {
        this.taskCaseTwoDirectByMonitor = taskCaseTwoDirectByMonitor;
    }

    public TaskCaseTwoDirectBySpBean getTaskCaseTwoDirectBySp() {
        return taskCaseTwoDirectBySp;
    }

    public void setTaskCaseTwoDirectBySp(TaskCaseTwoDirectBySpBean taskCaseTwoDirectBySp) {
        this.taskCaseTwoDirectBySp = taskCaseTwoDirectBySp;
    }


    /**
     * Eleven string fields, listed in alphabetical order; abnormalSitua is the only one without
     * the is prefix. Its isMonitor is a separate field from TaskCaseTwoDirectByMonitorBean and
     * from TaskCaseThreeFlight.isMonitor, so a value set in one place is not reflected in the
     * others.
     */
    public static class TaskCaseTwoDirectByCheckBean {
        /**
         * Every field in this group begins as "", so a group that was never filled reports "" for
         * all eleven values. A setter given null stores null, so readers that test for "empty"
         * must cover both cases.
         */
        private String abnormalSitua="";
        private String isAbnormalCabin="";
        private String isCloakroom="";
        private String isEQStorage="";
        private String isLounge="";
        private String isMgeRack="";
        private String isMonitor="";
        private String isPWTest="";
        private String isRack="";
        private String isStorage="";
        private String isToilet="";

        public String getAbnormalSitua() {
            return abnormalSitua;
        }

        public void setAbnormalSitua(String abnormalSitua) {
            this.abnormalSitua = abnormalSitua;
        }

        public String getIsAbnormalCabin() {
            return isAbnormalCabin;
        }

        public void setIsAbnormalCabin(String isAbnormalCabin) {
            this.isAbnormalCabin = isAbnormalCabin;
        }

        public String getIsCloakroom() {
            return isCloakroom;
        }

        public void setIsCloakroom(String isCloakroom) {
            this.isCloakroom = isCloakroom;
        }

        public String getIsEQStorage() {
            return isEQStorage;
        }

        public void setIsEQStorage(String isEQStorage) {
            this.isEQStorage = isEQStorage;
        }

        public String getIsLounge() {
            return isLounge;
        }

        public void setIsLounge(String isLounge) {
            this.isLounge = isLounge;
        }

        public String getIsMgeRack() {
            return isMgeRack;
        }

        public void setIsMgeRack(String isMgeRack) {
            this.isMgeRack = isMgeRack;
        }

        public String getIsMonitor() {
            return isMonitor;
        }

        public void setIsMonitor(String isMonitor) {
            this.isMonitor = isMonitor;
        }

        public String getIsPWTest() {
            return isPWTest;
        }

        public void setIsPWTest(String isPWTest) {
            this.isPWTest = isPWTest;
        }

        public String getIsRack() {
            return isRack;
        }

        public void setIsRack(String isRack) {
            this.isRack = isRack;
        }

        public String getIsStorage() {
            return isStorage;
        }

        public void setIsStorage(String isStorage) {
            this.isStorage = isStorage;
        }

        public String getIsToilet() {
            return isToilet;
        }

        public void setIsToilet(String isToilet) {
            this.isToilet = isToilet;
        }
    }

    /**
     * Four string fields, each starting as "" and changed only through its own setter; none of
     * them depends on another.
     */
    public static class TaskCaseTwoDirectByReadyBean {
        private String isArgots="";
        private String isCPTWType="";
        private String isDivisionLabor="";
        private String isSPReport="";

        public String getIsArgots() {
            return isArgots;
        }

        public void setIsArgots(String isArgots) {
            this.isArgots = isArgots;
        }

        public String getIsCPTWType() {
            return isCPTWType;
        }

        public void setIsCPTWType(String isCPTWType) {
            this.isCPTWType = isCPTWType;
        }

        public String getIsDivisionLabor() {
            return isDivisionLabor;
        }

        public void setIsDivisionLabor(String isDivisionLabor) {
            this.isDivisionLabor = isDivisionLabor;
        }

        public String getIsSPReport() {
            return isSPReport;
        }

        public void setIsSPReport(String isSPReport) {
            this.isSPReport = isSPReport;
        }
    }

    /**
     * Eight string fields starting as "". Its isLook is a separate field from
     * TaskCaseThreeFlight.isLook, so the two never share a value.
     */
    public static class TaskCaseTwoDirectByMonitorBean {
        private String isBehavior="";
        private String isCaccessories="";
        private String isCarryon="";
        private String isEmptyPerson="";
        private String isInternal="";
        private String isLook="";
        private String isSmell="";
        private String isTattoo="";

        public String getIsBehavior() {
            return isBehavior;
        }

        public void setIsBehavior(String isBehavior) {
            this.isBehavior = isBehavior;
        }

        public String getIsCaccessories() {
            return isCaccessories;
        }

        public void setIsCaccessories(String isCaccessories) {
            this.isCaccessories = isCaccessories;
        }

        public String getIsCarryon() {
            return isCarryon;
        }

        public void setIsCarryon(String isCarryon) {
            this.isCarryon = isCarryon;
        }

        public String getIsEmptyPerson() {
            return isEmptyPerson;
        }

        public void setIsEmptyPerson(String isEmptyPerson) {
            this.isEmptyPerson = isEmptyPerson;
        }

        public String getIsInternal() {
            return isInternal;
        }

        public void setIsInternal(String isInternal) {
            this.isInternal = isInternal;
        }

        public String getIsLook() {
            return isLook;
        }

        public void setIsLook(String isLook) {
            this.isLook = isLook;
        }

        public String getIsSmell() {
            return isSmell;
        }

        public void setIsSmell(String isSmell) {
            this.isSmell = isSmell;
        }

        public String getIsTattoo() {
            return isTattoo;
        }

        public void setIsTattoo(String isTattoo) {
            this.isTattoo = isTattoo;
        }
    }

    /**
     * Four string fields starting as "". passengerType is plain text, so any value the caller sets
     * is stored unchanged, even one outside an expected list. isSPSection is spelled with a
     * capital SP here, unlike isSpSection in TaskCaseThreeFlight, so the getter names differ
     * between the two classes.
     */
    public static class TaskCaseTwoDirectBySpBean {
        private String isReportCrew="";
        private String isReportCaptain="";
        private String isSPSection="";
        private String passengerType="";

        public String getIsReportCrew() {
            return isReportCrew;
        }

        public void setIsReportCrew(String isReportCrew) {
            this.isReportCrew = isReportCrew;
        }

        public String getIsReportCaptain() {
            return isReportCaptain;
        }

        public void setIsReportCaptain(String isReportCaptain) {
            this.isReportCaptain = isReportCaptain;
        }

        public String getIsSPSection() {
            return isSPSection;
        }

        public void setIsSPSection(String isSPSection) {
            this.isSPSection = isSPSection;
        }

        public String getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }
    }
}

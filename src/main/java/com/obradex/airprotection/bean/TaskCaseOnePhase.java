/*
 * Holds one record made of four independent groups of string fields, each group a static nested
 * bean reached through its own getter and setter pair on the outer object. The constructor builds
 * all four groups at once, so a fresh object can be filled field by field with chained calls such
 * as getTaskCaseOnePhaseByCaptain().setIsAlcohol(v), with no setup step. Every nested field starts
 * as the empty string, so a group that nobody touched still reads back "" rather than null.
 * Nothing here validates, converts or cross-checks values; what a field may contain is left to
 * whoever fills it.
 */
package com.obradex.airprotection.bean;

public class TaskCaseOnePhase {
    /**
     * Each of these four references is set by the constructor and replaced only by its setter. A
     * setter given null leaves that getter returning null, and any chained call through it then
     * throws NullPointerException.
     */
    private TaskCaseOnePhaseByAirGroupLeaderBean taskCaseOnePhaseByAirGroupLeader;
    private TaskCaseOnePhaseByCabinmanagerOrStewardBean taskCaseOnePhaseByCabinmanagerOrSteward;
    private TaskCaseOnePhaseByGroupmemberBean taskCaseOnePhaseByGroupmember;
    private TaskCaseOnePhaseByCaptainBean taskCaseOnePhaseByCaptain;

    /**
     * Creating the groups here is what keeps all four getters non-null on a new object. Without
     * it, every chained get...().set...() call would fail until the matching setter had been
     * called.
     */
    public TaskCaseOnePhase(){
        taskCaseOnePhaseByAirGroupLeader=new TaskCaseOnePhaseByAirGroupLeaderBean();
        taskCaseOnePhaseByCabinmanagerOrSteward=new TaskCaseOnePhaseByCabinmanagerOrStewardBean();
        taskCaseOnePhaseByGroupmember=new TaskCaseOnePhaseByGroupmemberBean();
        taskCaseOnePhaseByCaptain=new TaskCaseOnePhaseByCaptainBean();
    }

    /**
     * Returns the stored instance itself, not a copy, so setters called on the result change this
     * object's state directly.
     */
    public TaskCaseOnePhaseByAirGroupLeaderBean getTaskCaseOnePhaseByAirGroupLeader() {
        return taskCaseOnePhaseByAirGroupLeader;
    }

    /**
     * Stores the given reference as is, so the caller and this object share one instance. The
     * previously held group is dropped along with any values written into it.
     */
    public void setTaskCaseOnePhaseByAirGroupLeader(TaskCaseOnePhaseByAirGroupLeaderBean taskCaseOnePhaseByAirGroupLeader) {
        this.taskCaseOnePhaseByAirGroupLeader = taskCaseOnePhaseByAirGroupLeader;
    }

    public TaskCaseOnePhaseByCabinmanagerOrStewardBean getTaskCaseOnePhaseByCabinmanagerOrSteward() {
        return taskCaseOnePhaseByCabinmanagerOrSteward;
    }

    public void setTaskCaseOnePhaseByCabinmanagerOrSteward(TaskCaseOnePhaseByCabinmanagerOrStewardBean taskCaseOnePhaseByCabinmanagerOrSteward) {
        this.taskCaseOnePhaseByCabinmanagerOrSteward = taskCaseOnePhaseByCabinmanagerOrSteward;
    }

    public TaskCaseOnePhaseByGroupmemberBean getTaskCaseOnePhaseByGroupmember() {
        return taskCaseOnePhaseByGroupmember;
    }

    public void setTaskCaseOnePhaseByGroupmember(TaskCaseOnePhaseByGroupmemberBean taskCaseOnePhaseByGroupmember) {
        this.taskCaseOnePhaseByGroupmember = taskCaseOnePhaseByGroupmember;
    }

    public TaskCaseOnePhaseByCaptainBean getTaskCaseOnePhaseByCaptain() {
        return taskCaseOnePhaseByCaptain;
    }

    public void setTaskCaseOnePhaseByCaptain(TaskCaseOnePhaseByCaptainBean taskCaseOnePhaseByCaptain) {
        this.taskCaseOnePhaseByCaptain = taskCaseOnePhaseByCaptain;
    }

    /**
     * Static nested, so it can be created with new
     * TaskCaseOnePhase.TaskCaseOnePhaseByAirGroupLeaderBean() without an outer instance and handed
     * to the outer setter. All six fields are free-form strings; the is-prefixed ones hold text,
     * not booleans, so code reading them has to compare strings.
     */
    public static class TaskCaseOnePhaseByAirGroupLeaderBean {
        /**
         * The "" initialisers apply to every field in this group. An unset field reads as "", but
         * one set to null through its setter reads as null, so code checking whether a value was
         * filled has to handle both.
         */
        private String isGrooming="";
        private String isDefense="";
        private String isInspection="";
        private String isUyContact="";
        private String equipmentNo="";
        private String recorderNo="";

        /**
         * Each getter and setter name follows the JavaBean get/set pattern for its field,
         * including the capital letter after "is". Renaming one side breaks that pairing for any
         * code that matches them by name.
         */
        public String getIsGrooming() {
            return isGrooming;
        }

        public void setIsGrooming(String isGrooming) {
            this.isGrooming = isGrooming;
        }

        public String getIsDefense() {
            return isDefense;
        }

        public void setIsDefense(String isDefense) {
            this.isDefense = isDefense;
        }

        public String getIsInspection() {
            return isInspection;
        }

        public void setIsInspection(String isInspection) {
            this.isInspection = isInspection;
        }

        public String getIsUyContact() {
            return isUyContact;
        }

        public void setIsUyContact(String isUyContact) {
            this.isUyContact = isUyContact;
        }

        public String getEquipmentNo() {
            return equipmentNo;
        }

        public void setEquipmentNo(String equipmentNo) {
            this.equipmentNo = equipmentNo;
        }

        public String getRecorderNo() {
            return recorderNo;
        }

        public void setRecorderNo(String recorderNo) {
            this.recorderNo = recorderNo;
        }
    }

    /**
     * Same shape as the group above: six strings that all start as "". exploderNo is a String like
     * the rest, so whatever text is set, including leading zeros or letters, comes back unchanged.
     */
    public static class TaskCaseOnePhaseByCabinmanagerOrStewardBean {
        private String isSign="";
        private String isCabinMeeting="";
        private String isEquipmentReceive="";
        private String isGuardPAD="";
        private String isStaffing="";
        private String exploderNo="";

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public String getIsCabinMeeting() {
            return isCabinMeeting;
        }

        public void setIsCabinMeeting(String isCabinMeeting) {
            this.isCabinMeeting = isCabinMeeting;
        }

        public String getIsEquipmentReceive() {
            return isEquipmentReceive;
        }

        public void setIsEquipmentReceive(String isEquipmentReceive) {
            this.isEquipmentReceive = isEquipmentReceive;
        }

        public String getIsGuardPAD() {
            return isGuardPAD;
        }

        public void setIsGuardPAD(String isGuardPAD) {
            this.isGuardPAD = isGuardPAD;
        }

        public String getIsStaffing() {
            return isStaffing;
        }

        public void setIsStaffing(String isStaffing) {
            this.isStaffing = isStaffing;
        }

        public String getExploderNo() {
            return exploderNo;
        }

        public void setExploderNo(String exploderNo) {
            this.exploderNo = exploderNo;
        }
    }

    /**
     * The only group here with five fields rather than six. Each starts as "" and is read and
     * written only through its own getter and setter.
     */
    public static class TaskCaseOnePhaseByGroupmemberBean {
        private String isLicense="";
        private String isFocus="";
        private String isEquipmentNu="";
        private String isRecorderStatus="";
        private String isSpPassecger="";

        public String getIsLicense() {
            return isLicense;
        }

        public void setIsLicense(String isLicense) {
            this.isLicense = isLicense;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getIsEquipmentNu() {
            return isEquipmentNu;
        }

        public void setIsEquipmentNu(String isEquipmentNu) {
            this.isEquipmentNu = isEquipmentNu;
        }

        public String getIsRecorderStatus() {
            return isRecorderStatus;
        }

        public void setIsRecorderStatus(String isRecorderStatus) {
            this.isRecorderStatus = isRecorderStatus;
        }

        public String getIsSpPassecger() {
            return isSpPassecger;
        }

        public void setIsSpPassecger(String isSpPassecger) {
            this.isSpPassecger = isSpPassecger;
        }
    }

    /**
     * Like the other groups it declares no constructor, so Java's implicit no-argument constructor
     * applies and each of its six fields takes its "" initialiser.
     */
    public static class TaskCaseOnePhaseByCaptainBean {
        private String isPerpaer="";
        private String isAlcohol="";
        private String isFeatuers="";
        private String isEquipmentStatus="";
        private String isAirdefence="";
        private String guardPADNo="";

        public String getIsPerpaer() {
            return isPerpaer;
        }

        public void setIsPerpaer(String isPerpaer) {
            this.isPerpaer = isPerpaer;
        }

        public String getIsAlcohol() {
            return isAlcohol;
        }

        public void setIsAlcohol(String isAlcohol) {
            this.isAlcohol = isAlcohol;
        }

        public String getIsFeatuers() {
            return isFeatuers;
        }

        public void setIsFeatuers(String isFeatuers) {
            this.isFeatuers = isFeatuers;
        }

        public String getIsEquipmentStatus() {
            return isEquipmentStatus;
        }

        public void setIsEquipmentStatus(String isEquipmentStatus) {
            this.isEquipmentStatus = isEquipmentStatus;
        }

        public String getIsAirdefence() {
            return isAirdefence;
        }

        public void setIsAirdefence(String isAirdefence) {
            this.isAirdefence = isAirdefence;
        }

        public String getGuardPADNo() {
            return guardPADNo;
        }

        public void setGuardPADNo(String guardPADNo) {
            this.guardPADNo = guardPADNo;
        }
    }
}

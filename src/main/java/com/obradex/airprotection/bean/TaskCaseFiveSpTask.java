/*
 * Groups four sets of string fields, each set held in its own nested static bean with eight String
 * fields and matching getters and setters. An instance initializer creates all four nested beans,
 * and every String field starts as an empty string, so a freshly built object can be read through
 * any getter chain without hitting null. The outer class stores and returns the nested beans
 * without copying them, so edits made through a returned bean show up in this object. No value is
 * checked or converted, and any string passed to a setter, including null, is stored as given.
 */
package com.obradex.airprotection.bean;

/**
 * 功能：特殊任务
 */

public class TaskCaseFiveSpTask {

    /**
     * taskCaseFiveSpTaskGuard : {"isBullet":"","isCheck":"","isGuardItsplans":"","isInfoConf":"","isNo":"","isNoReturn":"","isReady":"","isStipulate":""}
     * taskCaseFiveFlightEvent : {"isAlReport":"","isCallPolice":"","isDissuade":"","isEveReportDuty":"","isForensics":"","isHandover":"","isStop":"","isWarning":""}
     * taskCaseFiveSpTaskAssist : {"isAfterplane":"","isCrewLimit":"","isFirstplane":"","isItsplans":"","isMonitoring":"","isPoliceLimit":"","isProcedues":"","isSeating":""}
     * taskCaseFiveSpTaskRepatriate : {"isConfirminfo":"","isReportduty":"","isSentback":"","isTaskHandover":"","isTaskItsplans":"","isTaskLimit":"","isTaskMonitoring":"","isViolent":""}
     */

    private TaskCaseFiveSpTaskGuardBean taskCaseFiveSpTaskGuard;
    /**
     * None of the four nested-bean fields is initialised where it is declared; the block below
     * assigns all of them, so each already holds a fresh bean before any constructor body runs.
     */
    private TaskCaseFiveFlightEventBean taskCaseFiveFlightEvent;
    private TaskCaseFiveSpTaskAssistBean taskCaseFiveSpTaskAssist;
    private TaskCaseFiveSpTaskRepatriateBean taskCaseFiveSpTaskRepatriate;

    {
        // Java runs this instance initializer for every constructor, here only the implicit
        // no-argument one, so each new TaskCaseFiveSpTask owns four distinct nested beans rather
        // than sharing them with other instances.
        taskCaseFiveSpTaskGuard = new TaskCaseFiveSpTaskGuardBean();
        taskCaseFiveFlightEvent = new TaskCaseFiveFlightEventBean();
        taskCaseFiveSpTaskAssist = new TaskCaseFiveSpTaskAssistBean();
        taskCaseFiveSpTaskRepatriate = new TaskCaseFiveSpTaskRepatriateBean();
    }

    /**
     * Returns the live nested bean, so setting a field on the returned object changes this task
     * directly.
     */
    public TaskCaseFiveSpTaskGuardBean getTaskCaseFiveSpTaskGuard() {
        return taskCaseFiveSpTaskGuard;
    }

    /**
     * Replaces the whole nested bean. Passing null removes the non-null guarantee from the
     * initializer, and a later chain such as getTaskCaseFiveSpTaskGuard().getIsBullet() would then
     * throw NullPointerException.
     */
    public void setTaskCaseFiveSpTaskGuard(TaskCaseFiveSpTaskGuardBean taskCaseFiveSpTaskGuard) {
        this.taskCaseFiveSpTaskGuard = taskCaseFiveSpTaskGuard;
    }

    public TaskCaseFiveFlightEventBean getTaskCaseFiveFlightEvent() {
        return taskCaseFiveFlightEvent;
    }

    public void setTaskCaseFiveFlightEvent(TaskCaseFiveFlightEventBean taskCaseFiveFlightEvent) {
        this.taskCaseFiveFlightEvent = taskCaseFiveFlightEvent;
    }

    public TaskCaseFiveSpTaskAssistBean getTaskCaseFiveSpTaskAssist() {
        return taskCaseFiveSpTaskAssist;
    }

    public void setTaskCaseFiveSpTaskAssist(TaskCaseFiveSpTaskAssistBean taskCaseFiveSpTaskAssist) {
        this.taskCaseFiveSpTaskAssist = taskCaseFiveSpTaskAssist;
    }

    public TaskCaseFiveSpTaskRepatriateBean getTaskCaseFiveSpTaskRepatriate() {
        return taskCaseFiveSpTaskRepatriate;
    }

    public void setTaskCaseFiveSpTaskRepatriate(TaskCaseFiveSpTaskRepatriateBean taskCaseFiveSpTaskRepatriate) {
        this.taskCaseFiveSpTaskRepatriate = taskCaseFiveSpTaskRepatriate;
    }

    /**
     * First group, held in taskCaseFiveSpTaskGuard. Each of its eight String fields starts as "",
     * so an untouched field reads "" rather than null.
     */
    public static class TaskCaseFiveSpTaskGuardBean {
        /**
         * isBullet :
         * isCheck :
         * isGuardItsplans :
         * isInfoConf :
         * isNo :
         * isNoReturn :
         * isReady :
         * isStipulate :
         */

        private String isBullet = "";
        /**
         * Field initializers like this one run during construction, so a field reads null only
         * after a setter has stored null in it.
         */
        private String isCheck = "";
        private String isGuardItsplans = "";
        private String isInfoConf = "";
        private String isNo = "";
        private String isNoReturn = "";
        private String isReady = "";
        private String isStipulate = "";

        public String getIsBullet() {
            return isBullet;
        }

        /**
         * Stores the argument unchecked, so null or any text is accepted; nothing in this class
         * limits which strings may be set.
         */
        public void setIsBullet(String isBullet) {
            this.isBullet = isBullet;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getIsGuardItsplans() {
            return isGuardItsplans;
        }

        public void setIsGuardItsplans(String isGuardItsplans) {
            this.isGuardItsplans = isGuardItsplans;
        }

        public String getIsInfoConf() {
            return isInfoConf;
        }

        public void setIsInfoConf(String isInfoConf) {
            this.isInfoConf = isInfoConf;
        }

        public String getIsNo() {
            return isNo;
        }

        public void setIsNo(String isNo) {
            this.isNo = isNo;
        }

        public String getIsNoReturn() {
            return isNoReturn;
        }

        public void setIsNoReturn(String isNoReturn) {
            this.isNoReturn = isNoReturn;
        }

        public String getIsReady() {
            return isReady;
        }

        public void setIsReady(String isReady) {
            this.isReady = isReady;
        }

        public String getIsStipulate() {
            return isStipulate;
        }

        public void setIsStipulate(String isStipulate) {
            this.isStipulate = isStipulate;
        }
    }

    /**
     * Second group, held in taskCaseFiveFlightEvent, with the same layout: eight String fields
     * starting as "" and plain accessors.
     */
    public static class TaskCaseFiveFlightEventBean {
        /**
         * isAlReport :
         * isCallPolice :
         * isDissuade :
         * isEveReportDuty :
         * isForensics :
         * isHandover :
         * isStop :
         * isWarning :
         */

        private String isAlReport = "";
        private String isCallPolice = "";
        private String isDissuade = "";
        private String isEveReportDuty = "";
        private String isForensics = "";
        private String isHandover = "";
        private String isStop = "";
        private String isWarning = "";

        /**
         * Like every getter in these nested beans, this returns the field as stored, with no
         * trimming or mapping of values.
         */
        public String getIsAlReport() {
            return isAlReport;
        }

        public void setIsAlReport(String isAlReport) {
            this.isAlReport = isAlReport;
        }

        public String getIsCallPolice() {
            return isCallPolice;
        }

        public void setIsCallPolice(String isCallPolice) {
            this.isCallPolice = isCallPolice;
        }

        public String getIsDissuade() {
            return isDissuade;
        }

        public void setIsDissuade(String isDissuade) {
            this.isDissuade = isDissuade;
        }

        public String getIsEveReportDuty() {
            return isEveReportDuty;
        }

        public void setIsEveReportDuty(String isEveReportDuty) {
            this.isEveReportDuty = isEveReportDuty;
        }

        public String getIsForensics() {
            return isForensics;
        }

        public void setIsForensics(String isForensics) {
            this.isForensics = isForensics;
        }

        public String getIsHandover() {
            return isHandover;
        }

        public void setIsHandover(String isHandover) {
            this.isHandover = isHandover;
        }

        public String getIsStop() {
            return isStop;
        }

        public void setIsStop(String isStop) {
            this.isStop = isStop;
        }

        public String getIsWarning() {
            return isWarning;
        }

        public void setIsWarning(String isWarning) {
            this.isWarning = isWarning;
        }
    }

    /**
     * Third group, held in taskCaseFiveSpTaskAssist. Its accessor names follow the field spellings
     * exactly, for example getIsProcedues for isProcedues, so renaming a field means renaming its
     * pair of accessors too.
     */
    public static class TaskCaseFiveSpTaskAssistBean {
        /**
         * isAfterplane :
         * isCrewLimit :
         * isFirstplane :
         * isItsplans :
         * isMonitoring :
         * isPoliceLimit :
         * isProcedues :
         * isSeating :
         */

        private String isAfterplane = "";
        private String isCrewLimit = "";
        private String isFirstplane = "";
        private String isItsplans = "";
        private String isMonitoring = "";
        private String isPoliceLimit = "";
        private String isProcedues = "";
        private String isSeating = "";

        /**
         * Reads "" until setIsAfterplane stores something else, as do the other seven fields of
         * this bean.
         */
        public String getIsAfterplane() {
            return isAfterplane;
        }

        public void setIsAfterplane(String isAfterplane) {
            this.isAfterplane = isAfterplane;
        }

        public String getIsCrewLimit() {
            return isCrewLimit;
        }

        public void setIsCrewLimit(String isCrewLimit) {
            this.isCrewLimit = isCrewLimit;
        }

        public String getIsFirstplane() {
            return isFirstplane;
        }

        public void setIsFirstplane(String isFirstplane) {
            this.isFirstplane = isFirstplane;
        }

        public String getIsItsplans() {
            return isItsplans;
        }

        public void setIsItsplans(String isItsplans) {
            this.isItsplans = isItsplans;
        }

        public String getIsMonitoring() {
            return isMonitoring;
        }

        public void setIsMonitoring(String isMonitoring) {
            this.isMonitoring = isMonitoring;
        }

        public String getIsPoliceLimit() {
            return isPoliceLimit;
        }

        public void setIsPoliceLimit(String isPoliceLimit) {
            this.isPoliceLimit = isPoliceLimit;
        }

        public String getIsProcedues() {
            return isProcedues;
        }

        public void setIsProcedues(String isProcedues) {
            this.isProcedues = isProcedues;
        }

        public String getIsSeating() {
            return isSeating;
        }

        public void setIsSeating(String isSeating) {
            this.isSeating = isSeating;
        }
    }

    /**
     * Fourth group, held in taskCaseFiveSpTaskRepatriate, with the same eight-String layout and
     * empty-string defaults as the other three.
     */
    public static class TaskCaseFiveSpTaskRepatriateBean {
        /**
         * isConfirminfo :
         * isReportduty :
         * isSentback :
         * isTaskHandover :
         * isTaskItsplans :
         * isTaskLimit :
         * isTaskMonitoring :
         * isViolent :
         */

        private String isConfirminfo = "";
        private String isReportduty = "";
        private String isSentback = "";
        private String isTaskHandover = "";
        private String isTaskItsplans = "";
        private String isTaskLimit = "";
        private String isTaskMonitoring = "";
        private String isViolent = "";

        public String getIsConfirminfo() {
            return isConfirminfo;
        }

        public void setIsConfirminfo(String isConfirminfo) {
            this.isConfirminfo = isConfirminfo;
        }

        public String getIsReportduty() {
            return isReportduty;
        }

        public void setIsReportduty(String isReportduty) {
            this.isReportduty = isReportduty;
        }

        public String getIsSentback() {
            return isSentback;
        }

        public void setIsSentback(String isSentback) {
            this.isSentback = isSentback;
        }

        public String getIsTaskHandover() {
            return isTaskHandover;
        }

        public void setIsTaskHandover(String isTaskHandover) {
            this.isTaskHandover = isTaskHandover;
        }

        public String getIsTaskItsplans() {
            return isTaskItsplans;
        }

        public void setIsTaskItsplans(String isTaskItsplans) {
            this.isTaskItsplans = isTaskItsplans;
        }

        public String getIsTaskLimit() {
            return isTaskLimit;
        }

        public void setIsTaskLimit(String isTaskLimit) {
            this.isTaskLimit = isTaskLimit;
        }

        public String getIsTaskMonitoring() {
            return isTaskMonitoring;
        }

        /**
         * Stores the argument as given. As with every setter in this file, null is accepted and
         * then replaces the empty-string default.
         */
        public void setIsTaskMonitoring(String isTaskMonitoring) {
            this.isTaskMonitoring = isTaskMonitoring;
        }

        public String getIsViolent() {
            return isViolent;
        }

        public void setIsViolent(String isViolent) {
            this.isViolent = isViolent;
        }
    }
}

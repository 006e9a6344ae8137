/*
 * Groups a stewardCode, a flightTaskId and a flightPlanId with five phase record ids, all as
 * strings beside a nullable Long id. It implements Serializable so instances can go through Java
 * object serialization, and it is filled through a positional constructor or through setters after
 * the no-arg constructor, with no checks on any value.
 */
package com.obradex.airprotection.db.model;

import java.io.Serializable;

public class FlyRecordDBInfo  implements Serializable {
    /**
     * Fixed at 1 rather than computed from the class structure, so adding or removing fields does
     * not by itself make previously serialized instances unreadable; a field absent from the
     * stream deserializes as null.
     */
    static final long serialVersionUID = 1;

    private Long id;
    private String stewardCode;      //乘务员code
    private String flightTaskId;    //航班任务id
    private String flightPlanId;    //航班计划id
    private String taskCaseOnePhase; //第一个环节记录id
    /**
     * The five phase fields are independent; nothing orders or requires them, so any one may be
     * null while the others are set.
     */
    private String taskCaseTwoPhase;
    private String taskCaseThreePhase;
    private String taskCaseFourPhase;
    private String taskCaseFivePhase;


    /**
     * Arguments follow field declaration order; eight of the nine are Strings, so swapping two
     * phase ids compiles and silently stores them in the wrong slots.
     */
    public FlyRecordDBInfo(Long id, String stewardCode, String flightTaskId, String flightPlanId, String taskCaseOnePhase, String taskCaseTwoPhase, String taskCaseThreePhase, String taskCaseFourPhase, String taskCaseFivePhase) {
        this.id = id;
        this.stewardCode = stewardCode;
        this.flightTaskId = flightTaskId;
        this.flightPlanId = flightPlanId;
        this.taskCaseOnePhase = taskCaseOnePhase;
        this.taskCaseTwoPhase = taskCaseTwoPhase;
        this.taskCaseThreePhase = taskCaseThreePhase;
        this.taskCaseFourPhase = taskCaseFourPhase;
        this.taskCaseFivePhase = taskCaseFivePhase;
    }

    public FlyRecordDBInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStewardCode() {
        return stewardCode;
    }

    public void setStewardCode(String stewardCode) {
        this.stewardCode = stewardCode;
    }

    public String getFlightTaskId() {
        return flightTaskId;
    }

    public void setFlightTaskId(String flightTaskId) {
        this.flightTaskId = flightTaskId;
    }

    public String getFlightPlanId() {
        return flightPlanId;
    }

    public void setFlightPlanId(String flightPlanId) {
        this.flightPlanId = flightPlanId;
    }

    public String getTaskCaseOnePhase() {
        return taskCaseOnePhase;
    }

    public void setTaskCaseOnePhase(String taskCaseOnePhase) {
        this.taskCaseOnePhase = taskCaseOnePhase;
    }

    public String getTaskCaseTwoPhase() {
        return taskCaseTwoPhase;
    }

    public void setTaskCaseTwoPhase(String taskCaseTwoPhase) {
        this.taskCaseTwoPhase = taskCaseTwoPhase;
    }

    public String getTaskCaseThreePhase() {
        return taskCaseThreePhase;
    }

    public void setTaskCaseThreePhase(String taskCaseThreePhase) {
        this.taskCaseThreePhase = taskCaseThreePhase;
    }

    public String getTaskCaseFourPhase() {
        return taskCaseFourPhase;
    }

    public void setTaskCaseFourPhase(String taskCaseFourPhase) {
        this.taskCaseFourPhase = taskCaseFourPhase;
    }

    public String getTaskCaseFivePhase() {
        return taskCaseFivePhase;
    }

    public void setTaskCaseFivePhase(String taskCaseFivePhase) {
        this.taskCaseFivePhase = taskCaseFivePhase;
    }
}

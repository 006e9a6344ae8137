/*
 * Carries a crew id, three boxed Long values and a list of risk map entries as plain fields with
 * getters and setters; every field starts as null until it is set.
 */
package com.obradex.airprotection.bean;

import java.util.ArrayList;

public class UpdateRiskMapNewRequest {
    private String crewId;
    /**
     * Declared as Long, not long, so an unset value stays null. Unboxing it into a primitive, as
     * in long x = getFlightPlanId(), then throws NullPointerException.
     */
    private Long flightPlanId;
    private Long flightTaskId;
    private Long localTime;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. The
     * getter hands back the same list, so edits to it change this object.
     */
    private ArrayList<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean> riskMapList;

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }

    public Long getFlightPlanId() {
        return flightPlanId;
    }

    public void setFlightPlanId(Long flightPlanId) {
        this.flightPlanId = flightPlanId;
    }

    public Long getFlightTaskId() {
        return flightTaskId;
    }

    public void setFlightTaskId(Long flightTaskId) {
        this.flightTaskId = flightTaskId;
    }

    public ArrayList<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean> getRiskMapList() {
        return riskMapList;
    }

    public void setRiskMapList(ArrayList<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean> riskMapList) {
        this.riskMapList = riskMapList;
    }

    public Long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(Long localTime) {
        this.localTime = localTime;
    }
}

/*
 * Request body pairing a flight plan id and crew id with the list of risk items to update;
 * getRiskMapMiddle returns the stored list itself, so changes made through it affect this request.
 */
package com.obradex.airprotection.bean;

import java.util.ArrayList;

public class DoUpdateRiskMapListRequest {

    private ArrayList<RiskItemInfo> riskMapMiddle;
    private Long flightPlanID;
    private String crewId;

    public ArrayList<RiskItemInfo> getRiskMapMiddle() {
        return riskMapMiddle;
    }

    public void setRiskMapMiddle(ArrayList<RiskItemInfo> riskMapMiddle) {
        this.riskMapMiddle = riskMapMiddle;
    }

    public Long getFlightPlanID() {
        return flightPlanID;
    }

    public void setFlightPlanID(Long flightPlanID) {
        this.flightPlanID = flightPlanID;
    }

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }
}

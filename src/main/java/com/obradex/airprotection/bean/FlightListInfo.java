/*
 * Holds a result text, a remark text and a list of FlightDBInfo records as plain mutable state;
 * each getter returns what its setter last stored, or null, and getData returns the stored list
 * itself, not a copy.
 */
package com.obradex.airprotection.bean;

import com.obradex.airprotection.db.model.FlightDBInfo;

import java.util.List;

/**
 * 航班信息
 *
 */

public class FlightListInfo {

    private String operationResult;
    private String operationRemark;
    private List<FlightDBInfo> data;

    public String getOperationResult() {
        return operationResult;
    }

    public void setOperationResult(String operationResult) {
        this.operationResult = operationResult;
    }

    public String getOperationRemark() {
        return operationRemark;
    }

    public void setOperationRemark(String operationRemark) {
        this.operationRemark = operationRemark;
    }

    public List<FlightDBInfo> getData() {
        return data;
    }

    public void setData(List<FlightDBInfo> data) {
        this.data = data;
    }
}

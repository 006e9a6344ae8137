/*
 * Wraps a list of CrewAssignAndOrgCodeCnInfo records with result and remark texts; nothing is
 * checked or converted, every field starts null, and getData hands back the stored list itself,
 * not a copy.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 飞行信息
 *
 */

public class FlyInformationInfo {

    private String operationRemark;
    private String operationResult;
    private List<CrewAssignAndOrgCodeCnInfo> data;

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

    public List<CrewAssignAndOrgCodeCnInfo> getData() {
        return data;
    }

    public void setData(List<CrewAssignAndOrgCodeCnInfo> data) {
        this.data = data;
    }

}

/*
 * Holds a manual-type reply in two places: top-level result and remark texts with an untyped data
 * list, and a nested static bean whose list carries ManualTypeDBInfo records. Nothing links the
 * two, and each getter returns the stored value or null.
 */
package com.obradex.airprotection.bean;

import com.obradex.airprotection.db.model.ManualTypeDBInfo;

import java.util.List;

/**
 * 手册类型List
 */

public class ManualTypesInfo {

    private QuerySecuManageManualBookTypesResultBean querySecuManageManualBookTypesResult;
    private String operationResult;
    private String operationRemark;
    /**
     * With the List<?> wildcard, callers can read elements only as Object and can add nothing but
     * null, so typed ManualTypeDBInfo records come only from the nested bean's list.
     */
    private List<?> data;

    public QuerySecuManageManualBookTypesResultBean getQuerySecuManageManualBookTypesResult() {
        return querySecuManageManualBookTypesResult;
    }

    public void setQuerySecuManageManualBookTypesResult(QuerySecuManageManualBookTypesResultBean querySecuManageManualBookTypesResult) {
        this.querySecuManageManualBookTypesResult = querySecuManageManualBookTypesResult;
    }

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

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public static class QuerySecuManageManualBookTypesResultBean {
        private List<ManualTypeDBInfo> DictCodessDto;

        public List<ManualTypeDBInfo> getDictCodessDto() {
            return DictCodessDto;
        }

        public void setDictCodessDto(List<ManualTypeDBInfo> DictCodessDto) {
            this.DictCodessDto = DictCodessDto;
        }
    }
}

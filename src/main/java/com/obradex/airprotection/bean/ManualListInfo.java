/*
 * Mirrors a nested manuals-list reply. The outer object holds one result bean with currentPage,
 * currentPageSize, result and remark texts, a total count and a holder. The holder keeps a list of
 * ManualDataDBInfo records and a single ManualDataDBInfo. Counters are Strings that need parsing
 * by the caller, and any level can be null, so reading the list means checking each step of
 * getQuerySecuManageManualsListResult().getSecuManageManualsList().getSecuManageManual().
 */
package com.obradex.airprotection.bean;

import com.obradex.airprotection.db.model.ManualDataDBInfo;

import java.util.List;

/**
 * 手册列表信息
 */

public class ManualListInfo {

    private QuerySecuManageManualsListResultBean querySecuManageManualsListResult;

    public QuerySecuManageManualsListResultBean getQuerySecuManageManualsListResult() {
        return querySecuManageManualsListResult;
    }

    public void setQuerySecuManageManualsListResult(QuerySecuManageManualsListResultBean querySecuManageManualsListResult) {
        this.querySecuManageManualsListResult = querySecuManageManualsListResult;
    }

    /**
     * Declared as an inner class, not static, so creating one in Java code needs an enclosing
     * ManualListInfo, as in outer.new QuerySecuManageManualsListResultBean();
     * SecuManageManualsList likewise needs an instance of this class.
     */
    public class QuerySecuManageManualsListResultBean {

        private String currentPage;
        private String currentPageSize;
        private String operationRemark;
        private String operationResult;
        private SecuManageManualsList secuManageManualsList;
        private String totalCount;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getCurrentPageSize() {
            return currentPageSize;
        }

        public void setCurrentPageSize(String currentPageSize) {
            this.currentPageSize = currentPageSize;
        }

        public String getOperationRemark() {
            return operationRemark;
        }

        public void setOperationRemark(String operationRemark) {
            this.operationRemark = operationRemark;
        }

        public String getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(String operationResult) {
            this.operationResult = operationResult;
        }

        public SecuManageManualsList getSecuManageManualsList() {
            return secuManageManualsList;
        }

        public void setSecuManageManualsList(SecuManageManualsList secuManageManualsList) {
            this.secuManageManualsList = secuManageManualsList;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public class SecuManageManualsList {

            /**
             * The list and the single object are independent fields; setting one leaves the other
             * unchanged, so a reader may find either, both or neither filled.
             */
            private List<ManualDataDBInfo> SecuManageManual;
            private ManualDataDBInfo SecuManageManualObject;

            public ManualDataDBInfo getSecuManageManualObject() {
                return SecuManageManualObject;
            }

            public void setSecuManageManualObject(ManualDataDBInfo secuManageManualObject) {
                // The parameter differs from the field only in the case of its first letter, so
                // this bare assignment writes the field; if the parameter were renamed to match
                // the field exactly, the line would assign the parameter to itself.
                SecuManageManualObject = secuManageManualObject;
            }

            public List<ManualDataDBInfo> getSecuManageManual() {
                return SecuManageManual;
            }

            public void setSecuManageManual(List<ManualDataDBInfo> SecuManageManual) {
                this.SecuManageManual = SecuManageManual;
            }

        }
    }
}

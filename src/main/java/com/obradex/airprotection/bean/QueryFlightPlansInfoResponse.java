/*
 * Holds a reply made of a success flag and a list of AllFlightNosBean rows. Each row carries the
 * same seventeen fields as QualityFlightInfo.MessageBean.DataBean, stored and returned as given.
 * Unlike that class, a row keeps flightPlanId as a primitive long and has no toString override, so
 * printing a row shows only the default Object form of class name and hash.
 */
package com.obradex.airprotection.bean;

import java.util.List;

public class QueryFlightPlansInfoResponse {

    /**
     * Primitive boolean, so it reads false until set, and an absent flag looks the same as an
     * explicit false.
     */
    private boolean success;
    /**
     * Null if never set. getAllFlightNos() returns this same list, not a copy, so changes to the
     * returned list show up in this object.
     */
    private List<AllFlightNosBean> allFlightNos;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<AllFlightNosBean> getAllFlightNos() {
        return allFlightNos;
    }

    public void setAllFlightNos(List<AllFlightNosBean> allFlightNos) {
        this.allFlightNos = allFlightNos;
    }

    /**
     * Fields are declared in alphabetical order, which differs from the order used by the matching
     * QualityFlightInfo row type.
     */
    public static class AllFlightNosBean {

        private String acNo;
        private String acTypeCode;
        private String actualArrTime;
        private String actualDptTime;
        private String arrivalCode;
        private String arrivalCodeCn;
        private String carrier;
        private String departCode;
        private String departCodeCn;
        /**
         * The estimated, planned and actual times are plain strings, each possibly null, with no
         * rule tying them together.
         */
        private String estArrTime;
        private String estDeptTime;
        private String flightDate;
        private String flightNo;
        /**
         * Primitive long, so it is 0 until set, and 0 cannot be told apart from a missing id.
         * Copying from QualityFlightInfo's Long flightPlanId needs a null check first, because
         * unboxing null throws NullPointerException.
         */
        private long flightPlanId;
        private String mmLegId;
        private String planArrTime;
        private String planDepartTime;

        public String getAcNo() {
            return acNo;
        }

        public void setAcNo(String acNo) {
            this.acNo = acNo;
        }

        public String getAcTypeCode() {
            return acTypeCode;
        }

        public void setAcTypeCode(String acTypeCode) {
            this.acTypeCode = acTypeCode;
        }

        public String getActualArrTime() {
            return actualArrTime;
        }

        public void setActualArrTime(String actualArrTime) {
            this.actualArrTime = actualArrTime;
        }

        public String getActualDptTime() {
            return actualDptTime;
        }

        public void setActualDptTime(String actualDptTime) {
            this.actualDptTime = actualDptTime;
        }

        public String getArrivalCode() {
            return arrivalCode;
        }

        public void setArrivalCode(String arrivalCode) {
            this.arrivalCode = arrivalCode;
        }

        public String getArrivalCodeCn() {
            return arrivalCodeCn;
        }

        public void setArrivalCodeCn(String arrivalCodeCn) {
            this.arrivalCodeCn = arrivalCodeCn;
        }

        public String getCarrier() {
            return carrier;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public String getDepartCode() {
            return departCode;
        }

        public void setDepartCode(String departCode) {
            this.departCode = departCode;
        }

        public String getDepartCodeCn() {
            return departCodeCn;
        }

        public void setDepartCodeCn(String departCodeCn) {
            this.departCodeCn = departCodeCn;
        }

        public String getEstArrTime() {
            return estArrTime;
        }

        public void setEstArrTime(String estArrTime) {
            this.estArrTime = estArrTime;
        }

        public String getEstDeptTime() {
            return estDeptTime;
        }

        public void setEstDeptTime(String estDeptTime) {
            this.estDeptTime = estDeptTime;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public long getFlightPlanId() {
            return flightPlanId;
        }

        public void setFlightPlanId(long flightPlanId) {
            this.flightPlanId = flightPlanId;
        }

        public String getMmLegId() {
            return mmLegId;
        }

        public void setMmLegId(String mmLegId) {
            this.mmLegId = mmLegId;
        }

        public String getPlanArrTime() {
            return planArrTime;
        }

        public void setPlanArrTime(String planArrTime) {
            this.planArrTime = planArrTime;
        }

        public String getPlanDepartTime() {
            return planDepartTime;
        }

        public void setPlanDepartTime(String planDepartTime) {
            this.planDepartTime = planDepartTime;
        }
    }
}

/*
 * Holds a reply made of an integer status and a MessageBean, which pairs a success flag with a
 * list of DataBean rows. Each row stores codes, names, times and identifiers as Strings, plus a
 * boxed flightPlanId. Values are stored and returned as given, with no checks. Only DataBean
 * overrides toString, and it prints every one of its fields.
 */
package com.obradex.airprotection.bean;

import java.util.List;

public class QualityFlightInfo {

    /**
     * Primitive int, so it is 0 until set.
     */
    private int status;
    /**
     * Null until setMessage is called, so getMessage() must be null-checked before isSuccess() or
     * getData() are reached through it.
     */
    private MessageBean message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {

        /**
         * Primitive boolean, so an unset flag reads false, and a caller cannot tell a missing flag
         * from an explicit false.
         */
        private boolean success;
        /**
         * Null if never set. getData() returns this same list, not a copy, so edits to the
         * returned list land here.
         */
        private List<DataBean> data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Has the same seventeen fields as QueryFlightPlansInfoResponse.AllFlightNosBean, but
         * keeps flightPlanId as Long rather than long and adds a toString override. Copying a row
         * from this type to that one therefore needs a null check on flightPlanId.
         */
        public static class DataBean {

            private String acTypeCode;
            private String arrivalCode;
            private String arrivalCodeCn;
            private String carrier;
            private String departCode;
            private String departCodeCn;
            private String estArrTime;
            private String estDeptTime;
            private String flightDate;
            private String flightNo;
            /**
             * Boxed Long, so it can stay null when no id was set. Assigning getFlightPlanId() to a
             * primitive long unboxes it and throws NullPointerException in that case.
             */
            private Long flightPlanId;
            private String planArrTime;
            private String planDepartTime;
            private String acNo;
            /**
             * The actual times are plain strings with no format check and may be null
             * independently of the planned and estimated times.
             */
            private String actualArrTime;
            private String actualDptTime;
            private String mmLegId;

            public String getAcTypeCode() {
                return acTypeCode;
            }

            public void setAcTypeCode(String acTypeCode) {
                this.acTypeCode = acTypeCode;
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

            public Long getFlightPlanId() {
                return flightPlanId;
            }

            public void setFlightPlanId(Long flightPlanId) {
                this.flightPlanId = flightPlanId;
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

            public String getAcNo() {
                return acNo;
            }

            public void setAcNo(String acNo) {
                this.acNo = acNo;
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

            public String getMmLegId() {
                return mmLegId;
            }

            public void setMmLegId(String mmLegId) {
                this.mmLegId = mmLegId;
            }

            /**
             * Concatenates all seventeen fields in declaration order. String fields are wrapped in
             * single quotes, flightPlanId is not, and a null prints as the text null. For example,
             * a row with flightNo and flightPlanId unset gives flightNo='null' and
             * flightPlanId=null. A new field appears in the output only if it is also added here.
             */
            @Override
            public String toString() {
                // Values are inserted as they are, so a quote inside a value shows up unescaped
                // between the surrounding single quotes.
                return "DataBean{" +
                        "acTypeCode='" + acTypeCode + '\'' +
                        ", arrivalCode='" + arrivalCode + '\'' +
                        ", arrivalCodeCn='" + arrivalCodeCn + '\'' +
                        ", carrier='" + carrier + '\'' +
                        ", departCode='" + departCode + '\'' +
                        ", departCodeCn='" + departCodeCn + '\'' +
                        ", estArrTime='" + estArrTime + '\'' +
                        ", estDeptTime='" + estDeptTime + '\'' +
                        ", flightDate='" + flightDate + '\'' +
                        ", flightNo='" + flightNo + '\'' +
                        ", flightPlanId=" + flightPlanId +
                        ", planArrTime='" + planArrTime + '\'' +
                        ", planDepartTime='" + planDepartTime + '\'' +
                        ", acNo='" + acNo + '\'' +
                        ", actualArrTime='" + actualArrTime + '\'' +
                        ", actualDptTime='" + actualDptTime + '\'' +
                        ", mmLegId='" + mmLegId + '\'' +
                        '}';
            }
        }
    }
}

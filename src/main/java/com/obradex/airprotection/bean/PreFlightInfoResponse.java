/*
 * Holds a nested reply as plain mutable fields: an integer status and a DataBean, which in turn
 * carries its own text status, a description and a list of DataListBean rows. No value is parsed,
 * checked or linked to another. Each setter stores its argument as given, and each getter returns
 * the stored reference. A reader therefore walks getStatus(), then getData(), then getDataList(),
 * checking for null at each step before reading a row's fields.
 */
package com.obradex.airprotection.bean;

import java.util.List;

public class PreFlightInfoResponse {

    /**
     * Primitive int, so it reads 0 until setStatus is called, and a caller cannot tell an unset
     * status from an explicit 0.
     */
    private int status;
    /**
     * Null until setData is called, so getData() can return null and any chained call such as
     * getData().getDataList() needs a null check first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created with new PreFlightInfoResponse.DataBean() without an
     * enclosing PreFlightInfoResponse instance.
     */
    public static class DataBean {

        /**
         * A String, unlike the outer int status. The two are separate fields, and nothing here
         * keeps them consistent or derives one from the other.
         */
        private String status;
        private String description;
        /**
         * Null until set, and it may also be set to an empty list. getDataList() hands back this
         * same list object rather than a copy, so adding to or clearing the returned list changes
         * this bean.
         */
        private List<DataListBean> dataList;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Every field in a row is a String, including times, dates, gates and flags, so no format
         * is checked when a value is set. Ordering or comparing times needs the caller to parse
         * them first, and a plain string comparison orders them correctly only if all values share
         * one fixed-width format.
         */
        public static class DataListBean {

            /**
             * The estimated, planned and real departure and arrival times sit side by side with no
             * rule linking them. Any of them may be null on its own, so code that picks one time
             * to show must choose its own fallback order.
             */
            private String estDeptTime;
            private String planDeptTime;
            private String estArrTime;
            private String planArrTime;
            private String realDeptTime;
            private String realArrTime;
            private String arrAirportDisp;
            private String arrAirport;
            private String deptAirportDisp;
            private String deptAirport;
            private String carrier;
            /**
             * Its getter and setter are declared last in the class, after the upper-case fields.
             * Where accessors are declared has no effect on behaviour.
             */
            private String codeFltno;
            private String flightDate;
            private String flightNo;
            private String flightNoDisp;
            private String tailNo;
            /**
             * Kept as raw text; this class defines no list of allowed codes and maps none to a
             * meaning.
             */
            private String statusCode;
            private String bgWait;
            private String deptGate;
            private String arrGate;
            private String checkIn;
            private String terminalCode;
            private String timeStamp;
            /**
             * The upper-case field names are used exactly as written, so the accessors are
             * getDELETE_FLAG/setDELETE_FLAG and getINT_OR_DOM/setINT_OR_DOM. Any mapping that
             * matches by field name must use this same spelling.
             */
            private String DELETE_FLAG;
            private String INT_OR_DOM;

            public String getEstDeptTime() {
                return estDeptTime;
            }

            public void setEstDeptTime(String estDeptTime) {
                this.estDeptTime = estDeptTime;
            }

            public String getPlanDeptTime() {
                return planDeptTime;
            }

            public void setPlanDeptTime(String planDeptTime) {
                this.planDeptTime = planDeptTime;
            }

            public String getEstArrTime() {
                return estArrTime;
            }

            public void setEstArrTime(String estArrTime) {
                this.estArrTime = estArrTime;
            }

            public String getPlanArrTime() {
                return planArrTime;
            }

            public void setPlanArrTime(String planArrTime) {
                this.planArrTime = planArrTime;
            }

            public String getRealDeptTime() {
                return realDeptTime;
            }

            public void setRealDeptTime(String realDeptTime) {
                this.realDeptTime = realDeptTime;
            }

            public String getRealArrTime() {
                return realArrTime;
            }

            public void setRealArrTime(String realArrTime) {
                this.realArrTime = realArrTime;
            }

            public String getArrAirportDisp() {
                return arrAirportDisp;
            }

            public void setArrAirportDisp(String arrAirportDisp) {
                this.arrAirportDisp = arrAirportDisp;
            }

            public String getArrAirport() {
                return arrAirport;
            }

            public void setArrAirport(String arrAirport) {
                this.arrAirport = arrAirport;
            }

            public String getDeptAirportDisp() {
                return deptAirportDisp;
            }

            public void setDeptAirportDisp(String deptAirportDisp) {
                this.deptAirportDisp = deptAirportDisp;
            }

            public String getDeptAirport() {
                return deptAirport;
            }

            public void setDeptAirport(String deptAirport) {
                this.deptAirport = deptAirport;
            }

            public String getCarrier() {
                return carrier;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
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

            public String getFlightNoDisp() {
                return flightNoDisp;
            }

            public void setFlightNoDisp(String flightNoDisp) {
                this.flightNoDisp = flightNoDisp;
            }

            /**
             * Returns the stored code untouched, which may be null if it was never set.
             */
            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public String getTailNo() {
                return tailNo;
            }

            public void setTailNo(String tailNo) {
                this.tailNo = tailNo;
            }

            public String getBgWait() {
                return bgWait;
            }

            public void setBgWait(String bgWait) {
                this.bgWait = bgWait;
            }

            public String getArrGate() {
                return arrGate;
            }

            public void setArrGate(String arrGate) {
                this.arrGate = arrGate;
            }

            public String getDeptGate() {
                return deptGate;
            }

            public void setDeptGate(String deptGate) {
                this.deptGate = deptGate;
            }

            public String getCheckIn() {
                return checkIn;
            }

            public void setCheckIn(String checkIn) {
                this.checkIn = checkIn;
            }

            public String getTerminalCode() {
                return terminalCode;
            }

            public void setTerminalCode(String terminalCode) {
                this.terminalCode = terminalCode;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            /**
             * Returns the raw flag text with no interpretation, so deciding which values mean the
             * flag is on is left to the caller.
             */
            public String getDELETE_FLAG() {
                return DELETE_FLAG;
            }

            public void setDELETE_FLAG(String DELETE_FLAG) {
                this.DELETE_FLAG = DELETE_FLAG;
            }

            public String getINT_OR_DOM() {
                return INT_OR_DOM;
            }

            public void setINT_OR_DOM(String INT_OR_DOM) {
                this.INT_OR_DOM = INT_OR_DOM;
            }

            public String getCodeFltno() {
                return codeFltno;
            }

            public void setCodeFltno(String codeFltno) {
                this.codeFltno = codeFltno;
            }
        }
    }
}

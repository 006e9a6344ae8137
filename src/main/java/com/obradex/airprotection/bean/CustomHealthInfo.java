/*
 * Holds one passenger's health-declaration context: login, flight number and date, departure and
 * arrival airports, seat, ID number, whether health information was already filled in, and the
 * page the request came from. The object is built in one go through the constructor, can then be
 * changed field by field through setters that do no checking, and renders every field through
 * toString. All nine values are kept as strings, so dates, seat and the filled-in flag carry
 * whatever text the caller supplies.
 */
package com.obradex.airprotection.bean;

/**
 * desc   : 健康填报模块
 */

public class CustomHealthInfo {
    private String loginName;//登录名
    private String flightNo;//航班号
    private String flightDate;//航班日期
    private String deptAirport;//出发机场
    private String arrAirport;//到达机场
    private String seatNo;//座位号
    private String idNum;//身份证号
    private String ifWrite;//是否填写过健康信息
    private String source;//页面来源

    /**
     * Argument order is flightDate, flightNo, deptAirport, arrAirport, seatNo, idNum, ifWrite,
     * loginName, source, which differs from the field order above: flightDate and flightNo are
     * swapped and loginName comes near the end, so positional callers must follow this signature,
     * not the field list.
     */
    public CustomHealthInfo(String flightDate, String flightNo, String deptAirport, String arrAirport, String seatNo ,String idNum,String ifWrite,String loginName,String source) {
        this.flightDate = flightDate;
        this.flightNo = flightNo;
        this.deptAirport = deptAirport;
        this.arrAirport = arrAirport;
        this.seatNo = seatNo;
        this.idNum = idNum;
        this.ifWrite = ifWrite;
        this.loginName = loginName;
        this.source = source;
    }

    @Override
    public String toString() {
        // Fields print in declaration order starting with loginName, each inside single quotes; a
        // null field prints as the text null within the quotes.
        return "CustomHealthInfo{" +
                "loginName='" + loginName + '\'' +
                ", flightNo='" + flightNo + '\'' +
                ", flightDate='" + flightDate + '\'' +
                ", deptAirport='" + deptAirport + '\'' +
                ", arrAirport='" + arrAirport + '\'' +
                ", seatNo='" + seatNo + '\'' +
                ", idNum='" + idNum + '\'' +
                ", ifWrite='" + ifWrite + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getDeptAirport() {
        return deptAirport;
    }

    public void setDeptAirport(String deptAirport) {
        this.deptAirport = deptAirport;
    }

    public String getArrAirport() {
        return arrAirport;
    }

    public void setArrAirport(String arrAirport) {
        this.arrAirport = arrAirport;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIfWrite() {
        return ifWrite;
    }

    public void setIfWrite(String ifWrite) {
        this.ifWrite = ifWrite;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

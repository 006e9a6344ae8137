/*
 * Holds one sensitive_passenger row: content for a flight identified by flightDate, flightNo,
 * carrier, origAirportCd and destAirportCd. Every value is a String, so lookups by these keys
 * match text exactly, including case.
 */
package com.obradex.airprotection.db.model;

/**
 * 风险旅客信息缓存 sensitive_passenger
 */
public class SensitivePassengerDBInfo {

    private Long id;
    /**
     * Kept as one String; this class never parses or splits it.
     */
    private String content;
    private String flightDate;
    private String flightNo;
    private String carrier;
    private String origAirportCd;
    private String destAirportCd;

    public SensitivePassengerDBInfo() {
    }

    /**
     * content comes second, before the flight keys, unlike FlightInformationDBInfo, where it
     * follows them. All of these are Strings, so a misordered call still compiles.
     */
    public SensitivePassengerDBInfo(Long id, String content, String flightDate, String flightNo, String carrier, String origAirportCd, String destAirportCd) {
        this.id = id;
        this.content = content;
        this.flightDate = flightDate;
        this.flightNo = flightNo;
        this.carrier = carrier;
        this.origAirportCd = origAirportCd;
        this.destAirportCd = destAirportCd;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getOrigAirportCd() {
        return origAirportCd;
    }

    public void setOrigAirportCd(String origAirportCd) {
        this.origAirportCd = origAirportCd;
    }

    public String getDestAirportCd() {
        return destAirportCd;
    }

    public void setDestAirportCd(String destAirportCd) {
        this.destAirportCd = destAirportCd;
    }
}

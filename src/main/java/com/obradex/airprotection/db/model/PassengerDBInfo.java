/*
 * Holds one passenger_info row: content for a flight keyed by flightNo, flightDate, arriveairport
 * and departureairport, plus an Integer type. All keys are Strings compared as exact text, and no
 * field is derived from another.
 */
package com.obradex.airprotection.db.model;

/**
 * 航班旅客信息缓存 passenger_info
 */
public class PassengerDBInfo {

    private Long id;
    private String flightNo;
    private String flightDate;
    private String arriveairport;
    private String departureairport;
    private String content;
    /**
     * A boxed Integer, so it can be null; unboxing an unset value into an int throws
     * NullPointerException, so use equals or check for null first.
     */
    private Integer type;

    public PassengerDBInfo() {
    }

    /**
     * flightNo comes before flightDate here, unlike FlightInformationDBInfo and
     * SensitivePassengerDBInfo, where flightDate comes first. Both are Strings, so a swapped call
     * compiles.
     */
    public PassengerDBInfo(Long id, String flightNo, String flightDate, String arriveairport, String departureairport, String content, Integer type) {
        this.id = id;
        this.flightNo = flightNo;
        this.flightDate = flightDate;
        this.arriveairport = arriveairport;
        this.departureairport = departureairport;
        this.content = content;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getArriveairport() {
        return arriveairport;
    }

    public void setArriveairport(String arriveairport) {
        this.arriveairport = arriveairport;
    }

    public String getDepartureairport() {
        return departureairport;
    }

    public void setDepartureairport(String departureairport) {
        this.departureairport = departureairport;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

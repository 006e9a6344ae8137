/*
 * Holds one flight_information row: content for a flight identified by flightDate, flightNo,
 * carrier and arriveCode. Every value is a String, so content is kept as one opaque block of text.
 * Nothing here parses it or validates the identifying fields, and lookups by them match text
 * exactly.
 */
package com.obradex.airprotection.db.model;

/**
 * 航班机组信息缓存 flight_information
 */
public class FlightInformationDBInfo {

    private Long id;
    private String flightDate;
    private String flightNo;
    private String content;
    private String carrier;
    private String arriveCode;

    public FlightInformationDBInfo() {
    }

    /**
     * flightDate comes before flightNo here, the reverse of PassengerDBInfo's constructor. Both
     * are Strings, so a swapped call compiles silently.
     */
    public FlightInformationDBInfo(Long id, String flightDate, String flightNo, String content, String carrier, String arriveCode) {
        this.id = id;
        this.flightDate = flightDate;
        this.flightNo = flightNo;
        this.content = content;
        this.carrier = carrier;
        this.arriveCode = arriveCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }
}

/*
 * Holds one flight_pass_count row linking an mmid to a passenger count.
 */
package com.obradex.airprotection.db.model;

/**
 * 航班旅客人数 flight_pass_count
 */
public class FlightPassCountDBInfo {

    private Long id;
    private String mmid;
    /**
     * Stored as a String, so arithmetic needs a parse that handles null and non-numeric text; no
     * number check happens here.
     */
    private String passCount;

    public FlightPassCountDBInfo() {
    }

    public FlightPassCountDBInfo(Long id, String mmid, String passCount) {
        this.id = id;
        this.mmid = mmid;
        this.passCount = passCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMmid() {
        return mmid;
    }

    public void setMmid(String mmid) {
        this.mmid = mmid;
    }

    public String getPassCount() {
        return passCount;
    }

    public void setPassCount(String passCount) {
        this.passCount = passCount;
    }
}

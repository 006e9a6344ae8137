/*
 * Holds one flight_info_new row: an mmid, a data String and a timeStamp String. This class neither
 * encrypts nor decrypts data; it keeps whatever text it is given.
 */
package com.obradex.airprotection.db.model;

/**
 * 航班动态缓存(加密数据) flight_info_new
 */
public class FlightNewDBInfo {

    private Long id;
    private String mmid;
    private String data;
    /**
     * timeStamp is text, so any age check must parse it first. Nothing here ties it to when data
     * was set.
     */
    private String timeStamp;

    public FlightNewDBInfo() {
    }

    public FlightNewDBInfo(Long id, String mmid, String data, String timeStamp) {
        this.id = id;
        this.mmid = mmid;
        this.data = data;
        this.timeStamp = timeStamp;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

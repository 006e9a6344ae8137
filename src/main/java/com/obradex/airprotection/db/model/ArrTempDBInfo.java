/*
 * Holds one arr_temp row pairing an mmid with an arrTemp value, both as text. ArrTempDBInfoDao
 * maps it to and from the columns _id, MMID and ARR_TEMP.
 */
package com.obradex.airprotection.db.model;

/**
 * 到达地温度 arr_temp
 */
public class ArrTempDBInfo {

    /**
     * Null until the object is inserted; ArrTempDBInfoDao then stores the new row id here.
     */
    private Long id;
    private String mmid;
    private String arrTemp;

    public ArrTempDBInfo() {
    }

    public ArrTempDBInfo(Long id, String mmid, String arrTemp) {
        this.id = id;
        this.mmid = mmid;
        this.arrTemp = arrTemp;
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

    public String getArrTemp() {
        return arrTemp;
    }

    public void setArrTemp(String arrTemp) {
        this.arrTemp = arrTemp;
    }
}

/*
 * Holds one info_for_incre row: an emergencyName with its numbers, cockpitNumbers and position as
 * text, plus a transient showMode flag that is not among the constructor's values.
 */
package com.obradex.airprotection.db.model;

/**
 * 应急设备 info_for_incre
 */
public class InfoForIncreDBInfo {

    private Long id;
    private String emergencyName;
    /**
     * numbers and cockpitNumbers are Strings, so summing or comparing them numerically requires
     * parsing first.
     */
    private String numbers;
    private String position;
    private String cockpitNumbers;
    //列表中是否展开显示位置(不存库)
    public transient boolean showMode;

    public InfoForIncreDBInfo() {
    }

    /**
     * showMode is not a parameter, so every instance built here starts with it false, and a
     * toggled value is lost whenever the object is re-created.
     */
    public InfoForIncreDBInfo(Long id, String emergencyName, String numbers, String position, String cockpitNumbers) {
        this.id = id;
        this.emergencyName = emergencyName;
        this.numbers = numbers;
        this.position = position;
        this.cockpitNumbers = cockpitNumbers;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCockpitNumbers() {
        return cockpitNumbers;
    }

    public void setCockpitNumbers(String cockpitNumbers) {
        this.cockpitNumbers = cockpitNumbers;
    }
}

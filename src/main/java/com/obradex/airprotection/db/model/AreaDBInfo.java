/*
 * Holds one area_id_card row: a code with its province, city and area names, all as Strings.
 * AreaDBInfoDao builds it through the full constructor when reading and reads the getters when
 * binding values to write.
 */
package com.obradex.airprotection.db.model;

/**
 * 身份证地区码表 area_id_card
 */
public class AreaDBInfo {

    /**
     * Boxed so it can be null. AreaDBInfoDao leaves a null id unbound so the autoincrement column
     * assigns one, then stores the new row id here through setId.
     */
    private Long id;
    private String code;
    private String province;
    private String city;
    private String area;

    public AreaDBInfo() {
    }

    /**
     * Argument order matches column offsets 0 to 4 in AreaDBInfoDao.readEntity.
     */
    public AreaDBInfo(Long id, String code, String province, String city, String area) {
        this.id = id;
        this.code = code;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}

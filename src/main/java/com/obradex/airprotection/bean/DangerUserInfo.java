/*
 * Holds an operation result and remark plus a list of passenger rows. Each row has seat, identity,
 * cabin, baggage and risk data. Most row fields have setters, so rows can be built or edited
 * locally after parsing. Only hcbdjgdm and riskTypeCodeColor have no setter. The list itself can
 * be replaced through setData.
 */
package com.obradex.airprotection.bean;

import com.obradex.android.flightseat.SafeEvent;
import java.util.List;

/**
 * 风险旅客列表
 */
public class DangerUserInfo {

    private String operationResult;
    private String operationRemark;
    private List<DataBean> data;

    public String getOperationResult() {
        return operationResult;
    }

    public String getOperationRemark() {
        return operationRemark;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference, so a caller can swap in a filtered or rebuilt list of
     * rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One passenger row. Every identity field, birthdate included, is a String, so dates keep
     * whatever format arrives and are never parsed here.
     */
    public static class DataBean {

        private String seatNo;
        private String name;
        private String certificateNum;
        private String birthdate;
        /**
         * A passenger row carries its event as a SafeEvent object from the flightseat package, not
         * as text.
         */
        private SafeEvent safeEvent;
        private String ethnicgroup;
        private String compartment;
        /**
         * Named clazz because class is a reserved word in Java and cannot be a field name.
         */
        private String clazz;
        private String sex;
        private String nationality;
        /**
         * Read-only: like riskTypeCodeColor below, it has a getter but no setter.
         */
        private String hcbdjgdm;
        private String personType;
        private String riskTypeCodeColor;
        /**
         * baggage and weight are strings, so any unit or number format is whatever the text holds.
         */
        private String baggage;
        private String weight;
        /**
         * A primitive boolean, so it is never null and is false on every new row until
         * setIschecked changes it.
         */
        private boolean ischecked;

        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertificateNum() {
            return certificateNum;
        }

        public void setCertificateNum(String certificateNum) {
            this.certificateNum = certificateNum;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public SafeEvent getSafeEvent() {
            return safeEvent;
        }

        public void setSafeEvent(SafeEvent safeEvent) {
            this.safeEvent = safeEvent;
        }

        public String getEthnicgroup() {
            return ethnicgroup;
        }

        public void setEthnicgroup(String ethnicgroup) {
            this.ethnicgroup = ethnicgroup;
        }

        public String getCompartment() {
            return compartment;
        }

        public void setCompartment(String compartment) {
            this.compartment = compartment;
        }

        public String getClazz() {
            return clazz;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getHcbdjgdm() {
            return hcbdjgdm;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getRiskTypeCodeColor() {
            return riskTypeCodeColor;
        }

        public String getBaggage() {
            return baggage;
        }

        public void setBaggage(String baggage) {
            this.baggage = baggage;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public boolean getIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}

/*
 * Holds a flight reply as plain mutable state: top-level counters, a timestamp, a status and
 * description pair, and a list of entries. Each entry pairs a current-flight record with a
 * previous-flight record. Every value, including times, counts and passenger numbers, is kept as
 * an unparsed String, and no method converts, checks or derives anything. Each getter returns what
 * its setter last stored, or null if it never ran. No call order is needed, and a later set simply
 * overwrites the earlier value.
 */
package com.obradex.airprotection.bean;

import java.util.ArrayList;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null, array
 * included; code that walks getArray() must handle null as well as an empty list.
 */
public class FlightInfoNew {

    /**
     * count and totalCount are separate Strings with no link enforced between them; a caller
     * needing numbers must parse each, e.g. Integer.parseInt("12") gives 12, and must cope with
     * null or non-numeric text.
     */
    private String count;
    /**
     * No format is imposed on timeStamp, so comparing two values as Strings orders them character
     * by character, which matches time order only if every value has the same fixed-width layout.
     */
    private String timeStamp;

    private String desc;
    /**
     * status and desc are kept as raw text; nothing here interprets status values, so any meaning
     * given to them lives in the code that reads this object.
     */
    private String status;
    private String totalCount;
    /**
     * Typed as the concrete ArrayList, so setArray accepts only an ArrayList or a subclass. The
     * setter keeps the caller's reference, and getArray returns that same object, not a copy, so
     * adding or removing entries through either side is seen by both.
     */
    private ArrayList<ArrayBean> array;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<ArrayBean> getArray() {
        return array;
    }

    public void setArray(ArrayList<ArrayBean> array) {
        this.array = array;
    }

    /**
     * One current record and one previous record, set separately; either may be null, so code
     * reading an entry must check each before use. Being static, it can be created without an
     * enclosing FlightInfoNew.
     */
    public static class ArrayBean {

        private FlightCurrentBean flightCurrent;
        private FlightPreviousBean flightPrevious;

        public FlightCurrentBean getFlightCurrent() {
            return flightCurrent;
        }

        public void setFlightCurrent(FlightCurrentBean flightCurrent) {
            this.flightCurrent = flightCurrent;
        }

        public FlightPreviousBean getFlightPrevious() {
            return flightPrevious;
        }

        public void setFlightPrevious(FlightPreviousBean flightPrevious) {
            this.flightPrevious = flightPrevious;
        }

        /**
         * Current-flight record: flight identity, route codes and names, planned, estimated,
         * actual and real times, bay and gate fields, weather text, crew text and passenger
         * counts, all as Strings. No field is filled from another; for example personNum is not
         * computed from paxF, paxJ, paxW and paxY, so the two can disagree.
         */
        public static class FlightCurrentBean {

            /**
             * Arrival time exists in several independent forms (planArrTime, estArrTime,
             * realArrTime, and the block-on times); a caller wanting one value must pick the order
             * itself, e.g. real if non-null, else estimated, else planned.
             */
            private String estArrTime;
            private String planArrTime;
            private String arrName;
            private String estBlockOnTime;
            /**
             * flightNo and carrier are stored apart; nothing here joins them or checks one against
             * the other.
             */
            private String flightNo;
            private String carrier;
            private String estDepTime;
            private String planDepTime;
            private String mmId;

            /**
             * startBoardTime and endBoardTime are independent, and nothing checks that the start
             * comes before the end.
             */
            private String startBoardTime;
            private String realDepTime;
            /**
             * depCode and depName are held apart, as are arrCode and arrName; setting one never
             * updates the other, so they can drift if only one is changed.
             */
            private String depCode;
            private String fleetCode;
            private String flightCon;
            private String tailNo;
            /**
             * Temperatures are text like the rest; arithmetic on them needs parsing and handling
             * of null or non-numeric values.
             */
            private String depTemp;
            private String depWeatherText;
            /**
             * flightStatus and flightOprtStatus are two separate status texts, and nothing here
             * relates or reconciles them.
             */
            private String flightStatus;
            private String estBlockOffTime;
            /**
             * Whatever flightCrew carries stays one piece of text here; no method splits or counts
             * it.
             */
            private String flightCrew;
            private String arrCode;
            private String arrWeatherText;
            private String flightOprtStatus;

            private String arrBay;
            private String depName;
            private String deptBay;
            private String actOpenCabinTime;//开舱门
            private String realArrTime;
            private String actBlockOnTime;//落地时间
            private String actCloseCabinTime;
            /**
             * canceled is a String, not a boolean, so any flag must be compared as text by the
             * caller; null only means the setter never ran.
             */
            private String canceled;
            private String endBoardTime;
            private String personNum;
            private String actBlockOffTime;//起飞时间
            private String luggageTurntable;
            private String boardingGate;
            private String arrTemp;
            //客舱等级统计，F为头等舱,J为商务舱,Y为经济舱,W为超级经济舱
            private String paxF;
            private String paxJ;
            private String paxW;
            private String paxY;

            /**
             * Each accessor reads or overwrites exactly its own field and touches no other, so
             * accessor order in the class carries no meaning.
             */
            public String getPlanArrTime() {
                return planArrTime;
            }

            public void setPlanArrTime(String planArrTime) {
                this.planArrTime = planArrTime;
            }

            public String getEstArrTime() {
                return estArrTime;
            }

            public void setEstArrTime(String estArrTime) {
                this.estArrTime = estArrTime;
            }

            public String getArrCode() {
                return arrCode;
            }

            public void setArrCode(String arrCode) {
                this.arrCode = arrCode;
            }

            public String getEstDepTime() {
                return estDepTime;
            }

            public void setEstDepTime(String estDepTime) {
                this.estDepTime = estDepTime;
            }

            /**
             * The passenger-class getters return raw text; a cabin total needs each value parsed
             * and summed, e.g. paxF "2", paxJ "10", paxW "0", paxY "150" gives 162, with null
             * checked before parsing.
             */
            public String getPaxF() {
                return paxF;
            }

            public void setPaxF(String paxF) {
                this.paxF = paxF;
            }

            public String getTailNo() {
                return tailNo;
            }

            public void setTailNo(String tailNo) {
                this.tailNo = tailNo;
            }

            public String getDepCode() {
                return depCode;
            }

            public void setDepCode(String depCode) {
                this.depCode = depCode;
            }

            /**
             * Estimated block times sit beside the actual ones; setting an actual value does not
             * clear the estimate, so both can be present at once.
             */
            public String getEstBlockOffTime() {
                return estBlockOffTime;
            }

            public void setEstBlockOffTime(String estBlockOffTime) {
                this.estBlockOffTime = estBlockOffTime;
            }

            public String getFlightCon() {
                return flightCon;
            }

            public void setFlightCon(String flightCon) {
                this.flightCon = flightCon;
            }

            public String getFlightOprtStatus() {
                return flightOprtStatus;
            }

            public void setFlightOprtStatus(String flightOprtStatus) {
                this.flightOprtStatus = flightOprtStatus;
            }

            public String getArrWeatherText() {
                return arrWeatherText;
            }

            public void setArrWeatherText(String arrWeatherText) {
                this.arrWeatherText = arrWeatherText;
            }

            public String getDepTemp() {
                return depTemp;
            }

            public void setDepTemp(String depTemp) {
                this.depTemp = depTemp;
            }

            /**
             * Actual block-off time is a separate field from realDepTime, and nothing keeps the
             * two in step, so display code must choose which one to show.
             */
            public String getActBlockOffTime() {
                return actBlockOffTime;
            }

            public void setActBlockOffTime(String actBlockOffTime) {
                this.actBlockOffTime = actBlockOffTime;
            }

            public String getEstBlockOnTime() {
                return estBlockOnTime;
            }

            public void setEstBlockOnTime(String estBlockOnTime) {
                this.estBlockOnTime = estBlockOnTime;
            }

            public String getPlanDepTime() {
                return planDepTime;
            }

            public void setPlanDepTime(String planDepTime) {
                this.planDepTime = planDepTime;
            }

            public String getLuggageTurntable() {
                return luggageTurntable;
            }

            public void setLuggageTurntable(String luggageTurntable) {
                this.luggageTurntable = luggageTurntable;
            }

            /**
             * Likewise actBlockOnTime and realArrTime are independent fields, and either can be
             * set while the other stays null.
             */
            public String getActBlockOnTime() {
                return actBlockOnTime;
            }

            public void setActBlockOnTime(String actBlockOnTime) {
                this.actBlockOnTime = actBlockOnTime;
            }

            public String getPaxW() {
                return paxW;
            }

            public void setPaxW(String paxW) {
                this.paxW = paxW;
            }

            public String getArrTemp() {
                return arrTemp;
            }

            public void setArrTemp(String arrTemp) {
                this.arrTemp = arrTemp;
            }

            public String getPaxY() {
                return paxY;
            }

            public void setPaxY(String paxY) {
                this.paxY = paxY;
            }

            public String getFlightCrew() {
                return flightCrew;
            }

            public void setFlightCrew(String flightCrew) {
                this.flightCrew = flightCrew;
            }

            public String getMmId() {
                return mmId;
            }

            public void setMmId(String mmId) {
                this.mmId = mmId;
            }

            public String getFlightStatus() {
                return flightStatus;
            }

            public void setFlightStatus(String flightStatus) {
                this.flightStatus = flightStatus;
            }

            public String getPersonNum() {
                return personNum;
            }

            public void setPersonNum(String personNum) {
                this.personNum = personNum;
            }

            public String getDepName() {
                return depName;
            }

            public void setDepName(String depName) {
                this.depName = depName;
            }

            public String getFleetCode() {
                return fleetCode;
            }

            public void setFleetCode(String fleetCode) {
                this.fleetCode = fleetCode;
            }

            public String getRealDepTime() {
                return realDepTime;
            }

            public void setRealDepTime(String realDepTime) {
                this.realDepTime = realDepTime;
            }

            public String getActCloseCabinTime() {
                return actCloseCabinTime;
            }

            public void setActCloseCabinTime(String actCloseCabinTime) {
                this.actCloseCabinTime = actCloseCabinTime;
            }

            public String getCanceled() {
                return canceled;
            }

            public void setCanceled(String canceled) {
                this.canceled = canceled;
            }

            public String getCarrier() {
                return carrier;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public String getStartBoardTime() {
                return startBoardTime;
            }

            public void setStartBoardTime(String startBoardTime) {
                this.startBoardTime = startBoardTime;
            }

            public String getFlightNo() {
                return flightNo;
            }

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
            }

            public String getActOpenCabinTime() {
                return actOpenCabinTime;
            }

            public void setActOpenCabinTime(String actOpenCabinTime) {
                this.actOpenCabinTime = actOpenCabinTime;
            }

            public String getDepWeatherText() {
                return depWeatherText;
            }

            public void setDepWeatherText(String depWeatherText) {
                this.depWeatherText = depWeatherText;
            }

            public String getPaxJ() {
                return paxJ;
            }

            public void setPaxJ(String paxJ) {
                this.paxJ = paxJ;
            }

            public String getArrBay() {
                return arrBay;
            }

            public void setArrBay(String arrBay) {
                this.arrBay = arrBay;
            }

            public String getEndBoardTime() {
                return endBoardTime;
            }

            public void setEndBoardTime(String endBoardTime) {
                this.endBoardTime = endBoardTime;
            }

            public String getBoardingGate() {
                return boardingGate;
            }

            public void setBoardingGate(String boardingGate) {
                this.boardingGate = boardingGate;
            }

            public String getRealArrTime() {
                return realArrTime;
            }

            public void setRealArrTime(String realArrTime) {
                this.realArrTime = realArrTime;
            }

            public String getArrName() {
                return arrName;
            }

            public void setArrName(String arrName) {
                this.arrName = arrName;
            }

            public String getDeptBay() {
                return deptBay;
            }

            public void setDeptBay(String deptBay) {
                this.deptBay = deptBay;
            }
        }

        /**
         * Previous-flight record: a smaller set of fields, many named as in FlightCurrentBean,
         * plus flightType and flightTypeNo. It shares no supertype with FlightCurrentBean other
         * than Object, so reading, say, flightNo from both needs each class's own getter.
         */
        public static class FlightPreviousBean {

            private String estArrTime;
            private String planArrTime;
            private String arrName;
            private String estDepTime;
            private String flightNo;
            private String carrier;
            private String arrCode;
            private String planDepTime;
            private String realDepTime;
            private String depCode;
            private String flightCon;
            private String flightStatus;
            private String flightOprtStatus;
            /**
             * This record has no block, boarding or gate times; its arrival fields are only
             * planArrTime, estArrTime and realArrTime.
             */
            private String realArrTime;
            private String depName;
            /**
             * flightType and flightTypeNo appear only in this record; both are free text, with no
             * check that they agree.
             */
            private String flightType;
            private String flightTypeNo;
            private String mmId;

            public String getPlanArrTime() {
                return planArrTime;
            }

            public void setPlanArrTime(String planArrTime) {
                this.planArrTime = planArrTime;
            }

            public String getEstArrTime() {
                return estArrTime;
            }

            public void setEstArrTime(String estArrTime) {
                this.estArrTime = estArrTime;
            }

            public String getArrCode() {
                return arrCode;
            }

            public void setArrCode(String arrCode) {
                this.arrCode = arrCode;
            }

            public String getEstDepTime() {
                return estDepTime;
            }

            public void setEstDepTime(String estDepTime) {
                this.estDepTime = estDepTime;
            }

            public String getFlightTypeNo() {
                return flightTypeNo;
            }

            public void setFlightTypeNo(String flightTypeNo) {
                this.flightTypeNo = flightTypeNo;
            }

            public String getMmId() {
                return mmId;
            }

            public void setMmId(String mmId) {
                this.mmId = mmId;
            }

            public String getFlightStatus() {
                return flightStatus;
            }

            public void setFlightStatus(String flightStatus) {
                this.flightStatus = flightStatus;
            }

            public String getFlightType() {
                return flightType;
            }

            public void setFlightType(String flightType) {
                this.flightType = flightType;
            }

            public String getDepName() {
                return depName;
            }

            public void setDepName(String depName) {
                this.depName = depName;
            }

            public String getDepCode() {
                return depCode;
            }

            public void setDepCode(String depCode) {
                this.depCode = depCode;
            }

            public String getRealDepTime() {
                return realDepTime;
            }

            public void setRealDepTime(String realDepTime) {
                this.realDepTime = realDepTime;
            }

            public String getFlightCon() {
                return flightCon;
            }

            public void setFlightCon(String flightCon) {
                this.flightCon = flightCon;
            }

            public String getCarrier() {
                return carrier;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public String getFlightNo() {
                return flightNo;
            }

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
            }

            public String getFlightOprtStatus() {
                return flightOprtStatus;
            }

            public void setFlightOprtStatus(String flightOprtStatus) {
                this.flightOprtStatus = flightOprtStatus;
            }

            public String getRealArrTime() {
                return realArrTime;
            }

            public void setRealArrTime(String realArrTime) {
                this.realArrTime = realArrTime;
            }

            public String getArrName() {
                return arrName;
            }

            public void setArrName(String arrName) {
                this.arrName = arrName;
            }

            public String getPlanDepTime() {
                return planDepTime;
            }

            public void setPlanDepTime(String planDepTime) {
                this.planDepTime = planDepTime;
            }
        }
    }
}

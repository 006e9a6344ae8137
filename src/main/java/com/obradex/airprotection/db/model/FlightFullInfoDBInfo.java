/*
 * Holds one flight record as a flat, mutable bean of 51 fields: a Long id, an int infoType and
 * Strings for everything else, dates and times included. Values go in either all at once through
 * the positional constructor or one at a time through setters after the no-arg constructor, and
 * come out through getters that return exactly what was stored. No method parses, validates or
 * cross-checks anything, so paired fields such as a value and its disp counterpart agree only if
 * callers set both. Neither equals nor hashCode is overridden, so two instances with identical
 * fields are still unequal.
 */
package com.obradex.airprotection.db.model;

/**
 * 航班信息数据库模型类
 */
public class FlightFullInfoDBInfo {
    /**
     * Boxed rather than primitive, so it stays null after the no-arg constructor until setId or
     * the full constructor supplies a value.
     */
    private Long id;
    private String actype;
    private String arrTerminal;
    private String arrTimeZone;
    private String arracloc;
    private String arrairport;
    /**
     * Every disp field sits beside a field of the same stem, as arrairport and arrairportdisp do
     * here; they are separate strings and nothing in this class derives one from the other, so
     * updating only one leaves the pair out of step.
     */
    private String arrairportdisp;
    private String arrgate;
    private String arrwthrcode;
    private String bggwait;
    private String carrier;
    private String checkin;
    private String delayflag;
    private String deleteflag;
    private String deptTerminal;
    private String deptTimeZone;
    private String deptacloc;
    private String deptairport;
    private String deptairportdisp;
    private String deptgate;
    private String deptwthrcode;
    /**
     * All time fields from here down are plain strings, so comparing them with String.compareTo
     * orders by characters, not by time: "9:05" sorts after "10:30" because '9' is greater than
     * '1', unless every value uses one fixed-width format.
     */
    private String estarrtime;
    private String estarrtimedisp;
    private String estdepttime;
    private String estdepttimedisp;
    /**
     * Accepts any string or null; nothing here checks its format or that it agrees with
     * flightdatedisp.
     */
    private String flightdate;
    private String flightdatedisp;
    /**
     * flightno, flightnodisp and codeFltno are three independent strings; setting one never
     * changes the others.
     */
    private String flightno;
    private String flightnodisp;
    private String intordom;
    private String pcode2;
    private String pdesc;
    private String planarrtime;
    private String planarrtimedisp;
    private String plandepttime;
    private String plandepttimedisp;
    private String pname2;
    private String rdesc;
    private String realarrtime;
    private String realarrtimedisp;
    private String realdepttime;
    private String realdepttimedisp;
    private String rname1;
    private String rname2;
    private String statuscode;
    private String tailno;
    /**
     * Stored as text, not as a number or date, and never refreshed by the class itself; it changes
     * only through the full constructor or setTimestamp.
     */
    private String timestamp;
    private String codeFltno;
    /**
     * A primitive, so it cannot be null and reads 0 when built with the no-arg constructor and
     * never set.
     */
    private int infoType;   //信息类型
    /**
     * The field name starts with a capital letter, but the accessors follow the usual getter and
     * setter pattern, so JavaBeans introspection reports the property as flightNoPre, while code
     * that looks fields up by reflection must use FlightNoPre.
     */
    private String FlightNoPre;
    /**
     * Same capitalised naming as FlightNoPre; its accessors likewise expose it as flightDatePre.
     */
    private String FlightDatePre;

    /**
     * Copies each argument straight into its field with no null checks or validation, one argument
     * per field in declaration order. Apart from the leading Long and the int third from the end,
     * every parameter is a String, so swapping two neighbours such as flightno and flightnodisp
     * still compiles and silently stores each value in the other's field.
     */
    public FlightFullInfoDBInfo(Long id, String actype, String arrTerminal, String arrTimeZone, String arracloc, String arrairport, String arrairportdisp, String arrgate, String arrwthrcode, String bggwait, String carrier, String checkin, String delayflag, String deleteflag, String deptTerminal, String deptTimeZone, String deptacloc, String deptairport, String deptairportdisp, String deptgate, String deptwthrcode, String estarrtime, String estarrtimedisp, String estdepttime, String estdepttimedisp, String flightdate, String flightdatedisp, String flightno, String flightnodisp, String intordom, String pcode2, String pdesc, String planarrtime, String planarrtimedisp, String plandepttime, String plandepttimedisp, String pname2, String rdesc, String realarrtime, String realarrtimedisp, String realdepttime, String realdepttimedisp, String rname1, String rname2, String statuscode, String tailno, String timestamp, String codeFltno, int infoType, String flightNoPre, String flightDatePre) {
        this.id = id;
        this.actype = actype;
        this.arrTerminal = arrTerminal;
        this.arrTimeZone = arrTimeZone;
        this.arracloc = arracloc;
        this.arrairport = arrairport;
        this.arrairportdisp = arrairportdisp;
        this.arrgate = arrgate;
        this.arrwthrcode = arrwthrcode;
        this.bggwait = bggwait;
        this.carrier = carrier;
        this.checkin = checkin;
        this.delayflag = delayflag;
        this.deleteflag = deleteflag;
        this.deptTerminal = deptTerminal;
        this.deptTimeZone = deptTimeZone;
        this.deptacloc = deptacloc;
        this.deptairport = deptairport;
        this.deptairportdisp = deptairportdisp;
        this.deptgate = deptgate;
        this.deptwthrcode = deptwthrcode;
        this.estarrtime = estarrtime;
        this.estarrtimedisp = estarrtimedisp;
        this.estdepttime = estdepttime;
        this.estdepttimedisp = estdepttimedisp;
        this.flightdate = flightdate;
        this.flightdatedisp = flightdatedisp;
        this.flightno = flightno;
        this.flightnodisp = flightnodisp;
        this.intordom = intordom;
        this.pcode2 = pcode2;
        this.pdesc = pdesc;
        this.planarrtime = planarrtime;
        this.planarrtimedisp = planarrtimedisp;
        this.plandepttime = plandepttime;
        this.plandepttimedisp = plandepttimedisp;
        this.pname2 = pname2;
        this.rdesc = rdesc;
        this.realarrtime = realarrtime;
        this.realarrtimedisp = realarrtimedisp;
        this.realdepttime = realdepttime;
        this.realdepttimedisp = realdepttimedisp;
        this.rname1 = rname1;
        this.rname2 = rname2;
        this.statuscode = statuscode;
        this.tailno = tailno;
        this.timestamp = timestamp;
        this.codeFltno = codeFltno;
        this.infoType = infoType;
        // The parameter is lower-case and the field capitalised, so the names differ and this. is
        // not needed to reach the field here, unlike in setFlightNoPre.
        this.FlightNoPre = flightNoPre;
        this.FlightDatePre = flightDatePre;
    }

    /**
     * Leaves every object field null and infoType at 0; callers then fill in whatever setters they
     * need, in any order, since no setter depends on another.
     */
    public FlightFullInfoDBInfo() {
    }

    /**
     * May return null; assigning the result to a primitive long unboxes it and throws
     * NullPointerException in that case.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActype() {
        return actype;
    }

    public void setActype(String actype) {
        this.actype = actype;
    }

    public String getArrTerminal() {
        return arrTerminal;
    }

    public void setArrTerminal(String arrTerminal) {
        this.arrTerminal = arrTerminal;
    }

    public String getArrTimeZone() {
        return arrTimeZone;
    }

    public void setArrTimeZone(String arrTimeZone) {
        this.arrTimeZone = arrTimeZone;
    }

    public String getArracloc() {
        return arracloc;
    }

    public void setArracloc(String arracloc) {
        this.arracloc = arracloc;
    }

    public String getArrairport() {
        return arrairport;
    }

    public void setArrairport(String arrairport) {
        this.arrairport = arrairport;
    }

    public String getArrairportdisp() {
        return arrairportdisp;
    }

    public void setArrairportdisp(String arrairportdisp) {
        this.arrairportdisp = arrairportdisp;
    }

    public String getArrgate() {
        return arrgate;
    }

    public void setArrgate(String arrgate) {
        this.arrgate = arrgate;
    }

    public String getArrwthrcode() {
        return arrwthrcode;
    }

    public void setArrwthrcode(String arrwthrcode) {
        this.arrwthrcode = arrwthrcode;
    }

    public String getBggwait() {
        return bggwait;
    }

    public void setBggwait(String bggwait) {
        this.bggwait = bggwait;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getDelayflag() {
        return delayflag;
    }

    public void setDelayflag(String delayflag) {
        this.delayflag = delayflag;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getDeptTerminal() {
        return deptTerminal;
    }

    public void setDeptTerminal(String deptTerminal) {
        this.deptTerminal = deptTerminal;
    }

    public String getDeptTimeZone() {
        return deptTimeZone;
    }

    public void setDeptTimeZone(String deptTimeZone) {
        this.deptTimeZone = deptTimeZone;
    }

    public String getDeptacloc() {
        return deptacloc;
    }

    public void setDeptacloc(String deptacloc) {
        this.deptacloc = deptacloc;
    }

    public String getDeptairport() {
        return deptairport;
    }

    public void setDeptairport(String deptairport) {
        this.deptairport = deptairport;
    }

    public String getDeptairportdisp() {
        return deptairportdisp;
    }

    public void setDeptairportdisp(String deptairportdisp) {
        this.deptairportdisp = deptairportdisp;
    }

    public String getDeptgate() {
        return deptgate;
    }

    public void setDeptgate(String deptgate) {
        this.deptgate = deptgate;
    }

    public String getDeptwthrcode() {
        return deptwthrcode;
    }

    public void setDeptwthrcode(String deptwthrcode) {
        this.deptwthrcode = deptwthrcode;
    }

    public String getEstarrtime() {
        return estarrtime;
    }

    public void setEstarrtime(String estarrtime) {
        this.estarrtime = estarrtime;
    }

    public String getEstarrtimedisp() {
        return estarrtimedisp;
    }

    public void setEstarrtimedisp(String estarrtimedisp) {
        this.estarrtimedisp = estarrtimedisp;
    }

    public String getEstdepttime() {
        return estdepttime;
    }

    public void setEstdepttime(String estdepttime) {
        this.estdepttime = estdepttime;
    }

    public String getEstdepttimedisp() {
        return estdepttimedisp;
    }

    public void setEstdepttimedisp(String estdepttimedisp) {
        this.estdepttimedisp = estdepttimedisp;
    }

    public String getFlightdate() {
        return flightdate;
    }

    public void setFlightdate(String flightdate) {
        this.flightdate = flightdate;
    }

    public String getFlightdatedisp() {
        return flightdatedisp;
    }

    public void setFlightdatedisp(String flightdatedisp) {
        this.flightdatedisp = flightdatedisp;
    }

    public String getFlightno() {
        return flightno;
    }

    public void setFlightno(String flightno) {
        this.flightno = flightno;
    }

    public String getFlightnodisp() {
        return flightnodisp;
    }

    public void setFlightnodisp(String flightnodisp) {
        this.flightnodisp = flightnodisp;
    }

    public String getIntordom() {
        return intordom;
    }

    public void setIntordom(String intordom) {
        this.intordom = intordom;
    }

    public String getPcode2() {
        return pcode2;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }

    public String getPdesc() {
        return pdesc;
    }

    public void setPdesc(String pdesc) {
        this.pdesc = pdesc;
    }

    public String getPlanarrtime() {
        return planarrtime;
    }

    public void setPlanarrtime(String planarrtime) {
        this.planarrtime = planarrtime;
    }

    public String getPlanarrtimedisp() {
        return planarrtimedisp;
    }

    public void setPlanarrtimedisp(String planarrtimedisp) {
        this.planarrtimedisp = planarrtimedisp;
    }

    public String getPlandepttime() {
        return plandepttime;
    }

    public void setPlandepttime(String plandepttime) {
        this.plandepttime = plandepttime;
    }

    public String getPlandepttimedisp() {
        return plandepttimedisp;
    }

    public void setPlandepttimedisp(String plandepttimedisp) {
        this.plandepttimedisp = plandepttimedisp;
    }

    public String getPname2() {
        return pname2;
    }

    public void setPname2(String pname2) {
        this.pname2 = pname2;
    }

    public String getRdesc() {
        return rdesc;
    }

    public void setRdesc(String rdesc) {
        this.rdesc = rdesc;
    }

    public String getRealarrtime() {
        return realarrtime;
    }

    public void setRealarrtime(String realarrtime) {
        this.realarrtime = realarrtime;
    }

    public String getRealarrtimedisp() {
        return realarrtimedisp;
    }

    public void setRealarrtimedisp(String realarrtimedisp) {
        this.realarrtimedisp = realarrtimedisp;
    }

    public String getRealdepttime() {
        return realdepttime;
    }

    public void setRealdepttime(String realdepttime) {
        this.realdepttime = realdepttime;
    }

    public String getRealdepttimedisp() {
        return realdepttimedisp;
    }

    public void setRealdepttimedisp(String realdepttimedisp) {
        this.realdepttimedisp = realdepttimedisp;
    }

    public String getRname1() {
        return rname1;
    }

    public void setRname1(String rname1) {
        this.rname1 = rname1;
    }

    public String getRname2() {
        return rname2;
    }

    public void setRname2(String rname2) {
        this.rname2 = rname2;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public String getTailno() {
        return tailno;
    }

    public void setTailno(String tailno) {
        this.tailno = tailno;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Replaces the stored value outright; passing null clears it, since no setter in the class
     * rejects null.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCodeFltno() {
        return codeFltno;
    }

    public void setCodeFltno(String codeFltno) {
        this.codeFltno = codeFltno;
    }

    /**
     * Returns 0 when no value was ever given, since int fields default to 0, so callers cannot
     * tell an explicit 0 from an unset one.
     */
    public int getInfoType() {
        return infoType;
    }

    /**
     * Stores any int, negative or not; no range or set of allowed values is enforced here.
     */
    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getFlightNoPre() {
        return FlightNoPre;
    }

    /**
     * The parameter has exactly the field's name, so it shadows the field and this. is required;
     * written as FlightNoPre = FlightNoPre the assignment would only copy the parameter into
     * itself and the field would keep its old value.
     */
    public void setFlightNoPre(String FlightNoPre) {
        this.FlightNoPre = FlightNoPre;
    }

    public String getFlightDatePre() {
        return FlightDatePre;
    }

    /**
     * Here the parameter differs in case from the field, so the unqualified FlightDatePre already
     * names the field and no this. is needed.
     */
    public void setFlightDatePre(String flightDatePre) {
        FlightDatePre = flightDatePre;
    }
}

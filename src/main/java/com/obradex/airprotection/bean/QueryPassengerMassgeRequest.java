/*
 * Collects request fields through setters and turns them into JSON text with getJson(). That JSON
 * keeps fields that are null instead of dropping them. lp starts as an empty list, so a fresh
 * request writes lp as an empty array, not null.
 */
package com.obradex.airprotection.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class QueryPassengerMassgeRequest {

    private String flight;
    private String sender;
    private String flightdate;
    private String stype;
    private String outtype;
    private String departureairport;
    private String arriveairport;
    /**
     * Starts as an empty ArrayList. setLp(null) replaces it, after which getJson writes lp as null
     * because nulls are serialized.
     */
    private List<?> lp = new ArrayList<>();

    /**
     * A new Gson is built on every call, so the string reflects the fields as they are at call time;
     * nothing is cached between calls.
     */
    public String getJson() {
        // serializeNulls makes every unset field appear as a null entry. For example, a request
        // with only flight set still yields sender, flightdate, stype, outtype, departureairport
        // and arriveairport as nulls.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Gson reads fields, not getters, so getJson itself adds no key to the output.
        String StringJson = NBSGsonInstrumentation.toJson(gson, this);
        return StringJson;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getFlightdate() {
        return flightdate;
    }

    public void setFlightdate(String flightdate) {
        this.flightdate = flightdate;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getOuttype() {
        return outtype;
    }

    public void setOuttype(String outtype) {
        this.outtype = outtype;
    }

    public String getDepartureairport() {
        return departureairport;
    }

    public void setDepartureairport(String departureairport) {
        this.departureairport = departureairport;
    }

    public String getArriveairport() {
        return arriveairport;
    }

    public void setArriveairport(String arriveairport) {
        this.arriveairport = arriveairport;
    }

    public List<?> getLp() {
        return lp;
    }

    public void setLp(List<?> lp) {
        this.lp = lp;
    }


}

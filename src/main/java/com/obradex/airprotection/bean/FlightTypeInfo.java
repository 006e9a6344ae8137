/*
 * Each entry holds a single acNo string; the whole structure is read-only, with getters only.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 机型下的机号列表
 */
public class FlightTypeInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String acNo;

        public String getAcNo() {
            return acNo;
        }
    }
}

/*
 * Each entry holds a single value string, read through getValue; nothing here can change it.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 应急设备机型列表
 */
public class EquipTypeInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}

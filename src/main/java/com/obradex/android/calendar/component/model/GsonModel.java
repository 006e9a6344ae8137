/*
 * Plain data holder filled by Gson from the metadata response; fields absent from the JSON stay
 * null, so the special-date list may be null.
 */
package com.obradex.android.calendar.component.model;

import java.util.List;

/**
 * 日历元数据接口的返回：status为"0"时成功，specialDates为特殊日期（调休上班/放假）
 */
public class GsonModel {

    private String status;
    private List<SpecialDatesBean> specialDates;

    public String getStatus() {
        return status;
    }

    public List<SpecialDatesBean> getSpecialDates() {
        return specialDates;
    }

    public static class SpecialDatesBean {
        private String date;
        /**
         * Held as the raw text true or false and never parsed; isWork returns it unchanged.
         */
        private String work;

        public String getDate() {
            return date;
        }

        /**
         * "true" - 上班，"false" - 休息
         */
        public String isWork() {
            return work;
        }
    }
}

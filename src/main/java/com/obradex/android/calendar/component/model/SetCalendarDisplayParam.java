/*
 * Carries the options for opening a calendar view. Gson fills the fields by name from JSON;
 * setters exist only for fields that later code writes itself. Absent string and Boolean fields
 * stay null, while the three doubles default to 0.
 */
package com.obradex.android.calendar.component.model;

import java.util.List;

/**
 * 日历打开参数（JS传入的option，由Gson按字段名解析）
 * 入参字段 minCalendarDate/maxCalendarDate/calendarMode/selectedDates/showWork/metadataUrl
 * 在 Common.initWXMUCalendar 中被复制到日历控件读取的字段上
 */
public class SetCalendarDisplayParam {

    private String url;
    private String isShowTop;
    private String pickerMode;
    /**
     * Written through setDataArray after parsing; null until then unless the JSON also has a
     * dataArray key.
     */
    private List<DateBean> dataArray;
    /**
     * Spelled Canlendar, distinct from minCalendarDate below; Gson fills only the field whose name
     * matches the JSON key.
     */
    private String minCanlendarDate;
    private String maxCanlendarDate;
    private String minPickerDate;
    private String maxPickerDate;
    private String minCalendarDate;
    private String maxCalendarDate;
    private String calendarMode;
    /**
     * CalendarPickerView.init turns on display-only mode when this equals display.
     */
    private String model;
    /**
     * Null when the JSON has no selectedDates key.
     */
    private List<DateBean> selectedDates;
    /**
     * Boxed, so an absent key stays null rather than false; unboxing getShowWork's result directly
     * would throw.
     */
    private Boolean showWork;
    private Boolean isHideWork;
    private String metadataUrl;
    /**
     * Primitive, so a missing key reads as 0, as for width and height.
     */
    private double x;
    private double width;
    private double height;

    /**
     * Plain accessors; none of them validates or converts its value.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsShowTop() {
        return isShowTop;
    }

    public void setIsShowTop(String isShowTop) {
        this.isShowTop = isShowTop;
    }

    /**
     * single - 单个选择，range - 区间选择
     */
    public String getPickerMode() {
        return pickerMode;
    }

    public List<DateBean> getDataArray() {
        return dataArray;
    }

    public void setDataArray(List<DateBean> dataArray) {
        this.dataArray = dataArray;
    }

    public String getMinCanlendarDate() {
        return minCanlendarDate;
    }

    public void setMinCanlendarDate(String minCanlendarDate) {
        this.minCanlendarDate = minCanlendarDate;
    }

    public String getMaxCanlendarDate() {
        return maxCanlendarDate;
    }

    public void setMaxCanlendarDate(String maxCanlendarDate) {
        this.maxCanlendarDate = maxCanlendarDate;
    }

    public String getMinPickerDate() {
        return minPickerDate;
    }

    public String getMaxPickerDate() {
        return maxPickerDate;
    }

    public String getMinCalendarDate() {
        return minCalendarDate;
    }

    public String getMaxCalendarDate() {
        return maxCalendarDate;
    }

    /**
     * picker - 可选择，display - 只展示
     */
    public String getCalendarMode() {
        return calendarMode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<DateBean> getSelectedDates() {
        return selectedDates;
    }

    public Boolean getShowWork() {
        return showWork;
    }

    public void setIsHideWork(Boolean isHideWork) {
        this.isHideWork = isHideWork;
    }

    public String getMetadataUrl() {
        return metadataUrl;
    }

    public double getX() {
        return x;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * 日期项 {"date":"yyyy-MM-dd"}
     */
    public static class DateBean {
        /**
         * Kept as text; no format check happens here.
         */
        private String date;

        public String getDate() {
            return date;
        }
    }
}

/*
 * Pairs each riskType with a color, both as plain strings. Any parsing of the color value is left
 * to the code that reads it.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 风险类型及其颜色
 */
public class ColorInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String riskType;
        private String color;

        public String getRiskType() {
            return riskType;
        }

        public String getColor() {
            return color;
        }
    }
}

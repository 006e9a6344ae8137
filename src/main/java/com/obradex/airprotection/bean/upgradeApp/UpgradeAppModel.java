/*
 * Carries app update details under data: version and desc as text, url as a String and a force
 * flag. Nothing here compares versions or downloads anything.
 */
package com.obradex.airprotection.bean.upgradeApp;

/**
 * 应用更新信息
 */
public class UpgradeAppModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        private String desc;
        private String url;
        /**
         * Stays false when never filled, so a missing value reads as not forced.
         */
        private boolean force;

        public String getVersion() {
            return version;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public boolean isForce() {
            return force;
        }
    }
}

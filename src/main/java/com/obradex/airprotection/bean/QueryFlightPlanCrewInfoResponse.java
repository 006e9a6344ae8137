/*
 * Unlike the other crew responses, the allSecuCrews list is at the top level, with no data
 * wrapper. Each entry's checked flag starts false and is its only field with a setter.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 航班计划的安全员
 */
public class QueryFlightPlanCrewInfoResponse {

    private List<AllSecuCrewsBean> allSecuCrews;

    public List<AllSecuCrewsBean> getAllSecuCrews() {
        return allSecuCrews;
    }

    public static class AllSecuCrewsBean {

        private String crewName;
        private String crewCode;
        private boolean checked;

        public String getCrewName() {
            return crewName;
        }

        public String getCrewCode() {
            return crewCode;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

/*
 * Lists the planned leaders, each with a secuId and a stewardName, under data.planLeaderList.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 航班领队
 */
public class FlightLeaderInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PlanLeaderListBean> planLeaderList;

        public List<PlanLeaderListBean> getPlanLeaderList() {
            return planLeaderList;
        }

        public static class PlanLeaderListBean {

            /**
             * A boxed Long, so a missing id stays null, not 0. Compare it with equals, not ==,
             * outside the small cached range.
             */
            private Long secuId;
            private String stewardName;

            public Long getSecuId() {
                return secuId;
            }

            public String getStewardName() {
                return stewardName;
            }
        }
    }
}

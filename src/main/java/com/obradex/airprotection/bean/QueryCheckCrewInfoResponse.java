/*
 * Same entry shape as the training variant: crewName and crewCode, which are read-only, and a
 * settable checked flag. Here the list sits at data.crewInfo instead of data.data.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 检查人员
 */
public class QueryCheckCrewInfoResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CrewInfoBean> crewInfo;

        public List<CrewInfoBean> getCrewInfo() {
            return crewInfo;
        }

        public static class CrewInfoBean {

            private String crewName;
            private String crewCode;
            /**
             * A primitive, so it is false on every entry until setChecked changes it, and it is
             * never null.
             */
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
}

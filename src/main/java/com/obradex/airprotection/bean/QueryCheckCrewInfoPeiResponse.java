/*
 * The people list sits two levels deep at data.data, hence the outer DataBeanX and the inner
 * DataBean. Each entry has crewName and crewCode, which are read-only, and a checked flag. The
 * flag is false on a fresh entry and is the only field with a setter.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 培训检查人员
 */
public class QueryCheckCrewInfoPeiResponse {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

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
}

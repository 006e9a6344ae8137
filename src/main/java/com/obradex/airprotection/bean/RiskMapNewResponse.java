/*
 * Models the risk map response as nested lists: data holds queryRiskMapListResult, whose
 * riskMapList holds RiskMapListBean stages. Each stage has a list of ListBeanX items, and each
 * item has a list of ListBean nodes with a nodeName. Nothing in these classes assigns the fields,
 * so they hold null, 0 or false unless filled reflectively. Each getter returns the stored list
 * itself, so changes made through it change this object.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 风险地图(新版): 阶段(RiskMapListBean, type 0 表头 / 1 内容 / -1 表尾)、检查项(ListBeanX)、检查节点(ListBean)
 */
public class RiskMapNewResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QueryRiskMapListResultBean queryRiskMapListResult;

        public QueryRiskMapListResultBean getQueryRiskMapListResult() {
            return queryRiskMapListResult;
        }

        public static class QueryRiskMapListResultBean {

            private List<RiskMapListBean> riskMapList;

            public List<RiskMapListBean> getRiskMapList() {
                return riskMapList;
            }

            public static class RiskMapListBean {

                /**
                 * A plain int with no range check, so any value other than those named in the
                 * class comment passes through unchanged.
                 */
                private int type;
                private String xname;
                private boolean checked;
                private List<ListBeanX> list;

                public int getType() {
                    return type;
                }

                public String getXname() {
                    return xname;
                }

                public boolean isChecked() {
                    return checked;
                }

                public List<ListBeanX> getList() {
                    return list;
                }

                public static class ListBeanX {

                    private String yname;
                    /**
                     * isFill and isFinish are Strings rather than booleans, so callers compare
                     * text and must allow for null.
                     */
                    private String isFill;
                    private String isFinish;
                    private String remark;
                    private List<ListBean> list;

                    public String getYname() {
                        return yname;
                    }

                    public String getIsFill() {
                        return isFill;
                    }

                    public String getIsFinish() {
                        return isFinish;
                    }

                    /**
                     * This is the only setter in the whole response, so isFinish is the one value
                     * callers can change once the object exists.
                     */
                    public void setIsFinish(String isFinish) {
                        this.isFinish = isFinish;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public List<ListBean> getList() {
                        return list;
                    }

                    public static class ListBean {

                        private String nodeName;

                        public String getNodeName() {
                            return nodeName;
                        }
                    }
                }
            }
        }
    }
}

/*
 * Parses data.queryRiskMapListResult.riskMap into stages for an expandable list from the
 * BaseRecyclerViewAdapterHelper library. Each RiskMapBean is a top-level row, and its
 * RiskContentBean entries are the rows beneath it. Item types 0 and 1 tell the adapter which
 * layout each row uses. Only remark can be changed after parsing.
 */
package com.obradex.airprotection.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 风险地图(旧版): 每个环节(RiskMapBean, 列表类型 0)下有若干检查内容(RiskContentBean, 列表类型 1)
 */
public class RiskMapInfo {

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

            private List<RiskMapBean> riskMap;

            public List<RiskMapBean> getRiskMap() {
                return riskMap;
            }

            /**
             * AbstractExpandableItem keeps its own sub-item list, separate from riskContent. The
             * content entries must be added as sub items before the stage can expand.
             */
            public static class RiskMapBean extends AbstractExpandableItem<RiskMapBean.RiskContentBean> implements MultiItemEntity {

                /**
                 * postion is spelled as it stands; it is an int with no setter, so it is 0 when
                 * absent.
                 */
                private int postion;
                private String yname;
                /**
                 * allCheckStatus is a string, not a boolean, so its states are compared as text.
                 */
                private String allCheckStatus;
                private List<RiskContentBean> riskContent;

                public int getPostion() {
                    return postion;
                }

                public String getYname() {
                    return yname;
                }

                public String getAllCheckStatus() {
                    return allCheckStatus;
                }

                public List<RiskContentBean> getRiskContent() {
                    return riskContent;
                }

                @Override
                public int getLevel() {
                    // Level 0 marks every stage as the outermost level of the expandable list.
                    return 0;
                }

                @Override
                public int getItemType() {
                    // Type 0 must differ from the content type 1, so that the adapter picks
                    // different layouts for stages and their entries.
                    return 0;
                }

                public static class RiskContentBean implements MultiItemEntity {

                    private String content;
                    /**
                     * isFinish is an int, so it reads as 0 on an entry that lacks it.
                     */
                    private int isFinish;
                    private String remark;
                    /**
                     * showEdit has no setter and stays false unless it is set during parsing.
                     */
                    private boolean showEdit;

                    public String getContent() {
                        return content;
                    }

                    public int getIsFinish() {
                        return isFinish;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    /**
                     * The only content field with a setter, so an edited remark can be stored on
                     * the entry itself.
                     */
                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public boolean isShowEdit() {
                        return showEdit;
                    }

                    @Override
                    public int getItemType() {
                        // Type 1 marks a content row beneath its stage.
                        return 1;
                    }
                }
            }
        }
    }
}

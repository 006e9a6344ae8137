/*
 * Holds one response made of a list of scored check items and a block of flight and crew details,
 * stored as plain fields with getters and setters in nested static classes. Each CheckListBean
 * carries its own score and remark fields plus a list of SecuCheckListsBean children, which have
 * the same fields and an extra status flag. CheckListBean implements MultiItemEntity, so a
 * multi-item adapter from that library can ask each top-level item for a view type; getItemType
 * derives that type from the item's title. Nothing here validates input or computes totals: each
 * value is returned exactly as last set, and unset references stay null.
 */
package com.obradex.airprotection.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuerySecuCheckListResponse {
    /**
     * Null until setCheckList is called, so code that walks the items must allow for null as well
     * as an empty list.
     */
    private List<CheckListBean> checkList;
    /**
     * Null until set; UserInfoBean itself has no defaults beyond Java's null for strings and 0 for
     * ints.
     */
    private UserInfoBean userInfo;

    /**
     * Returns the stored list itself, so adding or removing items through it changes what this
     * response holds.
     */
    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckListBean> checkList) {
        this.checkList = checkList;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Flat record of one flight's plan, route, crew and check details. Times are kept twice, as a
     * raw field and a matching ...Str field; these are separate values and nothing here keeps them
     * in step, so setting one leaves the other as it was.
     */
    public static class UserInfoBean {
        /**
         * arrivalCode : PEK
         * arrivalCodeCn : 北京
         * checkComment :
         * checkCommentId : 0
         * createTime : /Date(1490245279000)/
         * createTimeStr : 2017-03-23 12:27
         * crewId : 305
         * crewUnitCodeCn : 保密
         * departCode : PEK
         * departCodeCn : 北京
         * flightDate : /Date(1490198400000)/
         * flightDateStr : 2017-03-23
         * flightNo : 8452
         * flightPlanId : 214424145
         * lastModifyTime : /Date(1490245279000)/
         * lastModifyTimeStr : 2017-03-23 12:27
         * source : Pad
         * totalScore : 0
         */

        private String arrivalCode;
        private String arrivalCodeCn;
        private String checkComment;
        /**
         * Primitive int fields such as this one read 0 when never set, so a stored 0 cannot be
         * told apart from a missing value.
         */
        private int checkCommentId;
        private String createTime;
        private String createTimeStr;
        /**
         * This field, like crewCode, crewName, lastModifierName, mobile and otherViolationContent,
         * is not in the key list above, so null here is the expected default.
         */
        private String creatorName;
        private String crewCode;
        private int crewId;
        private String crewName;
        private String crewUnitCodeCn;
        private String departCode;
        private String departCodeCn;
        private String flightDate;
        private String flightDateStr;
        private String flightNo;
        /**
         * Held as an int, so ids up to 2,147,483,647 fit; the listed id 214424145 is well inside
         * that range.
         */
        private int flightPlanId;
        private String lastModifierName;
        private String lastModifyTime;
        private String lastModifyTimeStr;
        private String mobile;
        private String otherViolationContent;
        private String source;
        /**
         * Starts at 0 and is only changed through setTotalScore; no code in this file adds up item
         * scores into it.
         */
        private int totalScore;

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getOtherViolationContent() {
            return otherViolationContent;
        }

        public void setOtherViolationContent(String otherViolationContent) {
            this.otherViolationContent = otherViolationContent;
        }

        public String getArrivalCode() {
            return arrivalCode;
        }

        public void setArrivalCode(String arrivalCode) {
            this.arrivalCode = arrivalCode;
        }

        public String getArrivalCodeCn() {
            return arrivalCodeCn;
        }

        public void setArrivalCodeCn(String arrivalCodeCn) {
            this.arrivalCodeCn = arrivalCodeCn;
        }

        public String getCheckComment() {
            return checkComment;
        }

        public void setCheckComment(String checkComment) {
            this.checkComment = checkComment;
        }

        public int getCheckCommentId() {
            return checkCommentId;
        }

        public void setCheckCommentId(int checkCommentId) {
            this.checkCommentId = checkCommentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getCrewCode() {
            return crewCode;
        }

        public void setCrewCode(String crewCode) {
            this.crewCode = crewCode;
        }

        public int getCrewId() {
            return crewId;
        }

        public void setCrewId(int crewId) {
            this.crewId = crewId;
        }

        public String getCrewName() {
            return crewName;
        }

        public void setCrewName(String crewName) {
            this.crewName = crewName;
        }

        public String getCrewUnitCodeCn() {
            return crewUnitCodeCn;
        }

        public void setCrewUnitCodeCn(String crewUnitCodeCn) {
            this.crewUnitCodeCn = crewUnitCodeCn;
        }

        public String getDepartCode() {
            return departCode;
        }

        public void setDepartCode(String departCode) {
            this.departCode = departCode;
        }

        public String getDepartCodeCn() {
            return departCodeCn;
        }

        public void setDepartCodeCn(String departCodeCn) {
            this.departCodeCn = departCodeCn;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public String getFlightDateStr() {
            return flightDateStr;
        }

        public void setFlightDateStr(String flightDateStr) {
            this.flightDateStr = flightDateStr;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public int getFlightPlanId() {
            return flightPlanId;
        }

        public void setFlightPlanId(int flightPlanId) {
            this.flightPlanId = flightPlanId;
        }

        public String getLastModifierName() {
            return lastModifierName;
        }

        public void setLastModifierName(String lastModifierName) {
            this.lastModifierName = lastModifierName;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public String getLastModifyTimeStr() {
            return lastModifyTimeStr;
        }

        public void setLastModifyTimeStr(String lastModifyTimeStr) {
            this.lastModifyTimeStr = lastModifyTimeStr;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }

    /**
     * One top-level check category: checkScore, getScore, getScoreAble, remark and remarkAble
     * describe the category itself, and secuCheckLists holds its sub-items. getItemType is the
     * only method in the file that contains logic.
     */
    public static class CheckListBean implements MultiItemEntity {
        /**
         * checkId : 1
         * checkScore : 10
         * checkTitle : 业务提问
         * getScore : 10
         * getScoreAble : 0
         * remark : 是否有其他违规行为
         * remarkAble : 0
         * secuCheckLists : []
         */

        private int checkId;
        private int checkScore;
        private String checkTitle;
        /**
         * Because the field is named getScore, its accessors come out as getGetScore and
         * setGetScore.
         */
        private int getScore;
        private int getScoreAble;
        private String remark;
        private int remarkAble;
        /**
         * Null until set, and the key list above shows it can also hold an empty list, so callers
         * should handle both cases.
         */
        private List<SecuCheckListsBean> secuCheckLists;

        public int getCheckId() {
            return checkId;
        }

        public void setCheckId(int checkId) {
            this.checkId = checkId;
        }

        public int getCheckScore() {
            return checkScore;
        }

        public void setCheckScore(int checkScore) {
            this.checkScore = checkScore;
        }

        public String getCheckTitle() {
            return checkTitle;
        }

        public void setCheckTitle(String checkTitle) {
            this.checkTitle = checkTitle;
        }

        public int getGetScore() {
            return getScore;
        }

        public void setGetScore(int getScore) {
            this.getScore = getScore;
        }

        public int getGetScoreAble() {
            return getScoreAble;
        }

        public void setGetScoreAble(int getScoreAble) {
            this.getScoreAble = getScoreAble;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRemarkAble() {
            return remarkAble;
        }

        public void setRemarkAble(int remarkAble) {
            this.remarkAble = remarkAble;
        }

        public List<SecuCheckListsBean> getSecuCheckLists() {
            return secuCheckLists;
        }

        public void setSecuCheckLists(List<SecuCheckListsBean> secuCheckLists) {
            this.secuCheckLists = secuCheckLists;
        }

        /**
         * Maps the title to a view type by exact, case-sensitive match: "红线管理" and "机上案事件处置" give
         * 3, "业务提问" and "执勤行为规范" give 2, and every other title gives 1. For example, "业务提问"
         * returns 2, but the same text with a trailing space falls through to default and returns
         * 1. A null checkTitle makes the string switch throw NullPointerException, so the title
         * must be set before a type is requested.
         */
        @Override
        public int getItemType() {
            // Every branch below assigns type, so this starting 0 is never returned.
            int type = 0;
            switch (this.checkTitle) {
                case "红线管理":{
                    type = 3;
                    break;
                }
                case "业务提问" : {
                    type = 2;
                    break;
                }
                case "机上案事件处置":{
                    type = 3;
                    break;
                }
                case "执勤行为规范":{
                    type = 2;
                    break;
                }
                // Any title not matched above ends up here as type 1; a new title that needs its
                // own layout needs its own case.
                default:{
                    type = 1;
                    break;
                }
            }
            return type;
        }

        /**
         * One sub-item inside a category, with the same score and remark fields as its parent plus
         * a status flag. It does not implement MultiItemEntity, so it gets no view type from this
         * file.
         */
        public static class SecuCheckListsBean {
            /**
             * checkId : 2
             * checkScore : 10
             * checkTitle : 当天上班时酒后及吸毒检查
             * getScore : 0
             * getScoreAble : 0
             * remark :
             * remarkAble : 1
             */
            private boolean status;

            /**
             * status is not in the key list above and, as a primitive boolean, reads false until
             * setStatus(true) is called.
             */
            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * These fields share their names with CheckListBean's fields but are stored
             * separately: setting a child's checkScore leaves the parent's unchanged, and no code
             * here sums children into the parent.
             */
            private int checkId;
            private int checkScore;
            private String checkTitle;
            private int getScore;
            private int getScoreAble;
            private String remark;
            private int remarkAble;

            public int getCheckId() {
                return checkId;
            }

            public void setCheckId(int checkId) {
                this.checkId = checkId;
            }

            public int getCheckScore() {
                return checkScore;
            }

            public void setCheckScore(int checkScore) {
                this.checkScore = checkScore;
            }

            public String getCheckTitle() {
                return checkTitle;
            }

            public void setCheckTitle(String checkTitle) {
                this.checkTitle = checkTitle;
            }

            public int getGetScore() {
                return getScore;
            }

            public void setGetScore(int getScore) {
                this.getScore = getScore;
            }

            public int getGetScoreAble() {
                return getScoreAble;
            }

            public void setGetScoreAble(int getScoreAble) {
                this.getScoreAble = getScoreAble;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getRemarkAble() {
                return remarkAble;
            }

            public void setRemarkAble(int remarkAble) {
                this.remarkAble = remarkAble;
            }
        }
    }
}

/*
 * Wraps the result in a message object. feedbackCode and feedbackMsg describe the outcome, and
 * resList carries the records as ResListInfo, a type from the local database model package. All
 * fields are read-only here.
 */
package com.obradex.airprotection.bean;

import com.obradex.airprotection.db.model.ResListInfo;
import java.util.List;

/**
 * 旅客健康申报查询结果
 */
public class CustomerHealthInfo {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private String feedbackCode;
        private String feedbackMsg;
        private List<ResListInfo> resList;

        public String getFeedbackCode() {
            return feedbackCode;
        }

        public String getFeedbackMsg() {
            return feedbackMsg;
        }

        public List<ResListInfo> getResList() {
            return resList;
        }
    }
}

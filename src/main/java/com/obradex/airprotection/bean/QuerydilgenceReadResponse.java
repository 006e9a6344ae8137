/*
 * Messages sit under message.date. Each has an id, a read flag, a flight number and date, a
 * creation time and content, all read-only.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 消息列表
 */
public class QuerydilgenceReadResponse {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private List<DateBean> date;

        public List<DateBean> getDate() {
            return date;
        }

        public static class DateBean {

            /**
             * A primitive long, so an absent id reads as 0; its getter is named getMId.
             */
            private long mId;
            /**
             * isRead, flightDate and createTime are all strings, so read state and times are never
             * parsed here.
             */
            private String isRead;
            private String flightNo;
            private String flightDate;
            private String createTime;
            private String content;

            public long getMId() {
                return mId;
            }

            public String getIsRead() {
                return isRead;
            }

            public String getFlightNo() {
                return flightNo;
            }

            public String getFlightDate() {
                return flightDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

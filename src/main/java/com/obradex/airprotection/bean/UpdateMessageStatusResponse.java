/*
 * Holds the outcome of marking a message read as message.operationResult, a plain String that
 * callers compare themselves, allowing for null.
 */
package com.obradex.airprotection.bean;

/**
 * 消息置为已读的结果
 */
public class UpdateMessageStatusResponse {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private String operationResult;

        public String getOperationResult() {
            return operationResult;
        }
    }
}

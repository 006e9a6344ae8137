/*
 * Both fields are set only in the constructor and have no setters, so a record never changes once
 * made.
 */
package com.obradex.airprotection.bean;

/**
 * 接口请求记录: 接口名与是否成功
 */
public class MessageLog {

    private String inter;
    private boolean success;

    public String getInter() {
        return inter;
    }

    public boolean isSuccess() {
        return success;
    }

    public MessageLog(String inter, boolean success) {
        this.inter = inter;
        this.success = success;
    }
}

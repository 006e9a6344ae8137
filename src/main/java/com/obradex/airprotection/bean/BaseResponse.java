/*
 * Has getters only, so a freshly built instance reports status 0 and null data.
 */
package com.obradex.airprotection.bean;

/**
 * 加密接口的通用返回: status 为 0 时 data 为加密内容
 */
public class BaseResponse {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}

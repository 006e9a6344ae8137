/*
 * Plain holder for the identity of a device and its user, filled by other code; toString lists
 * every field for logging.
 */
package com.nq.model;

/**
 * 设备信息
 */
public class DeviceInfo {

    public String loginId;
    public String remoteIp;
    public String name;
    public String mobile;
    public String tenantId;

    public String shortUdid;
    public String udid;

    public String email;

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "loginId='" + loginId + '\'' +
                ", remoteIp='" + remoteIp + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", tenantId='" + tenantId + '\'' +
                ", shortUdid='" + shortUdid + '\'' +
                ", udid='" + udid + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}

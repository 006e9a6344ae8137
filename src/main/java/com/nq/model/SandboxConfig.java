/*
 * Groups the sandbox policy parts: interception rules, watermark settings and device identity,
 * plus an app switch that starts at -1 and a data-clearing value.
 */
package com.nq.model;

public class SandboxConfig {

    //拦截功能配置
    public WrappingConfig wrapConfig;

    //水印功能配置信息
    public WatermarkConfig watermarkConfig;

    //设备身份信息
    public DeviceInfo deviceInfo;

    //启用应用开关
    public int enableApp = -1;

    //清理数据开关
    public String clearData;

    @Override
    public String toString() {
        return "SandboxConfig{" +
                "wrapConfig=" + wrapConfig +
                ", watermarkConf=" + watermarkConfig +
                ", deviceInfo=" + deviceInfo +
                ", enableApp=" + enableApp +
                ", clearData='" + clearData + '\'' +
                '}';
    }
}

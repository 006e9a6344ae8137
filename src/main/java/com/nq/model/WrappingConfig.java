/*
 * Holds interception switches as public fields. They cover pasting, screen capture, camera,
 * microphone, location, file sharing, the media library, Bluetooth, telephony, SMS, call records
 * and contacts, plus Wi-Fi limits by SSID and MAC address. The switches mix int, String and
 * boolean types, so each must be read by its own type; when unset, ints are 0, strings null and
 * the boolean false.
 */
package com.nq.model;

import java.util.List;

public class WrappingConfig {
    public int enablePast;
    public String enableCapture;
    public String enableCaptureStat;

    public String enableCamera;
    public String enableMicrophone;
    public int enableObtainPosition;
    public String enableFileShare;
    public String enableMediaLibrary;
    public String enableBluetooth;

    public String enableTelephone;
    public int enableReadMobile;
    public int enableSendSms;
    public int enableReadSms;
    public int enableReadCallRecord;
    public int enableReadContacts;
    
    public int enableClearDataOnQuit;
    public int enableCallPrint;

    public boolean enableOther;

    public int wifiConf;
    public String enableWifi;
    public String wifiSsid;
    /**
     * A raw List, so the compiler does not fix the type of the address entries.
     */
    public List macAddress;

    /**
     * Prints every field except enableOther for logging, with enableCaptureStat last rather than
     * in declaration order.
     */
    @Override
    public String toString() {
        return "WrappingConfig{" +
                "enablePast=" + enablePast +
                ", enableCapture='" + enableCapture + '\'' +
                ", enableCamera='" + enableCamera + '\'' +
                ", enableMicrophone='" + enableMicrophone + '\'' +
                ", enableObtainPosition=" + enableObtainPosition +
                ", enableFileShare='" + enableFileShare + '\'' +
                ", enableMediaLibrary='" + enableMediaLibrary + '\'' +
                ", enableBluetooth='" + enableBluetooth + '\'' +
                ", enableTelephone='" + enableTelephone + '\'' +
                ", enableReadMobile=" + enableReadMobile +
                ", enableSendSms=" + enableSendSms +
                ", enableReadSms=" + enableReadSms +
                ", enableReadCallRecord=" + enableReadCallRecord +
                ", enableReadContacts=" + enableReadContacts +
                ", enableClearDataOnQuit=" + enableClearDataOnQuit +
                ", enableCallPrint=" + enableCallPrint +
                ", wifiConf=" + wifiConf +
                ", enableWifi='" + enableWifi + '\'' +
                ", wifiSsid='" + wifiSsid + '\'' +
                ", macAddress=" + macAddress +
                ", enableCaptureStat=" + enableCaptureStat +
                '}';
    }
}

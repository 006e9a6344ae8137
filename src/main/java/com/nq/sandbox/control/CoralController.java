/*
 * Holds the sandbox's per-feature policy switches as process-wide static state and applies changes
 * that arrive through intents or direct calls. Each readXExtra method reads one extra from an
 * Intent, falls back to a default when it is absent, and passes the value to the matching setter.
 * Each setter logs the value and stores it in a static field. The clipboard-share, camera,
 * microphone and Bluetooth-off setters also call into H, and the network setter also calls
 * HookNetworkUtil. The clear-on-quit flag is the exception, since it is kept in SandboxPrefs
 * rather than a field.
 */
package com.nq.sandbox.control;

import android.content.Intent;

import com.nq.sandboxImpl.jni.H;
import com.nq.sandboxImpl.network.HookNetworkUtil;
import com.nq.sandboxImpl.util.Logger;
import com.nq.sandboxImpl.util.SandboxPrefs;

import java.util.List;

/**
 * Final, with only static members, so every value is shared by the whole process and keeps its
 * initialiser value until a setter runs.
 */
public final class CoralController {
    /**
     * The booleans start true, which matches the true defaults the readXExtra methods use when an
     * extra is missing.
     */
    private static boolean enableCamera = true;
    private static boolean enableLocation = true;
    private static boolean enableBluetooth = true;

    /**
     * Starts at 2, but readShareCutExtra falls back to 0, so an intent without the shareCut extra
     * changes the stored mode from 2 to 0.
     */
    private static int shareCut = 2;
    private static boolean enableMediaStore = true;
    private static boolean enableCall = true;
    private static boolean enableReadSms = true;
    private static boolean enableSendSms = true;
    private static boolean enableCalllogs = true;
    private static boolean enableContacts = true;
    private static boolean enableLineNumber = true;
    /**
     * Starts false, unlike the enable flags, and only setRestrictNetwork changes it.
     */
    private static boolean restrictNetwork = false;
    private static int networkConfig = 1;
    private static String wifiSsid = "";
    /**
     * Raw List that stays null until setMacAddresses runs; getMacAddresses returns this same
     * reference, so changes made to the list by its owner show through.
     */
    private static List macAddresses;

    /**
     * The value is not range-checked, so any int is stored and passed unchanged to
     * H.JniSetClipboardShare.
     */
    public static void setShareCut(int shareCut) {
        Logger.debug("CoralController", "setShareCut: " + String.valueOf(shareCut));
        CoralController.shareCut = shareCut;
        H.JniSetClipboardShare(shareCut);
    }

    /**
     * Goes through setShareCut, so the native call runs for every received intent even when the
     * value has not changed.
     */
    public static void readShareCutExtra(Intent intent) {
        setShareCut(intent.getIntExtra("shareCut", 0));
    }

    public static void setEnableCamera(boolean enableCamera) {
        Logger.debug("CoralController", "setEnableCamera: " + String.valueOf(enableCamera));
        CoralController.enableCamera = enableCamera;
        // The boolean reaches the native side as 1 for true and 0 for false.
        H.JniEnableCamera(enableCamera ? 1 : 0);
    }

    public static void readEnableCameraExtra(Intent intent) {
        setEnableCamera(intent.getBooleanExtra("enableCamera", true));
    }

    /**
     * Unlike the other setters, this one keeps no field for the microphone choice, so nothing on
     * the Java side can read it back.
     */
    public static void setEnableMic(boolean enableMic) {
        Logger.debug("CoralController", "setEnableMic: " + String.valueOf(enableMic));
        H.JniEnableMic(enableMic ? 1 : 0);
    }

    public static void readEnableMicExtra(Intent intent) {
        setEnableMic(intent.getBooleanExtra("enableMic", true));
    }

    public static void readEnableBluetoothExtra(Intent intent) {
        setEnableBluetooth(intent.getBooleanExtra("enableBluetooth", true));
    }

    public static void setEnableLocation(boolean enableLocation) {
        Logger.debug("CoralController", "setEnableLocation: " + String.valueOf(enableLocation));
        CoralController.enableLocation = enableLocation;
    }

    public static void readEnableLocationExtra(Intent intent) {
        setEnableLocation(intent.getBooleanExtra("enableLocation", true));
    }

    public static void setEnableBluetooth(boolean enableBluetooth) {
        Logger.debug("CoralController", "setEnableBluetooth: " + String.valueOf(enableBluetooth));
        CoralController.enableBluetooth = enableBluetooth;
        // Only false triggers H.JniHookBluetoothService; passing true just updates the flag and
        // makes no native call.
        if (!enableBluetooth) {
            H.JniHookBluetoothService();
        }
    }

    /**
     * Reads and logs the enableNetwork extra (default true) but neither stores it nor calls any
     * setter.
     */
    public static void readEnableNetworkExtra(Intent intent) {
        boolean enableNetwork = intent.getBooleanExtra("enableNetwork", true);
        Logger.debug("CoralController", "setEnableNetwork: " + enableNetwork);
    }

    public static void setEnableMediaStore(boolean enableMediaStore) {
        Logger.debug("CoralController", "setEnableMediaStore: " + String.valueOf(enableMediaStore));
        CoralController.enableMediaStore = enableMediaStore;
    }

    public static void readEnableMediaStoreExtra(Intent intent) {
        setEnableMediaStore(intent.getBooleanExtra("enableMediaStore", true));
    }

    public static void setEnableCall(boolean enableCall) {
        Logger.debug("CoralController", "setEnableCall: " + String.valueOf(enableCall));
        CoralController.enableCall = enableCall;
    }

    public static void readEnableCallExtra(Intent intent) {
        setEnableCall(intent.getBooleanExtra("enableCall", true));
    }

    public static void setEnableReadSms(boolean enableReadSms) {
        Logger.debug("CoralController", "setEnableReadSms: " + String.valueOf(enableReadSms));
        CoralController.enableReadSms = enableReadSms;
    }

    public static void setEnableSendSms(boolean enableSendSms) {
        Logger.debug("CoralController", "setEnableSendSms: " + String.valueOf(enableSendSms));
        CoralController.enableSendSms = enableSendSms;
    }

    /**
     * One enableSms extra sets the read and send flags to the same value, so an intent cannot make
     * them differ; calling the two setters directly can.
     */
    public static void readEnableSmsExtra(Intent intent) {
        boolean enableSms = intent.getBooleanExtra("enableSms", true);
        setEnableReadSms(enableSms);
        setEnableSendSms(enableSms);
    }

    public static void setEnableCalllogs(boolean enableCalllogs) {
        Logger.debug("CoralController", "setEnableCalllogs: " + String.valueOf(enableCalllogs));
        CoralController.enableCalllogs = enableCalllogs;
    }

    public static void readEnableCalllogsExtra(Intent intent) {
        setEnableCalllogs(intent.getBooleanExtra("enableCalllogs", true));
    }

    public static void setEnableContacts(boolean enableContacts) {
        Logger.debug("CoralController", "setEnableContacts: " + String.valueOf(enableContacts));
        CoralController.enableContacts = enableContacts;
    }

    public static void readEnableContactsExtra(Intent intent) {
        setEnableContacts(intent.getBooleanExtra("enableContacts", true));
    }

    public static void setEnableLineNumber(boolean enableLineNumber) {
        Logger.debug("CoralController", "setEnableLineNumber: " + String.valueOf(enableLineNumber));
        CoralController.enableLineNumber = enableLineNumber;
    }

    public static void readEnableLineNumberExtra(Intent intent) {
        setEnableLineNumber(intent.getBooleanExtra("enableLineNumber", true));
    }

    /**
     * Reads SandboxPrefs on every call instead of caching, so the result reflects the last value
     * written there, including by setClearDataOnQuit.
     */
    public static boolean isClearDataOnQuit() {
        return SandboxPrefs.getInstance().getBoolean("clear_data_on_quit");
    }

    public static void setClearDataOnQuit(boolean enable) {
        Logger.debug("CoralController", "setClearDataOnQuit: " + String.valueOf(enable));
        SandboxPrefs.getInstance().setBoolean("clear_data_on_quit", enable);
    }

    /**
     * Only logs the value; no field or native state changes.
     */
    public static void setEnableCallPrint(boolean enable) {
        Logger.debug("CoralController", "setEnableCallPrint: " + String.valueOf(enable));
    }

    public static boolean isRestrictNetwork() {
        return restrictNetwork;
    }

    /**
     * The flag is assigned before HookNetworkUtil.hookNetwork runs, so anything that reads
     * isRestrictNetwork during that call sees the new value.
     */
    public static void setRestrictNetwork(boolean restrictNetwork) {
        Logger.debug("CoralController", "setRestrictNetwork: " + String.valueOf(restrictNetwork));
        CoralController.restrictNetwork = restrictNetwork;
        HookNetworkUtil.hookNetwork();
    }

    public static int getNetworkConfig() {
        return networkConfig;
    }

    /**
     * Stored as given with no validation; the initial value is 1.
     */
    public static void setNetworkConfig(int networkConfig) {
        Logger.debug("CoralController", "setNetworkConfig: " + String.valueOf(networkConfig));
        CoralController.networkConfig = networkConfig;
    }

    public static String getWifiSsid() {
        return wifiSsid;
    }

    public static void setWifiSsid(String wifiSsid) {
        // String.valueOf logs "null" for a null argument, and the field then holds null, so
        // getWifiSsid can return null even though the field starts as an empty string.
        Logger.debug("CoralController", "setWifiSSID: " + String.valueOf(wifiSsid));
        CoralController.wifiSsid = wifiSsid;
    }

    public static List getMacAddresses() {
        return macAddresses;
    }

    public static void setMacAddresses(List macAddresses) {
        Logger.debug("CoralController", "setMacAddress: " + String.valueOf(macAddresses));
        CoralController.macAddresses = macAddresses;
    }

}

/*
 * A single static setting, read when push notifications are built.
 */
package org.sytavik.wbpalmstar.platform.push;

/**
 * Push settings of the EMM layer: the small icon that push notifications carry (set at start).
 */
public final class PushService {
    public static int pushIconId = 0;
}

/*
 * Plain mutable holder for one application's name, version, path, size, checksum, times, status
 * and URL.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

public final class AppInfo {

    public String name = null;

    public int version = 0;

    public String path = null;

    public long size = 0;

    public String md5 = null;

    public long startTime = 0;

    public long endTime = 0;

    public int status;

    public String url = null;
}

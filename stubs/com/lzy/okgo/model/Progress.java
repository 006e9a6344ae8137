// Stand-in for OkGo (not served): the state of one download or upload, identified by its tag.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Done part, 0 to 1. */
    public float fraction;
    /** Bytes in all, -1 while unknown. */
    public long totalSize = -1;
    /**
     * No speed is kept here, unlike OkGo's Progress, which also tracks bytes per second.
     */
    public long currentSize;
    public volatile int status = NONE;
    public int priority;
    public long date = System.currentTimeMillis();
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", filePath=" + filePath + "}";
    }
}

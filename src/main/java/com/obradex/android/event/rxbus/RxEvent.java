/*
 * Event carrying a name and up to two payload objects, fixed at construction; the second payload
 * has no getter, so only the name and first payload can be read back.
 */
package com.obradex.android.event.rxbus;

/**
 * 事件：名称（已拼接 tag_eventName）与携带的数据
 */
public class RxEvent {

    private String mName;
    private Object mData;
    private Object mData2;

    public RxEvent(String name) {
        mName = name;
    }

    public RxEvent(String name, Object data) {
        mName = name;
        mData = data;
    }

    public RxEvent(String name, Object data, Object data2) {
        mName = name;
        mData = data;
        mData2 = data2;
    }

    public String getName() {
        return mName;
    }

    public Object getData() {
        return mData;
    }
}

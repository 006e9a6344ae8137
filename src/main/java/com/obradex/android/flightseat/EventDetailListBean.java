/*
 * Parcelable holder for one event detail string; writeToParcel and the Parcel constructor must
 * write and read that single string in the same order, and CREATOR is the static field Android
 * uses to rebuild instances and arrays.
 */
package com.obradex.android.flightseat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 旅客的一条安全事件（SafeEvent.eventDetailList 的元素）
 */
public class EventDetailListBean implements Parcelable {
    private String eventDetail;

    /**
     * Protected, so outside the package instances come only from CREATOR or subclasses.
     */
    protected EventDetailListBean(Parcel in) {
        eventDetail = in.readString();
    }

    public String getEventDetail() {
        return eventDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventDetail);
    }

    public static final Creator<EventDetailListBean> CREATOR = new Creator<EventDetailListBean>() {
        @Override
        public EventDetailListBean createFromParcel(Parcel in) {
            return new EventDetailListBean(in);
        }

        @Override
        public EventDetailListBean[] newArray(int size) {
            return new EventDetailListBean[size];
        }
    };
}

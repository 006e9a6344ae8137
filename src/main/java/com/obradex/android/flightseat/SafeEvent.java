/*
 * Holds an event count, an id code and a list of EventDetailListBean, and moves them through a
 * Parcel in the order count, id, list. Its only constructor reads from a Parcel, so instances here
 * come from CREATOR.
 */
package com.obradex.android.flightseat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeEvent implements Parcelable {
    /**
     * Stored on its own; nothing here ties it to the size of eventDetailList.
     */
    private int eventCount;
    private String idCode;
    private List<EventDetailListBean> eventDetailList;

    protected SafeEvent(Parcel in) {
        eventCount = in.readInt();
        idCode = in.readString();
        // createTypedArrayList gives back null when writeTypedList was given a null list.
        eventDetailList = in.createTypedArrayList(EventDetailListBean.CREATOR);
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public List<EventDetailListBean> getEventDetailList() {
        return eventDetailList;
    }

    public void setEventDetailList(List<EventDetailListBean> eventDetailList) {
        this.eventDetailList = eventDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventCount);
        dest.writeString(idCode);
        // Writes the list size and then each element through its own writeToParcel.
        dest.writeTypedList(eventDetailList);
    }

    public static final Creator<SafeEvent> CREATOR = new Creator<SafeEvent>() {
        @Override
        public SafeEvent createFromParcel(Parcel in) {
            return new SafeEvent(in);
        }

        @Override
        public SafeEvent[] newArray(int size) {
            return new SafeEvent[size];
        }
    };

}

/*
 * Tracking event bean with an ID, a label and a HashMap of extra data, all set through setters;
 * the map is stored and returned as the same reference, so changes made on either side are shared.
 */
package com.obradex.android.tracker;

import java.util.HashMap;

/**
 * 埋点事件：事件ID、标签与附带数据
 */
public class EventModel {

    private String eventId;
    private String eventLabel;
    private HashMap<String, Object> eventData;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    public HashMap<String, Object> getEventData() {
        return eventData;
    }

    public void setEventData(HashMap<String, Object> eventData) {
        this.eventData = eventData;
    }
}

/*
 * Pairs one SafetyEvent with its people as a list of EventPeople records.
 */
package com.obradex.airprotection.bean.NewModel;

import com.obradex.airprotection.db.model.EventPeople;
import com.obradex.airprotection.db.model.SafetyEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * 特殊事件详情: 事件及其行为人
 */
public class Event {

    private SafetyEvent safetyEvent;
    /**
     * Starts as an empty list, so people can be added without a null check. setBehaviorPersonInfo
     * replaces the list reference and accepts null.
     */
    private List<EventPeople> behaviorPersonInfo = new ArrayList<>();

    public SafetyEvent getSafetyEvent() {
        return safetyEvent;
    }

    public void setSafetyEvent(SafetyEvent safetyEvent) {
        this.safetyEvent = safetyEvent;
    }

    public List<EventPeople> getBehaviorPersonInfo() {
        return behaviorPersonInfo;
    }

    public void setBehaviorPersonInfo(List<EventPeople> behaviorPersonInfo) {
        this.behaviorPersonInfo = behaviorPersonInfo;
    }
}

/*
 * Turns the JSON reply for one safety event into an Event holding a SafetyEvent and the list of
 * people involved. parseEventDetail reads data.safetyEvent field by field, using empty text for
 * absent keys, then reads behaviorPersonInfos.BehaviorPersonInfo, which may be a single object or
 * an array, and builds one EventPeople per entry. The event and each person are marked with store
 * status "0" before being returned. A structural JSON error makes the whole call return null
 * instead of a partial result.
 */
package com.obradex.airprotection.parser;

import android.util.Log;

import com.obradex.airprotection.bean.NewModel.Event;
import com.obradex.airprotection.db.model.EventPeople;
import com.obradex.airprotection.db.model.SafetyEvent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 安全事件详情解析器
 */

@NBSInstrumented
public class EventDetailParser {



    /**
     * Static method that builds fresh objects on each call and returns null on malformed input
     * rather than throwing, so callers must check for null.
     */
    public static Event parseEventDetail(String jsonData) {

        Event event = new Event();
        SafetyEvent safetyEvent = new SafetyEvent();
        try {
            // Parsing failures surface as JSONException and end in the catch below.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonData);
            String status = jsonObject.optString("status", "");
            // getJSONObject, unlike optString, throws when data is missing or is not an object, so
            // a reply without data yields null from this method; the same holds for safetyEvent
            // below.
            JSONObject data = jsonObject.getJSONObject("data");
            String operationRemark = data.optString("operationRemark", "");
            String operationResult = data.optString("operationResult", "");
            JSONObject safetyEventJsonObject = data.getJSONObject("safetyEvent");
            String safetyEventId = safetyEventJsonObject.optString("safetyEventId","");
            // An empty JSON object in place of an id reads back through optString as the text {},
            // so that case is stored as an empty id; for example "safetyEventId":{} gives "".
            safetyEvent.setSafetyEventId("{}".equals(safetyEventId) ? "" : safetyEventId);
            safetyEvent.setArrAirport(safetyEventJsonObject.optString("arrAirport",""));
            String carrier = safetyEventJsonObject.optString("carrier","");
            Log.i("carrier","carrier====" + carrier);
            safetyEvent.setCarrier(carrier);
            safetyEvent.setCreator(safetyEventJsonObject.optString("creator",""));
            safetyEvent.setDeptAirport(safetyEventJsonObject.optString("deptAirport",""));
            safetyEvent.setDownLoadFilePath(safetyEventJsonObject.optString("downLoadFilePath",""));
            safetyEvent.setEventNo(safetyEventJsonObject.optString("eventNo",""));
            safetyEvent.setEventTypeB(safetyEventJsonObject.optString("eventTypeB",""));
            safetyEvent.setEventTypeBCode(safetyEventJsonObject.optString("eventTypeBCode",""));
            safetyEvent.setEventTypeS(safetyEventJsonObject.optString("eventTypeS",""));
            safetyEvent.setEventTypeSCode(safetyEventJsonObject.optString("eventTypeSCode",""));
            safetyEvent.setFlightDate(safetyEventJsonObject.optString("flightDate",""));
            safetyEvent.setFlightDateStr(safetyEventJsonObject.optString("flightDateStr",""));
            safetyEvent.setFlightNo(safetyEventJsonObject.optString("flightNo",""));
            safetyEvent.setFlightPlanId(safetyEventJsonObject.optString("flightPlanId",""));
            safetyEvent.setFormSituation(safetyEventJsonObject.optString("formSituation",""));
            safetyEvent.setHandleOpinion(safetyEventJsonObject.optString("handleOpinion",""));
            safetyEvent.setHandleStatus(safetyEventJsonObject.optString("handleStatus",""));
            safetyEvent.setHandleStatusCN(safetyEventJsonObject.optString("handleStatusCN",""));
            safetyEvent.setHandleTime(safetyEventJsonObject.optString("handleTime",""));
            safetyEvent.setHandleTimeStr(safetyEventJsonObject.optString("handleTimeStr",""));
            safetyEvent.setHandleUserName(safetyEventJsonObject.optString("handleUserName",""));
            safetyEvent.setLeaderUserCode(safetyEventJsonObject.optString("leaderUserCode",""));
            safetyEvent.setLeaderUserName(safetyEventJsonObject.optString("leaderUserName",""));
            safetyEvent.setOrgCode(safetyEventJsonObject.optString("orgCode",""));
            safetyEvent.setReportSource(safetyEventJsonObject.optString("reportSource",""));
            safetyEvent.setReportStatus(safetyEventJsonObject.optString("reportStatus",""));
            safetyEvent.setReportStatusCN(safetyEventJsonObject.optString("reportStatusCN",""));
            safetyEvent.setReportStewardCode(safetyEventJsonObject.optString("reportStewardCode",""));
            safetyEvent.setReportStewardName(safetyEventJsonObject.optString("reportStewardName",""));
            safetyEvent.setReportTime(safetyEventJsonObject.optString("reportTime",""));
            safetyEvent.setReportTimeStr(safetyEventJsonObject.optString("reportTimeStr",""));
            safetyEvent.setSafetyEventCause(safetyEventJsonObject.optString("safetyEventCause",""));
            safetyEvent.setSafetyEventEffect(safetyEventJsonObject.optString("safetyEventEffect",""));
            Log.i("safetyEventId","safetyEventId===" + safetyEventId);
            safetyEvent.setSafetyEventPlace(safetyEventJsonObject.optString("safetyEventPlace",""));
            safetyEvent.setSafetyEventStory(safetyEventJsonObject.optString("safetyEventStory",""));
            safetyEvent.setSafetyEventTime(safetyEventJsonObject.optString("safetyEventTime",""));
            safetyEvent.setSafetyEventTimeStr(safetyEventJsonObject.optString("safetyEventTimeStr",""));
            safetyEvent.setSolution(safetyEventJsonObject.optString("solution",""));
            safetyEvent.setSystemSource(safetyEventJsonObject.optString("systemSource",""));
            safetyEvent.setValidity(safetyEventJsonObject.optString("validity",""));
            String victimObjectStr = safetyEventJsonObject.optString("victimObject","");
            safetyEvent.setVictimObject(victimObjectStr);
            // Each freshly parsed event gets store status "0" regardless of the reply's content.
            safetyEvent.setStoreNventStatus("0");


            Log.i("object","victimObject====" + victimObjectStr);

            // Also required: an event without behaviorPersonInfos makes the whole parse fail and
            // return null.
            JSONObject behaviorPersonInfosJsonObject = safetyEventJsonObject.getJSONObject("behaviorPersonInfos");

            // optString returns the value's JSON text, so an object reads as {...} and an array as
            // [...]; a missing key reads as an empty string.
            String behaviorPersonInfo = behaviorPersonInfosJsonObject.optString("BehaviorPersonInfo");
            Log.i("object","BehaviorPersonInfo==111==" + behaviorPersonInfo);
            JSONArray behaviorPersonInfoJsonArray = null;
            // a single entry arrives as an object, so wrap it into an array
            if(!behaviorPersonInfo.startsWith("[")){
                // Wrapping turns {"name":"A"} into [{"name":"A"}] so one or many people are
                // handled alike; an absent key gives "" and so "[]", an empty list of people
                // rather than an error.
                behaviorPersonInfoJsonArray = NBSJSONArrayInstrumentation.init("[" + behaviorPersonInfo + "]");

            }else{
                // Already an array, so it is taken directly from the parent object instead of
                // being re-parsed from text.
                behaviorPersonInfoJsonArray = behaviorPersonInfosJsonObject.getJSONArray("BehaviorPersonInfo");

            }

            for (int j = 0; j < behaviorPersonInfoJsonArray.length(); j++) {
                // An entry that is not an object, such as a bare string in the array, throws and
                // discards the whole result.
                JSONObject behaviorPersonInfoJSONObjectObj = behaviorPersonInfoJsonArray.getJSONObject(j);
                EventPeople eventPeople = new EventPeople();
                // Person fields use optString without a default, which yields an empty string for
                // absent keys, matching the explicit "" defaults used for the event fields.
                eventPeople.setBehaviorPersonId(behaviorPersonInfoJSONObjectObj.optString("behaviorPersonId"));
                eventPeople.setBirthday(behaviorPersonInfoJSONObjectObj.optString("birthday"));
                eventPeople.setBirthdayStr(behaviorPersonInfoJSONObjectObj.optString("birthdayStr"));
                eventPeople.setCareer(behaviorPersonInfoJSONObjectObj.optString("career"));
                eventPeople.setCreateTime(behaviorPersonInfoJSONObjectObj.optString("createTime"));
                eventPeople.setCreator(behaviorPersonInfoJSONObjectObj.optString("creator"));
                eventPeople.setFamilyAddress(behaviorPersonInfoJSONObjectObj.optString("familyAddress"));
                eventPeople.setIdCode(behaviorPersonInfoJSONObjectObj.optString("idCode"));
                eventPeople.setIllegalRecord(behaviorPersonInfoJSONObjectObj.optString("illegalRecord"));
                eventPeople.setIsExistsBlackList(behaviorPersonInfoJSONObjectObj.optString("isExistsBlackList"));
                eventPeople.setLastModifier(behaviorPersonInfoJSONObjectObj.optString("lastModifier"));
                eventPeople.setLastModifyTime(behaviorPersonInfoJSONObjectObj.optString("lastModifyTime"));
                eventPeople.setName(behaviorPersonInfoJSONObjectObj.optString("name"));
                eventPeople.setNation(behaviorPersonInfoJSONObjectObj.optString("nation"));
                eventPeople.setNationality(behaviorPersonInfoJSONObjectObj.optString("nationality"));
                eventPeople.setSafetyEventId(behaviorPersonInfoJSONObjectObj.optString("safetyEventId"));
                String sex = behaviorPersonInfoJSONObjectObj.optString("sex");
                // Only the exact text MALE maps to 男; anything else, including lowercase male, an
                // empty value or a missing key, maps to 女.
                if("MALE".equals(sex)){
                    sex = "男";
                }else{
                    sex = "女";
                }
                eventPeople.setSex(sex);
                eventPeople.setValidity(behaviorPersonInfoJSONObjectObj.optString("validity"));
                eventPeople.setWorkUnit(behaviorPersonInfoJSONObjectObj.optString("workUnit"));
                // Each person is stamped with store status "0", as the event is.
                eventPeople.setStorePeopleStatus("0");
                // People are appended to the list already held by event, in array order.
                event.getBehaviorPersonInfo().add(eventPeople);
            }
            // The SafetyEvent is attached only after every person has parsed, so a failure midway
            // never returns a half-filled Event.
            event.setSafetyEvent(safetyEvent);

        } catch (JSONException e) {
            // Only the message is logged; the null return is the caller's only sign of failure.
            Log.d("EventDetailJSONAnalysis", "getEventDetail: " + e.getMessage());
            return null;
        }
        return event;
    }
}

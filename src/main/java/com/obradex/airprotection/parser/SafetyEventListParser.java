/*
 * Turns the JSON reply for a safety event list into SafetyEventInfo summaries, one per entry of
 * data.safetyEventList.SafetyEvent. That key may hold a single object or an array; both are read
 * as an array, and each element is copied field by field with optString, so absent keys become
 * empty strings. Two fields, handleUserName and handleTimeStr, have an empty-object placeholder
 * cleared to an empty string. A structural JSON error makes the call return null rather than a
 * partial list.
 */
package com.obradex.airprotection.parser;

import android.util.Log;

import com.obradex.airprotection.db.model.SafetyEventInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 安全事件列表解析器
 */

@NBSInstrumented
public class SafetyEventListParser {



    /**
     * Callers must handle three outcomes: a filled list, an empty list when no events are present,
     * and null when the reply cannot be parsed.
     */
    public static List<SafetyEventInfo> parseSafetyEventList(String jsonData) {

        List<SafetyEventInfo> list = new ArrayList<>();


        try {

            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonData);
            String status = jsonObject.optString("status", "");
            // data and safetyEventList are both read with getJSONObject, so if either is missing
            // or is not an object the method throws into the catch and returns null.
            JSONObject data = jsonObject.getJSONObject("data");

            JSONObject safetyEventList = data.getJSONObject("safetyEventList");
            JSONArray jsonArr = null;
            // optString gives the JSON text of the value, or an empty string when SafetyEvent is
            // absent; that empty string is wrapped into [] below, producing an empty list, not
            // null.
            String safetyEvent = safetyEventList.optString("SafetyEvent");
            // a single entry arrives as an object, so wrap it into an array
            if (!safetyEvent.startsWith("[")) {
                // For example a single {"eventNo":"E1"} becomes [{"eventNo":"E1"}], a one-element
                // array.
                jsonArr = NBSJSONArrayInstrumentation.init("[" + safetyEvent + "]");
            } else {
                jsonArr = safetyEventList.getJSONArray("SafetyEvent");
            }
            for (int i = 0; i < jsonArr.length(); i++) {
                // A non-object element throws, dropping every item already built.
                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                SafetyEventInfo safetyEventInfo = new SafetyEventInfo();

                safetyEventInfo.setArrAirport(jsonObject1.optString("arrAirport"));
                safetyEventInfo.setCarrier(jsonObject1.optString("carrier"));
                safetyEventInfo.setCreator(jsonObject1.optString("creator"));
                safetyEventInfo.setDeptAirport(jsonObject1.optString("deptAirport"));
                safetyEventInfo.setDownLoadFilePath(jsonObject1.optString("downLoadFilePath"));
                safetyEventInfo.setEventNo(jsonObject1.optString("eventNo"));
                safetyEventInfo.setEventTypeB(jsonObject1.optString("eventTypeB"));
                safetyEventInfo.setEventTypeBCode(jsonObject1.optString("eventTypeBCode"));
                safetyEventInfo.setFlightNo(jsonObject1.optString("flightNo"));
                safetyEventInfo.setEventTypeS(jsonObject1.optString("eventTypeS"));
                safetyEventInfo.setEventTypeSCode(jsonObject1.optString("eventTypeSCode"));
                safetyEventInfo.setFlightDate(jsonObject1.optString("flightDate"));
                safetyEventInfo.setFlightDateStr(jsonObject1.optString("flightDateStr"));
                safetyEventInfo.setFlightPlanId(jsonObject1.optString("flightPlanId"));
                safetyEventInfo.setHandleStatus(jsonObject1.optString("handleStatus"));
                safetyEventInfo.setHandleStatusCN(jsonObject1.optString("handleStatusCN"));
                safetyEventInfo.setLeaderUserCode(jsonObject1.optString("leaderUserCode"));
                safetyEventInfo.setLeaderUserName(jsonObject1.optString("leaderUserName"));
                safetyEventInfo.setOrgCode(jsonObject1.optString("orgCode"));
                safetyEventInfo.setReportSource(jsonObject1.optString("reportSource"));
                safetyEventInfo.setReportStatus(jsonObject1.optString("reportStatus"));
                safetyEventInfo.setReportStatusCN(jsonObject1.optString("reportStatusCN"));
                safetyEventInfo.setReportStewardCode(jsonObject1.optString("reportStewardCode"));
                safetyEventInfo.setReportStewardName(jsonObject1.optString("reportStewardName"));
                safetyEventInfo.setReportTime(jsonObject1.optString("reportTime"));
                safetyEventInfo.setReportTimeStr(jsonObject1.optString("reportTimeStr"));
                safetyEventInfo.setReportTimeStr(jsonObject1.optString("reportTimeStr"));
                safetyEventInfo.setSafetyEventEffect(jsonObject1.optString("safetyEventEffect"));
                safetyEventInfo.setSafetyEventId(jsonObject1.optString("safetyEventId"));
                safetyEventInfo.setSafetyEventStory(jsonObject1.optString("safetyEventStory"));
                safetyEventInfo.setSafetyEventTime(jsonObject1.optString("safetyEventTime"));
                safetyEventInfo.setSafetyEventTimeStr(jsonObject1.optString("safetyEventTimeStr"));
                safetyEventInfo.setSolution(jsonObject1.optString("solution"));
                safetyEventInfo.setSystemSource(jsonObject1.optString("systemSource"));
                safetyEventInfo.setValidity(jsonObject1.optString("validity"));
                safetyEventInfo.setVictimObject(jsonObject1.optString("victimObject"));
                safetyEventInfo.setSafetyEventPlace(jsonObject1.optString("safetyEventPlace"));
                String handleUserName = jsonObject1.optString("handleUserName");
                // An empty JSON object reads back as the text {}; it is cleared here and for
                // handleTimeStr below, while the other fields keep {} as-is.
                if("{}".equals(handleUserName)){
                    handleUserName = "";
                }
                safetyEventInfo.setHandleUserName(handleUserName);
                String handleTimeStr = jsonObject1.optString("handleTimeStr");
                if("{}".equals(handleTimeStr)){
                    handleTimeStr = "";
                }
                safetyEventInfo.setHandleTimeStr(handleTimeStr);
                Log.i("safetyEventInfo",jsonObject1.optString("safetyEventPlace"));




                // Items keep the order of the JSON array.
                list.add(safetyEventInfo);


            }


        } catch (JSONException e) {
            // Items added before the error are discarded, because null is returned instead of the
            // list.
            Log.d("JSONAnalysis", "getJson: " + e.getMessage());
            return null;
        }
        return list;
    }




}

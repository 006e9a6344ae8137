/*
 * Models a paged JSON reply that lists safety events, and turns JSON text into these objects with
 * Gson. The tree runs from EventListInfo to DataBean, which holds the paging values and an
 * operation result, then to SafetyEventListBean and its List of SafetyEventBean, each of which has
 * its own nested bean types. Gson fills every level by reflection and matches JSON keys to field
 * names letter for letter, because no naming policy or annotation is set, so the field names here
 * are the wire format. Each nested type has two static objectFromData factories: one parses the
 * whole string, and the other first takes the text under one key with org.json and passes that
 * text to Gson. The only shared state is the log tag, and each factory call builds its own Gson.
 */
package com.obradex.airprotection.bean.EventListModel;

import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of the reply, holding a status and the data payload; unlike its nested types it declares no
 * objectFromData, so it is filled by a direct Gson call on this class or through its setters.
 */
public class EventListInfo {

    /**
     * Filled from the JSON key "data" and stays null when that key is absent or null, so any
     * getData() chain must check for null first.
     */
    private DataBean data;
    /**
     * Primitive int, so an absent "status" key leaves it at 0, never null; Gson also reads a
     * quoted number such as "1" into it, while non-numeric text makes Gson throw
     * JsonSyntaxException.
     */
    private int status;
    /**
     * One log tag for the outer class and every nested factory, which a static nested class can
     * read although it is private; each JSONException caught anywhere in this tree is logged under
     * this single name.
     */
    private static final String TAG = "EventListInfo";

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload of the reply: paging values and the operation result kept as text, a remark object,
     * and the wrapper that holds the event list.
     */
    public static class DataBean {

        private String operationResult;
        /**
         * The count and the page values are Strings: Gson accepts a JSON number here and stores
         * its text, so 25 becomes "25" and 25.0 becomes "25.0", and any arithmetic needs an
         * explicit Integer.parseInt, which throws on "25.0", on empty text and on null.
         */
        private String totalCount;
        private OperationRemarkBean operationRemark;
        private String currentPage;
        private String currentPageSize;
        /**
         * Raw text rather than a boolean; a JSON true is stored as "true", so callers have to
         * compare strings instead of testing a flag.
         */
        private String isNextPage;
        /**
         * An object wrapper, not a bare array, so the events sit one level deeper, under the key
         * SafetyEvent inside this object.
         */
        private SafetyEventListBean safetyEventList;

        /**
         * Parses str as a whole DataBean. Malformed text, or a JSON type that does not fit a
         * field, such as an array where an object is declared, throws Gson's unchecked
         * JsonSyntaxException, and nothing here catches it.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        // Parses the JSON stored under the given key of str.
        public static DataBean objectFromData(String str, String key) {

            try {
                // Throws JSONException when str is not a JSON object, for example a bare array or
                // plain text, and control then goes to the catch below.
                JSONObject jsonObject = new JSONObject(str);

                // getString turns the value into text, so a nested object comes back as its JSON
                // text and is parsed a second time by Gson, and a string that holds JSON works the
                // same way; a missing key throws JSONException, while a JsonSyntaxException from
                // Gson is not a JSONException and goes past the catch.
                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                // Only the exception message is logged, at debug level; the stack trace is not
                // kept.
                Log.d(TAG, "objectFromData: " + e.getMessage());
            }
            // Reached only after a JSONException, so a null here means the outer text or the key
            // could not be read, and callers must check for it.
            return null;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getCurrentPageSize() {
            return currentPageSize;
        }

        public void setCurrentPageSize(String currentPageSize) {
            this.currentPageSize = currentPageSize;
        }

        public String getIsNextPage() {
            return isNextPage;
        }

        public void setIsNextPage(String isNextPage) {
            this.isNextPage = isNextPage;
        }

        public OperationRemarkBean getOperationRemark() {
            return operationRemark;
        }

        public void setOperationRemark(OperationRemarkBean operationRemark) {
            this.operationRemark = operationRemark;
        }

        public String getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(String operationResult) {
            this.operationResult = operationResult;
        }

        public SafetyEventListBean getSafetyEventList() {
            return safetyEventList;
        }

        public void setSafetyEventList(SafetyEventListBean safetyEventList) {
            this.safetyEventList = safetyEventList;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Target type of operationRemark; Gson fills it from a JSON object or leaves the field
         * null, and any other JSON type at that key makes the DataBean parse throw.
         */
        public static class OperationRemarkBean {


            /**
             * Takes the object's own JSON text, whereas the keyed overload below first pulls it
             * out of an enclosing object.
             */
            public static OperationRemarkBean objectFromData(String str) {

                return new Gson().fromJson(str, OperationRemarkBean.class);
            }

            public static OperationRemarkBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    // Same steps as the DataBean version: org.json finds the key and Gson parses
                    // the text it returns, and only JSONException is turned into a logged null.
                    return new Gson().fromJson(jsonObject.getString(key), OperationRemarkBean.class);
                } catch (JSONException e) {
                    Log.d(TAG, "objectFromData: " + e.getMessage());
                }
                return null;
            }
        }

        public static class SafetyEventListBean {
            /**
             * The capital S matters: Gson's default naming matches the JSON key "SafetyEvent"
             * exactly, so renaming the field to safetyEvent would leave the list null after every
             * parse.
             */
            private List<SafetyEventBean> SafetyEvent;


            public static SafetyEventListBean objectFromData(String str) {

                // For text like {"SafetyEvent":[{...},{...}]} this returns a wrapper whose list
                // has two SafetyEventBean items; an empty array gives an empty list, and a missing
                // key leaves the list null.
                return new Gson().fromJson(str, SafetyEventListBean.class);
            }

            public static SafetyEventListBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), SafetyEventListBean.class);
                } catch (JSONException e) {
                    Log.d(TAG, "objectFromData: " + e.getMessage());
                }
                return null;
            }

            /**
             * Returns the list that Gson built, not a copy, so changes made through it appear in
             * this bean.
             */
            public List<SafetyEventBean> getSafetyEvent() {
                return SafetyEvent;
            }

            /**
             * Stores the caller's list reference as given, so later changes to that list are
             * visible here too.
             */
            public void setSafetyEvent(List<SafetyEventBean> SafetyEvent) {
                this.SafetyEvent = SafetyEvent;
            }

            /**
             * One event record. Plain values arrive as Strings and related records as nested bean
             * types, each matched by its exact field name, so a JSON key spelt differently, for
             * example eventTypeScode against eventTypeSCode, is skipped without an error and the
             * field stays null.
             */
            public static class SafetyEventBean {

                private String solution;
                private String reportStewardCode;
                private BehaviorPersonInfosBean behaviorPersonInfos;
                private String reportStatus;
                private String safetyEventEffect;
                private String validity;
                private DisposalUnitBean disposalUnit;
                private String flightNo;
                private String flightPlanId;
                /**
                 * formSituation, eventDescri, handleOpinion and the other bean-typed fields accept
                 * only a JSON object or null; a JSON string at any of these keys makes Gson throw
                 * while parsing the whole event.
                 */
                private FormSituationBean formSituation;
                private String eventTypeS;
                private EventDescriBean eventDescri;
                private String safetyEventPlace;
                /**
                 * Several times come in pairs, such as flightDate with flightDateStr and
                 * reportTime with reportTimeStr; both halves are plain text from separate keys,
                 * and nothing here derives one from the other.
                 */
                private String flightDate;
                private String eventTypeSCode;
                private HandleOpinionBean handleOpinion;
                private String reportTime;
                /**
                 * An object type, unlike the String safetyEventId declared below; the two are
                 * filled on their own from different JSON keys.
                 */
                private IdBean id;
                private String arrAirport;
                private HandleUserNameBean handleUserName;
                private String eventTypeBCode;
                private String carrier;
                private String reportTimeStr;
                private InternalAccountabilityBean internalAccountability;
                private String reportSource;
                private String eventTypeB;
                /**
                 * Kept only as text; nothing in this class reads or checks the path.
                 */
                private String downLoadFilePath;
                private String systemSource;
                private String victimObject;
                private EventNameBean eventName;
                private String reportStatusCN;
                private String deptAirport;
                private String reportStewardName;
                private String safetyEventCause;
                private String creator;
                private String leaderUserCode;
                private LastModifierBean lastModifier;
                private String handleStatusCN;
                private String flightDateStr;
                private String orgCode;
                private String handleStatus;
                private String handleTime;
                private String safetyEventTimeStr;
                private HandleUserBean handleUser;
                private String eventNo;
                private String safetyEventTime;
                private String leaderUserName;
                private String safetyEventId;
                /**
                 * A bean, not a String like reportTimeStr and safetyEventTimeStr, so a JSON string
                 * under "handleTimeStr" makes Gson throw JsonSyntaxException instead of storing
                 * the text.
                 */
                private HandleTimeStrBean handleTimeStr;
                private String safetyEventStory;
                private SafetyEventFileListBean safetyEventFileList;
                private CivilActionBean civilAction;

                /**
                 * Builds a fresh Gson on each call, so no settings or cached adapters carry over
                 * from one call to the next.
                 */
                public static SafetyEventBean objectFromData(String str) {

                    return new Gson().fromJson(str, SafetyEventBean.class);
                }

                public static SafetyEventBean objectFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        // For str {"event":{"flightNo":"X1"}} and key "event", getString returns
                        // {"flightNo":"X1"} as text and Gson sets flightNo to "X1", leaving every
                        // other field null.
                        return new Gson().fromJson(jsonObject.getString(key), SafetyEventBean.class);
                    } catch (JSONException e) {
                        // Covers only the org.json steps; a bad type inside the event text still
                        // escapes as a Gson exception.
                        Log.d(TAG, "objectFromData: " + e.getMessage());
                    }
                    // A null result cannot be told apart by its reason; the logged message is the
                    // only record of which step failed.
                    return null;
                }

                public String getSolution() {
                    return solution;
                }

                public void setSolution(String solution) {
                    this.solution = solution;
                }

                public String getReportStewardCode() {
                    return reportStewardCode;
                }

                public void setReportStewardCode(String reportStewardCode) {
                    this.reportStewardCode = reportStewardCode;
                }

                public BehaviorPersonInfosBean getBehaviorPersonInfos() {
                    return behaviorPersonInfos;
                }

                public void setBehaviorPersonInfos(BehaviorPersonInfosBean behaviorPersonInfos) {
                    this.behaviorPersonInfos = behaviorPersonInfos;
                }

                public String getReportStatus() {
                    return reportStatus;
                }

                public void setReportStatus(String reportStatus) {
                    this.reportStatus = reportStatus;
                }

                public String getSafetyEventEffect() {
                    return safetyEventEffect;
                }

                public void setSafetyEventEffect(String safetyEventEffect) {
                    this.safetyEventEffect = safetyEventEffect;
                }

                public String getValidity() {
                    return validity;
                }

                public void setValidity(String validity) {
                    this.validity = validity;
                }

                public DisposalUnitBean getDisposalUnit() {
                    return disposalUnit;
                }

                public void setDisposalUnit(DisposalUnitBean disposalUnit) {
                    this.disposalUnit = disposalUnit;
                }

                public String getFlightNo() {
                    return flightNo;
                }

                public void setFlightNo(String flightNo) {
                    this.flightNo = flightNo;
                }

                public String getFlightPlanId() {
                    return flightPlanId;
                }

                public void setFlightPlanId(String flightPlanId) {
                    this.flightPlanId = flightPlanId;
                }

                public FormSituationBean getFormSituation() {
                    return formSituation;
                }

                public void setFormSituation(FormSituationBean formSituation) {
                    this.formSituation = formSituation;
                }

                public String getEventTypeS() {
                    return eventTypeS;
                }

                public void setEventTypeS(String eventTypeS) {
                    this.eventTypeS = eventTypeS;
                }

                public EventDescriBean getEventDescri() {
                    return eventDescri;
                }

                public void setEventDescri(EventDescriBean eventDescri) {
                    this.eventDescri = eventDescri;
                }

                public String getSafetyEventPlace() {
                    return safetyEventPlace;
                }

                public void setSafetyEventPlace(String safetyEventPlace) {
                    this.safetyEventPlace = safetyEventPlace;
                }

                public String getFlightDate() {
                    return flightDate;
                }

                public void setFlightDate(String flightDate) {
                    this.flightDate = flightDate;
                }

                public String getEventTypeSCode() {
                    return eventTypeSCode;
                }

                public void setEventTypeSCode(String eventTypeSCode) {
                    this.eventTypeSCode = eventTypeSCode;
                }

                public HandleOpinionBean getHandleOpinion() {
                    return handleOpinion;
                }

                public void setHandleOpinion(HandleOpinionBean handleOpinion) {
                    this.handleOpinion = handleOpinion;
                }

                public String getReportTime() {
                    return reportTime;
                }

                public void setReportTime(String reportTime) {
                    this.reportTime = reportTime;
                }

                public IdBean getId() {
                    return id;
                }

                public void setId(IdBean id) {
                    this.id = id;
                }

                public String getArrAirport() {
                    return arrAirport;
                }

                public void setArrAirport(String arrAirport) {
                    this.arrAirport = arrAirport;
                }

                public HandleUserNameBean getHandleUserName() {
                    return handleUserName;
                }

                public void setHandleUserName(HandleUserNameBean handleUserName) {
                    this.handleUserName = handleUserName;
                }

                public String getEventTypeBCode() {
                    return eventTypeBCode;
                }

                public void setEventTypeBCode(String eventTypeBCode) {
                    this.eventTypeBCode = eventTypeBCode;
                }

                public String getCarrier() {
                    return carrier;
                }

                public void setCarrier(String carrier) {
                    this.carrier = carrier;
                }

                public String getReportTimeStr() {
                    return reportTimeStr;
                }

                public void setReportTimeStr(String reportTimeStr) {
                    this.reportTimeStr = reportTimeStr;
                }

                public InternalAccountabilityBean getInternalAccountability() {
                    return internalAccountability;
                }

                public void setInternalAccountability(InternalAccountabilityBean internalAccountability) {
                    this.internalAccountability = internalAccountability;
                }

                public String getReportSource() {
                    return reportSource;
                }

                public void setReportSource(String reportSource) {
                    this.reportSource = reportSource;
                }

                public String getEventTypeB() {
                    return eventTypeB;
                }

                public void setEventTypeB(String eventTypeB) {
                    this.eventTypeB = eventTypeB;
                }

                public String getDownLoadFilePath() {
                    return downLoadFilePath;
                }

                public void setDownLoadFilePath(String downLoadFilePath) {
                    this.downLoadFilePath = downLoadFilePath;
                }

                public String getSystemSource() {
                    return systemSource;
                }

                public void setSystemSource(String systemSource) {
                    this.systemSource = systemSource;
                }

                public String getVictimObject() {
                    return victimObject;
                }

                public void setVictimObject(String victimObject) {
                    this.victimObject = victimObject;
                }

                public EventNameBean getEventName() {
                    return eventName;
                }

                public void setEventName(EventNameBean eventName) {
                    this.eventName = eventName;
                }

                public String getReportStatusCN() {
                    return reportStatusCN;
                }

                public void setReportStatusCN(String reportStatusCN) {
                    this.reportStatusCN = reportStatusCN;
                }

                public String getDeptAirport() {
                    return deptAirport;
                }

                public void setDeptAirport(String deptAirport) {
                    this.deptAirport = deptAirport;
                }

                public String getReportStewardName() {
                    return reportStewardName;
                }

                public void setReportStewardName(String reportStewardName) {
                    this.reportStewardName = reportStewardName;
                }

                public String getSafetyEventCause() {
                    return safetyEventCause;
                }

                public void setSafetyEventCause(String safetyEventCause) {
                    this.safetyEventCause = safetyEventCause;
                }

                public String getCreator() {
                    return creator;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public String getLeaderUserCode() {
                    return leaderUserCode;
                }

                public void setLeaderUserCode(String leaderUserCode) {
                    this.leaderUserCode = leaderUserCode;
                }

                public LastModifierBean getLastModifier() {
                    return lastModifier;
                }

                public void setLastModifier(LastModifierBean lastModifier) {
                    this.lastModifier = lastModifier;
                }

                public String getHandleStatusCN() {
                    return handleStatusCN;
                }

                public void setHandleStatusCN(String handleStatusCN) {
                    this.handleStatusCN = handleStatusCN;
                }

                public String getFlightDateStr() {
                    return flightDateStr;
                }

                public void setFlightDateStr(String flightDateStr) {
                    this.flightDateStr = flightDateStr;
                }

                public String getOrgCode() {
                    return orgCode;
                }

                public void setOrgCode(String orgCode) {
                    this.orgCode = orgCode;
                }

                public String getHandleStatus() {
                    return handleStatus;
                }

                public void setHandleStatus(String handleStatus) {
                    this.handleStatus = handleStatus;
                }

                public String getHandleTime() {
                    return handleTime;
                }

                public void setHandleTime(String handleTime) {
                    this.handleTime = handleTime;
                }

                public String getSafetyEventTimeStr() {
                    return safetyEventTimeStr;
                }

                public void setSafetyEventTimeStr(String safetyEventTimeStr) {
                    this.safetyEventTimeStr = safetyEventTimeStr;
                }

                public HandleUserBean getHandleUser() {
                    return handleUser;
                }

                public void setHandleUser(HandleUserBean handleUser) {
                    this.handleUser = handleUser;
                }

                public String getEventNo() {
                    return eventNo;
                }

                public void setEventNo(String eventNo) {
                    this.eventNo = eventNo;
                }

                public String getSafetyEventTime() {
                    return safetyEventTime;
                }

                public void setSafetyEventTime(String safetyEventTime) {
                    this.safetyEventTime = safetyEventTime;
                }

                public String getLeaderUserName() {
                    return leaderUserName;
                }

                public void setLeaderUserName(String leaderUserName) {
                    this.leaderUserName = leaderUserName;
                }

                public String getSafetyEventId() {
                    return safetyEventId;
                }

                public void setSafetyEventId(String safetyEventId) {
                    this.safetyEventId = safetyEventId;
                }

                public HandleTimeStrBean getHandleTimeStr() {
                    return handleTimeStr;
                }

                public void setHandleTimeStr(HandleTimeStrBean handleTimeStr) {
                    this.handleTimeStr = handleTimeStr;
                }

                public String getSafetyEventStory() {
                    return safetyEventStory;
                }

                public void setSafetyEventStory(String safetyEventStory) {
                    this.safetyEventStory = safetyEventStory;
                }

                public SafetyEventFileListBean getSafetyEventFileList() {
                    return safetyEventFileList;
                }

                public void setSafetyEventFileList(SafetyEventFileListBean safetyEventFileList) {
                    this.safetyEventFileList = safetyEventFileList;
                }

                public CivilActionBean getCivilAction() {
                    return civilAction;
                }

                public void setCivilAction(CivilActionBean civilAction) {
                    this.civilAction = civilAction;
                }

                /**
                 * Target type of behaviorPersonInfos; despite the plural name it is a single
                 * object type, so a JSON array at that key makes the event parse throw.
                 */
                public static class BehaviorPersonInfosBean {


                    public static BehaviorPersonInfosBean objectFromData(String str) {

                        // Parses str directly as this type; it does not look inside any enclosing
                        // event object.
                        return new Gson().fromJson(str, BehaviorPersonInfosBean.class);
                    }

                    public static BehaviorPersonInfosBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            return new Gson().fromJson(jsonObject.getString(key), BehaviorPersonInfosBean.class);
                        } catch (JSONException e) {
                            // Logs under the outer class's tag, not this type's name, so log lines
                            // from every level of the tree look the same apart from the message.
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of disposalUnit; each factory call returns a new instance that
                 * shares nothing with the event that refers to it.
                 */
                public static class DisposalUnitBean {


                    public static DisposalUnitBean objectFromData(String str) {

                        return new Gson().fromJson(str, DisposalUnitBean.class);
                    }

                    public static DisposalUnitBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // The keyed lookup follows the same steps as the other nested types,
                            // so a missing key gives a logged null here as well.
                            return new Gson().fromJson(jsonObject.getString(key), DisposalUnitBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of formSituation; Gson needs a no-argument constructor, which this
                 * class has by default because it declares none.
                 */
                public static class FormSituationBean {


                    public static FormSituationBean objectFromData(String str) {

                        return new Gson().fromJson(str, FormSituationBean.class);
                    }

                    public static FormSituationBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // Gson builds this instance from the text that getString returned, so
                            // the value under key has to be an object or a string that holds one.
                            return new Gson().fromJson(jsonObject.getString(key), FormSituationBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of eventDescri; a plain JSON string at that key cannot map onto this
                 * object type and makes the surrounding parse throw.
                 */
                public static class EventDescriBean {


                    public static EventDescriBean objectFromData(String str) {

                        return new Gson().fromJson(str, EventDescriBean.class);
                    }

                    public static EventDescriBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            return new Gson().fromJson(jsonObject.getString(key), EventDescriBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of handleOpinion; its factories behave exactly like those of the
                 * other nested types.
                 */
                public static class HandleOpinionBean {


                    public static HandleOpinionBean objectFromData(String str) {

                        return new Gson().fromJson(str, HandleOpinionBean.class);
                    }

                    public static HandleOpinionBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // Only a missing key or an unreadable outer string leads to the null
                            // return below; a value of the wrong JSON type throws out of this
                            // method.
                            return new Gson().fromJson(jsonObject.getString(key), HandleOpinionBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of the event's id field, which is filled from the JSON key "id".
                 */
                public static class IdBean {


                    public static IdBean objectFromData(String str) {

                        return new Gson().fromJson(str, IdBean.class);
                    }

                    public static IdBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // A JSON null under key becomes the text "null" through getString, and
                            // Gson returns null for that text instead of an instance.
                            return new Gson().fromJson(jsonObject.getString(key), IdBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of handleUserName, kept apart from handleUser; the two are filled
                 * from different keys.
                 */
                public static class HandleUserNameBean {


                    public static HandleUserNameBean objectFromData(String str) {

                        return new Gson().fromJson(str, HandleUserNameBean.class);
                    }

                    public static HandleUserNameBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            return new Gson().fromJson(jsonObject.getString(key), HandleUserNameBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of internalAccountability, filled from a JSON object of that name
                 * inside each event.
                 */
                public static class InternalAccountabilityBean {


                    public static InternalAccountabilityBean objectFromData(String str) {

                        return new Gson().fromJson(str, InternalAccountabilityBean.class);
                    }

                    public static InternalAccountabilityBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // Failures inside the JSON that Gson parses are not covered by the
                            // catch below, which handles JSONException only.
                            return new Gson().fromJson(jsonObject.getString(key), InternalAccountabilityBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of eventName, which is an object type, unlike the String eventTypeS
                 * and eventTypeB fields of the same event.
                 */
                public static class EventNameBean {


                    public static EventNameBean objectFromData(String str) {

                        return new Gson().fromJson(str, EventNameBean.class);
                    }

                    public static EventNameBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            return new Gson().fromJson(jsonObject.getString(key), EventNameBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of lastModifier, which is an object type, whereas creator in the
                 * same event is a String.
                 */
                public static class LastModifierBean {


                    public static LastModifierBean objectFromData(String str) {

                        return new Gson().fromJson(str, LastModifierBean.class);
                    }

                    public static LastModifierBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // Like the other keyed factories, it reparses text that org.json has
                            // already parsed once, so the value under key is read twice.
                            return new Gson().fromJson(jsonObject.getString(key), LastModifierBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of handleUser; the event keeps this and handleUserName as separate
                 * fields with separate factories.
                 */
                public static class HandleUserBean {


                    public static HandleUserBean objectFromData(String str) {

                        return new Gson().fromJson(str, HandleUserBean.class);
                    }

                    public static HandleUserBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            return new Gson().fromJson(jsonObject.getString(key), HandleUserBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Object type behind handleTimeStr; it takes a JSON object, not the formatted time
                 * string that its name's suffix shares with the String fields.
                 */
                public static class HandleTimeStrBean {


                    public static HandleTimeStrBean objectFromData(String str) {

                        return new Gson().fromJson(str, HandleTimeStrBean.class);
                    }

                    public static HandleTimeStrBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // The value under key is turned into text before Gson sees it, so an
                            // object and a string that holds the same object give the same result.
                            return new Gson().fromJson(jsonObject.getString(key), HandleTimeStrBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * A single object type for safetyEventFileList, not a List, so Gson expects a JSON
                 * object at that key and throws JsonSyntaxException if it finds an array there.
                 */
                public static class SafetyEventFileListBean {


                    public static SafetyEventFileListBean objectFromData(String str) {

                        return new Gson().fromJson(str, SafetyEventFileListBean.class);
                    }

                    public static SafetyEventFileListBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // A JSON array under key passes the org.json step as text but then
                            // fails in Gson, and that exception is not caught here.
                            return new Gson().fromJson(jsonObject.getString(key), SafetyEventFileListBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }

                /**
                 * Target type of civilAction, the last nested bean type of an event, with the same
                 * two factories as the others.
                 */
                public static class CivilActionBean {


                    public static CivilActionBean objectFromData(String str) {

                        return new Gson().fromJson(str, CivilActionBean.class);
                    }

                    public static CivilActionBean objectFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            // As in every keyed factory, a missing key or an unreadable outer
                            // string ends in a logged message and a null return.
                            return new Gson().fromJson(jsonObject.getString(key), CivilActionBean.class);
                        } catch (JSONException e) {
                            Log.d(TAG, "objectFromData: " + e.getMessage());
                        }
                        return null;
                    }
                }
            }
        }
    }
}

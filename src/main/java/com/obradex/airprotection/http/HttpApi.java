/*
 * Declares the HTTP endpoints as a Retrofit interface. Every method returns Call<String>, so the
 * Retrofit instance that creates it needs a converter that yields the raw body as a String, and
 * callers parse that text themselves. Every path begins with "/", so Retrofit resolves it against
 * the host of the base URL and drops any path the base URL has. @Query arguments go into the URL,
 * and @Field arguments go into a form-encoded body on the @FormUrlEncoded POST methods. Retrofit
 * leaves out a query or field whose value is null.
 */
package com.obradex.airprotection.http;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Package-private, so only code in this package can obtain or call these endpoints.
 */
interface HttpApi {

    //判断乘务员是否有航班
    @GET("/mu_police/ydEmpty/queryFlightListByCrewIdAndDateNew")
    Call<String> queryFlightListByCrewIdAndDate(@Query("stewardCode") String stewardCode, @Query("startsFlightDate") String startsFlightDate, @Query("endFlightDate") String endFlightDate, @Query("flightNo") String flightNo
            , @Query("allOrOneself") String allOrOneself, @Query("page") int page, @Query("size") int size);

    /**
     * A null flightTaskId drops the parameter from the URL entirely instead of sending an empty
     * value.
     */
    @GET("/mu_police/ydEmpty/doCreatFlightPlanLeader")
    Call<String> doCreatFlightPlanLeader(@Query("flightTaskId") Long flightTaskId);

    @GET("/mu_police/ydEmpty/checkCrewIdFlightPlanIdForWs")
    Call<String> checkCrewIdFlightPlanIdForWs(@Query("flightPlanId") String flightPlanId, @Query("crewId") String crewId);

    @GET("/mu_police/ydEmpty/queryFlightTaskInfo")
    Call<String> queryFlightTaskInfo(@Query("flightNo") String flightNo, @Query("flightDate") String flightDate);

    @GET("/mu_police/ydEmpty/queryFlightPlanCrewInfo")
    Call<String> queryFlightPlanCrewInfo(@Query("flightPlanId") String flightPlanId, @Query("flightDate") String flightDate);

    @GET("/mu_police/ydEmpty/queryCheckCrewInfo")
    Call<String> queryCheckCrewInfo(@Query("crewCode") String crewCode);

    /**
     * The Java name differs from the path appUpdate, so search by path when matching server logs
     * to callers.
     */
    @GET("/mu_police/ydEmpty/appUpdate")
    Call<String> appstoreVersion(@Query("ostype") String ostype, @Query("appid") String appid);


    @FormUrlEncoded
    @POST("/mu_police/ydEmpty/checkObradexIDMAuth")
    Call<String> checkObradexIDMAuth(@Field("userName") String userName, @Field("password") String password);

    @GET("/mu_police/ydEmpty/checkCrewCodeIsInspector")
    Call<String> checkCrewCodeIsInspector(@Query("crewCode") String crewCode);

    @GET("/mu_police/ydEmpty/querydilgenceRead")
    Call<String> querydilgenceRead(@Query("crewCode") String crewCode);

    @GET("/mu_police/ydEmpty/queryWhitePassengeres")
    Call<String> queryWhitePassengeres(@Query("spFrom") String spFrom, @Query("flightDate") String flightDate, @Query("flightPlanId") String flightPlanId, @Query("stringSign") String stringSign);

    /**
     * Takes flightPlanId before flightDate, the reverse of queryWhitePassengeres. Each caller must
     * follow its own method's order, because the wire names come from the annotations and not from
     * argument position.
     */
    @GET("/mu_police/ydEmpty/queryNoSeatWhitePassengeres")
    Call<String> queryNoSeatWhitePassengeres(@Query("spFrom") String spFrom, @Query("flightPlanId") String flightPlanId, @Query("flightDate") String flightDate, @Query("stringSign") String stringSign);

    @GET("/mu_police/ydEmpty/queryCheckCrewInfoPei")
    Call<String> queryCheckCrewInfoPei(@Query("crewCode") String crewCode, @Query("trainDate") String trainDate);

    @GET("/mu_police/ydEmpty/querySecuCheckListsForWsp")
    Call<String> querySecuCheckListsForWsp(@Query("crewId") String crewId, @Query("trainDate") String trainDate);

    /**
     * The whole JSON text is URL-encoded into the query string, so its length is bounded by what
     * the URL can carry, unlike the POST variant below.
     */
    @GET("/mu_police/ydEmpty/doInsertSecuCheckForWsp")
    Call<String> doInsertSecuCheckForWsp(@Query("jsonStr") String jsonStr);

    @GET("/mu_police/ydEmpty/querySecuCheckPersonByCrewCodeWsp")
    Call<String> querySecuCheckPersonByCrewCodeWsp(@Query("crewCode") String crewCode, @Query("trainDate") String trainDate);

    @GET("/mu_police/ydEmpty/updatedilgenceRead")
    Call<String> updatedilgenceRead(@Query("crewCode") String crewCode, @Query("mId") String mId);

    @GET("/mu_police/ydEmpty/queryFlightPlansInfo")
    Call<String> queryFlightPlansInfo(@Query("flightNo") String flightNo, @Query("flightDate") String flightDate);

    /**
     * The Java parameter is named mList but is sent as the form field "jsonstr", all lower case,
     * while the GET variant above uses "jsonStr".
     */
    @FormUrlEncoded
    @POST("/mu_police/ydEmpty/doInsertSecuCheckForWs")
    Call<String> doInsertSecuCheckForWs(@Field("jsonstr") String mList);

    @GET("/mu_police/ydEmpty/querySecuCheckPersonByFlightPlanIdForWs")
    Call<String> querySecuCheckPersonByFlightPlanIdForWs(@Query("flightPlanId") String flightPlanId, @Query("flightNo") String flightNo,
                                                         @Query("flightDate") String flightDate, @Query("deptCode") String deptCode, @Query("arrCode") String arrCode,
                                                         @Query("orgCode") String orgCode);

    @GET("/mu_police/ydEmpty/querySecuCheckListsForWs")
    Call<String> querySecuCheckListsForWs(@Query("flightPlanId") String flightPlanId, @Query("crewId") String crewId);

    @GET("/mu_police/ydEmpty/queryPassengerMassge")
    Call<String> queryPassengerMassge(@Query("userinfo") String userinfo);

    /**
     * Takes a Long rather than the String that other flightPlanId parameters use. A null value
     * leaves the parameter out.
     */
    @GET("/mu_police/ydEmpty/queryBaggage")
    Call<String> queryBaggage(@Query("flightPlanId") Long flightPlanId);

    @GET("/mu_police/ydEmpty/queryEquipAcTypeListByOrgCode")
    Call<String> queryEquipAcTypeListByOrgCode(@Query("orgCode") String orgCode);

    @GET("/mu_police/ydEmpty/queryEquipAircraftByAcType")
    Call<String> queryEquipAircraftByAcType(@Query("acType") String acType);

    @GET("/mu_police/ydEmpty/queryEquipInfoByAcNo")
    Call<String> queryEquipInfoByAcNo(@Query("acNo") String acNo);

    @GET("/mu_police/ydEmpty/queryIsFlightLeader")
    Call<String> queryIsFlightLeader(@Query("stewardCode") String stewardCode, @Query("flightPlanId") Long flightPlanId);

    @GET("/mu_police/ydEmpty/querySecuDutyFlightPlanForWs")
    Call<String> querySecuDutyFlightPlanForWs(@Query("crewCode") String crewCode, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * The path ends in "New" but the Java name does not, and the single jsonParam argument carries
     * all inputs as one string.
     */
    @GET("/mu_police/ydEmpty/flightInfoForSecurityNew")
    Call<String> flightInfoForSecurity(@Query("jsonParam") String jsonParam);

    //安全管控模块
    @GET("/mu_police/ydEmpty/queryRiskMapList")
    Call<String> queryRiskMapList();

    /**
     * Sends data in a POST body, while doUpdateRiskMapList below sends it in the URL of a GET.
     */
    @FormUrlEncoded
    @POST("/mu_police/ydEmpty/doUpdateRiskMapListNew")
    Call<String> doUpdateRiskMapListNew(@Field("data") String data);

    @GET("/mu_police/ydEmpty/queryRiskMapListNew")
    Call<String> queryRiskMapListNew(@Query("flightTaskId") String flightTaskId, @Query("flightPlanId") String flightPlanId, @Query("crewId") String crewId);

    @GET("/mu_police/ydEmpty/queryRiskColorList")
    Call<String> queryRiskColorList();

    @GET("/mu_police/ydEmpty/queryRiskMapTime")
    Call<String> queryRiskMapTime();

    /**
     * data is URL-encoded into the query string, so large payloads belong in
     * doUpdateRiskMapListNew instead.
     */
    @GET("/mu_police/ydEmpty/doUpdateRiskMapList")
    Call<String> doUpdateRiskMapList(@Query("data") String data);

    /**
     * A query that uses POST, so item goes in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/mu_police/ydEmpty/queryAllCustomerHealthInfo")
    Call<String> queryAllCustomerHealthInfo(@Field("item") String item);

    @GET("/mu_police/ydEmpty/querySecuManageManualBookTypes")
    Call<String> querySecuManageManualBookTypes(@Query("bookType") String bookType);

    /**
     * currentPage is a primitive int, so it is always sent and can never be left out the way a
     * null String parameter is.
     */
    @GET("/mu_police/ydEmpty/querySecuManageManualsList")
    Call<String> querySecuManageManualsList(@Query("bookType") String bookType, @Query("stewardCode") String stewardCode, @Query("currentPage") int currentPage);

    @GET("/mu_police/ydEmpty/querySecuManageManualCaption")
    Call<String> querySecuManageManualCaption(@Query("manageManualId") int manageManualId);


    /**
     * Uses the /cesn-interface prefix instead of /mu_police/ydEmpty, but because of the leading
     * slash it still goes to the same host as the base URL.
     */
    @GET("/cesn-interface/psi/customer/queryCustomerHealthInfo")
    Call<String> queryCustomerHealthInfo(@Query("flightDate") String flightDate, @Query("flightNo") String flightNo,
                                         @Query("deptAirport") String deptAirport, @Query("arrAirport") String arrAirport,
                                         @Query("seatNo") String seatNo, @Query("idNum") String idNum, @Query("ifWrite") String ifWrite, @Query("loginName") String loginName, @Query("source") String source);


    /**
     * The Java name getTicketInfo does not match the path bookingevents.
     */
    @GET("/mu_police/ydEmpty/bookingevents")
    Call<String> getTicketInfo(@Query("userId") String userId, @Query("opCarrier") String opCarrier,
                               @Query("opFlightNumber") String opFlightNumber, @Query("departureDate") String departureDate
            , @Query("departureAirPort") String departureAirPort);

    @GET("/mu_police/ydEmpty/gettime")
    Call<String> getTime();

    /**
     * Sends mmid, username and password together as form fields in the body.
     */
    @FormUrlEncoded
    @POST("/mu_police/ydEmpty/GetJsonDataPost")
    Call<String> getJsonDataPost(@Field("mmid") String mmid, @Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("/mu_police/ydEmpty/getFlightCrewInfo")
    Call<String> getFlightCrewInfo(@Field("mmid") String mmid);


    /**
     * Like the next two methods, it sends every input packed into the one item parameter.
     */
    @GET("/mu_police/ydEmpty/getFlightinfo")
    Call<String> getFlightInfo(@Query("item") String item);

    @GET("/mu_police/ydEmpty/getCityWeatherLive")
    Call<String> getCityWeatherLive(@Query("item") String item);

    @GET("/mu_police/ydEmpty/sflightlist")
    Call<String> querySflightlist(@Query("item") String item);

    /**
     * Takes no parameters. Its results give the typeBCode values that querySafetyEventTypeS
     * expects.
     */
    @GET("/mu_police/ydEmpty/querySafetyEventTypeB")
    Call<String> querySafetyEventTypeB();

    @GET("/mu_police/ydEmpty/querySafetyEventTypeS")
    Call<String> querySafetyEventTypeS(@Query("typeBCode") String typeBCode);

    /**
     * All eight parameters are Strings, currentPage included. Each one passed as null is left out
     * of the URL instead of being sent empty.
     */
    @GET("/mu_police/ydEmpty/querySecuSafetyEventList")
    Call<String> querySecuSafetyEventList(@Query("stewardCode") String stewardCode, @Query("eventTypeB") String eventTypeB,
                                          @Query("eventTypeS") String eventTypeS, @Query("handleStatus") String handleStatus,
                                          @Query("timeOrder") String timeOrder, @Query("startDate") String startDate,
                                          @Query("endDate") String endDate, @Query("currentPage") String currentPage);

    @GET("/mu_police/ydEmpty/querySecuSafetyEventDetailById")
    Call<String> querySecuSafetyEventDetailById(@Query("stewardCode") String stewardCode, @Query("safetyEventId") String safetyEventId);

    @FormUrlEncoded
    @POST("/mu_police/ydEmpty/doSaveOrUpdateSafetyEvent")
    Call<String> doSaveOrUpdateSafetyEvent(@Field("stewardCode") String stewardCode, @Field("safetyEventId") String safetyEventId,
                                           @Field("safetyEventInfoParam") String safetyEventInfoParam, @Field("personInfoParam") String personInfoParam,
                                           @Field("uploadFlag") String uploadFlag, @Field("deletePersonInfoId") String deletePersonInfoId,
                                           @Field("fileDeleteId") String fileDeleteId, @Field("flightPlanId") String flightPlanId, @Field("operateType") String operateType);

    /**
     * Deletes through a GET request, so the event id is sent in the URL.
     */
    @GET("/mu_police/ydEmpty/doDeleteSafetyEventById")
    Call<String> doDeleteSafetyEventById(@Query("stewardCode") String stewardCode, @Query("safetyEventId") String safetyEventId);

    /**
     * The server-side name stweardId is used exactly as written here. The flightDate,
     * origAirportCd, destAirportCd, carrier and flightNo parameters share their names with columns
     * of the sensitive_passenger table.
     */
    @GET("/mu_police/ydEmpty/querySensitivePassengers")
    Call<String> querySensitivePassengers(@Query("spFrom") String spFrom, @Query("stweardId") String stweardId,
                                          @Query("flightDate") String flightDate, @Query("origAirportCd") String origAirportCd,
                                          @Query("destAirportCd") String destAirportCd, @Query("carrier") String carrier,
                                          @Query("flightNo") String flightNo, @Query("stringSign") String stringSign);
}

/*
 * Builds one shared Retrofit client on first use and turns each server endpoint into a method that
 * hands back a Call<String> not yet sent. The constructor chains two cookie interceptors and a
 * body logger into an OkHttpClient, then points Retrofit at the host resource with the scalars
 * converter, so bodies arrive as plain strings. Activities and ApiClient enqueue the returned Call
 * and parse the string themselves, usually with Gson. Every caller goes through getInstance, so
 * all requests share the same client and interceptor objects.
 */
package com.obradex.airprotection.http;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 服务器接口入口: 地址取自 R.string.appstore_host, 每个接口返回原始字符串
 */
public class RetrofitHelper {

    /**
     * Created on the first getInstance call; every later caller shares the same OkHttpClient,
     * interceptors and api proxy.
     */
    private static RetrofitHelper instance;
    private final HttpApi api;

    private RetrofitHelper() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new RetrofitLogger(this));
        // BODY level logs headers and full request and response bodies for every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors see the request in the order added and the response in reverse.
        // The logger is added last, so it sees the request after both cookie interceptors and the
        // response before them.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CookieSaveInterceptor(this))
                .addInterceptor(new CookieSendInterceptor(this))
                .addInterceptor(logging)
                .build();
        // The base URL is read from resources at construction, so App.getInstance() must already
        // be available. Retrofit rejects a base URL whose path does not end in '/'.
        api = new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.appstore_host))
                .client(client)
                // 回调在主线程执行(页面在回调里更新界面和弹出提示)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    /**
     * Synchronized so two threads calling at the same moment cannot build two clients; after the
     * first call it only returns the stored instance.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * Each wrapper only forwards its arguments to the HttpApi proxy. Nothing is sent until the
     * caller calls enqueue or execute on the returned Call, and a Call can run only once, so a
     * retry needs clone().
     */
    public Call<String> checkObradexIDMAuth(String userName, String password) {
        return api.checkObradexIDMAuth(userName, password);
    }

    /**
     * Several endpoints take many adjacent String parameters, so a swapped argument still
     * compiles; arguments are forwarded in exactly the declared order.
     */
    public Call<String> queryFlightListByCrewIdAndDate(String stewardCode, String startsFlightDate, String endFlightDate,
                                                       String flightNo, String allOrOneself, int page, int size) {
        return api.queryFlightListByCrewIdAndDate(stewardCode, startsFlightDate, endFlightDate, flightNo, allOrOneself, page, size);
    }

    public Call<String> appstoreVersion(String ostype, String appid) {
        return api.appstoreVersion(ostype, appid);
    }

    public Call<String> querydilgenceRead(String crewCode) {
        return api.querydilgenceRead(crewCode);
    }

    public Call<String> updatedilgenceRead(String crewCode, String mId) {
        return api.updatedilgenceRead(crewCode, mId);
    }

    public Call<String> doCreatFlightPlanLeader(Long flightTaskId) {
        return api.doCreatFlightPlanLeader(flightTaskId);
    }

    public Call<String> getJsonDataPost(String mmid, String username, String password) {
        return api.getJsonDataPost(mmid, username, password);
    }

    public Call<String> getFlightCrewInfo(String mmid) {
        return api.getFlightCrewInfo(mmid);
    }

    public Call<String> queryAllCustomerHealthInfo(String item) {
        return api.queryAllCustomerHealthInfo(item);
    }

    public Call<String> querySensitivePassengers(String spFrom, String stweardId, String flightDate, String origAirportCd,
                                                 String destAirportCd, String carrier, String flightNo, String stringSign) {
        return api.querySensitivePassengers(spFrom, stweardId, flightDate, origAirportCd, destAirportCd, carrier, flightNo, stringSign);
    }

    /**
     * This method takes flightPlanId after flightDate, while queryNoSeatWhitePassengeres below
     * takes it before, so callers must follow each signature separately.
     */
    public Call<String> queryWhitePassengeres(String spFrom, String flightDate, String flightPlanId, String stringSign) {
        return api.queryWhitePassengeres(spFrom, flightDate, flightPlanId, stringSign);
    }

    public Call<String> queryNoSeatWhitePassengeres(String spFrom, String flightPlanId, String flightDate, String stringSign) {
        return api.queryNoSeatWhitePassengeres(spFrom, flightPlanId, flightDate, stringSign);
    }

    public Call<String> queryPassengerMassge(String userinfo) {
        return api.queryPassengerMassge(userinfo);
    }

    /**
     * 订票数据旅客: 查询人为当前登录用户
     */
    public Call<String> getTicketInfo(String opCarrier, String opFlightNumber, String departureDate, String departureAirPort) {
        // If no user is logged in or the login data is missing, the query is sent with an empty
        // user id instead of throwing.
        String userId = App.loginUserInfo == null || App.loginUserInfo.getData() == null ? "" : App.loginUserInfo.getData().getUserId();
        return api.getTicketInfo(userId, opCarrier, opFlightNumber, departureDate, departureAirPort);
    }

    public Call<String> queryBaggage(Long flightPlanId) {
        return api.queryBaggage(flightPlanId);
    }

    public Call<String> queryEquipAcTypeListByOrgCode(String orgCode) {
        return api.queryEquipAcTypeListByOrgCode(orgCode);
    }

    public Call<String> queryEquipAircraftByAcType(String acType) {
        return api.queryEquipAircraftByAcType(acType);
    }

    public Call<String> queryEquipInfoByAcNo(String acNo) {
        return api.queryEquipInfoByAcNo(acNo);
    }

    /**
     * ApiClient calls this with an empty bookType to ask for every manual type.
     */
    public Call<String> querySecuManageManualBookTypes(String bookType) {
        return api.querySecuManageManualBookTypes(bookType);
    }

    public Call<String> querySecuManageManualsList(String bookType, String stewardCode, int currentPage) {
        return api.querySecuManageManualsList(bookType, stewardCode, currentPage);
    }

    public Call<String> querySafetyEventTypeB() {
        return api.querySafetyEventTypeB();
    }

    public Call<String> querySafetyEventTypeS(String typeBCode) {
        return api.querySafetyEventTypeS(typeBCode);
    }

    /**
     * currentPage is a String here, while querySecuManageManualsList takes its page as an int.
     */
    public Call<String> querySecuSafetyEventList(String stewardCode, String eventTypeB, String eventTypeS, String handleStatus,
                                                 String timeOrder, String startDate, String endDate, String currentPage) {
        return api.querySecuSafetyEventList(stewardCode, eventTypeB, eventTypeS, handleStatus, timeOrder, startDate, endDate, currentPage);
    }

    public Call<String> querySecuSafetyEventDetailById(String stewardCode, String safetyEventId) {
        return api.querySecuSafetyEventDetailById(stewardCode, safetyEventId);
    }

    public Call<String> doSaveOrUpdateSafetyEvent(String stewardCode, String safetyEventId, String safetyEventInfoParam,
                                                  String personInfoParam, String uploadFlag, String deletePersonInfoId,
                                                  String fileDeleteId, String flightPlanId, String operateType) {
        return api.doSaveOrUpdateSafetyEvent(stewardCode, safetyEventId, safetyEventInfoParam, personInfoParam, uploadFlag,
                deletePersonInfoId, fileDeleteId, flightPlanId, operateType);
    }

    public Call<String> doDeleteSafetyEventById(String stewardCode, String safetyEventId) {
        return api.doDeleteSafetyEventById(stewardCode, safetyEventId);
    }

    public Call<String> checkCrewCodeIsInspector(String crewCode) {
        return api.checkCrewCodeIsInspector(crewCode);
    }

    public Call<String> queryFlightPlansInfo(String flightNo, String flightDate) {
        return api.queryFlightPlansInfo(flightNo, flightDate);
    }

    /**
     * DutyDocumentActivity calls this for a chosen flight and passes null for orgCode.
     */
    public Call<String> querySecuCheckPersonByFlightPlanIdForWs(String flightPlanId, String flightNo, String flightDate,
                                                                String deptCode, String arrCode, String orgCode) {
        return api.querySecuCheckPersonByFlightPlanIdForWs(flightPlanId, flightNo, flightDate, deptCode, arrCode, orgCode);
    }

    public Call<String> queryCheckCrewInfo(String crewCode) {
        return api.queryCheckCrewInfo(crewCode);
    }

    /**
     * DutyDocumentActivity passes an empty flightPlanId for non-flight checks and the flight's
     * plan id for flight checks.
     */
    public Call<String> querySecuCheckListsForWs(String flightPlanId, String crewId) {
        return api.querySecuCheckListsForWs(flightPlanId, crewId);
    }

    /**
     * mList is the whole checklist serialized by Gson in DutyDocumentActivity.submit; that caller
     * treats any reply containing YES as success.
     */
    public Call<String> doInsertSecuCheckForWs(String mList) {
        return api.doInsertSecuCheckForWs(mList);
    }

    public Call<String> querySecuCheckPersonByCrewCodeWsp(String crewCode, String trainDate) {
        return api.querySecuCheckPersonByCrewCodeWsp(crewCode, trainDate);
    }

    public Call<String> querySecuCheckListsForWsp(String crewId, String trainDate) {
        return api.querySecuCheckListsForWsp(crewId, trainDate);
    }

    public Call<String> doInsertSecuCheckForWsp(String jsonStr) {
        return api.doInsertSecuCheckForWsp(jsonStr);
    }
}

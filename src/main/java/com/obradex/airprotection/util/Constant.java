/*
 * Holds the string keys and values the app's classes share: preference and intent keys,
 * flight-record stage names, timer actions, and the Chinese labels reported as function tracking
 * codes. Most entries are compile-time constants. appId, appKey, channelCode, url and
 * PASSENGER_TIPS are plain mutable statics, so any code can overwrite them at runtime and every
 * later reader sees the new value.
 */
package com.obradex.airprotection.util;

public class Constant {
    //拍照对比第几张照片
    public static final String FIRST = "first";//第一张照片
    public static final String SECOND = "second";//第二张照片
    public static final String LAST = "last";//最后一张照片

    //应用启动AppId
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * APP_ID keeps its initial value while appId can be reassigned, so the two may differ once
     * something writes appId.
     */
    public static String appId = "YOUR_APP_ID";

    //事件名称
    public static final String EVENT_NAME = "空保勤务通";

    /**
     * Like the flight-record stage constants below, each of these values is simply the constant's
     * own name spelled as a string.
     */
    public static final String PRIVATE_KEY = "PRIVATE_KEY";
    public static final String PUBLIC_KEY = "PUBLIC_KEY";


    //userName - const value
    public static final String USER_NAME = "userName";
    public static final String USER_PWD = "userPwd";
    public static final String USER_INFO = "userInfo";
    public static final String NOT_FIRST_LOGIN = "not_first_login";

    //isOffline - const value
    public static final String IS_OFFLINE = "isOffline";

    //SEAT_TYPE - const value
    public static final String SEAT_TYPE = "seat_type";

    /**
     * Each stage value equals its constant's name, so the keys stay unique as long as the names
     * do. FLIGHT_RECORD_STAGE_ONE_1 is a separate key from FLIGHT_RECORD_STAGE_ONE.
     */
    public static final String FLIGHT_RECORD_STAGE_ONE = "FLIGHT_RECORD_STAGE_ONE";
    public static final String FLIGHT_RECORD_STAGE_ONE_1 = "FLIGHT_RECORD_STAGE_ONE_1";
    public static final String FLIGHT_RECORD_STAGE_TWO = "FLIGHT_RECORD_STAGE_TWO";
    public static final String FLIGHT_RECORD_STAGE_THREE = "FLIGHT_RECORD_STAGE_THREE";
    public static final String FLIGHT_RECORD_STAGE_FOUR = "FLIGHT_RECORD_STAGE_FOUR";
    public static final String FLIGHT_RECORD_SUBMIT = "FLIGHT_RECORD_SUBMIT";

    //appKey
    public static String appKey = "YOUR_APP_KEY";
    public static final String SP_FROM = "SECUSP";
    public static String channelCode = "0000";
    public static final String ANDROID = "android";

    //FLIGHT_INFO
    public static final String FLIGHT_INFO = "flight_info";

    //乘机人排序 -> CHECK_PERSON
    public static final String CHECK_PERSON = "check_person";
    /**
     * CHECK_PERSON and CHECK_PERSON_TRAIN are distinct keys, so the two passenger orderings are
     * stored apart.
     */
    public static final String CHECK_PERSON_TRAIN = "check_person_train";

    //--风险图的排序
    //风险等级 DANGER_TYPE
    public static final String DANGER_TYPE = "danger_type";
    public static final String LIST_TYPE = "list_type";
    //Risk_Map -> RISK_MAP
    public static final String RISK_MAP = "risk_map";
    /**
     * url starts as an empty string. Being non-final, it holds whatever value code last assigned
     * to it.
     */
    public static String url = "";


    //记录保勤飞行时长 SERVICE_TIME_LENGTH
    public static final String SERVICE_TIME_LENGTH = "service_time_length";

    //是否显示飞行记录填报提示
    public static final String FLIGHT_RECORD_TIP_TIME = "flight_record_tip_time";

    //定时器工具类定时器action
    public static final String TIMER_ACTION = "timer_action";
    /**
     * TIMER_ACTION and TIMER_ACTION_REPEATING are distinct strings, so one-shot and repeating
     * timer actions can be told apart.
     */
    public static final String TIMER_ACTION_REPEATING = "timer_action_repeating";

    //failure - 判断打开服务是否需要返回到登录界面
    public static final String TRUE = "true";
    /**
     * IS_OPENFILE has the same value as TRUE, so a stored "true" matches either constant.
     */
    public static final String IS_OPENFILE = "true";

    //记录消息更新时间
    public static final String MESSAGE_UPDATE_TIME = "message_update_time";

    //功能埋点编码
    public static final String FUNCTION_LOGIN = "登录";
    /**
     * The FUNCTION_ values are Chinese display strings that double as tracking codes, so rewording
     * a label also changes the code recorded for it.
     */
    public static final String FUNCTION_MAIN = "主页面";
    public static final String FUNCTION_SEARCH_FLIGHT = "搜索航班";
    public static final String FUNCTION_FLIGHT_LIST = "航班列表";
    public static final String FUNCTION_FLIGHT_INFORMATION = "航班信息";
    public static final String FUNCTION_FLIGHT_CREW = "机组信息";
    public static final String FUNCTION_FLIGHT_PASSENGER = "旅客信息";
    public static final String FUNCTION_SEARCH_EQUIP = "搜索应急设备";
    public static final String FUNCTION_FLIGHT_SEAT_VIEW = "座位图";
    public static final String FUNCTION_FLIGHT_SEAT_VIEW_FULLSCREEN = "全屏座位图";
    public static final String FUNCTION_EQUIP = "应急设备";
    public static final String FUNCTION_FLIGHT_SPECIAL_EVENT = "特殊事件";
    public static final String FUNCTION_NEW_EVENT = "新增特殊事件";
    public static final String FUNCTION_EVENT_SEARCH = "特殊事件查询";
    public static final String FUNCTION_MANUAL_DATA = "手册资料";
    public static final String FUNCTION_LOCK = "锁屏";
    public static final String FUNCTION_FLIGHT_RISK_MAP = "风险地图";
    public static final String FUNCTION_TAKE_PHOTO = "拍照";

    //UPDATE_DANGER
    public static final String UPDATE_DANGER = "update_danger";
    //UPDATE_RECORD
    public static final String UPDATE_RECORD = "update_record";

    //头等舱/商务舱服务 - PASSENGER_TIPS
    public static String PASSENGER_TIPS = "passenger_tips";
    //风险图文件size - RISK_MAP_FILE_SIZE
    public static final String RISK_MAP_FILE_SIZE = "risk_map_file_size";
}

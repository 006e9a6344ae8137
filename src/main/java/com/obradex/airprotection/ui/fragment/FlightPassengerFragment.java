/*
 * Shows the passengers of one flight, which is taken from the hosting activity's intent. They
 * appear either as a sortable list of flagged passengers or as an aircraft seat map, and both
 * views are refreshed through a chain of network calls. At start-up both passenger sets are read
 * from the local database cache, so the screen can be filled without a connection. A
 * pull-to-refresh runs the requests one after another: risk passengers, whitelist, seat passengers
 * (a ticket query or a post-close query, chosen from cached flight status), the no-seat whitelist,
 * then baggage. Error statuses and failures also move on to the next step. dangerInfo holds the
 * merged flagged-passenger model, dangerList is the sorted copy the list adapter shows, and
 * secuUsers holds the seat passengers drawn on the map; the baggage step writes them back to the
 * cache, re-sorts and ends the refresh.
 */
package com.obradex.airprotection.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.BaseResponse;
import com.obradex.airprotection.bean.ColorInfo;
import com.obradex.airprotection.bean.DangerUserInfo;
import com.obradex.airprotection.bean.FlightInfoNew;
import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.bean.QueryBaggageResponse;
import com.obradex.airprotection.bean.QueryPassengerMassgeRequest;
import com.obradex.airprotection.db.model.AreaDBInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.FlightNewDBInfo;
import com.obradex.airprotection.db.model.PassengerDBInfo;
import com.obradex.airprotection.db.model.SensitivePassengerDBInfo;
import com.obradex.airprotection.gen.AreaDBInfoDao;
import com.obradex.airprotection.gen.FlightNewDBInfoDao;
import com.obradex.airprotection.gen.PassengerDBInfoDao;
import com.obradex.airprotection.gen.SensitivePassengerDBInfoDao;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.activity.FullSeatViewActivity;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.adpter.DangerAdapter;
import com.obradex.airprotection.ui.adpter.DangerTypeAdapter;
import com.obradex.airprotection.ui.adpter.SafeEventAdapter;
import com.obradex.airprotection.ui.adpter.SortTypeAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.obradex.airprotection.ui.view.CustomPopupWindow;
import com.obradex.airprotection.ui.view.WaterMarkBg;
import com.obradex.airprotection.util.AESUtil;
import com.obradex.airprotection.util.BeanUtils;
import com.obradex.airprotection.util.Constant;
import com.obradex.airprotection.util.DangerUtil;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.InterCkinSrvMap;
import com.obradex.airprotection.util.InterGroupMap;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.Nationality;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.StringUtil;
import com.obradex.airprotection.util.ToastUtil;
import com.obradex.airprotection.util.Util;
import com.obradex.airprotection.util.comparator.PinyinComparator;
import com.obradex.airprotection.util.comparator.SortComparator;
import com.obradex.airprotection.util.comparator.SortComparatorClazz;
import com.obradex.airprotection.util.comparator.SortComparatorOpposite;
import com.obradex.airprotection.util.comparator.SortComparatorSeat;
import com.obradex.airprotection.util.idcard.IdCardUtil;
import com.obradex.android.flightseat.EventDetailListBean;
import com.obradex.android.flightseat.FlightSeatUtil;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.PersonBean;
import com.obradex.android.flightseat.SecuUsersInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class FlightPassengerFragment extends BaseFragment {

    private static final String TAG = FlightPassengerFragment.class.getSimpleName();
    @BindView(R.id.btn_sort_type)
    Button mBtnSortType;
    @BindView(R.id.tv_sort_type)
    TextView mTvSortType;
    @BindView(R.id.rv_fly)
    RecyclerView mRvFly;
    @BindView(R.id.rv_passenger_event)
    RecyclerView mRvPassengerEvent;
    /**
     * Pull-to-refresh container around the flagged-passenger list; its listener, set in
     * initRefreshLayouts, starts the request chain, and refreshPassengers and the refresh button
     * trigger it through autoRefresh.
     */
    @BindView(R.id.srv_flight_danger)
    SmartRefreshLayout mSrvFlightDanger;
    @BindView(R.id.sv_seat)
    ScrollView mSvSeat;
    @BindView(R.id.btn_full_screen)
    Button mBtnFullScreen;
    /**
     * This button has two roles: it opens the seat map, and while a passenger's event list is
     * shown it carries the back text and returns to the list, depending on inEventView.
     */
    @BindView(R.id.btn_show_seat_danger)
    Button mBtnShowSeatDanger;
    @BindView(R.id.rl_seat)
    RelativeLayout mRlSeat;
    @BindView(R.id.rl_passenger_content)
    RelativeLayout mRlPassengerContent;
    @BindView(R.id.rl_passenger)
    RelativeLayout mRlPassenger;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_seat_no)
    TextView mTvSeatNo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_danger_type)
    TextView mTvDangerType;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;
    @BindView(R.id.tv_nation)
    TextView mTvNation;
    @BindView(R.id.tv_nationality)
    TextView mTvNationality;
    @BindView(R.id.iv_danger_type)
    ImageView mIvDangerType;
    @BindView(R.id.tv_event_num)
    TextView mTvEventNum;
    @BindView(R.id.ll_passenger_event)
    LinearLayout mLlPassengerEvent;
    @BindView(R.id.tv_privacy_tip)
    TextView mTvPrivacyTip;
    @BindView(R.id.tv_passenger_tips)
    TextView mTvPassengerTips;
    @BindView(R.id.rv_passenger_danger_type)
    RecyclerView mRvPassengerDangerType;
    /**
     * Pull-to-refresh container around the seat map; its listener runs the same chain as the list
     * but sets refreshingSeat first so the seat view is rebuilt when the seat data arrives.
     */
    @BindView(R.id.srl_seat_view)
    SmartRefreshLayout mSrlSeatView;
    @BindView(R.id.iv_seat_bar)
    ImageView mIvSeatBar;
    @BindView(R.id.iv_list)
    ImageView mIvList;
    /**
     * The three cabin check boxes are bound here but initRefreshLayouts hides all of them and
     * nothing in this class shows them again.
     */
    @BindView(R.id.cb_first)
    CheckBox mCbFirst;
    @BindView(R.id.cb_second)
    CheckBox mCbSecond;
    @BindView(R.id.cb_last)
    CheckBox mCbLast;
    private ClassicsHeader passengerRefreshHeader;
    private ClassicsHeader seatRefreshHeader;
    private DangerAdapter passengerAdapter;
    private DangerTypeAdapter dangerTypeAdapter;
    /**
     * The adapter is built on this list instance, and the class only clears and refills it from
     * dangerInfo and never reassigns it, so notifyDataSetChanged always shows the current contents
     * and checkedIndex indexes into it.
     */
    private List<DangerUserInfo.DataBean> dangerList;
    /**
     * Legend entries for the attention types, parsed from the "danger_type" preference in
     * initDangerTypes.
     */
    private List<ColorInfo.DataBean> colorList;

    /**
     * Created lazily on the first showRefreshDialog call made while not offline, then reused and
     * only re-shown.
     */
    private AlertDialog refreshDialog;
    private CustomPopupWindow sortPopup;
    /**
     * Blocking loading popup shown when a refresh starts; the last step of the chain, the early
     * exits in queryPassengers and the error paths of queryRiskPassengers dismiss it.
     */
    private PopupWindow loadingPopup;
    /**
     * Popup with one passenger's details; showPassengerPopup replaces it on each call, and
     * initPassengerList sets it back to null so the next long-press builds a new one.
     */
    private PopupWindow passengerPopup;
    /**
     * Set by the seat-map refresh and by the refresh dialog; parseSecuUsers checks it to rebuild
     * the seat view, and refreshSeatView clears it.
     */
    private boolean refreshingSeat;


    /**
     * Read from the activity's "flightInfo" extra in both initRefreshLayouts and loadPassengers;
     * normalizeAircraftType rewrites its type code in place so the seat-layout lookups receive the
     * layout name.
     */
    private FlightDBInfo flight;
    /**
     * Labels of the sort popup; the position of a label is the sortType value that applySortType
     * switches on.
     */
    private List<String> sortTypeNames = new ArrayList<>();
    private LoginUserInfo loginUser;
    /**
     * Flagged passengers of this flight as the server model; merges and caching work on its data
     * list, and dangerList is refilled from it.
     */
    private DangerUserInfo dangerInfo;
    private FlightInfoNew flightInfo;
    /**
     * Seat passengers of this flight; only parseSecuUsers assigns it, from cached or freshly
     * merged JSON, and the seat map, full-screen view and long-press lookup read it.
     */
    private SecuUsersInfo secuUsers;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMDDHHmmss");
    /**
     * Stays null until a seat map is built, which restoreSeatOrList uses to tell whether the seat
     * view was ever shown.
     */
    private FlightSeatView seatView;
    private View popupView = null;
    /**
     * Passed to DangerUtil.calculatePopWindowPos as the seat offset; this class gives it no other
     * value than 0.
     */
    private int seatOffset = 0;
    private int[] popupPosCache = null;
    int[] popupPos = null;
    /**
     * Window position of the seat container, measured once on the first seat tap and reused for
     * every later popup position.
     */
    private int[] seatLocation = null;
    /**
     * Index in dangerList of the highlighted row, or -1 when none; both refresh listeners reset it
     * because the list is about to be refilled.
     */
    private int checkedIndex = -1;
    private int lastIndex = -1;
    /**
     * True while the single passenger's event list replaces the flagged list; the show-seat button
     * checks it to act as a back button.
     */
    private boolean inEventView = false;
    private List<EventDetailListBean> eventList = new ArrayList<>();
    private boolean fullScreenOpened = false;

    /**
     * Starts at 2, the third label, so the list opens sorted by attention type.
     */
    private int sortType = 2;
    /**
     * Direction of the attention-type sort; flipped only in applySortType when sortChanged is set.
     */
    private boolean sortReversed;
    /**
     * Set when the user picks the sort type that is already active; case 2 of applySortType
     * consumes it to flip the direction, and it stays set until that case next runs.
     */
    private boolean sortChanged = false;
    /**
     * Passenger whose popup was last built; the list long-press compares it by registration number
     * and the seat callback compares it by reference.
     */
    private PersonBean selectedPerson;
    private PinyinComparator pinyinComparator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passenger;
    }

    /**
     * Builds the screen in an order the later steps rely on: the sort popup needs its labels,
     * initPassengerList needs loginUser for the watermark and creates the adapter that
     * loadPassengers notifies, and initRefreshLayouts reads the flight that the cache queries use.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEventAndData() {
        // The labels go in before initSortPopup hands this list to its adapter and before
        // applySortType reads the label at index sortType.
        sortTypeNames.clear();
        sortTypeNames.add("姓名");
        sortTypeNames.add("座位号");
        sortTypeNames.add("关注类型");
        sortTypeNames.add("舱位");
        initSortPopup();

        dangerList = new ArrayList<>();
        colorList = new ArrayList<>();
        TalkingData.userEvent("空保勤务通", "空保勤务通", "风险旅客界面", "界面初始化", mContext);
        initProgressPopup();

        // The user profile is stored as JSON under "userInfo"; the watermark, the privacy check
        // and the risk query all read loginUser.getData(), so it must be loaded before
        // initPassengerList.
        loginUser = BeanUtils.convertJson2Bean(SharedPreferencesManager.build().get("userInfo"), LoginUserInfo.class);
        initPassengerList();
        initRefreshLayouts();


        // Passing null means no refresh layout is involved; this only reads the cached passengers
        // for the flight.
        loadPassengers(null);

        // Runs after loadPassengers so the offline preference decides both pull-to-refresh
        // layouts; the no-flight branch below then turns them off regardless of that setting.
        changeRefreshMode();

        if (flight != null) {
            // hasSeatLayout looks for a seat-layout asset named after the normalized type code, so
            // the seat button is hidden for types that end up with no layout, including an empty
            // code.
            if (!hasSeatLayout()) {
                mBtnShowSeatDanger.setVisibility(View.GONE);
            }
            try {
                // The flight's extended record is looked up by leg id and stored encrypted; a
                // decrypt or parse error is only logged and leaves flightInfo null.
                List<FlightNewDBInfo> flightNewDBInfos = App.getInstance().daoSession.getFlightNewDBInfoDao()
                        .queryBuilder().where(FlightNewDBInfoDao.Properties.Mmid.eq(flight.getMmLegId())).build().list();
                if (flightNewDBInfos.size() != 0) {
                    String jsonData = AESUtil.decrypt(flightNewDBInfos.get(0).getData(), "YOUR_AES_KEY");
                    Gson gson = new Gson();
                    flightInfo = (FlightInfoNew) NBSGsonInstrumentation.fromJson(gson, jsonData, FlightInfoNew.class);

                }
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        } else {
            // Without a flight there is nothing to request, so both pulls are disabled even if
            // changeRefreshMode just enabled them.
            mSrvFlightDanger.setEnableRefresh(false);
            mSrlSeatView.setEnableRefresh(false);
            mBtnShowSeatDanger.setVisibility(View.GONE);
        }
        initDangerTypes();
    }

    /**
     * 初始化关注类别列表
     */
    private void initDangerTypes() {
        mRvPassengerDangerType.setLayoutManager(new LinearLayoutManager(mContext));
        // An empty preference leaves dangerTypeAdapter as it was, which on the first call is null,
        // and that value is still set on the RecyclerView below.
        String jsonData = SharedPreferencesManager.build().get("danger_type");
        if (!TextUtils.isEmpty(jsonData)) {
            colorList.clear();
            Type type = new TypeToken<ColorInfo>() {
            }.getType();

            Gson gson = new Gson();
            ColorInfo colorInfo = (ColorInfo) NBSGsonInstrumentation.fromJson(gson, jsonData, type);
            List<ColorInfo.DataBean> data = colorInfo.getData();
            // The legend list is cleared first, so a repeated call replaces the entries instead of
            // appending; a null or empty data list leaves it empty.
            if (data != null && data.size() != 0) {
                colorList.addAll(data);
            }
            dangerTypeAdapter = new DangerTypeAdapter(colorList);
        }
        mRvPassengerDangerType.setAdapter(dangerTypeAdapter);
    }

    private void initProgressPopup() {
        // The popup is created once and is focusable with outside touches off, so while it shows
        // it holds focus instead of the list below.
        if (loadingPopup == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.progress_layout, null);
            loadingPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            loadingPopup.setOutsideTouchable(false);

            loadingPopup.update();
        }
        // Returning true consumes every touch on the popup, so the spinner cannot be dismissed by
        // tapping; the interceptor is installed again on each call, also when the popup already
        // existed.
        loadingPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * 离线状态下禁用下拉刷新
     */
    @Override
    public void changeRefreshMode() {
        // The preference holds the string "true" when offline; any other value, including a
        // missing one, enables both pulls.
        if ("true".equals(SharedPreferencesManager.build().get("isOffline"))) {
            mSrvFlightDanger.setEnableRefresh(false);
            mSrlSeatView.setEnableRefresh(false);
        } else {
            mSrvFlightDanger.setEnableRefresh(true);
            mSrlSeatView.setEnableRefresh(true);
        }
    }

    /**
     * 定时提醒更新时由主界面调用: 与下拉刷新一样重新请求旅客数据
     */
    public void refreshPassengers() {
        // autoRefresh plays the header animation and calls the listener set in initRefreshLayouts,
        // so the full request chain runs exactly as for a manual pull.
        mSrvFlightDanger.autoRefresh();
    }

    /**
     * 加载本地缓存的风险旅客与座位旅客数据
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void loadPassengers(RefreshLayout refreshLayout) {
        // loginUser is re-read when still null, because updatePrivacyViews reads its role right
        // after the cache is loaded.
        if (loginUser == null) {
            loginUser = BeanUtils.convertJson2Bean(SharedPreferencesManager.build().get("userInfo"), LoginUserInfo.class);
        }
        Bundle bundle = mActivity.getIntent().getExtras();
        // The flight is re-read from the intent and normalized again before any lookup, so the
        // type code used by the seat map matches the asset names.
        flight = (FlightDBInfo) bundle.getSerializable("flightInfo");
        if (flight != null) {
            normalizeAircraftType();
            if (flight != null) {
                // Flagged passengers are loaded first so dangerList is already filled when
                // parseSecuUsers ends by sorting it.
                loadSensitivePassengersLocal(flight.getFlightNo(), flight.getFlightDate(), flight.getArrivalCode());
                List<PassengerDBInfo> flightsList = null;
                try {
                    PassengerDBInfoDao userInfoDao = App.getInstance().daoSession.getPassengerDBInfoDao();
                    flightsList = userInfoDao.queryBuilder().where(PassengerDBInfoDao.Properties.FlightNo.eq(flight.getFlightNo()), PassengerDBInfoDao.Properties.FlightDate.eq(flight.getFlightDate()), PassengerDBInfoDao.Properties.Arriveairport.eq(flight.getArrivalCode())).build().list();
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }


                // With no cached row, parseSecuUsers receives an empty string, keeps secuUsers as
                // it was and only sorts; otherwise the JSON content of the first matching row is
                // parsed into secuUsers.
                if (flightsList != null && flightsList.size() == 0) {
                    parseSecuUsers("");
                } else {
                    String json = flightsList.get(0).getContent();
                    parseSecuUsers(json);
                }

                // Privacy views are updated after both loads so the arrival-time check can hide
                // whatever was just filled in.
                updatePrivacyViews();
                mSrvFlightDanger.finishRefresh();
                mSrlSeatView.finishRefresh();
            } else {
                ((MainActivity) getActivity()).showNoFlightState();
                dangerList.clear();

            }
            passengerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据风险旅客展示服务时长更新旅客信息相关控件
     */
    private void updatePrivacyViews() {
        // Users with the SENSITIVE_ADMIN role skip the time limit and only have the tips banner
        // handled; every other role is checked against the display window.
        if (!"SENSITIVE_ADMIN".equals(loginUser.getData().getRole())) {

            //获得风险旅客展示服务时间长度，判断是否过期
            Long timeLength = SharedPreferencesManager.build().getLong("service_time_length");
            String arriveTime = "";
            // Without a leg id there is no flight record to read an arrival time from, so the
            // views keep their current visibility.
            if (!TextUtils.isEmpty(flight.getMmLegId())) {
                List<FlightNewDBInfo> flightNews = App.getInstance().daoSession.getFlightNewDBInfoDao()
                        .queryBuilder().where(FlightNewDBInfoDao.Properties.Mmid.eq(flight.getMmLegId())).build().list();
                String flight_data = "";
                if (flightNews.size() != 0) {
                    flight_data = flightNews.get(0).getData();
                    try {
                        String jsonData = AESUtil.decrypt(flight_data, "YOUR_AES_KEY");
                        Type type = new TypeToken<FlightInfoNew>() {
                        }.getType();

                        Gson gson = new Gson();
                        FlightInfoNew flightInfoNew = (FlightInfoNew) NBSGsonInstrumentation.fromJson(gson, jsonData, type);
                        // The arrival time is chosen from the first flight entry: real arrival
                        // when the status is "Arrival", estimated arrival when the flight is not
                        // marked "Delay", and none for a delayed flight that has not arrived.
                        if (TextUtils.equals(flightInfoNew.getArray().get(0).getFlightCurrent().getFlightOprtStatus(), "Arrival")) {
                            arriveTime = flightInfoNew.getArray().get(0).getFlightCurrent().getRealArrTime();
                        } else if (!TextUtils.equals(flightInfoNew.getArray().get(0).getFlightCurrent().getFlightCon(), "Delay")) {
                            arriveTime = flightInfoNew.getArray().get(0).getFlightCurrent().getEstArrTime();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "initData: " + e.getMessage());
                    }
                }
                // An empty arrival time always leaves the data visible; otherwise, once the value
                // returned for arrival time and now reaches timeLength, the list, sort controls,
                // seat view and tips are hidden and only the privacy tip shows.
                if (!TextUtils.isEmpty(arriveTime)
                        && DateUtil.compareTimeForLengthMin(arriveTime, DateUtil.getTheCurrentTimeLocal()) >= timeLength) {
                    mSrvFlightDanger.setVisibility(View.GONE);
                    mTvSortType.setVisibility(View.GONE);
                    mBtnSortType.setVisibility(View.GONE);
                    mSvSeat.setVisibility(View.GONE);
                    mTvPrivacyTip.setVisibility(View.VISIBLE);
                    mBtnShowSeatDanger.setVisibility(View.GONE);
                    mTvPassengerTips.setVisibility(View.GONE);
                } else {
                    mSrvFlightDanger.setVisibility(View.VISIBLE);
                    mTvSortType.setVisibility(View.VISIBLE);
                    mBtnSortType.setVisibility(View.VISIBLE);
                    mTvPrivacyTip.setVisibility(View.GONE);
                    mBtnShowSeatDanger.setVisibility(View.VISIBLE);
                    // The tips banner stays hidden for good once it was tapped, because tapping it
                    // stores "DISMISS" under PASSENGER_TIPS.
                    if (!TextUtils.equals("DISMISS", SharedPreferencesManager.build().get(Constant.PASSENGER_TIPS))) {
                        mTvPassengerTips.setVisibility(View.VISIBLE);
                    } else {
                        mTvPassengerTips.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (!TextUtils.equals("DISMISS", SharedPreferencesManager.build().get(Constant.PASSENGER_TIPS))) {
                mTvPassengerTips.setVisibility(View.VISIBLE);
            } else {
                mTvPassengerTips.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 完善飞机机型名称
     */
    private void normalizeAircraftType() {
        // Rewrites the short type code to the seat-layout name used as the asset path and the
        // FlightSeatView type; for example "A320" becomes "A320815036", an unlisted non-empty code
        // is kept, and codes mapped to an empty string are resolved by tail number below.
        if (TextUtils.equals(flight.getAcTypeCode(), "A319"))
            flight.setAcTypeCode("A319811439");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A320"))
            flight.setAcTypeCode("A320815036");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A320NEO"))
            flight.setAcTypeCode("A32120155");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A323"))
            flight.setAcTypeCode("A3211216657");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A325"))
            flight.setAcTypeCode("A3211217041");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A330-200"))
            flight.setAcTypeCode("CES04A332");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A330-300"))
            flight.setAcTypeCode("CES03A333");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A33E"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A33H"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A33L"))
            flight.setAcTypeCode("A3303432");
        else if (TextUtils.equals(flight.getAcTypeCode(), "A350-900"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-700"))
            flight.setAcTypeCode("B737700812641");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-700S"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-800"))
            flight.setAcTypeCode("B7378008156");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-800C"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-800E"))
            flight.setAcTypeCode("B7378008162");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-800H"))
            flight.setAcTypeCode("B73780012150");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-800L"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-800U"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B737-800V"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B73M"))
            flight.setAcTypeCode("");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B777-300"))
            flight.setAcTypeCode("B777300er");
        else if (TextUtils.equals(flight.getAcTypeCode(), "B787-9"))
            flight.setAcTypeCode("B8713797F50");
        // Both an empty code from the table above and a code that arrived empty fall through to
        // the tail-number lookup.
        if (TextUtils.isEmpty(flight.getAcTypeCode())){
            mapAircraftTypeByAcNo();
        }
    }

    /**
     * 根据机尾号 匹配对应机型
     */
    private void mapAircraftTypeByAcNo() {
        // A LinkedHashMap keeps insertion order, so the lists are scanned in the order they are
        // put below, and that order decides duplicate tail numbers.
        LinkedHashMap<String, String[]> maps = new LinkedHashMap<String, String[]>();
        maps.put("A319811439", new String[]{"B2217", "B2333", "B6167", "B6172", "B6217", "B6218", "B6423", "B6428", "B6429", "B6231", "B6431", "B6432"});
        maps.put("A319811441", new String[]{"B6427", "B6430", "B6439", "B6446", "B6450", "B6457", "B6452", "B6456", "B6458", "B6462", "B6459", "B6460", "B6461", "B6463", "B6465", "B6466", "B6472", "B6470", "B6469", "B6471", "B6476", "B6477", "B8017", "B8379", "B8390"});
        maps.put("A320815036", new String[]{"B2207", "B2208", "B2209", "B2219", "B2220", "B2221", "B2228", "B2229", "B2230", "B2335", "B2336", "B2337", "B2338", "B2398", "B2410", "B2411", "B2412", "B2413", "B2415", "B6001", "B6002", "B6003", "B6005", "B6006", "B6007", "B6008", "B6009", "B6010", "B6011", "B6012", "B6013", "B6261", "B6262", "B6333", "B6335", "B6370", "B6371", "B2207", "B2213", "B2356", "B2357", "B2358", "B2359", "B2372", "B2375", "B2378"});
        maps.put("A320815038", new String[]{"B6346","B6372","B6373","B6375","B6376","B6399","B6558","B6559",
                "B6560","B6585","B6586","B6587","B6600","B6601","B6616","B6617","B6635","B6636","B6637","B6638",
                "B6639","B6671","B6672","B6673","B6693","B6695","B6696","B6713","B6715","B6716","B6875","B6876",
                "B6877","B6929","B6930","B6950","B6951","B9900","B9901","B9902","B9921","B9945","B9972","B9975",
                "B9973","B1815","B1835","B1859","B1863","B1607","B1608","B1636","B1641","B1655","B1678","B8228",
                "B8018","B8111","B8237","B8119","B8276","B8222","B8281","B8498","B8497","B6756","B6757","B6758",
                "B6759","B6760","B6796","B6797","B6798","B6799","B6801","B6802","B6803","B6805","B6829","B6830",
                "B6831","B6832","B6870","B6871","B6872","B6873","B6878","B6879","B6880","B6890","B6891","B6892",
                "B6893","B6928","B9927","B9950","B9941","B9942","B9946","B9943","B9970","B1836","B1860","B1862",
                "B1865","B1861","B1612","B1610","B1611","B1609","B1613","B1635","B8227","B8229","B8392","B8391",
                "B8395","B8393","B8556","B8496","B8557","B8558","B8973"});
        maps.put("A32120155", new String[]{"B2290","B2292","B2289","B2291","B6368","B6369","B2420","B6330","B6366","B6331","B6329","B6332","B6367","B6345","B2419"});
        maps.put("A3211216657", new String[]{"B6591","B6592","B6642","B6643","B6668","B6753","B6755","B6923","B6925","B6926"});
        maps.put("A320815041", new String[]{"B6927","B6886","B9903","B9905","B9906","B9907","B9947","B9971","B1812","B1813","B1837","B1838","B1858","B1615","B1640","B1679","B1680","B8232","B8230","B8163","B8165","B8167","B8172","B8396","B8397","B8398","B8405","B8406","B8559","B8570","B8571","B8572","B8573","B8575","B8576","B8653","B8648","B8649","B8650","B8651","B8652","B8976"});
        maps.put("CES04A332", new String[]{"B6082","B6099","B6121","B6122","B6123"});
        maps.put("CES03A333", new String[]{"B6083","B6085","B6095","B6096","B6097","B6100","B6119","B6120","B6125","B6126","B6127","B6128","B6129","B6506","B6507",
                "B5953","B5969","B5976","B6096","B6097","B6127"});
        maps.put("CES05A332outB6543B5902B5903",new String[]{"B6537","B6538","B6545","B6546","B5908","B5920",
                "B5921","B5926","B5930","B5931","B5936","B5937","B5938","B6545","B6546"});
        maps.put("CES05A332B6543B5902B5903",new String[]{"B5902","B5903","B6543"});
        maps.put("CES06A332",new String[]{"B5941","B5942","B5943","B5949","B5952","B5961","B5962","B5968","B5973","B5975","B8231","B8226"});
        maps.put("B73780012150", new String[]{"B1933","B1965","B1981","B1703","B5689","B1722","B1723","B1772","B1789","B1773","B1790","B1515","B1791","B1775","B1792","B6143","B1513","B6146","B6147","B6148","B6249","B7375","B7376","B7590","B7591","B7393","B7966","B7875","B7876","B1536","B7600","B1537","B7599","B1535","B7592","B7589","B5799","B1900","B1948","B1967","B1968","B1720","B1721","B1740","B1741","B1742","B1512","B6107","B6108","B6698","B6993"});
        maps.put("B7377000140", new String[]{"B2502", "B2503", "B2639", "B2640"});
        maps.put("B73780020138", new String[]{"B5085", "B5086", "B5087", "B5100", "B5101", "B5492", "B5493"});
        maps.put("B7378008162",new String[]{"B5199","B5472","B5473","B5475","B5501","B5516","B5517","B5530","B5515","B5527","B5647","B5683","B5589","B5701","B5731","B5756","B5779","B5795","B5796","B5780","B1908","B1910","B5857","B5858","B1907","B1961","B1702","B1788","B6017","B6145","B7031","B6166","B6149","B7170","B7301","B5839","B5840","B5838","B5546","B5549","B5548","B5550","B5576","B5691","B5692","B1949","B5703","B5705","B5722","B7632","B7861","B7633","B7396","B7397","B7635","B7862","B7637","B7636","B7863","B7638","B6866"});
        maps.put("B737700812638", new String[]{"B5054","B5074","B5084","B5093","B5094","B5095","B5096","B5097","B5225","B5231","B5242","B5243","B5245","B5255","B5256","B5259","B5263","B5265","B5267","B5270","B5271","B2682","B5257","B5258","B5276","B5282","B5293",
                "B5295","B5802","B5807","B5809","B5819","B5820","B5815","B5822","B5816","B5821","B5817","B5828","B6141","B6142"});
        maps.put("B767300er", new String[]{"B2500", "B2566"});
        maps.put("B767300", new String[]{"B5546","B5549","B5548","B5550","B5576","B5691","B5692","B1949","B5703","B5705","B5722","B7632","B7861","B7633","B7396","B7397"});
        maps.put("B777300er",new String[]{"B2001","B2002","B2003","B2005","B2020","B2021","B2022","B2023","B2025","B7343","B7347","B7369","B7368","B7349","B7365","B7367","B2500","B2566"});
        maps.put("B737700812641", new String[]{"B5808", "B5826","B5827","B5298"});
        maps.put("B7377008120", new String[]{"B2913", "B2577", "B5260", "B5261", "B5269", "B5801"});
        maps.put("B7378008156",new String[]{"B2167","B2168","B2686","B5130","B5131","B5132","B5140","B5142","B5145","B5185","B5320","B5370","B5368","B2688","B5076",
                "B5077","B5315","B5316","B5393","B5395","B5369","B5396","B5461","B5460","B5523","B5545","B5610","B5730","B5832","B5833","B5831","B1901"});

        // The break leaves only the inner loop, so the scan goes on through later keys and a tail
        // number listed under several keys gets the last one: "B2500" is under "B767300er" and
        // then "B777300er", so it ends as "B777300er". With no match the code stays empty.
        for (Map.Entry<String, String[]> entry : maps.entrySet()) {
            String key = entry.getKey();
            String[] value = entry.getValue();
            for (String str : value) {
                if (TextUtils.equals(str, flight.getAcNo())) {
                    flight.setAcTypeCode(key);
                    break;
                }
            }
        }

    }

    /**
     * 读取本地缓存的风险旅客
     */
    private void loadSensitivePassengersLocal(String flightNo, String flightDate, String destAirport) {
        // The list is cleared first so a flight without a cached row shows no flagged passengers
        // instead of the previous ones.
        dangerList.clear();
        SensitivePassengerDBInfoDao userInfoDao = App.getInstance().daoSession.getSensitivePassengerDBInfoDao();

        // Cached rows are keyed by flight date, flight number and destination airport, the same
        // three fields every save in this class uses; only the first matching row is read.
        List<SensitivePassengerDBInfo> flightsList = userInfoDao.queryBuilder().where(SensitivePassengerDBInfoDao.Properties.FlightDate.eq(flightDate), SensitivePassengerDBInfoDao.Properties.FlightNo.eq(flightNo), SensitivePassengerDBInfoDao.Properties.DestAirportCd.eq(destAirport)).build().list();
        if (flightsList.size() != 0) {
            Gson gson = new Gson();
            Type type = new TypeToken<DangerUserInfo>() {
            }.getType();

            String json = flightsList.get(0).getContent();
            dangerInfo = (DangerUserInfo) NBSGsonInstrumentation.fromJson(gson, json, type);
            // A null data list leaves dangerInfo with null data; addPassengerToDanger and
            // queryRiskPassengers replace it with an empty list before adding.
            if (dangerInfo.getData() != null) {
                dangerList.addAll(dangerInfo.getData());
            }
        } else {
            // With nothing cached, an empty model is set up so later merges have a data list to
            // append to.
            dangerInfo = new DangerUserInfo();
            List<DangerUserInfo.DataBean> dataBeanList = new ArrayList<>();
            dangerInfo.setData(dataBeanList);
            dangerList.addAll(dangerInfo.getData());
        }
    }

    /**
     * 分别设置风险旅客列表以及座位图的刷新相关配置
     */
    private void initRefreshLayouts() {
        // The flight is read from the intent here as well, so the refresh listeners see it even
        // before loadPassengers runs.
        Bundle bundle = mActivity.getIntent().getExtras();
        flight = (FlightDBInfo) bundle.getSerializable("flightInfo");

        mCbFirst.setVisibility(View.GONE);
        mCbSecond.setVisibility(View.GONE);
        mCbLast.setVisibility(View.GONE);

        passengerRefreshHeader = new ClassicsHeader(mContext);
        mSrvFlightDanger.setRefreshHeader(passengerRefreshHeader);
        mSrvFlightDanger.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The row highlight is cleared because the list is about to be refilled and the
                // old index may point at another passenger.
                checkedIndex = -1;
                loadingPopup.showAtLocation(mRlPassenger, -2, mRlPassenger.getWidth() / 2 + 500, mRlPassenger.getHeight() / 2 + 100);
                // Refreshing is refused when the offline preference is "true" or getOfflineOrNoNet
                // reports no network; the pull is finished and a reconnect toast is shown.
                boolean isOffLine = IsNetAvailableUtils.getOfflineOrNoNet("true".equals(SharedPreferencesManager.build().get("isOffline")));
                if (!isOffLine) {
                    // The "update_record" preference is reset to "0" at the start of every online
                    // refresh.
                    SharedPreferencesManager.build().set("update_record", "0");
                    if (flight == null) {
                        ToastUtil.shortShow(getString(R.string.empty_flight_data));
                        mSrvFlightDanger.finishRefresh();
                    } else {
                        passengerAdapter.notifyDataSetChanged();
                        // Starts the request chain with the flight's date, route, carrier and
                        // number; the baggage step at the end finishes both pulls and dismisses
                        // the loading popup.
                        queryRiskPassengers(flight.getFlightDate(), flight.getDepartCode(), flight.getArrivalCode(), flight.getCarrier(), flight.getFlightNo());
                    }

                } else {
                    ToastUtil.shortShow(getString(R.string.plz_reconnect_refresh_passenger_data));
                    mSrvFlightDanger.finishRefresh();
                }
            }
        });

        seatRefreshHeader = new ClassicsHeader(mContext);
        mSrlSeatView.setRefreshHeader(seatRefreshHeader);
        // Same flow as the list pull, except refreshingSeat is set first so parseSecuUsers
        // rebuilds the seat view when the new seat data arrives.
        mSrlSeatView.setOnRefreshListener(refreshlayout -> {
            refreshingSeat = true;
            checkedIndex = -1;
            loadingPopup.showAtLocation(mRlPassenger, -2, mRlPassenger.getWidth() / 2 + 500, mRlPassenger.getHeight() / 2 + 100);
            boolean isOffLine = IsNetAvailableUtils.getOfflineOrNoNet("true".equals(SharedPreferencesManager.build().get("isOffline")));
            if (!isOffLine) {
                SharedPreferencesManager.build().set("update_record", "0");
                if (flight == null) {
                    ToastUtil.shortShow(getString(R.string.empty_flight_data));
                    mSrlSeatView.finishRefresh();
                } else {
                    passengerAdapter.notifyDataSetChanged();
                    queryRiskPassengers(flight.getFlightDate(), flight.getDepartCode(), flight.getArrivalCode(), flight.getCarrier(), flight.getFlightNo());
                }

            } else {
                ToastUtil.shortShow(getString(R.string.plz_reconnect_refresh_passenger_data));
                mSrlSeatView.finishRefresh();
            }
        });

    }

    /**
     * 初始化风险旅客列表视图
     */
    private void initPassengerList() {
        // Switches to the list view and resets selection state; the popup is dropped so the next
        // long-press builds a new one.
        mRlPassenger.setVisibility(View.VISIBLE);
        passengerPopup = null;
        // The flag of the previously highlighted row is cleared before the index is reset,
        // otherwise that row would stay marked.
        if (checkedIndex != -1 && dangerList.size() != 0) {
            dangerList.get(checkedIndex).setIschecked(false);
        }
        checkedIndex = -1;
        selectedPerson = null;
        if (mRlPassenger != null) {
            // The background watermark shows the account user name, the stored "userName"
            // preference and the user code, separated by two spaces; the seat map uses the same
            // text.
            mRlPassenger.setBackground(new WaterMarkBg(loginUser.getData().getUserName() + "  " + SharedPreferencesManager.build().get("userName") + "  " + loginUser.getData().getUserCode()));
        }
        mRlSeat.setVisibility(View.GONE);
        // A new adapter is made on each call, but on the same dangerList instance, so refills
        // elsewhere still reach it.
        passengerAdapter = new DangerAdapter(dangerList);
        mRvFly.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvFly.setAdapter(passengerAdapter);
        // A tap keeps a single highlighted row: the old row's flag is cleared, the new one is set
        // and the list redraws.
        passengerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (checkedIndex != position) {
                if (checkedIndex >= 0) {
                    dangerList.get(checkedIndex).setIschecked(false);
                }
            }
            checkedIndex = position;
            dangerList.get(checkedIndex).setIschecked(true);
            passengerAdapter.notifyDataSetChanged();
        });

        // A long-press highlights the row the same way, then finds or builds the matching seat
        // passenger and toggles the details popup.
        passengerAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            //更新列表选中状态
            if (checkedIndex != position) {
                if (checkedIndex >= 0) {
                    dangerList.get(checkedIndex).setIschecked(false);
                }
            }
            checkedIndex = position;
            dangerList.get(checkedIndex).setIschecked(true);
            passengerAdapter.notifyDataSetChanged();

            // The seat passenger is found by registration number equal to the row's certificate
            // number; the first match in secuUsers wins.
            String registrationnumber = dangerList.get(position).getCertificateNum();
            PersonBean selected = null;
            if (secuUsers != null && secuUsers.getPerson() != null && secuUsers.getPerson().size() != 0) {
                for (int i = 0; i < secuUsers.getPerson().size(); i++) {
                    //证件号一致的座位旅客即为当前旅客
                    if (TextUtils.equals(secuUsers.getPerson().get(i).getRegistrationnumber(), registrationnumber)) {
                        selected = secuUsers.getPerson().get(i);
                        break;
                    }
                }
            }

            // With no seat match, a PersonBean is built from the list row so the popup can still
            // show name, sex, nationality and risk codes without seat data.
            if (selected == null) {
                selected = new PersonBean();
                if (!TextUtils.isEmpty(dangerList.get(position).getCertificateNum())) {
                    // A valid 18-digit ID card sets the nationality to the china string; the other
                    // branch reads the nationality of the newly built bean.
                    if (IdCardUtil.validateIdCard18(dangerList.get(position).getCertificateNum())) {
                        selected.setNational(getString(R.string.china));
                    } else if (!TextUtils.isEmpty(selected.getNationality()) && selected.getNationality().length() == 3) {
                        selected.setNational(Nationality.getCountryStr(selected.getNationality()));
                    }
                    selected.setRegistrationnumber(dangerList.get(position).getCertificateNum());
                }
                if (!TextUtils.isEmpty(dangerList.get(position).getName())) {
                    selected.setFullname(dangerList.get(position).getName());
                }
                // "男" and "女" are turned into the gender codes "1001000001" and "1001000002", the
                // same pairing used by parseSecuUsers and addPassengerToDanger.
                if (TextUtils.equals(dangerList.get(position).getSex(), "男")) {
                    selected.setGender("1001000001");
                } else if (TextUtils.equals(dangerList.get(position).getSex(), "女")) {
                    selected.setGender("1001000002");
                }

                if (!TextUtils.isEmpty(dangerList.get(position).getPersonType())) {
                    selected.setPersonType(dangerList.get(position).getPersonType());
                }
                if (!TextUtils.isEmpty(dangerList.get(position).getHcbdjgdm())) {
                    // Risk codes are comma separated; one-character codes get an ideographic space
                    // and all codes are joined with one, so "A,BC" becomes "A" plus two
                    // ideographic spaces plus "BC". trim only strips characters up to U+0020, so
                    // ideographic spaces remain.
                    String[] ss = dangerList.get(position).getHcbdjgdm().split(",");
                    String hcbdjgdm = "";
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i].length() == 1) {
                            ss[i] = ss[i] + "　";
                        }
                        if (i != ss.length - 1) {
                            hcbdjgdm = hcbdjgdm + ss[i] + "　";
                        } else {
                            hcbdjgdm = hcbdjgdm + ss[i];
                        }
                    }
                    selected.setHcbdjgdm(hcbdjgdm.trim());
                } else {
                    selected.setHcbdjgdm("");
                }
            }
            if (selected != null) {
                // A long-press while the popup is showing just closes it; otherwise the popup is
                // rebuilt when none exists yet or the registration number differs, and then shown.
                if (passengerPopup != null && passengerPopup.isShowing()) {
                    passengerPopup.dismiss();
                } else {
                    if (passengerPopup == null || !selectedPerson.getRegistrationnumber().equals(selected.getRegistrationnumber())) {
                        showPassengerPopup(selected);
                        selectedPerson = selected;
                    }
                    int[] pos = new int[2];
                    view.getLocationOnScreen(pos);
                    // Rows in the lower half of the screen get the popup placed 210 dp above the
                    // row's top, other rows get it just below the row, horizontally starting at
                    // mid-screen.
                    if (pos[1] > Util.getScreenHeight(mContext) / 2) {
                        passengerPopup.showAtLocation(view, Gravity.NO_GRAVITY, Util.getScreenWidth(mContext) / 2, pos[1] - Util.dip2px(210));
                    } else {
                        passengerPopup.showAtLocation(view, Gravity.NO_GRAVITY, Util.getScreenWidth(mContext) / 2, pos[1] + view.getHeight());
                    }
                }
            } else {
                ToastUtil.shortShow(getString(R.string.empty_passenger_data));
            }

            // Returns false, so the long-press is not reported as consumed to the adapter.
            return false;
        });
        passengerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Kept as a field of the listener and replaced on each event-count tap, so every tap
            // gets a fresh adapter on the shared eventList.
            SafeEventAdapter eventAdapter;

            @SuppressLint("SetTextI18n")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the event count fills the detail header and, when the row carries
                    // safety-event data, replaces the flagged list with that passenger's event
                    // list.
                    case R.id.ll_event_num:
                        eventAdapter = null;
                        eventList.clear();
                        DangerUserInfo.DataBean bean = dangerList.get(position);
                        showPassengerDetail(bean);
                        if (bean.getSafeEvent() != null) {
                            mTvEventNum.setText("" + bean.getSafeEvent().getEventCount());
                            List<EventDetailListBean> eventDetailList = bean.getSafeEvent().getEventDetailList();
                            // eventList is cleared above before this addAll, so only this
                            // passenger's events are listed.
                            eventList.addAll(eventDetailList);
                            eventAdapter = new SafeEventAdapter(eventList);
                            mRvPassengerEvent.setLayoutManager(new LinearLayoutManager(mContext));
                            mRvPassengerEvent.setAdapter(eventAdapter);
                            eventAdapter.notifyDataSetChanged();

                            // Hides the list and sort controls and turns the show-seat button into
                            // a back button; inEventView tells onViewClicked to undo this on the
                            // next tap.
                            mSrvFlightDanger.setVisibility(View.GONE);
                            mLlPassengerEvent.setVisibility(View.VISIBLE);
                            mBtnShowSeatDanger.setText(R.string.back);
                            mBtnShowSeatDanger.setVisibility(View.VISIBLE);
                            mTvSortType.setVisibility(View.GONE);
                            mBtnSortType.setVisibility(View.GONE);
                            inEventView = true;
                        } else {
                            ToastUtil.shortShow(getString(R.string.passenger_without_event_data));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 填充风险旅客详细信息
     */
    private void showPassengerDetail(DangerUserInfo.DataBean bean) {
        //显示风险旅客详细信息
        if (!TextUtils.isEmpty(bean.getSeatNo())) {
            // Every field falls back to an empty string so values from the previously shown
            // passenger do not remain.
            mTvSeatNo.setText(bean.getSeatNo());
        } else {
            mTvSeatNo.setText("");
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            StringBuilder builder = new StringBuilder(bean.getName());
            if (builder.length() > 1) {
                if (StringUtil.isChinese(builder.charAt(0))) {
                    builder.replace(1, builder.length(), "*").toString();
                } else
                    builder.replace(1, builder.length() - 1, "*").toString();
            } else
                builder.toString();
            // The name is shown as stored in the row.
            mTvName.setText(bean.getName());
        } else {
            mTvName.setText("");
        }

        if (!TextUtils.isEmpty(bean.getSex())) {
            mTvSex.setText(bean.getSex());
        } else {
            mTvSex.setText("");
        }
        if (!TextUtils.isEmpty(bean.getHcbdjgdm())) {
            mTvDangerType.setText(bean.getHcbdjgdm());
        } else {
            mTvDangerType.setText("");
        }
        if (!TextUtils.isEmpty(bean.getBirthdate())) {
            mTvBirth.setText(bean.getBirthdate());
        } else {
            mTvBirth.setText("");
        }
        if (!TextUtils.isEmpty(bean.getEthnicgroup())) {
            mTvNation.setText(bean.getEthnicgroup());
        } else {
            mTvNation.setText("");
        }
        if (!TextUtils.isEmpty(bean.getNationality())) {
            mTvNationality.setText(bean.getNationality());
        } else {
            mTvNationality.setText("");
        }
        // Risk colours are stored as comma-separated "code@colour" pairs; only the first pair is
        // used, so "A@#FF0000,B@#00FF00" paints "#FF0000", and a pair without "@" clears the
        // background.
        if (!TextUtils.isEmpty(bean.getRiskTypeCodeColor())) {
            String riskColor[] = bean.getRiskTypeCodeColor().split(",");
            if (riskColor.length != 0) {
                String typeColor[] = riskColor[0].split("@");
                if (typeColor.length > 1) {
                    String color = typeColor[1];
                    mIvDangerType.setBackgroundColor(Color.parseColor(color));
                } else {
                    mIvDangerType.setBackgroundResource(0);
                }
            } else {
                mIvDangerType.setBackgroundResource(0);
            }
        } else {
            mIvDangerType.setBackgroundResource(0);
        }
    }

    /**
     * 加载座位视图
     */
    private void showSeatMap() {
        // Does nothing until both seat views are bound; it then hides the list, shows the seat
        // panel with the same watermark and builds a new seat view.
        if (mRlSeat != null && mSvSeat != null) {
            mRlPassenger.setVisibility(View.GONE);
            mRlSeat.setVisibility(View.VISIBLE);
            if (mRlSeat != null) {
                mRlSeat.setBackground(new WaterMarkBg(loginUser.getData().getUserName() + "  " + SharedPreferencesManager.build().get("userName") + "  " + loginUser.getData().getUserCode()));
            }
            // Old seat views are removed so repeated calls never stack several maps in the
            // ScrollView.
            mSvSeat.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            int mSeatBarWidth = mIvSeatBar.getWidth();
            Log.d(TAG, "width" + mSeatBarWidth);
            // The seat view is built from the normalized type code, the current secuUsers and
            // seatCallback, which handles taps on seats.
            seatView = new FlightSeatView(mContext, flight.getAcTypeCode(), secuUsers, seatCallback);
            seatView.setGravity(Gravity.CENTER_HORIZONTAL);
            seatView.setLayoutParams(params);
            // The view is added in a posted runnable, so it is attached only after the current UI
            // pass.
            mSvSeat.post(() -> {
                mSvSeat.addView(seatView);
            });
            // measure(0, 0) passes an unspecified size spec, giving natural widths before layout;
            // the bar's minimum and maximum width are then set to the seat view's width so the bar
            // matches the map.
            mIvSeatBar.measure(0,  0);
            seatView.measure(0,0);
            if (mIvSeatBar.getMeasuredWidth()<seatView.getMeasuredWidth()){
                mIvSeatBar.setMinimumWidth(seatView.getMeasuredWidth());
                mIvSeatBar.setMaxWidth(seatView.getMeasuredWidth());
            }else {
                mIvSeatBar.setMinimumWidth(seatView.getMeasuredWidth());
                mIvSeatBar.setMaxWidth(seatView.getMeasuredWidth());
            }
        }
    }


    /**
     * 解析座位旅客数据并刷新视图
     */
    private void parseSecuUsers(String result) {
        // An empty string skips parsing and leaves secuUsers unchanged, but the list is still
        // sorted at the end.
        if (!TextUtils.isEmpty(result)) {
            Type type = new TypeToken<SecuUsersInfo>() {
            }.getType();

            Gson gson = new Gson();
            secuUsers = (SecuUsersInfo) NBSGsonInstrumentation.fromJson(gson, result, type);
            // A null result or a null passenger list returns before sorting and before the refresh
            // is finished; secuUsers already holds the parsed value.
            if (secuUsers == null || secuUsers.getPerson() == null) {
                return;
            }
            //对secuUsers中的旅客性别信息进行统一
            for (PersonBean personBean : secuUsers.getPerson()) {
                if (IdCardUtil.validateIdCard18(personBean.getRegistrationnumber())) {
                    if (TextUtils.equals(IdCardUtil.getGenderByIdCard(personBean.getRegistrationnumber()), "男")) {
                        personBean.setGender("1001000001");
                    } else {
                        personBean.setGender("1001000002");
                    }
                }
            }

            passengerAdapter.notifyDataSetChanged();
            if (mSrvFlightDanger != null && mSrvFlightDanger.isRefreshing()) {
                mSrvFlightDanger.finishRefresh();
            }
            // The seat view is rebuilt only for refreshes started from the seat map or the refresh
            // dialog; refreshSeatView then clears the flag.
            if (refreshingSeat) {
                refreshSeatView();
            }

        }
        // The list is re-sorted by the current sort type after every load, including the
        // empty-string case.
        applySortType();
    }

    /**
     * 将不在风险旅客列表中的座位旅客加入列表
     */
    private void addPassengerToDanger(PersonBean personBean) {
        // Converts a seat passenger that matched no flagged entry into a list row; it is appended
        // to dangerInfo's data, and handlePassengerResponse copies that data into dangerList
        // afterwards.
        DangerUserInfo.DataBean bean = new DangerUserInfo.DataBean();
        bean.setSeatNo(personBean.getSeatnumber());
        bean.setName(personBean.getFullname());
        bean.setCertificateNum(personBean.getRegistrationnumber());
        bean.setBirthdate(personBean.getBirthdate());
        if (personBean.getSafeEvent() != null) {
            bean.setSafeEvent(personBean.getSafeEvent());
        }
        String group = personBean.getGroup();
        if (!TextUtils.isEmpty(group)) {
            bean.setEthnicgroup(group);
        } else {
            bean.setEthnicgroup("");
        }
        if (!TextUtils.isEmpty(personBean.getCompartment())) {
            bean.setCompartment(personBean.getCompartment());
        }
        if (!TextUtils.isEmpty(personBean.getClazz())) {
            bean.setClazz(personBean.getClazz());
        }
        // Gender codes are turned back into "女" and "男"; any other or empty code gives an empty
        // sex.
        String sex = personBean.getGender();
        if (!TextUtils.isEmpty(sex) && TextUtils.equals(sex, "1001000002")) {
            bean.setSex("女");
        } else if (TextUtils.equals(sex, "1001000001")) {
            bean.setSex("男");
        } else {
            bean.setSex("");
        }
        String nationality = personBean.getNational();
        if (!TextUtils.isEmpty(nationality)) {
            bean.setNationality(nationality);
        }
        // A missing model or data list is created first so the add below cannot fail.
        if (dangerInfo == null) {
            dangerInfo = new DangerUserInfo();
            dangerInfo.setData(new ArrayList<>());
        } else {
            if (dangerInfo.getData() == null) {
                dangerInfo.setData(new ArrayList<>());
            }
        }
        dangerInfo.getData().add(bean);
    }

    @OnClick({R.id.btn_sort_type, R.id.iv_list, R.id.btn_show_seat_danger, R.id.btn_full_screen, R.id.tv_passenger_tips,R.id.tv_refresh_passenger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the full-screen seat view with the normalized type code and the current seat
            // passengers as a parcelable extra.
            case R.id.btn_full_screen:
                fullScreenOpened = true;
                Intent intent = new Intent(getActivity(), FullSeatViewActivity.class);
                intent.putExtra("acType", flight.getAcTypeCode());
                Bundle bundle = new Bundle();

                bundle.putParcelable("user", secuUsers);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_show_seat_danger:
                // The "seat_type" preference records the last chosen view; restoreSeatOrList reads
                // it, and the list button sets "list_type".
                SharedPreferencesManager.build().set("seat_type", "seat_type");
                if (!inEventView) {
                    TalkingData.userEvent("空保勤务通", "空保勤务通", "风险旅客界面", "展示座位图", mContext);
                    // The seat map is only built when seat passengers exist; otherwise a toast
                    // reports empty seat data.
                    if (secuUsers != null && secuUsers.getPerson() != null && secuUsers.getPerson().size() != 0) {
                        showSeatMap();
                    } else {
                        ToastUtil.shortShow("座位数据为空!");
                    }
                } else {
                    // In event view this button acts as back: the flagged list and sort controls
                    // return and the seat label is restored.
                    mSrvFlightDanger.setVisibility(View.VISIBLE);
                    mLlPassengerEvent.setVisibility(View.GONE);
                    mBtnShowSeatDanger.setText("座位视图");
                    inEventView = false;
                    mTvSortType.setVisibility(View.VISIBLE);
                    mBtnSortType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_sort_type:
                // Toggles the sort popup, placing it just below the button's on-screen position.
                if (!sortPopup.isShowing()) {
                    int[] pos = new int[2];
                    view.getLocationOnScreen(pos);
                    sortPopup.showAtLocation(view, Gravity.NO_GRAVITY, pos[0], pos[1] + view.getHeight());
                } else {
                    sortPopup.dismiss();
                }

                break;
            case R.id.iv_list:
                // Returning to the list is ignored while the seat map is refreshing, so the seat
                // view is not torn down mid-refresh.
                if (!mSrlSeatView.isRefreshing()) {
                    SharedPreferencesManager.build().set("seat_type", "list_type");
                    TalkingData.userEvent("空保勤务通", "空保勤务通", "风险旅客界面", "展示旅客信息列表", mContext);
                    initPassengerList();
                }
                break;
            case R.id.tv_passenger_tips:
                // Stores "DISMISS" so updatePrivacyViews keeps the tips banner hidden on later
                // visits as well.
                SharedPreferencesManager.build().set(Constant.PASSENGER_TIPS, "DISMISS");
                mTvPassengerTips.setVisibility(View.GONE);
                break;
            case R.id.tv_refresh_passenger:
                // Same effect as pulling the list: the listener runs the whole request chain.
                mSrvFlightDanger.autoRefresh();
                break;
        }
    }

    /**
     * Seat-passenger query used while the cabin is not yet closed, keyed by carrier, flight
     * number, departure date-time and departure airport. An empty body and a failure both go on
     * with an empty string, which skips straight to the no-seat whitelist without seat data.
     */
    public void queryTicketPassengers(String departDate) {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "订票数据旅客列表", mContext);
        RetrofitHelper.getInstance().getTicketInfo(flight.getCarrier(), flight.getFlightNo(), departDate, flight.getDepartCode()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String jsonStr = response.body();
                if (!TextUtils.isEmpty(jsonStr)) {
                    handlePassengerResponse(jsonStr);
                } else {
                    handlePassengerResponse("");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                handlePassengerResponse("");
            }
        });
    }


    /**
     * 加载旅客列表数据
     */
    private void queryPassengers() {
        boolean cabinClosed = false;
        // Without a leg id the flight status cannot be read, so the chain stops here: both pulls
        // are finished and the loading popup closes, and no seat passengers are requested.
        if (TextUtils.isEmpty(flight.getMmLegId())) {
            if (mSrvFlightDanger != null) {
                mSrvFlightDanger.finishRefresh();
            }
            if (mSrlSeatView != null) {
                mSrlSeatView.finishRefresh();
            }
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
        } else {
            // The cached flight record for this leg is decrypted to choose the request time and
            // whether the cabin has closed.
            List<FlightNewDBInfo> flightNews = App.getInstance().daoSession.getFlightNewDBInfoDao()
                    .queryBuilder().where(FlightNewDBInfoDao.Properties.Mmid.eq(flight.getMmLegId())).build().list();
            String actualTime = "";
            if (flightNews.size() != 0) {
                try {
                    String jsonData = AESUtil.decrypt(flightNews.get(0).getData(), "YOUR_AES_KEY");
                    Gson gson = new Gson();
                    FlightInfoNew flightInfo = (FlightInfoNew) NBSGsonInstrumentation.fromJson(gson, jsonData, FlightInfoNew.class);
                    String oprtStatues = flightInfo.getArray().get(0).getFlightCurrent().getFlightOprtStatus();
                    // Times are only examined for "Departure" or "Arrival" status; for any other
                    // status cabinClosed stays false and the ticket query is used.
                    if (TextUtils.equals(oprtStatues, "Departure") ||
                            TextUtils.equals(oprtStatues, "Arrival")) {
                        String actCloseCabinTime = flightInfo.getArray().get(0).getFlightCurrent().getActCloseCabinTime();
                        String actualDepartTime = flightInfo.getArray().get(0).getFlightCurrent().getRealDepTime();
                        String estDepart = flightInfo.getArray().get(0).getFlightCurrent().getPlanDepTime();
                        // The request time is the real departure when known, otherwise the planned
                        // departure, both turned into "yyyy-MM-dd HH:mm" text.
                        if (!TextUtils.isEmpty(actualDepartTime)) {
                            actualTime = DateUtil.convertTime2Date(actualDepartTime, "yyyy-MM-dd HH:mm");
                        } else {
                            actualTime = DateUtil.convertTime2Date(estDepart, "yyyy-MM-dd HH:mm");
                        }
                        // The actual cabin-close time is compared with the current local time when
                        // present, otherwise the real departure time is; DateUtil.compareTime's
                        // result becomes cabinClosed.
                        if (!TextUtils.isEmpty(actCloseCabinTime)) {
                            cabinClosed = DateUtil.compareTime(actCloseCabinTime, DateUtil.getTheCurrentTimeLocal());
                        } else {
                            cabinClosed = DateUtil.compareTime(flightInfo.getArray().get(0).getFlightCurrent().getRealDepTime(), DateUtil.getTheCurrentTimeLocal());
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "queryPassengerMassge: " + e.getMessage());
                }
            }
            // If the record is missing, fails to decrypt or has another status, the flight's own
            // planned departure time is used.
            if (TextUtils.isEmpty(actualTime)) {
                actualTime = DateUtil.convertTime2Date(flight.getPlanDepartTime(), "yyyy-MM-dd HH:mm");
            }
            // A closed cabin selects the post-close passenger query, an open one the ticket query;
            // both report back through handlePassengerResponse.
            if (cabinClosed) {
                queryPassengerMassge(actualTime);
            } else {
                queryTicketPassengers(actualTime);
            }
        }

    }

    /**
     * This is the passenger query used once the cabin has closed. An empty body shows a toast
     * and, like a failure, continues the chain with no seat data.
     */
    private void queryPassengerMassge(String actualTime) {
        // The request body is the JSON of the request bean built from the departure time and the
        // flight.
        String jsonStr = buildPassengerMassgeRequest(actualTime);

        Log.d(jsonStr, "queryPassengerMassge: " + jsonStr);
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "旅客信息页查询旅客信息", mContext);
        RetrofitHelper.getInstance().queryPassengerMassge(jsonStr).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String jsonStr = response.body();
                if (!TextUtils.isEmpty(jsonStr)) {
                    handlePassengerResponse(jsonStr);
                } else {
                    ToastUtil.shortShow("旅客接口请求失败,旅客数据暂未更新");
                    handlePassengerResponse("");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                handlePassengerResponse("");
            }
        });
    }

    private void handlePassengerResponse(String jsonStr) {
        SecuUsersInfo secuUsersOrigin = null;
        // With no body the merge is skipped and the chain goes on with null seat data, so the
        // no-seat and baggage steps only touch the flagged list.
        if (TextUtils.isEmpty(jsonStr)) {
            queryNoSeatWhitelist(null);
        } else {
            try {
                //获取到航班旅客信息
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
                // The status is read as an integer; any value other than 0 skips the merge and
                // leaves dangerInfo and dangerList as they were.
                String status = jsonObject.getInt("status") + "";
                if (TextUtils.equals(status, "0")) {
                    String message = jsonObject.getString("message");
                    // The encrypted message is decrypted and escaped quotes are turned back into
                    // quotes, so text like \"name\" becomes "name" before Gson parses it.
                    String json = AESUtil.decrypt(message, "YOUR_AES_KEY");
                    json = json.replace("\\\"", "\"");
                    Type type = new TypeToken<SecuUsersInfo>() {
                    }.getType();

                    Gson gson = new Gson();
                    secuUsersOrigin = (SecuUsersInfo) NBSGsonInstrumentation.fromJson(gson, json, type);
                    for (int i = 0; i < secuUsersOrigin.getPerson().size(); i++) {
                        //重新修改下座位旅客信息中的国家名称
                        PersonBean person = secuUsersOrigin.getPerson().get(i);
                        // Nationality: an empty or three-letter code becomes the China name for a
                        // valid 18-digit ID card, or the country looked up by Nationality for a
                        // three-letter code; other codes go through InterCkinSrvMap.
                        if (TextUtils.isEmpty(person.getNationality()) || person.getNationality().length() == 3) {
                            if (IdCardUtil.validateIdCard18(person.getRegistrationnumber())) {
                                person.setNational("中国");
                            } else if (!TextUtils.isEmpty(person.getNationality()) && person.getNationality().length() == 3) {
                                person.setNational(Nationality.getCountryStr(person.getNationality()));
                            }
                        } else {
                            person.setNational(InterCkinSrvMap.getCountryNameByValue(person.getNationality()));
                        }

                        //根据身份证号补全生日
                        if (TextUtils.isEmpty(person.getBirthdate())) {
                            if (IdCardUtil.validateIdCard18(person.getRegistrationnumber())) {
                                person.setBirthdate(IdCardUtil.getBirthByIdCard(person.getRegistrationnumber()));
                            }
                        }

                        // A missing gender code is derived from a valid 18-digit ID card, using
                        // the same code pairing as elsewhere; an existing code is never replaced
                        // here.
                        if (TextUtils.isEmpty(person.getGender())) {
                            if (IdCardUtil.validateIdCard18(person.getRegistrationnumber())) {
                                String genderStr = IdCardUtil.getGenderByIdCard(person.getRegistrationnumber());
                                if (TextUtils.equals(genderStr, "男")) {
                                    person.setGender("1001000001");
                                } else if (TextUtils.isEmpty(person.getGender()) && TextUtils.equals(genderStr, "女")) {
                                    person.setGender("1001000002");
                                }
                            }
                        }

                        // The ethnic-group code is mapped to a display name with InterGroupMap; an
                        // empty code becomes an empty string so later copies never carry null.
                        String group = person.getEthnicgroup();
                        if (!TextUtils.isEmpty(group)) {
                            person.setGroup(InterGroupMap.getGroupNameByValue(group));
                        } else {
                            //设置为空
                            person.setGroup("");
                        }

                    }
                    // The count is taken before merging, so entries appended for unmatched seat
                    // passengers are not compared against later seat passengers.
                    int size = 0;
                    if (dangerInfo != null) {
                        if (dangerInfo.getData() != null) {
                            size = dangerInfo.getData().size();
                        }
                    }
                    for (int l = 0; l < secuUsersOrigin.getPerson().size(); l++) {
                        PersonBean bean = secuUsersOrigin.getPerson().get(l);

                        if (size != 0) {
                            // Scans the flagged entries from the end; a match stops the scan, and
                            // reaching index 0 with no match appends the seat passenger. With 3
                            // entries and a match at index 1, index 2 fails, index 1 matches and
                            // the loop breaks.
                            for (int i = size - 1; i >= 0; i--) {
                                DangerUserInfo.DataBean dataBean = dangerInfo.getData().get(i);
                                if (!TextUtils.isEmpty(dataBean.getCertificateNum()) && !TextUtils.isEmpty(bean.getRegistrationnumber()) && bean.getRegistrationnumber().equals(dataBean.getCertificateNum())) {
                                    // On a match, the seat number goes to the list row, the risk
                                    // codes and person type go to the seat passenger, and
                                    // non-empty cabin and class go to the list row.
                                    String hcbdjgdm = dataBean.getHcbdjgdm();
                                    dataBean.setSeatNo(bean.getSeatnumber());
                                    bean.setHcbdjgdm(dataBean.getHcbdjgdm());
                                    if (!TextUtils.isEmpty(dataBean.getPersonType())) {
                                        bean.setPersonType(dataBean.getPersonType());
                                    }
                                    //更新舱位数据
                                    if (!TextUtils.isEmpty(bean.getCompartment())) {
                                        dataBean.setCompartment(bean.getCompartment());
                                    }
                                    if (!TextUtils.isEmpty(bean.getClazz())) {
                                        dataBean.setClazz(bean.getClazz());
                                    }

                                    // The seat colour is the colour of the first "code@colour"
                                    // pair; missing pairs set it to empty, while an empty colour
                                    // after "@" keeps the previous value.
                                    if (!TextUtils.isEmpty(dataBean.getRiskTypeCodeColor())) {
                                        String resultRiskColor[] = dataBean.getRiskTypeCodeColor().split(",");
                                        if (resultRiskColor.length != 0) {
                                            String colorRiskCode[] = resultRiskColor[0].split("@");
                                            if (colorRiskCode.length > 1) {
                                                String riskColor = colorRiskCode[1];
                                                if (!TextUtils.isEmpty(riskColor)) {
                                                    bean.color = riskColor;
                                                }
                                            } else {
                                                bean.color = "";
                                            }
                                        } else {
                                            bean.color = "";
                                        }
                                    } else {
                                        bean.color = "";
                                    }
                                    //当风险类型不为空时，补全旅客信息
                                    if (!TextUtils.isEmpty(hcbdjgdm)) {
                                        if (TextUtils.isEmpty(dataBean.getBirthdate())) {
                                            dataBean.setBirthdate(bean.getBirthdate());
                                        } else {
                                            if (TextUtils.isEmpty(bean.getBirthdate())) {
                                                bean.setBirthdate(dataBean.getBirthdate());
                                            }
                                        }
                                        String nationality = bean.getNational();
                                        if (!TextUtils.isEmpty(nationality)) {
                                            dataBean.setNationality(nationality);
                                        }
                                        String group = bean.getGroup();
                                        if (!TextUtils.isEmpty(group)) {
                                            dataBean.setEthnicgroup(group);
                                        } else {
                                            dataBean.setEthnicgroup("");
                                        }
                                    }
                                    break;
                                } else {
                                    if (i == 0) {
                                        addPassengerToDanger(bean);
                                    }
                                }
                            }
                        } else {
                            // With no flagged entries, every seat passenger is appended, so the
                            // list then shows the whole flight.
                            addPassengerToDanger(bean);
                        }
                    }
                    // dangerList is refilled from the merged model so the adapter shows the
                    // matched and appended rows.
                    dangerList.clear();
                    dangerList.addAll(dangerInfo.getData());
                }
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
            // Continues the chain with the merged seat data; it is null when the status was not 0
            // or parsing failed before assignment.
            queryNoSeatWhitelist(secuUsersOrigin);
        }
    }

    private String buildPassengerMassgeRequest(String actualTime) {
        QueryPassengerMassgeRequest massgeRequest = new QueryPassengerMassgeRequest();
        massgeRequest.setFlightdate(actualTime);
        // The flight is the carrier plus the flight number upper-cased with underscores removed,
        // so carrier "XX" and number "12_3a" give "XX123A".
        massgeRequest.setFlight(flight.getCarrier() + flight.getFlightNo().toUpperCase().replace("_", ""));
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String mmLegId = simpleDateFormat.format(currentTime);
        // The sender value is a fixed prefix followed by the current time formatted to the
        // millisecond, so each request carries a different sender.
        massgeRequest.setSender("9001000054|KFQB" + mmLegId);
        massgeRequest.setStype("FFBE");
        massgeRequest.setOuttype("110100000001");
        massgeRequest.setDepartureairport(flight.getDepartCode());
        massgeRequest.setArriveairport(flight.getArrivalCode());
        String jsonStr = massgeRequest.getJson();
        return jsonStr;
    }

    /**
     * 查询无座号无票旅客列表
     */
    private void queryNoSeatWhitelist(SecuUsersInfo secuUsers) {
        // The signature text joins the source, flight date, flight plan id and sign key; its MD5,
        // upper-cased, is sent as the key.
        StringBuffer sb = new StringBuffer();
        String str = sb.append("spFrom=").append("SECUSP")
                .append("&flightDate=" + flight.getFlightDate())
                .append("&flightPlanId=" + flight.getFlightPlanId())
                .append("&key=" + "YOUR_SIGN_KEY").toString();
        String key = StringUtil.md5(str).toUpperCase();

        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "无座位白名单旅客列表", mContext);
        RetrofitHelper.getInstance().queryNoSeatWhitePassengeres("SECUSP", String.valueOf(flight.getFlightPlanId()), flight.getFlightDate(), key).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String respJson = response.body();
                if (!TextUtils.isEmpty(respJson)) {
                    BaseResponse baseResponse = BeanUtils.convertJson2Bean(respJson, BaseResponse.class);
                    if (baseResponse != null && baseResponse.getStatus() == 0) {
                        try {
                            String json = AESUtil.decrypt(baseResponse.getData(), "YOUR_SECU_KEY");
                            // Arrays sent as quoted strings are unwrapped, so "data":"[...]"
                            // becomes "data":[...] and Gson can read it as a list.
                            json = json.replace("\"[", "[").replace("]\"", "]");
                            // This local dangerInfo hides the field, which is why the loops below
                            // write through FlightPassengerFragment.this.dangerInfo.
                            DangerUserInfo dangerInfo = BeanUtils.convertJson2Bean(json, DangerUserInfo.class);

                            // A missing data list throws inside the try and is only logged; the
                            // chain still moves on to baggage below.
                            if (dangerInfo.getData().size() != 0) {
                                List<DangerUserInfo.DataBean> noSeatList = dangerInfo.getData();
                                for (DangerUserInfo.DataBean bean : noSeatList) {
                                    // Every flagged entry with the same certificate number as a
                                    // no-seat record gets person type "W"; the backward loop marks
                                    // all duplicates, not just the first.
                                    for (int i = FlightPassengerFragment.this.dangerInfo.getData().size() - 1; i >= 0; i--) {
                                        if (TextUtils.equals(FlightPassengerFragment.this.dangerInfo.getData().get(i).getCertificateNum(), bean.getCertificateNum())) {
                                            FlightPassengerFragment.this.dangerInfo.getData().get(i).setPersonType("W");
                                        }
                                    }
                                    // The same "W" mark is applied to matching seat passengers
                                    // when seat data exists, so the popup shows it for both views.
                                    if (secuUsers != null && secuUsers.getPerson() != null) {
                                        for (int i = secuUsers.getPerson().size() - 1; i >= 0; i--) {
                                            if (TextUtils.equals(secuUsers.getPerson().get(i).getRegistrationnumber(), bean.getCertificateNum())) {
                                                secuUsers.getPerson().get(i).setPersonType("W");
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "onResponse: " + e.getMessage());
                        }
                    }
                }
                // The chain moves on to baggage whatever the status was, whether decryption
                // failed or the body was empty.
                queryBaggageInfo(secuUsers);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                queryBaggageInfo(secuUsers);
            }
        });
    }

    /**
     * 查询行李信息
     */
    private void queryBaggageInfo(SecuUsersInfo secuUsers) {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "获取航班行李信息", mContext);

        RetrofitHelper.getInstance().queryBaggage(flight.getFlightPlanId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String respJson = response.body();
                // Baggage is merged only when the body is non-empty and seat data exists;
                // otherwise the data is still saved and parsed below.
                if (!TextUtils.isEmpty(respJson) && secuUsers != null && secuUsers.getPerson() != null) {
                    QueryBaggageResponse baggageResponse = BeanUtils.convertJson2Bean(respJson, QueryBaggageResponse.class);
                    // This response reports success through getStatues() == 0, unlike the other
                    // calls, which read a status field.
                    if (baggageResponse != null && baggageResponse.getStatues() == 0 && baggageResponse.getData() != null) {
                        // Each baggage record gives its piece count and weight, as strings, to the
                        // first seat passenger with the same ID number.
                        for (QueryBaggageResponse.DataBean baggageDataBean : baggageResponse.getData()) {
                            for (PersonBean personBean : secuUsers.getPerson()) {
                                if (TextUtils.equals(baggageDataBean.getIdNumber(), personBean.getRegistrationnumber())) {
                                    personBean.setBaggage(String.valueOf(baggageDataBean.getPiece()));
                                    personBean.setWeight(String.valueOf(baggageDataBean.getWeight()));
                                    break;
                                }
                            }
                        }
                        // The same values are copied to the first flagged entry with a matching
                        // certificate number so the list can show baggage too.
                        for (QueryBaggageResponse.DataBean baggageDataBean : baggageResponse.getData()) {
                            for (DangerUserInfo.DataBean danger : dangerInfo.getData()) {
                                if (TextUtils.equals(baggageDataBean.getIdNumber(), danger.getCertificateNum())) {
                                    danger.setBaggage(String.valueOf(baggageDataBean.getPiece()));
                                    danger.setWeight(String.valueOf(baggageDataBean.getWeight()));
                                    break;
                                }
                            }
                        }
                    }
                }
                // The merged data is cached before the seat data is parsed, so a later offline
                // start shows the same result.
                saveSecuUsersToDb(secuUsers);

                if (secuUsers != null) {
                    Gson gson = new Gson();
                    // secuUsers is serialized and parsed again through parseSecuUsers, which
                    // assigns a new field object, normalizes genders, re-sorts the list and
                    // rebuilds the seat view when a seat refresh asked for it.
                    parseSecuUsers(NBSGsonInstrumentation.toJson(gson,secuUsers));
                }
                passengerAdapter.notifyDataSetChanged();
                if (mSrvFlightDanger != null) {
                    mSrvFlightDanger.finishRefresh();
                }
                if (mSrlSeatView != null) {
                    mSrlSeatView.finishRefresh();
                }
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure the same end steps run, parsing before saving, with no baggage fields
                // added.
                if (secuUsers != null) {
                    Gson gson = new Gson();
                    parseSecuUsers(NBSGsonInstrumentation.toJson(gson,secuUsers));
                }
                saveSecuUsersToDb(secuUsers);
                if (mSrvFlightDanger != null) {
                    mSrvFlightDanger.finishRefresh();
                }
                if (mSrlSeatView != null) {
                    mSrlSeatView.finishRefresh();
                }
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }
        });
    }

    private void saveSecuUsersToDb(SecuUsersInfo secuUsers) {
        //本地数据更新
        SensitivePassengerDBInfoDao userInfoDao = App.getInstance().daoSession.getSensitivePassengerDBInfoDao();

        // The flagged passengers are always cached, keyed by flight date, destination and flight
        // number, updating the first existing row or inserting a new one.
        List<SensitivePassengerDBInfo> flightsList = userInfoDao.queryBuilder().where(SensitivePassengerDBInfoDao.Properties.FlightDate.eq(flight.getFlightDate()), SensitivePassengerDBInfoDao.Properties.DestAirportCd.eq(flight.getArrivalCode()), SensitivePassengerDBInfoDao.Properties.FlightNo.eq(flight.getFlightNo())).build().list();
        if (flightsList.size() == 0) {
            SensitivePassengerDBInfo flightsIn = new SensitivePassengerDBInfo();
            flightsIn.setCarrier(flight.getCarrier());
            flightsIn.setFlightDate(flight.getFlightDate());
            Gson gson = new Gson();
            flightsIn.setContent(NBSGsonInstrumentation.toJson(gson,dangerInfo));
            flightsIn.setFlightNo(flight.getFlightNo());
            flightsIn.setDestAirportCd(flight.getArrivalCode());
            userInfoDao.insertOrReplace(flightsIn);
        } else {
            SensitivePassengerDBInfo sensitivePassengerDBInfo = flightsList.get(0);
            Gson gson = new Gson();
            sensitivePassengerDBInfo.setContent(NBSGsonInstrumentation.toJson(gson,dangerInfo));
            userInfoDao.update(sensitivePassengerDBInfo);

        }

        // Without seat data only the flagged passengers are cached and the passenger row is left
        // untouched.
        if (secuUsers == null) {
            return;
        }
        List<PassengerDBInfo> flightsList2 = App.getInstance().daoSession.getPassengerDBInfoDao()
                .queryBuilder().where(PassengerDBInfoDao.Properties.FlightNo.eq(flight.getFlightNo())
                        , PassengerDBInfoDao.Properties.FlightDate.eq(flight.getFlightDate()),
                        PassengerDBInfoDao.Properties.Arriveairport.eq(flight.getArrivalCode())).build().list();
        PassengerDBInfo dbInfo = new PassengerDBInfo();
        dbInfo.setFlightDate(flight.getFlightDate());
        dbInfo.setFlightNo(flight.getFlightNo());
        String arriveport = flight.getArrivalCode();
        dbInfo.setArriveairport(arriveport);
        String departport = flight.getDepartCode();
        dbInfo.setDepartureairport(departport);
        Gson gson = new Gson();
        dbInfo.setContent(NBSGsonInstrumentation.toJson(gson,secuUsers));
        if (flightsList2.size() == 0) {
            App.getInstance().daoSession.getPassengerDBInfoDao().insertOrReplace(dbInfo);
        } else {
            // An existing row's id is copied onto the new object so update overwrites that row
            // instead of adding a second one.
            dbInfo.setId(flightsList2.get(0).getId());
            App.getInstance().daoSession.getPassengerDBInfoDao().update(dbInfo);
        }

    }

    //查询风险旅客并缓存到本地
    private void queryRiskPassengers(String flightDate, String departAirport, String destAirport, String carrier, String flightNo) {
        // The signature text joins the source, date, route, carrier, flight number and sign key;
        // unlike the two whitelist requests, its MD5 is sent without upper-casing.
        StringBuffer buffer = new StringBuffer();
        String str = buffer.append("spFrom=").append("SECUSP")
                .append("&flightDate=" + flightDate)
                .append("&origAirportCd=" + departAirport)
                .append("&destAirportCd=" + destAirport)
                .append("&carrier=" + carrier)
                .append("&flightNo=" + flightNo)
                .append("&key=" + "YOUR_SIGN_KEY").toString();
        String key = StringUtil.md5(str);

        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "旅客信息页查询风险旅客信息", mContext);

        // The logged-in user's id goes with the flight fields, so loginUser must be set before any
        // refresh.
        RetrofitHelper.getInstance().querySensitivePassengers("SECUSP", loginUser.getData().getUserId(), flightDate, departAirport, destAirport, carrier, flightNo, key).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String resultJson = response.body();
                // A null body shows the failure toast and still moves on to the whitelist with the
                // previous data.
                if (resultJson != null) {
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(resultJson);
                        String resultStatus = jsonObject.getInt("status") + "";
                        // On status "0" the server data replaces both dangerInfo and dangerList,
                        // and its JSON form is cached for this flight. Any other status, and data
                        // that does not decrypt or parse, keeps the previous data.
                        if (TextUtils.equals("0", resultStatus)) {
                            JSONObject objectData = jsonObject.getJSONObject("data");
                            String json = objectData.getString("sensitivePassengersResult");
                            String deyJson = null;
                            try {
                                deyJson = AESUtil.decrypt(json, "YOUR_SECU_KEY");
                            } catch (Exception e) {
                                Log.d(TAG, "onResponse: " + e.getMessage());
                            }
                            // Quoted arrays are unwrapped the same way as in queryNoSeatWhitelist
                            // before Gson parses the text. decrypt returns null when it fails, and
                            // its text "null" parses to null.
                            deyJson = String.valueOf(deyJson).replace("\"[", "[").replace("]\"", "]");
                            Type type = new TypeToken<DangerUserInfo>() {
                            }.getType();
                            Gson gson = new Gson();

                            DangerUserInfo parsedInfo = (DangerUserInfo) NBSGsonInstrumentation.fromJson(gson, deyJson, type);
                            if (parsedInfo == null) {
                                throw new JSONException("sensitivePassengersResult");
                            }
                            dangerInfo = parsedInfo;
                            dangerList.clear();
                            if (dangerInfo.getData() == null) {
                                dangerInfo.setData(new ArrayList<>());
                            }
                            Gson gson2 = new Gson();
                            String normal = NBSGsonInstrumentation.toJson(gson2, dangerInfo);

                            // After the model is replaced, its normalized JSON is cached for this
                            // flight by date, destination and flight number, so the next cold
                            // start shows these passengers.
                            dangerList.addAll(dangerInfo.getData());
                            SensitivePassengerDBInfoDao userInfoDao = App.getInstance().daoSession.getSensitivePassengerDBInfoDao();
                            List<SensitivePassengerDBInfo> flightsList = userInfoDao.queryBuilder().where(SensitivePassengerDBInfoDao.Properties.FlightDate.eq(flightDate), SensitivePassengerDBInfoDao.Properties.DestAirportCd.eq(destAirport), SensitivePassengerDBInfoDao.Properties.FlightNo.eq(flightNo)).build().list();
                            if (flightsList.size() == 0) {
                                SensitivePassengerDBInfo flightsIn = new SensitivePassengerDBInfo();
                                flightsIn.setCarrier(carrier);
                                flightsIn.setFlightDate(flightDate);
                                flightsIn.setContent(normal);
                                flightsIn.setFlightNo(flightNo);
                                flightsIn.setDestAirportCd(destAirport);
                                userInfoDao.insertOrReplace(flightsIn);
                            } else {
                                SensitivePassengerDBInfo sensitivePassengerDBInfo = flightsList.get(0);
                                sensitivePassengerDBInfo.setContent(normal);
                                userInfoDao.update(sensitivePassengerDBInfo);
                            }

                        } else {

                            // For a non-zero status the loading popup closes early and a toast is
                            // shown, but the chain still runs; dangerInfo's entries are appended
                            // to dangerList.
                            loadingPopup.dismiss();
                            ToastUtil.shortShow("风险旅客接口请求失败,风险旅客数据暂未更新");

                            if (dangerInfo != null && dangerInfo.getData() != null) {
                                dangerList.addAll(dangerInfo.getData());
                            }
                        }

                    } catch (JSONException e) {
                        // Parse errors, including the null result thrown above, close the loading
                        // popup and the chain continues with the old data.
                        loadingPopup.dismiss();
                    }
                    queryWhitelistPassengers();
                } else {
                    loadingPopup.dismiss();
                    ToastUtil.shortShow("风险旅客接口请求失败,风险旅客数据暂未更新");
                    queryWhitelistPassengers();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingPopup.dismiss();
                ToastUtil.shortShow("风险旅客接口请求失败,风险旅客数据暂未更新");
                queryWhitelistPassengers();
            }
        });
    }

    /**
     * 查询白名单用户列表
     */
    private void queryWhitelistPassengers() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "航班列表页获取白名单", mContext);

        StringBuffer sb = new StringBuffer();
        // Signed the same way as the no-seat whitelist request: source, flight date, flight plan
        // id and sign key, with the MD5 upper-cased.
        String str = sb.append("spFrom=").append("SECUSP")
                .append("&flightDate=" + flight.getFlightDate())
                .append("&flightPlanId=" + flight.getFlightPlanId())
                .append("&key=" + "YOUR_SIGN_KEY").toString();
        String key = StringUtil.md5(str).toUpperCase();

        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "白名单旅客列表", mContext);
        RetrofitHelper.getInstance().queryWhitePassengeres("SECUSP", flight.getFlightDate(), String.valueOf(flight.getFlightPlanId()), key).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String resultJson = response.body();
                if (resultJson != null) {
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(resultJson);
                        String resultStatus = jsonObject.getInt("status") + "";
                        if (TextUtils.equals("0", resultStatus)) {
                            // This response carries its payload in the "message" object under
                            // "whitePassengeresResult", not under "data" as the risk query does.
                            JSONObject objectData = jsonObject.getJSONObject("message");
                            String json = objectData.getString("whitePassengeresResult");
                            String deyJson = null;
                            try {
                                deyJson = AESUtil.decrypt(json, "YOUR_SECU_KEY");
                            } catch (Exception e) {
                                Log.d(TAG, "onResponse: " + e.getMessage());
                            }
                            deyJson = String.valueOf(deyJson).replace("\"[", "[").replace("]\"", "]");

                            Type type = new TypeToken<DangerUserInfo>() {
                            }.getType();
                            Gson gson = new Gson();
                            DangerUserInfo dangerInfo2 = (DangerUserInfo) NBSGsonInstrumentation.fromJson(gson, deyJson, type);
                            // A null parse result and an operation result of "NO" are only logged;
                            // otherwise a non-null data list is appended to the flagged passengers
                            // and cached again.
                            if (dangerInfo2 == null) {
                                Log.d(TAG, "onResponse: whitelist data is empty");
                            } else if (dangerInfo2.getOperationResult() != null && "NO".equals(dangerInfo2.getOperationResult())) {
                                Log.d(TAG, "onResponse: " + dangerInfo2.getOperationRemark());
                            } else if (dangerInfo2.getData() != null) {
                                // Whitelist entries are added to the field model, then the list is
                                // refilled from it so both hold the same rows.
                                FlightPassengerFragment.this.dangerInfo.getData().addAll(dangerInfo2.getData());
                                dangerList.clear();
                                dangerList.addAll(FlightPassengerFragment.this.dangerInfo.getData());
                                //再次缓存一次添加过白名单后的风险旅客信息
                                saveSensitivePassengers();
                            }
                            // Every outcome, success, error status, parse error or failure, goes
                            // on to the seat-passenger query.
                            queryPassengers();
                        } else {
                            queryPassengers();
                        }
                    } catch (JSONException e) {
                        //白名单用户列表请求错误
                        queryPassengers();
                    }
                } else {
                    //白名单用户列表请求错误
                    queryPassengers();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                queryPassengers();
            }
        });

    }

    /**
     * 缓存加入白名单后的风险旅客信息
     */
    private void saveSensitivePassengers() {
        SensitivePassengerDBInfoDao userInfoDao = App.getInstance().daoSession.getSensitivePassengerDBInfoDao();

        // Same keyed upsert as the first half of saveSecuUsersToDb: the first matching row gets
        // the new JSON, otherwise a new row is inserted.
        List<SensitivePassengerDBInfo> flightsList = userInfoDao.queryBuilder().where(SensitivePassengerDBInfoDao.Properties.FlightDate.eq(flight.getFlightDate()), SensitivePassengerDBInfoDao.Properties.FlightNo.eq(flight.getFlightNo()), SensitivePassengerDBInfoDao.Properties.DestAirportCd.eq(flight.getArrivalCode())).build().list();
        if (flightsList.size() == 0) {
            SensitivePassengerDBInfo flightsIn = new SensitivePassengerDBInfo();
            flightsIn.setCarrier(flight.getCarrier());
            flightsIn.setFlightDate(flight.getFlightDate());

            Gson gson = new Gson();
            String normal = NBSGsonInstrumentation.toJson(gson, dangerInfo);
            flightsIn.setContent(normal);
            flightsIn.setFlightNo(flight.getFlightNo());
            flightsIn.setDestAirportCd(flight.getArrivalCode());
            userInfoDao.insertOrReplace(flightsIn);
        } else {
            SensitivePassengerDBInfo sensitivePassengerDBInfo = flightsList.get(0);

            Gson gson = new Gson();
            String normal = NBSGsonInstrumentation.toJson(gson, dangerInfo);
            sensitivePassengerDBInfo.setContent(normal);
            userInfoDao.update(sensitivePassengerDBInfo);
        }
    }

    /**
     * 根据不同机型设置不同大小的座位图标
     */
    private LinearLayout.LayoutParams getSeatLayoutParams(String acType) {
        LinearLayout.LayoutParams params;
        // Returns pixel sizes for the seat highlight icon: 57 by 76 for the listed layout names,
        // 36 by 52 for "B777300er" and 43 by 57 for any other type code.
        if (TextUtils.equals(acType, "A319811439") ||
                TextUtils.equals(acType, "A319811441") ||
                TextUtils.equals(acType, "A320815036") ||
                TextUtils.equals(acType, "A320815041") ||
                TextUtils.equals(acType, "A32120155") ||
                TextUtils.equals(acType, "A3211217041") ||
                TextUtils.equals(acType, "B7377000140") ||
                TextUtils.equals(acType, "A3211216657") ||
                TextUtils.equals(acType, "B737700812641") ||
                TextUtils.equals(acType, "B7378008156") ||
                TextUtils.equals(acType, "B7378008162") ||
                TextUtils.equals(acType, "B73780012150")
                ) {
            params = new LinearLayout.LayoutParams(57, 76);
        } else if (TextUtils.equals(acType, "B777300er")) {
            params = new LinearLayout.LayoutParams(36, 52);
        } else {
            params = new LinearLayout.LayoutParams(43, 57);
        }
        return params;
    }

    /**
     * 创建旅客信息弹窗
     */
    private void showPassengerPopup(PersonBean selected) {
        // A new popup and view are made on every call; the text is filled in a posted runnable, so
        // the fields are set after the popup is created below.
        passengerPopup = null;
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_user_info, null);
        popupView.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void run() {
                ((TextView) popupView.findViewById(R.id.tv_user_seat_no)).setText(selected.getSeatnumber());
                if (!TextUtils.isEmpty(selected.getFullname())) {
                    ((TextView) popupView.findViewById(R.id.tv_user_name)).setText(selected.getFullname());
                }
                ((TextView) popupView.findViewById(R.id.tv_user_phone)).setText(selected.getNumberbody());
                ((TextView) popupView.findViewById(R.id.tv_user_country)).setText(selected.getNational());

                // For a valid 18-digit ID card the origin is looked up from its leading digits:
                // "123456..." gives province code "120000", city code "123400" and area code
                // "123456", each read from the area table.
                if (IdCardUtil.validateIdCard18(selected.getRegistrationnumber())) {
                    String personProvince = selected.getRegistrationnumber().substring(0, 2);
                    String personCity = selected.getRegistrationnumber().substring(0, 4);
                    String personArea = selected.getRegistrationnumber().substring(0, 6);
                    String province = personProvince + "0000";
                    String city = personCity + "00";
                    String area = personArea;
                    List<AreaDBInfo> cityList = App.getInstance().daoSession.getAreaDBInfoDao().queryBuilder()
                            .where(AreaDBInfoDao.Properties.Code.eq(city)).build().list();
                    String cityStr = "";
                    String areaStr = "";
                    String provinceStr = "";
                    if (cityList.size() != 0) {
                        if (cityList.get(0) != null) {
                            if (cityList.get(0).getCity() != null) {
                                cityStr = cityList.get(0).getCity().trim();
                            }
                        }
                    }
                    List<AreaDBInfo> areaList = App.getInstance().daoSession.getAreaDBInfoDao().queryBuilder()
                            .where(AreaDBInfoDao.Properties.Code.eq(area)).build().list();
                    if (areaList.size() != 0) {
                        if (areaList.get(0) != null) {
                            if (areaList.get(0).getArea() != null) {
                                areaStr = areaList.get(0).getArea().trim();
                            }
                        }
                    }
                    List<AreaDBInfo> provinceList = App.getInstance().daoSession.getAreaDBInfoDao().queryBuilder()
                            .where(AreaDBInfoDao.Properties.Code.eq(province)).build().list();
                    if (provinceList.size() != 0) {
                        if (provinceList.get(0) != null) {
                            if (provinceList.get(0).getProvince() != null) {
                                provinceStr = provinceList.get(0).getProvince().trim();
                            }
                        }
                    }
                    // Repeated names are dropped, an area equal to its city and a city equal to
                    // its province, so the joined origin text has no duplicates.
                    if (TextUtils.equals(cityStr, areaStr)) {
                        areaStr = "";
                    }
                    if (TextUtils.equals(provinceStr, cityStr)) {
                        cityStr = "";
                    }
                    ((TextView) popupView.findViewById(R.id.tv_user_group)).setText(provinceStr + cityStr + areaStr);
                } else {
                    ((TextView) popupView.findViewById(R.id.tv_user_group)).setText(selected.getGroup());
                }

                ((TextView) popupView.findViewById(R.id.tv_event_desc)).setText(selected.getHcbdjgdm());

                String memberLevel = "";
                // Known tier codes are mapped to member-level strings and any other non-empty tier
                // to the unknown-level string; an empty tier leaves the text empty.
                if (!TextUtils.isEmpty(selected.getTier())) {
                    switch (selected.getTier()) {
                        case "1070000004":

                            memberLevel = getString(R.string.member_platinum);
                            break;
                        case "1070000003":

                            memberLevel = getString(R.string.member_gold);
                            break;
                        case "1070000002":

                            memberLevel = getString(R.string.member_sliver);
                            break;
                        case "1070000001":

                            memberLevel = getString(R.string.member_normal);
                            break;
                        default:
                            memberLevel = getString(R.string.unknown_member_level);
                            break;
                    }

                }
                // A special-service subcategory equal to the baby string appends a baby note to
                // the member level.
                if (TextUtils.equals(selected.getSsrsubcategory(), getString(R.string.type_baby))) {
                    memberLevel = memberLevel + "---婴儿";
                }

                ((TextView) popupView.findViewById(R.id.tv_user_tips)).setText(memberLevel);
                ((TextView) popupView.findViewById(R.id.tv_user_ticket_no)).setText(selected.getTicketnumber());
                String id = selected.getRegistrationnumber();
                //处理证件号码
                if (id != null && id.length() == 18) {
                    int startCount = 3;
                    int endCount = id.length() - 4;
                    String newStr = "";
                    for (int i = startCount; i < endCount; i++) {
                        newStr += "*";
                    }
                    id = id.replace(id.substring(startCount, endCount), newStr);
                } else if(!TextUtils.isEmpty(id)){
                    int startCount = 4;
                    int endCount = id.length() - 1;
                    String newStr = "";
                    for (int i = startCount; i < id.length(); i++) {
                        newStr += "*";
                    }
                    if (!TextUtils.isEmpty(id)) {
                        id = id.replace(id.substring(startCount, endCount), newStr);
                    } else {
                        id = "";
                    }
                }else {
                    id = "";
                }
                ((TextView) popupView.findViewById(R.id.tv_user_id)).setText(id);
                // A valid ID card is preferred for the birthday; otherwise a non-empty stored
                // birth date is shown.
                if (IdCardUtil.validateIdCard18(selected.getRegistrationnumber())) {
                    ((TextView) popupView.findViewById(R.id.tv_user_birthday)).setText(IdCardUtil.getBirthByIdCard(selected.getRegistrationnumber()));
                } else if (!TextUtils.isEmpty(selected.getBirthdate())) {
                    ((TextView) popupView.findViewById(R.id.tv_user_birthday)).setText(selected.getBirthdate());
                }
                // Gender also prefers the ID card; otherwise the stored code is compared with the
                // gender code strings, and an unknown code shows nothing.
                if (IdCardUtil.validateIdCard18(selected.getRegistrationnumber())) {
                    ((TextView) popupView.findViewById(R.id.tv_user_gender)).setText(IdCardUtil.getGenderByIdCard(selected.getRegistrationnumber()));
                } else if (!TextUtils.isEmpty(selected.getGender())) {
                    if (getString(R.string.gender_woman).equals(selected.getGender())) {
                        ((TextView) popupView.findViewById(R.id.tv_user_gender)).setText(getString(R.string.woman));
                    } else if (getString(R.string.gender_man).equals(selected.getGender())) {
                        ((TextView) popupView.findViewById(R.id.tv_user_gender)).setText(getString(R.string.man));
                    } else {
                        ((TextView) popupView.findViewById(R.id.tv_user_gender)).setText("");
                    }
                }

                // Risk codes containing "W" put the person type into the helper field; all others
                // put it into the event field.
                if (!TextUtils.isEmpty(selected.getHcbdjgdm()) && selected.getHcbdjgdm().contains("W")) {
                    ((TextView) popupView.findViewById(R.id.tv_helper_type)).setText(selected.getPersonType());
                } else {
                    ((TextView) popupView.findViewById(R.id.tv_user_event)).setText(selected.getPersonType());
                }
            }
        });
        // Outside touches are allowed and the popup does not take focus, so the list and seat map
        // stay usable while it shows.
        passengerPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        passengerPopup.setOutsideTouchable(true);
        passengerPopup.setFocusable(false);
        passengerPopup.setContentView(popupView);
    }


    /**
     * Handles taps on seats: it marks the tapped seat with an icon and toggles the details popup
     * next to it.
     */
    FlightSeatView.ShowUserInfo seatCallback = new FlightSeatView.ShowUserInfo() {
        // Overlay for the last tapped seat; it is removed before the next one is added, so this
        // callback leaves one marker at a time.
        private ImageView userIcon;

        @Override
        public void showUserInfo(final PersonBean person, final float touchRawX, final float touchRawY) {
            popupPos = null;
            // The seat panel's window position is measured on the first tap only and cached for
            // later popup placement.
            if (seatLocation == null) {
                seatLocation = new int[2];
                mRlSeat.getLocationInWindow(seatLocation);
            }
            // The icon is sized for the aircraft type and placed at the top-left corner of the
            // seat's rectangle inside the seat view.
            LinearLayout.LayoutParams params = getSeatLayoutParams(flight.getAcTypeCode());
            params.leftMargin = (int) person.mRectF.left;
            params.topMargin = (int) person.mRectF.top;
            if (userIcon != null) {
                seatView.removeView(userIcon);
            }
            userIcon = new ImageView(mContext);
            // Gender code "1001000002" uses the female icon; any other code, including none, uses
            // the male icon.
            if ("1001000002".equals(person.getGender())) {
                userIcon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.women_checked));
            } else {
                userIcon.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.man_checked));
            }
            seatView.addView(userIcon, params);
            // A different passenger, compared by reference, closes any open popup and builds a new
            // one at the computed position.
            if (selectedPerson == null || selectedPerson != person) {
                if (passengerPopup != null && passengerPopup.isShowing()) {
                    passengerPopup.dismiss();
                }
                showPassengerPopup(person);
                popupPos = DangerUtil.calculatePopWindowPos(seatLocation, seatOffset, seatView.getWidth(), person.mRectF, touchRawX, touchRawY);
                passengerPopup.showAtLocation(mRlSeat, Gravity.START | Gravity.TOP, popupPos[0], popupPos[1]);

            } else {
                // Tapping the same passenger again toggles the existing popup instead of
                // rebuilding it.
                if (!passengerPopup.isShowing()) {
                    popupPos = DangerUtil.calculatePopWindowPos(seatLocation, seatOffset, seatView.getWidth(), person.mRectF, touchRawX, touchRawY);
                    passengerPopup.showAtLocation(mRlSeat, Gravity.START | Gravity.TOP, popupPos[0], popupPos[1]);
                } else {
                    passengerPopup.dismiss();
                }
            }
            selectedPerson = person;
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showRefreshDialog() {
        // The dialog is built only when none exists and the app is not offline; afterwards it is
        // only re-shown when hidden.
        if (refreshDialog == null && !BaseActivity.isOffLine) {
            View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_refresh, null);
            refreshDialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
            refreshDialog.setCanceledOnTouchOutside(false);
            dialogView.findViewById(R.id.tv_dialog_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    refreshDialog.dismiss();
                    // When the list is visible the refresh goes through the list pull; otherwise
                    // it refreshes the seat map directly, unless there is no connection.
                    if (mRlPassenger != null && mRlPassenger.getVisibility() != View.GONE) {
                        mSrvFlightDanger.autoRefresh();
                    } else if (IsNetAvailableUtils.getOfflineOrNoNet("true".equals(SharedPreferencesManager.build().get("isOffline")))) {
                        ToastUtil.shortShow(getString(R.string.plz_refresh_data_net_state_on));
                    } else {
                        if (loadingPopup != null) {
                            loadingPopup.showAtLocation(mRlSeat, -2, mRlSeat.getWidth() / 2 + 500, mRlSeat.getHeight() / 2 + 100);
                        } else {
                            initProgressPopup();
                            loadingPopup.showAtLocation(mRlSeat, -2, mRlSeat.getWidth() / 2 + 500, mRlSeat.getHeight() / 2 + 100);
                        }
                        // Set before the chain starts so parseSecuUsers rebuilds the seat view
                        // once the new seat data arrives.
                        refreshingSeat = true;
                        queryRiskPassengers(flight.getFlightDate(), flight.getDepartCode(), flight.getArrivalCode(), flight.getCarrier(), flight.getFlightNo());

                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            refreshDialog.show();
        } else {
            if (refreshDialog != null && !refreshDialog.isShowing()) {
                refreshDialog.show();
            }
        }
    }

    private void refreshSeatView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Removal and addition are both posted to the same view's message queue, so they run in
        // that order after the new seat view has been built here.
        mSvSeat.post(new Runnable() {
            @Override
            public void run() {
                mSvSeat.removeAllViews();
            }
        });

        seatView = new FlightSeatView(mContext, flight.getAcTypeCode(), secuUsers, seatCallback);
        seatView.setGravity(Gravity.CENTER_HORIZONTAL);
        seatView.setLayoutParams(params);

        mSvSeat.post(new Runnable() {
            @Override
            public void run() {
                mSvSeat.addView(seatView);
            }
        });

        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        // Clearing the flag here means later plain list refreshes do not rebuild the seat view.
        refreshingSeat = false;
    }

    /**
     * 初始化列表排序方式选择列表弹窗
     */
    private void initSortPopup() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_sort_type, null);
        sortPopup = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvTypeSearch = (RecyclerView) contentView.findViewById(R.id.rv_type_search);
        SortTypeAdapter sortTypeAdapter = new SortTypeAdapter(sortTypeNames);
        sortTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortPopup.dismiss();
                // Picking the sort type that is already active marks a direction change; only the
                // attention-type case flips the direction.
                if (sortType == position) {
                    sortChanged = true;
                }
                sortType = position;
                applySortType();
            }
        });
        rvTypeSearch.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvTypeSearch.setAdapter(sortTypeAdapter);
        // The popup is focusable and closes on an outside touch, so a tap outside dismisses it
        // without changing the sort.
        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);
    }


    /**
     * 应用排序方式
     */
    private void applySortType() {
        // The button shows the label of the active sort type before the list is re-sorted in
        // place.
        mBtnSortType.setText(sortTypeNames.get(sortType));
        TalkingData.userEvent("空保勤务通", "空保勤务通", "风险旅客界面", "旅客列表排序", mContext);
        switch (sortType) {
            case 0:
                // Case 0 sorts by name with the pinyin comparator, case 1 by seat, case 2 by
                // attention type and case 3 by cabin class, matching the label order.
                if (pinyinComparator == null) {
                    pinyinComparator = new PinyinComparator();
                }
                if (passengerAdapter != null) {
                    Collections.sort(dangerList, pinyinComparator);
                    passengerAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                SortComparatorSeat comparator = new SortComparatorSeat();
                Collections.sort(dangerList, comparator);
                passengerAdapter.notifyDataSetChanged();
                break;
            case 2:
                // A pending direction change flips sortReversed once and is then cleared, so
                // picking the attention type again reverses the list.
                if (sortChanged) {
                    sortReversed = !sortReversed;
                    sortChanged = false;
                }
                if (pinyinComparator == null) {
                    pinyinComparator = new PinyinComparator();
                }
                try {
                    // Sorting by name first matters because Collections.sort is stable: the
                    // following attention-type sort keeps names in order among equal entries; an
                    // exception here is ignored.
                    Collections.sort(dangerList, pinyinComparator);
                } catch (Exception e) {
                }
                if (sortReversed) {
                    SortComparatorOpposite opposite = new SortComparatorOpposite();
                    Collections.sort(dangerList, opposite);
                    passengerAdapter.notifyDataSetChanged();
                } else {
                    SortComparator comparator2 = new SortComparator();
                    Collections.sort(dangerList, comparator2);
                    passengerAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                SortComparatorClazz sortComparatorClazz = new SortComparatorClazz();
                Collections.sort(dangerList, sortComparatorClazz);
                passengerAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 判断当前机型是否有座位布局
     */
    public boolean hasSeatLayout() {
        // The normalized type code is used as the asset file name; an empty or missing layout file
        // gives false.
        String filePath = flight.getAcTypeCode();
        String layoutJson = FlightSeatUtil.getFromAssets(mContext, filePath);

        if (TextUtils.isEmpty(layoutJson)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 根据用户最后一次选择的界面类型
     * 恢复用户上次所在界面状态
     */
    public void restoreSeatOrList() {
        // Returns to the seat map only when it was the last chosen view and a seat view has
        // already been built.
        if (TextUtils.equals(SharedPreferencesManager.build().get("seat_type"), "seat_type") && seatView != null) {
            showSeatMap();
        } else {
            // When the seat view was chosen but never built, the list is shown instead; with
            // "list_type" nothing changes.
            if (mRlPassenger != null && seatView == null) {
                if (TextUtils.equals(SharedPreferencesManager.build().get("seat_type"), "seat_type")) {
                    initPassengerList();
                }
            }
        }
    }
}

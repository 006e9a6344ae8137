/*
 * Shows a list of safety events and lets the user filter it through a search dialog with a major
 * type, a minor type, an approval status and a date range. When the connectivity check passes,
 * querySafetyEvents sends the filters to the server. handleEventListResponse then shows the
 * results after the locally saved new events and caches each result in the SafetyEventInfo table.
 * When the check fails, the list is built from the local tables, and the type pickers read JSON
 * cached in SharedPreferences by earlier online lookups. Each row offers edit, view and delete.
 * Edit and view depend on the pager, NewEventFragment and control texts handed over through
 * bindViews.
 */
package com.obradex.airprotection.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DownDropModel.DownDropInfo;
import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.SafetyEvent;
import com.obradex.airprotection.db.model.SafetyEventInfo;
import com.obradex.airprotection.gen.SafetyEventDao;
import com.obradex.airprotection.gen.SafetyEventInfoDao;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.parser.SafetyEventListParser;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.EventTypeListAdapter;
import com.obradex.airprotection.ui.adpter.SpecialEventTypeAdapter;
import com.obradex.airprotection.ui.adpter.SpecialHandleStrutsAdapter;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.obradex.airprotection.ui.newevent.ChangControlParam;
import com.obradex.airprotection.ui.view.CustomViewPager;
import com.obradex.airprotection.util.BeanUtils;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.JsonUtils;
import com.obradex.airprotection.util.PopView;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class NewSearchFragment extends BaseFragment {
    /**
     * Pull-to-refresh container around the event list; load-more is disabled in initEventAndData,
     * and refresh is toggled by changeRefreshMode.
     */
    @BindView(R.id.refreshLayout1)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.event_type_list_id)
    RecyclerView eventTypeListId;
    /**
     * Pager that showEventDetail switches to page 1 to open the detail screen; stays null until
     * bindViews runs.
     */
    private CustomViewPager viewPager;

    /**
     * Detail and editing fragment; row edit and view actions do nothing while this is null, so
     * bindViews must be called first.
     */
    private NewEventFragment newEventFragment;
    private NewSearchFragment searchFragment;
    /**
     * Holds only the server results of the last query, not the local events shown before them; the
     * caching loop in handleEventListResponse walks it.
     */
    private List<SafetyEventInfo> eventList;
    /**
     * The four control texts are passed on to ChangControlParam and setupTabs when a detail view
     * opens.
     */
    private TextView controlTextOne;
    private TextView controlTextTwo;
    private TextView controlTextThree;
    private TextView controlTextFour;
    private EventTypeListAdapter eventAdapter;
    private AlertDialog searchDialog;
    private TextView bigTypeText;//大类型（选择）
    private TextView smallTypeText;//小类型
    private TextView auditStateText;//审批状态
    private TextView startDateText;//事件开始时间
    private TextView endDateText;//事件结束时间
    private LinearLayout bigTypeLayout;//大类型（选择）
    private LinearLayout smallTypeLayout;//小类型
    private LinearLayout auditStateLayout;//审批状态
    private LinearLayout startDateLayout;//事件开始时间
    private LinearLayout endDateLayout;//事件结束时间
    /**
     * Tells the shared type popup which field a picked item fills: 0 for the major type, 1 for the
     * minor type, -1 before either row has been tapped.
     */
    private int selectedType = -1;//记录选中的弹出类型
    /**
     * Codes of the picked types, sent as-is to the search request; an empty string is sent when
     * nothing was picked.
     */
    private String bigTypeKey = "";
    private String smallTypeKey = "";
    /**
     * Maps each status label shown in the popup to the code sent as reportStatus; filled by
     * initStatusMap.
     */
    private Map<String, String> statusMap = new HashMap<>();
    private List<String> statusNames = new ArrayList<>();//状态名称
    /**
     * Item list shared by the major and minor type popups; each parse replaces it, so the popup
     * always shows the last loaded level.
     */
    private List<DownDropInfo.DataBean.DictCodeBean> dictCodeList;
    /**
     * Default query range written by setDateRange; querySafetyEvents overwrites either end when
     * the matching picker text is not empty.
     */
    private String startDate;
    private String endDate;
    /**
     * Created once with the fragment, so both the default range and the date pickers' first date
     * use the time of creation, not the time of the click.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Adapter position to scroll to on the next list rebuild; setupEventList uses it once and
     * resets it to 0.
     */
    private int scrollPosition = 0;
    /**
     * Static, so the offline flag is shared by every instance of this fragment. changeRefreshMode
     * sets it from the "isOffline" setting.
     */
    public static boolean offlineMode = false;

    /**
     * Called before opening an edited event, so the list comes back at that row when it is
     * rebuilt.
     */
    public void setScrollPosition(int position) {
        this.scrollPosition = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_specia_search_event;
    }

    /**
     * The dialog must be built first, because querySafetyEvents reads the dialog's status and date
     * texts and would fail on null views.
     */
    @Override
    protected void initEventAndData() {
        initSearchDialog();
        initStatusMap();
        // Uses today as the base, giving a range from 30 days back to 7 days ahead (see
        // setDateRange).
        setDateRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Reads the offline setting before the first load.
        changeRefreshMode();

        loadEventList();

        // Load-more stays off because every query replaces the whole list through setupEventList.
        setupRefresh();
        refreshLayout.setEnableLoadmore(false);
        TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索事件", "搜索事件初始化", mContext);
    }

    public void setupRefresh() {
        refreshLayout.setOnRefreshListener((refreshLayout) -> {

            // Ends the refresh indicator after 1500 ms, whether or not the reload has returned by
            // then.
            refreshLayout.finishRefresh(1500);
            // Clearing the date texts makes querySafetyEvents fall back to the freshly computed
            // default range; the type and status filters stay in effect.
            startDateText.setText("");
            endDateText.setText("");
            setDateRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            loadEventList();
            TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索事件", "搜索事件下拉刷新", mContext);
        });
    }

    public void loadEventList() {
        // If the offline-or-no-network check is false, the server is queried; otherwise the list
        // is built from the local tables without any request.
        if (!IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
            //请求服务器
            querySafetyEvents();
        } else {
            //离线状态
            List<SafetyEventInfo> eventResultList = new ArrayList<>();//集合
            eventResultList.clear();
            eventResultList.addAll(loadLocalEvents());
            // Offline order: unsent new events come first, then every server event cached earlier
            // by handleEventListResponse.
            eventResultList.addAll(App.getInstance().daoSession.getSafetyEventInfoDao().loadAll());
            setupEventList(eventResultList);
        }
    }

    /**
     * Turns locally created events (IsItNew equal to "1") into SafetyEventInfo rows so the same
     * list adapter can show them next to server results.
     */
    public List<SafetyEventInfo> loadLocalEvents() {
        //集合
        List<SafetyEventInfo> eventResultList = new ArrayList<>();
        //保存的航班信息
        FlightDBInfo flightInfo = null;
        //获取航班信息
        if (getActivity() != null && getActivity().getIntent() != null) {
            // The hosting activity's intent extras carry the current flight under "flightInfo".
            Bundle bundle = getActivity().getIntent().getExtras();
            flightInfo = (FlightDBInfo) bundle.getSerializable("flightInfo");//接收航班信息
        }
        List<SafetyEvent> eventList = App.getInstance().daoSession.getSafetyEventDao().queryBuilder().where(SafetyEventDao.Properties.IsItNew.eq("1")).build().list();
        for (SafetyEvent eventInfo : eventList) {
            SafetyEventInfo event = new SafetyEventInfo();
            event.setSafetyEventId(eventInfo.getSafetyEventId());
            event.setEventTypeB(eventInfo.getEventTypeB());
            event.setEventTypeS(eventInfo.getEventTypeS());
            event.setSafetyEventTimeStr(eventInfo.getSafetyEventTimeStr());
            event.setSafetyEventPlace(eventInfo.getSafetyEventPlace());
            // An event saved without its own flight number takes the number of the flight from the
            // intent.
            event.setFlightNo(TextUtils.isEmpty(eventInfo.getFlightNo()) ? flightInfo.getFlightNo() : eventInfo.getFlightNo());
            event.setLeaderUserName(eventInfo.getLeaderUserName());
            event.setReportStewardName(eventInfo.getReportStewardName());
            event.setReportTimeStr(eventInfo.getReportTimeStr());
            event.setReportStatusCN(eventInfo.getReportStatusCN());
            event.setHandleStatusCN(eventInfo.getHandleStatusCN());
            event.setHandleUserName(eventInfo.getHandleUserName());
            event.setHandleTimeStr(eventInfo.getHandleTimeStr());
            eventResultList.add(event);
        }
        return eventResultList;
    }

    /**
     * Receives the pager, both fragments and the four control texts from the host, and opens the
     * search dialog when isShow is true and the dialog has already been built.
     */
    public void bindViews(CustomViewPager viewPager, NewEventFragment fragment1,
                          NewSearchFragment fragment2, boolean isShow, TextView tvEvent, TextView tvEventType,
                          TextView actype, TextView ATL_index) {
        this.viewPager = viewPager;
        newEventFragment = fragment1;
        searchFragment = fragment2;
        controlTextTwo = tvEventType;
        controlTextOne = tvEvent;
        controlTextThree = actype;
        controlTextFour = ATL_index;
        if (searchDialog != null && isShow) {
            searchDialog.show();
        }
        // The shown filter texts are cleared together with bigTypeKey and smallTypeKey, so
        // querySafetyEvents sends no stale type filter.
        if (bigTypeText != null && smallTypeText != null && auditStateText != null
                && startDateText != null && endDateText != null) {
            bigTypeText.setText("");
            smallTypeText.setText("");
            auditStateText.setText("");
            startDateText.setText("");
            endDateText.setText("");
            bigTypeKey = "";
            smallTypeKey = "";
        }
    }


    /**
     * Uses the in-memory login data when present; otherwise it parses the "userInfo" JSON stored
     * in SharedPreferences and reads the user code from it.
     */
    public String getUserCode3() {
        if (App.loginUserInfo != null) {
            LoginUserInfo.DataBean bean = App.loginUserInfo.getData();
            return bean.getUserCode();
        } else {
            LoginUserInfo userInfo = BeanUtils.convertJson2Bean(SharedPreferencesManager.build().get("userInfo"), LoginUserInfo.class);
            return userInfo.getData().getUserCode();
        }
    }

    /*
* 更改刷新模式（是否显示刷新箭头）
*/
    @Override
    public void changeRefreshMode() {
        // Offline mode is on only when the stored value is exactly "true"; a missing or other
        // value counts as online.
        String offlineStr = SharedPreferencesManager.build().get("isOffline");//是否为离线状态
        offlineMode = "true".equals(offlineStr);
        // Pull-to-refresh is disabled offline; the null checks cover calls made before the layout
        // is bound.
        if ("true".equals(offlineStr)) {//离线状态下,更改刷新模式
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(false);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(true);
            }
        }
    }

    /**
     * The order of statusNames is the order of the status popup's rows. The list is cleared first
     * so that a repeat call does not add duplicates, while map puts simply overwrite.
     */
    public void initStatusMap() {
        statusNames.clear();
        statusMap.put("已处理", "HANDLED");
        statusNames.add("已处理");
        statusMap.put("待处理", "UNHANDLED");
        statusNames.add("待处理");
        statusMap.put("退回", "REBACK");
        statusNames.add("退回");
        statusMap.put("未上报", "UNUPLOAD");
        statusNames.add("未上报");
        statusMap.put("已上报", "UPLOAD");
        statusNames.add("已上报");
    }

    //初始化搜索事件dialog
    public void initSearchDialog() {
        // The dialog view is inflated once; its text views are kept in fields because
        // querySafetyEvents, bindViews and the refresh listener read or clear them later.
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View searchView = inflater.inflate(R.layout.fragmen_search_event_item, null);
        bigTypeText = searchView.findViewById(R.id.tv_event_type_big);//大类型（选择）
        ImageView toRightImageBig = searchView.findViewById(R.id.im_event_type_big);//大类型（选择）向右箭头
        smallTypeText = searchView.findViewById(R.id.tv_event_type_small);//小类型
        ImageView toRightImageSmall = searchView.findViewById(R.id.im_event_type_small);//小类型向右箭头
        auditStateText = searchView.findViewById(R.id.tv_audit_state);//审批状态
        ImageView toRightImageState = searchView.findViewById(R.id.im_audit_state);//审批状态向右箭头
        startDateText = searchView.findViewById(R.id.tv_the_date_of_the_incident);//事件开始时间
        ImageView toRightImageStart = searchView.findViewById(R.id.im_the_date_of_the_incident);//事件开始时间向右箭头
        endDateText = searchView.findViewById(R.id.tv_date_of_the_incident_id);//事件结束时间
        ImageView toRightImageEnd = searchView.findViewById(R.id.im_date_of_the_incident_id);//事件结束时间向右箭头

        bigTypeLayout = searchView.findViewById(R.id.li_event_type_big_id);//大类型（选择）
        smallTypeLayout = searchView.findViewById(R.id.li_searchevent_type_small_id);//小类型
        auditStateLayout = searchView.findViewById(R.id.li_searchtv_audit_state_id);//审批状态
        startDateLayout = searchView.findViewById(R.id.tv_the_date_of_the_incident_id);//事件开始时间
        endDateLayout = searchView.findViewById(R.id.tv_date_of_the_incidenid);//事件结束时间

        //dialog创建
        searchDialog = new AlertDialog.Builder(mContext)
                .setView(searchView)
                .create();
        searchDialog.setCanceledOnTouchOutside(false);

        //大类型搜索
        bigTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Marks the major type as the field to fill before the list loads, since
                // showDictPopup runs from the async callback.
                selectedType = 0;
                // Offline, the list comes from the JSON that queryBigEventTypes last cached under
                // "BIG_EVENT_TYPE".
                if (!IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                    //请求大类型数据
                    queryBigEventTypes();
                    TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索事件", "点击事件类型（大）", mContext);
                } else {
                    String data = SharedPreferencesManager.build().get("BIG_EVENT_TYPE");
                    parseBigEventTypes(data);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //小类型搜索
        smallTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Marks the minor type as the field to fill; the request needs the selected major
                // type code.
                selectedType = 1;
                if (!IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {//在线
                    //请求小类型数据
                    if (!TextUtils.isEmpty(bigTypeKey)) {
                        querySmallEventTypes();
                        TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索事件", "点击事件类型（小）", mContext);
                    } else {
                        ToastUtil.shortShow("请先点击大类型事件在点击小类型事件");
                    }
                } else {//离线
                    // Offline, the minor types come from the JSON that querySmallEventTypes cached
                    // under the current major type code.
                    String data = SharedPreferencesManager.build().get(bigTypeKey);
                    parseSmallEventTypes(data);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //审批状态搜索
        auditStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索事件", "点击事件状态", mContext);
                // Builds a fresh popup on every tap, listing statusNames.
                View childView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_actype_event, null, false);
                //构造方法参数（view，width，height）
                PopView popView = new PopView(childView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置recycler
                RecyclerView recycler = childView.findViewById(R.id.rv_type_search);
                //设置recycleView数据
                SpecialHandleStrutsAdapter adapter = new SpecialHandleStrutsAdapter(statusNames);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popView.dismiss();
                        // Only the label is stored; querySafetyEvents maps it to its code through
                        // statusMap when the search runs.
                        auditStateText.setText(statusNames.get(position));
                    }
                });
                //设置recycler局部
                recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
                recycler.setAdapter(adapter);
                popView.setOutsideTouchable(true);
                popView.setFocusable(true);
                if (!popView.isShowing()) {
                    // Below API 24 the popup drops straight under the row. From API 24 up, the x
                    // offset is the major type row's screen x minus the status row's width minus
                    // 56. For example, x 300 and width 200 give 44.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        popView.showAsDropDown(auditStateLayout);
                    } else {
                        // 获取附加组件的x，y坐标
                        int[] location = new int[2];
                        bigTypeLayout.getLocationOnScreen(location);
                        int offsetX = location[0];
                        int offsetY = location[1];
                        popView.showAsDropDown(auditStateLayout, offsetX - auditStateLayout.getWidth() - 56, 0);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //事件开始（始发）时间搜索
        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both pickers open on the date the fragment was created, not on a previously
                // picked date.
                new DatePickerDialog(mContext, startDateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //事件结束（到达）时间搜索
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                new DatePickerDialog(mContext, endDateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //取消
        (searchView.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                searchDialog.dismiss();
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索事件", "取消搜索", mContext);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //查询
        (searchView.findViewById(R.id.tv_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //关闭查询弹窗
                searchDialog.dismiss();
                // The search runs only online; offline the list is not changed and a toast is
                // shown instead.
                if (!IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                    //请求服务器
                    querySafetyEvents();
                    TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索事件", "确认搜索", mContext);
                } else {
                    //离线状态时提示
                    ToastUtil.shortShow("当前处于离线或者断网状态下");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //设置dialog的宽高
        WindowManager.LayoutParams params = searchDialog.getWindow().getAttributes();
        // Width is a fixed 2000 pixels; height -2 is ViewGroup.LayoutParams.WRAP_CONTENT; x and y
        // move the window by 10 pixels.
        params.width = 2000;
        params.height = -2;
        params.x = 10;
        params.y = 10;
        searchDialog.getWindow().setAttributes(params);
    }

    //类型选择弹窗
    private void showDictPopup() {
        // Shared popup for both type levels, listing dictCodeList; selectedType decides the target
        // field and the anchor row.
        View childView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_actype_event, null, false);
        //构造方法参数（view，width，height）
        PopView popView = new PopView(childView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置recycler
        RecyclerView recycler = childView.findViewById(R.id.rv_type_search);
        //设置recycleView数据
        SpecialEventTypeAdapter adapter = new SpecialEventTypeAdapter(dictCodeList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popView.dismiss();
                // Picking a major type clears the minor type's label, because the minor list
                // depends on the major code.
                if (selectedType == 0) {
                    bigTypeText.setText(dictCodeList.get(position).getCodeName());
                    bigTypeKey = dictCodeList.get(position).getCodeKey();
                    smallTypeText.setText("");
                } else if (selectedType == 1) {
                    smallTypeText.setText(dictCodeList.get(position).getCodeName());
                    smallTypeKey = dictCodeList.get(position).getCodeKey();
                }
            }
        });
        //设置recycler局部
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        popView.setOutsideTouchable(true);
        popView.setFocusable(true);
        if (!popView.isShowing()) {//未显示弹框时
            if (selectedType == 0) {
                // Only on API 24 exactly is an x offset computed from the major type row's
                // position; every other version drops under the anchor row without an offset.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {//不等于7.0
                    popView.showAsDropDown(bigTypeLayout);
                } else {
                    //获取附加组件的x,y坐标
                    int[] location = new int[2];
                    bigTypeLayout.getLocationOnScreen(location);
                    int offsetX = location[0];
                    int offsetY = location[1];
                    popView.showAsDropDown(bigTypeLayout, (offsetX - bigTypeLayout.getWidth() - 57), 0);
                }
            } else if (selectedType == 1) {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                    popView.showAsDropDown(smallTypeLayout);
                } else {
                    //获取附加组件的x,y坐标
                    int[] location = new int[2];
                    bigTypeLayout.getLocationOnScreen(location);
                    int offsetX = location[0];
                    int offsetY = location[1];
                    // The minor type popup's x offset is the major row's x plus half its width
                    // minus 10; for example, x 40 and width 600 give 330.
                    popView.showAsDropDown(smallTypeLayout, offsetX + bigTypeLayout.getWidth() / 2 - 10, 0);
                }
            }
        }
    }

    //始发时间搜索
    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

        // Formats the picked date as yyyy-MM-dd into the start text; querySafetyEvents later
        // prefers this text over the default startDate.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            int yr = year;
            int month = monthOfYear;
            int day = dayOfMonth;
            //更新日期
            Calendar ca = Calendar.getInstance();
            ca.set(Calendar.YEAR, yr);
            ca.set(Calendar.MONTH, month);
            ca.set(Calendar.DAY_OF_MONTH, day);
            // The Calendar month is zero-based, the same as the picker's monthOfYear, so the value
            // passes through unchanged.
            String timeSelected = DateUtil.convertDateToStr(ca.getTime(), "yyyy-MM-dd");
            ca.add(Calendar.DAY_OF_MONTH, 30);
            String timeSelected2 = DateUtil.convertDateToStr(ca.getTime(), "yyyy-MM-dd");
            startDateText.setText(timeSelected);
        }

    };
    //到达时间搜索
    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

        // Same as the start listener, but fills the end text that overrides endDate.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            int yr = year;
            int month = monthOfYear;
            int day = dayOfMonth;
            //更新日期
            Calendar ca = Calendar.getInstance();
            ca.set(Calendar.YEAR, yr);
            ca.set(Calendar.MONTH, month);
            ca.set(Calendar.DAY_OF_MONTH, day);
            String timeSelected = DateUtil.convertDateToStr(ca.getTime(), "yyyy-MM-dd");
            ca.add(Calendar.DAY_OF_MONTH, 30);
            String timeSelected2 = DateUtil.convertDateToStr(ca.getTime(), "yyyy-MM-dd");
            endDateText.setText(timeSelected);
        }

    };

    /**
     * Builds the default range around the given day. It adds 7 days for the end, then subtracts 37
     * from that point for the start, so the range runs from 30 days before to 7 days after,
     * formatted yyyy-MM-dd.
     */
    public void setDateRange(int year, int month, int day) {
        // 更新日期
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, year);
        ca.set(Calendar.MONTH, month);
        ca.set(Calendar.DAY_OF_MONTH, day);
        ca.add(Calendar.DAY_OF_MONTH, 7);
        String endTimeSelected = DateUtil.convertDateToStr(ca.getTime(), "yyyy-MM-dd");
        ca.add(Calendar.DAY_OF_MONTH, -37);
        String startTimeSelected = DateUtil.convertDateToStr(ca.getTime(), "yyyy-MM-dd");
        this.startDate = startTimeSelected;
        this.endDate = endTimeSelected;
        Log.i("date", "startDate====" + startDate + "====endDate====" + endDate);
    }

    /**
     * 安全事件搜索
     */
    public void querySafetyEvents() {
        // Reads the current dialog state as filters; empty type codes and an empty status are sent
        // as empty strings.
        String userCode = getUserCode3();
        String eventTypeB = bigTypeKey;
        String eventTypeS = smallTypeKey;
        String reportStatus = "";
        // The status label must match a statusMap key exactly; an empty or unknown label leaves
        // reportStatus empty.
        if (statusMap != null && statusMap.containsKey(auditStateText.getText().toString())) {
            reportStatus = statusMap.get(auditStateText.getText().toString());
        }
        // A non-empty date text replaces the stored range end, and the field keeps that value for
        // later queries until setDateRange runs again.
        if (!TextUtils.isEmpty(startDateText.getText().toString())) {//事件开始时间
            startDate = startDateText.getText().toString();
        }
        if (!TextUtils.isEmpty(endDateText.getText().toString())) {//事件结束时间
            endDate = endDateText.getText().toString();
        }
        // Results are requested in "DESC" order, and the last argument is always "1".
        String orderField = "DESC";//排序字段
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "获取安全事件列表", mContext);
        RetrofitHelper
                .getInstance()
                .querySecuSafetyEventList(userCode, eventTypeB, eventTypeS, reportStatus, orderField, startDate, endDate, "1" + "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A null body or a network failure leaves the shown list as it was;
                        // onFailure does nothing.
                        if (response.body() != null) {
                            handleEventListResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * Parses the server JSON, shows local new events followed by the results, and then caches
     * every result in the SafetyEventInfo table so the offline list can show it.
     */
    public void handleEventListResponse(String safetyEventListStr) {

        try {
            List<SafetyEventInfo> SafetyEventList = SafetyEventListParser.parseSafetyEventList(safetyEventListStr.toString());
            // eventList is a copy holding only the server results, so the local events added
            // below by addAll(0, ...) are not seen by the caching loop further down.
            eventList = new ArrayList<>(SafetyEventList);
            // Local events are inserted at index 0 so that they appear before the server results.
            List<SafetyEventInfo> savedEvents = loadLocalEvents();
            SafetyEventList.addAll(0, savedEvents);
            setupEventList(SafetyEventList);

            //数据设置
            for (SafetyEventInfo eventInfo : eventList) {
                // Results without an id are shown but not cached, since the lookup keys on the
                // event id.
                if (!TextUtils.isEmpty(eventInfo.getSafetyEventId())) {
                    // Looks up an existing cached row with the same event id; if none exists it
                    // inserts, otherwise it updates.
                    List<SafetyEventInfo> savedEventInfos = App.getInstance().daoSession.getSafetyEventInfoDao()
                            .queryBuilder()
                            .where(SafetyEventInfoDao.Properties.SafetyEventId.eq(eventInfo.getSafetyEventId()))
                            .build().list();
                    if (savedEventInfos.size() == 0) {
                        App.getInstance().daoSession.getSafetyEventInfoDao().insertOrReplace(eventInfo);
                    } else {
                        // Copying the stored row's key makes update() overwrite that row instead
                        // of adding a second copy.
                        eventInfo.setId(savedEventInfos.get(0).getId());
                        App.getInstance().daoSession.getSafetyEventInfoDao().update(eventInfo);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or database error is only logged, so a bad response leaves the previous
            // list in place.
            Log.d("NewSearchFragment", "setQuerySecurityEventRecordList: " + e.getMessage());
        }
    }

    // 事件处理
    public interface OnEventActionListener {
        /**
         * The adapter reports row actions with these codes: 0 edit, 1 delete, 2 view, as handled
         * in setupEventList.
         */
        void onEventAction(int action, SafetyEventInfo event, int position);
    }

    //创建item事件管理器的listener
    public void setupEventList(List<SafetyEventInfo> eventList) {
        // Each call creates a new layout manager and adapter for the given list. The saved scroll
        // position is used once and then reset to 0.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        eventTypeListId.setLayoutManager(manager);
        manager.scrollToPositionWithOffset(scrollPosition, 0);
        scrollPosition = 0;
        manager.setStackFromEnd(true);
        eventAdapter = new EventTypeListAdapter(eventList);
        eventTypeListId.setAdapter(eventAdapter);
        eventAdapter.setListener(new OnEventActionListener() {
            @Override
            public void onEventAction(int type, SafetyEventInfo event, int position) {
                if (type == 1) {
                    // Ids longer than 9 characters are treated as local-only events and deleted
                    // from the database only. Shorter ids are deleted on the server when online
                    // and cannot be deleted offline.
                    if (!IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                        //在线状态下
                        if (event.getSafetyEventId().length() > 9) {
                            deleteLocalEvent(eventList, event, eventAdapter);
                        } else {
                            deleteSafetyEvent(getUserCode3(), event.getSafetyEventId(), event, eventList, eventAdapter);
                        }
                    } else {
                        //离线状态下
                        if (event.getSafetyEventId().length() > 9) {
                            deleteLocalEvent(eventList, event, eventAdapter);
                        } else {
                            ToastUtil.shortShow("数据已提交，在离线状态下无法删除");
                        }
                    }
                } else if (type == 0) {//编辑
                    // Edit saves the row position, opens the detail page in edit mode and passes
                    // mode 1 for a long local id or 2 otherwise.
                    if (newEventFragment != null) {
                        setScrollPosition(position);
                        showEventDetail(true, event);
                        newEventFragment.initEvent("未上报", event.getSafetyEventId().length() > 9 ? 1 : 2);
                        newEventFragment.setPending(true);
                    }
                } else if (type == 2) {//查看
                    // View opens the detail page read-only with the event's own report status
                    // label.
                    if (newEventFragment != null) {
                        showEventDetail(false, event);
                        newEventFragment.initEvent(event.getReportStatusCN(), 2);
                    }
                }
            }
        });
    }

    //删除本地事件
    public void deleteLocalEvent(List<SafetyEventInfo> dataList, SafetyEventInfo removeEvent, EventTypeListAdapter adapter) {
        // Deletes every SafetyEvent row with this id, removes the event from the list shown by the
        // adapter, and deletes its cached SafetyEventInfo row if that row has a key.
        List<SafetyEvent> safetyEventList =  App.getInstance().daoSession.getSafetyEventDao().queryBuilder().where(SafetyEventDao.Properties.SafetyEventId.eq(removeEvent.getSafetyEventId())).build().list();
        for (SafetyEvent eventInfo : safetyEventList) {
            if (App.getInstance().daoSession.getSafetyEventDao().hasKey(eventInfo)) {
                App.getInstance().daoSession.getSafetyEventDao().delete(eventInfo);
            }
        }
        // contains/remove rely on the equality of SafetyEventInfo; when the event is already gone,
        // the list and adapter are left as they are.
        if (dataList.contains(removeEvent)) {
            dataList.remove(removeEvent);
            adapter.notifyDataSetChanged();
        }
        if (App.getInstance().daoSession.getSafetyEventInfoDao().hasKey(removeEvent)) {
            App.getInstance().daoSession.getSafetyEventInfoDao().delete(removeEvent);
        }
    }

    //编辑和查看事件详情
    public void showEventDetail(boolean editState, SafetyEventInfo eventInfo) {
        // loadEventById returning 1 means the event loaded. Only then does the pager move to the
        // detail page, set up the tabs and apply the edit flag; any other result shows a toast
        // instead.
        int result = newEventFragment.loadEventById(eventInfo.getSafetyEventId());
        if (result == 1) {
            viewPager.setCurrentItem(1);
            initDetailFragment();

            newEventFragment.updateEditState(editState);
            ChangControlParam.setControlText(controlTextOne, controlTextTwo, controlTextThree, controlTextFour, false);

        } else {
            ToastUtil.shortShow("当前事件未缓存，无法查看");
        }
    }


    //初始化详情界面
    public void initDetailFragment() {
        // Hands the same pager, both fragments and the control texts on to the detail fragment's
        // tab setup.
        newEventFragment.setupTabs(viewPager, newEventFragment, searchFragment, controlTextOne, controlTextTwo, controlTextThree, controlTextFour);
    }

    //删除事件
    public void deleteSafetyEvent(String userCode, String safetyEventId, SafetyEventInfo removeEvent, List<SafetyEventInfo> eventList, EventTypeListAdapter eventAdapter) {
        // Asks the server to delete the event; local cleanup happens only after a successful
        // reply.
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "删除安全事件", mContext);
        RetrofitHelper
                .getInstance()
                .doDeleteSafetyEventById(userCode, safetyEventId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject object = NBSJSONObjectInstrumentation.init(response.body().toString());
                                // Success is a "data" field equal to "YES"; any other value,
                                // including a missing field that gives an empty string, is shown
                                // as a toast.
                                String deleteResult = object.optString("data");
                                if ("YES".equals(deleteResult)) {
                                    // The event is removed from the list before deleteLocalEvent
                                    // runs, so that call finds it absent and only deletes the
                                    // database rows.
                                    if (eventList.contains(removeEvent)) {
                                        eventList.remove(removeEvent);
                                        eventAdapter.notifyDataSetChanged();
                                        deleteLocalEvent(eventList, removeEvent, eventAdapter);
                                    }
                                } else {
                                    ToastUtil.shortShow(deleteResult);
                                }
                            } catch (JSONException e) {
                                Log.d("NewSearchFragment", "onResponse: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 查询大类型列表
     */
    public void queryBigEventTypes() {
        // Fetches the major types and caches the raw body, so the offline branch of the major type
        // row can reuse it.
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "查询安全事件大类列表", mContext);
        RetrofitHelper.getInstance().querySafetyEventTypeB().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    Log.i("onResponse", response.body());
                    // Caching happens before parsing, so the stored body is kept even if parsing
                    // fails.
                    SharedPreferencesManager.build().set("BIG_EVENT_TYPE", response.body());
                    parseBigEventTypes(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * Parses the JSON into DownDropInfo, replaces dictCodeList and opens the popup. A null or
     * malformed string, such as a missing offline cache, is only logged and no popup appears.
     */
    public void parseBigEventTypes(String info) {
        try {
            Type type = new TypeToken<DownDropInfo>() {
            }.getType();
            Gson gson = new Gson();
            DownDropInfo downDropInfo = (DownDropInfo) NBSGsonInstrumentation.fromJson(gson, info.toString(), type);
            dictCodeList = downDropInfo.getData().getDictCode();
            showDictPopup();
        } catch (Exception e) {
            Log.d("NewSearchFragment", "bigData: " + e.getMessage());
        }
    }

    /**
     * Fetches the minor types for the selected major type code.
     */
    public void querySmallEventTypes() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "查询安全事件小类列表", mContext);
        RetrofitHelper.getInstance().querySafetyEventTypeS(bigTypeKey).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        // The cache key is bigTypeKey as read when the reply arrives; a major type
                        // picked while the request is in flight changes the key under which the
                        // body is stored.
                        SharedPreferencesManager.build().set(bigTypeKey, response.body());
                        parseSmallEventTypes(response.body());
                    } catch (Exception e) {
                        Log.d("NewSearchFragment", "onResponse: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Minor type JSON first goes through JsonUtils.conversionEventJSONData, then back to a string
     * for Gson; the major type parser skips this step.
     */
    public void parseSmallEventTypes(String info) {
        try {
            Log.i("onResponse", info);
            Type type = new TypeToken<DownDropInfo>() {
            }.getType();
            Gson gson = new Gson();
            JSONObject jsonObject = JsonUtils.conversionEventJSONData(info);
            DownDropInfo downDropInfo = (DownDropInfo) NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(jsonObject), type);
            // The minor list replaces dictCodeList, so the popup opened next lists minor types
            // while selectedType is 1.
            dictCodeList = downDropInfo.getData().getDictCode();
            showDictPopup();
        } catch (Exception e) {
            Log.d("NewSearchFragment", "smallData: " + e.getMessage());
        }
    }
}

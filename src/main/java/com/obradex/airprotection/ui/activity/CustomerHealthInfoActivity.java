/*
 * Shows the passengers' health declarations for one flight, taken from the FlightDBInfo passed
 * under the "flightInfo" extra. On start it posts a query to the server and merges the returned
 * records into the local ResListInfo table, updating rows matched by full name and inserting the
 * rest. It then reloads that flight's rows and hands them to the list adapter. Later searches run
 * only against the local table: focusing the name or seat field, or picking an entry from the
 * popup, sets queryType, and the search button then runs the matching query. A loading dialog is
 * shown before each query and dismissed when the work ends.
 */
package com.obradex.airprotection.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Optional;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.CustomHealthInfo;
import com.obradex.airprotection.bean.CustomerHealthInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.ResListInfo;
import com.obradex.airprotection.gen.ResListInfoDao;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.CustomHealthListAdapter;
import com.obradex.airprotection.ui.adpter.CustomTypeAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.view.CustomLoadingDialog;
import com.obradex.airprotection.ui.view.CustomPopupWindow;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnFocusChangeListener so the two input fields can switch the search mode; the
 * NBS annotation and the lifecycle overrides below report events to the monitoring agent.
 */
@NBSInstrumented
public class CustomerHealthInfoActivity extends BaseActivity implements View.OnFocusChangeListener {


    @BindView(R.id.iv_toolbar_setting)
    ImageView ivToolbarSetting;
    @BindView(R.id.tv_toolbar_back)
    TextView tvToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_message)
    ImageView ivToolbarMessage;
    @BindView(R.id.iv_toolbar_offline)
    ImageView ivToolbarOffline;
    @BindView(R.id.ll_toolbar_train)
    LinearLayout llToolbarTrain;
    @BindView(R.id.tb_air_protection)
    Toolbar tbAirProtection;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_flight_date)
    TextView tvFlightDate;
    @BindView(R.id.tv_airplane)
    TextView tvAirplane;
    @BindView(R.id.tv_depart_cn)
    TextView tvDepartCn;
    @BindView(R.id.tv_arr_cn)
    TextView tvArrCn;
    @BindView(R.id.tv_flightno)
    TextView tvFlightno;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.table_left)
    TextView tableLeft;
    @BindView(R.id.item_main_left)
    RelativeLayout itemMainLeft;
    @BindView(R.id.et_customer_no)
    EditText etCustomerNo;
    @BindView(R.id.btn_search)
    @Nullable
    Button btnSearch;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.btn_show_list)
    Button btnShowList;
    @BindView(R.id.iv_item_flight_info_delete)
    ImageView ivItemFlightInfoDelete;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.iv_is_risk)
    ImageView ivIsRisk;
    @BindView(R.id.srv_custom_members)
    SmartRefreshLayout srvFlightCrewMembers;
    @BindView(R.id.rv_flight_crew_members)
    RecyclerView rvCustomMembers;

    /**
     * Selects the search run by the search button: 1 searches by name and 2 by seat number (both
     * set in onFocusChange), and 3 to 5 are the questionnaire groupings chosen from the popup. It
     * starts at 0, which matches no branch.
     */
    private int queryType;
    /**
     * Flight number without the carrier prefix, filled by queryCustomerHealthInfo and used in
     * every local query as a suffix pattern.
     */
    private String flightNo;
    /**
     * Compared for equality with DepDt in all local queries.
     */
    private String flightDate;
    private CustomPopupWindow customTypePopup;
    /**
     * Labels shown in the popup; their order fixes the mapping in onCustomTypeSelected.
     */
    private List<String> customTypeNames = new ArrayList<>();
    private FlightDBInfo flightInfo;
    CustomHealthListAdapter listAdapter;
    ResListInfo resInfo;
    /**
     * Records from the last successful server reply; saveResListInfos reads this field rather than
     * a parameter, so it must be assigned before that call.
     */
    List<ResListInfo> resList = new ArrayList<>();
    /**
     * Replaced by each query before show(); dismissLoadingDialog acts on whichever dialog was
     * created last.
     */
    Dialog loadingDialog;

    //隐藏消息图标
    private void hideMessageIcon(String carrierFlightNo, String flightDate) {
        ivToolbarMessage.setVisibility(View.GONE);
    }
    /**
     * Requires that a dialog was already created by queryCustomerHealthInfo or the search button,
     * because loadingDialog is used without a null check; a second call does nothing, since
     * isShowing is checked first.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Builds the sort popup once, as a vertical list of customTypeNames whose item click closes
     * the popup and records the choice. The button is measured with UNSPECIFIED specs so that its
     * size is known before layout.
     */
    private void initCustomTypePopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_custom_type, null);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        btnShowList.measure(w, h);
        int typeWidth = btnShowList.getMeasuredWidth();
        customTypePopup = new
                CustomPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_custom_type);
        CustomTypeAdapter customTypeAdapter = new CustomTypeAdapter(customTypeNames);
        customTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    customTypePopup.dismiss();
                    onCustomTypeSelected(position);
                }
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(customTypeAdapter);

        // Focusable plus outside-touchable lets a touch outside the window close the popup.
        customTypePopup.setOutsideTouchable(true);
        customTypePopup.setFocusable(true);
    }

    /**
     * Only records the choice, updates the button text and logs an analytics event; the list is
     * reordered when the search button is pressed. Positions 0, 1 and 2 map to queryType 3, 4 and
     * 5; any other position keeps the previous type.
     */
    private void onCustomTypeSelected(int position) {
        btnShowList.setText(customTypeNames.get(position));
        TalkingData.userEvent("空保勤务通", "空保勤务通", "旅客健康信息页面", "旅客健康问题列表排序", mContext);
        switch (position) {
            case 0:
                //经停湖北
                queryType = 3;
                break;
            case 1:
                //人员接触
                queryType = 4;
                break;
            case 2:
                //本人症状
                queryType = 5;
                break;
        }
    }

    /**
     * Reads the flight from the intent, caches its number and date in fields, and posts the
     * request. The reply is handled asynchronously, and Retrofit on Android delivers the callback
     * on the main thread, so the handlers can touch views and the dialog directly.
     */
    private void queryCustomerHealthInfo() {
        loadingDialog = CustomLoadingDialog.createLoadingDialog(this, "正在加载");
        loadingDialog.show();
        flightInfo = (FlightDBInfo) getIntent().getExtras().getSerializable("flightInfo");
        flightNo = flightInfo.getFlightNo();
        flightDate = flightInfo.getFlightDate();
        // The request uses the carrier-prefixed number, while the cached flightNo field keeps the
        // bare number for local suffix matching.
        String carrierFlightNo = flightInfo.getCarrier() + flightInfo.getFlightNo();

        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "旅客健康申报信息查询", mContext);

        CustomHealthInfo healthInfo = new CustomHealthInfo(flightDate, carrierFlightNo, "", "", "", "", "ALL", "demo_user", "APP");

        Gson allFlightParam = new Gson();
        // The replaces turn string-encoded nested JSON into raw JSON: backslashes are dropped, and
        // quotes around values that start with [ or { are removed. For example, a field serialized
        // as a quoted string holding {\"a\":1} becomes the object {"a":1}. Any such characters
        // anywhere in the payload are changed the same way.
        String customHealth = NBSGsonInstrumentation.toJson(allFlightParam, healthInfo).toString().replace("\\","").replace("\"[", "[").replace("]\"", "]").replace("\"{", "{").replace("}\"", "}");
        // The JSON text is the single argument of the request, and the reply is read as a raw
        // string.
        RetrofitHelper.getInstance().queryAllCustomerHealthInfo(customHealth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String customerHealthJsonStr = response.body();
                // An empty or null body is treated as a network error.
                if (!TextUtils.isEmpty(customerHealthJsonStr)) {
                    try {
                        JSONObject result = NBSJSONObjectInstrumentation.init(response.body());
                        int status = result.getInt("status");
                        // status is checked first, and only status 0 leads to parsing the full
                        // body into CustomerHealthInfo.
                        if (status == 0) { //返回状态为0
                            try {
                                Type customerHealthType = new TypeToken<CustomerHealthInfo>() {
                                }.getType();
                                Gson gson = new Gson();
                                CustomerHealthInfo customerHealthInfo = (CustomerHealthInfo) NBSGsonInstrumentation.fromJson(gson, customerHealthJsonStr, customerHealthType);
                                // Any exception here, such as a missing message object, falls to
                                // the catch below, which shows a parse error and closes the
                                // dialog.
                                String feedbackMsg = customerHealthInfo.getMessage().getFeedbackMsg();
                                switch (customerHealthInfo.getMessage().getFeedbackCode()) {
                                    // On success the list is stored in the field first, because
                                    // saveResListInfos reads resList; that method also closes the
                                    // dialog.
                                    case "10000":
                                        List<ResListInfo> resList = customerHealthInfo.getMessage().getResList();
                                        CustomerHealthInfoActivity.this.resList = resList;
                                        saveResListInfos(flightNo,flightDate);
                                        break;
                                    // Every other feedback code, including 10001 and 10003, shows
                                    // the server's feedback text and closes the dialog.
                                    case "10001":
                                        ToastUtil.shortShow(feedbackMsg);
                                        dismissLoadingDialog();
                                        break;
                                    case "10003":
                                        ToastUtil.shortShow(feedbackMsg);
                                        dismissLoadingDialog();
                                        break;
                                    default:
                                        ToastUtil.shortShow(feedbackMsg);
                                        dismissLoadingDialog();
                                        break;
                                }
                            } catch (Exception e) {
                                Log.e("health_debug", "onResponse", e);
                                ToastUtil.shortShow("数据解析失败");
                                dismissLoadingDialog();
                            }
                        } else { //返回状态不为0,说明请求服务存在问题
                            // For a non-zero status, the top-level message is shown instead.
                            ToastUtil.shortShow(result.getString("message"));
                            dismissLoadingDialog();
                        }
                    } catch (JSONException e) {
                        Log.d("CustomerHealthInfoActiv", "onResponse: " + e.getMessage());
                        ToastUtil.shortShow(e.getMessage());
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                    ToastUtil.shortShow("网络错误");
                }

            }

            // Called when no response arrives at all, for example on a connection failure; it is
            // handled like an empty body.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                //请求失败
                dismissLoadingDialog();
                ToastUtil.shortShow("网络错误");
                Log.e("health_debug", "response ---" + t.getMessage());

            }
        });
    }

    /**
     * Merges resList into the local table for this flight and then refreshes the list. If the
     * flight already has rows, each incoming record is matched by full name: a match is rewritten
     * under its existing id, and anything else goes through insertOrReplace. If the flight has no
     * rows yet, every record is inserted directly.
     */
    public void saveResListInfos(String flightNo, String flightDate) {
        // FlightNo uses a like with a leading %, so a stored number with anything before flightNo,
        // such as a carrier prefix, still matches; DepDt must equal the date exactly.
        List<ResListInfo> list = App.getInstance().daoSession.getResListInfoDao().queryBuilder()
                .where(ResListInfoDao.Properties.FlightNo.like("%"+flightNo),ResListInfoDao.Properties.DepDt.eq(flightDate))
                .build()
                .list();
        if(list.size()!=0){
            Log.e("health_debug","数据存在则更新数据");
            for (int i = 0; i < resList.size(); i++) {
                // Looked up once per record; when several rows share a full name, only the first
                // one's id is reused.
                List<ResListInfo> list1 = App.getInstance().daoSession.getResListInfoDao().queryBuilder()
                        .where(ResListInfoDao.Properties.FlightNo.like("%"+flightNo))
                        .where(ResListInfoDao.Properties.DepDt.eq(flightDate))
                        .where(ResListInfoDao.Properties.FullName.eq(resList.get(i).getFullName()))
                        .list();
                Log.e("health_debug","i:"+i);
                if(list1.size()!=0){
                  long id = list1.get(0).getId();
                    // Copies every field of the server record into a new entity that carries the
                    // stored id, so update() overwrites the existing row instead of adding one.
                    ResListInfo resListInfo = new ResListInfo(id,resList.get(i).getFullName(),resList.get(i).getIdNo(),resList.get(i).getGender(),
                            resList.get(i).getAge(),resList.get(i).getDesCity(),resList.get(i).getAddress(),resList.get(i).getMobile(),resList.get(i).getEmail(),
                            resList.get(i).getFlightNo(),resList.get(i).getDepDt(),resList.get(i).getOriEng(),resList.get(i).getDesEng(),resList.get(i).getSeatNo(),
                            resList.get(i).getQuestionnaires(),resList.get(i).getOther(),resList.get(i).getRemark(),resList.get(i).getIdType(),resList.get(i).getHousehold(),
                            resList.get(i).getPpIssuePlace(),resList.get(i).getProvince(),resList.get(i).getCity(),resList.get(i).getCounty(),resList.get(i).getTransferFlag(),
                            resList.get(i).getTransferFlight(),resList.get(i).getQuestionnaireMap(), resList.get(i).getBirthDate(), resList.get(i).getInOutType(),
                            resList.get(i).getNationality(), resList.get(i).getResidentCity(), resList.get(i).getCustomsRlst(), resList.get(i).getCustomsInfo(),
                            resList.get(i).getWorkUnit(), resList.get(i).getTicketNo(), resList.get(i).getTicketStatus(), resList.get(i).getCabin(),
                            resList.get(i).getIfWrite(),resList.get(i).getLine());
                    App.getInstance().daoSession.getResListInfoDao().update(resListInfo);
                    Log.e("health_debug","id"+id);
                }else {
                    ResListInfo resListInfo = resList.get(i);
                    App.getInstance().daoSession.getResListInfoDao().insertOrReplace(resListInfo);
                }
            }

        }else {
            for (int i = 0;i < resList.size();i++) {
                resInfo = resList.get(i);
                App.getInstance().daoSession.getResListInfoDao().insertOrReplace(resInfo);
            }
        }

       // Reloaded from the table rather than taken from resList, so the list also includes rows
       // stored earlier for this flight; the rows are ordered by Questionnaires descending.
       List<ResListInfo> resListInfos = App.getInstance().daoSession.getResListInfoDao().queryBuilder()
               .where(ResListInfoDao.Properties.FlightNo.like("%"+flightNo),ResListInfoDao.Properties.DepDt.eq(flightDate))
               .orderDesc(ResListInfoDao.Properties.Questionnaires)
               .build().list();
        Log.e("health_debug","resListInfos"+resListInfos.size());

        // On the success path, this is the only place where the loading dialog is closed.
        showCustomerList(resListInfos);
        this.dismissLoadingDialog();
    }
    /**
     * Creates a new adapter and layout manager for each result list, replacing whatever list was
     * shown before.
     */
    public void showCustomerList(List<ResListInfo> resListInfos) {
        rvCustomMembers.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new CustomHealthListAdapter(resListInfos);
        rvCustomMembers.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }
    @Override
    protected void initEventAndData() {
        flightInfo = (FlightDBInfo) getIntent().getExtras().getSerializable("flightInfo");
        String flightNo = flightInfo.getCarrier() + flightInfo.getFlightNo();
        String flightDate = flightInfo.getFlightDate();
        etCustomerName.requestFocus();
        // The second requestFocus wins, leaving the cursor in the seat-number field.
        etCustomerNo.requestFocus();
        customTypeNames.clear();
        customTypeNames.add("经停湖北");
        customTypeNames.add("人员接触");
        customTypeNames.add("本人症状");
        initToolBarView();
        queryCustomerHealthInfo();
        hideMessageIcon(flightNo, flightDate);
        initCustomTypePopup();
        showFlightInfo();
    }

    /**
     * Copies the date, departure, arrival and bare flight number from the intent extra into the
     * header views.
     */
    public void showFlightInfo() {
        flightInfo = (FlightDBInfo) getIntent().getExtras().getSerializable("flightInfo");
        String flightNo = flightInfo.getFlightNo();
        String flightDate = flightInfo.getFlightDate();
        String arrivalCodeCn = flightInfo.getArrivalCodeCn();
        String departCodeCn = flightInfo.getDepartCodeCn();
        tvFlightDate.setText(flightDate);
        tvDepartCn.setText(departCodeCn);
        tvArrCn.setText(arrivalCodeCn);
        tvFlightno.setText(flightNo);

    }

    @Override
    protected int getLayout() {
        // The layout must contain every view id bound above, except the nullable search button.
        return R.layout.activity_main2;
    }

    @Override
    protected void offLineModeChange() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.btn_search, R.id.ib_search, R.id.btn_show_list, R.id.tv_toolbar_back})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_search:
                //搜索航班,先判断是否在线
                TalkingData.userEvent("空保勤务通", "空保勤务通", "主界面", "搜索航班", mContext);
                // isOffLine comes from the base class, and flight search is refused with a toast
                // while it is set.
                if (isOffLine) {
                    ToastUtil.shortShow("离线状态下,不能使用航班搜索功能!");
                    return;
                }
                startActivity(new Intent(this, SearchFlightActivity.class));

                break;
            case R.id.btn_show_list:
                if (customTypePopup.isShowing()) {
                    customTypePopup.dismiss();
                } else {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Places the popup's top-left corner at the button's left edge, just under it:
                    // a button at y=300 with a height of 120 puts the popup at y=420.
                    customTypePopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight());
                }
                break;
            case R.id.tv_toolbar_back:
                //点击返回则finish当前页面
                finish();
                break;
            case R.id.btn_search:
                loadingDialog = CustomLoadingDialog.createLoadingDialog(this, "正在搜索");
                loadingDialog.show();
                // Results come only from the local table filled by saveResListInfos, using the
                // bare flightNo and flightDate cached by queryCustomerHealthInfo.
                String customerName = etCustomerName.getText().toString();
                String customerNo = etCustomerNo.getText().toString();
                if (queryType == 1) {
                    // Name search is a substring match on FullName; an empty field gives %%, which
                    // matches every non-null name on the flight.
                    List<ResListInfo> list = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.FullName.like("%" + customerName + "%")).build().list();
                    showCustomerList(list);

                    dismissLoadingDialog();
                } else if (queryType == 2) {
                    // Seat search works the same way on SeatNo.
                    List<ResListInfo> list = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.SeatNo.like("%" + customerNo + "%")).build().list();
                    showCustomerList(list);

                    dismissLoadingDialog();
                }else if(queryType == 3){
                    // Rows whose Questionnaires contains 1:1 come first, then those with 1:0, then
                    // rows with no questionnaire, each group ordered by IfWrite descending; a row
                    // whose questionnaire holds neither pattern is not in the result.
                    List<ResListInfo> list1 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.Questionnaires.like("%"+"1:1"+"%")).orderDesc(ResListInfoDao.Properties.IfWrite).build().list();
                    List<ResListInfo> list2 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.Questionnaires.like("%"+"1:0"+"%")).orderDesc(ResListInfoDao.Properties.IfWrite).build().list();
                    List<ResListInfo> list3 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.Questionnaires.isNull()).orderDesc(ResListInfoDao.Properties.IfWrite).build().list();
                    list1.addAll(list2);
                    list1.addAll(list3);
                    showCustomerList(list1);
                    dismissLoadingDialog();
                }else if(queryType == 4){
                    // Same grouping on the 2:1 and 2:0 patterns, but these queries are not ordered
                    // by IfWrite.
                    List<ResListInfo> list1 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().orderDesc().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                           .where(ResListInfoDao.Properties.Questionnaires.like("%"+"2:1"+"%")).build().list();
                    List<ResListInfo> list2 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().orderDesc().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.Questionnaires.like("%"+"2:0"+"%")).build().list();
                    List<ResListInfo> list3 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().orderDesc().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.Questionnaires.isNull()).build().list();
                    list1.addAll(list2);
                    list1.addAll(list3);
                    showCustomerList(list1);
                    dismissLoadingDialog();
                }else if(queryType == 5){
                    // Same grouping on the 3:1 and 3:0 patterns, ordered by IfWrite like the first
                    // grouping.
                    List<ResListInfo> list1 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                             .where(ResListInfoDao.Properties.Questionnaires.like("%"+"3:1"+"%")).orderDesc(ResListInfoDao.Properties.IfWrite).build().list();
                    List<ResListInfo> list2 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.Questionnaires.like("%"+"3:0"+"%")).orderDesc(ResListInfoDao.Properties.IfWrite).build().list();
                    List<ResListInfo> list3 = App.getInstance().daoSession.getResListInfoDao().queryBuilder().where(ResListInfoDao.Properties.FlightNo.like("%" + flightNo), ResListInfoDao.Properties.DepDt.eq(flightDate))
                            .where(ResListInfoDao.Properties.Questionnaires.isNull()).orderDesc(ResListInfoDao.Properties.IfWrite).build().list();
                    list1.addAll(list2);
                    list1.addAll(list3);
                    showCustomerList(list1);
                    dismissLoadingDialog();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after the views are bound, so the span
        // covers both.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Fields annotated @BindView stay null until this call.
        ButterKnife.bind(this);
        NBSTraceEngine.exitMethod();
    }

    @OnFocusChange({R.id.et_customer_name, R.id.et_customer_no})
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_customer_name:
                Log.i("health_debug", "选择了姓名");
                queryType = 1;
                break;
            case R.id.et_customer_no:
                Log.i("health_debug", "选择了座位号");
                queryType = 2;
                break;
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // This and the lifecycle overrides below only report the event to the monitoring agent
        // around the framework call; they change no screen state.
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket the framework restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

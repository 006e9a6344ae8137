/*
 * Runs a screen for looking up emergency equipment by aircraft. On one tab the user types an
 * aircraft number; on the other the user picks an aircraft type and then an aircraft number from
 * popup lists loaded from the server. The search button opens QuipmentActivity with the chosen
 * number as the "acNo" extra. Picking a type calls loadEquipTypes, which refills the shared
 * equipTypes list behind a popup built once in initTypePopup. Picking a number needs the type text
 * first and calls loadFlightTypes, which builds a new popup over flightTypes. Search and both
 * pickers are refused while offline or without network, and a non-cancelable loading dialog covers
 * each request until its callback dismisses it.
 */
package com.obradex.airprotection.ui.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.R;
import com.obradex.airprotection.api.ApiClient;
import com.obradex.airprotection.bean.EquipTypeInfo;
import com.obradex.airprotection.bean.FlightTypeInfo;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.FlightTypeAdapter;
import com.obradex.airprotection.ui.adpter.QuipmentTypeAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.view.CustomLoadingDialog;
import com.obradex.airprotection.ui.view.CustomPopupWindow;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The onPostCreate, onPostResume, onStart and onStop overrides at the end of the class report the
 * class name to the networkbench trace engine and state monitor before the normal lifecycle runs.
 */
@NBSInstrumented
public class SearchQuipmentActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.table_equipment)
    SegmentTabLayout tableEquipment;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search_quipment_flight_no)
    EditText mEtSearchQuipmentFlightNo;
    @BindView(R.id.ll_flight)
    LinearLayout llFlight;
    @BindView(R.id.ib_act_no)
    ImageButton ibActNo;
    @BindView(R.id.ib_act_type)
    ImageButton ibActType;
    @BindView(R.id.tv_act_no)
    TextView tvActNo;
    @BindView(R.id.tv_act_type)
    TextView tvActType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_toolbar_back)
    TextView mTvToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_manual)
    ImageView mIvToolbarManual;
    @BindView(R.id.iv_toolbar_offline)
    ImageView mIvToolbarOffline;
    @BindView(R.id.iv_toolbar_setting)
    ImageView mIvToolbarSetting;
    @BindView(R.id.tb_air_protection)
    Toolbar mTbAirProtection;
    @BindView(R.id.ll_act_no)
    LinearLayout mLlActNo;
    @BindView(R.id.ll_act_type)
    LinearLayout mLlActType;
    @BindView(R.id.iv_search_quipment_clear_flight_no)
    ImageView mIvSearchQuipmentClearFlightNo;

    /**
     * Popup for the aircraft-type list, built once by initTypePopup; loadFlightTypes declares a
     * local variable of the same name and never touches this field.
     */
    private CustomPopupWindow typePopupWindow;
    /**
     * Shown at the start of each request and dismissed only from the request callbacks, because it
     * is made non-cancelable in initEventAndData.
     */
    private Dialog loadingDialog;

    /**
     * The same list instance is handed to the type adapter, so loadEquipTypes must clear and
     * refill it in place; assigning a new list would leave the adapter reading the old one.
     */
    List<EquipTypeInfo.DataBean> equipTypes = new ArrayList<>();
    /**
     * Backs the aircraft-number popup; item clicks index into this list by the adapter position.
     */
    List<FlightTypeInfo.DataBean> flightTypes = new ArrayList<>();
    private int selectedIndex = 0;


    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "界面初始化", mContext);
        // Refreshes the inherited isOffLine flag before any click handler checks it; onResume
        // repeats this so the flag is re-read whenever the screen returns to the foreground.
        initOffLineMode();
        loadingDialog = CustomLoadingDialog.createLoadingDialog(this, "正在加载");
        // Back presses cannot close the dialog, so a missing dismiss in a callback would leave the
        // screen blocked.
        loadingDialog.setCancelable(false);
        mTvToolbarTitle.setText(getResources().getString(R.string.quipment_title));
        mTvToolbarBack.setText(getResources().getString(R.string.back));
        String[] mTitles = {getResources().getString(R.string.quipment_tab_title1),
                getResources().getString(R.string.quipment_tab_title2)};
        tableEquipment.setTabData(mTitles);
        // Must run before any call to loadEquipTypes, which dereferences typePopupWindow when the
        // reply arrives.
        initTypePopup();
        // The listener is registered after this call, so selecting tab 1 here cannot trigger it;
        // the starting visibility of llFlight and llType comes from the layout.
        tableEquipment.setCurrentTab(1);
        tableEquipment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override

            public void onTabSelect(int position) {
                // Tab 0 shows the free-text aircraft-number box, and tab 1 shows the type and
                // number pickers; onViewClicked reads the current tab to decide which value to
                // search with.
                if (position == 0) {
                    llFlight.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.GONE);
                } else if (position == 1) {
                    llFlight.setVisibility(View.GONE);
                    llType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_quipment;
    }

    @Override
    protected void offLineModeChange() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        initOffLineMode();
    }

    @OnClick({R.id.ll_search, R.id.tv_toolbar_back, R.id.iv_toolbar_manual, R.id.iv_toolbar_offline, R.id.iv_toolbar_setting, R.id.ib_act_no, R.id.ib_act_type,
            R.id.tv_act_no, R.id.tv_act_type, R.id.iv_search_quipment_clear_flight_no})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_search:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "搜索", mContext);
                // Blocks the search while offline or without network, showing a toast and
                // returning before any intent is built.
                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    ToastUtil.shortShow("请开启在线状态再进行操作!");
                    return;
                }
                // On tab 1 the number comes from tvActNo, which is filled only by the number
                // popup; on tab 0 it comes from the typed text. Both paths send it under the same
                // "acNo" key.
                if (tableEquipment.getCurrentTab() == 1) {
                    if (!TextUtils.isEmpty(tvActNo.getText().toString())) {
                        intent = new Intent(this, QuipmentActivity.class);
                        intent.putExtra("acNo", tvActNo.getText().toString());
                        startActivity(intent);
                    } else {
                        ToastUtil.shortShow("机型和机号不能为空！");
                    }
                } else {
                    if (!TextUtils.isEmpty(mEtSearchQuipmentFlightNo.getText().toString())) {
                        intent = new Intent(this, QuipmentActivity.class);
                        intent.putExtra("acNo", mEtSearchQuipmentFlightNo.getText().toString());
                        startActivity(intent);
                    } else {
                        ToastUtil.shortShow("机型和机号不能为空！");
                    }
                }


                break;
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.iv_toolbar_manual:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "手册资料", mContext);
                intent = new Intent(this, ManualDataActivity.class);
                startActivity(intent);
                break;
            // The offline icon is bound to this handler but does nothing here.
            case R.id.iv_toolbar_offline:
                break;
            case R.id.iv_toolbar_setting:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "设置", mContext);
                showSettingPopWindow(mIvToolbarSetting);
                break;
            case R.id.ib_act_no:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "机号选择", mContext);
                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    ToastUtil.shortShow("请开启在线状态再进行操作!");
                    return;
                }
                // An aircraft number can only be chosen after a type, because the type text shown
                // in tvActType is passed to loadFlightTypes as its request argument; an empty type
                // gives a toast and no request.
                if (!TextUtils.isEmpty(tvActType.getText().toString())) {
                    loadFlightTypes(tvActType.getText().toString());
                } else {
                    ToastUtil.shortShow("请先选择机型!");
                }


                break;
            case R.id.ib_act_type:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "机型选择", mContext);
                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    ToastUtil.shortShow("请开启在线状态再进行操作!");
                    return;
                }
                // Each tap starts a new request and re-fills the type list; no cached result is
                // reused.
                loadEquipTypes();

                break;
            // This case repeats the ib_act_no branch so that tapping either the label or the
            // button opens the number picker; changes should be made to both.
            case R.id.tv_act_no:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "机号选择", mContext);
                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    ToastUtil.shortShow("请开启在线状态再进行操作!");
                    return;
                }
                if (!TextUtils.isEmpty(tvActType.getText().toString())) {
                    loadFlightTypes(tvActType.getText().toString());
                } else {
                    ToastUtil.shortShow("请先选择机型!");
                }


                break;
            // This case mirrors ib_act_type, so the type label and its button behave the same.
            case R.id.tv_act_type:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "搜索应急设备界面", "机型选择", mContext);
                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    ToastUtil.shortShow("请开启在线状态再进行操作!");
                    return;
                }
                loadEquipTypes();

                break;
            case R.id.iv_search_quipment_clear_flight_no:
                // Clears only the typed number on tab 0; the picked type and number on tab 1 are
                // kept.
                mEtSearchQuipmentFlightNo.setText("");
                break;
            default:
                break;
        }
    }

    private void initTypePopup() {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popwindow_actype, null);
        typePopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvTypeSearch = (RecyclerView) contentView.findViewById(R.id.rv_type_search);
        QuipmentTypeAdapter quipmentTypeAdapter = new QuipmentTypeAdapter(equipTypes);
        // The click position indexes equipTypes directly, which is valid because the adapter was
        // built over that same list.
        quipmentTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typePopupWindow.dismiss();
                // Only the type text is set; any previously picked aircraft number stays in
                // tvActNo until a new one is chosen.
                tvActType.setText(equipTypes.get(position).getValue());
            }
        });
        rvTypeSearch.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rvTypeSearch.setAdapter(quipmentTypeAdapter);
        typePopupWindow.setOutsideTouchable(true);
        typePopupWindow.setFocusable(true);
    }

    private void loadEquipTypes() {
        loadingDialog.show();
        // Passes an empty string as the request argument, and the callback runs after the reply,
        // which is why the loading dialog is shown before enqueueing.
        ApiClient.getInstance().getEquipTypes("").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for unsuccessful HTTP replies; in that case the list
                // and popup are left as they were and only the dialog is dismissed.
                if (response.body() != null) {
                    try {

                        // The list is cleared before parsing, so a reply whose data is null leaves
                        // the popup empty instead of showing the previous result.
                        equipTypes.clear();
                        NBSJSONObjectInstrumentation.init(response.body());
                        Type type = new TypeToken<EquipTypeInfo>() {
                        }.getType();
                        Gson gson = new Gson();
                        String body = response.body();
                        EquipTypeInfo equipTypeInfo = (EquipTypeInfo) NBSGsonInstrumentation.fromJson(gson, body, type);
                        List<EquipTypeInfo.DataBean> data = equipTypeInfo.getData();
                        if (data != null) {
                            equipTypes.addAll(data);
                        }
                        // Avoids calling showAsDropDown again while the popup from an earlier tap
                        // is still open.
                        if (!typePopupWindow.isShowing()) {
                            typePopupWindow.showAsDropDown(mLlActType);
                        }
                    } catch (JSONException e) {

                    }
                }
                // Placed after the try block, so the dialog is closed whether parsing succeeded,
                // was caught, or the body was null.
                loadingDialog.dismiss();
            }

            // On a network failure only a log line is written; unlike loadFlightTypes, no toast
            // tells the user the request failed.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
                Log.d("SearchQuipmentActivity", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * equipCode is the aircraft-type text taken from tvActType by the click handlers.
     */
    private void loadFlightTypes(String equipCode) {
        loadingDialog.show();
        ApiClient.getInstance().getFlightTypes(equipCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        // Cleared in place so the adapter created below and the click handler both
                        // read the same refreshed list.
                        flightTypes.clear();
                        NBSJSONObjectInstrumentation.init(response.body());
                        Type type = new TypeToken<FlightTypeInfo>() {
                        }.getType();
                        Gson gson = new Gson();
                        String body = response.body();
                        FlightTypeInfo flightTypeInfo = (FlightTypeInfo) NBSGsonInstrumentation.fromJson(gson, body, type);
                        List<FlightTypeInfo.DataBean> data = flightTypeInfo.getData();
                        if (data != null) {
                            flightTypes.addAll(data);
                        }
                        // A new popup and adapter are built for every reply and anchored under
                        // mLlActNo; the local typePopupWindow hides the type-popup field, so that
                        // popup is not affected.
                        View contentView = LayoutInflater.from(mContext).inflate(
                                R.layout.popwindow_actype, null);
                        final CustomPopupWindow typePopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        RecyclerView rvTypeSearch = (RecyclerView) contentView.findViewById(R.id.rv_type_search);
                        FlightTypeAdapter quipmentTypeAdapter = new FlightTypeAdapter(flightTypes);
                        quipmentTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                typePopupWindow.dismiss();
                                // The chosen aircraft number goes into tvActNo, which the search
                                // handler reads on tab 1.
                                tvActNo.setText(flightTypes.get(position).getAcNo());
                            }
                        });
                        rvTypeSearch.setLayoutManager(new LinearLayoutManager(SearchQuipmentActivity.this,
                                LinearLayoutManager.VERTICAL, false));
                        rvTypeSearch.setAdapter(quipmentTypeAdapter);
                        typePopupWindow.setOutsideTouchable(true);
                        typePopupWindow.setFocusable(true);
                        if (!typePopupWindow.isShowing()) {
                            typePopupWindow.showAsDropDown(mLlActNo);
                        }
                    } catch (JSONException e) {

                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
                // Unlike the type request, a failure here is shown to the user with the
                // throwable's message appended.
                ToastUtil.shortShow("无法连接到服务器" + t.getMessage());
                Log.d("SearchQuipmentActivity", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Reports the event before delegating to the superclass.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // onStart and onStop report the activity as started and stopped by class name, each before
        // calling the superclass.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}

/*
 * Shows FlightDBInfo records in a vertical RecyclerView under a toolbar whose navigation icon
 * closes the screen. Tapping a row opens MainActivity with that row's record as the Serializable
 * extra "flightInfo". The three toolbar icons show a toast, open ManualDataActivity, or show the
 * settings popup. Lifecycle hooks report to the NBS tracing agent.
 */
package com.obradex.airprotection.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.ui.adpter.DownLoadFlightListAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞行数据下载列表
 */
@NBSInstrumented
public class DownLoadFlightInfoActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.tb_air_protection)
    Toolbar mTbAirProtection;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_down_load_flight_info)
    RecyclerView mRvDownLoadFlightInfo;
    @BindView(R.id.iv_toolbar_offline)
    ImageView mIvToolbarOffline;
    @BindView(R.id.iv_toolbar_manual)
    ImageView mIvToolbarManual;
    @BindView(R.id.iv_toolbar_setting)
    ImageView mIvToolbarSetting;
    /**
     * Passed to the adapter in initEventAndData and indexed by the clicked position, so both must
     * keep the same order.
     */
    private List<FlightDBInfo> flightInfos = new ArrayList<>();

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Uses mContext and the bound views, so it relies on the base class having set both before
     * this call.
     */
    @Override
    protected void initEventAndData() {
        mTbAirProtection.setNavigationIcon(ContextCompat.getDrawable(mContext,R.drawable.left));
        mTbAirProtection.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mRvDownLoadFlightInfo.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built from flightInfos, the same list that item clicks read from.
        DownLoadFlightListAdapter adapter = new DownLoadFlightListAdapter(flightInfos);
        mRvDownLoadFlightInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(DownLoadFlightInfoActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                // The key "flightInfo" must match the key MainActivity reads, and FlightDBInfo
                // must be Serializable for putSerializable.
                bundle.putSerializable("flightInfo",flightInfos.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_download_flight_info;
    }

    @Override
    protected void offLineModeChange() {

    }

    /**
     * ButterKnife routes clicks on the three toolbar icons here, and the view id picks the action.
     */
    @OnClick({R.id.iv_toolbar_offline, R.id.iv_toolbar_manual, R.id.iv_toolbar_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_offline:
                ToastUtil.shortShow("点击了离线图标");
                break;
            case R.id.iv_toolbar_manual:
                startActivity(new Intent(DownLoadFlightInfoActivity.this,ManualDataActivity.class));
                break;
            case R.id.iv_toolbar_setting:
                // The settings icon is passed in so the popup is anchored to it.
                showSettingPopWindow(mIvToolbarSetting);
                break;
        }
    }

    /**
     * Each override reports the lifecycle event to the NBS agent before calling super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

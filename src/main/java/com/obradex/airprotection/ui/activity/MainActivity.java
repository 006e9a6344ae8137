/*
 * Main screen that lists stored flights beside five tab pages of detail for the chosen flight. The
 * chosen flight travels in the activity's own intent extra "flightInfo". selectFlight writes that
 * extra and posts message 10000 to messageHandler, which refreshes the flight-info and crew pages.
 * onResume restores the flight and the logged-in user from shared preferences when they are
 * missing. Selecting the passenger tab with a flight chosen arms a repeating 15-minute broadcast
 * alarm. Choosing a flight, clearing the selection or destroying the activity cancels it.
 */
package com.obradex.airprotection.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.bean.TabEntity;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.gen.FlightDBInfoDao;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.FlightAdapter;
import com.obradex.airprotection.ui.adpter.TabPagerAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.fragment.EmergencyEquipmentFragment;
import com.obradex.airprotection.ui.fragment.FlightInformationFragment;
import com.obradex.airprotection.ui.fragment.FlightPassengerFragment;
import com.obradex.airprotection.ui.fragment.FlyCrewMembersFragment;
import com.obradex.airprotection.ui.fragment.FlyRecordFragment;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.task.XExecutor;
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
 * Implements OnAllTaskEndListener so OkUpload can report when all its tasks end; the listener is
 * added in initRequestManager and removed in onDestroy.
 */
@NBSInstrumented
public class MainActivity extends BaseActivity implements XExecutor.OnAllTaskEndListener, TraceFieldInterface {


    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.table_right)
    CommonTabLayout tableRight;
    @BindView(R.id.rv_flight_search)
    RecyclerView mRvFlightSearch;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_toolbar_back)
    TextView mTvToolbarBack;
    @BindView(R.id.iv_toolbar_setting)
    ImageView ivToolbarSetting;
    @BindView(R.id.iv_toolbar_manual)
    ImageView ivToolbarManual;
    @BindView(R.id.iv_toolbar_offline)
    ImageView ivToolbarOffline;
    @BindView(R.id.tb_air_protection)
    Toolbar mTbAirProtection;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Order matters: it must match the fragment order in initTabsAndPages and the fixed indices
     * used elsewhere (1 crew, 2 passengers, 4 flight records).
     */
    private String[] tabTitles = {"航班信息", "机组信息", "旅客信息", "应急设备", "飞行记录"};
    private FlightAdapter flightAdapter;
    /**
     * Shared with FlightAdapter as its backing list, so an index here is also an adapter position.
     */
    private List<FlightDBInfo> flightList = new ArrayList<>();
    private FlyRecordFragment flyRecordFragment;
    private FlyCrewMembersFragment crewMembersFragment;
    private FlightInformationFragment flightInformationFragment;
    private FlightPassengerFragment passengerFragment;
    private TabPagerAdapter tabPagerAdapter;
    private EmergencyEquipmentFragment emergencyEquipmentFragment;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays -1 in the shown code, which makes initTabsAndPages open on tab 0.
     */
    private int savedTabIndex = -1;
    /**
     * Position of the chosen flight in flightList, or -1 for none. onPageSelected checks it to
     * decide whether the refresh alarm runs.
     */
    private int selectedIndex;
    private FlightDBInfo flightInfo;
    private String userCode = "";
    private OkUpload requestManager;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a flight chosen through selectFlight, which rewrites the
        // intent extras, is picked up.
        flightInfo = (FlightDBInfo) getIntent().getExtras().getSerializable("flightInfo");
        // 当前页面重建后  如果flightInfo为null赋予缓存中的最后一次选择的航班
        if (flightInfo == null) {
            // The flight restored from the cached JSON is also written back into the intent, so
            // later readers of the intent extra see it.
            String json = SharedPreferencesManager.build().get("flightInfo");
            Type type = new TypeToken<FlightDBInfo>() {
            }.getType();
            Gson gson = new Gson();
            FlightDBInfo info = (FlightDBInfo) NBSGsonInstrumentation.fromJson(gson, json, type);
            flightInfo = info;
            Bundle bundle = new Bundle();
            bundle.putSerializable("flightInfo", info);
            setIntent(getIntent().putExtras(bundle));
        }
        // 当前页面重建后  将缓存的员工信息重新赋值
        if (App.loginUserInfo == null) {
            String json = SharedPreferencesManager.build().get("userInfo");
            try {
                // 先校验json格式
                NBSJSONObjectInstrumentation.init(json);
                Type type = new TypeToken<LoginUserInfo>() {
                }.getType();
                Gson gson = new Gson();
                App.loginUserInfo = (LoginUserInfo) NBSGsonInstrumentation.fromJson(gson, json, type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        initOffLineMode();
    }

    @RequiresApi(api = 21)
    @Override
    protected void initEventAndData() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "主界面", "航班信息界面", mContext);
        userCode = getIntent().getStringExtra("UESERCODE");
        mTvToolbarBack.setText(getResources().getString(R.string.back));
        // Order matters here. selectFlight, reached from initFlightList, only posts a message, and
        // the handler runs it on this thread after this method returns. By then initTabsAndPages
        // has created the fragments that the handler calls.
        initToolBarView();
        initFlightList();
        initTabsAndPages();
        initRequestManager();
    }

    /**
     * Only the crew (1), passenger (2) and flight-record (4) pages react to an offline-mode
     * change; tabs 0 and 3 are left alone.
     */
    @Override
    public void offLineModeChange() {
        if (tableRight != null) {
            switch (tableRight.getCurrentTab()) {
                case 1:
                    //机组信息
                    crewMembersFragment.changeRefreshMode();
                    break;
                case 2:
                    //旅客信息
                    passengerFragment.changeRefreshMode();
                    break;
                case 4:
                    //飞行记录
                    flyRecordFragment.changeRefreshMode();
                    break;
            }
        }
    }

    public void refreshPassengerPage() {
        // If the passenger page is already showing, it refreshes at once. Otherwise the pager
        // switches to it and the refresh runs 500 ms later. The "update_danger" flag is set to "1"
        // only on that delayed path.
        if (mVpContent.getCurrentItem() == 2) {
            passengerFragment.refreshPassengers();
        } else {
            mVpContent.setCurrentItem(2);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    passengerFragment.refreshPassengers();
                    SharedPreferencesManager.build().set("update_danger", "1");
                }
            }, 500);
        }
    }

    /**
     * 旅客页没有航班可显示时调用, 与删除最后一个航班时一样禁用标签栏
     */
    public void showNoFlightState() {
        // Disables the tab bar the same way the handler does when flightList becomes empty.
        tableRight.setEnabled(false);
        tableRight.setFocusable(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initFlightList() {
        flightInfo = (FlightDBInfo) getIntent().getExtras().getSerializable("flightInfo");
        // Rows come back newest stored first (highest id). List positions match adapter positions
        // from here on.
        List<FlightDBInfo> list = App.getInstance().daoSession.getFlightDBInfoDao().queryBuilder().orderDesc(FlightDBInfoDao.
                Properties.Id).build().list();
        if (list.size() != 0) {
            flightList.clear();
            flightList.addAll(list);
            // 获取当前选择的航班
            for (int i = 0; i < list.size(); i++) {
                FlightDBInfo info = flightList.get(i);
                // TextUtils.equals treats two nulls as equal and a single null as unequal, so
                // missing fields do not throw.
                if (TextUtils.equals(info.getFlightDate(), flightInfo.getFlightDate())
                        && TextUtils.equals(info.getFlightNo(), flightInfo.getFlightNo())
                        && TextUtils.equals(info.getArrivalCode(), flightInfo.getArrivalCode())) {
                    selectFlight(i);
                    selectedIndex = i;
                }
            }

        } else {
            flightList.add(flightInfo);
        }
        // The adapter and its click listener are created once; later calls only notify it of the
        // reloaded list.
        if (flightAdapter == null) {
            flightAdapter = new FlightAdapter(flightList);
            flightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.right:
                            //清除本条航班记录
                            TalkingData.userEvent("空保勤务通", "空保勤务通", "主界面",
                                    "航班列表条目删除", mContext);
                            // Removes the row from both the database and the backing list, so the
                            // adapter and stored data stay in step.
                            FlightDBInfo info = flightList.get(i);
                            App.getInstance().daoSession.
                                    getFlightDBInfoDao().delete(info);

                            flightList.remove(info);
                            // 当前选择航班条目被删除
                            if (flightAdapter.selectedPosition == i) {
                                flightAdapter.selectPosition(-1);
                                selectedIndex = -1;
                                selectFlight(selectedIndex);
                            } else if (flightAdapter.selectedPosition > i) { // 删除的条目在当前选择条目之前 则当前选择项标识减一
                                flightAdapter.selectedPosition--;
                            }
                            flightAdapter.notifyDataSetChanged();
                            // After the last flight is deleted, the selection is cleared again and
                            // the tab bar is disabled.
                            if (flightList.size() == 0) {
                                //没有航班的情况
                                selectedIndex = -1;
                                selectFlight(selectedIndex);
                                tableRight.setEnabled(false);
                            }
                            break;
                        case R.id.content:
                            selectFlight(i);
                            // The alarm is cancelled because selectFlight sends the pager back to
                            // page 0, away from the passenger page.
                            cancelRefreshAlarm();
                            flightAdapter.selectPosition(i);
                            //看首页的航班信息界面 对应埋点
                            TalkingData.userEvent("空保勤务通", "空保勤务通", "主界面", "航班列表点击", mContext);
                            break;
                    }
                }
            });
        } else {
            flightAdapter.notifyDataSetChanged();
        }
        mRvFlightSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvFlightSearch.setAdapter(flightAdapter);
        // Applies the index found in the matching loop so the chosen row is highlighted.
        flightAdapter.setSelectedPosition(selectedIndex);
    }


    /**
     * Existing fragment instances are reused and only created when null. fragmentList is cleared
     * first, so it holds exactly the five pages in tab order.
     */
    private void initTabsAndPages() {
        fragmentList.clear();
        if (passengerFragment == null) {
            passengerFragment = new FlightPassengerFragment();
        }
        if (emergencyEquipmentFragment == null) {
            emergencyEquipmentFragment = new EmergencyEquipmentFragment();
        }
        if (crewMembersFragment == null) {
            crewMembersFragment = new FlyCrewMembersFragment();
        }
        if (flightInformationFragment == null) {
            flightInformationFragment = new FlightInformationFragment();
        }
        if (flyRecordFragment == null) {
            flyRecordFragment = new FlyRecordFragment();
        }

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tableRight.setTabData(tabEntities);
        fragmentList.add(flightInformationFragment);
        fragmentList.add(crewMembersFragment);
        fragmentList.add(passengerFragment);
        fragmentList.add(emergencyEquipmentFragment);
        fragmentList.add(flyRecordFragment);
        tabPagerAdapter = new TabPagerAdapter(fragmentList, getSupportFragmentManager());
        mVpContent.setAdapter(tabPagerAdapter);
        if (savedTabIndex == -1) {
            tableRight.setCurrentTab(0);
        } else {
            tableRight.setCurrentTab(savedTabIndex);
        }
        //添加标签的点击事件
        tableRight.setOnTabSelectListener(new OnTabSelectListener() {

            // Tab clicks drive the pager and onPageSelected drives the tab bar back, keeping both
            // on the same index.
            @Override
            public void onTabSelect(int position) {
                mVpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Trace-engine enter and exit calls bracket the page-selection handling.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                tableRight.setCurrentTab(position);
                // 切换到旅客页面开始自动刷新
                if (position == 2 && selectedIndex != -1) {
                    startRefreshAlarm();

                } else if (selectedIndex == -1) {
                    cancelRefreshAlarm();
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpContent.setCurrentItem(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.ib_search, R.id.tv_toolbar_back, R.id.iv_toolbar_setting, R.id.iv_toolbar_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_search:
                //航班搜索按钮
                TalkingData.userEvent("空保勤务通", "空保勤务通", "主界面", "搜索航班", mContext);
                // isOffLine comes from the base class; search needs the network, so it is refused
                // with a toast.
                if (isOffLine) {
                    ToastUtil.shortShow("离线状态下,不能使用航班搜索功能!");
                    return;
                }
                startActivity(new Intent(this, SearchFlightActivity.class));
                break;
            case R.id.iv_toolbar_manual:
                //手册资料
                TalkingData.userEvent("空保勤务通", "空保勤务通", "主界面", "手册资料", mContext);
                startActivity(new Intent(this, ManualDataActivity.class));
                break;
            case R.id.iv_toolbar_setting:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "主界面", "设置", mContext);
                showSettingPopWindow(ivToolbarSetting);
                break;
            case R.id.tv_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 选择航班
     */
    private void selectFlight(int index) {
        Bundle bundle = new Bundle();
        if (index >= 0) {
            bundle.putSerializable("flightInfo", flightList.get(index));
        } else {
            bundle.putSerializable("flightInfo", null);
        }
        setIntent(getIntent().putExtras(bundle));

        // 通知刷新当前航班的信息
        Message message = new Message();
        message.what = 10000;
        messageHandler.sendMessage(message);
    }

    /**
     * Handles message 10000 by ensuring page 0 is showing, then reloading flight info and crew
     * data for the flight now in the intent. Both branches do the same refresh; the else branch
     * only switches the page first.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10000:
                    if (mVpContent.getCurrentItem() == 0) {
                        flightInformationFragment.refreshFlightInfo();
                        crewMembersFragment.loadCrewInfo(null);
                    } else {
                        mVpContent.setCurrentItem(0);
                        flightInformationFragment.refreshFlightInfo();
                        crewMembersFragment.loadCrewInfo(null);
                    }
                    // Repeats the tab-bar disable for the case where selection happened because
                    // the list emptied.
                    if (flightList.size() == 0) {
                        tableRight.setEnabled(false);
                        tableRight.setFocusable(false);
                    }
                    break;
            }
            return false;
        }
    });

    public void startRefreshAlarm() {
        // No alarm is set while offline, so the passenger page does not try to poll.
        if (isOffLine) {
            return;
        }
        Intent intent1 = new Intent();
        intent1.setAction("timer_action_repeating");
        // The action "timer_action_repeating" and request code 0 must match cancelRefreshAlarm
        // exactly, because AlarmManager finds the alarm to cancel by an equal PendingIntent.
        PendingIntent pendingIntent = PendingIntent.
                getBroadcast(mContext, 0, intent1, 0);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        //每15分钟提醒一次
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 15 * 60 * 1000,
                15 * 60 * 1000, pendingIntent);
    }

    public void cancelRefreshAlarm() {
        Intent intent1 = new Intent();
        intent1.setAction("timer_action_repeating");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent1, 0);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Safe to call when no alarm is set, which is why it runs unconditionally on flight
        // selection and in onDestroy.
        alarmManager.cancel(pendingIntent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The alarm would otherwise keep firing after the screen is gone. Removing the listener
        // keeps the OkUpload instance from holding this activity.
        cancelRefreshAlarm();
        requestManager.removeOnAllTaskEndListener(this);
    }

    @Override
    public void onAllTaskEnd() {
        // Only logs; the activity takes no other action when uploads end.
        Log.i("okUpload", "=====附件上传成功====");
    }

    public void initRequestManager() {
        // The instance comes from OkUpload.getInstance, so the pool size and listener set here
        // apply to that instance, not to this activity alone.
        requestManager = OkUpload.getInstance();
        requestManager.getThreadPool().setCorePoolSize(1);
        requestManager.addOnAllTaskEndListener(this);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The lifecycle overrides from here to the end report to the NetworkBench monitor before
        // calling the superclass.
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

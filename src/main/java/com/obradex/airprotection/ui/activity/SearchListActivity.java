/*
 * Shows the crew member's flight list and lets them pick one flight to work on. initEventAndData
 * binds the flight list and a request log list to their adapters. It then calls queryFlights,
 * which fills the flight list from the local flight table when offline, or from the server using
 * the criteria passed in the intent. Pull-to-refresh and an offline-mode change both rerun that
 * same query, and each server request adds a line to the top of the log list. Tapping a flight
 * goes through selectFlight, which stores the flight locally and in preferences before it opens
 * MainActivity.
 */
package com.obradex.airprotection.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.FlightListInfo;
import com.obradex.airprotection.bean.MessageLog;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.gen.FlightDBInfoDao;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.DownLoadFlightListAdapter;
import com.obradex.airprotection.ui.adpter.FlightLogAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 航班列表: 登录后或搜索航班后查询机组人员的航班, 选择一个航班进入主界面
 */
public class SearchListActivity extends BaseActivity {

    private static final String TAG = "SearchListActivity";
    /**
     * Only page 1 is requested, so each query asks for at most this many flights.
     */
    private static final int PAGE_SIZE = 100;

    TextView mTvToolbarTitle;
    TextView mTvToolbarBack;
    ImageView mIvToolbarSetting;
    ImageView mIvToolbarMessage;
    LinearLayout mLlToolbarTrain;
    ImageView mIvToolbarOffline;
    Toolbar mTbAirProtection;
    TextView mTvSearchFlight;
    TextView mTvSearchEquipment;
    RecyclerView mRvFlightSearch;
    RecyclerView mRvInterfaceLog;
    SmartRefreshLayout mSrlFlightCrewMembers;
    ImageView mImgToolbarQuality;

    /**
     * Filled in place on every query, after which the adapter is notified; item clicks index
     * straight into it by position.
     */
    private List<FlightDBInfo> flightList = new ArrayList<>();
    /**
     * Request log with the newest entry first, because addLog inserts at index 0.
     */
    private List<MessageLog> logList = new ArrayList<>();
    private DownLoadFlightListAdapter flightAdapter;
    private FlightLogAdapter logAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_list;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "航班列表界面", "界面初始化", mContext);
        mTvToolbarTitle.setText(R.string.search_list_title);
        mTvToolbarBack.setText(R.string.back);
        initToolBarView();

        flightAdapter = new DownLoadFlightListAdapter(flightList);
        mRvFlightSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mRvFlightSearch.setAdapter(flightAdapter);
        // The click position is used as an index into flightList, so the list order must match
        // what is on screen.
        flightAdapter.setOnItemClickListener((adapter, view, position) -> selectFlight(flightList.get(position)));

        logAdapter = new FlightLogAdapter(logList);
        mRvInterfaceLog.setLayoutManager(new LinearLayoutManager(mContext));
        mRvInterfaceLog.setAdapter(logAdapter);

        mSrlFlightCrewMembers.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-to-refresh reruns the same query; every path through queryFlights ends with
        // finishRefresh, so the spinner always stops.
        mSrlFlightCrewMembers.setOnRefreshListener(refreshLayout -> queryFlights());
        queryFlights();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initOffLineMode();
    }

    @Override
    protected void offLineModeChange() {
        // A switch between online and offline reloads the list, so it matches the new source (the
        // local table or the server).
        queryFlights();
    }

    /**
     * 在线时按搜索条件查询航班(登录后默认查询自己今天起三天的航班), 离线时显示已保存的航班
     */
    private void queryFlights() {
        // Offline or with no network, it shows every flight saved in the local table, which
        // selectFlight fills; no log entry is added on this path.
        if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
            flightList.clear();
            flightList.addAll(App.getInstance().daoSession.getFlightDBInfoDao().loadAll());
            flightAdapter.notifyDataSetChanged();
            // The spinner is stopped here as well, because this path returns before any request is
            // made.
            mSrlFlightCrewMembers.finishRefresh();
            return;
        }
        Intent intent = getIntent();
        String startDate = intent.getStringExtra("startDate");
        String endDate = intent.getStringExtra("endDate");
        String flightNo = intent.getStringExtra("flightNo");
        String allOrOneself = intent.getStringExtra("allOrOneself");
        // When there is no startDate extra, it falls back to the range getYMD(0) to getYMD(2), an
        // empty flight number and "ONE" (own flights only).
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtil.getYMD(0);
            endDate = DateUtil.getYMD(2);
            flightNo = "";
            allOrOneself = "ONE";
        }
        // The log text is built before the call, so the callback records the date range that was
        // actually requested.
        final String inter = getString(R.string.search_list_log, startDate, endDate);
        RetrofitHelper.getInstance().queryFlightListByCrewIdAndDate(App.loginUserInfo.getData().getUserCode(),
                startDate, endDate, flightNo, allOrOneself, 1, PAGE_SIZE).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mSrlFlightCrewMembers.finishRefresh();
                FlightListInfo info = null;
                try {
                    // A null body gives a null info, and a malformed body throws and is caught; in
                    // both cases the list is emptied and the request is logged as failed.
                    info = new Gson().fromJson(response.body(), FlightListInfo.class);
                } catch (Exception e) {
                    Log.d(TAG, "queryFlights: " + e.getMessage());
                }
                flightList.clear();
                if (info != null && info.getData() != null) {
                    flightList.addAll(info.getData());
                }
                flightAdapter.notifyDataSetChanged();
                // An empty result, whether the server returned no flights or the body was
                // unreadable, shows the empty-list toast.
                if (flightList.size() == 0) {
                    ToastUtil.shortShow(getString(R.string.search_list_empty));
                }
                // Success here means only that the body parsed; a parsed reply with no data is
                // still logged as a success.
                addLog(inter, info != null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mSrlFlightCrewMembers.finishRefresh();
                // On a network failure the spinner stops and a failed entry is logged, but the
                // flight list keeps its previous contents.
                addLog(inter, false);
            }
        });
    }

    private void addLog(String inter, boolean success) {
        logList.add(0, new MessageLog(inter, success));
        logAdapter.notifyDataSetChanged();
    }

    /**
     * 保存所选航班(同一航班只留最新的一条, 主界面列表排在最前), 记为最后一次选择的航班, 打开主界面
     */
    private void selectFlight(FlightDBInfo flight) {
        FlightDBInfoDao dao = App.getInstance().daoSession.getFlightDBInfoDao();
        // Earlier saved copies of the same flight are matched on flight number, date and arrival
        // code, and are deleted before the insert.
        List<FlightDBInfo> saved = dao.queryBuilder().where(FlightDBInfoDao.Properties.FlightNo.eq(flight.getFlightNo()),
                FlightDBInfoDao.Properties.FlightDate.eq(flight.getFlightDate()),
                FlightDBInfoDao.Properties.ArrivalCode.eq(flight.getArrivalCode())).build().list();
        dao.deleteInTx(saved);
        flight.setId(null);
        dao.insert(flight);
        // The flight is kept as JSON under "flightInfo" in preferences, and is also passed to
        // MainActivity as a serializable extra with the same name.
        SharedPreferencesManager.build().set("flightInfo", new Gson().toJson(flight));

        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("flightInfo", flight);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.tv_search_flight:
                // Flight search needs the server, so it is blocked offline; equipment search is
                // not blocked.
                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    ToastUtil.shortShow("离线状态下,不能使用航班搜索功能!");
                    return;
                }
                startActivity(new Intent(this, SearchFlightActivity.class));
                break;
            case R.id.tv_search_equipment:
                startActivity(new Intent(this, SearchQuipmentActivity.class));
                break;
        }
    }
}

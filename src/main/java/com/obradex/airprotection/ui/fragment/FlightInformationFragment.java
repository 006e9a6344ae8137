/*
 * Shows one flight's planned, estimated and actual times, aircraft, leader and live state (gate,
 * stand, baggage belt, passenger count). refreshFlightInfo takes the selected flight from the host
 * activity's intent and fills the views from it. If the flight has a leg id, it overlays any
 * cached encrypted state from the flight_info_new table and then calls queryFlightState.
 * queryFlightState replaces that cache row with the server's answer and redraws only if the same
 * flight is still selected. refreshSecu asks the server for the flight's planned leader and writes
 * it onto the shared flight object and its database row.
 */
package com.obradex.airprotection.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.FlightInfoNew;
import com.obradex.airprotection.bean.FlightLeaderInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.FlightNewDBInfo;
import com.obradex.airprotection.gen.FlightNewDBInfoDao;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.obradex.airprotection.util.AESUtil;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 航班信息: 显示当前所选航班的计划/预计/实际时间, 飞机号, 机型和安全员; 航班动态(登机口, 机位, 行李转盘, 旅客人数)
 * 先读本地缓存(flight_info_new), 在线时向服务器查询并更新缓存
 */
public class FlightInformationFragment extends BaseFragment {

    /**
     * Log tag for requests or payloads that fail; those failures are only logged, never shown to
     * the user.
     */
    private static final String TAG = "FlightInformation";

    /**
     * The code uses this view as its sign that the views exist: refreshFlightInfo and the state
     * callback both check it for null before touching any view.
     */
    TextView tvPlanDepartTime;
    TextView tvPlanArrtime;
    TextView tvActualDptTime;
    TextView tvActualArrTime;
    TextView mTvflightInformationDeptgate;
    TextView mTvFlightInformationBggwait;
    TextView mTvFlightInformationDeptacloc;
    TextView mTvFlightInformationRefresh;
    TextView mTvEstDeptTime;
    TextView mTvRealDeptTime;
    TextView mTvEstArrTime;
    TextView mTvRealArrTime;
    TextView mTvFlightInformationPassCount;
    TextView mTvFlightInformationSecuName;
    TextView mTvFlightInformationRefreshSecu;
    TextView mTvFlightInformationTime;
    TextView mTvFlightAcNo;
    TextView mTvFlightAcType;
    /**
     * The two predicted-time views first repeat the flight's estimated times; showFlightState then
     * replaces them with estimated block-off and block-on times.
     */
    TextView mTvPredictDepartTime;
    TextView mTvPredictArrTime;

    /**
     * The flight being shown, replaced on every refreshFlightInfo call; both request methods read
     * it, and the state callback compares against it to drop answers for a flight no longer shown.
     */
    private FlightDBInfo flight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flight_information;
    }

    @Override
    protected void initEventAndData() {
        // Listeners are set before the first fill because refreshFlightInfo may already start a
        // state query.
        mTvFlightInformationRefresh.setOnClickListener(v -> queryFlightState());
        mTvFlightInformationRefreshSecu.setOnClickListener(v -> refreshSecu());
        refreshFlightInfo();
    }

    /**
     * 主界面切换航班后调用; 页面还没创建时不做事, 创建时 initEventAndData 会再显示
     */
    public void refreshFlightInfo() {
        // A call before the views are bound, or from an intent without extras, does nothing and
        // leaves the previous flight in place.
        if (tvPlanDepartTime == null || mActivity.getIntent().getExtras() == null) {
            return;
        }
        // Re-read on each call, so a flight chosen again on the main screen (which replaces this
        // extra) is picked up here.
        flight = (FlightDBInfo) mActivity.getIntent().getExtras().getSerializable("flightInfo");
        if (flight == null) {
            // Without a flight extra an empty FlightDBInfo is used, so the views get its unset
            // values and neither request can start (both need a leg id or a task id).
            flight = new FlightDBInfo();
        }
        mTvFlightInformationTime.setText(flight.getFlightDate());
        tvPlanDepartTime.setText(flight.getPlanDepartTime());
        tvPlanArrtime.setText(flight.getPlanArrTime());
        mTvEstDeptTime.setText(flight.getEstDeptTime());
        mTvEstArrTime.setText(flight.getEstArrTime());
        mTvPredictDepartTime.setText(flight.getEstDeptTime());
        mTvPredictArrTime.setText(flight.getEstArrTime());
        tvActualDptTime.setText(flight.getActualDptTime());
        tvActualArrTime.setText(flight.getActualArrTime());
        mTvRealDeptTime.setText(flight.getActualDptTime());
        mTvRealArrTime.setText(flight.getActualArrTime());
        mTvFlightAcNo.setText(flight.getAcNo());
        mTvFlightAcType.setText(flight.getAcTypeCode());
        mTvFlightInformationSecuName.setText(flight.getStewardName());
        // Clears the live-state fields so a newly chosen flight without cached state does not keep
        // the previous flight's gate or passenger count.
        mTvflightInformationDeptgate.setText("");
        mTvFlightInformationBggwait.setText("");
        mTvFlightInformationDeptacloc.setText("");
        mTvFlightInformationPassCount.setText("");
        // Without a leg id there is nothing to look up or query, and the views keep the intent's
        // values.
        if (TextUtils.isEmpty(flight.getMmLegId())) {
            return;
        }
        // queryFlightState deletes the rows for an mmid before it inserts, so this normally finds
        // at most one row; only the first is used.
        List<FlightNewDBInfo> cached = App.getInstance().daoSession.getFlightNewDBInfoDao().queryBuilder()
                .where(FlightNewDBInfoDao.Properties.Mmid.eq(flight.getMmLegId())).build().list();
        if (cached.size() != 0) {
            // Cached state is drawn at once so the offline case still shows the last known gate
            // and belt.
            showFlightState(cached.get(0).getData());
        }
        // Returns without a request when offline, leaving the cached state on screen.
        queryFlightState();
    }

    private boolean isOffline() {
        // The user's offline switch is stored as the string "true"; the helper combines it with
        // the network state, and a true result blocks both server calls.
        return IsNetAvailableUtils.getOfflineOrNoNet("true".equals(SharedPreferencesManager.build().get("isOffline")));
    }

    /**
     * 查询航班动态(加密的 FlightInfoNew), 按 mmid 存入 flight_info_new 后显示
     */
    private void queryFlightState() {
        if (flight == null || TextUtils.isEmpty(flight.getMmLegId()) || isOffline()) {
            return;
        }
        // Captured so the callback stores and compares the id the request was made for, even if
        // another flight is selected before the answer arrives.
        final String mmid = flight.getMmLegId();
        RetrofitHelper.getInstance().getJsonDataPost(mmid, SharedPreferencesManager.build().get("userName"),
                SharedPreferencesManager.build().get("userPwd")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A response without a body makes this parse throw, which the catch below only
                    // logs.
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A non-zero status shows the server's message as a toast and leaves the cache
                    // unchanged.
                    if (jsonObject.getInt("status") != 0) {
                        ToastUtil.shortShow(jsonObject.getString("message"));
                        return;
                    }
                    // The payload is cached still encrypted; it is decrypted here to read its
                    // timestamp and again in showFlightState for display.
                    String data = jsonObject.getString("message");
                    FlightInfoNew info = new Gson().fromJson(AESUtil.decrypt(data, "YOUR_AES_KEY"), FlightInfoNew.class);
                    FlightNewDBInfoDao dao = App.getInstance().daoSession.getFlightNewDBInfoDao();
                    // The old rows for this mmid are removed first, so later lookups by mmid find
                    // only the new answer.
                    dao.deleteInTx(dao.queryBuilder().where(FlightNewDBInfoDao.Properties.Mmid.eq(mmid)).build().list());
                    dao.insert(new FlightNewDBInfo(null, mmid, data, info.getTimeStamp()));
                    // The cache is written even when the answer is not drawn, e.g. after the views
                    // are gone or another flight was selected.
                    if (tvPlanDepartTime != null && flight != null && mmid.equals(flight.getMmLegId())) {
                        showFlightState(data);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "queryFlightState: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "queryFlightState: " + t.getMessage());
            }
        });
    }

    /**
     * 显示航班动态: 计划/预计/实际时间, 预测起飞和落地(撤轮挡/挡轮挡), 起飞和落地时间, 登机口, 机位, 行李转盘, 旅客人数
     */
    private void showFlightState(String data) {
        // A failed decrypt or parse leaves info null, so the method returns without changing any
        // view.
        FlightInfoNew info = null;
        try {
            info = new Gson().fromJson(AESUtil.decrypt(data, "YOUR_AES_KEY"), FlightInfoNew.class);
        } catch (Exception e) {
            Log.d(TAG, "showFlightState: " + e.getMessage());
        }
        // Only the first array element's flightCurrent is used; a missing array or element keeps
        // the values already shown.
        if (info == null || info.getArray() == null || info.getArray().size() == 0 || info.getArray().get(0).getFlightCurrent() == null) {
            return;
        }
        FlightInfoNew.ArrayBean.FlightCurrentBean current = info.getArray().get(0).getFlightCurrent();
        tvPlanDepartTime.setText(current.getPlanDepTime());
        tvPlanArrtime.setText(current.getPlanArrTime());
        mTvEstDeptTime.setText(current.getEstDepTime());
        mTvEstArrTime.setText(current.getEstArrTime());
        // Predicted departure and arrival become block-off and block-on estimates, while the
        // estimated-time views keep departure and arrival estimates.
        mTvPredictDepartTime.setText(current.getEstBlockOffTime());
        mTvPredictArrTime.setText(current.getEstBlockOnTime());
        tvActualDptTime.setText(current.getRealDepTime());
        tvActualArrTime.setText(current.getRealArrTime());
        mTvRealDeptTime.setText(current.getActBlockOffTime());
        mTvRealArrTime.setText(current.getActBlockOnTime());
        // Tail number and fleet code replace the aircraft number and type that came with the
        // intent's flight.
        mTvFlightAcNo.setText(current.getTailNo());
        mTvFlightAcType.setText(current.getFleetCode());
        mTvflightInformationDeptgate.setText(current.getBoardingGate());
        mTvFlightInformationBggwait.setText(current.getLuggageTurntable());
        mTvFlightInformationDeptacloc.setText(current.getDeptBay());
        mTvFlightInformationPassCount.setText(current.getPersonNum());
    }

    /**
     * 刷新安全员: 调用领队生成接口, 保存领队 secuId 和姓名
     */
    private void refreshSecu() {
        // The leader request is keyed by the flight task id, not the leg id.
        if (flight == null || flight.getFlightTaskId() == null || isOffline()) {
            return;
        }
        // The answer updates the flight object that was shown at click time, even if the user has
        // switched flights since.
        final FlightDBInfo current = flight;
        RetrofitHelper.getInstance().doCreatFlightPlanLeader(current.getFlightTaskId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                FlightLeaderInfo result = null;
                // The replacements turn a body such as {"data":"{\"planLeaderList\":[...]}"} into
                // {"data":{"planLeaderList":[...]}} so that Gson can map data as an object.
                try {
                    // "data" comes as an escaped string, unescaped as FlyCrewMembersFragment does
                    result = new Gson().fromJson(response.body().replace("\\\"", "\"").replace("\"{", "{").replace("}\"", "}"), FlightLeaderInfo.class);
                } catch (Exception e) {
                    Log.d(TAG, "refreshSecu: " + e.getMessage());
                }
                if (result == null || result.getData() == null || result.getData().getPlanLeaderList() == null
                        || result.getData().getPlanLeaderList().size() == 0) {
                    ToastUtil.shortShow("刷新领队信息失败");
                    return;
                }
                // Only the first planned leader is kept, its id and name together.
                current.setSecuId(result.getData().getPlanLeaderList().get(0).getSecuId());
                current.setStewardName(result.getData().getPlanLeaderList().get(0).getStewardName());
                // A flight without a database id, such as the empty fallback, is updated in memory
                // only.
                if (current.getId() != null) {
                    App.getInstance().daoSession.getFlightDBInfoDao().update(current);
                }
                // The name label is checked for null because the answer can arrive after the views
                // are gone.
                if (mTvFlightInformationSecuName != null) {
                    mTvFlightInformationSecuName.setText(current.getStewardName());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure shows the same toast as an unusable answer.
                ToastUtil.shortShow("刷新领队信息失败");
            }
        });
    }
}

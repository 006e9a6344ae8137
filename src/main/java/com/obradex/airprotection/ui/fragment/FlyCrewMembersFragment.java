/*
 * Shows the crew list for the flight passed in the host activity's intent, with a watermark of the
 * logged-in user's name and code behind it. On start the list is filled only from the local
 * flight-information cache. A pull-to-refresh or a click on the leader text fetches the crew from
 * the server and rewrites the cache, then always calls the leader-generation endpoint. That
 * callback marks the leader, saves the leader on the flight row, sorts and redraws the list and
 * ends the refresh. crewList is shared with the adapter, and every path clears and refills it in
 * place rather than replacing it.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.FlightLeaderInfo;
import com.obradex.airprotection.bean.GetFlightCrewInfoResponse;
import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.FlightInformationDBInfo;
import com.obradex.airprotection.gen.FlightInformationDBInfoDao;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.activity.MainActivity;
import com.obradex.airprotection.ui.adpter.FlightCrewMembersAdapter;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.obradex.airprotection.ui.view.WaterMarkBg;
import com.obradex.airprotection.util.BeanUtils;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.obradex.airprotection.util.comparator.FlightCrewMemberSortComparator;
import com.obradex.android.event.rxjava.RxJavaUtils;
import com.obradex.android.event.rxjava.task.RxAsyncTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class FlyCrewMembersFragment extends BaseFragment {

    @BindView(R.id.rv_flight_crew_members)
    RecyclerView mRvFlightCrewMembers;
    @BindView(R.id.srv_flight_crew_members)
    SmartRefreshLayout mSrvFlightCrewMembers;
    @BindView(R.id.tv_refresh_leader)
    TextView mTvRefreshLeader;
    /**
     * The one list instance handed to the adapter in initViews; it is cleared and refilled but
     * never reassigned, so the adapter keeps seeing the current members.
     */
    private List<GetFlightCrewInfoResponse.DataBean.ArrayBean> crewList = new ArrayList<>();
    private FlightCrewMembersAdapter crewAdapter = null;
    /**
     * Flight read from the intent's "flightInfo" extra by loadCrewInfo; its number, arrival code
     * and date key the cache queries, and refreshFlightLeader overwrites and saves its leader
     * fields.
     */
    FlightDBInfo flightInfo;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crew_members;
    }

    @Override
    protected void initEventAndData() {
        // Records an analytics event for opening the crew screen.
        TalkingData.userEvent("空保勤务通", "空保勤务通", "机组信息界面", "界面初始化", mContext);
        String userInfo = SharedPreferencesManager.build().get("userInfo");
        // When the app-wide user is not loaded yet, the stored userInfo JSON is parsed on an IO
        // thread and the watermark is set once the result returns on the UI thread, so the
        // background can appear after the list.
        if (App.loginUserInfo == null) {
            RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, LoginUserInfo>(userInfo) {

                @Override
                public LoginUserInfo doInIOThread(String userInfo) {
                    LoginUserInfo loginUserInfo = parseUserInfo(userInfo);
                    return loginUserInfo;
                }

                @Override
                public void doInUIThread(LoginUserInfo parseBean) {
                    bindUserInfo(parseBean);
                }

                public void bindUserInfo(LoginUserInfo parseBean) {
                    // Stores the parsed user on App so later calls take the synchronous branch
                    // below.
                    App.loginUserInfo = parseBean;
                    //设置背景水印
                    mSrvFlightCrewMembers.setBackground(new
                            WaterMarkBg(App.loginUserInfo.getData().getUserName()
                            +"  "+SharedPreferencesManager.build().get("userName")+"  "
                            +App.loginUserInfo.getData().getUserCode()));
                }

                public LoginUserInfo parseUserInfo(String userInfo) {
                    return BeanUtils.convertJson2Bean(userInfo, LoginUserInfo.class);
                }
            });
        } else {
            mSrvFlightCrewMembers.setBackground(new
                    WaterMarkBg(App.loginUserInfo.getData().getUserName()+"  "+
                    SharedPreferencesManager.build().get("userName")+"  "+
                    App.loginUserInfo.getData().getUserCode()));
        }

        // Order matters: initViews creates the adapter and refresh header before loadCrewInfo
        // notifies the adapter and before changeRefreshMode toggles refresh on the same layout.
        initViews();
        // A null layout means cache only: with no cached row the list is cleared and no request is
        // made.
        loadCrewInfo(null);
        changeRefreshMode();
    }

    /**
     * 手动登陆无网络，无法手动刷新领队信息
     */
    @Override
    public void changeRefreshMode() {
        // The literal comes first, so a missing isOffline value counts as online and leaves
        // pull-to-refresh enabled.
        if ("true".equals(SharedPreferencesManager.build().get("isOffline"))) {
            mSrvFlightCrewMembers.setEnableRefresh(false);
        } else {
            mSrvFlightCrewMembers.setEnableRefresh(true);
        }
    }

    /**
     * 刷新领队信息（不动其他人员的信息）
     * 调用领队生成接口，并将领队secuId和姓名保存在数据库
     */
    private void refreshFlightLeader() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "航班信息页面更新领队信息", mContext);
        // Called from both callbacks of fetchCrewInfo, so it runs after every crew request,
        // whether that request succeeded or not.
        RetrofitHelper.getInstance().doCreatFlightPlanLeader(flightInfo.getFlightTaskId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //更新完领队信息，更新UI
                String data = response.body();
                // An empty body still ends the spinner and leaves the list and the stored leader
                // unchanged.
                if (response.body() == null)
                {
                    if (mSrvFlightCrewMembers != null) mSrvFlightCrewMembers.finishRefresh();
                    return;
                }
                // Unwraps nested JSON that arrives as a string. For example
                // {"data":"{\"operationResult\":\"YES\"}"} becomes
                // {"data":{"operationResult":"YES"}}, so getJSONObject("data") below finds an
                // object instead of throwing.
                data = data.replace("\\\"", "\"").replace("\"{", "{").replace("}\"", "}");
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // Only a YES result is read as a leader list; any other result passes the
                    // server's operationRemark to the host activity.
                    if (TextUtils.equals("YES", jsonObject1.getString("operationResult"))) {
                        Type type = new TypeToken<FlightLeaderInfo>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Gson reads the rewritten string too, so "data" is an object for it as well.
                        String json = data;
                        FlightLeaderInfo result = (FlightLeaderInfo) NBSGsonInstrumentation.fromJson(gson, json, type);
                        List<FlightLeaderInfo.DataBean.PlanLeaderListBean> planLeaderInfos = result.getData().getPlanLeaderList();
                        //将新的领队信息保存数据库
                        if (planLeaderInfos.size() != 0) {
                            FlightLeaderInfo.DataBean.PlanLeaderListBean planLeaderInfo = planLeaderInfos.get(0);
                            flightInfo.setSecuId(planLeaderInfo.getSecuId());
                            flightInfo.setStewardName(planLeaderInfo.getStewardName());
                            //找到领队人员更新职位:领队
                            for (GetFlightCrewInfoResponse.DataBean.ArrayBean arrayBean : crewList) {
                                // The leader id is compared as text with each member's PCode, the
                                // same match loadCrewInfo uses on the cached list.
                                if (TextUtils.equals(result.getData().getPlanLeaderList().get(0).getSecuId().toString(),arrayBean.getPCode())) {
                                    arrayBean.setPosition("领队");
                                }
                            }
                        } else {
                            flightInfo.setSecuId(0l);
                            flightInfo.setStewardName("");
                        }
                        // The flight row is written back in both branches, so it holds the new
                        // leader id or the reset values.
                        App.getInstance().daoSession.getFlightDBInfoDao().update(flightInfo);

                    } else if (getActivity() != null) {
                        ((MainActivity) getActivity()).saveDataSuccess(jsonObject1.getString("operationRemark"));
                    }
                } catch (JSONException e) {
                    Log.d("FlyCrewMembersFragment", "onResponse: " + e.getMessage());
                    if (getActivity() != null) ((MainActivity) getActivity()).saveDataSuccess("领队生成接口回调失败");
                }
                // The screen was left while the request ran: the leader is stored, there is no list to show it.
                if (mSrvFlightCrewMembers == null) return;
                // Sorting and notifying here is what displays the list that fetchCrewInfo filled,
                // since that callback only changes crewList.
                Collections.sort(crewList,new FlightCrewMemberSortComparator());
                crewAdapter.notifyDataSetChanged();
                mSrvFlightCrewMembers.finishRefresh();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Ending the refresh on failure keeps the header from spinning after a network
                // error.
                if (mSrvFlightCrewMembers == null) return;
                mSrvFlightCrewMembers.finishRefresh();
                ((MainActivity) getActivity()).saveDataSuccess("刷新领队信息失败");
            }
        });
    }

    /**
     * 从缓存读取机组信息，无缓存且为手动刷新时请求接口
     */
    public void loadCrewInfo(RefreshLayout refreshLayout) {
        // Without a host activity or intent the flight is cleared and the list keeps its current
        // content.
        if (getActivity() == null||getActivity().getIntent()==null) {
            flightInfo = null;
            return;
        }
        flightInfo = (FlightDBInfo) getActivity().getIntent().getExtras().getSerializable("flightInfo");
        if (flightInfo != null) {
            //查询缓存
            List<FlightInformationDBInfo> list = App.getInstance().daoSession.getFlightInformationDBInfoDao().queryBuilder()
                    .where(FlightInformationDBInfoDao.Properties.FlightNo.eq(flightInfo.getFlightNo()),
                            FlightInformationDBInfoDao.Properties.ArriveCode.eq(flightInfo.getArrivalCode()),
                            FlightInformationDBInfoDao.Properties.FlightDate.eq(flightInfo.getFlightDate())).build().list();
            if (list.size() != 0) {
                //有则读取
                FlightInformationDBInfo flightInformationDBInfo = list.get(0);
                String json = flightInformationDBInfo.getContent();
                Log.e("crew_cache", "content:" + json);
                Type type = new TypeToken<GetFlightCrewInfoResponse>() {
                }.getType();
                GetFlightCrewInfoResponse bean = null;
                // Cached content that fails to parse is only logged and leaves bean null, so the
                // list below is left untouched rather than cleared.
                try {
                    Gson gson = new Gson();
                    bean = (GetFlightCrewInfoResponse) NBSGsonInstrumentation.fromJson(gson, json, type);
                } catch (Exception e) {
                    Log.d("FlyCrewMembersFragment", "initData: " + e.getMessage());
                }
                if (bean != null && bean.getData() != null) {
                    List<GetFlightCrewInfoResponse.DataBean.ArrayBean> array = bean.getData().getArray();
                    crewList.clear();
                    if (array != null) {
                        //找到领队人员更新职位:领队
                        try {
                            for (GetFlightCrewInfoResponse.DataBean.ArrayBean arrayBean : array) {
                                //通过领队的secuId找到领队人员
                                if (TextUtils.equals(arrayBean.getPCode(),flightInfo.getSecuId().toString())) {
                                    arrayBean.setPosition("领队");
                                }
                            }
                        } catch (Exception E) {
                            Log.d("FlyCrewMembersFragment", "initData: " + E.getMessage());
                        }
                        crewList.addAll(array);
                    }
                }
            } else {
                //没有则请求接口(手动刷新触发)
                if (refreshLayout != null) fetchCrewInfo(flightInfo.getMmLegId());
                else crewList.clear();
            }
            // Ends the refresh after 500 ms; when a fetch was started, refreshFlightLeader
            // finishes the same layout again later.
            if (refreshLayout != null) refreshLayout.finishRefresh(500);
            // The adapter is null before initViews, so an earlier call fills crewList without
            // touching the view.
            if (crewAdapter != null) {
                Collections.sort(crewList,new FlightCrewMemberSortComparator());
                crewAdapter.notifyDataSetChanged();
            }
        } else {
            // With no flight there is nothing to fetch, so pull-to-refresh is turned off as the
            // list is emptied.
            crewList.clear();
            mSrvFlightCrewMembers.setEnableRefresh(false);
            crewAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        mRvFlightCrewMembers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        crewAdapter = new FlightCrewMembersAdapter(crewList);
        mRvFlightCrewMembers.setAdapter(crewAdapter);
        mSrvFlightCrewMembers.setRefreshHeader(new ClassicsHeader(mContext));
        // A pull first checks the intent extra, then needs a non-empty mmLegId on the loaded
        // flight. Either failure just ends the refresh, and only the first shows a toast.
        mSrvFlightCrewMembers.setOnRefreshListener(refreshLayout -> {
            if (getActivity().getIntent().getExtras().getSerializable("flightInfo")==null){
                ToastUtil.shortShow("航班信息为空");
                mSrvFlightCrewMembers.finishRefresh();
                return;
            }
            if (flightInfo == null || TextUtils.isEmpty(flightInfo.getMmLegId())) {
                mSrvFlightCrewMembers.finishRefresh();
            } else
                fetchCrewInfo(flightInfo.getMmLegId());
        });
        mTvRefreshLeader.setOnClickListener(view -> onRefreshLeaderClicked(view));
    }

    final void onRefreshLeaderClicked(View mTv) {
        // Starting the refresh animation fires the listener set in initViews, so the leader text
        // runs the full crew fetch followed by the leader refresh, not the leader call alone.
        mSrvFlightCrewMembers.autoRefresh();
    }

    /**
     * 获取机组信息
     *
     * @param mmLegId
     */
    private void fetchCrewInfo(String mmLegId) {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "机组信息页面获取机组信息", mContext);
        RetrofitHelper.getInstance().getFlightCrewInfo(mmLegId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        // Turns a stringified array into a real one, for example "array":"[...]"
                        // becomes "array":[...]. This rewritten text is what gets cached, so
                        // loadCrewInfo parses the cache without the same step.
                        String data = response.body().replace("\"[", "[").replace("]\"", "]");
                        Type type = new TypeToken<GetFlightCrewInfoResponse>() {
                        }.getType();
                        GetFlightCrewInfoResponse result = null;
                        Gson gson = new Gson();
                        result = (GetFlightCrewInfoResponse) NBSGsonInstrumentation.fromJson(gson, data, type);
                        //存入数据库缓存
                        List<FlightInformationDBInfo> list = App.getInstance()
                                .daoSession
                                .getFlightInformationDBInfoDao()
                                .queryBuilder()
                                .where(FlightInformationDBInfoDao.Properties.FlightDate.eq(flightInfo.getFlightDate()),
                                        FlightInformationDBInfoDao.Properties.FlightNo.eq(flightInfo.getFlightNo()),
                                        FlightInformationDBInfoDao.Properties.ArriveCode.eq(flightInfo.getArrivalCode()))
                                .build()
                                .list();
                        // With no row for this flight yet, a new one is created that also carries
                        // the carrier; otherwise only the content of the first match is replaced.
                        if (list.size() == 0) {
                            FlightInformationDBInfo flightInformationDBInfo = new FlightInformationDBInfo();
                            flightInformationDBInfo.setFlightNo(flightInfo.getFlightNo());
                            flightInformationDBInfo.setFlightDate(flightInfo.getFlightDate());
                            flightInformationDBInfo.setArriveCode(flightInfo.getArrivalCode());
                            flightInformationDBInfo.setCarrier(flightInfo.getCarrier());
                            flightInformationDBInfo.setContent(data);
                            App.getInstance().daoSession.getFlightInformationDBInfoDao().insertOrReplace(flightInformationDBInfo);
                        } else {
                            FlightInformationDBInfo flightInformationDBInfo = list.get(0);
                            flightInformationDBInfo.setContent(data);
                            App.getInstance().daoSession.getFlightInformationDBInfoDao().update(flightInformationDBInfo);
                        }
                        // A result without data throws into the catch below after the cache has
                        // already been written, leaving crewList as it was.
                        List<GetFlightCrewInfoResponse.DataBean.ArrayBean> data1 = result.getData().getArray();
                        // Cleared just before refilling so the adapter's list stays the same
                        // object; the adapter is notified later by refreshFlightLeader.
                        crewList.clear();
                        if (crewList != null && data1 != null) {
                            crewList.addAll(data1);
                        }
                    } catch (Exception e)
                    {
                        Log.d("FlyCrewMembersFragment", "onResponse: " + e.getMessage());
                        ToastUtil.shortShow("机组信息获取失败");
                    }
                } else {
                    ToastUtil.shortShow("机组信息获取失败");
                }
                // The leader refresh runs whatever the crew request's outcome, and it is what
                // sorts, redraws and ends the pull-to-refresh.
                refreshFlightLeader();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.shortShow("机组信息获取失败");
                refreshFlightLeader();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

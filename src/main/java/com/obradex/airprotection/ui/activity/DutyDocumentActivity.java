/*
 * Lets a checker fill in and submit a security officer's quality checklist, as either a flight
 * check tied to a flight plan or a non-flight check. For a flight check, the user types a flight
 * number, then picks a flight and then an officer in one reused popup. For a non-flight check, the
 * popup lists the crews this checker may inspect. Confirming a person loads that person's
 * checklist into QualityFullAdapter, and submit sends the whole checklist back as JSON. Switching
 * check type discards the loaded checklist.
 */
package com.obradex.airprotection.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QueryCheckCrewInfoResponse;
import com.obradex.airprotection.bean.QueryFlightPlanCrewInfoResponse;
import com.obradex.airprotection.bean.QueryFlightPlansInfoResponse;
import com.obradex.airprotection.bean.QuerySecuCheckListResponse;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.ui.adpter.QualityFullAdapter;
import com.obradex.airprotection.ui.adpter.QualityInitAdapter;
import com.obradex.airprotection.ui.adpter.SecuPersonAdapter;
import com.obradex.airprotection.ui.adpter.UnFlightSecurityAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.view.CustomPopupWindow;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 质量检查单: 飞行检查/非飞行检查
 */
public class DutyDocumentActivity extends BaseActivity {

    LinearLayout mLlQualityInspectionDocument;
    TextView mTvToolbarBack;
    TextView mTvToolbarTitle;
    ImageView mIvToolbarSetting;
    ImageView mIvToolbarMessage;
    ImageView mIvToolbarManual;
    ImageView mIvToolbarOffline;
    Toolbar mTbAirProtection;
    RecyclerView mRvQuality;
    Button mBtnAllSubmit;
    TextView mTvSecuPerson;
    TextView mTvSecuFlightDate;
    EditText mEtSecuFlightNo;
    TextView mTvSecuAirline;
    TextView mTvSecuFactory;
    TextView mTvSecuScoreFinal;
    EditText mEtOther;
    TextView mTvCheckDate;
    TextView mTvCheckPerson;
    CheckBox mCbFlightCheck;
    CheckBox mCbUnflightCheck;
    LinearLayout mLlHeaderFlightCheck;
    LinearLayout mLlHeaderUnFlightCheck;
    TextView mEtPersonUnFlightCheck;
    TextView mTvCheckDateUnFlight;
    TextView mTvCheckPersonUncheck;

    /**
     * One popup serves every step: showTrainPop swaps mRvTrainPop's adapter between the flight
     * list and a person list.
     */
    private CustomPopupWindow mTrainPop;
    private RecyclerView mRvTrainPop;
    /** 选中的航班; 飞行检查的安全员 / 非飞行检查的人员 */
    private QueryFlightPlansInfoResponse.AllFlightNosBean mFlight;
    /**
     * The popup item handlers keep at most one entry of each list checked, and the confirm step
     * reads that entry.
     */
    private List<QueryFlightPlanCrewInfoResponse.AllSecuCrewsBean> mSecuPersons;
    private List<QueryCheckCrewInfoResponse.DataBean.CrewInfoBean> mCrews;
    /** 检查单(检查项与被检查人), 提交时整体上传 */
    private QuerySecuCheckListResponse mCheck;
    /**
     * Kept so the instance editRemark can pass it to the static editRemark for refreshing.
     */
    private QualityFullAdapter mQualityAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_duty_document;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        mTvToolbarTitle.setText(R.string.duty_document_title);
        mTvToolbarBack.setText(R.string.back);
        initToolBarView();
        String today = DateUtil.getYMD(0);
        mTvSecuFlightDate.setText(today);
        mTvCheckDate.setText(today);
        mTvCheckDateUnFlight.setText(today);
        // Assumes a user is logged in, because loginUserInfo and its data are dereferenced without
        // checks.
        mTvCheckPerson.setText(App.loginUserInfo.getData().getUserName());
        mTvCheckPersonUncheck.setText(App.loginUserInfo.getData().getUserName());
        mRvQuality.setLayoutManager(new LinearLayoutManager(mContext));
        initTrainPop();
        // Starts in flight-check mode, which also clears any checklist and score.
        showCheckType(true);
    }

    /**
     * 选择航班/人员的弹窗, 确定按钮选定人员并加载其检查单
     */
    private void initTrainPop() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_secu_person, null);
        mRvTrainPop = view.findViewById(R.id.rv_pop_secu_person);
        mRvTrainPop.setLayoutManager(new LinearLayoutManager(mContext));
        view.findViewById(R.id.btn_pop_confirm).setOnClickListener(new DutyTrainPopClickListener(this));
        mTrainPop = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTrainPop.setOutsideTouchable(true);
    }

    /**
     * Reads the checked person from the list that matches the current check type, then loads that
     * person's checklist. A flight-check person can only be checked after querySecuPersons has set
     * mFlight, so mFlight is set whenever a crewCode is found in flight mode.
     */
    void _lambda$initTrainPop$3$DutyDocumentActivity(View view) {
        boolean flightCheck = mCbFlightCheck.isChecked();
        String crewCode = null;
        String crewName = null;
        for (int i = 0; flightCheck && mSecuPersons != null && i < mSecuPersons.size(); i++) {
            if (mSecuPersons.get(i).isChecked()) {
                crewCode = mSecuPersons.get(i).getCrewCode();
                crewName = mSecuPersons.get(i).getCrewName();
            }
        }
        for (int i = 0; !flightCheck && mCrews != null && i < mCrews.size(); i++) {
            if (mCrews.get(i).isChecked()) {
                crewCode = mCrews.get(i).getCrewCode();
                crewName = mCrews.get(i).getCrewName();
            }
        }
        // With no checked person, the popup stays open and nothing is loaded.
        if (crewCode == null) {
            ToastUtil.shortShow("请选择安全员");
            return;
        }
        mTrainPop.dismiss();
        (flightCheck ? mTvSecuPerson : mEtPersonUnFlightCheck).setText(crewName);
        // Non-flight checks have no flight, so an empty flightPlanId is sent.
        String flightPlanId = flightCheck ? String.valueOf(mFlight.getFlightPlanId()) : "";
        enqueue(RetrofitHelper.getInstance().querySecuCheckListsForWs(flightPlanId, crewCode), body -> {
            mCheck = new Gson().fromJson(body, QuerySecuCheckListResponse.class);
            // countScore and editRemark are handed to the adapter as callbacks, and countScore
            // also runs once here so the total appears as soon as the list loads.
            mQualityAdapter = new QualityFullAdapter(mCheck.getCheckList(), this::countScore, this::editRemark);
            mRvQuality.setAdapter(mQualityAdapter);
            countScore();
        });
    }

    /**
     * 飞行检查: 按航班号和日期查询航班
     */
    private void queryFlights() {
        String flightNo = mEtSecuFlightNo.getText().toString().trim();
        // The flight number is trimmed, so an entry of only spaces is rejected too.
        if (TextUtils.isEmpty(flightNo)) {
            ToastUtil.shortShow("请输入航班号");
            return;
        }
        enqueue(RetrofitHelper.getInstance().queryFlightPlansInfo(flightNo, mTvSecuFlightDate.getText().toString()), body -> {
            List<QueryFlightPlansInfoResponse.AllFlightNosBean> flights = new Gson().fromJson(body, QueryFlightPlansInfoResponse.class).getAllFlightNos();
            if (flights == null || flights.isEmpty()) {
                ToastUtil.shortShow("未查询到航班");
                return;
            }
            QualityInitAdapter adapter = new QualityInitAdapter(flights);
            // Choosing a flight loads its security officers into the same popup, which stays open.
            adapter.setOnItemClickListener((a, v, position) -> querySecuPersons(flights.get(position)));
            showTrainPop(adapter);
        });
    }

    /**
     * 航班计划中的安全员
     */
    private void querySecuPersons(QueryFlightPlansInfoResponse.AllFlightNosBean flight) {
        // The confirm step later reads this flight's plan id. The header shows the route as
        // departure name, a dash and arrival name, plus the aircraft type.
        mFlight = flight;
        mTvSecuAirline.setText(flight.getDepartCodeCn() + "-" + flight.getArrivalCodeCn());
        mTvSecuFactory.setText(flight.getAcTypeCode());
        enqueue(RetrofitHelper.getInstance().querySecuCheckPersonByFlightPlanIdForWs(String.valueOf(flight.getFlightPlanId()),
                flight.getFlightNo(), flight.getFlightDate(), flight.getDepartCode(), flight.getArrivalCode(), null), body -> {
            mSecuPersons = new Gson().fromJson(body, QueryFlightPlanCrewInfoResponse.class).getAllSecuCrews();
            SecuPersonAdapter adapter = new SecuPersonAdapter(mSecuPersons);
            adapter.setOnItemClickListener((a, v, position) -> {
                // Radio-style selection: tapping row 2 of 4 unchecks rows 0, 1 and 3.
                for (int i = 0; i < mSecuPersons.size(); i++) {
                    mSecuPersons.get(i).setChecked(i == position);
                }
                a.notifyDataSetChanged();
            });
            showTrainPop(adapter);
        });
    }

    /**
     * 非飞行检查: 检查人可检查的人员
     */
    private void queryCrews() {
        // Crews are looked up by the logged-in checker's user code, not by any flight.
        enqueue(RetrofitHelper.getInstance().queryCheckCrewInfo(App.loginUserInfo.getData().getUserCode()), body -> {
            mCrews = new Gson().fromJson(body, QueryCheckCrewInfoResponse.class).getData().getCrewInfo();
            UnFlightSecurityAdapter adapter = new UnFlightSecurityAdapter(mCrews);
            adapter.setOnItemClickListener((a, v, position) -> {
                for (int i = 0; i < mCrews.size(); i++) {
                    mCrews.get(i).setChecked(i == position);
                }
                a.notifyDataSetChanged();
            });
            showTrainPop(adapter);
        });
    }

    private void showTrainPop(RecyclerView.Adapter adapter) {
        mRvTrainPop.setAdapter(adapter);
        // A second call while the popup is open skips showing it again, so the new list replaces
        // the old one in place below the toolbar.
        if (!mTrainPop.isShowing()) {
            mTrainPop.showAsDropDown(mTbAirProtection);
        }
    }

    /**
     * 总分: 每个检查大项的分值减去其不合格小项的分值(不低于0)
     */
    private int countScore() {
        // Recomputes from the items each time, so it can run after any change; the result also
        // fills the score label.
        int total = score(mCheck.getCheckList());
        mTvSecuScoreFinal.setText(String.valueOf(total));
        return total;
    }

    /**
     * Besides returning the total, it writes each group's resulting score back into the group, and
     * those groups are submitted with the checklist. Example: a group worth 10 whose items score 3
     * and 4 loses 7 and gets 3. Items of 6 and 8 make 14, so the group is clamped to 0, not -4.
     */
    static int score(List<QuerySecuCheckListResponse.CheckListBean> checkList) {
        int total = 0;
        for (QuerySecuCheckListResponse.CheckListBean group : checkList) {
            int lost = 0;
            // A group with no item list loses nothing and keeps its full score.
            for (int i = 0; group.getSecuCheckLists() != null && i < group.getSecuCheckLists().size(); i++) {
                lost += group.getSecuCheckLists().get(i).getGetScore();
            }
            group.setGetScore(Math.max(0, group.getCheckScore() - lost));
            total += group.getGetScore();
        }
        return total;
    }

    private void editRemark(QuerySecuCheckListResponse.CheckListBean.SecuCheckListsBean item) {
        editRemark(mContext, mQualityAdapter, item);
    }

    /**
     * Static so it works with any context and adapter. Cancel discards the edit; only OK writes
     * the text to the item and refreshes the list.
     */
    static void editRemark(Context context, QualityFullAdapter adapter, QuerySecuCheckListResponse.CheckListBean.SecuCheckListsBean item) {
        EditText remark = new EditText(context);
        remark.setText(item.getRemark());
        new AlertDialog.Builder(context).setTitle(item.getCheckTitle()).setView(remark)
                .setPositiveButton("确定", (dialog, which) -> {
                    item.setRemark(remark.getText().toString());
                    adapter.refreshAdapters();
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * 提交检查单: 须先选定被检查人(加载其检查单)
     */
    private void submit() {
        // mCheck is null until a person is confirmed, and it is reset whenever the check type
        // changes.
        if (mCheck == null) {
            ToastUtil.shortShow("请选择安全员");
            return;
        }
        QuerySecuCheckListResponse.UserInfoBean userInfo = mCheck.getUserInfo();
        // The total is recomputed rather than read from the label, so it always matches the
        // current items.
        userInfo.setTotalScore(countScore());
        userInfo.setOtherViolationContent(mEtOther.getText().toString());
        userInfo.setCreatorName(App.loginUserInfo.getData().getUserName());
        // The check date comes from whichever header is shown for the current check type.
        userInfo.setCreateTimeStr(mCbFlightCheck.isChecked() ? mTvCheckDate.getText().toString() : mTvCheckDateUnFlight.getText().toString());
        userInfo.setSource("Pad");
        enqueue(RetrofitHelper.getInstance().doInsertSecuCheckForWs(new Gson().toJson(mCheck)), body -> {
            // Any reply containing YES counts as success; a null body never gets here because
            // enqueue handles it.
            if (body.contains("YES")) {
                saveDataSuccess("提交成功");
            } else {
                ToastUtil.shortShow("提交失败");
            }
        });
    }

    /**
     * Shared request helper with three outcomes. A null body, which Retrofit also returns for
     * non-2xx replies, shows a query-failed toast. A transport failure shows a network toast. Only
     * a non-null body reaches onBody, and because RetrofitHelper posts callbacks to the main
     * thread, onBody may update views.
     */
    static void enqueue(Call<String> call, Consumer<String> onBody) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null) {
                    ToastUtil.shortShow("查询失败");
                } else {
                    onBody.accept(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.shortShow("网络异常");
            }
        });
    }

    @Override
    protected void offLineModeChange() {
    }

    /**
     * 飞行检查和非飞行检查二选一, 各自显示自己的表头
     */
    private void showCheckType(boolean flightCheck) {
        // Both boxes are set here, so tapping an already checked box leaves it checked and the two
        // always act as a pair.
        mCbFlightCheck.setChecked(flightCheck);
        mCbUnflightCheck.setChecked(!flightCheck);
        mLlHeaderFlightCheck.setVisibility(flightCheck ? View.VISIBLE : View.GONE);
        mLlHeaderUnFlightCheck.setVisibility(flightCheck ? View.GONE : View.VISIBLE);
        // Dropping the checklist forces a new person to be confirmed before submit, so a list
        // loaded for one check type is never sent under the other.
        mCheck = null;
        mRvQuality.setAdapter(null);
        mTvSecuScoreFinal.setText("");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.iv_toolbar_setting:
                showSettingPopWindow(mIvToolbarSetting);
                break;
            case R.id.iv_toolbar_manual:
                startActivity(new Intent(mContext, ManualDataActivity.class));
                break;
            case R.id.cb_flight_check:
                showCheckType(true);
                break;
            case R.id.cb_unflight_check:
                showCheckType(false);
                // Non-flight mode loads the checker's crews right away; flight mode waits for a
                // flight number.
                queryCrews();
                break;
            case R.id.tv_secu_person:
                queryFlights();
                break;
            case R.id.btn_all_submit:
                submit();
                break;
            case R.id.tv_secu_flight_date:
                Calendar calendar = Calendar.getInstance();
                // DatePickerDialog reports a zero-based month, the same convention
                // Calendar.Builder.setDate uses, so it is passed on unchanged; picking 5 March
                // gives month 2.
                new DatePickerDialog(mContext, (picker, year, month, day) ->
                        mTvSecuFlightDate.setText(DateUtil.convertDateToStr(new Calendar.Builder().setDate(year, month, day).build().getTime(), "yyyy-MM-dd")),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * 检查项合格/不合格变化时回调
     */
    public interface DutyCheckListener {
        void onCheckChanged();
    }
}

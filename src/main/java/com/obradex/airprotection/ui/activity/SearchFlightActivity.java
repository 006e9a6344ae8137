/*
 * Collects a flight number and a date range, checks role-based limits on that range, and opens
 * SearchListActivity with the results. initEventAndData fills the start date with today and the
 * end date from DateUtil.getYMD(2). The two DatePickerDialog listeners overwrite those texts, and
 * the search branch of onViewClicked reads them back as "yyyy-MM-dd" strings. The logged-in user's
 * role from App.loginUserInfo sets both the allowed span and whether the search covers all records
 * or only the user's own. Toolbar buttons open the manual screen or the settings popup, and each
 * click is logged as a TalkingData event.
 */
package com.obradex.airprotection.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.ToastUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

@NBSInstrumented
public class SearchFlightActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.iv_toolbar_setting)
    ImageView mIvToolbarSetting;
    @BindView(R.id.iv_toolbar_manual)
    ImageView mIvToolbarManual;
    @BindView(R.id.iv_toolbar_offline)
    ImageView mIvToolbarOffline;
    @BindView(R.id.iv_search_flight_clear_flight_no)
    ImageView mIvSearchFlightClearFlightNo;
    @BindView(R.id.tv_toolbar_back)
    TextView mTvToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search_flight_flightNo)
    EditText mEtSearchFlightFlightNo;
    @BindView(R.id.tv_search_flight_start_date)
    TextView mTvSearchFlightStartDate;
    @BindView(R.id.tv_search_flight_end_date)
    TextView mTvSearchFlightEndDate;
    @BindView(R.id.ll_serach_flight_date)
    LinearLayout mLlSearchFlightDate;
    @BindView(R.id.tb_airProtection)
    Toolbar mTbAirProtection;

    /**
     * Created once with the activity. Both date pickers open on this calendar's date, which is the
     * creation day, not on the dates already chosen.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected int getLayout() {
        return R.layout.activity_search_flight;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void offLineModeChange() {

    }

    @Override
    protected void initEventAndData() {

        TalkingData.userEvent("空保勤务通",
                "空保勤务通", "搜索航班界面", "界面初始化", mContext);

        mTvToolbarBack.setText(getResources().getString(R.string.back));

        // 开始时间默认今天日期
        String dateNow = DateUtil.convertDateToStr(calendar.getTime(), "yyyy-MM-dd");
        mTvSearchFlightStartDate.setText(dateNow);

        // 结束时间默认值
        String endDate = DateUtil.getYMD(2);
        mTvSearchFlightEndDate.setText(endDate);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the base class offline-mode setup each time the screen returns to the
        // foreground.
        initOffLineMode();
    }

    @OnClick({R.id.iv_toolbar_offline, R.id.iv_toolbar_manual, R.id.iv_toolbar_setting, R.id.tv_toolbar_back,
            R.id.ll_search, R.id.iv_search_flight_clear_flight_no, R.id.tv_search_flight_start_date, R.id.tv_search_flight_end_date})
    public void onViewClicked(View view) {
        Intent intent;
        // Every id in the @OnClick list arrives here; the offline icon has a case but does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.iv_toolbar_offline:
                break;
            case R.id.iv_toolbar_manual:
                TalkingData.userEvent("空保勤务通",
                        "空保勤务通", "搜索航班界面", "手册资料", mContext);
                intent = new Intent(this, ManualDataActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_toolbar_setting:
                TalkingData.userEvent("空保勤务通",
                        "空保勤务通", "搜索航班界面", "设置", mContext);
                showSettingPopWindow(mIvToolbarSetting);
                break;
            case R.id.ll_search:
                TalkingData.userEvent("空保勤务通",
                        "空保勤务通", "搜索航班界面", "搜索航班", mContext);
                // Searching needs online mode, so this is checked before any date validation.
                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    ToastUtil.shortShow("请开启在线状态再进行操作!");
                    return;
                }
                // Span between the two displayed dates. For example, with a span of 4 days a SECU
                // user passes the 30-day check below, while a SENSITIVE_ADMIN user is stopped by
                // the 3-day check.
                long between = DateUtil.getBetweenDays(mTvSearchFlightStartDate.getText().toString(), mTvSearchFlightEndDate.getText().toString());
                //  判断时间
                if (between > 30 && ("SECU".equals(App.loginUserInfo.getData().getRole()) || TextUtils.isEmpty(App.loginUserInfo.getData().getRole()))) {
                    ToastUtil.shortShow("日期段不能超过30天,开始时间不能在结束时间之后");
                    return;
                }

                // SENSITIVE_ADMIN gets the tighter 3-day cap; any other role passes both checks
                // with no span limit.
                if (App.loginUserInfo != null && App.loginUserInfo.getData() != null && App.loginUserInfo.getData().getRole() != null && !TextUtils.isEmpty(App.loginUserInfo.getData().getRole())
                        && "SENSITIVE_ADMIN".equals(App.loginUserInfo.getData().getRole()) && between > 3) {
                    ToastUtil.shortShow("管理员日期段不能超过3天!");
                    return;
                }
                intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("startDate", mTvSearchFlightStartDate.getText().toString());
                intent.putExtra("endDate", mTvSearchFlightEndDate.getText().toString());
                // An empty field sends an empty string, so the receiving screen always finds a
                // flightNo extra.
                if (!TextUtils.isEmpty(mEtSearchFlightFlightNo.getText().toString())) {
                    intent.putExtra("flightNo", mEtSearchFlightFlightNo.getText().toString());
                } else {
                    intent.putExtra("flightNo", "");
                }
                // Only SENSITIVE_ADMIN searches across all records ("ALL"); every other role gets
                // "ONE".
                if ("SENSITIVE_ADMIN".equals(App.loginUserInfo.getData().getRole())) {
                    intent.putExtra("allOrOneself", "ALL");
                } else {
                    intent.putExtra("allOrOneself", "ONE");
                }
                startActivity(intent);
                break;
            case R.id.iv_search_flight_clear_flight_no:
                TalkingData.userEvent("空保勤务通",
                        "空保勤务通", "搜索航班界面", "清空航班号", mContext);
                mEtSearchFlightFlightNo.setText("");
                break;
            case R.id.tv_search_flight_start_date:
                TalkingData.userEvent("空保勤务通",
                        "空保勤务通", "搜索航班界面", "开始时间", mContext);
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the value is
                // passed without adjustment.
                DatePickerDialog sdate = new DatePickerDialog(mContext, startDateListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                sdate.show();
                break;
            case R.id.tv_search_flight_end_date:
                TalkingData.userEvent("空保勤务通",
                        "空保勤务通", "搜索航班界面", "结束时间", mContext);
                DatePickerDialog sdateend = new DatePickerDialog(mContext, endDateListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                sdateend.show();
                break;
        }
    }

    //  开始时间
    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            // The picker's month is zero-based like Calendar.MONTH, so it is set directly. The
            // current time of day stays on cal, but only the date part is formatted.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);

            String strDate = DateUtil.convertDateToStr(cal.getTime(), "yyyy-MM-dd");
            mTvSearchFlightStartDate.setText(strDate);
        }
    };

    //  结束时间
    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            // Mirrors the start listener but writes to the end-date field, which the search branch
            // reads as the end of the range.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);

            String strDate = DateUtil.convertDateToStr(cal.getTime(), "yyyy-MM-dd");
            mTvSearchFlightEndDate.setText(strDate);
        }
    };

    /**
     * Each of these lifecycle hooks reports to the tracing agent before the normal Activity logic
     * runs.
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

package com.obradex.airprotection.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.DateUtil;

import java.util.Calendar;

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
        mTvCheckPerson.setText(App.loginUserInfo.getData().getUserName());
        mTvCheckPersonUncheck.setText(App.loginUserInfo.getData().getUserName());
        showCheckType(true);
    }

    @Override
    protected void offLineModeChange() {
    }

    /**
     * 飞行检查和非飞行检查二选一, 各自显示自己的表头
     */
    private void showCheckType(boolean flightCheck) {
        mCbFlightCheck.setChecked(flightCheck);
        mCbUnflightCheck.setChecked(!flightCheck);
        mLlHeaderFlightCheck.setVisibility(flightCheck ? View.VISIBLE : View.GONE);
        mLlHeaderUnFlightCheck.setVisibility(flightCheck ? View.GONE : View.VISIBLE);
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
                break;
            case R.id.tv_secu_flight_date:
                Calendar calendar = Calendar.getInstance();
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

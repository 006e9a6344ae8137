package com.obradex.airprotection.ui.activity;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
 * 培训检查单
 */
public class TrainingDocumentActivity extends BaseActivity {

    LinearLayout mLlTrainQuality;
    TextView mTvToolbarBack;
    TextView mTvToolbarTitle;
    ImageView mIvToolbarSetting;
    ImageView mIvToolbarMessage;
    ImageView mIvToolbarOffline;
    Toolbar mTbAirProtection;
    TextView mTvTrainDate;
    TextView mEtTrainName;
    TextView mTvTrainUnit;
    TextView mTvTrainCheckPerson;
    EditText mEtTrainCheckTel;
    TextView mTvTrainCheckDate;
    RecyclerView mRvTrainQuality;
    Button mBtnTrainAllSubmit;
    TextView mTvTrainScore;

    @Override
    protected int getLayout() {
        return R.layout.activity_training_document;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        mTvToolbarTitle.setText(R.string.training_document_title);
        mTvToolbarBack.setText(R.string.back);
        initToolBarView();
        String today = DateUtil.getYMD(0);
        mTvTrainDate.setText(today);
        mTvTrainCheckDate.setText(today);
        mTvTrainCheckPerson.setText(App.loginUserInfo.getData().getUserName());
    }

    @Override
    protected void offLineModeChange() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.tv_train_date:
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, (picker, year, month, day) ->
                        mTvTrainDate.setText(DateUtil.convertDateToStr(new Calendar.Builder().setDate(year, month, day).build().getTime(), "yyyy-MM-dd")),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}

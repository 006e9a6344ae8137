/*
 * Training check form: the checker picks a date, then a person to check from a popup, then fills
 * in that person's scored check list and submits it. queryPersons fetches the people for the date
 * shown in the train-date field and opens them in a dropdown popup. Choosing a person calls
 * loadCheckList, which keeps the whole form in mCheck and binds its check list to an adapter that
 * recalculates the total whenever an item changes. submit copies the person, phone number, score
 * and checker details into the form's user info and uploads mCheck as JSON. Networking, scoring
 * and remark editing are all handled by static helpers on DutyDocumentActivity.
 */
package com.obradex.airprotection.ui.activity;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DoInsertSecuCheckForWsRequest;
import com.obradex.airprotection.bean.QueryCheckCrewInfoPeiResponse;
import com.obradex.airprotection.bean.TrainDocumentDataResponse;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.ui.adpter.QualityFullAdapter;
import com.obradex.airprotection.ui.adpter.TrainSecurityAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.view.CustomPopupWindow;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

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

    /**
     * The popup that lists the people to check; it is built once in initEventAndData and reused
     * each time the date changes.
     */
    private CustomPopupWindow mPersonPop;
    private RecyclerView mRvPersonPop;
    /** 被检查人的培训检查单, 提交时整体上传 */
    private TrainDocumentDataResponse mCheck;
    /**
     * Recreated for each form that loads; the remark-editor callback reads this field when an item
     * is edited, and by then the field has been assigned.
     */
    private QualityFullAdapter mQualityAdapter;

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
        // Train date and check date both start as today; only the train date can be changed,
        // through the date picker, and it decides which people and which forms are queried.
        String today = DateUtil.getYMD(0);
        mTvTrainDate.setText(today);
        mTvTrainCheckDate.setText(today);
        mTvTrainCheckPerson.setText(App.loginUserInfo.getData().getUserName());
        mRvTrainQuality.setLayoutManager(new LinearLayoutManager(mContext));
        View view = getLayoutInflater().inflate(R.layout.popwindow_secu_person, null);
        mRvPersonPop = view.findViewById(R.id.rv_pop_secu_person);
        mRvPersonPop.setLayoutManager(new LinearLayoutManager(mContext));
        // The popup's confirm button only closes it; picking a row is what loads a form.
        view.findViewById(R.id.btn_pop_confirm).setOnClickListener(v -> mPersonPop.dismiss());
        mPersonPop = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPersonPop.setOutsideTouchable(true);
        // The first query uses today's date.
        queryPersons();
    }

    /**
     * 培训日期当天检查人要检查的人员, 选中一人加载其培训检查单
     */
    private void queryPersons() {
        // The date is read once and captured, so a pick from this list always loads the form for
        // the date the list was fetched with.
        String trainDate = mTvTrainDate.getText().toString();
        DutyDocumentActivity.enqueue(RetrofitHelper.getInstance().querySecuCheckPersonByCrewCodeWsp(App.loginUserInfo.getData().getUserCode(), trainDate), body -> {
            // The person list is the nested data.data array of the reply.
            List<QueryCheckCrewInfoPeiResponse.DataBeanX.DataBean> persons = new Gson().fromJson(body, QueryCheckCrewInfoPeiResponse.class).getData().getData();
            TrainSecurityAdapter adapter = new TrainSecurityAdapter(persons);
            // Marks only the tapped person as checked, closes the popup and loads that person's
            // form for the same date.
            adapter.setOnItemClickListener((a, v, position) -> {
                for (int i = 0; i < persons.size(); i++) {
                    persons.get(i).setChecked(i == position);
                }
                mPersonPop.dismiss();
                loadCheckList(persons.get(position).getCrewCode(), trainDate);
            });
            mRvPersonPop.setAdapter(adapter);
            // The popup opens under the toolbar every time a list arrives, including after a date
            // change.
            mPersonPop.showAsDropDown(mTbAirProtection);
        });
    }

    private void loadCheckList(String crewCode, String trainDate) {
        DutyDocumentActivity.enqueue(RetrofitHelper.getInstance().querySecuCheckListsForWsp(crewCode, trainDate), body -> {
            // This replaces any earlier form, so edits made to a previous person's form are
            // dropped.
            mCheck = new Gson().fromJson(body, TrainDocumentDataResponse.class);
            mEtTrainName.setText(mCheck.getUserInfo().getCrewName());
            mTvTrainUnit.setText(mCheck.getUserInfo().getCrewUnitCodeCn());
            // The adapter receives countScore, so the on-screen total follows each change, and
            // also an editor that calls DutyDocumentActivity.editRemark for an item.
            mQualityAdapter = new QualityFullAdapter(mCheck.getCheckList(), this::countScore,
                    item -> DutyDocumentActivity.editRemark(mContext, mQualityAdapter, item));
            mRvTrainQuality.setAdapter(mQualityAdapter);
            // Shows the starting total of the form that just loaded.
            countScore();
        });
    }

    /**
     * Requires mCheck to be loaded, which holds for every caller. The total is both shown and
     * returned, so submit sends the same value the user sees.
     */
    private int countScore() {
        int total = DutyDocumentActivity.score(mCheck.getCheckList());
        mTvTrainScore.setText(String.valueOf(total));
        return total;
    }

    /**
     * 提交培训检查单: 被检查人和联系电话必填
     */
    private void submit() {
        if (mCheck == null) {
            ToastUtil.shortShow("请选择被检查人");
            return;
        }
        // The phone number is trimmed, so a field containing only spaces counts as empty.
        String tel = mEtTrainCheckTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.shortShow("请输入联系电话");
            return;
        }
        DoInsertSecuCheckForWsRequest request = new DoInsertSecuCheckForWsRequest();
        // The user info is rebuilt from the loaded person, plus the phone number, score, train
        // date and the logged-in checker. It is then set back on mCheck, so the whole form goes
        // out as one JSON body.
        request.setCrewCode(mCheck.getUserInfo().getCrewCode());
        request.setCrewName(mCheck.getUserInfo().getCrewName());
        request.setCrewUnitCodeCn(mCheck.getUserInfo().getCrewUnitCodeCn());
        request.setMobile(tel);
        request.setTotalScore(countScore());
        request.setCrewId(mCheck.getUserInfo().getCrewCode());
        request.setTrainDate(mTvTrainDate.getText().toString());
        request.setUserid(App.loginUserInfo.getData().getUserCode());
        request.setCreatorName(App.loginUserInfo.getData().getUserName());
        request.setLastModifier(App.loginUserInfo.getData().getUserCode());
        request.setLastModifierName(App.loginUserInfo.getData().getUserName());
        request.setLastModifyTime(DateUtil.getTheCurrentTimeLocal());
        mCheck.setUserInfo(request);
        DutyDocumentActivity.enqueue(RetrofitHelper.getInstance().doInsertSecuCheckForWsp(new Gson().toJson(mCheck)), body -> {
            // Any reply containing the text YES counts as success; anything else shows a failure
            // toast.
            if (body.contains("YES")) {
                saveDataSuccess("提交成功");
            } else {
                ToastUtil.shortShow("提交失败");
            }
        });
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
                // DatePickerDialog months are zero-based, and Calendar.Builder.setDate also takes
                // a zero-based month, so the value passes straight through; the picker opens on
                // today rather than on the date currently shown.
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    mTvTrainDate.setText(DateUtil.convertDateToStr(new Calendar.Builder().setDate(year, month, day).build().getTime(), "yyyy-MM-dd"));
                    // A new date reloads the person list and reopens the popup; the form already
                    // on screen stays until a person is picked.
                    queryPersons();
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_train_all_submit:
                submit();
                break;
        }
    }
}

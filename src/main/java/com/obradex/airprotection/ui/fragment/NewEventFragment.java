/*
 * Runs the form screen for creating, editing, saving and reporting a safety event together with
 * its list of involved people, using a local DAO session and Retrofit/OkGo requests. A host first
 * calls initEvent and setupTabs, then either resetForm for a blank event or loadEventById.
 * loadEventById fills the form from the database when offline or when unsent local changes exist,
 * and otherwise from the server. A reusable dialog edits EventPeople objects kept in perpetrators,
 * and removals collect in deletedPerpetrators. Save writes only to the database when offline;
 * otherwise it posts a '#'-joined event string plus the people lists and mirrors an accepted
 * result locally.
 */
package com.obradex.airprotection.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DownDropModel.DownDropInfo;
import com.obradex.airprotection.bean.NewModel.Event;
import com.obradex.airprotection.db.model.EventPeople;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.SafetyEvent;
import com.obradex.airprotection.gen.EventPeopleDao;
import com.obradex.airprotection.gen.SafetyEventDao;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.parser.EventDetailParser;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.activity.CameraActivity;
import com.obradex.airprotection.ui.adpter.EventRepIntAdapter;
import com.obradex.airprotection.ui.adpter.PerpetratorInfoAdapter;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.obradex.airprotection.ui.newevent.ChangControlParam;
import com.obradex.airprotection.ui.view.CustomViewPager;
import com.obradex.airprotection.util.DateUtil;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.JsonUtils;
import com.obradex.airprotection.util.LogUtils;
import com.obradex.airprotection.util.PopView;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.SplicingParamUtils;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.task.XExecutor;
import com.lzy.okserver.upload.UploadListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新建不安全事件
 */
@NBSInstrumented
public class NewEventFragment extends BaseFragment implements View.OnClickListener, XExecutor.OnAllTaskEndListener {

    /**
     * Static, so the flag is shared by every instance. Each network check passes it to
     * IsNetAvailableUtils.getOfflineOrNoNet. changeRefreshMode sets it from the "isOffline" setting.
     */
    public static boolean offlineMode = false;
    @BindView(R.id.im_newevent_type_small)
    ImageView imNeweventTypeSmall;
    @BindView(R.id.tv_site_of_the_incident_id)
    EditText tvSiteOfTheIncidentId;
    @BindView(R.id.ed_newevent_victims_id)
    EditText edNeweventVictimsId;
    @BindView(R.id.ed_reson_of_the_incident_id)
    EditText edResonOfTheIncidentId;
    @BindView(R.id.ed_course_of_the_incident_id)
    EditText edCourseOfTheIncidentId;
    @BindView(R.id.ed_effect_of_the_incident_id)
    EditText edEffectOfTheIncidentId;
    @BindView(R.id.btn_attachment)
    Button btnAttachment;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.ed_responding_to_emergencies_id)
    EditText edRespondingToEmergenciesId;
    @BindView(R.id.btn_new_event_new_people)
    Button mBtnNewEventNewPeople;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.li_event_type_big_id)
    LinearLayout liEventTypeBigId;
    @BindView(R.id.li_event_type_small_id)
    LinearLayout liEventTypeSmallId;
    @BindView(R.id.tv_event_number_id)
    TextView tvEventNumberId;
    /**
     * Editable flight summary, filled by resetForm or fillForm.
     */
    @BindView(R.id.tv_event_flight_inf_id)
    EditText tvEventFlightInfId;
    @BindView(R.id.tv_newevent_type_big)
    TextView tvNeweventTypeBig;
    @BindView(R.id.tv_newevent_type_small)
    TextView tvNeweventTypeSmall;
    /**
     * Shows the report status text of the event (getReportStatusCN), not user input.
     */
    @BindView(R.id.tv_newevent_bg_et_gray)
    TextView tvNeweventBgEtGray;
    @BindView(R.id.tv_contact_number_id)
    TextView tvContactNumberId;
    /**
     * Informant name, always set to the logged-in user's name.
     */
    @BindView(R.id.tv_informant_id)
    TextView tvInformantId;
    /**
     * Report date, yyyy-MM-dd; today's date for a new event.
     */
    @BindView(R.id.tv_zbtr_id)
    TextView tvZbtrId;
    /**
     * List of involved people, driven by PerpetratorInfoAdapter in refreshPeopleList.
     */
    @BindView(R.id.event_type_list_id)
    RecyclerView eventTypeListId;
    /**
     * One add/edit-person dialog, built in initPeopleDialog and reused for both adding and
     * editing.
     */
    private AlertDialog peopleDialog;
    @BindView(R.id.im_newevent_type_big)
    ImageView imNeweventTypeBig;
    @BindView(R.id.tv_new_event_occurrence_time)
    TextView mTvNewEventOccurrenceTime;
    @BindView(R.id.im_pz_p)
    ImageView imPzP;
    /**
     * The pager and tab fields below are set only by setupTabs and are used by returnToList and
     * onClick to go back to page 0.
     */
    private CustomViewPager viewPager;
    /**
     * updateEditState calls setTypeLayoutsEnabled through this reference, so setupTabs must supply
     * a non-null fragment before any edit-state change.
     */
    private NewEventFragment eventFragment;
    private NewSearchFragment searchFragment;
    private TextView tabTitleOne;
    private TextView tabTitleTwo;
    private TextView tabTitleThree;
    private TextView tabTitleFour;

    /**
     * Entity currently being edited. resetForm and loadEventDetail replace it, and loadEventById
     * nulls it on the online server path until the detail arrives.
     */
    private SafetyEvent safetyEvent;
    /**
     * Status key passed to the people adapter through setStatus.
     */
    private String currentKey;
    /**
     * Captured once when the fragment is created and never advanced, so both date pickers open on
     * that date.
     */
    private Calendar calendar = Calendar.getInstance();

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    /**
     * A flag of 1 marks a new event that is stored offline-first; any other value marks an
     * existing event. pendingEventId is cleared, so collectFormToEvent keeps the entity's own id.
     */
    public void initEvent(String key, int flag) {
        currentKey = key;
        eventStatusCode = flag;
        pendingEventId = "";
        if (flag == 1) {
            isNewEvent = true;
            offlineSave = true;
        } else {
            isNewEvent = false;
            offlineSave = false;
        }
    }

    /**
     * Code of the logged-in user, sent to the server as stewardCode.
     */
    public String getUserCode2() {
        return App.loginUserInfo.getData().getUserCode();
    }

    /**
     * Stores the pager, the sibling fragments and the four tab titles, then makes the form
     * editable. The third tab title gets this fragment as its click listener, and onClick handles
     * that tap by returning to page 0.
     */
    public void setupTabs(CustomViewPager vp, NewEventFragment neweventfragment,
                          NewSearchFragment newsearchfragment, TextView tv_select_type_one, TextView tv_select_type_two, TextView tv_select_type_three, TextView tv_select_type_four) {
        viewPager = vp;
        eventFragment = neweventfragment;
        searchFragment = newsearchfragment;
        tabTitleOne = tv_select_type_one;
        tabTitleTwo = tv_select_type_two;
        tabTitleThree = tv_select_type_three;
        tabTitleFour = tv_select_type_four;
        updateEditState(true);
        ChangControlParam.setControlText(tv_select_type_one, tv_select_type_two, tv_select_type_three, tv_select_type_four, false);

        tabTitleThree.setOnClickListener(this);
    }

    /**
     * Prepares a blank new event: type codes are cleared, status is set to 2, and a
     * millisecond-based pendingEventId becomes the new entity's id. That id is 13 digits, and ids
     * longer than 9 characters count elsewhere as local-only: fillForm hides them and
     * saveOrUpdateEvent sends an empty id instead.
     */
    public void resetForm() {
        bigTypeCode = "";
        smallTypeCode = "";
        eventStatusCode = 2;
        isNewEvent = true;

        pendingEventId = "" + System.currentTimeMillis();
        // People added from now on are marked as stored locally ("1") only when offline mode is on
        // or no network is available.
        if (IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
            offlineSave = true;
        } else {
            offlineSave = false;
        }
        // Reads the "flightInfo" extra from the hosting activity's intent. The text below is built
        // as "<carrier><flightNo> / <flightDate> / <departCode> - <arrivalCode>".
        FlightDBInfo flightDBInfo = null;
        if (mActivity != null && mActivity.getIntent() != null) {
            flightDBInfo = (FlightDBInfo) mActivity.getIntent().getExtras().getSerializable("flightInfo");
        }
        StringBuffer flightInfo = new StringBuffer();
        flightInfo.append(flightDBInfo.getCarrier()).append(flightDBInfo.getFlightNo()).append(" ")
                .append("/").append(" ").append(flightDBInfo.getFlightDate()).append(" ")
                .append("/").append(" ").append(flightDBInfo.getDepartCode()).append(" - ")
                .append(flightDBInfo.getArrivalCode());

        tvEventNumberId.setText("");

        tvEventFlightInfId.setText(flightInfo.toString());
        tvNeweventTypeBig.setText("");
        tvNeweventTypeSmall.setText("");
        tvNeweventBgEtGray.setText("");


        mTvNewEventOccurrenceTime.setText("");
        tvSiteOfTheIncidentId.setText("");
        edNeweventVictimsId.setText("");
        edResonOfTheIncidentId.setText("");
        edCourseOfTheIncidentId.setText("");
        edRespondingToEmergenciesId.setText("");
        edEffectOfTheIncidentId.setText("");
        // Informant is the current user and the report date is today, formatted yyyy-MM-dd.
        tvInformantId.setText(App.loginUserInfo.getData().getUserName());
        SimpleDateFormat currentTime = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String time = currentTime.format(date);
        tvZbtrId.setText(time);
        // Both people lists are emptied, and the adapter is rebuilt so the list shows no rows.
        perpetrators.clear();
        deletedPerpetrators.clear();
        refreshPeopleList();
        imPzP.setImageDrawable(null);
        // A fresh entity carries the pending id, while eventId stays empty so later saves send no
        // server id.
        safetyEvent = new SafetyEvent();
        eventId = "";
        safetyEvent.setSafetyEventId(pendingEventId);
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Returns 0 only when offline and the id is not in the database; otherwise it returns 1.
     * Offline it reads only the database. Online it reads the database if hasStoredRecords finds
     * unsent local changes, and otherwise starts an asynchronous server fetch and returns 1 before
     * any data arrives.
     */
    public int loadEventById(String id) {
        perpetrators.clear();
        deletedPerpetrators.clear();
        eventId = id;

        if (IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
            return loadFromDb();
        } else {
            // The previous entity must not be reused; loadFromDb or the server response assigns a
            // new one.
            safetyEvent = null;
            if (hasStoredRecords()) {
                return loadFromDb();
            } else {
                fetchEventDetail(getUserCode2(), id);
                return 1;
            }
        }
    }

    /**
     * Finds the event row by eventId and loads its people by the stored event id. It removes
     * duplicate people (deleting their rows) and fills the form without writing back. Returns 1 if
     * the event was found, else 0 with the form left untouched.
     */
    public int loadFromDb() {
        List<SafetyEvent> safetyEvents = App.getInstance().daoSession
                .getSafetyEventDao().queryBuilder().where(SafetyEventDao.Properties.SafetyEventId.eq(eventId)).build().list();

        if (safetyEvents != null && safetyEvents.size() > 0) {
            List<EventPeople> todoEventDetailList = App.getInstance().daoSession
                    .getEventPeopleDao().queryBuilder().where(EventPeopleDao.Properties.SafetyEventId.eq(safetyEvents.get(0).getSafetyEventId())).build().list();

            Event event = new Event();
            event.setSafetyEvent(safetyEvents.get(0));
            bigTypeCode = safetyEvents.get(0).getEventTypeBCode();
            smallTypeCode = safetyEvents.get(0).getEventTypeSCode();
            event.getBehaviorPersonInfo().clear();
            event.setBehaviorPersonInfo(removeDuplicatePeople(todoEventDetailList));
            loadEventDetail(event, false);
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Compares pairs of people by id code, with j running from the end down to i+1. When the
     * earlier person of a matching pair has a behaviorPersonId longer than 9 characters, that
     * person is removed from the list and, if stored, deleted from the database. The same list is
     * changed in place and returned. Example: [A(id "X", person id 13 digits), B(id "X", person id
     * "12345")] ends as [B]. A null id code or person id throws.
     */
    public List<EventPeople> removeDuplicatePeople(List<EventPeople> todoEventDetailList) {
        for (int i = 0; i < todoEventDetailList.size() - 1; i++) {
            for (int j = todoEventDetailList.size() - 1; j > i; j--) {
                if (todoEventDetailList.get(i).getIdCode().equals(todoEventDetailList.get(j).getIdCode())) {
                    if (todoEventDetailList.get(i).getBehaviorPersonId().length() > 9) {
                        EventPeople removed = todoEventDetailList.remove(i);
                        if (App.getInstance().daoSession
                                .getEventPeopleDao().hasKey(removed)) {
                            App.getInstance().daoSession
                                    .getEventPeopleDao().delete(removed);
                        }
                    }
                }
            }
        }
        return todoEventDetailList;
    }

    /**
     * True when the event row has storeNventStatus "1" or any of its people rows has
     * storePeopleStatus "1". collectFormToEvent and offline edits set "1", and saveLocalEvent
     * resets everything to "0" after the server accepts a save.
     */
    public boolean hasStoredRecords() {
        boolean hasEventRecord = false;
        boolean hasPeopleRecord = false;
        List<SafetyEvent> safetyEvents = App.getInstance().daoSession
                .getSafetyEventDao().queryBuilder().where(SafetyEventDao.Properties.SafetyEventId.eq(eventId)).build().list();

        if (safetyEvents != null && safetyEvents.size() > 0) {
            if ("1".equals(safetyEvents.get(0).getStoreNventStatus())) {
                hasEventRecord = true;
            }
            List<EventPeople> todoEventDetailList = App.getInstance().daoSession
                    .getEventPeopleDao().queryBuilder().where(EventPeopleDao.Properties.SafetyEventId.eq(eventId)).build().list();

            for (EventPeople behave : todoEventDetailList) {
                if ("1".equals(behave.getStorePeopleStatus())) {
                    hasPeopleRecord = true;
                } else {
                    hasPeopleRecord = false;
                }
                if (hasPeopleRecord)
                    break;
            }
        } else {
            hasEventRecord = false;
            hasPeopleRecord = false;
        }

        if (hasEventRecord || hasPeopleRecord) {
            return true;
        }

        return false;
    }

    /**
     * Applies the state to this fragment's text fields and buttons, to the type rows through
     * eventFragment, and to the arrow and date icons.
     */
    public void updateEditState(boolean editable) {
        setEditTextsEnabled(editable);
        setButtonsEnabled(editable);
        eventFragment.setTypeLayoutsEnabled(editable);
        updateTypeTabs(editable);
    }

    public void updateTypeTabs(boolean editable) {
        if (editable) {
            imNeweventTypeSmall.setImageResource(R.drawable.tv_direction);
            imNeweventTypeBig.setImageResource(R.drawable.tv_direction);
        } else {
            imNeweventTypeSmall.setImageResource(R.drawable.bg_default_null);
            imNeweventTypeBig.setImageResource(R.drawable.bg_default_null);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, hence the explicit
        // setBounds to the drawable's minimum size.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.show_date);
        //这一步需要注意,必须调用
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The calendar icon appears at the right of the occurrence field only while editable.
        mTvNewEventOccurrenceTime.setCompoundDrawables(null, null, editable ? drawable : null, null);
    }

    /**
     * Changes only the backgrounds. Clicks on these rows are blocked through the editable flag
     * checked in onViewClicked.
     */
    public void setTypeLayoutsEnabled(boolean editable) {
        setViewEnabled(liEventTypeBigId, editable);
        setViewEnabled(liEventTypeSmallId, editable);
        setViewEnabled(mTvNewEventOccurrenceTime, editable);
    }

    /**
     * Stores the flag that onViewClicked checks. The buttons themselves stay clickable and only
     * their backgrounds change.
     */
    public void setButtonsEnabled(boolean editable) {
        this.editable = editable;
        setButtonEnabled(mBtnNewEventNewPeople, editable);
        setButtonEnabled(btnAttachment, editable);
        setButtonEnabled(btnSave, editable);
        setButtonEnabled(btnReport, editable);
    }

    /**
     * Each listed field loses or regains focusability, its cursor and its editable background.
     */
    public void setEditTextsEnabled(boolean editable) {
        setEditTextEnabled(new EditText(mContext), false);
        setEditTextEnabled(tvEventFlightInfId, editable);
        setEditTextEnabled(tvSiteOfTheIncidentId, editable);
        setEditTextEnabled(edNeweventVictimsId, editable);
        setEditTextEnabled(edResonOfTheIncidentId, editable);
        setEditTextEnabled(edCourseOfTheIncidentId, editable);
        setEditTextEnabled(edRespondingToEmergenciesId, editable);
        setEditTextEnabled(edEffectOfTheIncidentId, editable);
    }

    /**
     * Removing focusability and the cursor stops typing into the field; the background only
     * reflects the state.
     */
    public void setEditTextEnabled(EditText tv, Boolean isEnable) {
        tv.setCursorVisible(isEnable);
        tv.setFocusableInTouchMode(isEnable);
        tv.setFocusable(isEnable);
        tv.setBackgroundResource(isEnable ? R.drawable.bg_et_record_select : R.drawable.bg_et_gray);
    }

    public void setButtonEnabled(Button tv, Boolean isEnable) {
        tv.setBackgroundResource(isEnable ? R.drawable.bg_et_record_select : R.drawable.bg_et_gray);
    }

    public void setViewEnabled(View tv, Boolean isEnable) {
        tv.setBackgroundResource(isEnable ? R.drawable.bg_et_record_select : R.drawable.bg_et_gray);
    }

    /**
     * An eventId longer than 9 characters is a local id: the number field stays empty, and the
     * flight text is rebuilt from the current activity instead of the event. A server id is shown
     * as is, and the flight text comes from the event. Type names stored as "{}" display as empty.
     */
    public void fillForm(SafetyEvent safetyEvent) {
        tvEventNumberId.setText(eventId.length() > 9 ? "" : eventId);
        String flight = eventId.length() > 9 ? SplicingParamUtils.newFlightInformationList(getActivity()) : SplicingParamUtils.flightInformation(safetyEvent);
        tvEventFlightInfId.setText(flight);
        tvNeweventTypeBig.setText("{}".equals(safetyEvent.getEventTypeB()) ? "" : safetyEvent.getEventTypeB());
        tvNeweventTypeSmall.setText("{}".equals(safetyEvent.getEventTypeS()) ? "" : safetyEvent.getEventTypeS());
        tvNeweventBgEtGray.setText(safetyEvent.getReportStatusCN());
        mTvNewEventOccurrenceTime.setText(safetyEvent.getSafetyEventTimeStr());
        tvSiteOfTheIncidentId.setText(safetyEvent.getSafetyEventPlace());
        edNeweventVictimsId.setText(safetyEvent.getVictimObject());
        edResonOfTheIncidentId.setText(safetyEvent.getSafetyEventCause());
        edCourseOfTheIncidentId.setText(safetyEvent.getSafetyEventStory());
        edRespondingToEmergenciesId.setText(safetyEvent.getSolution());
        edEffectOfTheIncidentId.setText(safetyEvent.getSafetyEventEffect());
        tvInformantId.setText(App.loginUserInfo.getData().getUserName());
        tvZbtrId.setText(safetyEvent.getReportTimeStr());
    }

    /**
     * Person being edited while editMode is 0; edits are written straight into this object.
     */
    private EventPeople editingPeople;
    /**
     * People shown in the list; refreshPeopleList hands this list to PerpetratorInfoAdapter.
     */
    public ArrayList<EventPeople> perpetrators = new ArrayList<>();
    private PerpetratorInfoAdapter perpetratorAdapter;
    /**
     * Bound views of the person dialog, created in initPeopleDialog.
     */
    private ViewHolder dialogHolder;
    /**
     * 0 while a big type is being picked and 1 for a small type. It chooses the popup layout and
     * which field a pick fills.
     */
    private int eventTypeLevel = -1;
    /**
     * 0 while an existing person is edited and -1 while adding; a confirmed dialog resets it to
     * -1.
     */
    private int editMode = -1;
    /**
     * Gate checked by onViewClicked; set through setButtonsEnabled.
     */
    private boolean editable = true;
    /**
     * People removed since the last load or save. Their ids are sent as deletions and their rows
     * are deleted locally.
     */
    public ArrayList<EventPeople> deletedPerpetrators = new ArrayList<>();
    /**
     * Key of the chosen big type. It is also the SharedPreferences key under which its small types
     * are cached.
     */
    private String bigTypeCode = "";
    private String smallTypeCode = "";
    private int eventStatusCode = -1;
    /**
     * Id of the loaded event. Values longer than 9 characters are local ids, and up to 9
     * characters are server ids.
     */
    private String eventId;
    private boolean pending = false;
    /**
     * True while the dialog was opened from the add button, which makes fillPeopleFromHolder blank
     * the person id before assigning a new one.
     */
    private boolean isNewPerson = false;

    /**
     * Chooses "ADD" or "UPDATE" when saving or reporting.
     */
    private boolean isNewEvent = false;
    /**
     * When true, edited people and events are marked stored ("1"), and a pending id replaces the
     * event id. changeRefreshMode, initEvent and resetForm each overwrite it, so the last of them
     * to run decides.
     */
    private boolean offlineSave = false;

    /**
     * Millisecond id given to a new event by resetForm; initEvent clears it for existing events.
     */
    private String pendingEventId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_event;
    }

    /**
     * Limits the shared OkUpload pool to one core thread and registers this fragment for the
     * all-tasks-ended callback, which onDestroy removes. changeRefreshMode runs last and sets
     * offlineMode and offlineSave.
     */
    @Override
    protected void initEventAndData() {
        uploader = OkUpload.getInstance();
        uploader.getThreadPool().setCorePoolSize(1);
        uploader.addOnAllTaskEndListener(this);
        initPeopleDialog();
        changeRefreshMode();
    }

    /**
     * The dialog cannot be closed by an outside touch, so typed data is kept until the user
     * cancels or confirms.
     */
    private void initPeopleDialog() {
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.dialog_add_people, null);
        dialogHolder = new ViewHolder(inflate);
        peopleDialog = new AlertDialog.Builder(mContext).setView(inflate).create();
        peopleDialog.setCanceledOnTouchOutside(false);
        dialogHolder.btnNewPeopleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only clears isNewPerson and closes the dialog; the person object and the
                // list are untouched.
                isNewPerson = false;
                peopleDialog.dismiss();


                TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "取消修改行为人", mContext);
            }
        });
        dialogHolder.etAddPeopleBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Birth date is picked from a dialog; birthDateListener writes the result into the
                // birth field.
                new DatePickerDialog(mContext, birthDateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();


                TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "修改行为人生日", mContext);
            }
        });
        dialogHolder.btnNewPeopleSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The duplicate id-code check applies only when adding, so an edited person may
                // keep its own id code. Name, birth date and id number must be non-empty, and one
                // of the sex boxes must be checked; both failures show the same message.
                if (hasDuplicateId(perpetrators, dialogHolder.etNewPeopleIdNumber.getText().toString()) && editMode != 0) {
                    ToastUtil.shortShow("证件号重复");
                } else if (TextUtils.isEmpty(dialogHolder.etAddPeopleName.getText().toString())
                        || TextUtils.isEmpty(dialogHolder.etAddPeopleBirth.getText().toString())
                        || TextUtils.isEmpty(dialogHolder.etNewPeopleIdNumber.getText().toString())) {
                    ToastUtil.shortShow("姓名、性别、出生日期、证件号不能为空");
                } else {
                    // When editing, this is editingPeople itself, already in the list, so only an
                    // added person needs the add below.
                    EventPeople eventPeople = buildPeopleFromForm();
                    fillPeopleFromHolder(dialogHolder, eventPeople);
                    if (dialogHolder.cbAddPeopleMan.isChecked() || dialogHolder.cbAddPeopleWoman.isChecked()) {
                        applySex(eventPeople);
                        if (editMode == -1) {
                            perpetrators.add(eventPeople);
                        }
                        // Back to add mode for the next time the dialog opens.
                        editMode = -1;
                        peopleDialog.dismiss();
                        refreshPeopleList();
                    } else {
                        ToastUtil.shortShow("姓名、性别、出生日期、证件号不能为空");
                    }
                }


            }
        });
    }

    /**
     * Writes the picked occurrence date into its field as yyyy-MM-dd.
     */
    DatePickerDialog.OnDateSetListener occurrenceDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            // monthOfYear is zero-based, as Calendar.MONTH expects, so it is passed through
            // unchanged.
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String str = DateUtil.convertDateToStr(cal.getTime(), "yyyy-MM-dd");
            cal.add(Calendar.DAY_OF_MONTH, 30);
            String date = DateUtil.convertDateToStr(cal.getTime(), "yyyy-MM-dd");
            mTvNewEventOccurrenceTime.setText(str);


        }
    };
    /**
     * Writes the picked birth date into the dialog's birth field as yyyy-MM-dd.
     */
    DatePickerDialog.OnDateSetListener birthDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String str = DateUtil.convertDateToStr(cal.getTime(), "yyyy-MM-dd");

            dialogHolder.etAddPeopleBirth.setText(str);
        }
    };

    /**
     * Exact string match against each person's id code, so an id differing only in case or spaces
     * is not a duplicate.
     */
    public boolean hasDuplicateId(ArrayList<EventPeople> perpetrators, String id) {
        for (int i = 0; i < perpetrators.size(); i++) {
            if (id.equals(perpetrators.get(i).getIdCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the layout manager and adapter each time instead of notifying, so it must run after
     * any change to the perpetrators contents. Row actions arrive as codes: 2 delete, 1 show
     * detail, 0 edit.
     */
    public void refreshPeopleList() {
        eventTypeListId.setLayoutManager(new LinearLayoutManager(mContext));
        perpetratorAdapter = new PerpetratorInfoAdapter(perpetrators);
        eventTypeListId.setAdapter(perpetratorAdapter);
        perpetratorAdapter.setStatus(getCurrentKey());
        perpetratorAdapter.setEventListener(new PerpetratorActionListener() {

            @Override
            public void onPeopleAction(int actionType, EventPeople eventPeople) {
                if (actionType == 2) {
                    if (perpetrators.contains(eventPeople)) {
                        // Offline, a person whose id is non-empty and shorter than 9 characters (a
                        // server id) cannot be deleted. Any other person is marked "1" before
                        // removal.
                        if (IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                            eventPeople.getBehaviorPersonId().length();
                            if (eventPeople != null
                                    && (!TextUtils.isEmpty(eventPeople.getBehaviorPersonId()))
                                    && eventPeople.getBehaviorPersonId().length() < 9) {
                                ToastUtil.shortShow("离线状态下不能删除已上报的行为人");
                                return;
                            } else {
                                eventPeople.setStorePeopleStatus("1");
                            }
                        }
                        // Every entry with the same person id is removed. The person is recorded
                        // for the server deletion list and its row is deleted locally if it
                        // exists.
                        for (int r = 0; r < perpetrators.size(); r++) {
                            if (perpetrators.get(r).getBehaviorPersonId().equals(eventPeople.getBehaviorPersonId())) {
                                perpetrators.remove(r);
                            }
                        }
                        isNewPerson = false;
                        deletedPerpetrators.add(eventPeople);
                        if (App.getInstance().daoSession
                                .getEventPeopleDao().hasKey(eventPeople)) {
                            App.getInstance().daoSession
                                    .getEventPeopleDao().delete(eventPeople);
                        }
                        perpetrators.remove(eventPeople);
                        perpetratorAdapter.notifyDataSetChanged();

                        TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "删除行为人", mContext);

                    }
                } else if (actionType == 1) {

                    showPeopleDetail(eventPeople);

                    TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "查看行为人", mContext);

                } else if (actionType == 0) {
                    // Edit mode: the dialog is filled from this person. fillHolderFromPeople
                    // unchecks both sex boxes, and fillSex re-checks one from the stored value.
                    editMode = 0;
                    editingPeople = eventPeople;
                    isNewPerson = false;
                    peopleDialog.show();
                    fillHolderFromPeople(dialogHolder, eventPeople);
                    fillSex(eventPeople);
                    resizeDialog();


                    TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "修改行为人", mContext);
                }
            }
        });
    }

    /**
     * Read-only popup with a fixed width of 2000 px, centred over the activity's decor view. It
     * closes on its cancel text or an outside touch, and sex is shown as stored ("男" or "女").
     */
    private void showPeopleDetail(EventPeople eventPeople) {
        View conventView = LayoutInflater.from(mContext).inflate(R.layout.tv_man_of_heaven, null);
        final PopupWindow popupWindow = new PopupWindow(conventView, 2000, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView tvName = conventView.findViewById(R.id.event_name_id);
        tvName.setText(eventPeople.getName());

        TextView tvSex = conventView.findViewById(R.id.event_sex_id);
        tvSex.setText(eventPeople.getSex());

        TextView tvDate = conventView.findViewById(R.id.time_date_id);
        tvDate.setText(eventPeople.getBirthdayStr());

        TextView tvNation = conventView.findViewById(R.id.nation_id);
        tvNation.setText(eventPeople.getNation());

        TextView tvNativePlace = conventView.findViewById(R.id.native_place_id);
        tvNativePlace.setText(eventPeople.getNationality());

        TextView tvIdent = conventView.findViewById(R.id.ident_id);
        tvIdent.setText(eventPeople.getIdCode());

        TextView tvwork = conventView.findViewById(R.id.work_id);
        tvwork.setText(eventPeople.getWorkUnit());

        TextView tvAddress = conventView.findViewById(R.id.address_id);
        tvAddress.setText(eventPeople.getFamilyAddress());

        TextView tvRecord = conventView.findViewById(R.id.record_of_offense_and_crime_id);
        tvRecord.setText(eventPeople.getIllegalRecord());

        TextView tvCancel = conventView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Fixes the dialog width at 1800 px and wraps its height. It is called after show in both the
     * add and edit paths.
     */
    public void resizeDialog() {
        WindowManager.LayoutParams params = peopleDialog.getWindow()
                .getAttributes();
        params.width = 1800;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        peopleDialog.getWindow().setAttributes(params);
    }

    public EventPeople buildPeopleFromForm() {
        return editMode == 0 ? editingPeople : new EventPeople();
    }

    /**
     * If both boxes are checked, "男" wins; if neither is, the existing sex is left unchanged.
     */
    public void applySex(EventPeople eventPeople) {
        if (dialogHolder.cbAddPeopleMan.isChecked()) {
            eventPeople.setSex("男");
        } else if (dialogHolder.cbAddPeopleWoman.isChecked()) {
            eventPeople.setSex("女");
        }
    }

    /**
     * Any other stored value leaves both boxes unchecked, as fillHolderFromPeople set them.
     */
    public void fillSex(EventPeople eventPeople) {
        if ("男".equals(eventPeople.getSex())) {
            dialogHolder.cbAddPeopleMan.setChecked(true);
            dialogHolder.cbAddPeopleWoman.setChecked(false);
        } else if ("女".equals(eventPeople.getSex())) {
            dialogHolder.cbAddPeopleMan.setChecked(false);
            dialogHolder.cbAddPeopleWoman.setChecked(true);
        }
    }

    /**
     * Copies the dialog fields into the person, links it to the current event id and settles its
     * person id. It also installs listeners that keep the two sex boxes mutually exclusive. A null
     * safetyEvent throws here.
     */
    public void fillPeopleFromHolder(ViewHolder dialogHolder, EventPeople eventPeople) {
        eventPeople.setName(dialogHolder.etAddPeopleName.getText().toString());
        dialogHolder.cbAddPeopleMan.setOnClickListener(v -> onManSelected(dialogHolder, v));
        dialogHolder.cbAddPeopleWoman.setOnClickListener(v -> onWomanSelected(dialogHolder, v));
        // A person saved offline-first is marked as having local changes.
        if (offlineSave) {
            eventPeople.setStorePeopleStatus("1");
        }
        eventPeople.setNation(dialogHolder.etAddPeopleNation.getText().toString());
        eventPeople.setNationality(dialogHolder.etAddPeopleNationality.getText().toString());
        eventPeople.setBirthdayStr(dialogHolder.etAddPeopleBirth.getText().toString());
        eventPeople.setIdCode(dialogHolder.etNewPeopleIdNumber.getText().toString());
        eventPeople.setFamilyAddress(dialogHolder.etAddPeopleAddress.getText().toString());
        eventPeople.setWorkUnit(dialogHolder.etAddPeopleWorkUnit.getText().toString());
        eventPeople.setCareer(dialogHolder.etAddPeopleOccupation.getText().toString());
        eventPeople.setIllegalRecord(dialogHolder.etAddPeopleCriminalRecord.getText().toString());
        eventPeople.setSafetyEventId(safetyEvent.getSafetyEventId());


        // A person added through the add button always gets a fresh id below.
        if (isNewPerson) {
            eventPeople.setBehaviorPersonId("");
        }
        try {
            if (eventPeople != null) {
                // Ids change only when adding to an event that has an id. For a server event id
                // (under 9 characters), a blank person id becomes the current millis and an
                // existing one is kept. For a local event id, every added person gets a new millis
                // id. These 13-digit ids later count as local because they exceed 9 characters.
                if (!TextUtils.isEmpty(safetyEvent.getSafetyEventId()) && editMode != 0) {
                    if (safetyEvent.getSafetyEventId().length() < 9) {
                        if (TextUtils.isEmpty(eventPeople.getBehaviorPersonId())) {
                            eventPeople.setBehaviorPersonId("" + System.currentTimeMillis());
                        } else {
                            eventPeople.setBehaviorPersonId(eventPeople.getBehaviorPersonId());
                        }
                    } else {
                        eventPeople.setBehaviorPersonId("" + System.currentTimeMillis());
                    }
                }
            }

        } catch (Exception e) {
            Log.d("NewEventFragment", "settingPerpetratorInformation: " + e.getMessage());
        }


        // An entry whose person id matches the edited person is taken out and the person is
        // appended, so an edited person moves to the end of the list.
        for (int r = 0; r < perpetrators.size(); r++) {
            if (perpetrators.get(r).getBehaviorPersonId().equals(eventPeople.getBehaviorPersonId())) {
                perpetrators.remove(r);
                perpetrators.add(eventPeople);
            }
        }

    }

    /**
     * Keeps the two sex boxes exclusive; the clicked view is not used.
     */
    static final void onManSelected(ViewHolder dialogHolder, View v) {
        dialogHolder.cbAddPeopleMan.setChecked(true);
        dialogHolder.cbAddPeopleWoman.setChecked(false);
    }

    static final void onWomanSelected(ViewHolder dialogHolder, View v) {
        dialogHolder.cbAddPeopleMan.setChecked(false);
        dialogHolder.cbAddPeopleWoman.setChecked(true);
    }

    /**
     * Both sex boxes start unchecked. Called with a new EventPeople, the null getters leave every
     * field empty because TextView shows null as empty text.
     */
    public void fillHolderFromPeople(ViewHolder dialogHolder, EventPeople eventPeople) {
        dialogHolder.cbAddPeopleMan.setChecked(false);
        dialogHolder.cbAddPeopleWoman.setChecked(false);
        dialogHolder.etAddPeopleName.setText(eventPeople.getName());
        dialogHolder.etAddPeopleNation.setText(eventPeople.getNation());
        dialogHolder.etAddPeopleNationality.setText(eventPeople.getNationality());
        dialogHolder.etAddPeopleBirth.setText(eventPeople.getBirthdayStr());
        dialogHolder.etNewPeopleIdNumber.setText(eventPeople.getIdCode());
        dialogHolder.etAddPeopleAddress.setText(eventPeople.getFamilyAddress());
        dialogHolder.etAddPeopleWorkUnit.setText(eventPeople.getWorkUnit());
        dialogHolder.etAddPeopleOccupation.setText(eventPeople.getCareer());
        dialogHolder.etAddPeopleCriminalRecord.setText(eventPeople.getIllegalRecord());


    }

    /**
     * Shared OkUpload instance, taken in initEventAndData.
     */
    private OkUpload uploader;

    /**
     * Every branch except save and report checks editable first. Save and report first validate
     * the required fields, so a read-only but incomplete form still shows the missing-field
     * message.
     */
    @OnClick({R.id.btn_new_event_new_people, R.id.btn_attachment, R.id.btn_save, R.id.btn_report, R.id.li_event_type_big_id, R.id.li_event_type_small_id, R.id.tv_new_event_occurrence_time})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_attachment:

                if (!editable) {
                    return;
                }
                TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "打开相机拍照", mContext);
                // Request code 10000 is matched in onActivityResult.
                startActivityForResult(new Intent(getContext(), CameraActivity.class), 10000);
                break;
            case R.id.btn_new_event_new_people:

                if (!editable) {
                    return;
                }
                // Add path: the dialog opens with a blank form, and isNewPerson forces a new
                // person id.
                isNewPerson = true;
                peopleDialog.show();
                fillHolderFromPeople(dialogHolder, new EventPeople());
                resizeDialog();

                TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "添加行为人", mContext);
                break;

            case R.id.btn_save:
                if (!isFormComplete()) {
                    ToastUtil.shortShow("事件类型(大),事件类型(小),事发时间,事发地点,受害对象不能为空");
                    return;
                }
                if (!editable) {
                    return;
                }
                try {
                    // Offline or without network, the form is copied into the entity, the event
                    // and people are written to the database, removed people rows are deleted, and
                    // the screen returns to the list; nothing is sent. Online, the event goes out
                    // with flag "UNUPLOAD" as ADD or UPDATE.
                    if (IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                        collectFormToEvent();
                        buildEventForUpload();
                        deleteRemovedPeople();
                        returnToList();
                        return;
                    }
                    if (isNewEvent) {
                        saveOrUpdateEvent("ADD", "UNUPLOAD");
                        TalkingData.userEvent("空保勤务通", "空保勤务通", "新增保存事件", "新增保存事件", mContext);
                    } else {
                        saveOrUpdateEvent("UPDATE", "UNUPLOAD");
                        TalkingData.userEvent("空保勤务通", "空保勤务通", "修改保存事件", "新增修改事件", mContext);
                    }
                } catch (Exception e) {
                    Log.d("NewEventFragment", "onViewClicked: " + e.getMessage());
                }
                break;
            case R.id.li_event_type_big_id:
                if (!editable) {
                    return;
                }
                eventTypeLevel = 0;
                // Offline, the big types cached by fetchBigTypes under "BIG_EVENT_TYPE" are
                // reused. If nothing is cached, no popup appears.
                if (IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                    String cachedBigTypes = SharedPreferencesManager.build().get("BIG_EVENT_TYPE");
                    if (!TextUtils.isEmpty(cachedBigTypes)) {
                        parseBigTypes(cachedBigTypes);
                    }
                } else {
                    fetchBigTypes();

                    TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "点击事件类型（大）", mContext);
                }
                break;
            case R.id.li_event_type_small_id:
                if (!editable) {
                    return;
                }
                eventTypeLevel = 1;
                if (IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                    // Offline, the small types are read from the cache entry keyed by the big type
                    // code, which exists only if fetchSmallTypes ran earlier for that code.
                    parseSmallTypes(SharedPreferencesManager.build().get(bigTypeCode));
                } else {
                    // Online, a big type must be chosen first, because its code is the request
                    // parameter.
                    if (!TextUtils.isEmpty(bigTypeCode)) {
                        fetchSmallTypes(); // 携带bigTypeCode进行网络请求
                        TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "点击事件类型（小）", mContext);
                    } else {
                        ToastUtil.shortShow("请先点击大类型事件在点击小类型事件");
                    }
                }

                break;
            case R.id.btn_report:
                try {
                    if (!isFormComplete()) {
                        ToastUtil.shortShow("事件类型(大),事件类型(小),事发时间,事发地点,受害对象不能为空");
                        return;
                    }
                    if (!editable) {
                        return;
                    }
                    // Reporting needs the network. A new event is still sent as ADD with
                    // "UNUPLOAD", just like save; only an existing event is sent as UPDATE with
                    // "UPLOAD".
                    if (IsNetAvailableUtils.getOfflineOrNoNet(offlineMode)) {
                        ToastUtil.shortShow("离线或断网状态下无法上报事件");
                        return;
                    } else {
                        if (isNewEvent) {
                            saveOrUpdateEvent("ADD", "UNUPLOAD");
                            TalkingData.userEvent("空保勤务通", "空保勤务通", "新增上报事件", "新增上报事件", mContext);
                        } else {
                            TalkingData.userEvent("空保勤务通", "空保勤务通", "修改上报事件", "新增修改上报事件", mContext);
                            saveOrUpdateEvent("UPDATE", "UPLOAD");
                        }
                    }
                    break;
                } catch (Exception e) {
                    Log.d("NewEventFragment", "onViewClicked: " + e.getMessage());
                }
                break;
            case R.id.tv_new_event_occurrence_time:
                if (!editable) {
                    return;
                }
                // Opens on the date held by the calendar field; occurrenceDateListener writes the
                // result.
                new DatePickerDialog(mContext, occurrenceDateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();


                TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "上报时间", mContext);
                break;
        }
    }

    /**
     * Switches to page 0, resets the tab titles and asks the search fragment to reload its list.
     */
    public void returnToList() {
        viewPager.setCurrentItem(0);
        ChangControlParam.setControlText(tabTitleOne, tabTitleTwo, tabTitleThree, tabTitleFour, true);
        searchFragment.loadEventList();
    }

    /**
     * Wraps the entity and the current people into an Event and writes them to the database;
     * nothing is sent to the server.
     */
    public void buildEventForUpload() {
        Event event = new Event();
        event.setSafetyEvent(safetyEvent);
        event.setBehaviorPersonInfo(perpetrators);
        saveEvent(event);
    }

    /**
     * Copies every form field and both type codes into the entity and marks it storeNventStatus
     * "1" and isItNew "1" in both branches. With offlineSave, the pending id replaces the entity
     * id when one exists, and the status text becomes "待上报".
     */
    public void collectFormToEvent() {
        safetyEvent.setEventTypeB(tvNeweventTypeBig.getText().toString());
        safetyEvent.setEventTypeS(tvNeweventTypeSmall.getText().toString());
        safetyEvent.setReportStatusCN(tvNeweventBgEtGray.getText().toString());
        safetyEvent.setSafetyEventTimeStr(mTvNewEventOccurrenceTime.getText().toString());
        safetyEvent.setSafetyEventPlace(tvSiteOfTheIncidentId.getText().toString());
        safetyEvent.setVictimObject(edNeweventVictimsId.getText().toString());
        safetyEvent.setSafetyEventCause(edResonOfTheIncidentId.getText().toString());
        safetyEvent.setSafetyEventStory(edCourseOfTheIncidentId.getText().toString());
        safetyEvent.setSolution(edRespondingToEmergenciesId.getText().toString());
        safetyEvent.setSafetyEventEffect(edEffectOfTheIncidentId.getText().toString());
        safetyEvent.setReportStewardName(tvInformantId.getText().toString());
        safetyEvent.setReportTimeStr(tvZbtrId.getText().toString());
        safetyEvent.setEventTypeBCode(bigTypeCode);
        safetyEvent.setEventTypeSCode(smallTypeCode);

        if (offlineSave) {
            safetyEvent.setStoreNventStatus("1");
            safetyEvent.setSafetyEventId(TextUtils.isEmpty(pendingEventId) ? safetyEvent.getSafetyEventId() : pendingEventId);
            safetyEvent.setIsItNew("1");
            safetyEvent.setReportStatusCN("待上报");
        } else {
            safetyEvent.setSafetyEventId(safetyEvent.getSafetyEventId());
            safetyEvent.setIsItNew("1");
            safetyEvent.setStoreNventStatus("1");
        }
    }

    /**
     * Sends the event id only if it has 9 characters or fewer, so local millisecond ids go out as
     * empty. It also sends the '#'-joined event string, the people string, the deleted ids and the
     * flight plan id from the activity's "flightInfo" extra. The request is asynchronous, and its
     * result is handled in the callback below.
     */
    public void saveOrUpdateEvent(String operateType, String uploadFlag) {
        String stewardCode = getUserCode2();
        LogUtils.logI("infoTest", "stewardCode===" + stewardCode);
        String safetyEventId = "";
        if (!TextUtils.isEmpty(getEventId()) && getEventId().length() <= 9) {
            safetyEventId = getEventId();
        }
        LogUtils.logI("infoTest", "safetyEventId===" + safetyEventId);
        String eventInformationSplicing = buildEventInfoString();
        LogUtils.logI("infoTest", "eventInformationSplicing===" + eventInformationSplicing);
        String perpetratorInformationSplicing = SplicingParamUtils.perpetratorInformationSplicing(perpetrators);
        if (TextUtils.isEmpty(perpetratorInformationSplicing)) {
            perpetratorInformationSplicing = "";
        }
        LogUtils.logI("infoTest", "perpetratorInformationSplicing===" + perpetratorInformationSplicing);
        String deletePersonInfoId = SplicingParamUtils.deletePersonInfoId(deletedPerpetrators, perpetrators).toString();
        if (TextUtils.isEmpty(deletePersonInfoId)) {
            deletePersonInfoId = "";
        }
        LogUtils.logI("infoTest", "deletePersonInfoId===" + deletePersonInfoId);
        FlightDBInfo flightDBInfo = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Requires the hosting activity's intent to carry a "flightInfo" extra; without it the
            // next line throws.
            flightDBInfo = (FlightDBInfo) getActivity().getIntent().getExtras().getSerializable("flightInfo");
        }
        String flightPlanId = flightDBInfo.getFlightPlanId() + "";
        if (TextUtils.isEmpty(flightPlanId)) {
            flightPlanId = "";
        }
        LogUtils.logI("infoTest", "flightPlanId===" + flightPlanId);
        LogUtils.logI("infoTest", "operateType===" + operateType);
        LogUtils.logI("infoTest", "uploadFlag===" + uploadFlag);

        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "更新或提交安全事件", mContext);
        Call<String> call = RetrofitHelper.getInstance().doSaveOrUpdateSafetyEvent(stewardCode, safetyEventId, eventInformationSplicing,
                perpetratorInformationSplicing, uploadFlag, deletePersonInfoId, "", flightPlanId, operateType);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    Log.i("onResponse", "response===" + response.body());
                    try {
                        String aString = response.body();
                        // optInt returns 0 when "data" is missing or not numeric, so such a reply
                        // shows the "already exists" message.
                        int data = NBSJSONObjectInstrumentation.init(aString).optInt("data");

                        if (data > 0) {
                            // An accepted save is mirrored locally with status "0".
                            // deleteRemovedPeople must run before the clear, because it walks
                            // deletedPerpetrators.
                            saveLocalEvent();
                            returnToList();
                            deleteRemovedPeople();
                            deletedPerpetrators.clear();
                        } else if (data == 0) {
                            // Codes 0, -1 and -2 mean the event already exists, people are
                            // required, or the flight is not a lead flight. Other non-positive
                            // codes and failures are only logged.
                            ToastUtil.shortShow("当前事件已经存在");
                        } else if (data == -1) {
                            ToastUtil.shortShow("行为人信息不能为空");
                        } else if (data == -2) {
                            ToastUtil.shortShow("该航班不是领队航班");
                        }
                    } catch (Exception e) {
                        Log.d("NewEventFragment", "onResponse: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("NewEventFragment", "onResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Big type, small type, occurrence time, place and victim must all be non-empty; the other
     * fields are optional.
     */
    public boolean isFormComplete() {
        String eventBigType = tvNeweventTypeBig.getText().toString();
        String eventSmallType = tvNeweventTypeSmall.getText().toString();
        String date = mTvNewEventOccurrenceTime.getText().toString();
        String place = tvSiteOfTheIncidentId.getText().toString();
        String objects = edNeweventVictimsId.getText().toString();
        if (TextUtils.isEmpty(eventBigType)
                || TextUtils.isEmpty(eventSmallType)
                || TextUtils.isEmpty(date)
                || TextUtils.isEmpty(place)
                || TextUtils.isEmpty(objects)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * collectFormToEvent marks the entity "1", and these lines reset the event and every person to
     * "0", so hasStoredRecords then reports no pending changes.
     */
    public void saveLocalEvent() {
        collectFormToEvent();
        Event event = new Event();
        safetyEvent.setStoreNventStatus("0");
        safetyEvent.setIsItNew("0");
        event.setSafetyEvent(safetyEvent);
        event.getBehaviorPersonInfo().clear();
        for (EventPeople people : perpetrators) {
            people.setStorePeopleStatus("0");
        }
        event.setBehaviorPersonInfo(perpetrators);
        saveEvent(event);
    }

    /**
     * Joins nine fields with '#':
     * bigCode#smallCode#time#place#victim#cause#course#response#effect. The last four become "无"
     * when empty. Example: codes "B1" and "S2", place "cabin", victim "crew", nothing else typed
     * gives "B1#S2#<time>#cabin#crew#无#无#无#无".
     */
    public String buildEventInfoString() {
        StringBuffer sb = new StringBuffer();
        sb.append(bigTypeCode)
                .append("#")
                .append(smallTypeCode)
                .append("#")
                .append(mTvNewEventOccurrenceTime.getText().toString())
                .append("#")
                .append(tvSiteOfTheIncidentId.getText().toString())
                .append("#")
                .append(edNeweventVictimsId.getText().toString())
                .append("#")
                .append("".equals(edResonOfTheIncidentId.getText().toString()) ? "无" : edResonOfTheIncidentId.getText().toString())
                .append("#")
                .append("".equals(edCourseOfTheIncidentId.getText().toString()) ? "无" : edCourseOfTheIncidentId.getText().toString())
                .append("#")
                .append("".equals(edRespondingToEmergenciesId.getText().toString()) ? "无" : edRespondingToEmergenciesId.getText().toString())
                .append("#")
                .append("".equals(edEffectOfTheIncidentId.getText().toString()) ? "无" : edEffectOfTheIncidentId.getText().toString());
        return sb.toString();
    }

    /**
     * Caches the raw reply under "BIG_EVENT_TYPE" before parsing, so later offline picks can reuse
     * it. Errors and failures are only logged.
     */
    public void fetchBigTypes() {

        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "获取事件类型(大)", mContext);

        Call<String> call = RetrofitHelper.getInstance().querySafetyEventTypeB();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        SharedPreferencesManager.build().set("BIG_EVENT_TYPE", response.body());
                        parseBigTypes(response.body());
                    } catch (Exception e) {
                        Log.d("NewEventFragment", "onResponse: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("NewEventFragment", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Parses the dictionary reply into dictCodes and opens the type popup. Parse errors are not
     * caught here, so each caller decides how they are handled.
     */
    public void parseBigTypes(String body) {
        Log.i("onResponse", body);
        Type type = new TypeToken<DownDropInfo>() {
        }.getType();
        Gson gson = new Gson();
        DownDropInfo downDropInfo = gson.fromJson(body, type);
        DownDropInfo.DataBean data = downDropInfo.getData();
        dictCodes = data.getDictCode();
        showTypePopup();
    }

    /**
     * Options of the popup most recently opened; a pick indexes into this list by position.
     */
    List<DownDropInfo.DataBean.DictCodeBean> dictCodes;

    /**
     * The layout and the anchor row depend on eventTypeLevel. Picking a big type also clears the
     * small-type text, and picking a small type fills only its own field and code.
     */
    private void showTypePopup() {
        View conventView;
        if (eventTypeLevel == 0) {
            conventView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_actype_event_d, null);
        } else {
            conventView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_actype_event_c, null);
        }
        final PopView popView = new PopView(conventView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = conventView.findViewById(R.id.rv_type_search);
        EventRepIntAdapter eventRepIntAdapter = new EventRepIntAdapter(dictCodes);
        eventRepIntAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popView.dismiss();
                if (eventTypeLevel == 0) {
                    tvNeweventTypeBig.setText(dictCodes.get(position).getCodeName());
                    bigTypeCode = dictCodes.get(position).getCodeKey();
                    tvNeweventTypeSmall.setText("");
                } else if (eventTypeLevel == 1) {
                    tvNeweventTypeSmall.setText(dictCodes.get(position).getCodeName());
                    smallTypeCode = dictCodes.get(position).getCodeKey();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(eventRepIntAdapter);
        popView.setOutsideTouchable(true);
        popView.setFocusable(true);
        if (!popView.isShowing()) {
            if (eventTypeLevel == 0) {
                // On every version except API 24, the popup drops down directly under the anchor
                // row.
                if (Build.VERSION.SDK_INT != 24) {
                    popView.showAsDropDown(liEventTypeBigId);
                } else {
                    int[] location = new int[2];
                    liEventTypeBigId.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    //安卓7.0对PopupWindow做了限制，所以需要以这种方式显示
                    popView.showAsDropDown(liEventTypeBigId, x, 0);
                }
            } else if (eventTypeLevel == 1) {
                if (Build.VERSION.SDK_INT != 24) {
                    popView.showAsDropDown(liEventTypeSmallId);
                } else {
                    int[] location = new int[2];
                    liEventTypeSmallId.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    //安卓7.0对PopupWindow做了限制，所以需要以这种方式显示
                    popView.showAsDropDown(liEventTypeSmallId, x, 0);
                }
            }
        }
    }

    /**
     * Caches the reply under the big type code itself, which the offline branch of onViewClicked
     * reads. Only JSON syntax errors are caught, and a network failure is ignored.
     */
    public void fetchSmallTypes() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "获取事件类型(小)", mContext);

        Call<String> call = RetrofitHelper.getInstance().querySafetyEventTypeS(bigTypeCode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        SharedPreferencesManager.build().set(bigTypeCode, response.body());
                        parseSmallTypes(response.body());
                    } catch (JsonSyntaxException e) {
                        Log.d("NewEventFragment", "onResponse: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * The reply is first normalised through JsonUtils.conversionEventJSONData before Gson parses
     * it. Any failure is logged and no popup appears.
     */
    public void parseSmallTypes(String body) {
        try {
            Log.i("onResponse", body);
            Type type = new TypeToken<DownDropInfo>() {
            }.getType();
            Gson gson = new Gson();
            JSONObject smallJsonObject = JsonUtils.conversionEventJSONData(body);
            String newjson = smallJsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) smallJsonObject) : smallJsonObject.toString();
            DownDropInfo smallDownDropInfo = gson.fromJson(newjson, type);
            DownDropInfo.DataBean smallData = smallDownDropInfo.getData();
            dictCodes = smallData.getDictCode();
            showTypePopup();
        } catch (Exception e) {
            Log.d("NewEventFragment", "smallData: " + e.getMessage());
        }
    }

    /**
     * Stores the raw reply under the "data" key, parses it, keeps the type codes, then fills the
     * form and writes the event to the database.
     */
    public void fetchEventDetail(String stewardCode, String id) {

        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "获取单个安全事件信息", mContext);

        Call<String> call = RetrofitHelper.getInstance().querySecuSafetyEventDetailById(stewardCode, id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    SharedPreferencesManager.build().set("data", response.body());

                    Event mEvent = EventDetailParser.parseEventDetail(response.body().toString());
                    bigTypeCode = mEvent.getSafetyEvent().getEventTypeBCode();
                    smallTypeCode = mEvent.getSafetyEvent().getEventTypeSCode();
                    loadEventDetail(mEvent, true);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("NewEventFragment", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * safetyEvent must be assigned before fillForm and saveEvent, since both use the field. Server
     * data is written to the database, while data read from the database is not written back.
     */
    public void loadEventDetail(Event mEvent, boolean fromServer) {
        safetyEvent = mEvent.getSafetyEvent();
        fillForm(safetyEvent);
        perpetrators.clear();
        perpetrators.addAll(removeDuplicatePeople(mEvent.getBehaviorPersonInfo()));
        refreshPeopleList();
        if (fromServer) {
            saveEvent(mEvent);
        }
    }

    /**
     * Only rows that exist are deleted. The list itself is left for the caller to clear.
     */
    public void deleteRemovedPeople() {
        for (EventPeople people : deletedPerpetrators) {
            if (App.getInstance().daoSession
                    .getEventPeopleDao().hasKey(people)) {
                App.getInstance().daoSession
                        .getEventPeopleDao().delete(people);
            }
        }
    }

    /**
     * Finds the event row by the event's id and inserts the field safetyEvent if none exists, or
     * copies the row id and updates otherwise; the field must therefore hold mEvent's entity. Each
     * person with a non-empty person id is inserted or, if that id exists, updated in place.
     * People with a blank person id are skipped.
     */
    public void saveEvent(Event mEvent) {

        List<SafetyEvent> se = App.getInstance().daoSession
                .getSafetyEventDao().queryBuilder().where(SafetyEventDao.Properties.SafetyEventId.eq(mEvent.getSafetyEvent().getSafetyEventId())).build().list();

        if (se.size() == 0) {
            App.getInstance().daoSession
                    .getSafetyEventDao().insert(safetyEvent);
        } else {
            safetyEvent.setId(se.get(0).getId());
            App.getInstance().daoSession
                    .getSafetyEventDao().update(safetyEvent);
        }

        for (EventPeople people : mEvent.getBehaviorPersonInfo()) {
            if (!TextUtils.isEmpty(people.getBehaviorPersonId())) {
                List<EventPeople> part = App.getInstance().daoSession.getEventPeopleDao().queryBuilder().where(EventPeopleDao.Properties.BehaviorPersonId.eq(people.getBehaviorPersonId())).build().list();
                if (part.size() == 0) {
                    App.getInstance().daoSession.getEventPeopleDao().insertOrReplace(people);
                } else {
                    people.setId(part.get(0).getId());
                    App.getInstance().daoSession.getEventPeopleDao().update(people);
                }
            }
        }
    }

    /**
     * No action when all uploads end; registering only satisfies the listener interface.
     */
    @Override
    public void onAllTaskEnd() {

    }

    /**
     * After the camera (request 10000), reads the "path" extra, shows the decoded photo and
     * uploads the file to appstore_host + "/mu_police/ydEmpty/fileUploadApp" against eventId. The
     * result code is not checked, and any error, such as a missing intent, is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 10000) {
                String path = data.getStringExtra("path");
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(new FileInputStream(path));
                imPzP.setImageBitmap(bitmap);
                imPzP.setVisibility(View.VISIBLE);
                String url = getResources().getString(R.string.appstore_host) + "/mu_police/ydEmpty/fileUploadApp";
                Log.i("path", "path====" + path);
                File file = new File(path);
                uploadPhoto(url, eventId, file);

            }
        } catch (Exception e) {
            Log.d("NewEventFragment", "onActivityResult: " + e.getMessage());
        }
    }

    /**
     * Each task gets a unique millis-based tag. A null event id is replaced by the current millis,
     * and the task is saved in OkUpload's records and registered with the log listener before it
     * starts.
     */
    public void uploadPhoto(String url, String safetyEventId, File file) {
        OkUpload.request("taskTag" + System.currentTimeMillis(), (PostRequest) (OkGo.<String>post(url)
                .headers("aaa", "111")
                .params("bbb", "222")
                .params("safetyEventId", (safetyEventId == null) ? ("" + System.currentTimeMillis()) : safetyEventId)
                .params("file", file)
                .converter(new StringConvert())))
                .priority(35)
                .save()
                .register(new UploadLogListener<>())
                .start();
    }

    /**
     * Views of the person dialog, bound with ButterKnife when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.et_add_people_name)
        EditText etAddPeopleName;
        @BindView(R.id.cb_add_people_man)
        CheckBox cbAddPeopleMan;
        @BindView(R.id.cb_add_people_woman)
        CheckBox cbAddPeopleWoman;
        @BindView(R.id.et_add_people_birth)
        TextView etAddPeopleBirth;
        @BindView(R.id.et_add_people_nation)
        EditText etAddPeopleNation;
        @BindView(R.id.et_add_people_nationality)
        EditText etAddPeopleNationality;
        @BindView(R.id.et_add_people_address)
        EditText etAddPeopleAddress;
        @BindView(R.id.et_new_people_id_number)
        EditText etNewPeopleIdNumber;
        @BindView(R.id.et_add_people_work_unit)
        EditText etAddPeopleWorkUnit;
        @BindView(R.id.et_add_people_occupation)
        EditText etAddPeopleOccupation;
        @BindView(R.id.et_add_people_criminal_record)
        EditText etAddPeopleCriminalRecord;
        @BindView(R.id.btn_new_people_cancel)
        Button btnNewPeopleCancel;
        @BindView(R.id.btn_new_people_sure)
        Button btnNewPeopleSure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * OkUpload is a shared instance, so this fragment's listener is removed before the fragment
     * goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploader != null) {
            uploader.removeOnAllTaskEndListener(this);
        }
    }


    /**
     * Only the third tab title uses this listener. It returns to page 0, resets the tab titles and
     * hides the keyboard, but unlike returnToList it does not reload the list.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            ChangControlParam.setControlText(tabTitleOne, tabTitleTwo, tabTitleThree, tabTitleFour, true);

            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }


            TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "返回", mContext);

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * desc:上传监听，输出上传日志
     */
    public class UploadLogListener<T> extends UploadListener<T> {

        /**
         * Prints start, progress, finish and removal to standard output and records analytics
         * events for start, error and finish.
         */
        public UploadLogListener() {
            super("LogUpLoadListener");
        }

        @Override
        public void onStart(Progress progress) {
            System.out.print("onStart:" + progress);


            TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "上传开始", mContext);

        }

        @Override
        public void onProgress(Progress progress) {
            System.out.print("onProgress:" + progress);


        }

        @Override
        public void onError(Progress progress) {

            TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "上传错误", mContext);

        }

        @Override
        public void onFinish(T t, Progress progress) {
            System.out.print("onFinish:" + progress);
            System.out.print("上传完成");

            TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "上传完成", mContext);


        }

        @Override
        public void onRemove(Progress progress) {
            System.out.print("onRemove:" + progress);
        }


    }

    /**
     * The "isOffline" setting must equal "true" for offline mode. Offline hides report, attachment
     * and photo and clears offlineSave, while online shows them and sets offlineSave. The null
     * checks cover views that are not bound yet.
     */
    @Override
    public void changeRefreshMode() {
        offlineMode = "true".equals(SharedPreferencesManager.build().get("isOffline"));
        if (offlineMode) {
            if (btnReport != null) {
                btnReport.setVisibility(View.GONE);
            }
            if (btnAttachment != null) {
                btnAttachment.setVisibility(View.GONE);
            }
            if (imPzP != null) {
                imPzP.setVisibility(View.GONE);
            }
            offlineSave = false;
            TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "离线模式", mContext);
        } else {
            if (btnReport != null) {
                btnReport.setVisibility(View.VISIBLE);
            }
            if (btnAttachment != null) {
                btnAttachment.setVisibility(View.VISIBLE);
            }
            if (imPzP != null) {
                imPzP.setVisibility(View.VISIBLE);
            }

            offlineSave = true;

            TalkingData.userEvent("空保勤务通", "空保勤务通", "事件详情", "有线模式", mContext);

        }
    }

    /**
     * Row actions from the people adapter: 0 edit, 1 show detail, 2 delete.
     */
    public interface PerpetratorActionListener {
        void onPeopleAction(int actionType, EventPeople eventPeople);
    }
}

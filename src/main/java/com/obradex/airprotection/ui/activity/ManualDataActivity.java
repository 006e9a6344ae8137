/*
 * Shows a list of manuals grouped by book type, with a type picker popup, a keyword search and
 * pull-up loading. When online it first fetches the book types, then fetches manuals type by type
 * through ApiClient, parses them with Gson and writes them into the local DAO tables. When offline
 * or without a network it reads those same tables and filters them in memory. manualDataList backs
 * the list adapter and allManualData keeps a copy used to undo a search. selectedTypeIndex and
 * autoLoadTypes decide which type the next pull-up fetches, and they assume manualTypes has been
 * filled by loadManualTypes first.
 */
package com.obradex.airprotection.ui.activity;


import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.ManualListInfo;
import com.obradex.airprotection.bean.ManualTypesInfo;
import com.obradex.airprotection.net.ApiClient;
import com.obradex.airprotection.db.model.ManualDataDBInfo;
import com.obradex.airprotection.db.model.ManualTypeDBInfo;
import com.obradex.airprotection.gen.ManualDataDBInfoDao;
import com.obradex.airprotection.gen.ManualTypeDBInfoDao;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.ManualDataTypeAdapter;
import com.obradex.airprotection.ui.adpter.ManualListAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.FileUtils;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.JsonUtils;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手册资料列表
 */
@NBSInstrumented
public class ManualDataActivity extends BaseActivity implements View.OnClickListener, XExecutor.OnAllTaskEndListener, TraceFieldInterface {
    private static final String TAG = ManualDataActivity.class.getSimpleName();
    /**
     * Index into manualTypes of the type last loaded or picked; -1 means none yet. Once
     * addAllTypeItem has run, index 0 is the synthetic "WHOLE" entry.
     */
    private int selectedTypeIndex = -1;

    /**
     * Loads manuals of one book type into manualDataList. When online, clearList true replaces the
     * list and false appends to it, which is how pull-up loading and the all-types fan-out add
     * lists together. The offline path always replaces the list and ignores clearList. Being
     * synchronized only covers starting the request, because the online result arrives later in
     * the callback.
     */
    private synchronized void loadManualList(final boolean clearList, String bookType) {
        // Offline data comes only from the database, so there is nothing more to page in and
        // pull-up loading is switched off.
        if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {

            refreshLayout.setEnableLoadmore(false);
            // The table is read once and then reused by later offline loads, until the online
            // branch drops this cache.
            if (offlineManualData == null) {
                offlineManualData = App.getInstance().daoSession.getManualDataDBInfoDao().loadAll();
            }
            manualDataList.clear();
            // "WHOLE" is the book type of the entry added by addAllTypeItem, so it selects every
            // stored manual without filtering.
            if ("WHOLE".equals(bookType)) {
                manualDataList.addAll(offlineManualData);

            } else {
                for (int i = 0; i < offlineManualData.size(); i++) {
                    if (bookType.equals(offlineManualData.get(i).getBookType())) {
                        manualDataList.add(offlineManualData.get(i));
                    }
                }
            }


            // The adapter is created on the first load and wraps manualDataList itself, so later
            // loads only change that list and call notify.
            if (listAdapter == null) {
                mRvManualDataList.setLayoutManager(new LinearLayoutManager(mContext));
                listAdapter = new ManualListAdapter(manualDataList);
                mRvManualDataList.setAdapter(listAdapter);
            } else {
                listAdapter.notifyDataSetChanged();
            }
        } else {

            // Dropping the cache makes the next offline load read the table again, so it picks up
            // rows stored while online.
            if (offlineManualData != null) {
                offlineManualData.clear();
                offlineManualData = null;
            }
            // Without a logged-in user code no request is sent and the shown list stays as it is.
            if (App.loginUserInfo != null && App.loginUserInfo.getData() != null && !TextUtils.isEmpty(App.loginUserInfo.getData().getUserCode())) {
                String userCode = App.loginUserInfo.getData().getUserCode();
                ApiClient.getInstance().getManualList(bookType, userCode, page).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An empty body leaves the list untouched and only shows a toast.
                        if (response.body() == null) {
                            ToastUtil.shortShow("获取手册资料列表失败");
                            return;
                        }
                        try {
                            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response.body());
                            Type type = new TypeToken<ManualListInfo>() {
                            }.getType();
                            // 结果不是列表形式时交由JsonUtils处理
                            if (!response.body().contains("SecuManageManual\":[{")) {
                                jsonObject = JsonUtils.getObject(response.body());
                            }
                            // When JsonUtils yields nothing, the list is emptied only for a
                            // replacing load, so an append keeps what earlier types added.
                            if (null == jsonObject) {
                                if (clearList) {
                                    manualDataList.clear();
                                }
                                listAdapter.notifyDataSetChanged();
                                return;
                            }

                            String jsonStr = NBSJSONObjectInstrumentation.toString(jsonObject);
                            Gson gson = new Gson();
                            // The TypeToken type lets Gson map the JSON text onto ManualListInfo.
                            ManualListInfo manualListInfo = (ManualListInfo) NBSGsonInstrumentation.fromJson(gson, jsonStr, type);
                            List<ManualDataDBInfo> received = null;
                            if (manualListInfo != null) {
                                received = manualListInfo.getQuerySecuManageManualsListResult()
                                        .getSecuManageManualsList().getSecuManageManual();
                            }
                            if (clearList) {
                                manualDataList.clear();
                            }
                            // With no array entries the response carries a single manual object,
                            // which is shown instead. received becomes an empty list so the
                            // database loop below stores nothing.
                            if (null == received || received.size() == 0) {
                                manualDataList.add(manualListInfo.getQuerySecuManageManualsListResult()
                                        .getSecuManageManualsList().getSecuManageManualObject());
                                received = new ArrayList<>();
                            } else {
                                manualDataList.addAll(received);
                            }
                            // The shown list is copied into allManualData, which clearing the
                            // search box later restores into the shown list.
                            allManualData.clear();
                            allManualData.addAll(manualDataList);
                            if (listAdapter == null) {
                                mRvManualDataList.setLayoutManager(new LinearLayoutManager(mContext));
                                listAdapter = new ManualListAdapter(manualDataList);
                                mRvManualDataList.setAdapter(listAdapter);
                            } else {
                                listAdapter.notifyDataSetChanged();
                            }
                            // Upserts each received manual by its server ManageManualId. A new id
                            // is inserted. An id already stored passes its local ManualId on to
                            // the new object, so update overwrites that same row instead of adding
                            // a duplicate. For example, if a server item is already stored with
                            // ManualId 7, update rewrites row 7.
                            for (ManualDataDBInfo info : received) {
                                List<ManualDataDBInfo> list = App.getInstance().daoSession.getManualDataDBInfoDao().queryBuilder().
                                        where(ManualDataDBInfoDao.Properties.ManageManualId
                                                .eq(info.getManageManualId()))
                                        .build().list();

                                if (list.size() == 0) {
                                    App.getInstance().daoSession.getManualDataDBInfoDao().insertOrReplace(info);

                                } else {
                                    info.setManualId(list.get(0).getManualId());
                                    App.getInstance().daoSession.getManualDataDBInfoDao().update(info);
                                }
                            }
                        } catch (Exception e) {
                            // Errors are printed and otherwise ignored, and any change already
                            // made to manualDataList stays.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure empties the shown list even when the call was meant to
                        // append.
                        manualDataList.clear();
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                        Log.i(TAG, "手册资料返回数据失败");

                    }
                });
            }

        }
    }


    /**
     * Stays null until the first load builds it.
     */
    private ManualListAdapter listAdapter;
    private ManualDataTypeAdapter typeAdapter;
    /**
     * Built once by showTypePopup. Until then, tapping the type row does nothing.
     */
    private PopupWindow typePopupWindow;
    private int page = 1;
    /**
     * Types shown in the popup, in the order the server or database returned them, with the
     * "WHOLE" entry at index 0.
     */
    private List<ManualTypeDBInfo> manualTypes = new ArrayList<>();
    List<ManualDataDBInfo> manualDataList = new ArrayList<>();
    /**
     * Copy of the shown list taken after each online load and before each search. The search
     * watcher copies it back when the search text is emptied.
     */
    List<ManualDataDBInfo> allManualData = new ArrayList<>();
    /**
     * True until the user picks a type. While true, each pull-up moves on to the next type in
     * manualTypes.
     */
    private boolean autoLoadTypes = true;

    /**
     * Manuals read from the database for offline use. Null means not read yet.
     */
    private List<ManualDataDBInfo> offlineManualData = null;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        // Records an analytics event for opening the list screen.
        TalkingData.userEvent("空保勤务通","空保勤务通","手册资料","列表界面",mContext);
        initOffLineMode();
        initFileCache();
        mTvToolbarTitle.setText(getResources().getString(R.string.manual_data_title));
        mTvToolbarBack.setText(R.string.back);
        mTvToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        ivToolbarManual.setVisibility(View.GONE);
        if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
            List<ManualTypeDBInfo> list = App.getInstance().daoSession.getManualTypeDBInfoDao().loadAll();
            if (list != null && list.size() != 0) {
                manualTypes.addAll(list);
            }
        }
        loadManualTypes();
        mIvManualDataSearch.setOnClickListener(this);

        initSearchWatcher();
        initLoadmoreListener();

        // These two settings let pull-up fire even when the list is shorter than the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);  //内容不满一页时开启上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);            //上拉加载时开启弹跳效果
        // Pull-down refresh is never used on this screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Only reacts to the search text being emptied. The filtering itself runs when the search icon
     * is tapped, in onClick.
     */
    public void initSearchWatcher() {
        mEtManualDataSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Emptying the search text restores the list saved at the last load or search.
                // If nothing was saved, the current list is kept.
                if (TextUtils.isEmpty(s.toString())) {
                    if (allManualData.size() == 0) {
                        return;
                    }

                    manualDataList.clear();
                    manualDataList.addAll(allManualData);
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each pull-up appends the next book type. After the types load, selectedTypeIndex is 1, so
     * the first pull moves to 2 and appends manualTypes[2]. Once the index reaches
     * manualTypes.size(), loading is marked finished. After the user has picked a type,
     * autoLoadTypes is false and a pull fetches nothing.
     */
    public void initLoadmoreListener() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // The loading indicator closes after 1500 ms whether or not the request has
                // returned.
                refreshlayout.finishLoadmore(1500);
                if (!IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
                    if (autoLoadTypes) {
                        selectedTypeIndex++;
                        if (manualTypes.size() > selectedTypeIndex) {
                            loadManualList(false, manualTypes.get(selectedTypeIndex).getBookType());
                        } else {
                            refreshLayout.setLoadmoreFinished(true);//将不会再次触发加载更多事件
                            // Sets the index back to the last valid position so it does not keep
                            // growing past the list.
                            selectedTypeIndex = manualTypes.size() - 1;
                        }
                    }
                } else {
                    ToastUtil.shortShow("当前处于离线或断开网络状态，无法加载更多数据");
                }

                // Refreshes the list even when no request was sent.
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                // Records an analytics event for each pull-up.
                TalkingData.userEvent("空保勤务通","空保勤务通","手册资料","上拉刷新界面",mContext);
            }
        });
    }

    /**
     * Points the downloader at files/data/manual in the app's private storage and gives it 3 core
     * threads. It also restores the download tasks saved by DownloadManager and registers this
     * activity to hear when every task ends; onDestroy removes that listener again.
     */
    public void initFileCache() {
        OkDownload cacheManager = OkDownload.getInstance();
        cacheManager.setFolder(mContext.getFilesDir() + "/data/manual");
        cacheManager.getThreadPool().setCorePoolSize(3);
        OkDownload.restore(DownloadManager.getInstance().getAll());
        OkDownload.getInstance().addOnAllTaskEndListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_manual_data;
    }


    /**
     * The settings icon opens the settings popup anchored on itself. The type row toggles the type
     * popup, shown centred over the list.
     */
    @OnClick({R.id.iv_toolbar_setting, R.id.ll_manual_data_file_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_setting:
                showSettingPopWindow(mIvToolbarSetting);
                break;
            case R.id.ll_manual_data_file_type:
                if (typePopupWindow != null && typePopupWindow.isShowing()) {
                    typePopupWindow.dismiss();
                } else {
                    if (typePopupWindow != null && mRvManualDataList != null) {
                        typePopupWindow.showAtLocation(mRvManualDataList, Gravity.CENTER, 0, 0);
                    }
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        initOffLineMode();
    }

    /**
     * Puts the synthetic "WHOLE" entry at the head of manualTypes and resets the type label. Every
     * real type therefore moves one position up. selectedTypeIndex and the messages in
     * showTypePopup rely on this shift.
     */
    public ManualTypeDBInfo addAllTypeItem(int selectedItem) {

        ManualTypeDBInfo typesInfo = new ManualTypeDBInfo();
        typesInfo.setBookTypeCN("全部");
        typesInfo.setBookType("WHOLE");

        mTvManualDataType.setText("请选择");

        manualTypes.add(0, typesInfo);

        return typesInfo;
    }

    /**
     * Offline, the types read in initEventAndData get the "WHOLE" entry, index 0 is selected and
     * the popup is built, but no list is loaded here. Online, the types are fetched, stored in the
     * database and the first real type is loaded.
     */
    private void loadManualTypes() {
        if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {
            if (manualTypes.size() != 0) {
                addAllTypeItem(1);
                selectedTypeIndex = 0;
                showTypePopup();
            }
        } else {
            ApiClient.getInstance().getManualBookTypes().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.body() == null) {
                        ToastUtil.shortShow("获取手册资料类型失败");
                        return;
                    }
                    // Clearing first keeps a repeated fetch from piling up duplicate types.
                    manualTypes.clear();
                    try {
                        NBSJSONObjectInstrumentation.init(response.body());
                        Type type = new TypeToken<ManualTypesInfo>() {
                        }.getType();
                        Gson gson = new Gson();
                        ManualTypesInfo manualTypesInfo = (ManualTypesInfo) NBSGsonInstrumentation.fromJson(gson,
                                response.body(), type);
                        // The real types come from the DictCodessDto list of the result.
                        List<ManualTypeDBInfo> typeList = manualTypesInfo.getQuerySecuManageManualBookTypesResult().getDictCodessDto();
                        addAllTypeItem(0); //自动拼入全部子项
                        manualTypes.addAll(typeList);
                        showTypePopup();
                        selectedTypeIndex = 1;  //首次加载默认加载第一个类型，0位置为“全部”项
                        // Guards the case where the server returns no real types and only "WHOLE"
                        // is present.
                        if (manualTypes.size() > selectedTypeIndex) {
                            loadManualList(false, manualTypes.get(selectedTypeIndex).getBookType());  //默认加载第一个选项对应的内容
                        }


                        // Upserts each real type by BookType and skips the synthetic entry. A type
                        // already stored reuses its local Id, so update rewrites that row.
                        for (ManualTypeDBInfo item : manualTypes) {
                            if (!"全部".equals(item.getBookTypeCN())) {
                                List<ManualTypeDBInfo> list = App.getInstance().daoSession.getManualTypeDBInfoDao().queryBuilder().
                                        where(ManualTypeDBInfoDao.Properties.BookType
                                                .eq(item.getBookType()))
                                        .build().list();

                                if (list.size() == 0) {
                                    App.getInstance().daoSession.getManualTypeDBInfoDao().insertOrReplace(item);

                                } else {
                                    item.setId(list.get(0).getId());
                                    App.getInstance().daoSession.getManualTypeDBInfoDao().update(item);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }
    }

    /**
     * The view is inflated on every call, but the popup window, its adapter and the click listener
     * are created only on the first call. The adapter wraps manualTypes itself, so the popup lists
     * whatever that list holds.
     */
    private synchronized void showTypePopup() {
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.popwindow_manual_data, null);
        RecyclerView mRVManualDataListType = (RecyclerView) view1.findViewById(R.id.rv_manual_data_list_type);

        if (typePopupWindow == null) {
            typePopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            typePopupWindow.setOutsideTouchable(true);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRVManualDataListType.setLayoutManager(layoutManager);

        if (typeAdapter == null) {
            typeAdapter = new ManualDataTypeAdapter(manualTypes);
            typePopupWindow.setOutsideTouchable(true);

            mRVManualDataListType.setAdapter(typeAdapter);

            if (typeAdapter != null) {
                typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // Resets the previous row's marker, but only when that row is
                            // currently laid out, because findViewByPosition returns null for rows
                            // that are off screen.
                            if (selectedTypeIndex != -1 && layoutManager.findViewByPosition(selectedTypeIndex) != null) {
                                ((ImageView) layoutManager.findViewByPosition(selectedTypeIndex).findViewById(R.id.iv_item_manual_data_type))
                                        .setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_normal));
                            }
                            selectedTypeIndex = position;
                            // A manual pick stops pull-up loading from walking through the types.
                            autoLoadTypes = false;

                            ImageView iconImageView = (ImageView) view.findViewById(R.id.iv_item_manual_data_type);
                            if (iconImageView != null) {
                                iconImageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_selected));
                            }

                            mTvManualDataType.setText(manualTypes.get(selectedTypeIndex).getBookTypeCN());
                            typePopupWindow.dismiss();

                            // Picking "WHOLE" while offline filters nothing out of the cache.
                            // While online, it empties the list and posts one message for each
                            // real type from index 1 on. Each message appends that type's manuals,
                            // so with 3 real types, 3 requests are added in whichever order their
                            // responses arrive.
                            if ("全部".equals(manualTypes.get(selectedTypeIndex).getBookTypeCN())) {
                                if (IsNetAvailableUtils.getOfflineOrNoNet(isOffLine)) {


                                    loadManualList(true, "WHOLE");
                                } else {
                                    manualDataList.clear();
                                    if (listAdapter != null) {
                                        listAdapter.notifyDataSetChanged();
                                    }

                                    for (int i = 1; i < manualTypes.size(); i++) {
                                        Message message = messageHandler.obtainMessage();
                                        message.obj = manualTypes.get(i).getBookType();
                                        messageHandler.sendMessage(message);
                                    }
                                }
                            } else {
                                // Picking a real type replaces the list with that type's manuals.
                                String bookType = manualTypes.get(selectedTypeIndex).getBookType();
                                loadManualList(true, bookType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                typeAdapter.notifyDataSetChanged();
            }
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadManualList(false, (String) msg.obj);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops listening for download events and cancels the adapter's running tasks, so neither
        // calls back into a destroyed screen.
        super.onDestroy();
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
        if (listAdapter != null) {
            listAdapter.cancelAllTasks();
        }
    }

    @Override
    protected void offLineModeChange() {
        if ("true".equals(SharedPreferencesManager.build().get("isOffline"))) {
            refreshLayout.setEnableLoadmore(false);

        } else {
            selectedTypeIndex = 0;
            manualDataList.clear();
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            refreshLayout.setEnableLoadmore(true);        //启用上拉加载功能
        }
    }


    @Override
    public void onAllTaskEnd() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FileUtils.deleteDirectory(FileUtils.TEMP_FILE);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_manual_data_search) {
            allManualData.clear();
            allManualData.addAll(manualDataList);
            List<ManualDataDBInfo> filterList = filterByCaption(mEtManualDataSearch.getText().toString());
            if (filterList == null || filterList.size() == 0) {

                ToastUtil.shortShow("您输入的关键字有误，请重新输入");
            } else {
                manualDataList.clear();
                manualDataList.addAll(filterList);
            }
            // The adapter is only notified when there is something to show.
            if (manualDataList != null && manualDataList.size() != 0) {
                listAdapter.notifyDataSetChanged();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    //简单的内部模糊查询  -- 通过手册名称查询
    public List<ManualDataDBInfo> filterByCaption(String caption) {
        // Scans manualDataList for captions that contain the text. The match is case-sensitive
        // because it uses String.contains. An empty string matches every item, so searching with
        // an empty box returns the whole list.
        List<ManualDataDBInfo> appInfos = new ArrayList<>();
        if (manualDataList == null || manualDataList.size() == 0) {
            return appInfos;
        }
        for (int i = 0; i < manualDataList.size(); i++) {
            if (manualDataList.get(i).getCaption().contains(caption)) {
                appInfos.add(manualDataList.get(i));
            }
        }
        return appInfos;
    }
    /**
     * Views below are bound from the layout returned by getLayout.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_back)
    TextView mTvToolbarBack;
    @BindView(R.id.iv_toolbar_manual)
    ImageView ivToolbarManual;
    @BindView(R.id.et_manual_data_search)
    EditText mEtManualDataSearch;
    @BindView(R.id.iv_manual_data_search)
    ImageView mIvManualDataSearch;
    @BindView(R.id.tv_manual_data_type)
    TextView mTvManualDataType;
    @BindView(R.id.tv_manual_data_type_tip)
    TextView mTvManualDataTypeTip;
    @BindView(R.id.ll_manual_data_file_type)
    LinearLayout mLlManualDataFileType;
    @BindView(R.id.rv_manual_data_list)
    RecyclerView mRvManualDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_toolbar_setting)
    ImageView mIvToolbarSetting;
    @BindView(R.id.tb_air_protection)
    Toolbar mTbAirProtection;
    @BindView(R.id.iv_toolBar_offLine)
    ImageView mIvToolBarOffLine;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // These lifecycle hooks report the activity's name to the performance monitor before
        // calling the superclass method.
        NBSEventTraceEngine.onPostCreateEvent(ManualDataActivity.this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(ManualDataActivity.this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ManualDataActivity.this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ManualDataActivity.this.getClass().getName());
        super.onStop();
    }
}

/*
 * Shows the emergency-equipment list for one flight. initEventAndData sets up the toolbar, a
 * loading dialog and a RecyclerView backed by the shared infoList, then calls loadEquipList to
 * fetch the data. The request uses the "acNo" intent extra, parses the JSON body into EquipInfo
 * and refills infoList in place, so the adapter, which holds that same list, only needs
 * notifyDataSetChanged. Tapping a row flips that item's showMode flag and redraws the list. The
 * lifecycle overrides report create, resume, start and stop events to the tracing agent before
 * calling the superclass.
 */
package com.obradex.airprotection.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.EquipInfo;
import com.obradex.airprotection.net.ApiClient;
import com.obradex.airprotection.db.model.InfoForIncreDBInfo;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.QuipmentAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.ui.view.CustomLoadingDialog;
import com.obradex.airprotection.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class QuipmentActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.iv_toolbar_setting)
    ImageView ivToolbarSetting;// 设置
    @BindView(R.id.iv_toolbar_offline)
    ImageView ivToolbarOffline;// 离线/在线
    @BindView(R.id.iv_toolbar_manual)
    ImageView ivToolbarManual;// 手册资料
    @BindView(R.id.tv_toolbar_back)
    TextView mTvToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.lv_quipment)
    RecyclerView lvQuipment;

    @BindView(R.id.tb_airProtection)
    Toolbar mTbAirProtection;

    /**
     * Non-cancelable dialog shown while the request runs; the response and failure callbacks both
     * dismiss it.
     */
    private Dialog loadingDialog;
    /**
     * Backing list shared with the adapter. It is cleared and refilled rather than replaced,
     * because the adapter keeps this same instance.
     */
    List<InfoForIncreDBInfo> infoList = new ArrayList<>();
    private QuipmentAdapter adapter = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_quipment;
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

        TalkingData.userEvent("空保勤务通", "空保勤务通",
                "应急设备界面", "应急设备列表展示", mContext);

        // Must exist before loadEquipList, called at the end of this method, calls show().
        loadingDialog = CustomLoadingDialog.createLoadingDialog(this, "正在加载");
        loadingDialog.setCancelable(false);

        mTvToolbarBack.setText(getResources().getString(R.string.back));
        mTvToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvToolbarTitle.setText("应急设备");
        ivToolbarOffline.setVisibility(View.GONE);
        ivToolbarSetting.setVisibility(View.GONE);
        ivToolbarManual.setVisibility(View.GONE);


        // On the first call the adapter is built around infoList; if it already exists, only a
        // refresh is issued, so a repeated call reuses the same adapter and list.
        if (adapter == null) {
            adapter = new QuipmentAdapter(R.layout.item_quipment_activity, infoList);
        } else {
            adapter.notifyDataSetChanged();
        }
        lvQuipment.setAdapter(adapter);
        lvQuipment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes infoList directly because the adapter was built on that same
                // list; the flag flips on each tap, so a second tap restores the first state.
                infoList.get(position).showMode = !infoList.get(position).showMode;
                QuipmentActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // Called last so that the dialog and the adapter it uses already exist.
        loadEquipList();

    }

    private void loadEquipList() {
        loadingDialog.show();
        // Flight identifier supplied by the caller under "acNo"; if the extra is absent, null is
        // passed on to the request unchanged.
        String fn = getIntent().getStringExtra("acNo");
        Call<String> queryList = ApiClient.getInstance().getEquipInfo(fn);
        queryList.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        infoList.clear();
                        // Parses the body as a JSON object through the instrumentation wrapper. A
                        // malformed body throws JSONException, which skips the list update below
                        // but still reaches the dismiss call.
                        NBSJSONObjectInstrumentation.init(response.body());
                        Type type = new TypeToken<EquipInfo>(){}.getType();
                        Gson gson = new Gson();
                        String body = response.body();
                        EquipInfo equipInfo = (EquipInfo) NBSGsonInstrumentation.fromJson(gson, body, type);
                        // A missing data section or list leaves infoList empty after the clear
                        // above, so the screen shows no rows rather than stale ones.
                        List<InfoForIncreDBInfo> list = equipInfo.getData() != null ? equipInfo.getData().getInfoForIncreList() : null;
                        if (list != null && list.size() != 0  ) {
                            infoList.addAll(list);
                        }
                        // Runs even when nothing was added, so a cleared list is redrawn as empty.
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                    }
                } else {
                    ToastUtil.shortShow("获取手册资料列表失败");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only closes the dialog and logs the message; infoList keeps
                // whatever it held before.
                loadingDialog.dismiss();
                Log.d("QuipmentActivity", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Each of these lifecycle hooks reports to the tracing agent first and then runs the normal
     * Activity logic.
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

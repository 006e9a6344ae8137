/*
 * Lists the emergency equipment of the current flight's aircraft. initEventAndData binds infoList
 * to a QuipmentAdapter and makes a tap toggle an item's showMode flag. It then calls
 * loadEquipList, which reads the "flightInfo" extra from the host activity's intent and requests
 * the equipment for that flight's aircraft number. The reply refills infoList in place, and the
 * adapter redraws.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.EquipInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.InfoForIncreDBInfo;
import com.obradex.airprotection.net.ApiClient;
import com.obradex.airprotection.ui.adpter.QuipmentAdapter;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 应急设备: 当前航班飞机号的应急设备列表, 点击条目展开位置
 */
public class EmergencyEquipmentFragment extends BaseFragment {

    private static final String TAG = "EmergencyEquipment";
    /**
     * Filled in place by loadEquipList; a tap flips showMode on the entry at the tapped position,
     * so the list must stay in step with the rows shown.
     */
    private List<InfoForIncreDBInfo> infoList = new ArrayList<>();
    private QuipmentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emergency_equipment;
    }

    @Override
    protected void initEventAndData() {
        RecyclerView recyclerView = mView.findViewById(R.id.rv_emergency_equipment);
        adapter = new QuipmentAdapter(R.layout.item_quipment_activity, infoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            infoList.get(position).showMode = !infoList.get(position).showMode;
            // Redraws the whole list rather than just the tapped row.
            adapter.notifyDataSetChanged();
        });
        loadEquipList();
    }

    private void loadEquipList() {
        FlightDBInfo flight = (FlightDBInfo) mActivity.getIntent().getExtras().getSerializable("flightInfo");
        // With no flight or no aircraft number, no request is made and the list stays empty.
        if (flight == null || TextUtils.isEmpty(flight.getAcNo())) {
            return;
        }
        ApiClient.getInstance().getEquipInfo(flight.getAcNo()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A parse error is only logged; the list keeps its previous contents, because the
                // clear happens after parsing.
                try {
                    EquipInfo equipInfo = new Gson().fromJson(response.body(), EquipInfo.class);
                    infoList.clear();
                    // Each level of the reply is null-checked, so a reply without equipment data
                    // empties the list.
                    if (equipInfo != null && equipInfo.getData() != null && equipInfo.getData().getInfoForIncreList() != null) {
                        infoList.addAll(equipInfo.getData().getInfoForIncreList());
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.d(TAG, "loadEquipList: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is only logged and the list is left unchanged; String.valueOf
                // keeps a null message from throwing.
                Log.d(TAG, String.valueOf(t.getMessage()));
            }
        });
    }
}

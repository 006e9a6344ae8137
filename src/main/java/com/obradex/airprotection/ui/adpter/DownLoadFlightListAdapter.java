/*
 * Fills each item_search_list row with a stored flight's number, date and Chinese departure and
 * arrival names; convert hands every row to bindFlightInfo.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.view.View;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DownLoadFlightListAdapter extends BaseQuickAdapter<FlightDBInfo,BaseViewHolder>{

    public DownLoadFlightListAdapter(@Nullable List<FlightDBInfo> data) {
        super(R.layout.item_search_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightDBInfo item) {
        bindFlightInfo(helper,item);

    }

    /**
     * 绑定航班数据
     *
     * @param helper
     * @param item
     */
    protected void bindFlightInfo(BaseViewHolder helper, FlightDBInfo item) {
        helper.setText(R.id.tv_item_flight_info_flight_number, item.getFlightNo());
        helper.setText(R.id.tv_item_flight_info_date, item.getFlightDate());
        helper.setText(R.id.tv_item_flight_info_depart, item.getDepartCodeCn());
        helper.setText(R.id.tv_item_flight_info_arr, item.getArrivalCodeCn());
        // The row's progress bar is hidden on every bind, so rows in this list show no progress
        // and a recycled row always comes back with the bar gone.
        helper.getView(R.id.pb_item_flight_info).setVisibility(View.GONE);

    }

}

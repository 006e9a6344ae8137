/*
 * Shows each flight in a flight plan as one row with its flight label, arrival code and departure
 * code. A divider line is drawn under every row except the last.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QueryFlightPlansInfoResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QualityInitAdapter extends BaseQuickAdapter<QueryFlightPlansInfoResponse.AllFlightNosBean, BaseViewHolder> {


    public QualityInitAdapter(@Nullable List data) {
        super(R.layout.item_quality_flight_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryFlightPlansInfoResponse.AllFlightNosBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, QueryFlightPlansInfoResponse.AllFlightNosBean item) {

        // The flight label is the carrier and flight number joined with no separator, for example
        // "X" and "12" give "X12".
        helper.setText(R.id.tv_item_flight_no, item.getCarrier() + item.getFlightNo());
        helper.setText(R.id.tv_item_arr, item.getArrivalCode());
        helper.setText(R.id.tv_item_depart, item.getDepartCode());

        // With 5 items, only adapter position 4 equals size − 1, so only that row hides its
        // divider line.
        if (mData.size() - 1 == helper.getAdapterPosition()) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

    }

}

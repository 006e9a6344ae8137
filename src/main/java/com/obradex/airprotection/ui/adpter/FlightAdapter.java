/*
 * Lists stored flights in item_flight rows, highlights one selected row and shows a risk icon for
 * risky flights. Taps on the content and right child views are reported through the base adapter's
 * child-click mechanism.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 航班列表数据适配器
 */
public class FlightAdapter extends BaseQuickAdapter<FlightDBInfo, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until a caller selects another position.
     */
    public int selectedPosition = 0;

    public FlightAdapter(List<FlightDBInfo> datas) {
        super(R.layout.item_flight, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightDBInfo item) {
        bindFlight(helper, item);
    }

    /**
     * 绑定数据
     */
    protected void bindFlight(BaseViewHolder helper, FlightDBInfo item) {
        helper.setText(R.id.tv_flight_date, item.getFlightDate());
        helper.setText(R.id.tv_arr_cn, item.getArrivalCodeCn());
        helper.setText(R.id.tv_flightno, item.getFlightNo());
        helper.setText(R.id.tv_depart_cn, item.getDepartCodeCn());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_flight_item_select));
        } else {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_flight_item_unselect));
        }
        // Only an isRisk of exactly "1" shows the icon; null or any other value hides it.
        if (TextUtils.equals(item.getIsRisk(), "1")) {
            helper.setVisible(R.id.iv_is_risk, true);
        } else {
            helper.setVisible(R.id.iv_is_risk, false);
        }
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.right);

    }
    /**
     * Changes the selection without redrawing; selectPosition adds notifyDataSetChanged so both
     * the old and new rows rebind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * 选中pos
     *
     * @param pos
     */
    public void selectPosition(int pos) {
        setSelectedPosition(pos);
        notifyDataSetChanged();
    }


}

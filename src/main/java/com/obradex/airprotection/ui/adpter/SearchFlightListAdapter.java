/*
 * Binds each stored flight record into a search result row that shows flight number, date and
 * departure and arrival names. Markers for download, progress, delete, clickable and risk are all
 * derived from the record's fields. The progress value drives three of them: the download button,
 * the progress bar and the delete background colour. Clicks on the download button, the delete
 * icon and the content area go to the adapter's child-click listener, which handles them outside
 * this class.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchFlightListAdapter extends BaseQuickAdapter<FlightDBInfo, BaseViewHolder> {

    public SearchFlightListAdapter(@Nullable List<FlightDBInfo> data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightDBInfo item) {
        //设置数据
        bindFlight(helper, item);
    }

    /**
     * 设置航班数据
     *
     * @param helper
     * @param item
     */
    protected void bindFlight(BaseViewHolder helper, FlightDBInfo item) {
        //设置航班信息
        helper.setText(R.id.tv_item_flight_info_flight_number, item.getFlightNo())
                .setText(R.id.tv_item_flight_info_date, item.getFlightDate())
                .setText(R.id.tv_item_flight_info_depart, item.getDepartCodeCn())
                .setText(R.id.tv_item_flight_info_arr, item.getArrivalCodeCn());
        //设置可点击事件
        if (item.getProgress() != 0) {
            // Only progress 0 shows the download button; any other value, such as 40 or 100, hides
            // it with GONE, so it takes no space.
            helper.getView(R.id.tv_item_search_list_download).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_item_search_list_download).setVisibility(View.VISIBLE);
        }


        //设置进度条信息,并判断进度条是否显示
        helper.setProgress(R.id.pb_item_flight_info, item.getProgress());
        if (item.getProgress() == 100) {
            // At exactly 100 the bar becomes INVISIBLE, which keeps its space in the row; any
            // other value, 0 included, keeps the bar shown.
            helper.getView(R.id.pb_item_flight_info).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.pb_item_flight_info).setVisibility(View.VISIBLE);
        }


        //设置可删除
        if (item.getDeleteAble() && item.getProgress() != 0) {
            // The active colour needs both deleteAble and a non-zero progress; a deletable record
            // at progress 0 still shows grey.
            helper.setBackgroundColor(R.id.right, ContextCompat.getColor(mContext, R.color.clickspan_color));
        } else {
            helper.setBackgroundColor(R.id.right, ContextCompat.getColor(mContext, R.color.gray_color));
        }

        // The clickable marker follows getClickAble() directly, set in both branches so recycled
        // rows are reset.
        if (item.getClickAble()) {
            helper.setVisible(R.id.tv_item_search_list_clickable, true);
        } else {
            helper.setVisible(R.id.tv_item_search_list_clickable, false);
        }

        // isRisk is compared as a string: only "1" shows the risk icon, and null or any other
        // value hides it.
        if (TextUtils.equals(item.getIsRisk(), "1")) {
            helper.setVisible(R.id.iv_item_search_list_is_risk, true);
        } else {
            helper.setVisible(R.id.iv_item_search_list_is_risk, false);
        }

        // All three targets are registered on every bind, whatever the flags above decided.
        helper.addOnClickListener(R.id.tv_item_search_list_download)//下载数据
                .addOnClickListener(R.id.iv_item_flight_info_delete)//删除已下载数据
                .addOnClickListener(R.id.content);//是否被点击

        // Backgrounds alternate by adapter position: even positions such as 0 and 2 use
        // item_touch_bg, odd positions such as 1 and 3 use item_touch_white.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundRes(R.id.ll_item_flight_list, R.drawable.item_touch_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_item_flight_list, R.drawable.item_touch_white);
        }

    }
}

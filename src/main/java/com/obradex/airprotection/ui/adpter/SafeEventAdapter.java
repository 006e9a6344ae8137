/*
 * Lists event detail texts, one per row of item_safe_event, each with a 1-based sequence number.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.android.flightseat.EventDetailListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：限制事件列表
 */

public class SafeEventAdapter extends BaseQuickAdapter<EventDetailListBean, BaseViewHolder>{
    public SafeEventAdapter(@Nullable List<EventDetailListBean> data) {
        super(R.layout.item_safe_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventDetailListBean item) {
        //设置数据
        bindEvent(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindEvent(BaseViewHolder helper, EventDetailListBean item) {
        // Adding to "" makes a String, so the String overload of setText is used; adapter position
        // 0 shows "1" and position 4 shows "5".
        helper.setText(R.id.tv_item_event_postion, "" + (helper.getAdapterPosition() + 1));
        // The detail text is shown as given, with no trimming or formatting.
        helper.setText(R.id.tv_item_event_detail, item.getEventDetail());

    }
}

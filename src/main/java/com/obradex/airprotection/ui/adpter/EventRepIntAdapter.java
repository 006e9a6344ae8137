/*
 * Shows each dictionary code entry's name in an item_event_rep row; convert passes every row to
 * bindEventRep.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.content.ContextCompat;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DownDropModel.DownDropInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EventRepIntAdapter extends BaseQuickAdapter<DownDropInfo.DataBean.DictCodeBean, BaseViewHolder> {

    public EventRepIntAdapter(List<DownDropInfo.DataBean.DictCodeBean> data) {
        super(R.layout.item_event_rep, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownDropInfo.DataBean.DictCodeBean item) {
        bindEventRep(helper, item);
    }

    /**
     * 绑定事件
     *
     * @param helper
     * @param item
     */
    protected void bindEventRep(BaseViewHolder helper, DownDropInfo.DataBean.DictCodeBean item) {
        helper.setText(R.id.tv_value, item.getCodeName());
        // Every row gets the same item_bg colour rather than a stripe, resolved through the base
        // adapter's mContext, so binding needs the adapter to be attached.
        helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.item_bg));
    }

}

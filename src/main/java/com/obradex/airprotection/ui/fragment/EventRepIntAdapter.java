/*
 * Shows a list of dictionary code entries as rows of the item_event_rep layout: convert casts each
 * untyped list element to DictCodeBean and hands it to bindCodeItem, which puts the code name in
 * tv_value and paints the row with item_bg.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.v4.content.ContextCompat;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DownDropModel.DownDropInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EventRepIntAdapter extends BaseQuickAdapter {

    public EventRepIntAdapter(List data) {
        super(R.layout.item_event_rep, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // An element that is not a DictCodeBean throws ClassCastException here, so the list must
        // hold only that type.
        bindCodeItem(baseViewHolder, (DownDropInfo.DataBean.DictCodeBean) o);
    }

    protected void bindCodeItem(BaseViewHolder helper, DownDropInfo.DataBean.DictCodeBean item) {
        helper.setText(R.id.tv_value, item.getCodeName());
        helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.item_bg));
    }
}

/*
 * Shows dictionary code entries as event type options, one per row of item_event, each with its
 * code name on a white background.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DownDropModel.DownDropInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：事件类型适配器
 */

public class SpecialEventTypeAdapter extends BaseQuickAdapter<DownDropInfo.DataBean.DictCodeBean, BaseViewHolder> {
    public SpecialEventTypeAdapter(List<DownDropInfo.DataBean.DictCodeBean> listValue) {
        super(R.layout.item_event, listValue);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownDropInfo.DataBean.DictCodeBean item) {
        // The bean's code name is the only field used from each entry.
        bindEventType(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindEventType(BaseViewHolder helper, DownDropInfo.DataBean.DictCodeBean item) {
        helper.setText(R.id.tv_value, item.getCodeName());
        // Each bind writes one info-level log line under the tag "convert", so scrolling a long
        // list logs once per bound row.
        Log.i("convert","item.getCodeName()==="+item.getCodeName());
        // The background is reset to white on every bind, so each bound row starts white whatever
        // colour its holder had before.
        helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.white));
    }
}

/*
 * Lists message log entries in item_flight_log rows; convert delegates to bindLog, which shows
 * each entry's getInter text and sets the text colour in branches on isSuccess. The colours are
 * resolved from resources through the base adapter's mContext, so rows bind only once the adapter
 * is attached.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.MessageLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 航班日志适配器
 */
public class FlightLogAdapter extends BaseQuickAdapter<MessageLog,BaseViewHolder>{
    public FlightLogAdapter(@Nullable List<MessageLog> data) {
        super(R.layout.item_flight_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLog item) {
        bindLog(helper,item);


    }

    /**
     * 绑定日志
     *
     * @param helper
     * @param item
     */
    protected void bindLog(BaseViewHolder helper, MessageLog item) {
        helper.setText(R.id.tv_item_flight_log, item.getInter());
        if(item.isSuccess()){
            helper.setTextColor(R.id.tv_item_flight_log, ContextCompat.getColor(mContext,R.color.white));
        }else{
            helper.setTextColor(R.id.tv_item_flight_log, ContextCompat.getColor(mContext,R.color.white));
        }
    }
}

/*
 * Lists equipment type values, one per row, with backgrounds alternating by even or odd layout
 * position.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.content.ContextCompat;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.EquipTypeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuipmentTypeAdapter extends BaseQuickAdapter<EquipTypeInfo.DataBean, BaseViewHolder> {

    public QuipmentTypeAdapter(List data) {
        super(R.layout.item_actype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipTypeInfo.DataBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, EquipTypeInfo.DataBean item) {
        helper.setText(R.id.tv_value, item.getValue());
        if (helper.getLayoutPosition() % 2 == 0) { //隔行变色
            helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.item_bg));
        } else {
            helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.main_left_title_bg));
        }
    }
}

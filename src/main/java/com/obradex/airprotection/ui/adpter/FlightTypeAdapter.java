/*
 * Lists aircraft entries in item_actype rows, showing each entry's AcNo value on alternating
 * backgrounds.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.content.ContextCompat;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.FlightTypeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FlightTypeAdapter extends BaseQuickAdapter<FlightTypeInfo.DataBean,BaseViewHolder>{

    public FlightTypeAdapter(List<FlightTypeInfo.DataBean> data) {
        super(R.layout.item_actype,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightTypeInfo.DataBean item) {
        bindFlightType(helper,item);

    }

    /**
     * 绑定机号
     *
     * @param helper
     * @param item
     */
    protected void bindFlightType(BaseViewHolder helper, FlightTypeInfo.DataBean item) {
        helper.setText(R.id.tv_value, item.getAcNo());
        // 条纹背景
        if (helper.getLayoutPosition() % 2 == 0) {
            // Even layout positions get item_bg and odd ones main_left_title_bg, so rows 0 and 2
            // share a colour and row 1 differs; the colour is set on ll_value, not on the whole
            // item view.
            helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.item_bg));
        } else {
            helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.main_left_title_bg));
        }
    }
}

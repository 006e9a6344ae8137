/*
 * Binds crew members offered for team security selection into rows of item_train_security, the
 * same row layout the flight-plan crew list uses. Each row shows name and crew code. Its check
 * icon and text colours follow the bean's checked flag, so toggling that flag and rebinding
 * updates the row.
 */
package com.obradex.airprotection.ui.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QueryCheckCrewInfoPeiResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：队列安全员选择
 */

public class TrainSecurityAdapter extends BaseQuickAdapter<QueryCheckCrewInfoPeiResponse.DataBeanX.DataBean, BaseViewHolder> {

    public TrainSecurityAdapter(@Nullable List<QueryCheckCrewInfoPeiResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_train_security, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCheckCrewInfoPeiResponse.DataBeanX.DataBean item) {
        //设置数据
        bindTrainSecurity(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindTrainSecurity(BaseViewHolder helper, QueryCheckCrewInfoPeiResponse.DataBeanX.DataBean item) {
        //姓名
        helper.setText(R.id.tv_security_name, item.getCrewName());
        //机组号
        helper.setText(R.id.tv_security_crewId, String.valueOf(item.getCrewCode()));
        //是否选中
        if (item.isChecked()) {
            // Checked rows get the check icon and one shared colour on both texts; every view is
            // set in both branches, so recycled holders are restyled.
            helper.setBackgroundRes(R.id.iv_check_status, R.drawable.ic_item_check);
            helper.setTextColor(R.id.tv_security_name, Color.parseColor("#437ACF"));
            helper.setTextColor(R.id.tv_security_crewId, Color.parseColor("#437ACF"));
        } else {
            // Unchecked rows fall back to the check-off icon and a second colour on both texts.
            helper.setBackgroundRes(R.id.iv_check_status, R.drawable.ic_item_uncheck);
            helper.setTextColor(R.id.tv_security_name, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_security_crewId, Color.parseColor("#999999"));
        }
    }
}

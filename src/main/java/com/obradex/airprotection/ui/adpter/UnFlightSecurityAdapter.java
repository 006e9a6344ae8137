/*
 * Binds crew members from a crew check query into selectable rows of item_train_security, showing
 * name and crew code. The bean's checked flag alone picks the check icon and the colour of both
 * texts, so selection changes by setting that flag and rebinding the row.
 */
package com.obradex.airprotection.ui.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QueryCheckCrewInfoResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnFlightSecurityAdapter extends BaseQuickAdapter<QueryCheckCrewInfoResponse.DataBean.CrewInfoBean, BaseViewHolder> {
    public UnFlightSecurityAdapter(@Nullable List<QueryCheckCrewInfoResponse.DataBean.CrewInfoBean> data) {
        super(R.layout.item_train_security, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCheckCrewInfoResponse.DataBean.CrewInfoBean item) {
        //设置数据
        bindUnFlightSecurity(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindUnFlightSecurity(BaseViewHolder helper, QueryCheckCrewInfoResponse.DataBean.CrewInfoBean item) {
        //姓名
        helper.setText(R.id.tv_security_name, item.getCrewName());
        //机组号
        helper.setText(R.id.tv_security_crewId, String.valueOf(item.getCrewCode()));
        //是否选中
        if (item.isChecked()) {
            // Each branch sets the icon and both text colours, so a holder reused from a row in
            // the other state is fully reset.
            helper.setBackgroundRes(R.id.iv_check_status, R.drawable.ic_item_check);
            helper.setTextColor(R.id.tv_security_name, Color.parseColor("#437ACF"));
            helper.setTextColor(R.id.tv_security_crewId, Color.parseColor("#437ACF"));
        } else {
            // Unchecked state: the check-off icon and a second shared colour, parsed from its hex
            // string on each bind.
            helper.setBackgroundRes(R.id.iv_check_status, R.drawable.ic_item_uncheck);
            helper.setTextColor(R.id.tv_security_name, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_security_crewId, Color.parseColor("#999999"));
        }
    }
}

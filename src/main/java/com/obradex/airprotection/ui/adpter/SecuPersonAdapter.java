/*
 * Binds each security crew member of a flight plan into a selectable row of item_train_security
 * that shows name and crew code. The bean's checked flag alone decides the check icon and both
 * text colours. Selection is therefore changed by setting that flag and rebinding the row, not
 * inside this adapter.
 */
package com.obradex.airprotection.ui.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QueryFlightPlanCrewInfoResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：证测试-航班计划中安保人员
 */

public class SecuPersonAdapter extends BaseQuickAdapter<QueryFlightPlanCrewInfoResponse.AllSecuCrewsBean, BaseViewHolder> {

    public SecuPersonAdapter(@Nullable List<QueryFlightPlanCrewInfoResponse.AllSecuCrewsBean> data) {
        super(R.layout.item_train_security, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryFlightPlanCrewInfoResponse.AllSecuCrewsBean item) {
        //设置数据
        bindSecuPerson(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindSecuPerson(BaseViewHolder helper, QueryFlightPlanCrewInfoResponse.AllSecuCrewsBean item) {
        //安全员姓名
        helper.setText(R.id.tv_security_name, item.getCrewName());
        //机组号
        helper.setText(R.id.tv_security_crewId, String.valueOf(item.getCrewCode()));
        //是否选中
        if (item.isChecked()) {
            // Both branches set the same three views, so a holder reused from a row in the other
            // state is fully restyled.
            helper.setBackgroundRes(R.id.iv_check_status, R.drawable.ic_item_check);
            // The colour is parsed from its hex string on each bind; name and code share one
            // colour in each state.
            helper.setTextColor(R.id.tv_security_name, Color.parseColor("#437ACF"));
            helper.setTextColor(R.id.tv_security_crewId, Color.parseColor("#437ACF"));
        } else {
            helper.setBackgroundRes(R.id.iv_check_status, R.drawable.ic_item_uncheck);
            // Unchecked rows use the check-off icon and a second shared colour for both texts.
            helper.setTextColor(R.id.tv_security_name, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_security_crewId, Color.parseColor("#999999"));
        }

    }

}

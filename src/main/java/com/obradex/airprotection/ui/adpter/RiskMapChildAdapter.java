/*
 * Binds the innermost node entries of a risk map item into rows of item_risk_map_child, showing
 * only each node's name. convert hands off to bindNodeName, so a subclass can override that method
 * to change the binding.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.RiskMapNewResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：隐患排查表子表
 */

public class RiskMapChildAdapter extends BaseQuickAdapter<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX.ListBean, BaseViewHolder>{

    /**
     * The list may be null, as the annotation allows; it is passed to the base adapter together
     * with the row layout.
     */
    public RiskMapChildAdapter(@Nullable List<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX.ListBean> data) {
        super(R.layout.item_risk_map_child, data);
    }

    /**
     * The base adapter calls this for each row it binds, including recycled holders.
     */
    @Override
    protected void convert(BaseViewHolder helper, RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX.ListBean item) {
        //设置数据
        bindNodeName(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindNodeName(BaseViewHolder helper, RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX.ListBean item) {
        //名称
        helper.setText(R.id.tv_content, item.getNodeName());
    }

}

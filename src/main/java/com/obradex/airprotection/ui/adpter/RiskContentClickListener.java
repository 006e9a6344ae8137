/*
 * Click listener for one risk map row that passes each click to its adapter's toggleExpand,
 * wrapped in NetworkBench click instrumentation.
 */
package com.obradex.airprotection.ui.adpter;

import android.view.View;

import com.obradex.airprotection.bean.RiskMapInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class RiskContentClickListener implements View.OnClickListener {

    private final RiskContentAdapter adapter;
    private final BaseViewHolder holder;
    private final RiskMapInfo.DataBean.QueryRiskMapListResultBean.RiskMapBean bean;

    /**
     * The adapter, holder and bean are captured when the listener is made, so a click acts on the
     * row and bean it was built for.
     */
    RiskContentClickListener(RiskContentAdapter adapter, BaseViewHolder holder, RiskMapInfo.DataBean.QueryRiskMapListResultBean.RiskMapBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The enter call before the handling and the exit call after it bracket the click, so the
        // instrumentation records the whole handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        //交给适配器处理点击
        adapter.toggleExpand(holder, bean, v);
        NBSActionInstrumentation.onClickEventExit();
    }
}

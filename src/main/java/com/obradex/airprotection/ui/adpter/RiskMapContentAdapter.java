/*
 * Binds each risk map check item into a row that shows a 1-based number, its title marked red when
 * required, a nested list of its nodes, a yes/no result pair and a remark icon. A flag set at
 * construction or by setClickEnabled decides whether the two result boxes report clicks to the
 * adapter's child-click listener or are made unclickable; the remark icon reports clicks in both
 * cases. Each bind builds a new RiskMapChildAdapter over the item's nodes, and bindContent also
 * writes "0" into isFinish when that value is not "1".
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.RiskMapNewResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：隐患排查子表
 */

public class RiskMapContentAdapter extends BaseQuickAdapter<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX, BaseViewHolder> {

    /**
     * Read on each bind, so a change through setClickEnabled applies to rows bound after it.
     */
    private boolean clickEnabled = true;

    public RiskMapContentAdapter(@Nullable List<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX> data, boolean clickEnabled) {
        super(R.layout.item_risk_map_content, data);
        this.clickEnabled = clickEnabled;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX item) {
        //设置数据
        bindContent(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindContent(BaseViewHolder helper, RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean.ListBeanX item) {
        //序号
        helper.setText(R.id.tv_postion, String.valueOf(helper.getAdapterPosition() + 1));
        //标题
        if (TextUtils.equals(item.getIsFill(), "1")) {
            // Only an isFill of exactly "1" gives a red title with the required-field suffix;
            // TextUtils.equals is null-safe, so null or any other value gives the plain white
            // title.
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.red));
            helper.setText(R.id.tv_title, item.getYname() + "　(必填项)");
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
            helper.setText(R.id.tv_title, item.getYname());
        }
        //子表
        RecyclerView childRecyclerView = helper.getView(R.id.rv_risk_map_child);
        // The layout manager and child adapter are set again on every bind, so a holder reused
        // from another item shows this item's nodes.
        childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        childRecyclerView.setAdapter(new RiskMapChildAdapter(item.getList()));
        //结果
        if (TextUtils.equals(item.getIsFinish(), "1")) {
            // Only an isFinish of exactly "1" checks the true box and clears the false box.
            helper.setChecked(R.id.cb_true, true);
            helper.setChecked(R.id.cb_false, false);
        } else {
            // Any other isFinish, null or empty included, is written back as "0", so the model
            // matches the false box shown as checked.
            item.setIsFinish("0");
            helper.setChecked(R.id.cb_true, false);
            helper.setChecked(R.id.cb_false, true);
        }
        if (TextUtils.isEmpty(item.getRemark())) {
            // A null or empty remark shows the empty-remark icon; any text shows the filled one.
            helper.setImageResource(R.id.iv_remark, R.drawable.risk_map_remark_empty);
        } else {
            helper.setImageResource(R.id.iv_remark, R.drawable.iv_risk_remark);
        }

        if (clickEnabled) {
            // Clicks on the two boxes reach the adapter's child-click listener only in this
            // branch; the handler lives outside this class.
            helper.addOnClickListener(R.id.cb_true);
            helper.addOnClickListener(R.id.cb_false);
        } else {
            CheckBox cbTrue = helper.getView(R.id.cb_true);
            CheckBox cbFalse = helper.getView(R.id.cb_false);
            // Both clickable and focusable are turned off, so the boxes neither take touches nor
            // gain focus.
            cbTrue.setClickable(false);
            cbTrue.setFocusable(false);
            cbFalse.setFocusable(false);
            cbFalse.setClickable(false);
        }
        // Registered in both branches, so remarks stay reachable when the result boxes are locked.
        helper.addOnClickListener(R.id.iv_remark);
    }
}

/*
 * Binds one check-list entry inside a quality check group: its title, a pass or fail checkbox with
 * a deduction, and a remark hint or icon. An entry fails when its obtained score is non-zero. The
 * adapter does not change data itself; it registers the status and remark areas as child clicks,
 * which QualityFullAdapter handles by changing the bean and rebinding. Every bind also tells the
 * duty listener that check state may have changed.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QuerySecuCheckListResponse;
import com.obradex.airprotection.ui.activity.DutyDocumentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述      展示样式
 */
public class QualityChildNormalAdapter extends BaseQuickAdapter<QuerySecuCheckListResponse.CheckListBean.SecuCheckListsBean, BaseViewHolder> {
    /**
     * Notified on every bind, whatever the result, so the owner can recompute totals from the
     * current beans.
     */
    private DutyDocumentActivity.DutyCheckListener listener;

    public QualityChildNormalAdapter(@Nullable List<QuerySecuCheckListResponse.CheckListBean.SecuCheckListsBean> data, DutyDocumentActivity.DutyCheckListener listener) {
        super(R.layout.item_child_secu_check_normal, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySecuCheckListResponse.CheckListBean.SecuCheckListsBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, QuerySecuCheckListResponse.CheckListBean.SecuCheckListsBean item) {

        helper.setText(R.id.tv_secu_child_title, item.getCheckTitle());

        CheckBox cbStatus = helper.getView(R.id.cb_secu_child_status);
        // An obtained score of 0 means passed: the score is blank and the box is unchecked. Any
        // other value means failed, and the full check score is shown as a deduction. For example,
        // checkScore 5 shows "-5".
        if (item.getGetScore() == 0) {
            helper.setText(R.id.tv_secu_child_score, "");
            cbStatus.setChecked(false);
            cbStatus.setText("合格");
            listener.onCheckChanged();
        } else {
            helper.setText(R.id.tv_secu_child_score, "-" + item.getCheckScore());
            cbStatus.setChecked(true);
            cbStatus.setText("不合格");
            listener.onCheckChanged();
        }

        // A non-empty remark clears the prompt and shows the remark icon. An empty or null remark
        // restores the prompt, and resource 0 removes the icon.
        TextView etScore = helper.getView(R.id.tv_secu_child_hint_remark);
        if (!TextUtils.isEmpty(item.getRemark())) {
            etScore.setHint("");
            helper.setImageResource(R.id.iv_secu_child_remark_status, R.drawable.icon_secu_child_remark);
        } else {
            etScore.setHint("请点击输入备注内容");
            helper.setImageResource(R.id.iv_secu_child_remark_status, 0);
        }

        // These clicks go to whatever OnItemChildClickListener the parent set on this adapter; in
        // QualityFullAdapter that listener toggles the score or opens the remark editor.
        helper.addOnClickListener(R.id.rl_secu_child_remark_status);
        helper.addOnClickListener(R.id.rl_secu_child_status);
    }

}

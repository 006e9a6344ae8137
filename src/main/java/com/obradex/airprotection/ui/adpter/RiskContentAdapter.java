/*
 * Shows a risk map as an expandable two-level list. Type 0 rows are groups; each shows its
 * position, title, count of unfinished items, an all-checked box and an arrow, and tapping the row
 * expands or collapses it. Type 1 rows are risk contents; each shows its text, sized by length, a
 * yes/no pair of finish boxes and an optional remark field. Typing in a focused remark field
 * writes straight into the bound bean. Checkbox and remark icon taps are reported as child clicks,
 * and the owner updates the beans in response.
 */
package com.obradex.airprotection.ui.adpter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.RiskMapInfo.DataBean.QueryRiskMapListResultBean.RiskMapBean;
import com.obradex.airprotection.bean.RiskMapInfo.DataBean.QueryRiskMapListResultBean.RiskMapBean.RiskContentBean;
import com.obradex.airprotection.ui.view.ExtendedEditText;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RiskContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    protected RiskContentAdapter() {
        // Starts with no data, so the item list must be supplied later.
        super(null);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case 0:
                RiskMapBean riskMapBean = (RiskMapBean) item;
                // The first group, with position 1, hides its vertical connector line, and every
                // other group shows it.
                if (riskMapBean.getPostion() == 1) {
                    helper.setVisible(R.id.view_vertical_line, false);
                } else {
                    helper.setVisible(R.id.view_vertical_line, true);
                }

                // Counts every content whose isFinish is not exactly 1, so unset values count as
                // unfinished as well as 0. For example, values 1, 0 and −1 give 2.
                int unfinishNum = 0;
                for (RiskContentBean riskContentBean : riskMapBean.getRiskContent()) {
                    if (riskContentBean.getIsFinish() != 1) {
                        unfinishNum += 1;
                    }
                }

                helper.setText(R.id.tv_unfinish_title, String.format(mContext.getString(R.string.risk_map_unfinish), unfinishNum));
                helper.setText(R.id.tv_postion, String.valueOf(riskMapBean.getPostion()));
                helper.setText(R.id.tv_title, riskMapBean.getYname());

                // The all-check state is a string, and only the exact text "true" checks the box.
                if (TextUtils.equals("true", riskMapBean.getAllCheckStatus())) {
                    helper.setChecked(R.id.cb_all_check_title, true);
                } else {
                    helper.setChecked(R.id.cb_all_check_title, false);
                }

                if (((RiskMapBean) item).isExpanded()) {
                    helper.setImageResource(R.id.iv_arrow_title, R.drawable.arrow_up_white);
                } else {
                    helper.setImageResource(R.id.iv_arrow_title, R.drawable.arrow_down_white);
                }

                // Tapping anywhere on a group row toggles it, while the checkbox tap is delivered
                // separately as a child click.
                helper.itemView.setOnClickListener(v -> toggleExpand(helper, riskMapBean, v));
                helper.addOnClickListener(R.id.cb_all_check_title);
                break;

            case 1:
                // The content's adapter position minus its group's position gives its place under
                // the group, counting from 1. For a group at position 3 with 4 contents, the last
                // content is at 7, and 7 − 3 = 4 equals the count, so only that row hides its
                // bottom line.
                int position = getParentPosition(item);
                int adapterNum = ((RiskMapBean) mData.get(position)).getRiskContent().size();
                int adapterSubPosition = helper.getAdapterPosition() - position;

                if (adapterNum == adapterSubPosition) {
                    helper.setVisible(R.id.v_bottom, false);
                } else {
                    helper.setVisible(R.id.v_bottom, true);
                }

                RiskContentBean riskContentBean = (RiskContentBean) item;
                TextView mContentView = helper.getView(R.id.tv_content);
                // Longer text gets smaller type so it fits. For example, 95 characters gives size
                // 12 and 150 gives size 8; anything over 200 drops to 5.
                if (riskContentBean.getContent().length() <= 60) {//内容越长字号越小
                    mContentView.setTextSize(14);//限制大小
                } else if (riskContentBean.getContent().length() <= 80) {
                    mContentView.setTextSize(13);//限制大小
                } else if (riskContentBean.getContent().length() <= 100) {
                    mContentView.setTextSize(12);//限制大小
                } else if (riskContentBean.getContent().length() <= 120) {
                    mContentView.setTextSize(10);//限制大小
                } else if (riskContentBean.getContent().length() <= 140) {
                    mContentView.setTextSize(9);//限制大小
                } else if (riskContentBean.getContent().length() <= 160) {
                    mContentView.setTextSize(8);//限制大小
                } else if (riskContentBean.getContent().length() <= 180) {
                    mContentView.setTextSize(7);//限制大小
                } else if (riskContentBean.getContent().length() <= 200) {
                    mContentView.setTextSize(6);//限制大小
                } else {
                    mContentView.setTextSize(5);//限制大小
                }
                helper.setText(R.id.tv_content, riskContentBean.getContent());

                if (TextUtils.isEmpty(riskContentBean.getRemark())) {
                    helper.setImageResource(R.id.iv_remark, R.drawable.risk_map_remark_empty);
                } else {
                    helper.setImageResource(R.id.iv_remark, R.drawable.iv_risk_remark);
                }

                final ExtendedEditText remarkEdit = helper.getView(R.id.et_remark);
                // Clearing before setText and adding keeps exactly one watcher per recycled field.
                // Otherwise watchers from earlier binds pile up and write into the items they
                // captured.
                remarkEdit.clearTextChangedListeners();
                // The stored remark is loaded into the field before the new watcher is attached,
                // so loading it cannot fire that watcher.
                helper.setText(R.id.et_remark, riskContentBean.getRemark());
                // isShowEdit alone decides whether the remark area is visible; the remark text is
                // loaded even when the area is hidden.
                if (riskContentBean.isShowEdit()) {
                    helper.setVisible(R.id.ll_remark, true);
                } else {
                    helper.setVisible(R.id.ll_remark, false);
                }
                remarkEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only user edits while the field is focused update the remark.
                        if (remarkEdit.isFocused()) {
                            riskContentBean.setRemark(remarkEdit.getText().toString());
                        }
                    }
                });

                // An isFinish of 1 checks "yes", 0 checks "no", and any other value leaves both
                // boxes unchecked.
                if (riskContentBean.getIsFinish() == 1) {
                    helper.setChecked(R.id.cb_true, true);
                    helper.setChecked(R.id.cb_false, false);
                } else if (riskContentBean.getIsFinish() == 0) {
                    helper.setChecked(R.id.cb_true, false);
                    helper.setChecked(R.id.cb_false, true);
                } else {
                    helper.setChecked(R.id.cb_true, false);
                    helper.setChecked(R.id.cb_false, false);
                }
                // The remark icon and both finish boxes only report clicks; the owner has to
                // change isFinish or isShowEdit and then refresh.
                helper.addOnClickListener(R.id.iv_remark);
                helper.addOnClickListener(R.id.cb_true);
                helper.addOnClickListener(R.id.cb_false);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the holder's current adapter position at tap time, not the position it was bound at,
     * because expanding or collapsing groups above it shifts rows. It then expands or collapses
     * the group based on the bean's expanded flag.
     */
    final void toggleExpand(BaseViewHolder iHolder, RiskMapBean riskMapBean, View view) {
        int iPosition = iHolder.getAdapterPosition();
        if (riskMapBean.isExpanded()) {
            collapse(iPosition);
        } else {
            expand(iPosition);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }
}

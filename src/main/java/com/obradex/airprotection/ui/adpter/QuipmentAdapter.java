/*
 * Shows emergency equipment records one per row, with rows in alternating colours. Each record's
 * showMode flag decides whether the position line is shown and which arrow the iv_open control
 * draws. Clicks on iv_open are reported as child clicks to the owner, and the owner decides what a
 * click changes.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.InfoForIncreDBInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuipmentAdapter extends BaseQuickAdapter<InfoForIncreDBInfo, BaseViewHolder> {


    /**
     * The layout is chosen by the caller and must contain every view ID that bindItem uses.
     */
    public QuipmentAdapter(@Nullable int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InfoForIncreDBInfo item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, InfoForIncreDBInfo item) {
        helper.setText(R.id.tv_name, item.getEmergencyName());
        helper.setText(R.id.tv_cabin, item.getNumbers());
        helper.setText(R.id.tv_position, item.getPosition());
        helper.setText(R.id.tv_cab, item.getCockpitNumbers());
        helper.addOnClickListener(R.id.iv_open);

        // Even layout positions use item_bg and odd ones main_tab_bar_color; the colour is set on
        // the whole row view.
        if (helper.getLayoutPosition() % 2 == 0) { //隔行变色
            helper.itemView.setBackgroundResource(R.color.item_bg);
        } else {
            helper.itemView.setBackgroundResource(R.color.main_tab_bar_color);
        }
        // When showMode is false, the row is collapsed: the position is hidden and a down arrow is
        // shown. When it is true, the position is visible and an up arrow is shown.
        if (!item.showMode){
            helper.setVisible(R.id.tv_position,false);
            helper.setBackgroundRes(R.id.iv_open, R.drawable.down);
        } else {
            helper.setBackgroundRes(R.id.iv_open, R.drawable.arrow_up);
            helper.setVisible(R.id.tv_position,true);
        }

    }


}

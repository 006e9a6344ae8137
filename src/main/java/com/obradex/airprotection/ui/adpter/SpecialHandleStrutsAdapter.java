/*
 * Shows plain strings as rows of the item_event layout, the same layout used for event types, each
 * with its text on a white background.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.obradex.airprotection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialHandleStrutsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SpecialHandleStrutsAdapter(@Nullable List<String> data) {
        super(R.layout.item_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置数据
        bindHandleStruts(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindHandleStruts(BaseViewHolder helper, String item) {
        // The string is shown as given.
        helper.setText(R.id.tv_value, item);
        // White is set on every bind, so a reused holder never keeps a background colour from an
        // earlier row.
        helper.setBackgroundColor(R.id.ll_value, ContextCompat.getColor(mContext, R.color.white));

    }
}

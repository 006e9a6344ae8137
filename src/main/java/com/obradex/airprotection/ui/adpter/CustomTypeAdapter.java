/*
 * Shows a list of strings in item_custom_type rows, writing each one to tv_value in white. convert
 * casts each item to String, so the data list must hold only strings or binding throws
 * ClassCastException.
 */
package com.obradex.airprotection.ui.adpter;

import android.graphics.Color;

import com.obradex.airprotection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Desc:更多、下拉列表筛选
 */

public class CustomTypeAdapter extends BaseQuickAdapter {


    public CustomTypeAdapter(List data) {
        super(R.layout.item_custom_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTypeText(helper, (String) item);
    }

    protected void bindTypeText(BaseViewHolder helper, String content) {
        helper.setText(R.id.tv_value, content);
        helper.setTextColor(R.id.tv_value, Color.WHITE);
    }
}

/*
 * Shows a list of category strings, one per row of item_sort_type, with each string as the row's
 * only content.
 */
package com.obradex.airprotection.ui.adpter;

import com.obradex.airprotection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：类别分类适配器
 */

public class SortTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SortTypeAdapter(List<String> data) {
        super(R.layout.item_sort_type, data);

    }

    /**
     * convert forwards to bindSortType, so a subclass can change the binding without overriding
     * convert.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置数据
        bindSortType(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindSortType(BaseViewHolder helper, String item) {
        // The string is shown as given, with no formatting.
        helper.setText(R.id.tv_value, item);

    }
}

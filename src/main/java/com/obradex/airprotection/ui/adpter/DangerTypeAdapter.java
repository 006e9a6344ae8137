/*
 * Binds each risk-type entry to an item_danger_example row, painting a swatch with the entry's
 * colour and showing its risk type name; convert hands every row to bindDangerType.
 */
package com.obradex.airprotection.ui.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.ColorInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DangerTypeAdapter extends BaseQuickAdapter<ColorInfo.DataBean,BaseViewHolder>{

    public DangerTypeAdapter(@Nullable List<ColorInfo.DataBean> data) {
        super(R.layout.item_danger_example,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorInfo.DataBean item) {
        bindDangerType(helper,item);
    }

    /**
     * 绑定风险类型
     *
     * @param helper
     * @param item
     */
    protected void bindDangerType(BaseViewHolder helper, ColorInfo.DataBean item) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry's colour must be in a form such as #RRGGBB.
        helper.setBackgroundColor(R.id.iv_danger_example, Color.parseColor(item.getColor()));
        helper.setText(R.id.tv_danger_example,item.getRiskType());


    }
}

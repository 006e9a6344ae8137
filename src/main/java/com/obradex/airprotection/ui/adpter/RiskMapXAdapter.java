/*
 * Shows the top-level risk map categories as a strip of titles, with separate layouts for the
 * first row, the last row and the rows between. getItemViewType picks the type from the row
 * position, and the three numbers it returns are the ones registered to the header, footer and
 * body layouts. Each row shows the category's xname, styled by the bean's checked flag.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.RiskMapNewResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * description：X表
 */

public class RiskMapXAdapter extends BaseQuickAdapter<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean, BaseViewHolder> {

    public RiskMapXAdapter(List<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean> data) {
        super(data);

        // The delegate maps a bean to its own type field. The registrations that follow tie 0 to
        // the header layout, -1 to the footer and 1 to the body.
        setMultiTypeDelegate(new MultiTypeDelegate<RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean>() {
            @Override
            protected int getItemType(RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean bean) {
                return getBeanType(bean);
            }

            protected int getBeanType(RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean bean) {
                return bean.getType();
            }
        });

        //绑定子类型item
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_risk_map_header)
                .registerItemType(-1, R.layout.item_risk_map_footer)
                .registerItemType(1, R.layout.item_risk_map_body);

    }


    @Override
    protected void convert(BaseViewHolder helper, RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean item) {
        //设置数据
        bindTitle(helper, item);
    }

    /**
     * 设置数据
     *
     * @param helper
     * @param item
     */
    protected void bindTitle(BaseViewHolder helper, RiskMapNewResponse.DataBean.QueryRiskMapListResultBean.RiskMapListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_risk_map_title);
        tvTitle.setText(item.getXname());
        // A checked bean gets the selected background and white text, any other the normal
        // background and grey text; changing checked and rebinding the row switches its look.
        if (item.isChecked()) {
            tvTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_select));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The type is computed from the position alone: position 0 gives 0 (header), the last
        // position gives -1 (footer), and the rest give 1 (body). With five items, 0 gives 0, 1 to
        // 3 give 1 and 4 gives -1. With one item, position 0 is tested first, so it is a header.
        return position == 0 ? 0 : (mData.size() - 1 == position ? -1 : 1);
    }
}

/*
 * Shows each crew member's name, post, mobile number and company in item_fly_information rows,
 * marks the leader with a badge and stripes the backgrounds by position.
 */
package com.obradex.airprotection.ui.adpter;

import android.text.TextUtils;
import android.view.View;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.GetFlightCrewInfoResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FlightCrewMembersAdapter extends BaseQuickAdapter<GetFlightCrewInfoResponse.DataBean.ArrayBean, BaseViewHolder> {

    /**
     * The list is raw, so callers must put only ArrayBean elements in it for convert to receive
     * them.
     */
    public FlightCrewMembersAdapter(List data) {
        super(R.layout.item_fly_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFlightCrewInfoResponse.DataBean.ArrayBean item) {
        bindCrewMember(helper,item);

    }
    /**
     * 绑定机组成员数据
     *
     * @param helper
     * @param item
     */
    protected void bindCrewMember(BaseViewHolder helper, GetFlightCrewInfoResponse.DataBean.ArrayBean item) {
        helper.setText(R.id.tv_name, item.getStaffName());
        helper.setText(R.id.tv_post, item.getPosition());
        // The badge shows only when the post is exactly 领队; otherwise it is made INVISIBLE, so it
        // still takes its space in the layout.
        if(TextUtils.equals(item.getPosition(),"领队")){
            helper.getView(R.id.tv_leader).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_leader).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_mobile, item.getMobileNo());
        helper.setText(R.id.tv_cn, item.getCompanyName());
        // 条纹背景
        if (helper.getLayoutPosition() % 2 == 0) {
            // 偶
            helper.itemView.setBackgroundResource(R.color.item_bg);
        } else {
            // Odd layout positions use item_bg_normal and even ones item_bg, so positions 0, 2 and
            // 4 share one colour and 1 and 3 the other.
            helper.itemView.setBackgroundResource(R.color.item_bg_normal);
        }
    }

    /**
     * Uses the position as the item id, so an id follows the row slot rather than the crew member.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Lists message entries in item_dialog_message_list rows, each showing flight number and date
 * after string-resource labels, a shortened content preview and the creation time, with text
 * colours that set unread entries apart from read ones.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QuerydilgenceReadResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageDialogListAdapter extends BaseQuickAdapter<QuerydilgenceReadResponse.MessageBean.DateBean, BaseViewHolder> {

    public MessageDialogListAdapter(@Nullable List<QuerydilgenceReadResponse.MessageBean.DateBean> data) {
        super(R.layout.item_dialog_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerydilgenceReadResponse.MessageBean.DateBean item) {
        bindMessage(helper, item);
    }

    /**
     * 绑定消息列表
     *
     * @param helper
     * @param item
     */
    protected void bindMessage(BaseViewHolder helper, QuerydilgenceReadResponse.MessageBean.DateBean item) {
        // The R.string.flight_no and R.string.flight_date labels have the values appended
        // directly, with no separator added here.
        helper.setText(R.id.tv_title, mContext.getString(R.string.flight_no) + item.getFlightNo());
        helper.setText(R.id.tv_date, mContext.getString(R.string.flight_date) + item.getFlightDate());
        // Content of 30 or more characters is cut to its first 28 plus "...", so a 40-character
        // message shows 31 characters; shorter content is shown whole, and getContent must not
        // return null.
        if (item.getContent().length() >= 30) {
            helper.setText(R.id.tv_content, item.getContent().substring(0, 28) + "...");
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Only an isRead of exactly "0" paints all four texts white; any other value, including
        // null, paints them gray_999.
        if (TextUtils.equals(item.getIsRead(), "0")) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.gray_999));
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.gray_999));
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.gray_999));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.gray_999));
        }
    }
}

/*
 * Shows one message per row, with its flight number, flight date, content and creation time.
 * Unread rows are drawn in white and read rows in gray. The library calls convert for each visible
 * row, and convert hands off to bindItem, which writes every field and colour on each bind so that
 * a recycled row never keeps another message's look.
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

public class MessageListAdapter extends BaseQuickAdapter<QuerydilgenceReadResponse.MessageBean.DateBean, BaseViewHolder> {


    /**
     * Uses the item_message_list layout for every row; the list passed in becomes the adapter's
     * data.
     */
    public MessageListAdapter(@Nullable List data) {
        super(R.layout.item_message_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuerydilgenceReadResponse.MessageBean.DateBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, QuerydilgenceReadResponse.MessageBean.DateBean item) {
        // The title and date rows are a localized label with the raw value appended, for example
        // the flight_no label followed by the item's flight number.
        helper.setText(R.id.tv_title, mContext.getString(R.string.flight_no) + item.getFlightNo());


        helper.setText(R.id.tv_date, mContext.getString(R.string.flight_date) + item.getFlightDate());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Only an isRead value of exactly "0" counts as unread and gets white text. Any other
        // value, including null, which TextUtils.equals treats as unequal to "0", falls to the
        // gray branch.
        if (TextUtils.equals(item.getIsRead(), "0")) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
        } else {
            // All four text views are recoloured in both branches, because a recycled row may
            // still carry the other state's colour.
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.gray_999));
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.gray_999));
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.gray_999));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.gray_999));
        }
    }


}

/*
 * Lists manual category records in item_manual_data_type rows, showing each record's Chinese type
 * name with a divider line under the row.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.view.View;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.ManualTypeDBInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManualDataTypeAdapter extends BaseQuickAdapter<ManualTypeDBInfo, BaseViewHolder> {
    public ManualDataTypeAdapter(@Nullable List<ManualTypeDBInfo> data) {
        super(R.layout.item_manual_data_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManualTypeDBInfo item) {
        bindManualDataType(helper, item);

    }

    /**
     * 绑定电子资料种类
     *
     * @param helper
     * @param item
     */
    protected void bindManualDataType(BaseViewHolder helper, ManualTypeDBInfo item) {
        helper.setText(R.id.tv_item_manual_data_type, item.getBookTypeCN());
        // The divider is hidden only for the row whose adapter position equals mData.size() - 1,
        // for example position 4 in a list of five.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.line_item_manual_data_type).setVisibility(View.GONE);
        }
    }
}

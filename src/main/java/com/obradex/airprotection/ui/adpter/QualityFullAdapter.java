/*
 * Shows each quality check group as a titled row that holds a nested list of its entries. On each
 * bind it builds a new child adapter over that group's entry list. It handles the child's clicks
 * by flipping an entry between pass and fail or by passing the entry to the remark callback. After
 * either action it refreshes the adapters, which rebinds the outer rows and with them the child
 * lists. The entry beans are changed in place, so the caller's data holds the current state.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QuerySecuCheckListResponse;
import com.obradex.airprotection.ui.activity.DutyDocumentActivity;
import com.obradex.airprotection.ui.view.FullyLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QualityFullAdapter extends BaseQuickAdapter<QuerySecuCheckListResponse.CheckListBean, BaseViewHolder> {

    private DutyDocumentActivity.DutyCheckListener listener;
    /**
     * Holds only the child adapter created by the latest bindItem call and is replaced on every
     * outer bind.
     */
    private QualityChildNormalAdapter childAdapter;
    private RemarkCallback callback;

    public QualityFullAdapter(@Nullable List data, DutyDocumentActivity.DutyCheckListener listener, RemarkCallback callback) {
        super(R.layout.item_secu_check_normal, data);
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySecuCheckListResponse.CheckListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, QuerySecuCheckListResponse.CheckListBean item) {
        // Each bind gets its own FullyLinearLayoutManager and child adapter, since a recycled
        // outer row may show another group.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        helper.setText(R.id.tv_step_title, item.getCheckTitle());

        RecyclerView childRecycle = helper.getView(R.id.rv_child_secu_check);
        childRecycle.setLayoutManager(linearLayoutManager);
        childAdapter = new QualityChildNormalAdapter(item.getSecuCheckLists(), listener);
        childRecycle.setAdapter(childAdapter);
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_secu_child_status:
                        // The child position indexes the same secuCheckLists list that was given
                        // to the child adapter. Toggling sets the obtained score to checkScore
                        // when it was 0, and back to 0 otherwise. For example, with checkScore 3,
                        // the values go 0 → 3 → 0, and the row shows fail and then pass.
                        int checkScore = item.getSecuCheckLists().get(position).getCheckScore();
                        if (item.getSecuCheckLists().get(position).getGetScore() == 0) {
                            item.getSecuCheckLists().get(position).setGetScore(checkScore);
                        } else {
                            item.getSecuCheckLists().get(position).setGetScore(0);
                        }
                        break;
                    case R.id.rl_secu_child_remark_status:
                        // The remark is not edited here; the callback gets the live bean and must
                        // write the remark into it.
                        callback.onRemarkClick(item.getSecuCheckLists().get(position));
                        break;
                }
                // Runs after both kinds of click, so the toggled score or edited state is redrawn.
                refreshAdapters();
            }
        });
    }

    /**
     * Notifies the most recently created child adapter, then the outer adapter. The outer
     * notification rebinds every group row, which builds fresh child adapters from the current
     * beans.
     */
    public void refreshAdapters() {
        if (null != childAdapter) {
            childAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    public interface RemarkCallback {
        void onRemarkClick(QuerySecuCheckListResponse.CheckListBean.SecuCheckListsBean item);
    }
}

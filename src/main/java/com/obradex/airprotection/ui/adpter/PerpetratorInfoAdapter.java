/*
 * Lists the people attached to an event, one row each with name, sex and ID code. The adapter's
 * status string decides which action icons appear: a reported event shows only the view icon, and
 * any other status shows edit and delete. Each bind attaches fresh click listeners, and these
 * report an action code and the row's person to the listener that setEventListener must have
 * supplied first. Rows alternate between two background colours by position.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.EventPeople;
import com.obradex.airprotection.ui.fragment.NewEventFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class PerpetratorInfoAdapter extends BaseQuickAdapter<EventPeople, BaseViewHolder> {

    /**
     * These view fields are filled and cleared only through PerpetratorInfoAdapter_ViewBinding;
     * bindItem works through the holder instead.
     */
    @BindView(R.id.tv_name_id)
    TextView tvNameId;
    @BindView(R.id.tv_sex_id)
    TextView tvSexId;
    @BindView(R.id.tv_card_id)
    TextView tvCardId;
    @BindView(R.id.im_edit_id)
    ImageView imEditId;
    @BindView(R.id.im_eye_id)
    ImageView imEyeId;
    @BindView(R.id.im_delete_id)
    ImageView imDeleteId;

    private NewEventFragment.PerpetratorActionListener eventListener;
    /**
     * Status string that bindItem compares with "已上报" (reported) to choose which icons to show. It
     * applies to every row, so changing it only takes effect after the rows are rebound.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This listener must be set before any click reaches onClick, which calls it with no null
     * check.
     */
    public void setEventListener(NewEventFragment.PerpetratorActionListener eventListener) {
        this.eventListener = eventListener;
    }

    public PerpetratorInfoAdapter(@Nullable List data) {
        super(R.layout.tv_man_of_heaven_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EventPeople item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, EventPeople item) {
        // Hides all three icons first so a recycled row starts from a known state, then shows only
        // those that fit the status.
        helper.getView(R.id.im_edit_id).setVisibility(View.GONE);
        helper.getView(R.id.im_eye_id).setVisibility(View.GONE);
        helper.getView(R.id.im_delete_id).setVisibility(View.GONE);

        if ("已上报".equals(getStatus())) {
            helper.getView(R.id.im_eye_id).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.im_edit_id).setVisibility(View.VISIBLE);
            helper.getView(R.id.im_delete_id).setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.tv_name_id, item.getName());
        helper.setText(R.id.tv_sex_id, item.getSex());
        helper.setText(R.id.tv_card_id, item.getIdCode());

        // Even layout positions get item_bg and odd ones main_left_title_bg, which gives
        // alternating row colours.
        if (helper.getLayoutPosition() % 2 == 0) { //隔行变色
            helper.setBackgroundColor(R.id.bg_color_id, ContextCompat.getColor(mContext, R.color.item_bg));
        } else {
            helper.setBackgroundColor(R.id.bg_color_id, ContextCompat.getColor(mContext, R.color.main_left_title_bg));
        }
        // A new listener is created on every bind and holds this holder and item, so a click
        // always reports the person most recently bound to the row.
        helper.getView(R.id.im_edit_id).setOnClickListener(new PerpetratorInfoClickListener(helper,item));
        helper.getView(R.id.im_delete_id).setOnClickListener(new PerpetratorInfoClickListener(helper,item));
        helper.getView(R.id.bg_color_id).setOnClickListener(new PerpetratorInfoClickListener(helper,item));

    }

    /**
     * Turns a click into an action code for the event listener: 0 for edit, 1 for opening a
     * reported row, and 2 for delete.
     */
    @NBSInstrumented
    public class PerpetratorInfoClickListener implements View.OnClickListener{
        private BaseViewHolder holder;
        private EventPeople people;

        public PerpetratorInfoClickListener(BaseViewHolder holder, EventPeople people) {
            this.holder = holder;
            this.people = people;
        }

        @Override
        public void onClick(View v) {
            // The instrumentation enter and exit calls bracket all of the handling, so each branch
            // must fall through to the exit call at the end.
            NBSActionInstrumentation.onClickEventEnter(v,this);
            if (v.getId() == R.id.im_edit_id) {
                eventListener.onPeopleAction(0,people);

            } else if (v.getId() == R.id.bg_color_id)//整体点击
            {
                // The edit icon is GONE only when bindItem saw the reported status. Tapping a row
                // that can still be edited therefore does nothing, and the row acts as a view
                // button only for reported events.
                if (holder.getView(R.id.im_edit_id).getVisibility() == View.GONE) {
                    //已上报
                    eventListener.onPeopleAction(1,people);
                }
            } else if (v.getId() == R.id.im_delete_id){
                eventListener.onPeopleAction(2,people);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

}

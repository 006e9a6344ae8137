/*
 * Renders safety event records in fragmen_specia_event_item rows and routes taps on each row's
 * check, update and delete buttons to a listener supplied from outside. bindSafetyEvent fills the
 * text fields, putting blanks or default status labels in place of missing values, and picks which
 * buttons show from the report status. Each button gets an ActionClickListener that captures the
 * holder and record and forwards an action code with the row's layout position. setListener has to
 * be called before any button is tapped.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.SafetyEventInfo;
import com.obradex.airprotection.ui.fragment.NewSearchFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class EventTypeListAdapter extends BaseQuickAdapter<SafetyEventInfo, BaseViewHolder> {
    /**
     * Receives the action code, record and position from ActionClickListener; it stays null until
     * setListener runs.
     */
    private NewSearchFragment.OnEventActionListener listener;

    @Override
    protected void convert(BaseViewHolder helper, SafetyEventInfo item) {
        bindSafetyEvent(helper, item);

    }

    public void setListener(NewSearchFragment.OnEventActionListener listener) {
        this.listener = listener;
    }

    public EventTypeListAdapter(@Nullable List<SafetyEventInfo> data) {
        super(R.layout.fragmen_specia_event_item, data);
    }

    /**
     * 绑定安全事件
     *
     * @param helper
     * @param item
     */
    protected void bindSafetyEvent(BaseViewHolder helper, SafetyEventInfo item) {
        // A value equal to the literal "{}" is shown as an empty string; the small type, handler
        // name and handling time below follow the same rule.
        helper.setText(R.id.event_type_big_id, "{}".equals(item.getEventTypeB())?"":item.getEventTypeB());
        helper.setText(R.id.event_type_small_id, "{}".equals(item.getEventTypeS())?"":item.getEventTypeS());
        helper.setText(R.id.time_of_the_incident_id, item.getSafetyEventTimeStr());
        helper.setText(R.id.site_of_the_incident_id, item.getSafetyEventPlace());
        helper.setText(R.id.flight_number_id, item.getFlightNo());
        // When the record has no leader name, the logged-in user's name from App.loginUserInfo is
        // shown instead, so that login data must be loaded before rows bind.
        helper.setText(R.id.sports_team_id, TextUtils.isEmpty(item.getLeaderUserName())?App.loginUserInfo.getData().getUserName():item.getLeaderUserName());

        helper.setText(R.id.informant_id, item.getReportStewardName());
        helper.setText(R.id.time_to_fill_in_id, item.getReportTimeStr());
        // An empty or null report status shows 待上报, and an empty or null handle status on the next
        // line shows 待处理.
        helper.setText(R.id.state_of_reporting_id, TextUtils.isEmpty(item.getReportStatusCN())?"待上报":item.getReportStatusCN());
        helper.setText(R.id.audit_state_id, TextUtils.isEmpty(item.getHandleStatusCN())?"待处理":item.getHandleStatusCN());
        helper.setText(R.id.auditor_id, "{}".equals(item.getHandleUserName())?"":item.getHandleUserName());
        helper.setText(R.id.auditor_time_id, "{}".equals(item.getHandleTimeStr())?"":item.getHandleTimeStr());

        // A new listener is made on each bind, so a recycled row's buttons act on the record bound
        // to it now.
        helper.getView(R.id.tv_check).setOnClickListener(new ActionClickListener(helper, item));
        helper.getView(R.id.update).setOnClickListener(new ActionClickListener(helper, item));
        helper.getView(R.id.delete).setOnClickListener(new ActionClickListener(helper, item));

        // All three buttons are hidden first so a recycled row keeps no visibility from its
        // previous record; only the buttons for this status are then shown.
        helper.getView(R.id.tv_check).setVisibility(View.GONE);
        helper.getView(R.id.update).setVisibility(View.GONE);
        helper.getView(R.id.delete).setVisibility(View.GONE);
        // Only the exact status 已上报 shows the check button; any other value, including a null
        // status shown as 待上报, shows update and delete.
        if ("已上报".equals(item.getReportStatusCN())) {
            helper.getView(R.id.tv_check).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.update).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps the tapped view to an action code, 0 for update, 1 for delete and 2 for check, and
     * sends nothing for any other view id.
     */
    @NBSInstrumented
    public class ActionClickListener implements View.OnClickListener {
        private BaseViewHolder holder;
        private SafetyEventInfo info;

        public ActionClickListener(BaseViewHolder holder, SafetyEventInfo info) {
            this.holder = holder;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // getLayoutPosition is read at tap time, not at bind time, so the reported position
            // matches the layout when the user taps.
            if (v.getId() == R.id.update) {
                // 修改
                listener.onEventAction(0, info, holder.getLayoutPosition());
            } else if (v.getId() == R.id.delete) {
                listener.onEventAction(1, info, holder.getLayoutPosition());
            } else if (v.getId() == R.id.tv_check) {
                listener.onEventAction(2, info, holder.getLayoutPosition());
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}

/*
 * Passes a click to the static NewEventFragment.onWomanSelected with a stored row holder, between
 * paired NBS instrumentation calls.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class NewEventViewHolderActionClickListener implements View.OnClickListener {

    /**
     * A holder is kept instead of a fragment because the handler is static and works on that row.
     */
    private final NewEventFragment.ViewHolder holder;

    NewEventViewHolderActionClickListener(NewEventFragment.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NewEventFragment.onWomanSelected(this.holder, view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

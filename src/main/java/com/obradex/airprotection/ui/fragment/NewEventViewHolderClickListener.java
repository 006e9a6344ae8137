/*
 * Passes a click to the static NewEventFragment.onManSelected with a stored row holder, between
 * paired NBS instrumentation calls.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class NewEventViewHolderClickListener implements View.OnClickListener {

    private final NewEventFragment.ViewHolder holder;

    NewEventViewHolderClickListener(NewEventFragment.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each listener passes its own holder, so the handler updates the row it was built for.
        NewEventFragment.onManSelected(this.holder, view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

/*
 * Routes a click to the crew-members fragment's crew handler, between paired NBS instrumentation
 * calls that open and close the click event.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class FlyCrewMembersClickListener implements View.OnClickListener {

    private final FlyCrewMembersFragment fragment;

    FlyCrewMembersClickListener(FlyCrewMembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The fragment receives the clicked view unchanged, and the exit call follows only after
        // the handler returns.
        this.fragment.onCrewClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

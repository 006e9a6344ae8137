/*
 * Routes a click to the third-click handler of RiskMapFragmentNew, between paired NBS
 * instrumentation calls that open and close the click event.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class RiskMapThirdClickListener implements View.OnClickListener {

    private final RiskMapFragmentNew fragment;

    RiskMapThirdClickListener(RiskMapFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The listener keeps no state except the fragment, so one instance can serve any view.
        this.fragment.onThirdClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

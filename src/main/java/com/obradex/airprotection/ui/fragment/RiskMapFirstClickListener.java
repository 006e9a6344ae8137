/*
 * Routes a click to the first-click handler of RiskMapFragmentNew, between paired NBS
 * instrumentation calls that open and close the click event.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class RiskMapFirstClickListener implements View.OnClickListener {

    private final RiskMapFragmentNew fragment;

    RiskMapFirstClickListener(RiskMapFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The first, second and third risk-map listeners differ only in which handler of the
        // fragment they call.
        this.fragment.onFirstClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

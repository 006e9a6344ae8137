/*
 * Routes a click to the message-list dialog's back handler, between paired NBS instrumentation
 * calls that open and close the click event.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DismissClickListener implements View.OnClickListener {

    private final MessageListDialogFragment fragment;

    DismissClickListener(MessageListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The dialog's back handler receives the clicked view; this listener keeps no state except
        // the fragment.
        this.fragment.onBackClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

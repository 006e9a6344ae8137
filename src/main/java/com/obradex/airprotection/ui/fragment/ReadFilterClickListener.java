/*
 * Routes a click to the message-list dialog's read-filter handler, between paired NBS
 * instrumentation calls that open and close the click event.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ReadFilterClickListener implements View.OnClickListener {

    private final MessageListDialogFragment fragment;

    ReadFilterClickListener(MessageListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The enter call runs first, so the filter handler's work falls inside the instrumented
        // event.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.fragment.onReadFilterClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

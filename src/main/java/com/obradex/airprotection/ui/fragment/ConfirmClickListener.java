/*
 * Routes a click to the message-list dialog's confirm handler for one fixed item position, between
 * paired NBS instrumentation calls.
 */
package com.obradex.airprotection.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ConfirmClickListener implements View.OnClickListener {

    private final MessageListDialogFragment fragment;
    /**
     * This is set once by the constructor, so every click on this listener confirms the same
     * index, whichever view was clicked.
     */
    private final int position;

    ConfirmClickListener(MessageListDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.fragment.confirmMessage(this.position, view);
        NBSActionInstrumentation.onClickEventExit();
    }

}

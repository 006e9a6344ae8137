/*
 * Forwards each click on the view it is set on to DutyDocumentActivity's
 * _lambda$initTrainPop$3$DutyDocumentActivity with the clicked view. The call is wrapped between
 * the NBSActionInstrumentation onClickEventEnter and onClickEventExit calls.
 */
package com.obradex.airprotection.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DutyTrainPopClickListener implements View.OnClickListener {
  private final DutyDocumentActivity activity;

  DutyTrainPopClickListener(DutyDocumentActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    activity._lambda$initTrainPop$3$DutyDocumentActivity(view);
    NBSActionInstrumentation.onClickEventExit();
  }
}

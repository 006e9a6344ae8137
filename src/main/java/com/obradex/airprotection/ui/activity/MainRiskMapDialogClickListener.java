/*
 * Forwards each click on the view it is set on to MainActivity's
 * _lambda$showRiskMapDialog$0$MainActivity with the clicked view. The call is wrapped between the
 * NBSActionInstrumentation enter and exit calls.
 */
package com.obradex.airprotection.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class MainRiskMapDialogClickListener implements View.OnClickListener {
  private final MainActivity activity;

  MainRiskMapDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    activity._lambda$showRiskMapDialog$0$MainActivity(view);
    NBSActionInstrumentation.onClickEventExit();
  }
}

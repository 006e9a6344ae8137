/*
 * Forwards each click on the view it is set on to LoginActivity's
 * _lambda$initTipDialog$1$LoginActivity with the clicked view. The call is wrapped between the
 * NBSActionInstrumentation enter and exit calls.
 */
package com.obradex.airprotection.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class LoginTipDialogSecondClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  LoginTipDialogSecondClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    activity._lambda$initTipDialog$1$LoginActivity(view);
    NBSActionInstrumentation.onClickEventExit();
  }
}

/*
 * Routes a click on one message row to MessageListActivity.onMessageItemClick. The row position is
 * fixed when the listener is built, so it is passed with the view. The call is wrapped in
 * NBSActionInstrumentation enter and exit calls.
 */
package com.obradex.airprotection.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class MessageListClickListener implements View.OnClickListener {
  private final MessageListActivity activity;

  /**
   * Captured when the listener is created and never updated, so a listener built for one row keeps
   * that position.
   */
  private final int position;

  MessageListClickListener(MessageListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    activity.onMessageItemClick(position, view);
    NBSActionInstrumentation.onClickEventExit();
  }
}

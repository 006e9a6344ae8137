/*
 * Binds the seat layout, its scroll view and an exit icon of a FullSeatViewActivity, and calls the
 * activity's no-argument onViewClicked when the exit icon is clicked. All three views are
 * required, so a missing one throws during construction. unbind may run once: it nulls the fields,
 * detaches the exit listener and clears the target.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class FullSeatViewActivity_ViewBinding<T extends FullSeatViewActivity> implements Unbinder {
  protected T target;

  private View viewExit;

  @UiThread
  public FullSeatViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRlSeat = Utils.findRequiredViewAsType(source, R.id.rl_seat, "field 'mRlSeat'", RelativeLayout.class);
    target.mSvSeat = Utils.findRequiredViewAsType(source, R.id.sv_seat, "field 'mSvSeat'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'mIvExit' and method 'onViewClicked'");
    target.mIvExit = Utils.castView(view, R.id.iv_exit, "field 'mIvExit'", ImageView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler is not passed the view; this works because the exit icon is the only view
        // wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlSeat = null;
    target.mSvSeat = null;
    target.mIvExit = null;

    viewExit.setOnClickListener(null);
    viewExit = null;

    this.target = null;
  }
}

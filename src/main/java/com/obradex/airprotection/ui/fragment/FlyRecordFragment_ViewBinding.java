/*
 * Connects FlyRecordFragment to its inflated layout. The constructor finds each of the six tab
 * views by id, casts it to TextView, stores it both in the fragment's field and in a field here,
 * and attaches a debouncing click listener that forwards to onViewClicked; it then binds the
 * pager. unbind reverses this once: it nulls the fragment's view fields, detaches each listener
 * and drops the held views, so the fragment no longer holds views after its layout goes away. A
 * second call to unbind throws.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.obradex.airprotection.ui.view.CustomViewPager;

public class FlyRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FlyRecordFragment target;

  /**
   * Each of the six tab views is kept here only so that unbind can detach its click listener.
   */
  private View advancePreparationView;

  private View directPreparationView;

  private View flightImplementingPhaseView;

  private View afterFlightView;

  private View missionView;

  private View updateSpecialEventView;

  @UiThread
  public FlyRecordFragment_ViewBinding(final FlyRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from source, and
    // castView throws when the view is not a TextView, so the layout and the fields must stay in
    // step.
    view = Utils.findRequiredView(source, R.id.tv_advance_preparation, "field 'mTvAdvancePreparation' and method 'onViewClicked'");
    target.mTvAdvancePreparation = Utils.castView(view, R.id.tv_advance_preparation, "field 'mTvAdvancePreparation'", TextView.class);
    advancePreparationView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until a re-enable posted
    // to the main thread runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_direct_preparation, "field 'mTvDirectPreparation' and method 'onViewClicked'");
    target.mTvDirectPreparation = Utils.castView(view, R.id.tv_direct_preparation, "field 'mTvDirectPreparation'", TextView.class);
    directPreparationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flight_implementing_phase, "field 'mTvFlightImplementingPhase' and method 'onViewClicked'");
    target.mTvFlightImplementingPhase = Utils.castView(view, R.id.tv_flight_implementing_phase, "field 'mTvFlightImplementingPhase'", TextView.class);
    flightImplementingPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_flight, "field 'mTvAfterFlight' and method 'onViewClicked'");
    target.mTvAfterFlight = Utils.castView(view, R.id.tv_after_flight, "field 'mTvAfterFlight'", TextView.class);
    afterFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mission, "field 'mTvMission' and method 'onViewClicked'");
    target.mTvMission = Utils.castView(view, R.id.tv_mission, "field 'mTvMission'", TextView.class);
    missionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_special_event, "field 'mTvUpdateSpecialEvent' and method 'onViewClicked'");
    target.mTvUpdateSpecialEvent = Utils.castView(view, R.id.tv_update_special_event, "field 'mTvUpdateSpecialEvent'", TextView.class);
    updateSpecialEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager has no click handler, so it is looked up and cast in one step and is not kept in a
    // field here.
    target.mVpFlyRecord = Utils.findRequiredViewAsType(source, R.id.vp_fly_record, "field 'mVpFlyRecord'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyRecordFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdvancePreparation = null;
    target.mTvDirectPreparation = null;
    target.mTvFlightImplementingPhase = null;
    target.mTvAfterFlight = null;
    target.mTvMission = null;
    target.mTvUpdateSpecialEvent = null;
    target.mVpFlyRecord = null;

    // Removing the listeners drops their captured references to the fragment, so these views no
    // longer keep it reachable.
    advancePreparationView.setOnClickListener(null);
    advancePreparationView = null;
    directPreparationView.setOnClickListener(null);
    directPreparationView = null;
    flightImplementingPhaseView.setOnClickListener(null);
    flightImplementingPhaseView = null;
    afterFlightView.setOnClickListener(null);
    afterFlightView = null;
    missionView.setOnClickListener(null);
    missionView = null;
    updateSpecialEventView.setOnClickListener(null);
    updateSpecialEventView = null;
  }
}

/*
 * Binds the fragment's three view fields to views in the given layout by id and sets them back to
 * null in unbind, so after unbinding the fragment's null checks on mSrvFlightCrewMembers see null.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlyCrewMembersFragment_ViewBinding<T extends FlyCrewMembersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FlyCrewMembersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field when the id is missing or the view has
    // another type.
    target.mRvFlightCrewMembers = Utils.findRequiredViewAsType(source, R.id.rv_flight_crew_members, "field 'mRvFlightCrewMembers'", RecyclerView.class);
    target.mSrvFlightCrewMembers = Utils.findRequiredViewAsType(source, R.id.srv_flight_crew_members, "field 'mSrvFlightCrewMembers'", SmartRefreshLayout.class);
    target.mTvRefreshLeader = Utils.findRequiredViewAsType(source, R.id.tv_refresh_leader, "field 'mTvRefreshLeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvFlightCrewMembers = null;
    target.mSrvFlightCrewMembers = null;
    target.mTvRefreshLeader = null;

    this.target = null;
  }
}

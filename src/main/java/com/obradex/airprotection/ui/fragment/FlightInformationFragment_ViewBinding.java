/*
 * Wires the flight-information fragment's twenty TextView fields to views in an inflated layout
 * and later releases them. The constructor looks up each field by resource id under the given root
 * view and assigns it straight onto the fragment. unbind sets the same fields back to null and
 * drops this object's reference to the fragment. The constructor is meant to run once the
 * fragment's view exists and unbind when that view is torn down, after which this object cannot be
 * used again.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class FlightInformationFragment_ViewBinding<T extends FlightInformationFragment> implements Unbinder {
  /**
   * The fragment being bound; it stays non-null from construction until unbind, and a null value
   * is how unbind detects that it already ran.
   */
  protected T target;

  /**
   * Must run on the main thread with source as the root of an inflated layout that contains every
   * id below; the fragment's fields are usable as soon as this returns.
   */
  @UiThread
  public FlightInformationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to TextView. If the id is missing
    // or the view has another type, it throws with the quoted field name in the message, so a
    // layout lacking tv_plan_depart_time fails here rather than with a later null dereference.
    target.tvPlanDepartTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_depart_time, "field 'tvPlanDepartTime'", TextView.class);
    target.tvPlanArrtime = Utils.findRequiredViewAsType(source, R.id.tv_plan_arrtime, "field 'tvPlanArrtime'", TextView.class);
    target.tvActualDptTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_dptTime, "field 'tvActualDptTime'", TextView.class);
    target.tvActualArrTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_arrTime, "field 'tvActualArrTime'", TextView.class);
    target.mTvflightInformationDeptgate = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_deptgate, "field 'mTvflightInformationDeptgate'", TextView.class);
    target.mTvFlightInformationBggwait = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_bggwait, "field 'mTvFlightInformationBggwait'", TextView.class);
    target.mTvFlightInformationDeptacloc = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_deptacloc, "field 'mTvFlightInformationDeptacloc'", TextView.class);
    target.mTvFlightInformationRefresh = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_refresh, "field 'mTvFlightInformationRefresh'", TextView.class);
    target.mTvEstDeptTime = Utils.findRequiredViewAsType(source, R.id.tv_est_dept_time, "field 'mTvEstDeptTime'", TextView.class);
    target.mTvRealDeptTime = Utils.findRequiredViewAsType(source, R.id.tv_real_dept_time, "field 'mTvRealDeptTime'", TextView.class);
    target.mTvEstArrTime = Utils.findRequiredViewAsType(source, R.id.tv_est_arr_time, "field 'mTvEstArrTime'", TextView.class);
    target.mTvRealArrTime = Utils.findRequiredViewAsType(source, R.id.tv_real_arr_time, "field 'mTvRealArrTime'", TextView.class);
    target.mTvFlightInformationPassCount = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_pass_count, "field 'mTvFlightInformationPassCount'", TextView.class);
    target.mTvFlightInformationSecuName = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_secu_name, "field 'mTvFlightInformationSecuName'", TextView.class);
    target.mTvFlightInformationRefreshSecu = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_refresh_secu, "field 'mTvFlightInformationRefreshSecu'", TextView.class);
    target.mTvFlightInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_information_time, "field 'mTvFlightInformationTime'", TextView.class);
    target.mTvFlightAcNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_ac_no, "field 'mTvFlightAcNo'", TextView.class);
    target.mTvFlightAcType = Utils.findRequiredViewAsType(source, R.id.tv_flight_ac_type, "field 'mTvFlightAcType'", TextView.class);
    target.mTvPredictDepartTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_depart_time, "field 'mTvPredictDepartTime'", TextView.class);
    target.mTvPredictArrTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_arrtime, "field 'mTvPredictArrTime'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it, since it is the only place these fields
   * are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each view field keeps the fragment from holding detached views after its view
    // hierarchy is gone; code that touches these fields after unbind sees null.
    target.tvPlanDepartTime = null;
    target.tvPlanArrtime = null;
    target.tvActualDptTime = null;
    target.tvActualArrTime = null;
    target.mTvflightInformationDeptgate = null;
    target.mTvFlightInformationBggwait = null;
    target.mTvFlightInformationDeptacloc = null;
    target.mTvFlightInformationRefresh = null;
    target.mTvEstDeptTime = null;
    target.mTvRealDeptTime = null;
    target.mTvEstArrTime = null;
    target.mTvRealArrTime = null;
    target.mTvFlightInformationPassCount = null;
    target.mTvFlightInformationSecuName = null;
    target.mTvFlightInformationRefreshSecu = null;
    target.mTvFlightInformationTime = null;
    target.mTvFlightAcNo = null;
    target.mTvFlightAcType = null;
    target.mTvPredictDepartTime = null;
    target.mTvPredictArrTime = null;

    // Dropped last so the guard above fires on any later call.
    this.target = null;
  }
}

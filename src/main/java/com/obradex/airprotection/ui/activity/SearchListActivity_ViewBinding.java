/*
 * Binds a SearchListActivity to its layout. Thirteen views are looked up by id and stored on the
 * activity, and three of them get click listeners that forward to the activity's onViewClicked:
 * the back label and the flight and equipment search labels. Those three views are also kept here
 * so unbind can remove the listeners after clearing the activity's fields. Unbind may run once; a
 * second call throws.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListActivity_ViewBinding<T extends SearchListActivity> implements Unbinder {
  protected T target;

  /**
   * Only the three clickable views are remembered; the plain fields need no cleanup beyond being
   * nulled on the activity.
   */
  private View toolbarBackView;

  private View searchFlightView;

  private View searchEquipmentView;

  @UiThread
  public SearchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack' and method 'onViewClicked'");
    target.mTvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
    toolbarBackView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked must branch on which of
    // the three views it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The setting icon and the message, train and offline toolbar views are bound without
    // listeners, so taps on them do not reach onViewClicked through this class.
    target.mIvToolbarSetting = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting'", ImageView.class);
    target.mIvToolbarMessage = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_message, "field 'mIvToolbarMessage'", ImageView.class);
    target.mLlToolbarTrain = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_train, "field 'mLlToolbarTrain'", LinearLayout.class);
    target.mIvToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline'", ImageView.class);
    // This toolbar id differs from the one SearchFlightActivity and QuipmentActivity look up, so
    // this activity's layout must contain this id or construction throws.
    target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_search_flight, "field 'mTvSearchFlight' and method 'onViewClicked'");
    target.mTvSearchFlight = Utils.castView(view, R.id.tv_search_flight, "field 'mTvSearchFlight'", TextView.class);
    searchFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_equipment, "field 'mTvSearchEquipment' and method 'onViewClicked'");
    target.mTvSearchEquipment = Utils.castView(view, R.id.tv_search_equipment, "field 'mTvSearchEquipment'", TextView.class);
    searchEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No adapter or refresh handler is attached here; the activity receives the bare views.
    target.mRvFlightSearch = Utils.findRequiredViewAsType(source, R.id.rv_flight_crew_members, "field 'mRvFlightSearch'", RecyclerView.class);
    target.mRvInterfaceLog = Utils.findRequiredViewAsType(source, R.id.rv_interface_log, "field 'mRvInterfaceLog'", RecyclerView.class);
    target.mSrlFlightCrewMembers = Utils.findRequiredViewAsType(source, R.id.srl_flight_crew_members, "field 'mSrlFlightCrewMembers'", SmartRefreshLayout.class);
    target.mImgToolbarQuality = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_quality, "field 'mImgToolbarQuality'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarTitle = null;
    target.mTvToolbarBack = null;
    target.mIvToolbarSetting = null;
    target.mIvToolbarMessage = null;
    target.mLlToolbarTrain = null;
    target.mIvToolbarOffline = null;
    target.mTbAirProtection = null;
    target.mTvSearchFlight = null;
    target.mTvSearchEquipment = null;
    target.mRvFlightSearch = null;
    target.mRvInterfaceLog = null;
    target.mSrlFlightCrewMembers = null;
    target.mImgToolbarQuality = null;

    // Removing the three listeners drops the references they captured to the activity. Nulling the
    // view fields afterwards leaves this binding holding nothing either.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    searchFlightView.setOnClickListener(null);
    searchFlightView = null;
    searchEquipmentView.setOnClickListener(null);
    searchEquipmentView = null;

    this.target = null;
  }
}

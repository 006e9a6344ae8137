/*
 * Binds the passenger fragment's checkboxes, buttons, lists, refresh layouts and detail text views
 * from an inflated layout, and attaches click handling to six of those views. The constructor
 * assigns each looked-up view onto the fragment and routes every click to the fragment's single
 * onViewClicked(View), which has to tell the sources apart by the view it receives. The six
 * clickable views are also kept in private fields here so that unbind can detach their listeners.
 * unbind then nulls the fragment's fields and this object's own references, and it works only
 * once.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlightPassengerFragment_ViewBinding<T extends FlightPassengerFragment> implements Unbinder {
  /**
   * The fragment being bound; non-null from construction until unbind, and its null value marks
   * the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field for the
   * same view is nulled separately.
   */
  private View btnFullScreenView;

  private View btnSortTypeView;

  private View ivListView;

  private View btnShowSeatDangerView;

  private View tvPassengerTipsView;

  private View tvRefreshPassengerView;

  /**
   * target is final because the anonymous listeners below capture it. source must contain every id
   * used here, or construction throws partway through with the missing field named.
   */
  @UiThread
  public FlightPassengerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'mCbFirst'", CheckBox.class);
    // Clickable views are found first as plain Views and cast afterwards, because the same object
    // is needed for the typed fragment field, for registering the listener and for keeping it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_full_screen, "field 'mBtnFullScreen' and method 'onViewClicked'");
    target.mBtnFullScreen = Utils.castView(view, R.id.btn_full_screen, "field 'mBtnFullScreen'", Button.class);
    btnFullScreenView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled on the main thread, so a rapid double tap normally reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method. The argument is the clicked view, and its id
        // is what identifies which of the six views fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_type, "field 'mBtnSortType' and method 'onViewClicked'");
    target.mBtnSortType = Utils.castView(view, R.id.btn_sort_type, "field 'mBtnSortType'", Button.class);
    btnSortTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'mIvList' and method 'onViewClicked'");
    target.mIvList = Utils.castView(view, R.id.iv_list, "field 'mIvList'", ImageView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlPassengerContent = Utils.findRequiredViewAsType(source, R.id.rl_passenger_content, "field 'mRlPassengerContent'", RelativeLayout.class);
    target.mCbSecond = Utils.findRequiredViewAsType(source, R.id.cb_second, "field 'mCbSecond'", CheckBox.class);
    target.mCbLast = Utils.findRequiredViewAsType(source, R.id.cb_last, "field 'mCbLast'", CheckBox.class);
    target.mRlSeat = Utils.findRequiredViewAsType(source, R.id.rl_seat, "field 'mRlSeat'", RelativeLayout.class);
    target.mRlPassenger = Utils.findRequiredViewAsType(source, R.id.rl_passenger, "field 'mRlPassenger'", RelativeLayout.class);
    // Like every plain lookup here, this throws, quoting the field name, if the id is absent or
    // the view is not a SmartRefreshLayout.
    target.mSrvFlightDanger = Utils.findRequiredViewAsType(source, R.id.srv_flight_danger, "field 'mSrvFlightDanger'", SmartRefreshLayout.class);
    target.mRvFly = Utils.findRequiredViewAsType(source, R.id.rv_fly, "field 'mRvFly'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.mSvSeat = Utils.findRequiredViewAsType(source, R.id.sv_seat, "field 'mSvSeat'", ScrollView.class);
    target.mIvSeatBar = Utils.findRequiredViewAsType(source, R.id.iv_seat_bar, "field 'mIvSeatBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_seat_danger, "field 'mBtnShowSeatDanger' and method 'onViewClicked'");
    target.mBtnShowSeatDanger = Utils.castView(view, R.id.btn_show_seat_danger, "field 'mBtnShowSeatDanger'", Button.class);
    btnShowSeatDangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPassengerEvent = Utils.findRequiredViewAsType(source, R.id.ll_passenger_event, "field 'mLlPassengerEvent'", LinearLayout.class);
    target.mTvSeatNo = Utils.findRequiredViewAsType(source, R.id.tv_seat_no, "field 'mTvSeatNo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvDangerType = Utils.findRequiredViewAsType(source, R.id.tv_danger_type, "field 'mTvDangerType'", TextView.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    target.mTvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'mTvNation'", TextView.class);
    target.mTvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'mTvNationality'", TextView.class);
    target.mIvDangerType = Utils.findRequiredViewAsType(source, R.id.iv_danger_type, "field 'mIvDangerType'", ImageView.class);
    target.mTvEventNum = Utils.findRequiredViewAsType(source, R.id.tv_event_num, "field 'mTvEventNum'", TextView.class);
    target.mRvPassengerEvent = Utils.findRequiredViewAsType(source, R.id.rv_passenger_event, "field 'mRvPassengerEvent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_passenger_tips, "field 'mTvPassengerTips' and method 'onViewClicked'");
    target.mTvPassengerTips = Utils.castView(view, R.id.tv_passenger_tips, "field 'mTvPassengerTips'", TextView.class);
    tvPassengerTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'mTvSortType'", TextView.class);
    target.mRvPassengerDangerType = Utils.findRequiredViewAsType(source, R.id.rv_passenger_danger_type, "field 'mRvPassengerDangerType'", RecyclerView.class);
    target.mSrlSeatView = Utils.findRequiredViewAsType(source, R.id.srl_seat_view, "field 'mSrlSeatView'", SmartRefreshLayout.class);
    target.mTvPrivacyTip = Utils.findRequiredViewAsType(source, R.id.tv_privacy_tip, "field 'mTvPrivacyTip'", TextView.class);
    // This view gets a listener but no fragment field, so the lookup message names only the method
    // and the view is held only through tvRefreshPassengerView.
    view = Utils.findRequiredView(source, R.id.tv_refresh_passenger, "method 'onViewClicked'");
    tvRefreshPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call it, since it alone clears both the fields and the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound-state flag, so a repeated call throws here before anything else
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields stops it from holding the detached view tree after its view is
    // destroyed.
    target.mCbFirst = null;
    target.mBtnFullScreen = null;
    target.mBtnSortType = null;
    target.mIvList = null;
    target.mRlPassengerContent = null;
    target.mCbSecond = null;
    target.mCbLast = null;
    target.mRlSeat = null;
    target.mRlPassenger = null;
    target.mSrvFlightDanger = null;
    target.mRvFly = null;
    target.llList = null;
    target.mSvSeat = null;
    target.mIvSeatBar = null;
    target.mBtnShowSeatDanger = null;
    target.mLlPassengerEvent = null;
    target.mTvSeatNo = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvDangerType = null;
    target.mTvBirth = null;
    target.mTvNation = null;
    target.mTvNationality = null;
    target.mIvDangerType = null;
    target.mTvEventNum = null;
    target.mRvPassengerEvent = null;
    target.mTvPassengerTips = null;
    target.mTvSortType = null;
    target.mRvPassengerDangerType = null;
    target.mSrlSeatView = null;
    target.mTvPrivacyTip = null;

    // Each listener captures target, so removing it breaks the reference from a view to the
    // fragment. A view that outlives this call then no longer calls into a fragment whose fields
    // are now null.
    btnFullScreenView.setOnClickListener(null);
    btnFullScreenView = null;
    btnSortTypeView.setOnClickListener(null);
    btnSortTypeView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    btnShowSeatDangerView.setOnClickListener(null);
    btnShowSeatDangerView = null;
    tvPassengerTipsView.setOnClickListener(null);
    tvPassengerTipsView = null;
    tvRefreshPassengerView.setOnClickListener(null);
    tvRefreshPassengerView = null;

    // Cleared last so the guard above catches a repeated unbind.
    this.target = null;
  }
}

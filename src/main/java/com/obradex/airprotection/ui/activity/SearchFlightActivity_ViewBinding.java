/*
 * Connects a SearchFlightActivity to its layout. The constructor looks up twelve views by id and
 * stores them on the activity, and gives seven of them a click listener that forwards the clicked
 * view to the activity's single onViewClicked method. Those seven views are also kept in private
 * fields here so unbind can detach their listeners. Construction runs on the main thread before
 * unbind, and unbind may be called only once.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class SearchFlightActivity_ViewBinding<T extends SearchFlightActivity> implements Unbinder {
  protected T target;

  /**
   * These hold references to the views that received click listeners, kept only so unbind can
   * remove those listeners; they are set in the constructor and nulled in unbind.
   */
  private View llSearchView;

  private View toolbarBackView;

  private View clearFlightNoView;

  private View startDateView;

  private View endDateView;

  private View toolbarSettingView;

  private View toolbarManualView;

  @UiThread
  public SearchFlightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This local is reused for each clickable view: it is found as a plain View and then cast for
    // the activity field, so the same instance can get the listener and be remembered for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Every listener calls the same onViewClicked, so the activity must tell the source apart by
    // the clicked view. The debouncing base class drops clicks until a re-enable task it posts to
    // the main thread has run, so a quick double tap arrives once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views the activity only reads or updates, such as this title, are fetched and cast in one
    // call and get no listener.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack' and method 'onViewClicked'");
    target.mTvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting' and method 'onViewClicked'");
    target.mIvToolbarSetting = Utils.castView(view, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting'", ImageView.class);
    toolbarSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_manual, "field 'mIvToolbarManual' and method 'onViewClicked'");
    target.mIvToolbarManual = Utils.castView(view, R.id.iv_toolbar_manual, "field 'mIvToolbarManual'", ImageView.class);
    toolbarManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline'", ImageView.class);
    target.mEtSearchFlightFlightNo = Utils.findRequiredViewAsType(source, R.id.et_search_flight_flightNo, "field 'mEtSearchFlightFlightNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_flight_clear_flight_no, "field 'mIvSearchFlightClearFlightNo' and method 'onViewClicked'");
    target.mIvSearchFlightClearFlightNo = Utils.castView(view, R.id.iv_search_flight_clear_flight_no, "field 'mIvSearchFlightClearFlightNo'", ImageView.class);
    clearFlightNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_flight_start_date, "field 'mTvSearchFlightStartDate' and method 'onViewClicked'");
    target.mTvSearchFlightStartDate = Utils.castView(view, R.id.tv_search_flight_start_date, "field 'mTvSearchFlightStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_flight_end_date, "field 'mTvSearchFlightEndDate' and method 'onViewClicked'");
    target.mTvSearchFlightEndDate = Utils.castView(view, R.id.tv_search_flight_end_date, "field 'mTvSearchFlightEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlSearchFlightDate = Utils.findRequiredViewAsType(source, R.id.ll_serach_flight_date, "field 'mLlSearchFlightDate'", LinearLayout.class);
    target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_airProtection, "field 'mTbAirProtection'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and checking it for null makes a second unbind fail with an
    // exception instead of repeating work on cleared state.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every activity field drops its references to the view tree, so later access to these
    // views from the activity yields null.
    target.llSearch = null;
    target.mTvToolbarTitle = null;
    target.mTvToolbarBack = null;
    target.mIvToolbarSetting = null;
    target.mIvToolbarManual = null;
    target.mIvToolbarOffline = null;
    target.mEtSearchFlightFlightNo = null;
    target.mIvSearchFlightClearFlightNo = null;
    target.mTvSearchFlightStartDate = null;
    target.mTvSearchFlightEndDate = null;
    target.mLlSearchFlightDate = null;
    target.mTbAirProtection = null;

    // Each listener is detached before its reference is dropped. Every anonymous listener captures
    // target, so one left on a view would keep the activity reachable.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    clearFlightNoView.setOnClickListener(null);
    clearFlightNoView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    toolbarSettingView.setOnClickListener(null);
    toolbarSettingView = null;
    toolbarManualView.setOnClickListener(null);
    toolbarManualView = null;

    // Clearing target last marks this binding as spent for the check at the start of unbind.
    this.target = null;
  }
}

/*
 * Binds a SearchQuipmentActivity to its layout by looking up eighteen views by id, assigning them
 * to the activity and attaching click listeners to nine of them. All nine listeners call the
 * activity's one onViewClicked method with the tapped view, so that method decides what each tap
 * does. The clickable views are kept in private fields of this binding because unbind needs them
 * to detach listeners after it nulls the activity's fields. The constructor runs on the main
 * thread; unbind is allowed once and throws on a second call.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.flyco.tablayout.SegmentTabLayout;

public class SearchQuipmentActivity_ViewBinding<T extends SearchQuipmentActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these nine fields points at a view that received a listener in the constructor. Unbind
   * both clears the listener and nulls the field, so after unbind none of them is usable.
   */
  private View llSearchView;

  private View toolbarBackView;

  private View clearFlightNoView;

  private View tvActTypeView;

  private View ibActTypeView;

  private View tvActNoView;

  private View ibActNoView;

  private View toolbarSettingView;

  private View toolbarManualView;

  @UiThread
  public SearchQuipmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view, so each found view can be cast into the
    // activity field, remembered here and given a listener in sequence.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener ignores clicks until a re-enable task it posted to the main thread
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The segment tab layout and the flight and type rows are stored without listeners; tab
    // selection and any switching between those rows are left to the activity.
    target.tableEquipment = Utils.findRequiredViewAsType(source, R.id.table_equipment, "field 'tableEquipment'", SegmentTabLayout.class);
    target.llFlight = Utils.findRequiredViewAsType(source, R.id.ll_flight, "field 'llFlight'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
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
    // The offline icon and the flight-number input get no listener; only the clear icon beside the
    // input does.
    target.mIvToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline'", ImageView.class);
    target.mEtSearchQuipmentFlightNo = Utils.findRequiredViewAsType(source, R.id.et_search_quipment_flight_no, "field 'mEtSearchQuipmentFlightNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_quipment_clear_flight_no, "field 'mIvSearchQuipmentClearFlightNo' and method 'onViewClicked'");
    target.mIvSearchQuipmentClearFlightNo = Utils.castView(view, R.id.iv_search_quipment_clear_flight_no, "field 'mIvSearchQuipmentClearFlightNo'", ImageView.class);
    clearFlightNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
    // Both the act-type label and the image button next to it are clickable, so onViewClicked can
    // receive either one for the same row. The act-number pair below works the same way.
    view = Utils.findRequiredView(source, R.id.tv_act_type, "field 'tvActType' and method 'onViewClicked'");
    target.tvActType = Utils.castView(view, R.id.tv_act_type, "field 'tvActType'", TextView.class);
    tvActTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_act_type, "field 'ibActType' and method 'onViewClicked'");
    target.ibActType = Utils.castView(view, R.id.ib_act_type, "field 'ibActType'", ImageButton.class);
    ibActTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_act_no, "field 'tvActNo' and method 'onViewClicked'");
    target.tvActNo = Utils.castView(view, R.id.tv_act_no, "field 'tvActNo'", TextView.class);
    tvActNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_act_no, "field 'ibActNo' and method 'onViewClicked'");
    target.ibActNo = Utils.castView(view, R.id.ib_act_no, "field 'ibActNo'", ImageButton.class);
    ibActNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two rows holding those label-and-button pairs are bound last and without listeners.
    target.mLlActType = Utils.findRequiredViewAsType(source, R.id.ll_act_type, "field 'mLlActType'", LinearLayout.class);
    target.mLlActNo = Utils.findRequiredViewAsType(source, R.id.ll_act_no, "field 'mLlActNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy plus null check turns a second unbind into an IllegalStateException rather
    // than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eighteen activity fields are nulled, so activity code that touches these views after
    // unbind will meet null.
    target.llSearch = null;
    target.tableEquipment = null;
    target.llFlight = null;
    target.llType = null;
    target.mTvToolbarTitle = null;
    target.mTvToolbarBack = null;
    target.mIvToolbarSetting = null;
    target.mIvToolbarManual = null;
    target.mIvToolbarOffline = null;
    target.mEtSearchQuipmentFlightNo = null;
    target.mIvSearchQuipmentClearFlightNo = null;
    target.mTbAirProtection = null;
    target.tvActType = null;
    target.ibActType = null;
    target.tvActNo = null;
    target.ibActNo = null;
    target.mLlActType = null;
    target.mLlActNo = null;

    // Each listener holds the activity, so all nine must be detached to release it.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    // As with the search view above, each reference is dropped right after its listener is
    // removed, so no view references remain once the sequence ends.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    clearFlightNoView.setOnClickListener(null);
    clearFlightNoView = null;
    tvActTypeView.setOnClickListener(null);
    tvActTypeView = null;
    ibActTypeView.setOnClickListener(null);
    ibActTypeView = null;
    tvActNoView.setOnClickListener(null);
    tvActNoView = null;
    ibActNoView.setOnClickListener(null);
    ibActNoView = null;
    toolbarSettingView.setOnClickListener(null);
    toolbarSettingView = null;
    toolbarManualView.setOnClickListener(null);
    toolbarManualView = null;

    // Nulling target last is what the null check at the top relies on to detect a repeat call.
    this.target = null;
  }
}

/*
 * Binds a DutyDocumentActivity form into the activity's fields: toolbar items, a quality list, a
 * submit button, security and check fields, and two check boxes. Ten views forward their clicks to
 * the activity's single onViewClicked(View), including the toolbar train container, which has no
 * field. Every lookup is required, so a layout lacking any id, or holding a view of another class,
 * makes the constructor throw. Each clicked view is held privately so that unbind, called once,
 * can null the activity's fields, detach the ten listeners and clear the target.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class DutyDocumentActivity_ViewBinding<T extends DutyDocumentActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared only by unbind, which uses its nullness to detect a repeat
   * call.
   */
  protected T target;

  /**
   * Each of these ten fields holds a view whose listener unbind must remove. All of them are set
   * in the constructor or it throws, so unbind dereferences them without checks.
   */
  private View viewToolbarBack;

  private View viewToolbarSetting;

  private View viewToolbarMessage;

  private View viewToolbarManual;

  private View viewAllSubmit;

  private View viewSecuPerson;

  private View viewSecuFlightDate;

  private View viewFlightCheck;

  private View viewUnflightCheck;

  private View viewToolbarTrain;

  /**
   * Must run on the main thread. The lookups run in order, so the first missing or mistyped view
   * throws, and fields bound before it stay assigned on a half-filled activity.
   */
  @UiThread
  public DutyDocumentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLlQualityInspectionDocument = Utils.findRequiredViewAsType(source, R.id.ll_quality_inspection_document, "field 'mLlQualityInspectionDocument'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack' and method 'onViewClicked'");
    target.mTvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
    viewToolbarBack = view;
    // The debounce drops a click that arrives before the previous one has been re-enabled on the
    // main thread, and that flag is shared across all these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting' and method 'onViewClicked'");
    target.mIvToolbarSetting = Utils.castView(view, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting'", ImageView.class);
    viewToolbarSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_message, "field 'mIvToolbarMessage' and method 'onViewClicked'");
    target.mIvToolbarMessage = Utils.castView(view, R.id.iv_toolbar_message, "field 'mIvToolbarMessage'", ImageView.class);
    viewToolbarMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_manual, "field 'mIvToolbarManual' and method 'onViewClicked'");
    target.mIvToolbarManual = Utils.castView(view, R.id.iv_toolbar_manual, "field 'mIvToolbarManual'", ImageView.class);
    viewToolbarManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The offline icon gets a field but no listener here, unlike the setting, message and manual
    // icons.
    target.mIvToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline'", ImageView.class);
    target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
    target.mRvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'mRvQuality'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_submit, "field 'mBtnAllSubmit' and method 'onViewClicked'");
    target.mBtnAllSubmit = Utils.castView(view, R.id.btn_all_submit, "field 'mBtnAllSubmit'", Button.class);
    viewAllSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secu_person, "field 'mTvSecuPerson' and method 'onViewClicked'");
    target.mTvSecuPerson = Utils.castView(view, R.id.tv_secu_person, "field 'mTvSecuPerson'", TextView.class);
    viewSecuPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secu_flight_date, "field 'mTvSecuFlightDate' and method 'onViewClicked'");
    target.mTvSecuFlightDate = Utils.castView(view, R.id.tv_secu_flight_date, "field 'mTvSecuFlightDate'", TextView.class);
    viewSecuFlightDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSecuFlightNo = Utils.findRequiredViewAsType(source, R.id.et_secu_flight_no, "field 'mEtSecuFlightNo'", EditText.class);
    target.mTvSecuAirline = Utils.findRequiredViewAsType(source, R.id.tv_secu_airline, "field 'mTvSecuAirline'", TextView.class);
    target.mTvSecuFactory = Utils.findRequiredViewAsType(source, R.id.tv_secu_factory, "field 'mTvSecuFactory'", TextView.class);
    target.mTvSecuScoreFinal = Utils.findRequiredViewAsType(source, R.id.tv_secu_score_final, "field 'mTvSecuScoreFinal'", TextView.class);
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
    target.mTvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'mTvCheckDate'", TextView.class);
    target.mTvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'mTvCheckPerson'", TextView.class);
    // Both check boxes report through onViewClicked rather than a checked-change listener. A
    // CheckBox toggles itself before calling its click listener, so the handler already sees the
    // new checked state.
    view = Utils.findRequiredView(source, R.id.cb_flight_check, "field 'mCbFlightCheck' and method 'onViewClicked'");
    target.mCbFlightCheck = Utils.castView(view, R.id.cb_flight_check, "field 'mCbFlightCheck'", CheckBox.class);
    viewFlightCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_unflight_check, "field 'mCbUnflightCheck' and method 'onViewClicked'");
    target.mCbUnflightCheck = Utils.castView(view, R.id.cb_unflight_check, "field 'mCbUnflightCheck'", CheckBox.class);
    viewUnflightCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlHeaderFlightCheck = Utils.findRequiredViewAsType(source, R.id.ll_header_flight_check, "field 'mLlHeaderFlightCheck'", LinearLayout.class);
    target.mLlHeaderUnFlightCheck = Utils.findRequiredViewAsType(source, R.id.ll_header_unflight_check, "field 'mLlHeaderUnFlightCheck'", LinearLayout.class);
    // Cast as TextView, so only TextView members are reachable through this field, even when the
    // layout places an EditText there.
    target.mEtPersonUnFlightCheck = Utils.findRequiredViewAsType(source, R.id.et_person_unflight_check, "field 'mEtPersonUnFlightCheck'", TextView.class);
    target.mTvCheckDateUnFlight = Utils.findRequiredViewAsType(source, R.id.tv_check_date_unflight, "field 'mTvCheckDateUnFlight'", TextView.class);
    target.mTvCheckPersonUncheck = Utils.findRequiredViewAsType(source, R.id.tv_check_person_uncheck, "field 'mTvCheckPersonUncheck'", TextView.class);
    // The train container is wired for clicks only. Its description names just the method, so a
    // missing view is reported as a failed method binding.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_train, "method 'onViewClicked'");
    viewToolbarTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that touches a view field sees null.
    target.mLlQualityInspectionDocument = null;
    target.mTvToolbarBack = null;
    target.mTvToolbarTitle = null;
    target.mIvToolbarSetting = null;
    target.mIvToolbarMessage = null;
    target.mIvToolbarManual = null;
    target.mIvToolbarOffline = null;
    target.mTbAirProtection = null;
    target.mRvQuality = null;
    target.mBtnAllSubmit = null;
    target.mTvSecuPerson = null;
    target.mTvSecuFlightDate = null;
    target.mEtSecuFlightNo = null;
    target.mTvSecuAirline = null;
    target.mTvSecuFactory = null;
    target.mTvSecuScoreFinal = null;
    target.mEtOther = null;
    target.mTvCheckDate = null;
    target.mTvCheckPerson = null;
    target.mCbFlightCheck = null;
    target.mCbUnflightCheck = null;
    target.mLlHeaderFlightCheck = null;
    target.mLlHeaderUnFlightCheck = null;
    target.mEtPersonUnFlightCheck = null;
    target.mTvCheckDateUnFlight = null;
    target.mTvCheckPersonUncheck = null;

    // Detaching the listeners also drops the reference each anonymous listener holds to target
    // through the captured parameter.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarSetting.setOnClickListener(null);
    viewToolbarSetting = null;
    viewToolbarMessage.setOnClickListener(null);
    viewToolbarMessage = null;
    viewToolbarManual.setOnClickListener(null);
    viewToolbarManual = null;
    viewAllSubmit.setOnClickListener(null);
    viewAllSubmit = null;
    viewSecuPerson.setOnClickListener(null);
    viewSecuPerson = null;
    viewSecuFlightDate.setOnClickListener(null);
    viewSecuFlightDate = null;
    viewFlightCheck.setOnClickListener(null);
    viewFlightCheck = null;
    viewUnflightCheck.setOnClickListener(null);
    viewUnflightCheck = null;
    viewToolbarTrain.setOnClickListener(null);
    viewToolbarTrain = null;

    // Cleared last so the guard at the top fires on any later call.
    this.target = null;
  }
}

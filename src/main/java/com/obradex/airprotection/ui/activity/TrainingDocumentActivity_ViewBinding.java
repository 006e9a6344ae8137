/*
 * Connects TrainingDocumentActivity's view fields to the views under a source view and wires three
 * of those views to the target's onViewClicked through debounced listeners. The constructor fills
 * every field and listener. unbind then clears them in one pass. unbind must come after
 * construction and can run only once. A second call throws because target has already been set to
 * null.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class TrainingDocumentActivity_ViewBinding<T extends TrainingDocumentActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, so a null value also marks the binding as already cleared.
   */
  protected T target;

  /**
   * This field and the next two keep the clickable views so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View viewToolbarBack;

  private View viewTrainDate;

  private View viewTrainAllSubmit;

  @UiThread
  public TrainingDocumentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted description is used in that message.
    target.mLlTrainQuality = Utils.findRequiredViewAsType(source, R.id.ll_train_quality, "field 'mLlTrainQuality'", LinearLayout.class);
    // The view is looked up first and cast afterwards because the same view is both stored in the
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack' and method 'onViewClicked'");
    target.mTvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
    viewToolbarBack = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending. All three listeners call the same onViewClicked, so that method must branch on the
    // id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mIvToolbarSetting = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting'", ImageView.class);
    target.mIvToolbarMessage = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_message, "field 'mIvToolbarMessage'", ImageView.class);
    target.mIvToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline'", ImageView.class);
    target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_train_date, "field 'mTvTrainDate' and method 'onViewClicked'");
    target.mTvTrainDate = Utils.castView(view, R.id.tv_train_date, "field 'mTvTrainDate'", TextView.class);
    viewTrainDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTrainName = Utils.findRequiredViewAsType(source, R.id.et_train_name, "field 'mEtTrainName'", TextView.class);
    target.mTvTrainUnit = Utils.findRequiredViewAsType(source, R.id.tv_train_unit, "field 'mTvTrainUnit'", TextView.class);
    target.mTvTrainCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_train_check_person, "field 'mTvTrainCheckPerson'", TextView.class);
    target.mEtTrainCheckTel = Utils.findRequiredViewAsType(source, R.id.et_train_check_tel, "field 'mEtTrainCheckTel'", EditText.class);
    target.mTvTrainCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_train_check_date, "field 'mTvTrainCheckDate'", TextView.class);
    target.mRvTrainQuality = Utils.findRequiredViewAsType(source, R.id.rv_train_quality, "field 'mRvTrainQuality'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_train_all_submit, "field 'mBtnTrainAllSubmit' and method 'onViewClicked'");
    target.mBtnTrainAllSubmit = Utils.castView(view, R.id.btn_train_all_submit, "field 'mBtnTrainAllSubmit'", Button.class);
    viewTrainAllSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTrainScore = Utils.findRequiredViewAsType(source, R.id.tv_train_score, "field 'mTvTrainScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every one of these fields in the target reads null. Target code that touches
    // them after unbind must allow for that.
    target.mLlTrainQuality = null;
    target.mTvToolbarBack = null;
    target.mTvToolbarTitle = null;
    target.mIvToolbarSetting = null;
    target.mIvToolbarMessage = null;
    target.mIvToolbarOffline = null;
    target.mTbAirProtection = null;
    target.mTvTrainDate = null;
    target.mEtTrainName = null;
    target.mTvTrainUnit = null;
    target.mTvTrainCheckPerson = null;
    target.mEtTrainCheckTel = null;
    target.mTvTrainCheckDate = null;
    target.mRvTrainQuality = null;
    target.mBtnTrainAllSubmit = null;
    target.mTvTrainScore = null;

    // Each anonymous listener captures target. Removing it keeps the views from holding the
    // activity reachable after unbind.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewTrainDate.setOnClickListener(null);
    viewTrainDate = null;
    viewTrainAllSubmit.setOnClickListener(null);
    viewTrainAllSubmit = null;

    this.target = null;
  }
}

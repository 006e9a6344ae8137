/*
 * Binds nine views of RiskMapFragmentNew onto its fields when constructed: two lists, two buttons,
 * a nested scroll view, a linear layout and three text views. unbind() nulls them again. This
 * binder sets no click listeners, so it gives the two buttons no click handling. A missing id or a
 * mismatched widget type throws during construction, and a second unbind() throws
 * IllegalStateException.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class RiskMapFragmentNew_ViewBinding<T extends RiskMapFragmentNew> implements Unbinder {
  protected T target;

  @UiThread
  public RiskMapFragmentNew_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvRiskMapX = Utils.findRequiredViewAsType(source, R.id.rv_risk_map_x, "field 'mRvRiskMapX'", RecyclerView.class);
    target.mRvRiskContent = Utils.findRequiredViewAsType(source, R.id.rv_risk_content, "field 'mRvRiskContent'", RecyclerView.class);
    target.mBtnAllSubmit = Utils.findRequiredViewAsType(source, R.id.btn_all_submit, "field 'mBtnAllSubmit'", Button.class);
    target.mBtnRiskMapSave = Utils.findRequiredViewAsType(source, R.id.btn_risk_map_save, "field 'mBtnRiskMapSave'", Button.class);
    // The scroll view is checked against the support NestedScrollView, so a plain ScrollView under
    // this id would fail the type check.
    target.mSvRiskMap = Utils.findRequiredViewAsType(source, R.id.sv_risk_map, "field 'mSvRiskMap'", NestedScrollView.class);
    target.mTvRefreshRiskMap = Utils.findRequiredViewAsType(source, R.id.tv_refresh_risk_map, "field 'mTvRefreshRiskMap'", TextView.class);
    target.mLlRiskMap = Utils.findRequiredViewAsType(source, R.id.ll_risk_map, "field 'mLlRiskMap'", LinearLayout.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_title, "field 'mTvSubmitTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run. Once it has run, the target's nine fields are
    // null, and any later use of them sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvRiskMapX = null;
    target.mRvRiskContent = null;
    target.mBtnAllSubmit = null;
    target.mBtnRiskMapSave = null;
    target.mSvRiskMap = null;
    target.mTvRefreshRiskMap = null;
    target.mLlRiskMap = null;
    target.mTvSubmitTime = null;
    target.mTvSubmitTitle = null;

    this.target = null;
  }
}

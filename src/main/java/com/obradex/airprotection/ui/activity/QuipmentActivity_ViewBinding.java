/*
 * Fills seven view fields of a QuipmentActivity by looking each id up in the source view, then
 * nulls them all in unbind. These are the toolbar title, back label, setting, manual and offline
 * icons, the toolbar itself and a RecyclerView. No click listeners are attached, so unbinding only
 * drops references.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class QuipmentActivity_ViewBinding<T extends QuipmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuipmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested class.
    // The quoted field name only goes into that error message, so a layout lacking any of these
    // ids stops construction partway.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mTvToolbarBack = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
    target.ivToolbarSetting = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_setting, "field 'ivToolbarSetting'", ImageView.class);
    target.ivToolbarManual = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_manual, "field 'ivToolbarManual'", ImageView.class);
    target.ivToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'ivToolbarOffline'", ImageView.class);
    target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_airProtection, "field 'mTbAirProtection'", Toolbar.class);
    target.lvQuipment = Utils.findRequiredViewAsType(source, R.id.lv_quipment, "field 'lvQuipment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.mTvToolbarBack = null;
    target.ivToolbarSetting = null;
    target.ivToolbarManual = null;
    target.ivToolbarOffline = null;
    target.mTbAirProtection = null;
    target.lvQuipment = null;

    this.target = null;
  }
}

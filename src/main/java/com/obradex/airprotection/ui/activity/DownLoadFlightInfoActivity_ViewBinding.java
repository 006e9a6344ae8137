/*
 * Binds a DownLoadFlightInfoActivity's toolbar, list and refresh layout into the activity's
 * fields, and sends clicks on the setting, offline and manual toolbar icons to the activity's
 * onViewClicked. Every lookup is required, so a missing id or a view of another class throws
 * during construction. Each clicked view is also remembered in a private field. unbind reverses
 * this once: it nulls the fields, detaches the three listeners and clears the target, and a second
 * call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownLoadFlightInfoActivity_ViewBinding<T extends DownLoadFlightInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; never null between construction and unbind, since the lookups that set
   * them throw on a missing view.
   */
  private View viewToolbarSetting;

  private View viewToolbarOffline;

  private View viewToolbarManual;

  @UiThread
  public DownLoadFlightInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is only stored; it gets no listener.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting' and method 'onViewClicked'");
    target.mIvToolbarSetting = Utils.castView(view, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting'", ImageView.class);
    viewToolbarSetting = view;
    // One handler serves all three icons, so onViewClicked has to branch on the view it is passed.
    // The debounce drops a click arriving before the previous one has been re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline' and method 'onViewClicked'");
    target.mIvToolbarOffline = Utils.castView(view, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline'", ImageView.class);
    viewToolbarOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
    target.mRvDownLoadFlightInfo = Utils.findRequiredViewAsType(source, R.id.rv_down_load_flight_info, "field 'mRvDownLoadFlightInfo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_manual, "field 'mIvToolbarManual' and method 'onViewClicked'");
    target.mIvToolbarManual = Utils.castView(view, R.id.iv_toolbar_manual, "field 'mIvToolbarManual'", ImageView.class);
    viewToolbarManual = view;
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
    // A second unbind finds target null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarTitle = null;
    target.mIvToolbarSetting = null;
    target.mIvToolbarOffline = null;
    target.mIvToolbarManual = null;
    target.mTbAirProtection = null;
    target.mRvDownLoadFlightInfo = null;
    target.refreshLayout = null;

    // Removing the listeners also drops the reference each anonymous listener holds to target
    // through the captured constructor parameter.
    viewToolbarSetting.setOnClickListener(null);
    viewToolbarSetting = null;
    viewToolbarOffline.setOnClickListener(null);
    viewToolbarOffline = null;
    viewToolbarManual.setOnClickListener(null);
    viewToolbarManual = null;

    this.target = null;
  }
}

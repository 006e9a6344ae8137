/*
 * Binds SpecialEventFragment's six @BindView fields from source (four text views, a linear layout
 * and the custom pager) and nulls them in unbind(). No listeners are set here; the fragment
 * attaches its own click handlers to two of the text views in initEventAndData().
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.obradex.airprotection.ui.view.CustomViewPager;

public class SpecialEventFragment_ViewBinding<T extends SpecialEventFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialEventFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUpdateSearchEvent = Utils.findRequiredViewAsType(source, R.id.tv_update_search_event, "field 'tvUpdateSearchEvent'", TextView.class);
    target.ereportId = Utils.findRequiredViewAsType(source, R.id.ereport_id, "field 'ereportId'", TextView.class);
    target.clickButtonId = Utils.findRequiredViewAsType(source, R.id.click_button_id, "field 'clickButtonId'", LinearLayout.class);
    // The view must be the app's CustomViewPager to match the field type, or the type check throws
    // during construction.
    target.vpSpecialRecord = Utils.findRequiredViewAsType(source, R.id.vp_special_record, "field 'vpSpecialRecord'", CustomViewPager.class);
    target.eventId1 = Utils.findRequiredViewAsType(source, R.id.event_id1, "field 'eventId1'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws. Once unbind() has run, the fragment's fields are null, and onResume()
    // checks vpSpecialRecord for null before using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUpdateSearchEvent = null;
    target.ereportId = null;
    target.clickButtonId = null;
    target.vpSpecialRecord = null;
    target.eventId1 = null;
    target.tvBack = null;

    this.target = null;
  }
}

/*
 * Binds NewSearchFragment's list and refresh-layout fields from source when constructed and nulls
 * them in unbind(), which throws if it is called twice.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSearchFragment_ViewBinding<T extends NewSearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.eventTypeListId = Utils.findRequiredViewAsType(source, R.id.event_type_list_id, "field 'eventTypeListId'", RecyclerView.class);
    // The field refreshLayout is looked up under R.id.refreshLayout1, so the layout must use that
    // id and the view there must be a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventTypeListId = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

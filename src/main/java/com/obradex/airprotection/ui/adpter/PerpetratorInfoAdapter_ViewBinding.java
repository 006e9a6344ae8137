/*
 * Connects the six annotated view fields of a PerpetratorInfoAdapter to views found under a source
 * view, then clears them again. The constructor does all the lookups at once, and unbind nulls the
 * fields and drops the target. Calls must come in that order, and unbind may run only once.
 */
package com.obradex.airprotection.ui.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class PerpetratorInfoAdapter_ViewBinding<T extends PerpetratorInfoAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public PerpetratorInfoAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNameId = Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'tvNameId'", TextView.class);
    target.tvSexId = Utils.findRequiredViewAsType(source, R.id.tv_sex_id, "field 'tvSexId'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    target.imEditId = Utils.findRequiredViewAsType(source, R.id.im_edit_id, "field 'imEditId'", ImageView.class);
    target.imEyeId = Utils.findRequiredViewAsType(source, R.id.im_eye_id, "field 'imEyeId'", ImageView.class);
    target.imDeleteId = Utils.findRequiredViewAsType(source, R.id.im_delete_id, "field 'imDeleteId'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameId = null;
    target.tvSexId = null;
    target.tvCardId = null;
    target.imEditId = null;
    target.imEyeId = null;
    target.imDeleteId = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding for CameraActivity. The constructor looks up five views in the source view
 * by id and assigns them to the activity's fields. unbind sets those fields and the stored target
 * to null. A second call to unbind throws IllegalStateException, because the target is already
 * null.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.google.android.cameraview.CameraView;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CameraActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", TextView.class);
    target.viewCameraCamera = Utils.findRequiredViewAsType(source, R.id.view_camera_camera, "field 'viewCameraCamera'", CameraView.class);
    target.viewCameraToolbar = Utils.findRequiredViewAsType(source, R.id.view_camera_toolbar, "field 'viewCameraToolbar'", Toolbar.class);
    target.viewCameraTakePicture = Utils.findRequiredViewAsType(source, R.id.view_camera_take_picture, "field 'viewCameraTakePicture'", FloatingActionButton.class);
    target.viewCameraRoot = Utils.findRequiredViewAsType(source, R.id.view_camera_root, "field 'viewCameraRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the activity's references to the views.
    target.viewBack = null;
    target.viewCameraCamera = null;
    target.viewCameraToolbar = null;
    target.viewCameraTakePicture = null;
    target.viewCameraRoot = null;

    this.target = null;
  }
}

/*
 * Looks up the PDF viewer, the page-number label and the back icon in a view tree and stores them
 * on a PdfViewActivity; unbind later clears those three fields. The constructor must run first,
 * and unbind may run only once per instance, because it throws once target is null.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewActivity_ViewBinding<T extends PdfViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PdfViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPDFView'", PDFView.class);
    target.mTvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mTvPageNum'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPDFView = null;
    target.mTvPageNum = null;
    target.mIvBack = null;

    this.target = null;
  }
}

/*
 * Binds the web view and the progress bar of an H5Activity, searching its decor view or a given
 * root; unbind clears both fields and throws if it is called a second time.
 */
package com.rallarex.sports.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;
import com.rallarex.sports.widget.CustomWebView;
import com.rallarex.sports.widget.WebProgress;

public class H5Activity_ViewBinding extends BaseActivity_ViewBinding {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so the
    // layout must contain both views.
    target.mCWV = Utils.findRequiredViewAsType(source, R.id.webview_cwv, "field 'mCWV'", CustomWebView.class);
    target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'mProgerssBar'", WebProgress.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCWV = null;
    target.mProgerssBar = null;

    super.unbind();
  }
}

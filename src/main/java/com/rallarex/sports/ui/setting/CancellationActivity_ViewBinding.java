/*
 * Routes taps on the cancellation button to CancellationActivity.onClick through a debouncing
 * listener; no fields are bound. unbind removes the listener and may run only once.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class CancellationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CancellationActivity target;

  private View viewCancellationBtn;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Throws if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.cancellation_txt_btn, "method 'onClick'");
    viewCancellationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    viewCancellationBtn.setOnClickListener(null);
    viewCancellationBtn = null;

    super.unbind();
  }
}

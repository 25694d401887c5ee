/*
 * Binds ActivitySuccessAcitivity's two text views and routes back-button clicks to its onClick;
 * unbind must follow binding exactly once and undoes both.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ActivitySuccessAcitivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivitySuccessAcitivity target;

  private View ivBackView;

  public ActivitySuccessAcitivity_ViewBinding(ActivitySuccessAcitivity target) {
    // Searches the whole window content from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySuccessAcitivity_ViewBinding(final ActivitySuccessAcitivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvProjectSuccess = Utils.findRequiredViewAsType(source, R.id.tv_project_success, "field 'mTvProjectSuccess'", TextView.class);
    target.mTvSuccessTimes = Utils.findRequiredViewAsType(source, R.id.tv_success_times, "field 'mTvSuccessTimes'", TextView.class);
    // Only a click binding; no activity field points at this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debouncing suppresses a repeated tap before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySuccessAcitivity target = this.target;
    // A second unbind throws rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectSuccess = null;
    target.mTvSuccessTimes = null;

    // Detaches the listener that captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
